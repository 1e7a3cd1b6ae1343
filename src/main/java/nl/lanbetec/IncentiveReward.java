package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLBadge;
import nl.lanbetec.movesmarter.measurement.domain.SLMedal;
import nl.lanbetec.movesmarter.measurement.domain.SLPointType;
import nl.lanbetec.movesmarter.measurement.domain.SLReward;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

/**
 * The reward of an incentive: a number of units of a given UnitType, together with a point type, a
 * medal and a badge. It is a plain holder filled entirely by the constructor. Nothing here checks
 * that units is non-negative or that the references are non-null, and the referenced objects are
 * kept as passed.
 */
public class IncentiveReward implements SLReward {
	private UnitType unitType;
	private double units;
	private SLPointType pointType;
	private SLMedal medal;
	private SLBadge badge;

	public IncentiveReward(UnitType unitType, double units, SLPointType pointType, SLMedal medal, SLBadge badge) {
		this.unitType = unitType;
		this.units = units;
		this.pointType = pointType;
		this.medal = medal;
		this.badge = badge;
	}

	public UnitType getUnitType() {
		return unitType;
	}

	public double getUnits() {
		return units;
	}

	public SLPointType getPointType() {
		return pointType;
	}

	public SLMedal getMedal() {
		return medal;
	}

	public SLBadge getBadge() {
		return badge;
	}
}
