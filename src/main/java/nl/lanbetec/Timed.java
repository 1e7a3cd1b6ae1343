/*
 * Lets implementers report a single point in time as a long.
 */
package nl.lanbetec;

public interface Timed {
	long getTime();
}
