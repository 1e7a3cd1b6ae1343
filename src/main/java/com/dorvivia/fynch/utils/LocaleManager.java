/*
 * Stores the chosen language code in default SharedPreferences and applies it to a Context.
 * setLocale reapplies the stored code, defaulting to "en", while setNewLocale saves a new code
 * first. Both return a new Context built from a copied Configuration. Only that returned Context,
 * plus the process-wide default Locale, carries the language.
 */
package com.dorvivia.fynch.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class LocaleManager {

    public static final String ENGLISH = "en";

    public static final String DUTCH = "nl";

    private static final String LANGUAGE_KEY = "language_key";

    /**
     * Returns the first locale in the resources' configuration list.
     */
    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        return config.getLocales().get(0);
    }

    public static Context setLocale(Context c) {
        return updateResources(c, getLanguagePref(c));
    }

    public static Context setNewLocale(Context c, String language) {
        setLanguagePref(c, language);
        return updateResources(c, language);
    }

    public static String getLanguagePref(Context c) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(c);
        return mPrefs.getString(LANGUAGE_KEY, ENGLISH);
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ENGLISH, DUTCH})
    public @interface LocaleDef {
        String[] SUPPORTED_LOCALES = {ENGLISH, "hi", "es", DUTCH};
    }

    private static void setLanguagePref(Context c, String localeKey) {

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(c);
        // apply() writes to disk asynchronously, but the new value is visible in memory right
        // away.
        mPrefs.edit().putString(LANGUAGE_KEY, localeKey).apply();
        mPrefs.edit().putString("selectedLang", localeKey);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Locale.setDefault changes the default for the whole process, which also affects date and
        // number formatting elsewhere.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        // createConfigurationContext leaves the incoming context unchanged, so callers must use
        // the returned one.
        context = context.createConfigurationContext(config);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        return context;
    }
}
