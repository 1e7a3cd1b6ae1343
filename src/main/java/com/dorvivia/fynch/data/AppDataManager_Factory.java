/*
 * Builds AppDataManager instances for Dagger from providers of its three constructor dependencies.
 * get() resolves each provider and hands the results to newInstance, which calls the constructor.
 * The factory keeps nothing between calls; the Singleton scope metadata tells the component to
 * wrap it so that it hands out one instance.
 */
package com.dorvivia.fynch.data;

import android.content.Context;

import com.dorvivia.fynch.data.local.prefs.PreferencesHelper;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppDataManager_Factory implements Factory<AppDataManager> {
    private final Provider<Context> contextProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    private final Provider<Gson> gsonProvider;

    public AppDataManager_Factory(Provider<Context> contextProvider,
                                  Provider<PreferencesHelper> preferencesHelperProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.gsonProvider = gsonProvider;
    }

    // Each call resolves all three providers again and constructs a new AppDataManager; reuse
    // comes only from the scoping wrapper around this factory.
    @Override
    public AppDataManager get() {
        return newInstance(contextProvider.get(), preferencesHelperProvider.get(), gsonProvider.get());
    }

    public static AppDataManager_Factory create(Provider<Context> contextProvider,
                                                Provider<PreferencesHelper> preferencesHelperProvider, Provider<Gson> gsonProvider) {
        return new AppDataManager_Factory(contextProvider, preferencesHelperProvider, gsonProvider);
    }

    // Lets callers that already hold the dependencies build the manager without going through
    // providers.
    public static AppDataManager newInstance(Context context, PreferencesHelper preferencesHelper,
                                             Gson gson) {
        return new AppDataManager(context, preferencesHelper, gson);
    }
}
