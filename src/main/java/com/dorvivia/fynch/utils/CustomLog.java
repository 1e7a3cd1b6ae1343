/*
 * Forwards tag and message to the matching android.util.Log level, but each method checks the
 * compile-time DEBUG constant first, so with it false every call does nothing.
 */
package com.dorvivia.fynch.utils;

import android.util.Log;

public class CustomLog {


    /**
     * Setting this to true lets all five methods write to logcat.
     */
    private static final boolean DEBUG = false;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag,msg);
        }
    }

    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag,msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag,msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag,msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag,msg);
        }
    }
}
