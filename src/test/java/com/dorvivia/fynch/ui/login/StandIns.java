/*
 * A JUnit rule that gives each screen test its own backend server, cleared FirebaseAuth,
 * Qonversion and preference state and, if asked, a sensing server. Tests reach the servers through
 * its public fields once before has run.
 */
package com.dorvivia.fynch.ui.login;

import com.dorvivia.fynch.SensingHost;

import backend.BackendServer;
import sensingserver.SensingServer;

import org.junit.rules.ExternalResource;

/**
 * The stand-ins of one screen test: fresh ones before it, with the backend stand-in started (and,
 * for a test of the sensing library, the sensing host installed first), and the servers stopped after it.
 */
public final class StandIns extends ExternalResource {
    /**
     * Fixed for each rule instance; the no-argument constructor leaves it false.
     */
    private final boolean sensingLibrary;
    public BackendServer backend;
    public SensingServer sensing;

    public StandIns() {
        this(false);
    }

    /** With the sensing library: the test class runs with {@code @LazyApplication(LazyLoad.ON)}. */
    public StandIns(boolean sensingLibrary) {
        this.sensingLibrary = sensingLibrary;
    }

    @Override
    protected void before() throws Throwable {
        if (sensingLibrary) {
            // The sensing host is installed before reset runs and before the backend starts.
            sensing = SensingHost.install();
        }
        LoginScreens.reset();
        backend = LoginScreens.startBackend();
    }

    @Override
    protected void after() {
        // sensing stays null without the sensing library, and only in that case is its stop
        // skipped.
        backend.stop();
        if (sensing != null) {
            sensing.stop();
        }
    }
}
