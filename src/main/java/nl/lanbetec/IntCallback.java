package nl.lanbetec;

/**
 * Callback to deliver an integer value
 */
public interface IntCallback {
	/**
	 * Called with each delivered integer value.
	 */
	void onEvent(int value);
}
