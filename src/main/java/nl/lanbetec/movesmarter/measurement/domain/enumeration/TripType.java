/*
 * Pairs each trip type with a fixed int; fromInt turns any unknown int, such as 3, into UNKNOWN,
 * the first-declared constant.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

public enum TripType {
	UNKNOWN(0),
	ENROUTE(1),
	COMPLETED(2);

	private final int value;

	TripType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static TripType fromInt(int value) {
		for (TripType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return values()[0];
	}
}
