/*
 * Replaces AppUpdateManagerFactory.create under Robolectric and caches one FakeAppUpdateManager
 * per application context, so the app's own calls and a test's calls to manager reach the same
 * fake.
 */
package com.dorvivia.fynch;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Play's in-app updates, which need the device's Play Store: the factory hands
 * out the app-update package's own FakeAppUpdateManager, one per app, which offers no update until a
 * test makes one available. Registered for every Robolectric run (the tests and StartApp) in
 * robolectric.properties.
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {
    private static FakeAppUpdateManager manager;
    private static Context app;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return manager(context);
    }

    /** The Play Store of this app, as a test drives it. */
    public static FakeAppUpdateManager manager(Context context) {
        // Compared by identity: a new application, as Robolectric makes one per test, gets a fresh
        // fake, while repeated calls within one app share it.
        if (app != context.getApplicationContext()) {
            app = context.getApplicationContext();
            // Replacing the fake drops any update state a test set up for the earlier app.
            manager = new FakeAppUpdateManager(app);
        }
        return manager;
    }
}
