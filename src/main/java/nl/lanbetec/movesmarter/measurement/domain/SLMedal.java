/*
 * Identifies a medal by its id alone; awards and rewards refer to it.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLMedal {
	long getId();
}
