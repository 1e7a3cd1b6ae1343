/*
 * Reads strings directly from the given SharedPreferences and hands out editors that buffer
 * changes until they are committed.
 */
package nl.lanbetec;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String store on top of shared preferences, used for the OAuth settings.
 */
public class PreferenceStore {
	private final SharedPreferences preferences;

	public PreferenceStore(Context context, SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key, String def) {
		return preferences.getString(key, def);
	}

	public PreferenceEditor edit() {
		return new PreferenceEditor(preferences.edit());
	}

	public static class PreferenceEditor {
		private final SharedPreferences.Editor editor;

		PreferenceEditor(SharedPreferences.Editor editor) {
			this.editor = editor;
		}

		public void putString(String key, String value) {
			editor.putString(key, value);
		}

		public void remove(String key) {
			editor.remove(key);
		}

		/**
		 * Nothing from putString or remove is saved until commit, which writes synchronously and
		 * returns whether the write succeeded. Each call to edit() wraps a new SharedPreferences
		 * editor, so its pending changes are committed through that editor only.
		 */
		public boolean commit() {
			return editor.commit();
		}
	}
}
