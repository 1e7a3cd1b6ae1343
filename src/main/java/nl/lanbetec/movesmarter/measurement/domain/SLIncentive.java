/*
 * Read-only incentive: descriptive fields, provider, reward, incentive types, and start and end
 * dates held as longs.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import java.util.List;

public interface SLIncentive {
	String getDesc();
	long getEndDate();
	long getId();
	String getImageURL();
	List<? extends SLIncentiveType> getIncentiveTypes();
	String getName();
	SLProvider getProvider();
	SLReward getReward();
	long getStartDate();
}
