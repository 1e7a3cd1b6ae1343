/*
 * One trip: distance, speed, cost and emissions, modality and vehicle, the user's role and
 * passenger count, main objective, trip type and the id of a regular trip. Modality and vehicle
 * each carry a DecisionLevel of NONE, USER or SYSTEM. Places, segments and the emission map come
 * raw, so callers cast their elements and keys.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import java.util.List;
import java.util.Map;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;

public interface SLTrip {
	double getDistance();
	String getGroupId();
	TravelObjectiveType getMainObjective();
	ModalityType getModality();
	DecisionLevel getModalityLevel();
	int getNumberOfPassengers();
	List getPlaces();
	long getRegularTripId();
	List getSegments();
	double getSpeed();
	Double getTotalCost();
	Map getTotalEmission();
	TripType getType();
	ModalityRole getUserRole();
	SLVehicle getVehicle();
	DecisionLevel getVehicleLevel();
}
