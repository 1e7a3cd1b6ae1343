/*
 * Kind of point used in awards and rewards: id, name and description.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLPointType {
	String getDesc();
	long getId();
	String getName();
}
