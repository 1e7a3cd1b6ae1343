/*
 * Provider of an incentive, known by id and name.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLProvider {
	long getId();
	String getName();
}
