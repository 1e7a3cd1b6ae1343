/*
 * Pairs each unit type with a fixed int; fromInt turns any unknown int, such as 2, into UNKNOWN,
 * the first-declared constant.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

public enum UnitType {
	UNKNOWN(0),
	POINTS(1);

	private final int value;

	UnitType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static UnitType fromInt(int value) {
		for (UnitType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return values()[0];
	}
}
