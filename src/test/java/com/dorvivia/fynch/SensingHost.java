/*
 * Registers a lifecycle callback that, just before the next app's onCreate, drops library
 * singletons from an earlier app, stores the server's URL in the preferences named after
 * MeasurementService, and turns real service binding on; once the app is created, binding goes
 * back to Robolectric's default.
 */
package com.dorvivia.fynch;

import android.content.Context;

import androidx.test.runner.lifecycle.ApplicationLifecycleCallback;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;

import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton;

import java.io.IOException;
import java.lang.reflect.Field;

import nl.lanbetec.DatabaseManager;
import nl.lanbetec.OAuthHelper;
import nl.lanbetec.movesmarter.measurement.MeasurementService;

import sensingserver.SensingServer;

/**
 * The host's part for the sensing library, which a device gives it and Robolectric doesn't: a
 * sensing server (the stand-in), its URL in the library's SERVER_URL preference, and
 * MeasurementService bound for real when the app binds it. All of it is in place when
 * MvvmApp.onCreate runs, so the app's own configSensingLib reads the URL and its bind gets the
 * service on the main looper.
 *
 * The application must not be created yet: the caller runs with
 * {@code @LazyApplication(LazyLoad.ON)} and calls {@link #install()} before it first asks for the
 * application. The work is done at the application's PRE_ON_CREATE stage.
 */
public final class SensingHost {
    /** The consumer that the app signs its requests with (SensingSingleton.configSensingLib). */
    private static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
    private static final String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";
    /** Robolectric's switch that binds a service of the manifest for real. */
    private static final String BIND_REAL_SERVICES = "robolectric.bindRealServices";
    /** The lifecycle monitor holds its callbacks weakly. */
    private static ApplicationLifecycleCallback installed;

    private SensingHost() {
    }

    /** Starts the sensing server stand-in (the caller stops it) and readies the app's start for it. */
    public static SensingServer install() throws IOException {
        SensingServer server = new SensingServer(CONSUMER_KEY, CONSUMER_SECRET);
        // Assigned to the static field before registering, so the lambda stays reachable until its
        // stages fire.
        installed = (app, stage) -> {
            if (stage == ApplicationStage.PRE_ON_CREATE) {
                // Runs first, so the app's start builds new singletons for this app rather than
                // reusing ones tied to an earlier context.
                forgetEarlierProcess();
                // commit writes synchronously, so the URL is stored before onCreate reads it; the
                // store name and the SERVER_URL key must match what the library reads.
                app.getSharedPreferences(MeasurementService.class.getName(), Context.MODE_PRIVATE)
                        .edit().putString("SERVER_URL", server.getUrl()).commit();
                // Set here rather than in install, so real binding is on only between
                // PRE_ON_CREATE and CREATED.
                System.setProperty(BIND_REAL_SERVICES, "true");
            } else if (stage == ApplicationStage.CREATED) {
                // Only the app's own bind at its start: other tests keep Robolectric's default.
                System.clearProperty(BIND_REAL_SERVICES);
            }
        };
        // The callback is never removed, so each later app creation in this JVM runs it again.
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(installed);
        return server;
    }

    /**
     * A new process starts with the library's singletons empty; under Robolectric they outlive the
     * test before, with its context and server URL.
     */
    private static void forgetEarlierProcess() {
        // Closes a database left open by an earlier app, so the new app opens its own.
        if (DatabaseManager.getExistingInstance() != null) {
            DatabaseManager.getExistingInstance().close();
        }
        try {
            for (Field field : new Field[] {OAuthHelper.class.getDeclaredField("instance"),
                    SensingSingleton.class.getDeclaredField("mSensingLib")}) {
                field.setAccessible(true);
                // The fields are static, hence the null target; setAccessible lets the write past
                // their declared access.
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the app's start at once rather than leaving old
            // singletons in place.
            throw new IllegalStateException(e);
        }
    }
}
