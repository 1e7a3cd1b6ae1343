/*
 * Lets code reach the power sensor without depending on the whole SensorHub.
 */
package nl.lanbetec;

public interface SensorRegistry {
	Sensor2 getPowerSensor();
}
