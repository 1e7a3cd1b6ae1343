/*
 * Creates one sensing library instance for the whole process on demand. It registers a listener
 * that records when the library has started and prints data the library pushes to standard error.
 * All state is static, shared by every Plugin, and guarded by the monitor of the single Semaphore
 * object. getSensingLibrary, called directly or through init, configures and starts the library
 * and hooks up the listener. After that, libraryStarted sets the started flag and wakes any thread
 * waiting on that monitor.
 */
package com.dorvivia.fynch.ui.sensinglibrarytest;

import android.content.Context;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.DataListenerInterface;
import nl.lanbetec.movesmarter.measurement.SensingLibraryImpl;
import nl.lanbetec.movesmarter.measurement.SensingLibraryInterface;
import nl.lanbetec.movesmarter.measurement.SensingLibraryListener;
import nl.lanbetec.movesmarter.measurement.SensingLibraryPluginInterface;
import nl.lanbetec.movesmarter.measurement.domain.SLAward;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentive;
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.SLPeriodStatistic;
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;
import nl.lanbetec.movesmarter.measurement.domain.SLRegularTrip;
import nl.lanbetec.movesmarter.measurement.domain.SLSpentAward;
import nl.lanbetec.movesmarter.measurement.domain.SLVRIPath;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLDeviceState;

public class Plugin implements SensingLibraryPluginInterface, DataListenerInterface {

	/**
	 * Library listener whose only active callback is libraryStarted. Every other event is ignored,
	 * so the listener acts purely as a start signal.
	 */
	public static class Semaphore implements SensingLibraryListener {
		@Override
		public void awardsLoaded(List<SLAward> arg0, List<SLAward> arg1, boolean arg2) {
            // Ignore
		}

		@Override
		public void awardsSpent(long arg0, boolean arg1, String arg2) {
            // Ignore
		}

		@Override
		public void currentTripLocationsLoaded(List<SLMeasurement> arg0, boolean arg1) {
            // Ignore
		}

		@Override
		public void incentivesLoaded(List<SLIncentive> arg0, boolean arg1) {
            // Ignore
		}

		@Override
		public void libraryStarted() {
			// notifyAll must be called while holding the object's monitor, or it throws
			// IllegalMonitorStateException. Setting the flag inside the same block makes the
			// change and the signal one step for threads that wait on this monitor.
			synchronized (getSemaphore()) {
				markStarted();
				getSemaphore().notifyAll();
			}
		}

		@Override
		public void locationChanged() {
            // Ignore
		}

		@Override
		public void mobilityProfileLoaded(SLMeasurement arg0, boolean arg1) {
            // Ignore
		}

		@Override
		public void notifyAwardsChanged() {
            // Ignore
		}

		@Override
		public void notifyCustomEvent(String arg0, Map<String, String> arg1) {
            // Ignore
		}

		@Override
		public void notifyDeviceState(EnumSet<SLDeviceState> arg0) {
            // Ignore
		}

		@Override
		public void notifyIncentivesChanged() {
            // Ignore
		}

		@Override
		public void notifyMobilityProfilesChanged() {
            // Ignore
		}

		@Override
		public void notifySensingResumed() {
            // Ignore
		}

		@Override
		public void notifyTripListChanged() {
            // Ignore
		}

		@Override
		public void notifyTripMayHaveEnded() {
            // Ignore
		}

		@Override
		public void notifyUserPropertiesChanged() {
            // Ignore
		}

		@Override
		public void periodStatisticsLoaded(long arg0, SLPeriodStatistic[] arg1) {
            // Ignore
		}

		@Override
		public void personalPlacesLoaded(List<SLPersonalPlace> arg0, boolean arg1) {
            // Ignore
		}

		@Override
		public void regularTripLoaded(long arg0, SLRegularTrip arg1, boolean arg2) {
            // Ignore
		}

		@Override
		public void regularTripsLoaded(List<SLRegularTrip> arg0, boolean arg1) {
            // Ignore
		}

		@Override
		public void spentAwardsLoaded(List<SLSpentAward> arg0, List<SLSpentAward> arg1, boolean arg2) {
            // Ignore
		}

		@Override
		public void statusChanged(boolean arg0, Boolean arg1, Long arg2, Double arg3, String arg4) {
            // Ignore
		}

		@Override
		public void tripMeasurementLoaded(String arg0, SLMeasurement arg1, boolean arg2) {
            // Ignore
		}

		@Override
		public void tripsLoaded(List<SLMeasurement> arg0, boolean arg1) {
            // Ignore
		}

		@Override
		public void userPropertiesLoaded(Map<String, String> arg0) {
            // Ignore
		}

		@Override
        public void vriPathsLoaded(List<SLVRIPath> paths, boolean complete) {
            // Ignore
        }
    }

	/**
	 * Single lock and listener for the whole process. getSensingLibrary locks on it and registers
	 * it with the library as its sensing-module listener.
	 */
	private static Semaphore semaphore = new Semaphore();

	/**
	 * Set to true by markStarted, which libraryStarted calls.
	 */
	private static boolean started = false;
	private static SensingLibraryInterface sensingLibrary;

	public static Semaphore getSemaphore() {
		return semaphore;
	}

	public static void markStarted() {
		started = true;
	}

	public static SensingLibraryInterface getSensingLibrary(Context applicationContext) {
		// The null check and creation both happen under the lock, so concurrent first calls create
		// and start only one instance.
		synchronized (semaphore) {
			if (sensingLibrary == null) {
				sensingLibrary = new SensingLibraryImpl();
                // Credentials, context, logging, trip list limits and the listener are all set
                // before start() is called.
                sensingLibrary.setOAuthConsumer("%KEY%", "%SECRET%", "https://www.movesmarter.nl/portal/oauthok");
                sensingLibrary.initContext(applicationContext);
                sensingLibrary.setLogging(true);
                // The duration is 1000 × 3600 × 24 × 60 × 1 = 5,184,000,000 ms, which is 60 days.
                // The 1000L literal keeps the product in long arithmetic, because the result
                // exceeds Integer.MAX_VALUE of 2,147,483,647.
                sensingLibrary.setTripListMaxLength(2, (long)(1000L * 3600 * 24 * 60 * 1));
				sensingLibrary.addSensingModuleListener(semaphore);
				sensingLibrary.start();
			}
		}
		return sensingLibrary;
	}

	@Override
	public void init(Context applicationContext) {
		// Uses the shared library instance, creating and starting it on first use, then registers
		// this object to receive measurements.
		SensingLibraryInterface sensingLibrary = getSensingLibrary(applicationContext);
		sensingLibrary.addDataListener(this);
	}

	@Override
	public void modalityDetected(ModalityType arg0, int arg1) {
		// Prints the modality and the int, separated by '@'.
		System.err.println(arg0 + "@" + arg1);
	}

	@Override
	public void receivedLocation(SLMeasurement arg0) {
		System.err.println(arg0);
	}

	@Override
	public void tripEnded(long arg0, long arg1) {
		// Prints the two longs separated by a hyphen.
		System.err.println(arg0 + "-" + arg1);
	}

	@Override
	public void tripStarted(long arg0) {
		System.err.println(arg0);
	}
}
