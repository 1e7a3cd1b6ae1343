/*
 * Pairs each constant with a fixed int; fromInt scans values() and turns any unknown int, such as
 * 9, into the first-declared constant, UNKNOWN.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

public enum DataQuality {
	UNKNOWN(0),
	GOOD(1);

	private final int value;

	DataQuality(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static DataQuality fromInt(int value) {
		for (DataQuality t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return values()[0];
	}
}
