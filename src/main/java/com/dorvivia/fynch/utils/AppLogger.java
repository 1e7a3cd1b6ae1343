/*
 * Thin static facade over Timber: each level method passes the message and format arguments
 * straight to the matching Timber call, and the overloads that take a Throwable hand it on as
 * well. Nothing is filtered or buffered here.
 */
package com.dorvivia.fynch.utils;

import timber.log.Timber;

public final class AppLogger {

    private AppLogger() {
        // This class is not publicly instantiable
    }

    public static void init() {
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    /**
     * Throwable overloads pass the exception first, so Timber logs its stack trace along with the
     * formatted message.
     */
    public static void d(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void w(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    public static void i(Throwable t, String message, Object... args) {
        Timber.i(t, message, args);
    }
}
