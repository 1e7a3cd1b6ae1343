/*
 * What an incentive gives: a badge, a medal, a point type and a number of units.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

public interface SLReward {
	SLBadge getBadge();
	SLMedal getMedal();
	SLPointType getPointType();
	UnitType getUnitType();
	double getUnits();
}
