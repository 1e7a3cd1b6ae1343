/*
 * A value pair of an emission type code and an amount. The JSON constructor requires the type and
 * amount keys and throws JSONException when either is missing or not numeric.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLEmission;
import org.json.JSONException;
import org.json.JSONObject;

public class Emission implements SLEmission {
	private long emissionType;
	private double amount;

	public Emission(long emissionType, double amount) {
		this.emissionType = emissionType;
		this.amount = amount;
	}

	public Emission(JSONObject input) throws JSONException {
		this(input.getLong("type"), input.getDouble("amount"));
	}

	public long getEmissionType() {
		return emissionType;
	}

	public double getAmount() {
		return amount;
	}
}
