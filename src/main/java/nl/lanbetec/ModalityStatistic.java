package nl.lanbetec;

import java.util.List;
import nl.lanbetec.movesmarter.measurement.domain.SLModalityStatistic;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

/**
 * Travel figures for one modality under given conditions: a weather condition text and a rush-hour
 * flag, with total time, distance, average speed, cost, lost time and an emission list. Every
 * value is stored as passed. averageSpeed is not derived from totalDistance and totalTime here, so
 * nothing in this class ties it to them.
 */
public class ModalityStatistic implements SLModalityStatistic {
	private ModalityType modalityType;
	private String weatherCondition;
	private boolean inRushHour;
	private long totalTime;
	private double totalDistance;
	private double averageSpeed;
	private double totalCost;
	private long lostTime;
	/**
	 * A raw list kept as the caller's reference.
	 */
	private List totalEmission;

	public ModalityStatistic(ModalityType modalityType, String weatherCondition, boolean inRushHour, long totalTime, double totalDistance, double averageSpeed, double totalCost, long lostTime, List totalEmission) {
		this.modalityType = modalityType;
		this.weatherCondition = weatherCondition;
		this.inRushHour = inRushHour;
		this.totalTime = totalTime;
		this.totalDistance = totalDistance;
		this.averageSpeed = averageSpeed;
		this.totalCost = totalCost;
		this.lostTime = lostTime;
		this.totalEmission = totalEmission;
	}

	public ModalityType getModalityType() {
		return modalityType;
	}

	public String getWeatherCondition() {
		return weatherCondition;
	}

	public boolean isInRushHour() {
		return inRushHour;
	}

	public long getTotalTime() {
		return totalTime;
	}

	public double getTotalDistance() {
		return totalDistance;
	}

	public double getAverageSpeed() {
		return averageSpeed;
	}

	public double getTotalCost() {
		return totalCost;
	}

	public long getLostTime() {
		return lostTime;
	}

	public List getTotalEmission() {
		return totalEmission;
	}
}
