/*
 * Holds a mutable key/value pair and an upload flag. setValue leaves the flag untouched, so a
 * caller that changes the value must set uploadPending itself.
 */
package nl.lanbetec;

/**
 * A user property (key/value) and whether it still has to be uploaded.
 */
public class UserProperty {
	private String key;
	private String value;
	private boolean uploadPending;

	public UserProperty(String key, String value, boolean uploadPending) {
		this.key = key;
		this.value = value;
		this.uploadPending = uploadPending;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setUploadPending(boolean uploadPending) {
		this.uploadPending = uploadPending;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

}
