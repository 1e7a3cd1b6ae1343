package com.dorvivia.fynch.localization.matcher;

import com.dorvivia.fynch.localization.LocalePreference;

import java.util.Locale;

/**
 * Represents matching locales.
 * If matching is successful the corresponding supported locale and system locale will be included in this object.
 * If matching fails the generated instance of this object will be null.
 */
public final class MatchingLocales {
    private Locale supportedLocale;
    private Locale systemLocale;

    /**
     * Both locales must be non-null, because equals, hashCode and toString dereference them.
     */
    public MatchingLocales(Locale supportedLocale, Locale systemLocale) {
        this.supportedLocale = supportedLocale;
        this.systemLocale = systemLocale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MatchingLocales that = (MatchingLocales) o;
        // Two instances are equal only when both locales are equal. hashCode combines the same two
        // fields to stay consistent.
        return supportedLocale.equals(that.supportedLocale) && systemLocale.equals(that.systemLocale);
    }

    public Locale getPreferredLocale(LocalePreference localePreference) {
        // Any preference other than PreferSupportedLocale yields the system locale.
        return localePreference.equals(LocalePreference.PreferSupportedLocale) ? supportedLocale : systemLocale;
    }

    public Locale getSupportedLocale() {
        return supportedLocale;
    }

    public Locale getSystemLocale() {
        return systemLocale;
    }

    @Override
    public int hashCode() {
        int result = supportedLocale.hashCode();
        // Combines the two hashes as 31 * supported + system, so swapping the locales usually
        // changes the hash.
        result = 31 * result + systemLocale.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return supportedLocale.toString() + ", " + systemLocale.toString();
    }
}
