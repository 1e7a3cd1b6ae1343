/*
 * Picks the closest pair of supported and system locales by ranking each pair's LocaleMatcher
 * level: CompleteMatch wins at once, then the first LanguageAndCountryMatch, then the first
 * LanguageMatch. findDefaultMatch scans a whole list of system locales, while findMatch ranks the
 * supported locales against one system locale. Both methods keep the first pair found at each
 * lower level and return null when no pair reaches any of the three levels.
 */
package com.dorvivia.fynch.localization.matcher;

import com.dorvivia.fynch.localization.util.LocaleMatcher;

import java.util.List;
import java.util.Locale;

/**
 * Matches system locales to the supported locales by progressively trying to find the best match. Ties are resolved by
 * simply selecting the first match.
 */
public final class ClosestMatchingAlgorithm implements MatchingAlgorithm {
    @Override
    public MatchingLocales findDefaultMatch(List<Locale> supportedLocales, List<Locale> systemLocales) {
        // Set only by a CompleteMatch, which ends both loops.
        MatchingLocales bestMatchLocales = null;
        MatchingLocales languageAndCountryMatchLocales = null;
        MatchingLocales languageMatchLocales = null;
        // The system locale is the outer loop, so on a tie an earlier system locale beats an
        // earlier supported locale. For example, if the first system locale only reaches
        // LanguageMatch and the second reaches CompleteMatch, the second system locale is still
        // returned.
        for (Locale systemLocale : systemLocales) {
            for (Locale supportedLocale : supportedLocales) {
                LocaleMatcher.MatchLevel matchLevel = LocaleMatcher.match(systemLocale, supportedLocale);
                if (matchLevel.equals(LocaleMatcher.MatchLevel.CompleteMatch)) {
                    bestMatchLocales = new MatchingLocales(supportedLocale, systemLocale);
                    // Leaves only the inner loop; the check after the inner loop stops the outer
                    // loop too.
                    break;
                }

                if (matchLevel.equals(LocaleMatcher.MatchLevel.LanguageAndCountryMatch)) {
                    // The null check keeps the first pair at this level, so later pairs at the
                    // same level never replace it.
                    if (languageAndCountryMatchLocales == null) {
                        languageAndCountryMatchLocales = new MatchingLocales(supportedLocale, systemLocale);
                    }
                } else if (matchLevel.equals(LocaleMatcher.MatchLevel.LanguageMatch)) {
                    if (languageMatchLocales == null) {
                        languageMatchLocales = new MatchingLocales(supportedLocale, systemLocale);
                    }
                }
            }
            if (bestMatchLocales != null) {
                break;
            }
        }
        // Null when every pair was NoMatch, or when either list is empty.
        if (bestMatchLocales != null) {
            return bestMatchLocales;
        } else if (languageAndCountryMatchLocales != null) {
            return languageAndCountryMatchLocales;
        } else {
            return languageMatchLocales;
        }
    }

    @Override
    public MatchingLocales findMatch(Locale systemLocale, List<Locale> supportedLocales) {
        MatchingLocales bestMatchLocales = null;
        MatchingLocales languageAndCountryMatchLocales = null;
        MatchingLocales languageMatchLocales = null;
        // Same ranking as above, but over the supported list only, for one given system locale.
        for (Locale supportedLocale : supportedLocales) {
            LocaleMatcher.MatchLevel matchLevel = LocaleMatcher.match(supportedLocale, systemLocale);
            if (matchLevel.equals(LocaleMatcher.MatchLevel.CompleteMatch)) {
                bestMatchLocales = new MatchingLocales(supportedLocale, systemLocale);
                break;
            }

            if (matchLevel.equals(LocaleMatcher.MatchLevel.LanguageAndCountryMatch)) {
                if (languageAndCountryMatchLocales == null) {
                    languageAndCountryMatchLocales = new MatchingLocales(supportedLocale, systemLocale);
                }
            } else if (matchLevel.equals(LocaleMatcher.MatchLevel.LanguageMatch)) {
                if (languageMatchLocales == null) {
                    languageMatchLocales = new MatchingLocales(supportedLocale, systemLocale);
                }
            }
        }
        // Falls through to languageMatchLocales, which is null when nothing matched at any level.
        if (bestMatchLocales != null) {
            return bestMatchLocales;
        } else if (languageAndCountryMatchLocales != null) {
            return languageAndCountryMatchLocales;
        } else {
            return languageMatchLocales;
        }
    }
}
