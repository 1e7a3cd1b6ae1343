/*
 * Reads the asset afresh on every call; nothing is cached.
 */
package nl.lanbetec;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the library configuration (sensing_type, intent_uri, sensinglibrary_plugin_classname) from
 * the asset android/config.properties; null when the app has none.
 */
public final class ConfigLoader {
	private ConfigLoader() {
	}

	public static Map load(Context context) {
		try (InputStream in = context.getAssets().open("android/config.properties")) {
			Properties p = new Properties();
			p.load(in);
			// A fresh HashMap copy of the loaded entries, with string keys and values.
			return new HashMap<>(p);
		} catch (Exception e) {
			return null;
		}
	}
}
