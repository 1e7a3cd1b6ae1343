/*
 * Runs before each app is created: it installs the keystore provider, then clears static stores
 * that two app classes kept from the previous app, so the new app's own init fills them again for
 * itself.
 */
package com.dorvivia.fynch;

import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import androidkeystore.AndroidKeyStoreProvider;

/**
 * The parts of the device that Robolectric, the host here, lacks, installed by the host alone: the
 * app never installs them. Robolectric calls this plugin (registered in META-INF/services) before it
 * creates each app, in the tests and in StartApp alike, so they are there when MvvmApp starts, as on a
 * device.
 */
public final class HostParts implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Installed before any app code runs, so keystore lookups made while the app starts find
        // this provider.
        AndroidKeyStoreProvider.install();
        // Robolectric makes a new app per test, while SharedPreferenceUtil keeps the stores of the
        // first app that it was given in statics: the new app's own init starts it again.
        for (String field : new String[] {"sharedPreferences", "editor", "encryptedSharedPreferences", "encryptedEditor"}) {
            // The names must match the statics of SharedPreferenceUtil exactly; ReflectionHelpers
            // throws if a field is missing, which fails the app's creation.
            ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, field, null);
        }
        // So does the primary subscription's cache, with the store and the subscription of that app.
        ReflectionHelpers.setStaticField(SubscriptionsPrimaryDataCache.class, "sharedPreferences", null);
        // Clearing both the store and the cached subscription keeps the new app from reading data
        // written under an earlier app.
        ReflectionHelpers.setStaticField(SubscriptionsPrimaryDataCache.class, "subscriptionPrimaryData", null);
    }
}
