package com.dorvivia.fynch.localization.matcher;

import java.util.List;
import java.util.Locale;

/**
 * Defines the expected contract between the matching algorithms and its consumers.
 */
public interface MatchingAlgorithm {
    /**
     * Implementations here return null when no pair matches.
     */
    MatchingLocales findDefaultMatch(List<Locale> supportedLocales, List<Locale> systemLocales);

    /**
     * Implementations here return null when the locale matches nothing supported.
     */
    MatchingLocales findMatch(Locale systemLocale, List<Locale> supportedLocales);
}
