package nl.lanbetec;

import org.json.JSONObject;

public class User {
	private final long id;
	private final String name;

	public User(JSONObject input) {
		id = input.optLong("id");
		name = input.optString("name", null);
	}

	public long getId() {
		return id;
	}
}
