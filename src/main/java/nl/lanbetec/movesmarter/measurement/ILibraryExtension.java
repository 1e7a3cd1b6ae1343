/*
 * Hook for an extension that is initialised with the service, database, sensors, preferences and a
 * raw map of start-up data.
 */
package nl.lanbetec.movesmarter.measurement;

import android.content.SharedPreferences;

import java.util.Map;

import nl.lanbetec.DatabaseManager;
import nl.lanbetec.SensorHub;

public interface ILibraryExtension {
	void init(MeasurementService service, DatabaseManager database, SensorHub sensors, Map initData, SharedPreferences preferences);
}
