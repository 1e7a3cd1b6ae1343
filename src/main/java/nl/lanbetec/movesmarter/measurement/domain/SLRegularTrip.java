/*
 * A repeated trip: its name, route and via names, departure, arrival and travel times with their
 * SD values, fastest travel time, count, distance, modality, weekday and pattern strings. Places
 * and segments come as raw lists, so their elements reach callers as Object and must be cast.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

import java.util.List;

public interface SLRegularTrip {
	long getArrivalTime();
	String getDayhourPattern();
	Integer getDefaultObjective();
	Integer getDefaultRole();
	long getDepartureTime();
	long getDepartureTimeSD();
	long getFastestTravelTime();
	Long getId();
	long getLastChanged();
	String getName();
	List getPlaces();
	String getRouteName();
	long getTotalCount();
	double getTotalDistance();
	long getTravelTime();
	long getTravelTimeSD();
	String getTraveltimePattern();
	ModalityType getTripModality();
	String getViaName();
	int getWeekDay();
	String getWeekdayPattern();
	List getSegments();
}
