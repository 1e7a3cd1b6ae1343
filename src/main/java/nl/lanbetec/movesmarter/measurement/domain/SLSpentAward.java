/*
 * An award that has been spent: what it was (badge, medal, point type, units), when, a description
 * and an external reference.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

public interface SLSpentAward {
	SLBadge getBadge();
	String getDescription();
	String getExternalReference();
	Long getId();
	SLMedal getMedal();
	SLPointType getPointType();
	Long getTimestamp();
	UnitType getUnitType();
	Double getUnits();
}
