/*
 * A two-call lifecycle with no arguments or results: start, then stop.
 */
package nl.lanbetec;

public interface Collector {
	void start();

	void stop();
}
