/*
 * Receives trip and sensing-state callbacks from a sensing engine.
 */
package nl.lanbetec;

public interface TripListener {
	void notify(SensingEngine.TripEvent event);

	void tripAdded();

	void manualTripEndDetected(boolean longerActivity);

	void manualTripEnded();

	void sensingResumed();
}
