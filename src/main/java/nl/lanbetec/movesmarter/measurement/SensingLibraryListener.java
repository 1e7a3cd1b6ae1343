/*
 * Callbacks the app implements to hear from the sensing library. SensingLibraryImpl calls
 * libraryStarted once bound, and it forwards trip and user-data events as the parameterless notify
 * methods. Those calls carry no data, so the app reloads whatever changed. The remaining methods
 * carry status and loaded data in their parameters.
 */
package nl.lanbetec.movesmarter.measurement;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.domain.SLAward;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentive;
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.SLPeriodStatistic;
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;
import nl.lanbetec.movesmarter.measurement.domain.SLRegularTrip;
import nl.lanbetec.movesmarter.measurement.domain.SLSpentAward;
import nl.lanbetec.movesmarter.measurement.domain.SLVRIPath;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLDeviceState;

public interface SensingLibraryListener {
	void libraryStarted();
	void notifyAwardsChanged();
	void notifyIncentivesChanged();
	void notifyMobilityProfilesChanged();
	void locationChanged();
	/**
	 * Boxed parameters such as batteryOk, measuringSince and distanceToday can be null.
	 */
	void statusChanged(boolean isMeasuring, Boolean batteryOk, Long measuringSince, Double distanceToday, String deviceProviderName);
	void awardsLoaded(List<SLAward> awards, List<SLAward> newAwards, boolean complete);
	void spentAwardsLoaded(List<SLSpentAward> spent, List<SLSpentAward> summary, boolean complete);
	void awardsSpent(long id, boolean success, String message);
	void personalPlacesLoaded(List<SLPersonalPlace> places, boolean complete);
	void incentivesLoaded(List<SLIncentive> incentives, boolean complete);
	void mobilityProfileLoaded(SLMeasurement profile, boolean complete);
	void notifyCustomEvent(String name, Map<String, String> data);
	/**
	 * Reached through the relay with the raw EnumSet from UserDataListener, so its element type is
	 * not checked on the way.
	 */
	void notifyDeviceState(EnumSet<SLDeviceState> states);
	void notifySensingResumed();
	void notifyTripListChanged();
	/**
	 * Sent when a sensing engine reports a manual trip end; the engine's longerActivity flag is
	 * not passed on.
	 */
	void notifyTripMayHaveEnded();
	void notifyUserPropertiesChanged();
	void periodStatisticsLoaded(long period, SLPeriodStatistic[] statistics);
	void currentTripLocationsLoaded(List<SLMeasurement> locations, boolean complete);
	void regularTripsLoaded(List<SLRegularTrip> trips, boolean complete);
	void regularTripLoaded(long id, SLRegularTrip trip, boolean complete);
	void tripsLoaded(List<SLMeasurement> trips, boolean complete);
	void tripMeasurementLoaded(String id, SLMeasurement trip, boolean complete);
	void userPropertiesLoaded(Map<String, String> properties);
	void vriPathsLoaded(List<SLVRIPath> paths, boolean complete);
}
