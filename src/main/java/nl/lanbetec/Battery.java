/*
 * A reading of a battery charge percentage and a source code, both set only in the constructor.
 */
package nl.lanbetec;

public class Battery extends Reading {
	private int batteryPercentage;
	private int source;

	public Battery(int batteryPercentage, int source) {
		this.batteryPercentage = batteryPercentage;
		this.source = source;
	}

	public int getBatteryPercentage() {
		return batteryPercentage;
	}

	public int getSource() {
		return source;
	}
}
