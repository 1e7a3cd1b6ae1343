/*
 * Keeps one Subscription in a static field, backed by a private SharedPreferences file that holds
 * it as Gson JSON along with the time it was saved. initialize has to run first: until it sets the
 * preferences, isDataStale reports stale, so reads clear the cache and return null and saves are
 * skipped. Each read drops the data once more than 24 hours have passed since the last save. All
 * state is static, so the object from getInstance serves only as the receiver for
 * setSubscriptionData.
 */
package com.dorvivia.fynch.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.google.gson.Gson;

public class SubscriptionsPrimaryDataCache {
    private static SubscriptionsPrimaryDataCache sInstance = null;

    private static Subscription subscriptionPrimaryData;

    private static final String PREFS_NAME = "SubscriptionPrefs";
    private static final String SUBSCRIPTION_KEY = "subscriptionData";
    private static final String TIMESTAMP_KEY = "subscriptionTimestamp";
    private static SharedPreferences sharedPreferences;

    private SubscriptionsPrimaryDataCache() {
    }

    /**
     * Clears both the memory copy and the stored keys; before initialize only the memory copy is
     * cleared.
     */
    public static void clearSubscriptionData() {
        subscriptionPrimaryData = null;
        if (sharedPreferences != null) {
            sharedPreferences.edit().remove(SUBSCRIPTION_KEY).remove(TIMESTAMP_KEY).apply();
        }
    }

    /**
     * Lazy creation is synchronized so concurrent first calls share one instance.
     */
    public static synchronized SubscriptionsPrimaryDataCache getInstance() {
        if (sInstance == null) {
            sInstance = new SubscriptionsPrimaryDataCache();
        }
        return sInstance;
    }

    /**
     * The staleness check runs on every read, e.g. a save followed by a read 25 hours later gives
     * 90,000,000 ms, which is over the 86,400,000 ms limit, so the data is cleared and null is
     * returned.
     */
    public static Subscription getSubscriptionData() {
        if (isDataStale()) {
            clearSubscriptionData();
        }
        return subscriptionPrimaryData;
    }

    /**
     * Only the first call opens the preferences and loads the saved JSON; the application context
     * is used, so the caller's context is not kept.
     */
    public static void initialize(Context context) {
        if (sharedPreferences == null) {
            Context appContext = context.getApplicationContext();
            sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            loadSubscriptionData();
        }
    }

    // Cached data is considered stale after 24 hours.
    private static boolean isDataStale() {
        // 24*60*60*1000 is 86,400,000 and fits in an int; a missing timestamp reads as 0, so the
        // difference is the full epoch time and the data counts as stale.
        long current_time = System.currentTimeMillis();
        if (sharedPreferences != null) {
            long lastStoredTime = sharedPreferences.getLong(TIMESTAMP_KEY, 0);
            long diff = current_time-lastStoredTime;
            return diff>24*60*60*1000;
        }
        return true;
    }

    /**
     * Loading does not check the age; a missing key leaves the memory copy unchanged, and the
     * 24-hour check happens at read time.
     */
    private static void loadSubscriptionData() {
        if (sharedPreferences != null) {
            Gson gson = new Gson();
            String json = sharedPreferences.getString(SUBSCRIPTION_KEY, null);
            if (json != null) {
                subscriptionPrimaryData = gson.fromJson(json, Subscription.class);
            }
        }
    }

    /**
     * A null subscription is not written, so any stored JSON and timestamp are left as they were.
     */
    private static void saveSubscriptionData() {
        if (sharedPreferences != null && subscriptionPrimaryData != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String json = gson.toJson(subscriptionPrimaryData);
            editor.putString(SUBSCRIPTION_KEY, json);
            editor.putLong(TIMESTAMP_KEY, System.currentTimeMillis());
            editor.apply();
        }
    }

    /**
     * Each save writes a new timestamp, which restarts the 24-hour window.
     */
    public void setSubscriptionData(Subscription subscriptionData) {
        SubscriptionsPrimaryDataCache.subscriptionPrimaryData = subscriptionData;
        saveSubscriptionData();
    }
}
