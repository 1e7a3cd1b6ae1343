/*
 * Pairs each role with a fixed int; fromInt turns an unknown int, such as 3, into UNKNOWN because
 * it is declared first.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

public enum ModalityRole {
	UNKNOWN(0),
	DRIVER(1),
	PASSENGER(2);

	private final int value;

	ModalityRole(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static ModalityRole fromInt(int value) {
		for (ModalityRole t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return values()[0];
	}
}
