/*
 * Turns domain objects into org.json objects through a registry that maps each concrete class to a
 * producer. The static toJson looks up the producer for the input's exact runtime class and
 * delegates to it; producers for nested values such as readings, places and vehicles call the
 * static toJson again, so every nested object's class must also be registered. Measurement
 * producers extend MeasurementJsonBase, which writes the shared envelope (reading, time, timezone,
 * id, validity, quality) before the subclass adds its own keys. Times leave here in whole seconds,
 * while the domain objects hold milliseconds.
 */
package nl.lanbetec;

import java.util.HashMap;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.SLLocation;
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for transforming various SLReading and SLMeasurement-kind objects to JSONObjects.
 *
 */
public abstract class JsonProducers {

    /**
     * Producer of a JSONObject from a certain input Object.
     *
     */
    public interface JsonProducer {
        /**
         * Create a JSONObject for the passed input Object.
         *
         * @param input
         *            The object to convert to JSON.
         * @return The JSONObject for the input Object.
         * @throws JSONException
         *             If any JSON exceptions occur.
         */
        JSONObject toJson(Object input) throws JSONException;
    }

    public static class PlaceholderJsonProducer implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) {
            Checks.checkNotNull(input);

            return placeholderToJson(null);
        }

        public JSONObject placeholderToJson(Placeholder input) {
            new JSONObject();
            // always fails with a NullPointerException
            throw null;
        }
    }

    /**
     * Writes only the latitude and longitude of each location, in list order, under "locations"; a
     * segment with no locations gives an empty array.
     */
    public static class InfraSegmentJsonProducer implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) throws JSONException {
            return infraSegmentToJson((InfraSegment) input);
        }

        public JSONObject infraSegmentToJson(InfraSegment input) throws JSONException {

            JSONArray locations = new JSONArray();

            JSONObject location = null;

            // The raw list is cast without checking, so an element that is not an SLLocation fails
            // with a ClassCastException inside the loop.
            for (SLLocation l : (List<SLLocation>) input.getLocations()) {
                location = new JSONObject();
                location.put("latitude", l.getLatitude());
                location.put("longitude", l.getLongitude());

                locations.put(location);
            }

            JSONObject output = new JSONObject();
            output.put("locations", locations);
            return output;
        }
    }

    /**
     * Latitude and longitude are always written, and accuracy and altitude only when non-null, so
     * a reader must treat those two keys as optional.
     */
    public static class LocationReadingJsonProducer implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) throws JSONException {
            return locationReadingToJson((GpsPoint) input);
        }

        public JSONObject locationReadingToJson(GpsPoint input) throws JSONException {
            JSONObject output = new JSONObject();
            output.put("latitude", input.getLatitude());
            output.put("longitude", input.getLongitude());
            if (input.getAccuracy() != null) {
                output.put("accuracy", input.getAccuracy());
            }
            if (input.getAltitude() != null) {
                output.put("altitude", input.getAltitude());
            }
            return output;
        }
    }

    /**
     * Registered for LocationRecord, whose reading must be a GpsPoint; the reading itself is
     * already nested by the base envelope, and this producer copies extra point fields onto the
     * top level.
     */
    public static class SensedMeasurementJsonProducer extends MeasurementJsonBase implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) throws JSONException {
            return sensedMeasurementToJson((LocationRecord) input);
        }

        public JSONObject sensedMeasurementToJson(LocationRecord input) throws JSONException {
            // The base call serializes the reading through the registry, so the GpsPoint is
            // written once under "reading" and its bearing, speed, modality, corridor and type are
            // then added beside it.
            JSONObject output = super.toJson(input);

            GpsPoint location = ((GpsPoint) ((LocationRecord) input).getReading());

            if (location.getBearing() != null) {
                output.put("bearing", location.getBearing());
            }

            if (location.getSpeed() != null) {
                output.put("speed", location.getSpeed());
            }

            if (location.getModality() != null) {
                output.put("modality", location.getModality());
            }

            if (location.getCorridor() != null) {
                output.put("corridor", location.getCorridor());
            }

            // The null check is needed because a switch on a null String throws a
            // NullPointerException; a type name not listed below leaves the "type" key out
            // entirely.
            if (location.getType() != null) {
                // Maps each type name to a fixed integer code, so a new type name needs a case
                // here or it is silently omitted from the output.
                switch (location.getType()) {
                    case "IgnoredBySensing":
                        output.put("type", 17);
                        break;
                    case "OffRoad":
                        output.put("type", 2);
                        break;
                    case "OnRoad":
                        output.put("type", 1);
                        break;
                    case "OnRails":
                        output.put("type", 3);
                        break;
                    case "OnPlatform":
                        output.put("type", 4);
                        break;
                    case "InBuilding":
                        output.put("type", 5);
                        break;
                    case "InStation":
                        output.put("type", 6);
                        break;
                    case "Transit":
                        output.put("type", 7);
                        break;
                    case "Estimated":
                        output.put("type", 8);
                        break;
                    case "TurningPoint":
                        output.put("type", 9);
                        break;
                    case "Corridor":
                        output.put("type", 10);
                        break;
                    case "AtTrafficSignal":
                        output.put("type", 11);
                        break;
                    case "AtFuel":
                        output.put("type", 12);
                        break;
                    case "AtParking":
                        output.put("type", 13);
                        break;
                    case "AtWater":
                        output.put("type", 14);
                        break;
                    case "Corner":
                        output.put("type", 0);
                        break;
                    case "AtAerialway":
                        output.put("type", 15);
                        break;
                    case "OffOtpRoute":
                        output.put("type", 16);
                        break;
                    case "Drifted":
                        output.put("type", 19);
                        break;
                    case "Indoor":
                        output.put("type", 19);
                        break;
                }
            }

            return output;
        }
    }

    public static class EventJsonProducer implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) throws JSONException {
            return eventToJson((Event) input);
        }

        /**
         * The timestamp is written as stored, without the division by 1000 the measurement
         * producers apply, while message and description are left out when null.
         */
        public JSONObject eventToJson(Event input) throws JSONException {
            JSONObject output = new JSONObject();
            output.put("timestamp", input.getTimestamp());

            if (input.getMessage() != null) {
                output.put("message", input.getMessage());
            }

            if (input.getDescription() != null) {
                output.put("description", input.getDescription());
            }

            return output;
        }
    }

    public static class PersonalPlaceJsonProducer implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) throws JSONException {
            return personalPlaceToJson((PersonalPlace) input);
        }

        public JSONObject personalPlaceToJson(PersonalPlace input) throws JSONException {
            JSONObject output = new JSONObject();
            // Ids of zero or below count as unsaved and are not written, the same rule
            // MeasurementJsonBase applies to measurement ids.
            if (input.getId() != null && input.getId() > 0) {
                output.put("id", input.getId());
            }
            output.put("name", input.getName());
            output.put("type", input.getType());

            if (input.getLevel() != null) {
                output.put("level", input.getLevel());
            }

            output.put("latitude", input.getLatitude());
            output.put("longitude", input.getLongitude());

            if (input.getAccuracy() != null) {
                output.put("accuracy", input.getAccuracy());
            }

            if (input.getLastChanged() != null) {
                // lastChanged is held in milliseconds and written in seconds, so 1700000000500
                // becomes 1700000000 after integer division.
                output.put("lastChanged", input.getLastChanged() / 1000);
            }

            return output;
        }
    }

    public static class BatteryJsonProducer implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) throws JSONException {
            return batteryToJson((Battery) input);
        }

        /**
         * Both fields are put unconditionally; org.json removes the key when put is given a null
         * value, so a null source yields an object without "source".
         */
        public JSONObject batteryToJson(Battery input) throws JSONException {
            JSONObject output = new JSONObject();
            output.put("batteryPercentage", input.getBatteryPercentage());
            output.put("source", input.getSource());

            return output;
        }
    }

    /**
     * Adds nothing beyond the base envelope, so a PowerRecord's JSON holds only the common
     * measurement keys and its serialized reading.
     */
    public static class StillMeasurementJsonProducer extends MeasurementJsonBase implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) throws JSONException {
            return stillMeasurementToJson((PowerRecord) input);
        }

        public JSONObject stillMeasurementToJson(PowerRecord input) throws JSONException {
            return super.toJson(input);
        }
    }

    /**
     * Unlike the other MeasurementJsonBase subclasses, this builds a fresh object instead of
     * calling the base toJson, so the output carries only trip fields and the caller's envelope
     * supplies time and validity.
     */
    public static class TripJsonProducer extends MeasurementJsonBase implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) throws JSONException {
            return tripToJson((Trip2) input);
        }

        /**
         * The keys written here are the ones the Trip2 JSON constructor reads back, such as
         * averageSpeed, totalDistance, tripType and tripPlaces.
         */
        public JSONObject tripToJson(Trip2 input) throws JSONException {
            JSONObject output = new JSONObject();

            output.put("averageSpeed", input.getSpeed());
            output.put("totalDistance", input.getDistance());
            // Type, modality, modality level, user role and main objective are dereferenced
            // without a check, so each must be non-null or a NullPointerException ends the
            // conversion.
            output.put("tripType", input.getType().getValue());
            // getModalityType is used rather than getModality, so the stored modality is written
            // even when the trip has no places and getModality would report UNKNOWN.
            output.put("tripModality", input.getModalityType().getValue());
            output.put("tripModalityLevel", input.getModalityLevel().getValue());

            JSONArray places = new JSONArray();

            if (input.getPlaces() != null) {
                for (SLPersonalPlace p : (List<SLPersonalPlace>) input.getPlaces()) {
                    // Each place goes through the registry, so the list may hold only exactly
                    // registered classes such as PersonalPlace; a null list still produces an
                    // empty "tripPlaces" array.
                    places.put(JsonProducers.toJson(p));
                }
            }

            output.put("tripPlaces", places);

            output.put("userRole", input.getUserRole().getValue());
            output.put("tripMainObjective", input.getMainObjective().getValue());
            output.put("numberOfPassengers", input.getNumberOfPassengers());

            if (input.getVehicleLevel() != null) {
                output.put("vehicleLevel", input.getVehicleLevel().getValue());
            }
            
            if (input.getVehicle() != null) {
              // The vehicle is looked up by its runtime class, so it serializes only when it is a
              // VehicleRecord, the class the Trip2 JSON constructor creates.
              output.put("vehicle", JsonProducers.toJson(input.getVehicle()));
          }

            // The tagstore is an array of Key/Value pair objects with capitalised key names; it
            // currently holds the one sensingCapabilities entry taken from
            // Capabilities.getInstance().
            JSONArray tagstore = new JSONArray();
            JSONObject sensingCapabilities = new JSONObject();
            sensingCapabilities.put("Key", "sensingCapabilities");
            sensingCapabilities.put("Value", Capabilities.getInstance().getSensingCapabilities());
            tagstore.put(sensingCapabilities);
            output.put("tagstore", tagstore);

            return output;
        }
    }

    public static class ClientMeasurementJsonProducer extends MeasurementJsonBase implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) throws JSONException {
            return clientMeasurementToJson((ClientMeasurement) input);
        }

        public JSONObject clientMeasurementToJson(ClientMeasurement input) throws JSONException {
            JSONObject output = super.toJson(input);
            // AbstractMeasurement returns null from getClientId, so "clientId" appears only when
            // the measurement class supplies its own value.
            if (input.getClientId() != null) {
                output.put("clientId", input.getClientId());
            }
            return output;
        }
    }

    /**
     * Builds the measurement envelope by hand instead of extending MeasurementJsonBase, with a
     * fixed validity of 1 and GOOD quality whatever the input holds.
     */
    public static class ReadingStateJsonProducer implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) throws JSONException {
            return readingStateToJson((ReadingState) input);
        }

        public JSONObject readingStateToJson(ReadingState input) throws JSONException {
            JSONObject reading = new JSONObject();

            reading.put("isSensing", input.isSensing());
            reading.put("isManual", input.isManual());
            reading.put("measurementType", input.getMeasurementType());
            reading.put("stateName", input.getStateName());
            reading.put("stateValue", input.getStateValue());

            JSONObject output = new JSONObject();
            output.put("reading", reading);
            // Timestamp and timezone are divided by 1000 to match the seconds unit that
            // MeasurementJsonBase writes, so 1500 ms becomes 1.
            output.put("time", input.getTimestamp() / 1000);
            output.put("timezone", input.getTimezone() / 1000);
            output.put("validity", 1L);
            output.put("quality", DataQuality.GOOD.getValue());

            return output;
        }
    }

    public static class LogEntryJsonProducer implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) throws JSONException {
            return logEntryToJson((ErrorDetails) input);
        }

        /**
         * Message, trace and source are written as given; any null among them drops that key,
         * because org.json put with a null value removes the key.
         */
        public JSONObject logEntryToJson(ErrorDetails input) throws JSONException {
            JSONObject output = new JSONObject();
            output.put("message", input.getMessage());
            output.put("trace", input.getTrace());
            output.put("source", input.getSource());

            return output;
        }
    }

    /**
     * Emits just the shared envelope, so the measurement's reading must itself have a registered
     * producer.
     */
    public static class BareMeasurementJsonProducer extends MeasurementJsonBase implements JsonProducer {

        @Override
        public JSONObject toJson(Object input) throws JSONException {
            return bareMeasurementToJson((BareMeasurement) input);
        }

        public JSONObject bareMeasurementToJson(BareMeasurement input) throws JSONException {
            return super.toJson(input);
        }
    }

    public static class VehicleJsonProducer implements JsonProducer {

      @Override
      public JSONObject toJson(Object input) throws JSONException {
          return vehicleToJson((VehicleRecord) input);
      }

      /**
       * The id is always written, even when null, while fuel type and modality type must be
       * non-null because getValue is called on them directly.
       */
      public JSONObject vehicleToJson(VehicleRecord input) throws JSONException {
          JSONObject output = new JSONObject();

          output.put("id", input.getId());

          if (input.getOwnerId() != null) {
              output.put("ownerId", input.getOwnerId());
          }

          output.put("fuelType", input.getFuelType().getValue());
          
          output.put("modalityType", input.getModalityType().getValue());

          if (input.getVehicleName() != null) {
              output.put("vehicleName", input.getVehicleName());
          }

          if (input.getVehicleType() != null) {
              output.put("vehicleType", input.getVehicleType());
          }

          if (input.getVehicleBrandName() != null) {
              output.put("vehicleBrandName", input.getVehicleBrandName());
          }

          if (input.getVehicleIdentificationCode() != null) {
              output.put("vehicleIdentificationCode", input.getVehicleIdentificationCode());
          }
          
          // The owner start and end times are copied unchanged, with no seconds conversion, unlike
          // lastChanged and the measurement timestamps.
          if (input.getOwnerStartTime() != null) {
              output.put("ownerStartTime", input.getOwnerStartTime());
          }
          
          if (input.getOwnerEndTime() != null) {
              output.put("ownerEndTime", input.getOwnerEndTime());
          }
          
          return output;
      }
   }
    
    /**
     * Base class for the part that all SLMeasurements have in common.
     *
     */
    public static abstract class MeasurementJsonBase {
        /**
         * Writes the fields every SLMeasurement shares and returns the object so subclasses can
         * add keys; AbstractMeasurement's JSON constructor multiplies time, validity and timezone
         * by 1000 again, so the units line up on a round trip.
         */
        public JSONObject toJson(SLMeasurement input) throws JSONException {
            long timestamp = input.getTimestamp() / 1000;

            JSONObject output = new JSONObject();
            // The reading is dispatched through the registry, so a null reading throws a
            // NullPointerException and an unregistered reading class throws a JSONException.
            output.put("reading", JsonProducers.toJson(input.getReading()));
            output.put("time", timestamp);
            output.put("timezone", input.getTimezone() / 1000);
            // A missing or non-positive id is left out, letting the receiver assign one.
            if (input.getId() != null && input.getId() > 0) {
                output.put("id", input.getId());
            }
            if (input.getValidity() != null) {
                // Validity becomes the number of whole seconds from the truncated start second to
                // the end second: timestamp 1900 ms with validity 200 ms gives 2100/1000 - 1 = 1,
                // where 200/1000 alone would give 0.
                output.put("validity", (input.getTimestamp() + input.getValidity()) / 1000 - timestamp);
            }
            if (input.getQuality() != null) {
                // Quality defaults to UNKNOWN in AbstractMeasurement, so this key is normally
                // present and drops out only when a caller set it to null.
                output.put("quality", input.getQuality().getValue());
            }

            return output;
        }
    }

    /**
     * Raw map from Class to JsonProducer; each producer is stateless and created once here, so all
     * callers share the instances.
     */
    public static final HashMap producers;

    static {
        // maps the object-input type to a producer to create the JSON object
        // from that object type.
        producers = new HashMap<>();

        // Keys are exact classes, and lookup uses getClass, so a subclass of any class listed here
        // has no producer unless registered itself.
        producers.put(nl.lanbetec.Placeholder.class, new PlaceholderJsonProducer());
        producers.put(nl.lanbetec.InfraSegment.class, new InfraSegmentJsonProducer());
        producers.put(nl.lanbetec.GpsPoint.class, new LocationReadingJsonProducer());
        producers.put(nl.lanbetec.LocationRecord.class, new SensedMeasurementJsonProducer());
        producers.put(nl.lanbetec.Event.class, new EventJsonProducer());
        producers.put(nl.lanbetec.PersonalPlace.class, new PersonalPlaceJsonProducer());
        producers.put(nl.lanbetec.Battery.class, new BatteryJsonProducer());
        producers.put(nl.lanbetec.PowerRecord.class, new StillMeasurementJsonProducer());
        producers.put(nl.lanbetec.Trip2.class, new TripJsonProducer());
        producers.put(nl.lanbetec.ClientMeasurement.class, new ClientMeasurementJsonProducer());
        producers.put(nl.lanbetec.ReadingState.class, new ReadingStateJsonProducer());
        producers.put(nl.lanbetec.ErrorDetails.class, new LogEntryJsonProducer());
        producers.put(nl.lanbetec.BareMeasurement.class, new BareMeasurementJsonProducer());
        producers.put(nl.lanbetec.VehicleRecord.class, new VehicleJsonProducer());
    }

    /**
     * Create a JSONObject from an input Object.
     *
     * @param input
     *            The object to convert to JSON
     * @return The JSONObject for the input.
     * @throws JSONException
     *             If a JSON exception occurs.
     */
    public static JSONObject toJson(Object input) throws JSONException {
        // A null input fails here with a NullPointerException from getClass before any lookup
        // happens.
        JsonProducer producer = (JsonProducer) producers.get(input.getClass());

        if (producer == null) {
            // Unregistered classes fail with a JSONException naming the class, which callers
            // already handle as a JSON failure.
            throw new JSONException("No JSONProducer for " + input.getClass().getName());
        }

        // The producer casts the input to the class it was registered for, which holds because the
        // lookup used the same class.
        return producer.toJson(input);
    }
}
