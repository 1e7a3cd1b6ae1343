/*
 * A named place: position with accuracy, type and level, visit count, stay duration and share, a
 * default objective, and day-hour and weekday patterns as strings.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLPersonalPlace {
	Double getAccuracy();
	String getDayhourPattern();
	Integer getDefaultObjective();
	Long getId();
	Long getLastChanged();
	double getLatitude();
	Integer getLevel();
	double getLongitude();
	String getName();
	Integer getNumberOfVisits();
	Long getStayDuration();
	Double getStayPercentage();
	String getType();
	String getWeekdayPattern();
}
