/*
 * Runs the sensing library end to end under Robolectric. setUp closes any open database, nulls the
 * singletons by reflection so each test builds fresh ones, starts a SensingServer and points the
 * service's SERVER_URL preference at it. It also registers a created MeasurementService so
 * bindService connects to it. Tests start the library through Plugin, feed GPS fixes through the
 * shadow LocationManager and idle the main looper so callbacks run. They check start-up trimming,
 * account creation with upload, pausing and resuming, and logout.
 */
package nl.lanbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dorvivia.fynch.ui.sensinglibrarytest.Plugin;
import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton;

import java.lang.reflect.Field;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.MeasurementService;
import nl.lanbetec.movesmarter.measurement.SensingLibraryImpl;
import nl.lanbetec.movesmarter.measurement.SensingLibraryInterface;
import nl.lanbetec.movesmarter.measurement.comms.CommsClient;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sensingserver.SensingServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensingFlowTest {
	private Application app;
	private SensingServer server;
	private org.robolectric.android.controller.ServiceController<MeasurementService> controller;
	/**
	 * seen[0] is set by libraryStarted, seen[1] by notifyTripListChanged.
	 */
	private final boolean[] seen = new boolean[2];

	@Before
	public void setUp() throws Exception {
		if (DatabaseManager.getExistingInstance() != null) {
			DatabaseManager.getExistingInstance().close();
		}
		app = RuntimeEnvironment.getApplication();
		for (Class<?> c : new Class<?>[] {DatabaseManager.class, OAuthHelper.class, CommsClient.class, Plugin.class}) {
			// Plugin keeps its library in sensingLibrary; the other classes keep theirs in
			// instance.
			Field f = c.getDeclaredField(c == Plugin.class ? "sensingLibrary" : "instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		server = new SensingServer("%KEY%", "%SECRET%");
		app.getSharedPreferences(MeasurementService.class.getName(), Context.MODE_PRIVATE).edit().putString("SERVER_URL", server.getUrl()).commit();
		controller = Robolectric.buildService(MeasurementService.class).create();
		// Any bind to MeasurementService receives this binder, so onServiceConnected gets the
		// created service.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MeasurementService.class), controller.get().onBind(null));
	}

	@After
	public void tearDown() {
		controller.destroy();
		server.stop();
	}

	/** The app's plugin path: library built, configured and started; libraryStarted follows the bind. */
	private SensingLibraryInterface startLibrary() {
		SensingLibraryInterface lib = Plugin.getSensingLibrary(app);
		lib.addSensingModuleListener(new Plugin.Semaphore() {
			@Override
			public void libraryStarted() {
				seen[0] = true;
			}

			@Override
			public void notifyTripListChanged() {
				seen[1] = true;
			}
		});
		// Idling delivers the bind callback, which is when libraryStarted fires.
		idle();
		return lib;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Rest at the given latitude, drive ~1.3 km north in 5 min, then stand still for 6 min. */
	private void driveTrip(long t0, double latitude) {
		for (int i = 0; i <= 17; i++) {
			// Worked trace: fixes 0 and 1 stay at the start, fixes 2 to 11 each add 0.0012°
			// (0.012° in total, about 1.33 km), and fixes come every 30 s up to fix 11 at 330 s.
			// From fix 12 on, the gap doubles to 60 s, so fix 17 lands at 690 s. That makes 5 min
			// of movement from 30 s and 6 min at rest.
			fix(latitude + Math.min(Math.max(i - 1, 0), 10) * 0.0012, t0 + i * 30000L + (i > 11 ? (i - 11) * 30000L : 0));
		}
	}

	private void fix(double latitude, long time) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(latitude);
		l.setLongitude(5.0);
		l.setAccuracy(10);
		l.setTime(time);
		// Elapsed realtime follows the fix time minus a fixed offset, converted from ms to ns, so
		// both clocks advance together.
		l.setElapsedRealtimeNanos((time - 900_000_000L) * 1000000L);
		// The simulated fix goes to registered listeners, and idle runs their callbacks.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
		idle();
	}

	@Test
	public void appConfigStartsTheLibraryThatReportsStarted() throws Exception {
		// Clears the cached library so getInstance builds and configures a new one.
		Field single = SensingSingleton.class.getDeclaredField("mSensingLib");
		single.setAccessible(true);
		single.set(null, null);
		SensingSingleton sensing = SensingSingleton.getInstance(app);
		sensing.configSensingLib();
		idle();
		assertTrue(sensing.isSensingMeasure());
		Field field = SensingSingleton.class.getDeclaredField("sensingLibrary");
		field.setAccessible(true);
		// A start time above 0 shows the library is bound to the service.
		assertTrue(((SensingLibraryInterface) field.get(sensing)).getStartedSince() > 0);
		assertTrue(startLibrary().isMeasuring());
		assertTrue(seen[0]);
	}

	@Test
	public void startDropsTripsOlderThanTheMaximumAgeButKeepsTheNewestMinimumCount() {
		DatabaseManager db = DatabaseManager.getInstance(app);
		for (long day = 1; day <= 3; day++) {
			// One-minute trips starting at days 1, 2 and 3 in epoch ms.
			db.insertTrip(day * 86_400_000L, 0, day * 86_400_000L + 60_000L, 1000, TripType.COMPLETED, ModalityType.UNKNOWN,
					DecisionLevel.NONE, ModalityRole.UNKNOWN, TravelObjectiveType.UNKNOWN, 10, 0, null);
		}
		startLibrary();
		assertTrue(seen[0]);
		List<ClientMeasurement> trips = DatabaseManager.getExistingInstance().getUploadableTrips(10);
		// Day 1 is dropped, and the two newest remain, newest first.
		assertEquals(2, trips.size());
		assertEquals(3 * 86_400_000L, trips.get(0).getTimestamp());
		assertEquals(2 * 86_400_000L, trips.get(1).getTimestamp());
	}

	@Test
	public void accountTokenAndTripUpload() throws Exception {
		SensingLibraryInterface lib = startLibrary();
		// 0 means the account was created and its access token stored.
		assertEquals(0, lib.createAccountForToken("FYN_1", "BusinessConcern", "pw", "a@b.c"));
		assertTrue(lib.hasOAuthCredentials());
		driveTrip(1_000_000_000L, 52.0);
		// Polls for up to 100 × 50 ms = 5 s, idling each round so work posted to the main looper
		// proceeds.
		for (int i = 0; i < 100 && server.getData("FYN_1", "trips").isEmpty(); i++) {
			Thread.sleep(50);
			idle();
		}
		List<JSONObject> uploaded = server.getData("FYN_1", "trips");
		assertEquals(1, uploaded.size());
		// The trip starts at t0 + 30 s = 1_000_030_000 ms, and the server holds it as 1_000_030 s.
		assertEquals(1_000_030L, uploaded.get(0).getLong("time"));
		assertFalse(server.getData("FYN_1", "location").isEmpty());
	}

	@Test
	public void aResumedMeasurementRecordsOnlyTheTripAfterItAndLogoutClearsIt() {
		SensingLibraryInterface lib = startLibrary();
		assertEquals(0, lib.createAccountForToken("FYN_2", "BusinessConcern", "pw", "a@b.c"));
		fix(52.0, 1_000_000_000L);
		// Bound, so this goes through stopMeasuringFromApp.
		lib.stopMeasuring();
		assertFalse(lib.isMeasuring());
		// Moved 11 km while paused: no fix is taken then, and the jump is no trip.
		fix(52.1, 1_500_000_000L);
		lib.startMeasuring();
		assertTrue(lib.isMeasuring());
		driveTrip(2_000_000_000L, 52.1);
		List<ClientMeasurement> trips = DatabaseManager.getExistingInstance().getUploadableTrips(10);
		assertEquals(1, trips.size());
		// The trip starts at fix 1 (t0 + 30 s) and lasts 300 s, covering 10 × 0.0012° ≈ 1330 m,
		// checked to within 20 m.
		assertEquals(2_000_030_000L, trips.get(0).getTimestamp());
		assertEquals(300_000L, (long) trips.get(0).getValidity());
		assertEquals(1330, ((Trip2) trips.get(0).getReading()).getDistance(), 20);
		assertTrue(seen[1]);
		// Bound, so logout goes through the service's teardown.
		lib.logout();
		assertFalse(lib.hasOAuthCredentials());
		assertTrue(DatabaseManager.getExistingInstance().getUploadableTrips(10).isEmpty());
		assertTrue(DatabaseManager.getExistingInstance().getLocations2(true, 10).isEmpty());
	}
}
