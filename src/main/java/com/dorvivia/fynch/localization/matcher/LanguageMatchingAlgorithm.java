/*
 * Pairs a system locale with the first supported locale that reaches any LocaleMatcher level other
 * than NoMatch. Both lookups go through findMatchingLocale and take the first hit in list order.
 * findDefaultMatch tries the system locales in turn and stops at the first one that gets a hit.
 * Both methods return null when no pair matches.
 */
package com.dorvivia.fynch.localization.matcher;

import com.dorvivia.fynch.localization.util.LocaleMatcher;

import java.util.List;
import java.util.Locale;

/**
 * Matches system locale to the supported locale that shares the same language. Ties are resolved by simply selecting
 * the first match.
 */
public final class LanguageMatchingAlgorithm implements MatchingAlgorithm {
    /**
     * Returns the first supported locale in list order whose level is not NoMatch. Returns null
     * for an empty list or when every level is NoMatch.
     */
    private static Locale findMatchingLocale(Locale systemLocale, List<Locale> supportedLocales) {
        Locale matchingLocale = null;
        for (Locale supportedLocale : supportedLocales) {
            LocaleMatcher.MatchLevel matchLevel = LocaleMatcher.match(systemLocale, supportedLocale);
            if (matchLevel != LocaleMatcher.MatchLevel.NoMatch) {
                matchingLocale = supportedLocale;
                break;
            }
        }
        return matchingLocale;
    }

    @Override
    public MatchingLocales findDefaultMatch(List<Locale> supportedLocales, List<Locale> systemLocales) {
        MatchingLocales result = null;
        // The first system locale with any match wins, even if a later one would match more
        // closely.
        for (Locale systemLocale : systemLocales) {
            Locale matchingLocale = findMatchingLocale(systemLocale, supportedLocales);
            if (matchingLocale != null) {
                result = new MatchingLocales(matchingLocale, systemLocale);
                break;
            }
        }
        // Null when no system locale matched, or when either list is empty.
        return result;
    }

    @Override
    public MatchingLocales findMatch(Locale systemLocale, List<Locale> supportedLocales) {
        MatchingLocales result;
        Locale matchingLocale = findMatchingLocale(systemLocale, supportedLocales);
        if (matchingLocale != null) {
            result = new MatchingLocales(matchingLocale, systemLocale);
        } else {
            result = null;
        }
        return result;
    }
}
