/*
 * Two day states, each paired with the lowercase string that getValue returns.
 */
package com.dorvivia.fynch.utils;

public enum DayCompletionState {
    NEW("new"), COMPLETED("completed");

    private final String value;

    DayCompletionState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
