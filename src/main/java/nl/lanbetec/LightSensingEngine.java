/*
 * Only the sensor hooks change. onFix, the trip bookkeeping and the activity sensor started by the
 * parent's start all work unchanged on the slower network fixes.
 */
package nl.lanbetec;

/**
 * Low-power engine: same trip rules as the default one, fed by network/passive fixes only
 * (no GPS), requested once a minute.
 */
public class LightSensingEngine extends DefaultSensingEngine {

	@Override
	protected void startSensors() {
		sensors.getNetworkSensor().addListener(this, false);
		sensors.getNetworkSensor().start(60000L, Boolean.FALSE);
	}

	@Override
	protected void stopSensors() {
		sensors.getNetworkSensor().removeListener(this);
		sensors.getNetworkSensor().stop();
	}
}
