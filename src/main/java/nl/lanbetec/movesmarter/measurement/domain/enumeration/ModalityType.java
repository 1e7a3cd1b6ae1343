/*
 * Pairs each modality with a fixed int; fromInt turns an unknown int, such as 6, into UNKNOWN, so
 * reordering constants changes that fallback.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

public enum ModalityType {
	UNKNOWN(0),
	CAR(1),
	BIKE(2),
	FOOT(3),
	TRAIN(4),
	BUS(5);

	private final int value;

	ModalityType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static ModalityType fromInt(int value) {
		for (ModalityType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return values()[0];
	}
}
