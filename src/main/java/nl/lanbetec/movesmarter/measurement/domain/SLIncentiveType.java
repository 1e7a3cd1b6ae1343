/*
 * Identifies an incentive type by its id alone; SLIncentive lists these.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLIncentiveType {
	long getId();
}
