/*
 * Pairs each device state with a fixed int; fromInt turns any unknown int, such as 3, into OK, the
 * first-declared constant.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

public enum SLDeviceState {
	OK(0),
	LOCATION_OFF(1),
	NO_PERMISSION(2);

	private final int value;

	SLDeviceState(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static SLDeviceState fromInt(int value) {
		for (SLDeviceState t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return values()[0];
	}
}
