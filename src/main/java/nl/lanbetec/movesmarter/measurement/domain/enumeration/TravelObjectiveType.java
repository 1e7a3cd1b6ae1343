/*
 * Pairs each travel objective with a fixed int; fromInt turns an unknown int, such as 4, into
 * UNKNOWN, the first-declared constant.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

public enum TravelObjectiveType {
	UNKNOWN(0),
	WORK(1),
	HOME(2),
	OTHER(3);

	private final int value;

	TravelObjectiveType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static TravelObjectiveType fromInt(int value) {
		for (TravelObjectiveType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return values()[0];
	}
}
