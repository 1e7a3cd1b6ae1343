/*
 * Hook for a plugin that needs only a Context to initialise.
 */
package nl.lanbetec.movesmarter.measurement;

import android.content.Context;

public interface SensingLibraryPluginInterface {
	void init(Context context);
}
