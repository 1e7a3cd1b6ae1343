/*
 * Reads the user id from JSON; optLong yields 0 when "id" is absent or not numeric.
 */
package nl.lanbetec;

import org.json.JSONObject;

public class User {
	private final long id;

	public User(JSONObject input) {
		id = input.optLong("id");
	}

	public long getId() {
		return id;
	}
}
