/*
 * Pairs each constant with a fixed int; fromInt turns any unknown int, such as 5, into NONE, since
 * that constant is declared first.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

public enum DecisionLevel {
	NONE(0),
	USER(1),
	SYSTEM(2);

	private final int value;

	DecisionLevel(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static DecisionLevel fromInt(int value) {
		for (DecisionLevel t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return values()[0];
	}
}
