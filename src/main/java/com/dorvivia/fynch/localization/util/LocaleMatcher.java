/*
 * Grades how far two locales agree by checking language, then country, then variant, and stops at
 * the first difference.
 */
package com.dorvivia.fynch.localization.util;

import java.util.Locale;

/**
 * Tells how closely two locales agree: in language, country and variant, in language and country,
 * in language only, or not at all.
 */
public final class LocaleMatcher {

    public enum MatchLevel {
        NoMatch,
        LanguageMatch,
        LanguageAndCountryMatch,
        CompleteMatch
    }

    private LocaleMatcher() {
    }

    public static MatchLevel match(Locale l1, Locale l2) {
        if (!l1.getLanguage().equals(l2.getLanguage())) {
            return MatchLevel.NoMatch;
        }
        if (!l1.getCountry().equals(l2.getCountry())) {
            return MatchLevel.LanguageMatch;
        }
        // Example: en_US against en_GB stops at the country and gives LanguageMatch, while en_US
        // against en_US with equal variants gives CompleteMatch.
        return l1.getVariant().equals(l2.getVariant()) ? MatchLevel.CompleteMatch : MatchLevel.LanguageAndCountryMatch;
    }
}
