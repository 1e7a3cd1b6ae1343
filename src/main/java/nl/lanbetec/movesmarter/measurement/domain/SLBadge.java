/*
 * Read-only badge: id, name, description and one image URL for each state.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLBadge {
	String getDesc();
	String getDisabledImageURL();
	String getEnabledImageURL();
	long getId();
	String getName();
}
