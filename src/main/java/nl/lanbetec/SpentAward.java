/*
 * Carries one spent award as a plain value that implements SLSpentAward. The constructor stores
 * all ten fields as given, and the getters return them unchanged. Id, timestamp and units are
 * boxed, so they may be null, and pointType, badge and medal may be null as passed; nothing here
 * checks which of them is set.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLBadge;
import nl.lanbetec.movesmarter.measurement.domain.SLMedal;
import nl.lanbetec.movesmarter.measurement.domain.SLPointType;
import nl.lanbetec.movesmarter.measurement.domain.SLSpentAward;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

public class SpentAward implements SLSpentAward {
	private Long id;
	private Long timestamp;
	private String description;
	private String externalReference;
	private User user;
	/**
	 * The amount spent, which is read together with unitType to know what it counts.
	 */
	private Double units;
	private UnitType unitType;
	private SLPointType pointType;
	private SLBadge badge;
	private SLMedal medal;

	public SpentAward(Long id, Long timestamp, String description, String externalReference, User user, Double units, UnitType unitType, SLPointType pointType, SLBadge badge, SLMedal medal) {
		this.id = id;
		this.timestamp = timestamp;
		this.description = description;
		this.externalReference = externalReference;
		this.user = user;
		this.units = units;
		this.unitType = unitType;
		this.pointType = pointType;
		this.badge = badge;
		this.medal = medal;
	}

	public Long getId() {
		return id;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public String getDescription() {
		return description;
	}

	public String getExternalReference() {
		return externalReference;
	}

	public User getUser() {
		return user;
	}

	public Double getUnits() {
		return units;
	}

	public UnitType getUnitType() {
		return unitType;
	}

	public SLPointType getPointType() {
		return pointType;
	}

	public SLBadge getBadge() {
		return badge;
	}

	public SLMedal getMedal() {
		return medal;
	}
}
