/*
 * Totals for one modality: distance, time, lost time, cost and average speed, plus a raw emission
 * list, a weather condition and a rush-hour flag.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

import java.util.List;

public interface SLModalityStatistic {
	double getAverageSpeed();
	long getLostTime();
	ModalityType getModalityType();
	double getTotalCost();
	double getTotalDistance();
	List getTotalEmission();
	long getTotalTime();
	String getWeatherCondition();
	boolean isInRushHour();
}
