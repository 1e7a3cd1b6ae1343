/*
 * Holds the app-facing state that must survive until the service is bound. OAuth consumer values
 * given before initContext are queued in pendingConsumer and replayed once a context exists. Data
 * listeners added early are stored and attached in onServiceConnected. start starts and binds
 * MeasurementService, and the connection callback then registers the relay, trims old trips and
 * only after that reports libraryStarted. Measuring and logout calls act on the bound service when
 * there is one, and otherwise write the shared preferences or clear storage directly. initContext
 * must come first, because every preference-backed call uses context.
 */
package nl.lanbetec.movesmarter.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.IBinder;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import nl.lanbetec.AppLog;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.OAuthHelper;
import nl.lanbetec.SensingEngine;
import nl.lanbetec.TripListener;
import nl.lanbetec.UserDataListener;
import nl.lanbetec.movesmarter.measurement.comms.CommsClient;

/**
 * The app's entry to the sensing library: starts and binds MeasurementService, reports
 * libraryStarted once bound, and maps the app's calls onto the service, OAuthHelper and the
 * service's preferences.
 */
public class SensingLibraryImpl implements SensingLibraryInterface {
	private Context context;
	private MeasurementService service;
	/**
	 * Maximum trip age in ms applied at bind; any value not above 0, including the default -1,
	 * turns trimming off.
	 */
	private long tripListMaxAge = -1;
	private int tripListMinCount;
	/**
	 * Key, secret and callback URL, in that order, kept until a context lets OAuthHelper store
	 * them.
	 */
	private String[] pendingConsumer;
	/**
	 * Copy-on-write lists, so adding a listener while notifications are being delivered does not
	 * break the iteration.
	 */
	private final List<SensingLibraryListener> listeners = new CopyOnWriteArrayList<>();
	private final List<DataListenerInterface> dataListeners = new CopyOnWriteArrayList<>();

	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			// For any other binder, service stays null and libraryStarted is not reported.
			if (!(binder instanceof MeasurementService.LocalBinder)) {
				return;
			}
			service = ((MeasurementService.LocalBinder) binder).getService();
			// Listeners added before binding were only stored, so they are attached here.
			for (DataListenerInterface l : dataListeners) {
				service.addDataListener(l);
			}
			service.addTripListener(relay);
			CommsClient.getInstance().addUserDataListener(relay);
			if (tripListMaxAge > 0) {
				try {
					DatabaseManager db = DatabaseManager.getInstance(context);
					// Age cut-off, e.g. a one-day maxAge at day 10 gives a cut-off at day 9.
					long limit = System.currentTimeMillis() - tripListMaxAge;
					if (tripListMinCount > 0) {
						// The earlier of the two timestamps wins, so the newest minCount trips
						// survive even past the age cut-off; with trips at days 1, 2 and 3, a
						// cut-off at day 2.5 and minCount 2, the 2nd newest (day 2) becomes the
						// limit and only day 1 goes.
						limit = Math.min(limit, db.getNthNewestTripTimestamp(tripListMinCount));
					}
					db.deleteTripsOlderThan(limit);
				} catch (SQLiteException e) {
					AppLog.warn("SensingLibrary", "Could not trim the trip list", e);
				}
			}
			// Reported after relay registration and trimming, so listeners see a ready, trimmed
			// trip list.
			for (SensingLibraryListener l : listeners) {
				l.libraryStarted();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// With service null, start() binds again and the measuring and logout calls fall back
			// to preferences and direct clearing.
			service = null;
		}
	};

	/** Passes the service's trip and user-data events on to the app's listeners. */
	private final Relay relay = new Relay();

	/**
	 * Events whose methods are empty here (notify, manualTripEnded, sensingConfigurationChanged)
	 * are not passed on.
	 */
	private class Relay implements TripListener, UserDataListener {
		@Override
		public void notify(SensingEngine.TripEvent event) {
		}

		@Override
		public void tripAdded() {
			// A new trip is reported to the app as a trip-list change.
			tripsChanged();
		}

		@Override
		public void manualTripEndDetected(boolean longerActivity) {
			for (SensingLibraryListener l : listeners) {
				l.notifyTripMayHaveEnded();
			}
		}

		@Override
		public void manualTripEnded() {
		}

		@Override
		public void sensingResumed() {
			for (SensingLibraryListener l : listeners) {
				l.notifySensingResumed();
			}
		}

		@Override
		public void tripsChanged() {
			for (SensingLibraryListener l : listeners) {
				l.notifyTripListChanged();
			}
		}

		@Override
		public void awardsChanged() {
			for (SensingLibraryListener l : listeners) {
				l.notifyAwardsChanged();
			}
		}

		@Override
		public void incentivesChanged() {
			for (SensingLibraryListener l : listeners) {
				l.notifyIncentivesChanged();
			}
		}

		@Override
		public void mobilityProfilesChanged() {
			for (SensingLibraryListener l : listeners) {
				l.notifyMobilityProfilesChanged();
			}
		}

		@Override
		public void deviceStateChanged(EnumSet states) {
			for (SensingLibraryListener l : listeners) {
				l.notifyDeviceState(states);
			}
		}

		@Override
		public void sensingConfigurationChanged() {
		}

		@Override
		public void userPropertiesChanged(Map properties) {
			for (SensingLibraryListener l : listeners) {
				l.notifyUserPropertiesChanged();
			}
		}
	}

	private SharedPreferences preferences() {
		// Named after MeasurementService's class, so these are the same preferences the service
		// uses.
		return context.getSharedPreferences(MeasurementService.class.getName(), Context.MODE_PRIVATE);
	}

	private OAuthHelper oauth() {
		return OAuthHelper.getInstance(context, preferences());
	}

	@Override
	public void setOAuthConsumer(String key, String secret, String callbackUrl) {
		// OAuthHelper needs a context, so before initContext the values are only queued.
		if (context == null) {
			pendingConsumer = new String[] {key, secret, callbackUrl};
		} else {
			oauth().saveConsumerCredentials(key, secret, callbackUrl);
		}
	}

	@Override
	public String getOAuthConsumerKey() {
		// Until initContext, the queued values are reported; null when none were set.
		return context == null ? (pendingConsumer == null ? null : pendingConsumer[0]) : oauth().getConsumerKey();
	}

	@Override
	public String getOAuthConsumerSecret() {
		return context == null ? (pendingConsumer == null ? null : pendingConsumer[1]) : oauth().getConsumerSecret();
	}

	@Override
	public void initContext(Context context) {
		// Keeps the application context, which outlives any activity that was passed in.
		this.context = context.getApplicationContext();
		if (pendingConsumer != null) {
			// Context is now set, so this call takes the storing branch.
			setOAuthConsumer(pendingConsumer[0], pendingConsumer[1], pendingConsumer[2]);
			pendingConsumer = null;
		}
	}

	@Override
	public void setLogging(boolean logging) {
		AppLog.setEnabled(logging);
	}

	/**
	 * Trips older than maxAge ms are dropped from the local list when the library starts, except
	 * the newest minCount trips.
	 */
	@Override
	public void setTripListMaxLength(int minCount, long maxAge) {
		// Read only in onServiceConnected, so a change after binding takes effect at the next
		// bind.
		tripListMinCount = minCount;
		tripListMaxAge = maxAge;
	}

	@Override
	public void addSensingModuleListener(SensingLibraryListener listener) {
		listeners.add(listener);
	}

	@Override
	public void addDataListener(DataListenerInterface listener) {
		dataListeners.add(listener);
		// Already bound: attach now; otherwise onServiceConnected attaches it.
		if (service != null) {
			service.addDataListener(listener);
		}
	}

	@Override
	public void start() {
		// Already bound: report started again without rebinding.
		if (service != null) {
			for (SensingLibraryListener l : listeners) {
				l.libraryStarted();
			}
			return;
		}
		Intent intent = new Intent(context, MeasurementService.class);
		try {
			// On newer Android, startService throws IllegalStateException while the app is in the
			// background, so a foreground-service start is used instead.
			context.startService(intent);
		} catch (IllegalStateException e) {
			context.startForegroundService(intent);
		}
		// libraryStarted does not come from this call; it arrives later through
		// onServiceConnected.
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public String getVersion() {
		return MeasurementService.getLibraryVersion();
	}

	/** When the bound service started; -1 until the library is bound to it. */
	@Override
	public long getStartedSince() {
		return service == null ? -1 : service.getServiceStartTime();
	}

	@Override
	public boolean hasOAuthCredentials() {
		return oauth().isCredentialsSet();
	}

	/** Blocking network call; 0 when the account exists and its access token is stored. */
	@Override
	public int createAccountForToken(String name, String productCode, String password, String email) {
		int result = CommsClient.createAccount(oauth(), name, productCode, password, email);
		// Upload is triggered only when bound; when unbound, nothing is scheduled here.
		if (result == 0 && service != null) {
			MeasurementService.triggerUpload(service);
		}
		return result;
	}

	@Override
	public boolean isMeasuring() {
		return service != null && MeasurementService.isMeasuring(service);
	}

	@Override
	public void startMeasuring() {
		// commit writes the flags synchronously, so they persist even when no service is bound.
		preferences().edit().putBoolean("sensing_stopped", false).putLong("sensing_resume_date", -1).commit();
		if (service != null) {
			service.updateMeasuringState(true, false);
		}
	}

	@Override
	public void stopMeasuring() {
		if (service != null) {
			MeasurementService.stopMeasuringFromApp(service);
		} else {
			// Unbound: the stop is recorded in preferences instead, and the manual flag is cleared
			// too.
			preferences().edit().putBoolean("sensing_stopped", true).putBoolean("sensing_manual", false).commit();
		}
	}

	/** Drops the access token and all local data. */
	@Override
	public void logout() {
		if (service != null) {
			// Bound: teardown is left to the service; unbound, credentials and the database are
			// cleared here.
			service.teardown();
		} else {
			oauth().clearCredentials();
			DatabaseManager.getInstance(context).clearAllData();
		}
	}
}
