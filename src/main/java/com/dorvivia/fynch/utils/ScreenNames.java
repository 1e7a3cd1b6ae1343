/*
 * Fixed set of screen identifiers, each paired with a string equal to its constant name.
 */
package com.dorvivia.fynch.utils;

public enum ScreenNames {
    dashboard("dashboard"),
    trips("trips"),
    addTrip("addTrip"),
    profile("profile"),
    settings("settings"),
    transaction("transaction");

    private final String stringValue;

    ScreenNames(final String s) {
        stringValue = s;
    }

    public String getStringValue() {
        return stringValue;
    }
}
