/*
 * Pairs each fuel type with a fixed int; fromInt turns any unknown int, such as 7, into None, the
 * first-declared constant.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

public enum FuelType {
	None(0),
	Petrol(1),
	Diesel(2),
	Electric(3),
	Hybrid(4);

	private final int value;

	FuelType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static FuelType fromInt(int value) {
		for (FuelType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return values()[0];
	}
}
