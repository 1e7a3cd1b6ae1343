/*
 * Reads aggregate figures for one period and modality from a JSON object and exposes them through
 * SLPeriodStatistic. Every numeric field is a boxed type that stays null when its key is absent.
 * The emission list is parsed into an Emission array that is never null.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLPeriodStatistic;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeriodStatistic implements SLPeriodStatistic {
    private Emission[] totalEmissions;
    private ModalityType modality;
    private String period;
    private Long periodEnd;
    private Long periodStart;
    private Double totalCalories;
    private Double totalCost;
    private Double totalDistance;
    private Long totalTime;
    private Long totalCount;

    public PeriodStatistic(JSONObject obj) throws JSONException {
        // has() guards each optional key, so absent fields stay null. A key that is present with a
        // JSON null value still reaches getInt, getLong or getDouble, which throw JSONException.
        if (obj.has("modality"))
            modality = ModalityType.fromInt(obj.getInt("modality"));

        // optString gives an empty string, not null, when period is absent.
        period = obj.optString("period");

        if (obj.has("periodStart"))
            periodStart = obj.getLong("periodStart");

        if (obj.has("periodEnd"))
            periodEnd = obj.getLong("periodEnd");

        if (obj.has("totalCalories"))
            totalCalories = obj.getDouble("totalCalories");

        if (obj.has("totalCost"))
            totalCost = obj.getDouble("totalCost");

        // The count is read from the all-lowercase key totalcount.
        if (obj.has("totalcount"))
            totalCount = obj.getLong("totalcount");

        if (obj.has("totalDistance"))
            totalDistance = obj.getDouble("totalDistance");

        if (obj.has("totalTime"))
            totalTime = obj.getLong("totalTime");

        JSONArray totalEmission = obj.optJSONArray("totalEmission");

        // An absent totalEmission array yields a zero-length array, so callers can iterate without
        // a null check. For example, an array of three objects yields three Emission entries in
        // the same order. A non-object element makes getJSONObject throw.
        if (totalEmission == null) {
            totalEmissions = new Emission[0];
        } else {
            totalEmissions = new Emission[totalEmission.length()];
            for (int i = 0; i < totalEmission.length(); i++) {
                JSONObject rawEmission = totalEmission.getJSONObject(i);
                Emission emission = new Emission(rawEmission);
                totalEmissions[i] = emission;
            }
        }
    }

    @Override
    public Emission[] getTotalEmission() {
        return totalEmissions;
    }

    @Override
    public ModalityType getModality() {
        return modality;
    }

    @Override
    public String getPeriod() {
        return period;
    }

    @Override
    public Long getPeriodEnd() {
        return periodEnd;
    }

    @Override
    public Long getPeriodStart() {
        return periodStart;
    }

    @Override
    public Double getTotalCalories() {
        return totalCalories;
    }

    @Override
    public Double getTotalCost() {
        return totalCost;
    }

    @Override
    public Double getTotalDistance() {
        return totalDistance;
    }

    @Override
    public Long getTotalTime() {
        return totalTime;
    }

    @Override
    public Long getTotalcount() {
        return totalCount;
    }


}
