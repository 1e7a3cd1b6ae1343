package nl.lanbetec;

import java.util.List;
import nl.lanbetec.movesmarter.measurement.domain.SLRegularTrip;

/**
 * Totals over an observation period. Observation time, travel distance, travel time, cost and lost
 * time are fixed by the constructor, while the per-modality statistics and the total emissions are
 * lists attached afterwards through setters.
 */
public class MobilityProfileReading extends Reading {
	private long totalObservationTime;
	private double totalTravelDistance;
	private long totalTravelTime;
	private double totalCost;
	private long totalLostTime;

	public MobilityProfileReading(long totalObservationTime, double totalTravelDistance, long totalTravelTime, double totalCost, long totalLostTime) {
		this.totalObservationTime = totalObservationTime;
		this.totalTravelDistance = totalTravelDistance;
		this.totalTravelTime = totalTravelTime;
		this.totalCost = totalCost;
		this.totalLostTime = totalLostTime;
	}
	/**
	 * Null until setModalityStatistics or setTotalEmission is called. The raw lists are stored as
	 * given, so changes the caller makes to them show through the getters.
	 */
	private List modalityStatistics;
	private List totalEmission;
	private List regularTripList;

	public void setModalityStatistics(List modalityStatistics) {
		this.modalityStatistics = modalityStatistics;
	}

	public void setTotalEmission(List totalEmission) {
		this.totalEmission = totalEmission;
	}

	public List getModalityStatistics() {
		return modalityStatistics;
	}

	public List getTotalEmission() {
		return totalEmission;
	}

	public List<? extends SLRegularTrip> getRegularTripList() {
		return regularTripList;
	}

	public long getTotalObservationTime() {
		return totalObservationTime;
	}

	public double getTotalTravelDistance() {
		return totalTravelDistance;
	}

	public long getTotalTravelTime() {
		return totalTravelTime;
	}

	public double getTotalCost() {
		return totalCost;
	}

	public long getTotalLostTime() {
		return totalLostTime;
	}
}
