package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Superclass for all measurements.
 *
 */
public abstract class AbstractMeasurement extends BaseModel implements SLMeasurement {

    private long origin;
    private Long id;
    private long timestamp;
    private long timezone;
    private Long validity;
    private DataQuality quality = DataQuality.UNKNOWN;
    private Reading reading;

    /**
     * Create a measurement with a reading.
     *
     * @param origin
     *            Origin of the measurement.
     * @param id
     *            Measurement id (may be null).
     * @param timestamp
     *            UTC timestamp.
     * @param timezone
     *            Timezone offset.
     * @param reading
     *            Reading.
     */
    public AbstractMeasurement(long origin, Long id, long timestamp, long timezone, Reading reading) {
        this.origin = origin;
        this.id = id;
        this.timestamp = timestamp;
        this.timezone = timezone;
        this.reading = reading;
    }

    /**
     * Create a measurement with only an origin and an id.
     *
     * @param origin
     *            Origin of the measurement.
     * @param id
     *            Measurement id (may be null).
     */
    public AbstractMeasurement(long origin, Long id) {
        // Timestamp and timezone stay 0, and validity and reading stay null.
        this.origin = origin;
        this.id = id;
    }

    /**
     * Create a measurement from its JSON form.
     *
     * @param input
     *            JSONObject.
     * @throws JSONException
     *             If the id is missing or invalid.
     */
    public AbstractMeasurement(JSONObject input) throws JSONException {
        // JSON holds seconds and the fields hold milliseconds, so "time": 12 becomes 12000. A
        // missing or non-numeric "id" throws JSONException. The reading is not read here and stays
        // null until setReading.
        origin = 0;
        id = input.getLong("id");
        timestamp = input.optLong("time", 0) * 1000;
        // An absent "validity" becomes 0, not null, so serializing again writes validity 0 instead
        // of leaving it out.
        validity = input.optLong("validity", 0) * 1000;
        timezone = input.optLong("timezone", 0) * 1000;
        if (input.has("quality")) {
            // Without "quality" the field keeps its default of UNKNOWN.
            quality = DataQuality.fromInt(input.getInt("quality"));
        }
    }

    /**
     * Set the validity.
     *
     * @param validity
     *            The validity duration in milliseconds (may be null).
     */
    public void setValidity(Long validity) {
        this.validity = validity;
    }

    /**
     * Get the reading.
     *
     * @return The reading.
     */
    @Override
    public Reading getReading() {
        return reading;
    }

    /**
     * Set the reading.
     *
     * @param theReading
     *            The reading (contents of the measurement).
     */
    public void setReading(Reading theReading) {
        this.reading = theReading;
    }

    /**
     * Set the quality of the data acquisition/computation.
     *
     * @param quality
     *            Quality as an enumerated value.
     */
    public void setQuality(DataQuality quality) {
        this.quality = quality;
    }

    public long getOrigin() {
        return origin;
    }

    @Override
    public String getClientId() {
        return null;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public DataQuality getQuality() {
        return quality;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public long getTimezone() {
        return timezone;
    }

    @Override
    public Long getValidity() {
        return validity;
    }
}
