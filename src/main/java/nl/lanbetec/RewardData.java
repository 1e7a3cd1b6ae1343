/*
 * Groups ten reward-related lists into one value. The constructor stores each list reference as
 * given, and each getter hands back that same reference, so a caller that edits a returned list
 * changes the one held here.
 */
package nl.lanbetec;

import java.util.List;

public class RewardData {
	/**
	 * All fields use the raw List type, so element types are not checked here, and a null passed
	 * to the constructor is stored and returned as null.
	 */
	private List awards;
	private List awardsSummary;
	private List badges;
	private List incentiveTypes;
	private List incentives;
	private List medals;
	private List pointTypes;
	private List providers;
	private List spentAwards;
	private List spentAwardsSummary;

	public RewardData(List awards, List awardsSummary, List badges, List incentiveTypes, List incentives, List medals, List pointTypes, List providers, List spentAwards, List spentAwardsSummary) {
		this.awards = awards;
		this.awardsSummary = awardsSummary;
		this.badges = badges;
		this.incentiveTypes = incentiveTypes;
		this.incentives = incentives;
		this.medals = medals;
		this.pointTypes = pointTypes;
		this.providers = providers;
		this.spentAwards = spentAwards;
		this.spentAwardsSummary = spentAwardsSummary;
	}

	public List getAwards() {
		return awards;
	}

	public List getAwardsSummary() {
		return awardsSummary;
	}

	public List getBadges() {
		return badges;
	}

	public List getIncentiveTypes() {
		return incentiveTypes;
	}

	public List getIncentives() {
		return incentives;
	}

	public List getMedals() {
		return medals;
	}

	public List getPointTypes() {
		return pointTypes;
	}

	public List getProviders() {
		return providers;
	}

	public List getSpentAwards() {
		return spentAwards;
	}

	public List getSpentAwardsSummary() {
		return spentAwardsSummary;
	}
}
