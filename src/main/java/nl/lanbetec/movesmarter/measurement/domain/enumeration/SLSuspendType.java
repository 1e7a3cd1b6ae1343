/*
 * Pairs each suspend type with a fixed int; fromInt turns any unknown int, such as 3, into Timed,
 * the first-declared constant.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

public enum SLSuspendType {
	Timed(0),
	TimedSignificant(1),
	Manual(2);

	private final int value;

	SLSuspendType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static SLSuspendType fromInt(int value) {
		for (SLSuspendType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return values()[0];
	}
}
