package nl.lanbetec;

/**
 * Receives the log messages of the library.
 */
public interface Logger {
	void debug(String tag, String message);

	void error(String tag, String message, Throwable throwable);

	/**
	 * Takes an explicit priority; throwable accompanies the message.
	 */
	void logWithPriority(String tag, String message, Throwable throwable, int priority);

	/**
	 * @return true iff logging is enabled
	 */
	boolean isEnabled();

	void info(String tag, String message);

	void warn(String tag, String message);
}
