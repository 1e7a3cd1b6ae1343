/*
 * Picks the app locale once from a list of supported locales and applies it both as the JVM
 * default and to the context's resources. The supported locale closest to the current default is
 * taken, and the first supported locale is the fallback when nothing matches.
 */
package com.dorvivia.fynch.localization;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.dorvivia.fynch.localization.matcher.ClosestMatchingAlgorithm;
import com.dorvivia.fynch.localization.matcher.MatchingLocales;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Sets the app's locale to the supported locale that best matches the current one (which
 * LocaleManager has set from the user's language), or to the first supported locale when none
 * matches.
 */
public final class LocaleChanger {

    private LocaleChanger() {
    }

    public static void initialize(Context context, List<Locale> supportedLocales) {
        MatchingLocales match = new ClosestMatchingAlgorithm()
                .findDefaultMatch(supportedLocales, Collections.singletonList(Locale.getDefault()));
        // supportedLocales must be non-empty: with no match, get(0) on an empty list throws
        // IndexOutOfBoundsException.
        Locale locale = match != null
                ? match.getPreferredLocale(LocalePreference.PreferSupportedLocale)
                : supportedLocales.get(0);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        // Copying the configuration leaves the resources' own object unchanged until
        // updateConfiguration applies the new one.
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
