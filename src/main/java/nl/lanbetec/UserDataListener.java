/*
 * Receives notice that one category of user data changed, such as awards, trips or user
 * properties.
 */
package nl.lanbetec;

import java.util.EnumSet;
import java.util.Map;

public interface UserDataListener {
	void awardsChanged();

	void deviceStateChanged(EnumSet states);

	void incentivesChanged();

	void mobilityProfilesChanged();

	void sensingConfigurationChanged();

	void tripsChanged();

	void userPropertiesChanged(Map properties);
}
