/*
 * Callback for a change in detected activity, with the time it happened.
 */
package nl.lanbetec;

public interface ActivityListener {
	void onActivityChanged(long timestamp, Object activity);
}
