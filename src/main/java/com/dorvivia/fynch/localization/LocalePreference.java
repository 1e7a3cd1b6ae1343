/*
 * Selects which side of a matched locale pair getPreferredLocale returns.
 */
package com.dorvivia.fynch.localization;

/**
 * Which locale of a matching pair the app takes: the supported one, or the system one it matched.
 */
public enum LocalePreference {
    PreferSupportedLocale,
    PreferSystemLocale
}
