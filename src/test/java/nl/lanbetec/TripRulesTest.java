/*
 * Builds a DefaultSensingEngine directly over a fresh DatabaseManager and a SensorHub on the
 * Robolectric LocationManager. Fixes are handed to onFix by the test itself, and each trip event
 * is recorded as "TYPE@timestamp". The trip tests assert the order and times of those events.
 * MeasurementPeriods and LineSimplifier are called on their own.
 */
package nl.lanbetec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rules the flows rest on: trip start/end thresholds, measurement period bounds, line simplification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripRulesTest {
	private DefaultSensingEngine engine;
	/**
	 * Each entry is the event's trip type and its timestamp in ms, for example "ENROUTE@0".
	 */
	private final List<String> events = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		if (DatabaseManager.getExistingInstance() != null) {
			DatabaseManager.getExistingInstance().close();
		}
		Field f = DatabaseManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		// Clears the static instance so that getInstance below opens a new database.
		f.set(null, null);
		Application app = RuntimeEnvironment.getApplication();
		engine = new DefaultSensingEngine();
		engine.initialize(app, null, null, new SensorHub(app, (LocationManager) app.getSystemService(Context.LOCATION_SERVICE)),
				DatabaseManager.getInstance(app), null, null, null, null, null);
		engine.addTripListener(new TripListener() {
			public void notify(SensingEngine.TripEvent e) {
				events.add(e.getTripType() + "@" + e.getTimestamp());
			}

			public void tripAdded() {
			}

			public void manualTripEndDetected(boolean longer) {
			}

			public void manualTripEnded() {
			}

			public void sensingResumed() {
			}
		});
		engine.start();
	}

	/** A fix metres north of the origin at the given second, with the given accuracy. */
	private void fix(long second, double metresNorth, float accuracy) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		// 111,250 m per degree of latitude turns metres into degrees. For example, 250 m gives
		// about 0.00225°.
		l.setLatitude(52 + metresNorth / 111_250.0);
		l.setLongitude(5);
		l.setAccuracy(accuracy);
		l.setTime(second * 1000);
		engine.onFix(new LocationFix(l));
	}

	@Test
	public void tripStartsBeyond200mAndEndsAfter5MinutesWithin100m() {
		fix(0, 0, 10);
		fix(30, 150, 10);
		// A fix with 500 m accuracy is not used, so its 600 m does not start a trip.
		fix(60, 600, 500);
		assertEquals(Arrays.asList(), events);
		// 250 m from the origin is past 200 m, so a trip starts. It is stamped with the origin fix
		// at 0 ms.
		fix(90, 250, 10);
		assertEquals(Arrays.asList("ENROUTE@0"), events);
		fix(120, 1000, 10);
		// This fix is 50 m from the 1000 m fix but only 299 s after it, so nothing ends yet.
		fix(419, 1050, 10);
		assertEquals(1, events.size());
		// 90 m from the 1000 m fix and 300 s after it, so the trip ends at that fix's 120,000 ms.
		fix(420, 1090, 10);
		assertEquals(Arrays.asList("ENROUTE@0", "COMPLETED@120000"), events);
	}

	@Test
	public void stoppingWhileEnRouteEndsTheTripAtTheLastFix() {
		fix(0, 0, 10);
		fix(60, 500, 10);
		// The trip started at 500 m. Stopping ends it at the last fix, 60 s.
		engine.stopSensing();
		assertEquals(Arrays.asList("ENROUTE@0", "COMPLETED@60000"), events);
	}

	@Test
	public void fiveMinutesWithoutUsableFixesEndTheTripAtTheLastOne() {
		fix(0, 0, 10);
		fix(60, 500, 10);
		fix(359, 900, 500);
		assertEquals(1, events.size());
		// 360 − 60 = 300 s without an accurate fix ends the trip at the last accurate one. At 359
		// s it was one second short.
		fix(360, 900, 500);
		assertEquals(Arrays.asList("ENROUTE@0", "COMPLETED@60000"), events);
	}

	@Test
	public void measurementPeriodBounds() {
		// UTC is set so that the clock times of the periods line up with whole hours after day.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// 20,000 days × 86,400,000 ms, a UTC midnight.
		long day = 20_000 * 86_400_000L;
		long h = 3_600_000L;
		// With no periods, the given bounds come back unchanged.
		assertArrayEquals(new long[] {-1, 99}, new MeasurementPeriods("").getBounds(5, -1, 99));
		MeasurementPeriods p = new MeasurementPeriods("07:00-09:00, 16:30-18:00,22:00-02:00");
		assertArrayEquals(new long[] {day + 7 * h, day + 9 * h}, p.getBounds(day + 8 * h, 0, Long.MAX_VALUE));
		assertArrayEquals(new long[] {day + 16 * h + h / 2, day + 18 * h}, p.getBounds(day + 10 * h, 0, Long.MAX_VALUE));
		// At 01:00, the window 22:00-02:00 that spans midnight begins the evening before.
		assertArrayEquals(new long[] {day - 2 * h, day + 2 * h}, p.getBounds(day + h, 0, Long.MAX_VALUE));
		// At 03:00 the next window is 07:00-09:00, cut at the upper bound of 08:00.
		assertArrayEquals(new long[] {day + 7 * h, day + 8 * h}, p.getBounds(day + 3 * h, 0, day + 8 * h));
		// With a lower bound of 17:00, the window 16:30-18:00 comes back cut to start at 17:00.
		assertArrayEquals(new long[] {day + 17 * h, day + 18 * h}, p.getBounds(day + 8 * h, day + 17 * h, Long.MAX_VALUE));
	}

	@Test
	public void lineSimplifierDropsPointsWithinEpsilon() {
		// x goes into longitude and y into latitude. Point 1 lies 0.001 off the line from point 0
		// to point 2, within the 0.01 epsilon, so it is dropped.
		double[][] xy = {{0, 0}, {1, 0.001}, {2, 0}, {3, 1}, {4, 0}};
		List<LocationFix> line = new ArrayList<>();
		for (double[] p : xy) {
			Location l = new Location("test");
			l.setLongitude(p[0]);
			l.setLatitude(p[1]);
			line.add(new LocationFix(l));
		}
		List<Integer> kept = new ArrayList<>();
		// kept receives the indices of the points kept, and the result holds the same LocationFix
		// objects.
		List<?> result = LineSimplifier.simplify(line, 0.01, kept);
		assertEquals(Arrays.asList(0, 2, 3, 4), kept);
		assertEquals(Arrays.asList(line.get(0), line.get(2), line.get(3), line.get(4)), result);

		// A closed loop keeps each corner before it comes back to its start.
		double[][] square = {{0, 0}, {1, 0}, {1, 1}, {0, 1}, {0, 0}};
		line.clear();
		for (double[] p : square) {
			Location l = new Location("test");
			l.setLongitude(p[0]);
			l.setLatitude(p[1]);
			line.add(new LocationFix(l));
		}
		kept.clear();
		LineSimplifier.simplify(line, 0.01, kept);
		assertEquals(Arrays.asList(0, 1, 2, 3, 4), kept);
	}
}
