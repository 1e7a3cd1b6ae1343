/*
 * Read-only view of an award: what was given (badge, medal, point type, unit type and units), why,
 * when, and the measurements listed as its trips.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import java.util.List;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

public interface SLAward {
	SLBadge getBadge();
	Long getId();
	SLIncentive getIncentive();
	SLMedal getMedal();
	SLPointType getPointType();
	String getReason();
	Long getTimestamp();
	List<? extends SLMeasurement> getTrips();
	UnitType getUnitType();
	Double getUnits();
}
