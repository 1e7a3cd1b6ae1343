/*
 * Totals for one modality over a named period with start and end, as boxed values that may hold
 * null, with emissions as an SLEmission array.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

public interface SLPeriodStatistic {
	SLEmission[] getTotalEmission();
	ModalityType getModality();
	String getPeriod();
	Long getPeriodEnd();
	Long getPeriodStart();
	Double getTotalCalories();
	Double getTotalCost();
	Double getTotalDistance();
	Long getTotalTime();
	Long getTotalcount();
}
