/*
 * Read-only pair of an emission amount and its numeric emission type.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLEmission {
	double getAmount();
	long getEmissionType();
}
