/*
 * Runs the Android service that decides when trip sensing runs, drives the sensing engine, keeps
 * the foreground notification and schedules data uploads. onCreate reads preferences and
 * configuration, builds the comms client, sensor hub and sensing engine, registers receivers and
 * listeners, and then calls updateMeasuringState. That method compares stop flags, manual mode,
 * suspension, start and end dates and measurement periods with the clock, calls startMeasuring or
 * stopMeasuring, and sets alarms for the next start, resume or stop. Start commands, alarm
 * broadcasts and preference changes all route back into updateMeasuringState. A repeating upload
 * alarm drives UploadTask2 under wake locks, and the fields measuring, suspended, lastWakeTime and
 * the scheduled alarm times are shared by all of these paths.
 */
package nl.lanbetec.movesmarter.measurement;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteException;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import nl.lanbetec.ActivityListener;
import nl.lanbetec.ActivitySensor;
import nl.lanbetec.AccelerometerSensor;
import nl.lanbetec.AccelerometerSource;
import nl.lanbetec.AppLog;
import nl.lanbetec.ConfigLoader;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.DefaultSensingEngine;
import nl.lanbetec.DeviceUtils;
import nl.lanbetec.GpsPoint;
import nl.lanbetec.GyroscopeSource;
import nl.lanbetec.LightSensingEngine;
import nl.lanbetec.LocationFix;
import nl.lanbetec.LocationListener2;
import nl.lanbetec.LocationRecord;
import nl.lanbetec.MeasurementPeriods;
import nl.lanbetec.MotionSource;
import nl.lanbetec.OAuthHelper;
import nl.lanbetec.PowerCollector;
import nl.lanbetec.SensingEngine;
import nl.lanbetec.SensorHub;
import nl.lanbetec.TripListener;
import nl.lanbetec.UserDataListener;
import nl.lanbetec.UserProperty;
import nl.lanbetec.movesmarter.measurement.comms.CommsClient;
import nl.lanbetec.movesmarter.measurement.comms.HTTPResponseCodeException;
import nl.lanbetec.movesmarter.measurement.comms.NoOAuthException;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLSuspendType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;
import nl.lanbetec.movesmarter.sensinglibrary.BuildConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In-process clients reach the service through LocalBinder from onBind. Collaborators such as the
 * trip listener and the upload task use the static accessors at the end of the class to read and
 * change private state such as measuring, uploading and lastWakeTime.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class MeasurementService extends Service {

    /**
     * Extra key that handleStart2 looks for in a start intent. Of its values, only "stopMeasuring"
     * is acted on; any other value is logged and otherwise ignored.
     */
    public static final String ACTION_SENSING_COMMAND = "nl.lanbetec.command";

    /**
     * Assigned in onCreate to the private preferences file named after this class. Nearly every
     * state decision reads from it, so any method that uses it before onCreate has run throws a
     * NullPointerException.
     */
    private SharedPreferences preferences = null;

    /**
     * Each of these holds its own ShutdownReceiver instance, one per intent filter, so that
     * onDestroy can unregister both.
     */
    private BroadcastReceiver shutdownReceiver;
    private BroadcastReceiver powerOffReceiver;

    /**
     * Returned by onBind. Because it is an inner class, getService hands the bound client this
     * exact service instance rather than a proxy.
     */
    public class LocalBinder extends Binder {
        public MeasurementService getService() {
            return MeasurementService.this;
        }
    }


    private NotificationManager notificationManager = null;
    private LocationManager locationManager = null;
    private AlarmManager alarmManager = null;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Holds the notification most recently posted under id 42. The preference listener treats null
     * as "nothing shown" when it decides whether to start the foreground notification again.
     * stopMeasuring and the preference listener reset it after stopping foreground.
     */
    private Notification notification = null;

    /**
     * Content intent set on the notification by buildNotification. It is filled in
     * startForegroundNotification before buildNotification runs, so that tapping the notification
     * opens the main activity.
     */
    private PendingIntent activityIntent = null;
    /**
     * Alarm intent that starts or resumes measuring. It is replaced each time scheduleStartTrigger
     * runs, and updateMeasuringState cancels it once the measurement period has begun.
     */
    private PendingIntent startIntent = null;
    /**
     * Alarm broadcast that reaches stopReceiver at the end of the current period.
     */
    private PendingIntent stopIntent = null;
    /**
     * Null means no periodic upload alarm is set. startPeriodicUpload creates one only while this
     * is null, and cancelUploadAlarm and onDestroy reset it to null.
     */
    private PendingIntent uploadIntent = null;

    private SensorHub sensorProvider;
    private CommsClient commsClient;
    private DatabaseManager tripDatabase;
    private OAuthHelper authSettings;

    /**
     * Taken from the configuration key "intent_uri", with a trailing "/" added in onCreate. While
     * it is null, broadcastSensingEvent sends nothing.
     */
    private String uploadBaseUri = null;

    private SensingEngine sensingEngine;
    private PowerCollector powerMonitor;

    /**
     * True from the moment startMeasuring starts the engine until stopMeasuring runs. It decides
     * whether the upload receiver toggles uploading and asks CommsClient to upload.
     */
    private boolean measuring = false;
    private boolean uploading = false;

    /**
     * Shared by two throttles. The upload receiver acts at most once per 10 seconds and the
     * location listener schedules an upload at most once per 5 minutes. Both update this field, so
     * activity on one path can hold back the other.
     */
    private long lastWakeTime = 0;
    private long lastUploadTime = 0;

    /**
     * Set from setSuspended, or at creation when a resume date is stored. updateMeasuringState
     * clears it once a timed suspension has run out.
     */
    private boolean suspended = false;
    /**
     * Only Timed and TimedSignificant get the time-based resume handling in updateMeasuringState.
     * Other types stay suspended until setSuspended changes them.
     */
    private SLSuspendType suspendType = SLSuspendType.Timed;

    /**
     * Static and volatile, so there is a single lock per process and it is visible across threads
     * without locking. It is held while the preferences ask for a global wake lock without a local
     * one, and onDestroy releases it.
     */
    private static volatile PowerManager.WakeLock globalWakeLock;
    /**
     * Acquired by the upload receiver through acquireWakeLock. It is released by an UploadTask2
     * that was built with holdsWakeLock false, so a periodic upload keeps the CPU awake until its
     * background sync has finished.
     */
    private static volatile PowerManager.WakeLock cpuWakeLock;

    /**
     * Guarded by synchronized(this), so start and stop of the foreground notification each run
     * their body once per transition even when called from several threads.
     */
    private boolean foregroundStarted = false;

    /**
     * Data listeners registered by clients. Callbacks never iterate this list directly; they use
     * listenersSnapshot instead, so that adding or removing a listener during delivery cannot
     * disturb the loop.
     */
    private final List listeners = new ArrayList();
    /**
     * Lazily built copy of listeners. It is set to null on every add or remove, so the next read
     * copies the current list again.
     */
    private List listenersSnapshot = null;

    /**
     * Value of the last modality reported to the activity sensor, with -1 meaning none or unknown.
     * modalityTime holds the time of that report in milliseconds.
     */
    private int modalityValue = -1;
    private long modalityTime = -1;

    /**
     * Trigger times last passed to the alarm manager, with -1 meaning none yet.
     * updateMeasuringState compares against them so that repeated calls do not reschedule an
     * identical alarm.
     */
    private long scheduledStart = -1;
    private long scheduledEnd = -1;

    // Time at which the service was created.
    private long serviceStartTime;


    /**
     * Copy-on-write read. Callers get a list that later add or remove calls leave untouched,
     * because those calls drop the cached snapshot instead of changing it.
     */
    private synchronized List getListenersSnapshot() {
        if (listenersSnapshot == null)
            listenersSnapshot = new ArrayList(listeners);
        return listenersSnapshot;
    }

    /**
     * Forwards to the sensing engine. It does nothing before onCreate has created the engine; the
     * two methods below behave the same way.
     */
    public void addTripListener(TripListener l) {
        if (sensingEngine != null) sensingEngine.addTripListener(l);
    }

    public void addLocationListener(LocationListener2 l) {
        if (sensingEngine != null) sensingEngine.addLocationListener(l);
    }

    public void removeLocationListener(LocationListener2 l) {
        if (sensingEngine != null) sensingEngine.removeLocationListener(l);
    }

    /**
     * Sends a broadcast with ACTION_RUN whose data URI is the configured base plus the path
     * segment. For example, "notifyTripEnded" is appended after the base's trailing slash.
     * Delivery is limited to receivers that hold the permission built from this app's package
     * name.
     */
    public void broadcastSensingEvent(String pathSegment, Serializable data) {
        if (uploadBaseUri != null) {
            final Intent i = new Intent(Intent.ACTION_RUN);
            final Uri uri = Uri.parse(uploadBaseUri + pathSegment);
            i.setData(uri);
            if (data != null) {
                i.putExtra("nl.lanbetec.data", data);

            }
            sendBroadcast(i, "nl.lanbetec." + getPackageName() + ".SENSING_EVENTS");
        }
    }

    /**
     * Returns true when the map changed. A missing name gets a new property. For an existing one,
     * the value is always written, but the upload flag is set only when the old value was null or
     * differed. For example, "a" replaced by "a" returns false and leaves the flag untouched.
     */
    private boolean putUserProperty(Map userProps, String name, String value) {
        boolean isDirty = false;
        UserProperty userProp = (UserProperty) userProps.get(name);
        if (userProp == null) {
            userProp = new UserProperty(name, value, true);
            userProps.put(name, userProp);
            isDirty = true;
        } else {
            String oldValue = userProp.getValue();
            userProp.setValue(value);
            isDirty = oldValue == null || !oldValue.equals(value);
            if (isDirty) {
                userProp.setUploadPending(true);
            }
        }
        return isDirty;
    }


    /**
     * Recomputes the device, library and app version properties in place, and combines them with
     * |= so that a change in any one makes the result true. onCreate then writes the map back to
     * the database. The activity-tag step has a side effect on the accelerometer but never affects
     * the result.
     */
    public boolean updateUserProperties(Map userProps) {
        final Map properties = userProps;

        boolean isDirty = false;
        String newValue;

        // User device.
        newValue = "Android: OS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ") OS API Level: " + Build.VERSION.SDK_INT + " Device: " + Build.DEVICE + " Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")";
        isDirty |= putUserProperty(userProps, "user.client.device", newValue);

        // Library version.
        newValue = MeasurementService.getLibraryVersion();
        isDirty |= putUserProperty(userProps, "user.client.libver", newValue);

        // App version.
        // - package name
        // - version
        newValue = "NameNotFoundException";
        try {
            String packageName = getPackageName();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            newValue = packageName + ": " + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            // Fail gracefully.
        }
        isDirty |= putUserProperty(userProps, "user.client.appver", newValue);

        // Set last tag.
        if (properties.containsKey("user.activitytag")) {
            // Pushes the stored activity tag to the accelerometer. This needs sensorProvider to
            // exist already, which onCreate ensures by creating it before calling this method.
            UserProperty tagProperty = (UserProperty) properties.get("user.activitytag");
            String lastTag = tagProperty.getValue();

            ((AccelerometerSensor) sensorProvider.getAccelerometer()).setActivityTag(lastTag);
        }

        return isDirty;
    }

    /**
     * Reads the static GitHash field of BuildConfig by reflection, so the result is "1.0."
     * followed by that value. Any failure, such as the field being absent or not accessible,
     * returns "1.0.Unknown" instead of throwing.
     */
    public static String getLibraryVersion() {
        try {
            Field field = BuildConfig.class.getDeclaredField("GitHash");
            final Object versionHash = field.get(null);
            String libraryVersion = "1.0." + versionHash;
            return libraryVersion;
        } catch (Exception ex) {

        }

        return "1.0.Unknown";
    }


    /**
     * This method and the ones below only forward to commsClient. onDestroy sets commsClient to
     * null, so a call after destruction throws NullPointerException.
     */
    public final JSONArray postJsonArray(String baseUri, String token, JSONObject data) throws IOException, URISyntaxException, HTTPResponseCodeException, NoOAuthException, JSONException {
        return commsClient.postJsonArray(baseUri, token, data);
    }

    public final JSONArray postJsonArrayAlt(String baseUri, String token, JSONObject data) throws IOException, URISyntaxException, HTTPResponseCodeException, NoOAuthException, JSONException {
        return commsClient.postJsonArrayAlt(baseUri, token, data);
    }

    public final JSONArray fetchJsonArray(String baseUri, JSONObject data) throws IOException, HTTPResponseCodeException, NoOAuthException, JSONException {
        return commsClient.fetchJsonArray(baseUri, data);
    }

    public final Boolean postJsonBoolean(JSONObject data) throws IOException, HTTPResponseCodeException, NoOAuthException {
        return commsClient.postJsonBoolean(data);
    }

    public final Boolean fetchJsonBoolean(JSONObject data) throws IOException, HTTPResponseCodeException, NoOAuthException {
        return commsClient.fetchJsonBoolean(data);
    }

    public final Boolean postNamedJsonBoolean(String name, JSONObject data) throws IOException, URISyntaxException, HTTPResponseCodeException, NoOAuthException {
        return commsClient.postNamedJsonBoolean(name, data);
    }

    public final Boolean fetchBoolean() throws IOException, HTTPResponseCodeException, NoOAuthException {
        return commsClient.fetchBoolean();
    }

    public final JSONArray postJsonArrayNamed(String baseUri, String name, JSONObject data) throws IOException, URISyntaxException, HTTPResponseCodeException, NoOAuthException, JSONException {
        return commsClient.postJsonArrayNamed(baseUri, name, data);
    }


    /**
     * Builds the foreground notification from the app-supplied resource manager and puts the
     * service in the foreground under id 42. The flag check at the top makes repeated calls no-ops
     * until stopForegroundNotification or a failure clears it.
     */
    public final void startForegroundNotification() {
        AppLog.info("MeasurementService", "Start foreground");
        synchronized (this) {
            if (foregroundStarted) {
                return;
            } else {
                foregroundStarted = true;
            }
        }

        // Find the notification details.
        Notification notification = null;

        try {
            MeasurementServiceResourceInterface resourceManager;
            if (false) {
                throw new ClassNotFoundException();
            }
            // The resource manager is created through its no-argument constructor. Instantiation
            // and access failures are turned into RuntimeExceptions that stop the service, because
            // there would be no notification to show.
            Class<?> resourceClassDefinition = MeasurementServiceResourceManager.class;
            resourceManager = (MeasurementServiceResourceInterface) resourceClassDefinition.newInstance();

            // A V2 resource manager may build the whole notification itself. If it returns null,
            // the code falls back to the individual title, text, icon and colour getters.
            if (resourceManager instanceof MeasurementServiceResourceInterfaceV2) {
                MeasurementServiceResourceInterfaceV2 v2 = (MeasurementServiceResourceInterfaceV2) resourceManager;
                notification = v2.createNotification(this, notificationManager);
            }

            if (notification == null) {

                String activityName = resourceManager.getMainActivityClassName(this);

                // The main activity name is needed for the content intent. A null name, or one
                // that Class.forName cannot load, crashes the service with an explanatory message.
                if (activityName == null) {
                    throw new RuntimeException("Your nl.lanbetec.movesmarter.measurement.MeasurementServiceResourceManager.getMainActivityClassName may never return null. It just did. Crashing service.");
                }
                Class<?> activityClass = null;

                try {
                    activityClass = Class.forName(activityName);

                    Intent notificationIntent = new Intent().setClass(this, activityClass);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    notificationIntent.setAction(Intent.ACTION_MAIN);
                    notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and
                    // refreshes its extras. FLAG_IMMUTABLE keeps other apps from changing it.
                    activityIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                    notification = buildNotification(resourceManager.getNotificationIcon(this), resourceManager.getServiceTitle(this),
                            resourceManager.getServiceActiveText(this),
                            resourceManager.getServiceStartedMessage(this),
                            resourceManager.getNotificationBackgroundColor(this)
                    );
                } catch (ClassNotFoundException ex) {
                    throw new RuntimeException("Your nl.lanbetec.movesmarter.measurement.MeasurementServiceResourceManager.getMainActivityClassName returned a class name that could not be found. Crashing service.", ex);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("You need to create a valid class named " +
                    "nl.lanbetec.movesmarter.measurement.MeasurementServiceResourceManager that contains some required configuration information for your application", e);

        } catch (InstantiationException e) {
            throw new RuntimeException("You need to create a valid class named " +
                    "nl.lanbetec.movesmarter.measurement.MeasurementServiceResourceManager that contains some required configuration information for your application", e);

        } catch (IllegalAccessException e) {
            throw new RuntimeException("You need to create a valid class named " +
                    "nl.lanbetec.movesmarter.measurement.MeasurementServiceResourceManager that contains some required configuration information for your application", e);

        }

        // Start foreground.
        try {
            if (notification != null) {
                this.notification = notification;
                // The notification is posted first and then handed to startForeground under the
                // same id 42, so the foreground notification takes the place of the posted one.
                notificationManager.notify(42, notification);

                // From Android 14, startForeground must name a service type, and the location type
                // has to be declared for this service in the manifest. A mismatch makes the
                // platform throw, which ends up in the catch blocks below.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(42, notification);
                } else {
                    // Android 14 and up: declare the foreground service type explicitly
                    final int svcTypes = ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION;
                    startForeground(42, notification, svcTypes);
                }
            }
        } catch (IllegalStateException | SecurityException e) {
            // Clearing the flag on failure lets a later call, such as the next start command, try
            // going foreground again.
            synchronized (this) {
                foregroundStarted = false;
            }
            // The service keeps running without being in the foreground.
            AppLog.warn("MeasurementService", "Tried to start in foreground, but not allowed", e);
        } catch(Throwable ex) {
            synchronized (this) {
                foregroundStarted = false;
            }

            AppLog.warn("MeasurementService", "Error starting service in foreground", ex);
        }
    }

    /**
     * Runs only when a foreground start was recorded. stopForeground(true) also removes the
     * notification.
     */
    public final void stopForegroundNotification() {
        AppLog.info("MeasurementService", "Stop foreground");

        synchronized (this) {
            if (!foregroundStarted) {
                return;
            } else {
                foregroundStarted = false;
            }
        }

        stopForeground(true);
    }

    /**
     * Creates or refreshes the low-importance "Sensing" channel on every call, then fills the
     * shared builder. Because the builder is reused, anything not set on a later call is kept from
     * an earlier one; for example, a colour set once stays when a later call passes null.
     */
    private Notification buildNotification(int iconId, CharSequence tickerTxt, CharSequence title, CharSequence description, Integer backgroundColor) {

        CharSequence channelId = "Sensing";
        CharSequence channelDescription = "Sensing";

        int notificationImportance = NotificationManager.IMPORTANCE_MIN;

        boolean vibrate = false;
        boolean showLights = false;

        final String notificationChannelIdTransportType = (String) channelId;
        NotificationChannel notificationChannel = new NotificationChannel(notificationChannelIdTransportType, channelDescription, notificationImportance);
        notificationChannel.setDescription((String) channelDescription);
        notificationChannel.enableLights(showLights);
        notificationChannel.enableVibration(vibrate);
        notificationManager.createNotificationChannel(notificationChannel);

        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), (String) channelId);
        }

        notificationBuilder.setSmallIcon(iconId).setTicker(tickerTxt).setWhen(System.currentTimeMillis()).setContentTitle(title).setContentText(description).setContentIntent(activityIntent).setOnlyAlertOnce(true);

        // Show a colored icon (render the monochrome icon in the given color)
        if (backgroundColor != null) {
            notificationBuilder.setColor(backgroundColor.intValue());
        }

        notificationBuilder.setPriority(-2); // -2 is the lowest priority
        // FOREGROUND_SERVICE_IMMEDIATE asks the platform to show the notification at once, instead
        // of letting Android 12 and later delay it.
        if (Build.VERSION.SDK_INT >= 31)
            notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
        return notificationBuilder.build();
    }

    /**
     * Replaces the visible notification, because it posts under the same id 42 as the foreground
     * one. It does not change the foreground state.
     */
    public final void showNotification(int iconId, CharSequence tickerTxt, CharSequence title, CharSequence description, Integer backgroundColor) {
        Notification notification = this.buildNotification(iconId, tickerTxt, title, description, backgroundColor);
        this.notification = notification;
        notificationManager.notify(42, notification);
    }

    /**
     * The task is created and executed through the handler, so AsyncTask runs from the handler's
     * thread no matter which thread called this method. The task takes its own wake lock.
     */
    public void scheduleUpload() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                new UploadTask2(MeasurementService.this, true).execute();
            }
        });
    }

    /**
     * Handles every onStartCommand. It goes foreground first when sensing is allowed, re-evaluates
     * the measuring state, then handles a stop command or an activity recognition result. Finally
     * it drops the foreground again if it was only raised for this start. It always returns
     * START_STICKY.
     */
    private int handleStart2(Intent initintent) {

        boolean allowRun = false;
        final MeasurementService mService = this;

        String command = null;

        // These flags are stored as strings, so anything other than a case-insensitive "true"
        // counts as false.
        Boolean noNotification = Boolean.parseBoolean(preferences.getString("no_notification", "false"));

        Boolean permanentNotification = Boolean.parseBoolean(preferences.getString("permanent_notification", "true"));

        // See if we need to run as foreground.
        boolean runAsForeground = DeviceUtils.isSensingAllowed(this);

        boolean fromStopped = false;
        // fromStopped records that this call raised the foreground notification itself, so it can
        // be removed at the end if it should not stay.
        if (runAsForeground && !foregroundStarted) {
            fromStopped = true;
            startForegroundNotification();
        }

        // Update the measuring state.
        updateMeasuringState(true, initintent != null && "nl.lanbetec.movesmarter.measurement.RESUME_ACTION".equals(initintent.getAction()));

        // Keep the foreground notification if it should stay visible.
        if (!noNotification && (permanentNotification || measuring)) {
            // The notification stays when notifications are allowed and either permanent or needed
            // for active measuring. For example, with no_notification "false",
            // permanent_notification "false" and measuring false, fromStopped stays true and the
            // foreground is dropped below.
            fromStopped = false;
        }

        // See if this was started with a command or an activity recognition result.
        if (initintent != null) {

            if (initintent.hasExtra(ACTION_SENSING_COMMAND)) {

                // The extra is read as a string; any value other than "stopMeasuring" has no
                // effect here.
                command = initintent.getExtras().getString(ACTION_SENSING_COMMAND);
                if (command != null) {

                    AppLog.info("MeasurementService", "Received intent command " + command);

                    if (command.equals("stopMeasuring")) {
                        SharedPreferences settings = preferences;

                        boolean sensingStopped = settings.getBoolean("sensing_stopped", false);
                        // The stop is done only once. When sensing_stopped is already set, a
                        // repeated command changes nothing and logs no event.
                        if (!sensingStopped) {
                            AppLog.info("MeasurementService", "Stopping data collection by intent request");

                            SharedPreferences.Editor ed = settings.edit();
                            ed.putBoolean("sensing_stopped", true);
                            ed.putBoolean("sensing_manual", false);

                            if (!ed.commit()) {
                                AppLog.error("MeasurementService", "Failed to commit new sensing_stopped value");
                            }

                            // The preferences are committed right away, while the actual stop and
                            // the database event are posted to the handler and so run after
                            // onStartCommand returns.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mService.stopMeasuring();

                                    try {
                                        DatabaseManager dbManager = DatabaseManager.getExistingInstance();
                                        dbManager.insertSensingEvent(System.currentTimeMillis(), DeviceUtils.getDeviceId(), false, false, "Trip sensing", null, null);
                                    } catch (SQLiteException ex) {
                                        AppLog.error("MeasurementService", "Failed to store sensing event", ex);
                                    }
                                }
                            });
                        }
                    }
                }
            } else if (ActivityRecognitionResult.hasResult(initintent)) {

                ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(initintent);

                DetectedActivity mostProbableActivity = result.getMostProbableActivity();

                int confidence = mostProbableActivity.getConfidence();
                int activityType = mostProbableActivity.getType();
                AppLog.debug("MeasurementService", "Activity recognition: " + activityType + " with confidence " + confidence);
                ModalityType newModalityType = ModalityType.UNKNOWN;
                // Only results with confidence 55 or more are mapped. For example, ON_BICYCLE at
                // 70 becomes BIKE, while IN_VEHICLE at 40, or TILTING at any confidence, stays
                // UNKNOWN.
                if (confidence >= 55) {
                    if (activityType == DetectedActivity.IN_VEHICLE) {
                        newModalityType = ModalityType.CAR;
                    } else if (activityType == DetectedActivity.ON_BICYCLE) {
                        newModalityType = ModalityType.BIKE;
                    } else if (activityType == DetectedActivity.ON_FOOT || activityType == DetectedActivity.WALKING || activityType == DetectedActivity.RUNNING) {
                        newModalityType = ModalityType.FOOT;
                    }
                }
                long time = System.currentTimeMillis();
                if (newModalityType != ModalityType.UNKNOWN) {
                    if (newModalityType.getValue() != modalityValue || time - modalityTime > 5) {
                        modalityValue = newModalityType.getValue();
                        modalityTime = time;
                        notifyModality(newModalityType, confidence, time);
                    }
                } else {
                    // An unknown result is reported only once after a known modality. Resetting
                    // modalityValue to -1 keeps a run of unknown results from being reported again
                    // and again.
                    if (modalityValue != -1) {
                        modalityValue = -1;
                        notifyModality(ModalityType.UNKNOWN, 0, System.currentTimeMillis());
                    }
                }
            } else {
                AppLog.info("MeasurementService", "Received service intent, action = " + initintent.getAction());
                allowRun = true;
            }
        } else {
            allowRun = true;
        }

        // Stop potential foreground notification.
        if (fromStopped) {
            stopForegroundNotification();
        }

        if (allowRun) {
            AppLog.warn("MeasurementService", "Service already started; ignoring call to handleStart()");
        }
        // With START_STICKY the system recreates the service after it is killed and calls
        // onStartCommand with a null intent, which takes the branch for a missing intent above.
        return START_STICKY;
    }

    /**
     * Passes the modality to the activity sensor. Any Throwable, including a failed cast, is only
     * printed, so that activity handling cannot break start handling.
     */
    private void notifyModality(ModalityType mType, int confidence, long time) {
        AppLog.info("MeasurementService", "Activity detected: " + mType + ", conf = " + confidence);
        try {
            ActivitySensor sensor = (ActivitySensor) sensorProvider.getActivitySensor();
            sensor.reportActivity(mType, confidence, time);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts the engine only on the transition into measuring. When measuring is already on and
     * only the manual flag differs, it just switches the engine's mode; otherwise it logs and does
     * nothing.
     */
    public final void startMeasuring(boolean manual, boolean readPrefs) {
        if (!measuring) {
            AppLog.info("MeasurementService", "Starting data collection, manual = " + manual);

            // The global wake lock is taken only when the local wake-lock setting is off and the
            // global one is on, and only if none is held yet.
            if (!Boolean.parseBoolean(preferences.getString("client.android.localWakelock", "false"))) {
                if (Boolean.parseBoolean(preferences.getString("client.android.globalWakelock", "false"))) {
                    if (globalWakeLock == null) {
                        AppLog.info("MeasurementService", "Requesting GLOBAL wake lock");
                        globalWakeLock = DeviceUtils.createWakeLock(this, "Global wakelock");
                        globalWakeLock.acquire();
                    }
                }
            }

            // Manual mode is set before start so that the engine starts in the right mode.
            sensingEngine.setManualMode(manual);
            sensingEngine.start();

            boolean doLogPower = Boolean.parseBoolean(preferences.getString("client.android.measurepower", "true"));
            // A new PowerCollector is made on every start, so getPowerMonitor returns the
            // collector of the latest run. It is started only when power measuring is enabled,
            // which defaults to "true".
            powerMonitor = new PowerCollector(sensorProvider, tripDatabase);

            if (doLogPower)
                powerMonitor.start();

            // measuring is set before the nested updateMeasuringState call below, so a re-entrant
            // startMeasuring takes the already-started branch instead of starting the engine
            // twice.
            measuring = true;
            AppLog.info("MeasurementService", "Data collection started");

            boolean noNotification = Boolean.parseBoolean(preferences.getString("no_notification", "false"));
            boolean permNotification = Boolean.parseBoolean(preferences.getString("permanent_notification", "true"));
            // When the notification is allowed but not permanent, it is shown only while
            // measuring; stopMeasuring removes it under the same condition.
            if (!noNotification && !permNotification) {
                startForegroundNotification();
            }

            // Re-evaluates the state once more now that measuring has started, passing readPrefs
            // through. The resuming flag is false because this call is not triggered by a resume
            // alarm.
            updateMeasuringState(readPrefs, false);
        } else if (manual != sensingEngine.isManualMode()) {
            AppLog.warn("MeasurementService", "Data collection changed from " + sensingEngine.isManualMode() + " to " + manual);
            sensingEngine.setManualMode(manual);
        } else {
            AppLog.warn("MeasurementService", "Not starting data collection - already started");
        }
    }

    /**
     * On a real stop, this releases the sensors, possibly drops the notification and starts a
     * final upload that holds its own wake lock. measuring is set to false even when it was
     * already false.
     */
    public final void stopMeasuring() {
        if (measuring) {
            AppLog.info("MeasurementService", "Stopping data collection...");

            releaseSensors();

            boolean noNotification = Boolean.parseBoolean(preferences.getString("no_notification", "false"));
            boolean permNotification = Boolean.parseBoolean(preferences.getString("permanent_notification", "true"));
            if (!noNotification && !permNotification) {
                stopForegroundNotification();
                notification = null;
            }

            final UploadTask2 uploadTask = new UploadTask2(this, true);
            uploadTask.execute();
        }
        measuring = false;
    }

    /**
     * Clearing uploadIntent lets startPeriodicUpload create a new alarm later.
     */
    private void cancelUploadAlarm() {
        if (uploadIntent != null) {
            alarmManager.cancel(uploadIntent);
            uploadIntent = null;
        }
    }

    /**
     * Clears the upload alarm, stored credentials, all local data and the comms state. A database
     * failure is ignored so that the comms reset still runs.
     */
    public void teardown() {
        this.cancelUploadAlarm();
        this.authSettings.clearCredentials();
        try {
            tripDatabase.clearAllData();
        } catch (SQLiteException e) {
        }
        commsClient.resetState();
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT keeps one start pending intent whose action is
     * switched between resume and start. A resume action later reaches handleStart2, which passes
     * resuming=true. Because the alarm starts a foreground service, handleStart2 raises the
     * foreground notification first when sensing is allowed.
     */
    private void scheduleStartTrigger(long time, boolean fromSuspend) {
        if (startIntent != null) {
            alarmManager.cancel(startIntent);
            AppLog.debug("MeasurementService", "Cancelled previous start trigger");
        }

        Intent intent = DeviceUtils.withService(this, new Intent(this, MeasurementService.class));
        intent.setAction(fromSuspend ? "nl.lanbetec.movesmarter.measurement.RESUME_ACTION" : "nl.lanbetec.movesmarter.measurement.START_MEASUREMENT_ACTION");
        startIntent = PendingIntent.getForegroundService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        scheduleAlarm(AlarmManager.RTC_WAKEUP, time, startIntent);

        AppLog.debug("MeasurementService", "Scheduled a broadcast to start measuring at " + new Date(time));
    }

    /**
     * Tries an exact alarm that may fire while the device is idle. When the app may not set exact
     * alarms and a SecurityException is thrown, it falls back to the inexact variant. An
     * IllegalStateException, such as hitting the platform's alarm limit, is only logged.
     */
    private void scheduleAlarm(int type, long time, PendingIntent intent) {
        try {
            try {
                this.alarmManager.cancel(intent);
                this.alarmManager.setExactAndAllowWhileIdle(type, time, intent);
            } catch (SecurityException ex) {
                this.alarmManager.setAndAllowWhileIdle(type, time, intent);
            }
        } catch (IllegalStateException ex) {
            AppLog.error("MeasurementService", "Cannot schedule measurement alarm", ex);
        }
    }

    /**
     * The broadcast reaches stopReceiver, which re-evaluates the state instead of stopping
     * unconditionally.
     */
    private void scheduleStopTrigger(long time) {
        if (stopIntent != null) {
            alarmManager.cancel(stopIntent);
            AppLog.debug("MeasurementService", "Cancelled previous stop trigger");
        }

        Intent intent = new Intent();
        intent.setAction("nl.lanbetec.movesmarter.measurement.STOP_MEASUREMENT_ACTION");
        stopIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        scheduleAlarm(AlarmManager.RTC_WAKEUP, time, stopIntent);

        AppLog.debug("MeasurementService", "Scheduled a broadcast to stop measuring at " + new Date(time));
    }

    /**
     * Also used by onDestroy and the shutdown receiver. It stops the engine and the power
     * collector but leaves the measuring flag untouched.
     */
    private void releaseSensors() {
        if (sensingEngine != null) {
            sensingEngine.stopSensing();
        }

        if (powerMonitor != null) {
            powerMonitor.stop();
        }
    }

    /**
     * Does the same as the "stopMeasuring" intent command, but synchronously on the calling
     * thread. The persisted sensing_stopped flag keeps updateMeasuringState from restarting
     * measurement until something clears it.
     */
    private void stopMeasuringByApp() {
        SharedPreferences settings = preferences;

        boolean sensingStopped = settings.getBoolean("sensing_stopped", false);
        if (!sensingStopped) {
            AppLog.info("MeasurementService", "Stopping data collection by app request");

            SharedPreferences.Editor ed = settings.edit();
            ed.putBoolean("sensing_stopped", true);
            ed.putBoolean("sensing_manual", false);

            if (!ed.commit()) {
                AppLog.error("MeasurementService", "Failed to commit new sensing_stopped value");
            }

            stopMeasuring();

            try {
                DatabaseManager dbManager = DatabaseManager.getExistingInstance();
                dbManager.insertSensingEvent(System.currentTimeMillis(), DeviceUtils.getDeviceId(), false, false, "Trip sensing", null, null);
            } catch (SQLiteException ex) {
                AppLog.error("MeasurementService", "Failed to store sensing event", ex);
            }
        }
    }

    /**
     * Stores the new suspension and re-evaluates with readPrefs false, which keeps
     * updateMeasuringState from logging its own suspension event. On a real change this method
     * logs the event itself, and it notifies trip listeners when the service leaves suspension.
     */
    public void setSuspended(SLSuspendType sType, boolean suspended) {
        AppLog.info("MeasurementService", "Update suspended state, suspended = " + suspended + ", old state = " + this.suspended);
        boolean wasSuspended = this.suspended;

        this.suspendType = sType;
        this.suspended = suspended;

        updateMeasuringState(false, false);

        if (this.suspended != wasSuspended) {

            if (wasSuspended) {
                notifySensingResumed();
            }

            try {
                DatabaseManager dbManager = DatabaseManager.getExistingInstance();
                dbManager.insertSensingEvent(System.currentTimeMillis(), DeviceUtils.getDeviceId(), false, false, "Suspended", "suspended", this.suspended ? "true" : "false");
            } catch (SQLiteException ex) {
                AppLog.error("MeasurementService", "Failed to store sensing event", ex);
            }
        }
    }

    /**
     * Turns each non-empty location fix into a LocationRecord and passes it to every data
     * listener. It is registered with the engine only while at least one data listener exists.
     */
    private final LocationListener2 locationListener = new LocationListener2() {

        @Override
        public void onLocationChanged(long timestamp, LocationFix location) {
            if (location.isEmpty()) {
                return;
            }

            GpsPoint point = new GpsPoint(location.getLatitude(), location.getLongitude(), Double.valueOf(location.getAccuracy()), location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null, location.hasBearing() ? Double.valueOf(location.getBearing()) : null, location.hasSpeed() ? Double.valueOf(location.getSpeed().doubleValue()) : null, null, null, null);

            // The timestamp arrives in milliseconds and is stored in seconds; for example,
            // 12345678 becomes 12345.
            LocationRecord rec = new LocationRecord(-1L, null, timestamp / 1000, 0L, DataQuality.UNKNOWN, point);
            List listeners = getListenersOf(MeasurementService.this);
            for (Object listener : listeners) {
                DataListenerInterface l = (DataListenerInterface) listener;
                l.receivedLocation(rec);
            }
        }

        @Override
        public void onLocationIdle(long timestamp, LocationFix location) {

        }
    };

    public void saveSetting(String key, String value, String tokenSecret) {
        authSettings.saveConsumerCredentials(key, value, tokenSecret);
    }

    /**
     * Saves the preference and then makes sure the periodic upload alarm exists. This is a no-op
     * when the alarm is already set.
     */
    public void saveSettingAndRefresh(String name, String value) {
        authSettings.savePreference(name, value);
        startPeriodicUpload();
    }

    public static void acquireWakeLock(Context context) {
        acquireCpuWakeLock(context);
    }


    /**
     * Runs one background sync. With holdsWakeLock true it takes and later releases its own wake
     * lock. With false it releases the shared static CPU wake lock that the upload receiver
     * acquired.
     */
    public static class UploadTask2 extends AsyncTask<Void, String, Void> {
        private boolean holdsWakeLock;
        private MeasurementService service;
        private PowerManager.WakeLock wakeLock;

        public UploadTask2(MeasurementService service, boolean holdsWakeLock) {
            this.holdsWakeLock = holdsWakeLock;
            this.service = service;

            if (holdsWakeLock) {
                wakeLock = DeviceUtils.createWakeLock(service, "CPU wakelock");
                wakeLock.acquire();
            }
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // Everything is caught here, so onPostExecute always runs and the wake lock is always
            // released, even when logging or the sync fails.
            try {
                WifiManager wifiManager = (WifiManager) service.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                ConnectivityManager connManager = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);

                DeviceUtils.logConnectivity(connManager);

                AppLog.info("MeasurementService", "gps: " + DeviceUtils.describeGps(service.getContentResolver(), getLocationManager(service)) + " wifi: " + DeviceUtils.describeWifi(wifiManager) + " networkLocation: " + DeviceUtils.describeNetworkLocation(getLocationManager(service)) + " connectivity: " + DeviceUtils.describeConnectivity(connManager));
                AppLog.debug("MeasurementService", "UploadDownloadDataTask.doInBackground()");

                CommsClient.getInstance().syncData();
            }catch(Throwable t){
                AppLog.error("MeasurementService", "Error in upload thread", t);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {

            super.onPostExecute(result);

            // Each task releases exactly one lock: its own, or the shared CPU lock when built with
            // false. Dropping the service reference afterwards avoids keeping the service alive
            // through a finished task.
            if(this.holdsWakeLock)
                wakeLock.release();
            else
                releaseCpuWakeLockForTask();
            this.service = null;
            AppLog.debug("MeasurementService", "UploadDownloadDataTask.onPostExecute() done");
        }
    }

    /**
     * Synchronized, so two callers cannot both create the alarm. The first fire comes after a
     * quarter of the engine's upload interval, and later fires follow at the full interval.
     */
    private synchronized void startPeriodicUpload() {
        if (this.uploadIntent == null) {
            AppLog.info("MeasurementService", "Starting periodic data upload...");

            long now = System.currentTimeMillis();

            this.uploadIntent = PendingIntent.getBroadcast(this, 0, new Intent("nl.lanbetec.movesmarter.measurement.PERIODIC_UPLOAD_ACTION"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            this.alarmManager.cancel(this.uploadIntent);

            try {
                // For example, with an upload interval of 900000 ms, the first broadcast is due
                // after about 225000 ms, and then roughly every 900000 ms, because inexact
                // repeating alarms may be batched by the system.
                this.alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, now + sensingEngine.getUploadInterval() / 4, sensingEngine.getUploadInterval(), this.uploadIntent);
            } catch (IllegalStateException ex) {
                AppLog.error("MeasurementService", "Cannot schedule upload alarm", ex);
            }
        }
    }

    /**
     * Keeps at most one static CPU wake lock. A second call while it is held does nothing, so one
     * release is enough.
     */
    private static synchronized void acquireCpuWakeLock(Context context) {
        if (cpuWakeLock == null) {
            AppLog.info("MeasurementService", "Requesting wake lock");

            cpuWakeLock = DeviceUtils.createWakeLock(context, "CPU wakelock");
            cpuWakeLock.acquire();
        }
    }

    /**
     * Releases and forgets the lock. Further calls do nothing until it is acquired again.
     */
    private static synchronized void releaseCpuWakeLock() {
        if (cpuWakeLock != null) {
            AppLog.info("MeasurementService", "Releasing wakelock...");
            cpuWakeLock.release();
            cpuWakeLock = null;
        }
    }

    public static void releaseCpuWakeLockForTask() {
        releaseCpuWakeLock();
    }

    /**
     * Created when the service object is constructed, so it is bound to that thread's looper,
     * which is the main thread for services. Posted tasks therefore run there.
     */
    public final Handler handler = new Handler();

    /**
     * The stop alarm only triggers a re-evaluation. If the periods or end date have been moved
     * since the alarm was set, measuring continues and a new stop trigger is scheduled.
     */
    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("nl.lanbetec.movesmarter.measurement.STOP_MEASUREMENT_ACTION".equals(intent.getAction())) {
                AppLog.info("MeasurementService", "Received a broadcast to stop measuring...");

                updateMeasuringState(true, false);
            }
        }
    };

    public void flushComms() {
        CommsClient commsClient = CommsClient.getInstance();
        commsClient.flush();
    }

    /**
     * Handles the periodic upload alarm. It first checks whether a stored resume date has passed,
     * then does at most one round of work per 10 seconds. It toggles uploading while measuring and
     * starts a sync at most about every two minutes.
     */
    private final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long now = System.currentTimeMillis();

            // Re-evaluate the measuring state when the last resume lies more than two minutes back.
            {
                SharedPreferences settings = preferences;
                long lastResumeTime = settings.getLong("sensing_resume_date", -1);

                long RESUME_PERIOD = 2 * 60 * 1000;
                // For example, a resume date stored 150000 ms ago is beyond the 120000 ms window
                // and triggers a re-evaluation, while one set only 60000 ms ago does not.
                if (lastResumeTime > -1 && (now - lastResumeTime) > RESUME_PERIOD) {
                    updateMeasuringState(true, false);
                }
            }

            synchronized (MeasurementService.this) {


                // The 10-second gate also updates lastWakeTime, which the location listener's
                // 5-minute gate reads.
                if (now - lastWakeTime > 1000 * 10) {
                    lastWakeTime = now;


                    if ("nl.lanbetec.movesmarter.measurement.PERIODIC_UPLOAD_ACTION".equals(intent.getAction())) {
                        AppLog.debug("MeasurementService", "Received a broadcast to perform periodic upload...");


                        // While measuring, each accepted broadcast flips the engine between
                        // startUploading and stopUploading. The uploading flag tracks which of the
                        // two was last called.
                        if (measuring) {
                            if (uploading) {
                                sensingEngine.stopUploading();
                                uploading = false;
                            } else {
                                sensingEngine.startUploading();
                                uploading = true;
                            }
                        }

                        // The 2000 ms slack lets a sync start slightly early. For example, with
                        // 118000 ms since the last upload, 118000 + 2000 = 120000 passes the
                        // check, while 117000 does not.
                        if (now - lastUploadTime + 2000 >= 120000L) {
                            lastUploadTime = now;

                            // The shared CPU wake lock is taken here and released by the task
                            // below, which is built with holdsWakeLock false.
                            acquireWakeLock(context);

                            if (measuring) {
                                CommsClient commsClient = CommsClient.getInstance();
                                commsClient.upload();
                            }

                            final UploadTask2 uploadTask = new UploadTask2(MeasurementService.this, false);
                            uploadTask.execute();
                        }
                    }
                }
            }
        }
    };

    /**
     * Passes each detected activity's modality and confidence to all data listeners. It is started
     * on the activity sensor only while data listeners exist.
     */
    public final ActivityListener activityListener = new ActivityListener() {
        @Override
        public void onActivityChanged(long timestamp, Object obj) {
            ActivitySensor.DetectedActivity2 newActivity = (ActivitySensor.DetectedActivity2) obj;
            List listeners = getListenersOf(MeasurementService.this);
            for (Object listener : listeners) {
                DataListenerInterface l = (DataListenerInterface) listener;
                l.modalityDetected(newActivity.getModality(), newActivity.getConfidence());
            }
        }
    };

    /**
     * Tells every trip listener registered with the engine that sensing has resumed.
     */
    private void notifySensingResumed() {
        List listeners = sensingEngine.getTripListeners();
        for (Object item : listeners) {
            TripListener l = (TripListener) item;
            l.sensingResumed();
        }
    }

    /**
     * Central state decision, in order of precedence. Sensing stopped wins over everything. Next
     * comes manual mode when not suspended, then being inside the period window, and finally being
     * past its end. readPrefs controls whether transitions are logged as sensing events, and
     * resuming tells it that a resume alarm has just fired.
     */
    public final void updateMeasuringState(boolean readPrefs, boolean resuming) {

        SharedPreferences settings = preferences;

        // With no stored dates, the start defaults to -1 and the end to a very large value, so the
        // window is open on both sides.
        long startDate = settings.getLong("start_date", -1);
        long endDate = settings.getLong("end_date", 223372036854775807L);

        boolean sensingStopped = settings.getBoolean("sensing_stopped", false);
        boolean sensingManual = settings.getBoolean("sensing_manual", false);
        long now = System.currentTimeMillis();


        boolean wasSuspended = suspended;
        boolean wasMeasuring = measuring;

        AppLog.info("MeasurementService", "Starting, measuring = " + !sensingStopped + ", manual = " + sensingManual);

        // Periods from the app key take precedence; the client key is used only when the app key
        // is empty.
        String periodStr = preferences.getString("app.measurementperiods", "");
        if (periodStr.length() == 0) {
            periodStr = preferences.getString("client.android.measurementperiods", "");
        }
        MeasurementPeriods periods = new MeasurementPeriods(periodStr);
        // As it is used below, range[0] is the start and range[1] the end of the window around
        // now.
        long[] range = periods.getBounds(now, startDate, endDate);


        // See if suspended state is still valid.
        if (suspended) {
            switch (suspendType) {

                case TimedSignificant:
                case Timed: {
                    long resumeTime = settings.getLong("sensing_resume_date", -1);

                    // A timed suspension is kept only while the resume time is at least 30 seconds
                    // away. For example, a resume time 20000 ms ahead gives 20000 - 30000 < 0, so
                    // it ends now. A missing resume date (-1) always ends it.
                    suspended = resumeTime - 30000 >= now;

                    if (!suspended) {
                        SharedPreferences.Editor ed = settings.edit();
                        ed.putLong("sensing_resume_date", -1);

                        if (!ed.commit()) {
                            AppLog.error("MeasurementService", "Failed to commit new sensing resume time");
                        }

                        notifySensingResumed();
                    }

                    break;
                }
                default:
                    break;
            }
        }

        if (sensingStopped) {
            AppLog.warn("MeasurementService", "Data collection NOT started - sensing stopped");
        } else if (sensingManual && !suspended) {
            AppLog.info("MeasurementService", "Starting data collection in manual mode");
            startMeasuring(sensingManual, readPrefs);

            // No scheduled stop whatsoever.
        } else if (range[1] > now) {

            // See whether we should update the end date.
            if (scheduledEnd != range[1]) {
                // The stop alarm is rescheduled only when the window end has changed since the
                // last call.
                scheduleStopTrigger(range[1]);
                scheduledEnd = range[1];
            }

            // Not yet started.
            if (range[0] > now) {
                // Before the window starts, any running measurement is stopped and a start alarm
                // is set for the window start.
                if (measuring) {
                    AppLog.info("MeasurementService", "Stopping data collection because we're before the sensing start date");
                    stopMeasuring();
                }

                // Update trigger if needed.
                if (scheduledStart != range[0]) {
                    scheduleStartTrigger(range[0], false);
                    scheduledStart = range[0];
                }
            } else {
                // Started
                if (startIntent != null) {
                    // Inside the window the pending start alarm is cancelled. A resume alarm may
                    // be scheduled again below if the service is suspended.
                    alarmManager.cancel(startIntent);
                }

                if (suspended) {
                    switch (suspendType) {

                        // Schedule a resume trigger for the end of the suspension period.
                        case TimedSignificant:
                        case Timed: {
                            long resumeTime = settings.getLong("sensing_resume_date", -1);

                            // Push the resume trigger forward if it fired too soon.
                            if (resuming && scheduledStart >= resumeTime) {
                                // If the resume alarm fired while its stored time has not yet
                                // passed, the next resume is pushed to 30 seconds after the
                                // previous trigger. For example, scheduledStart 1000000 and a
                                // stored resume time 1000000 give a new trigger at 1030000.
                                AppLog.info("MeasurementService", "Rescheduling resume trigger because it fired too soon");
                                resumeTime = scheduledStart + 30000;
                            }

                            if (scheduledStart != resumeTime) {
                                scheduleStartTrigger(resumeTime, true);
                                scheduledStart = resumeTime;
                            }

                            break;
                        }
                        default:
                            break;
                    }
                }

                // Suspension wins over the open window. Otherwise measuring starts, or keeps
                // running with the manual flag applied.
                if (suspended) {
                    stopMeasuring();
                } else {
                    startMeasuring(sensingManual, readPrefs);
                }
            }
        } else {
            // Past the window end, measuring is stopped and the stop alarm is cancelled, because
            // it has nothing more to do.
            AppLog.info("MeasurementService", "Stopping data collection because we're past the sensing end date");
            stopMeasuring();

            if (stopIntent != null) {
                alarmManager.cancel(stopIntent);
            }
        }

        // A suspension change found here is logged only when readPrefs is true. setSuspended
        // passes false and logs the change itself.
        if (readPrefs && suspended != wasSuspended) {

            try {
                DatabaseManager dbManager = DatabaseManager.getExistingInstance();
                dbManager.insertSensingEvent(System.currentTimeMillis(), DeviceUtils.getDeviceId(), false, false, "Suspended", "suspended", suspended ? "true" : "false");
            } catch (SQLiteException ex) {
                AppLog.error("MeasurementService", "Failed to store sensing event", ex);
            }
        }

        // A change in measuring is logged only when suspension did not also change, so one
        // transition produces one event.
        if (measuring != wasMeasuring && readPrefs && suspended == wasSuspended) {

            try {

                boolean inPeriod;
                if (measuring) {
                    // The event carries "SensingPeriod" only when the change lines up with the
                    // stored window. When measuring starts, the window must lie within the start
                    // and end dates. When it stops, the window start must be after the start date
                    // and now before the end date.
                    inPeriod = range[0] >= startDate && range[1] < endDate;
                } else {
                    inPeriod = range[0] > startDate && now < endDate;
                }

                DatabaseManager dbManager = DatabaseManager.getExistingInstance();
                dbManager.insertSensingEvent(System.currentTimeMillis(), DeviceUtils.getDeviceId(), measuring, false, "Trip sensing", inPeriod ? "SensingPeriod" : null, inPeriod ? Boolean.toString(measuring) : null);
            } catch (SQLiteException ex) {
                AppLog.error("MeasurementService", "Failed to store sensing event", ex);
            }
        }
    }

    /**
     * Initializes extensions from two sources in turn: ServiceLoader providers on the classpath,
     * then class names listed in the asset android/extension.txt. Each extension gets the same
     * database, sensor hub, configuration map and preferences, and a failing extension is logged
     * without stopping the others.
     */
    private void loadExtensions(Map initData) {

        if (initData == null) {
            initData = new HashMap();
        }

        // JAR SPI loader, used in server extensions.
        ServiceLoader loader = ServiceLoader.load(ILibraryExtension.class);
        // A null configuration is replaced by an empty map before this point, so extensions never
        // receive null.
        Iterator iter = loader.iterator();
        while (iter.hasNext()) {
            ILibraryExtension ex = (ILibraryExtension) iter.next();
            try {
                AppLog.debug("MeasurementService", "Initializing extension " + ex.getClass().getName());
                ex.init(this, tripDatabase, sensorProvider, initData, preferences);
            } catch (Throwable ex2) {
                AppLog.error("MeasurementService", "Error initializing extension " + ex.getClass().getName(), ex2);
            }
        }

        // Android extension loader, used in app extension
        try {
            AssetManager assets = getAssets();
            // If the asset is missing, open throws and the outer catch skips the asset list
            // silently.
            BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("android/extension.txt")));
            String className;
            try {
                loop:
                for (; ; ) {
                    className = reader.readLine();

                    if (className == null)
                        break loop;

                    // Names are trimmed. A blank line becomes an empty name, which fails to load
                    // and is logged like any other bad entry.
                    className = className.trim();

                    try {
                        Class c = Class.forName(className);
                        ILibraryExtension ex = (ILibraryExtension) c.newInstance();

                        AppLog.debug("MeasurementService", "Initializing extension " + ex.getClass().getName());
                        ex.init(this, tripDatabase, sensorProvider, initData, preferences);
                    } catch (Throwable ex2) {
                        AppLog.error("MeasurementService", "Error initializing extension " + className, ex2);
                    }
                }
            } catch (Throwable t) {
                AppLog.error("MeasurementService", "Error reading extensions", t);
            }
        } catch (Exception ex) {
            // No extension list in the assets.
        }
    }

    /**
     * Loads the plugin class named by "sensinglibrary_plugin_classname" and calls init with this
     * service. Missing properties or name skip this, and the three reflection exceptions are only
     * printed. Other exceptions, including one thrown by init, propagate out of onCreate.
     */
    private void initSensingPlugin(Map properties) {
        if (properties == null)
            return;
        SensingLibraryPluginInterface newInstance;
        String classname = (String) properties.get("sensinglibrary_plugin_classname");
        if (classname == null)
            return;
        try {
            newInstance = (SensingLibraryPluginInterface) Class.forName(classname).newInstance();
            newInstance.init(this);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a binder through which local clients can reach this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same LocalBinder instance.
        return binder;
    }

    private final IBinder binder = new LocalBinder();

    /**
     * The order of setup matters. Preferences must exist before logging flags and notification
     * settings are read, and the database and auth helper must exist before the comms client. The
     * engine needs the sensor hub and comms client, and listeners and receivers are registered
     * before the first updateMeasuringState so that its results are delivered.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        AppLog.info("MeasurementService", "Service created...");

        try {
            // Only logs the Google Play services version. A missing package is printed and
            // creation continues.
            AppLog.info("MeasurementService", "Google play services version: " + getPackageManager().getPackageInfo("com.google.android.gms", 0 /* no flags */).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        IntentFilter shutdownFilter = new IntentFilter(Intent.ACTION_SHUTDOWN);
        this.shutdownReceiver = new ShutdownReceiver();
        // Both shutdown receivers are registered as not exported, so only system broadcasts and
        // this app reach them.
        ContextCompat.registerReceiver(this, shutdownReceiver, shutdownFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter powerOffFilter = new IntentFilter("android.intent.action.QUICKBOOT_POWEROFF");
        this.powerOffReceiver = new ShutdownReceiver();
        ContextCompat.registerReceiver(this, powerOffReceiver, powerOffFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        this.preferences = getSharedPreferences(MeasurementService.class.getName(), Context.MODE_PRIVATE);

        AppLog.setRemoteLogging(Boolean.parseBoolean(this.preferences.getString("client.android.remoteLogging", "false")));
        AppLog.setCachedLogging(Boolean.parseBoolean(this.preferences.getString("client.android.cachedLogging", "false")));
        AppLog.setFileLogging(Boolean.parseBoolean(this.preferences.getString("client.android.fileLogging", "false")));
        // The error-sending level is parsed as an integer; a stored value that is not a number
        // throws NumberFormatException here.
        AppLog.setSendErrors(Integer.parseInt(this.preferences.getString("client.android.senderrors", "1")));

        AppLog.info("MeasurementService", "Remote logging = '" + AppLog.getRemoteLoggingState() + "'");

        // See if we need to run as foreground.
        if (DeviceUtils.isSensingAllowed(this)) {
            // The service goes foreground early. Later in onCreate the notification is removed
            // again if the settings do not require it.
            startForegroundNotification();

        }

        Boolean noNotification = Boolean.parseBoolean(preferences.getString("no_notification", "false"));
        Boolean permanentNotification = Boolean.parseBoolean(preferences.getString("permanent_notification", "true"));

        AppLog.info("MeasurementService", "Service starting ...");

        serviceStartTime = System.currentTimeMillis();

        AppLog.info("MeasurementService", "Registering OnSharedPreferenceChangeListener() for " + preferences);
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);

        authSettings = OAuthHelper.getInstance(this, preferences);
        tripDatabase = DatabaseManager.getInstance(MeasurementService.this);



        // The configuration may pick the light engine with sensing_type "Light"; any other or
        // missing value leaves the default engine, created just below.
        Map initData = ConfigLoader.load(this);
        if (initData != null) {

            String type = (String) initData.get("sensing_type");
            if (type != null && type.equals("Light")) {
                sensingEngine = new LightSensingEngine();
            }

            uploadBaseUri = (String) initData.get("intent_uri");
            if (uploadBaseUri != null && !uploadBaseUri.endsWith("/"))
                uploadBaseUri += "/";
        }

        if (sensingEngine == null) {
            sensingEngine = new DefaultSensingEngine();
        }

        commsClient = CommsClient.create(this, tripDatabase, authSettings, preferences);

        sensorProvider = new SensorHub(this, locationManager);
        // The engine is initialized with the hub, database, preferences, three fresh motion
        // sources and the comms client.
        sensingEngine.initialize(this, null, null, sensorProvider, tripDatabase, preferences, new AccelerometerSource(), new MotionSource(), new GyroscopeSource(), commsClient);
        sensingEngine.setCommsClient(commsClient);

        // Turns engine trip events into data-listener calls and app broadcasts, and starts an
        // upload whenever a trip is added.
        sensingEngine.addTripListener(new TripListener() {

            private long lastTimestamp;
            private TripType lastTripType;

            @Override
            public void manualTripEndDetected(boolean longerActivity) {
                broadcastSensingEvent("notifyTripMayHaveEnded", longerActivity);
            }

            @Override
            public final void manualTripEnded() {
                stopMeasuringFromApp(MeasurementService.this);
                broadcastSensingEvent("notifyTripEnded", null);
            }

            @Override
            public void notify(SensingEngine.TripEvent t) {
                // Only a change of trip type is passed on. For example, ENROUTE at 1000 followed
                // by another type at 5000 calls tripStarted(1000) and then tripEnded(1000, 5000).
                if (lastTripType != t.getTripType()) {

                    List listeners = getListenersOf(MeasurementService.this);
                    for (Object listener : listeners) {
                        DataListenerInterface l = (DataListenerInterface) listener;
                        if (t.getTripType() == TripType.ENROUTE) {
                            l.tripStarted(t.getTimestamp());
                        } else {
                            l.tripEnded(lastTimestamp, t.getTimestamp());
                        }
                    }

                    if (t.getTripType() == TripType.ENROUTE) {
                        lastTimestamp = t.getTimestamp();
                    }

                    lastTripType = t.getTripType();
                }
            }

            @Override
            public void sensingResumed() {

            }

            @Override
            public void tripAdded() {
                // Posted to the handler so the upload task is created and executed on the main
                // thread; it holds its own wake lock.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new UploadTask2(MeasurementService.this, true).execute();
                    }
                });
            }
        });

        commsClient.addUserDataListener(new UserDataListener() {
            @Override
            public void awardsChanged() {
            }

            @Override
            public void deviceStateChanged(EnumSet states) {
                broadcastSensingEvent("notifyDeviceState", states);
            }

            @Override
            public void incentivesChanged() {
            }

            @Override
            public void mobilityProfilesChanged() {
            }

            @Override
            public void sensingConfigurationChanged() {
                // Marks uploading as active, so the next periodic broadcast while measuring takes
                // the stop branch of its toggle.
                setUploading(MeasurementService.this, true);
            }

            @Override
            public void tripsChanged() {
            }

            @Override
            public void userPropertiesChanged(Map properties) {
                // Opens the same preferences file by class name and restarts or stops the current
                // power collector to match the power-measuring setting, unless sensing has been
                // stopped or no collector exists yet.
                SharedPreferences settings = getSharedPreferences(MeasurementService.class.getName(), 0);
                boolean doLogPower = Boolean.parseBoolean(settings.getString("client.android.measurepower", "true"));
                if (!settings.getBoolean("sensing_stopped", false) && getPowerMonitor(MeasurementService.this) != null) {
                    if (doLogPower) {
                        getPowerMonitor(MeasurementService.this).start();
                    } else {
                        getPowerMonitor(MeasurementService.this).stop();
                    }
                }
            }
        });

        // Schedule an upload at most every five minutes while locations come in.
        sensingEngine.addLocationListener(new LocationListener2() {
            @Override
            public void onLocationChanged(long timestamp, LocationFix location) {
                // Shares lastWakeTime with the upload receiver. A fix more than 300000 ms after
                // the last wake schedules an upload and moves the wake time forward.
                synchronized (MeasurementService.this) {
                    long now = System.currentTimeMillis();
                    if (now - lastWakeTime > 300000L) {
                        lastWakeTime = now;
                        scheduleUpload();
                    }
                }
            }

            @Override
            public void onLocationIdle(long timestamp, LocationFix location) {
            }
        });

        // Both alarm receivers are registered before the first state update, so the alarms it
        // schedules can reach them.
        ContextCompat.registerReceiver(this, stopReceiver, new IntentFilter("nl.lanbetec.movesmarter.measurement.STOP_MEASUREMENT_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);

        ContextCompat.registerReceiver(this, uploadReceiver, new IntentFilter("nl.lanbetec.movesmarter.measurement.PERIODIC_UPLOAD_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        AppLog.info("MeasurementService", "GPS: " + DeviceUtils.describeGps(getContentResolver(), locationManager) + " Network location: " + DeviceUtils.describeNetworkLocation(locationManager) + " Wifi: " + DeviceUtils.describeWifi(wm) + " Data connection: " + DeviceUtils.describeConnectivity(cm));


        // Without credentials no upload alarm is set here. The preference listener sets it up once
        // credentials appear.
        if(authSettings.isCredentialsSet()){
            startPeriodicUpload();

        }else{
            AppLog.warn("MeasurementService", "Not starting data upload yet - not authorized");
        }

        boolean startSuspended = false;

        // Check whether to start suspended
        long suspendEnd = preferences.getLong("sensing_resume_date", -1);
        // A stored resume date in the future or the past marks the service as suspended.
        // updateMeasuringState then checks whether that suspension has already run out.
        if (suspendEnd > 0) {
            AppLog.info("MeasurementService", "Am starting suspended because suspendEndDate = " + suspendEnd);
            startSuspended = true;
        }

        if (startSuspended) {
            suspended = true;
        }

        // Start immediately.
        updateMeasuringState(true, false);

        // Potentially remove the permanent notification.
        if ( noNotification || (!permanentNotification && !measuring)) {
            // The early foreground notification is dropped when notifications are disabled, or
            // when they are not permanent and measuring did not start.
            stopForegroundNotification();
        }

        // See if we need to update the list of user properties.
        Map newProps = DatabaseManager.getExistingInstance().getUserProperties(false);
        // The user properties are rewritten and marked for upload only when the device, library or
        // app version text has changed.
        if (updateUserProperties(newProps)) {
            // If something changed then update the list and mark that upload is pending.
            try {
                DatabaseManager dbm = DatabaseManager.getExistingInstance();
                dbm.replaceUserProperties(newProps, true);
            } catch (SQLiteException ex) {
                AppLog.error("MeasurementService", "Could not store user properties", ex);
            }
        }

        // Init plugin.
        initSensingPlugin(initData);

        // Init extensions.
        loadExtensions(initData);
    }

    /**
     * Undoes onCreate: it unregisters the preference listener, cancels notifications, releases
     * sensors, closes comms, unregisters receivers, cancels the upload alarm, releases the global
     * wake lock and closes the database. The start and stop alarms are left in place.
     */
    @Override
    public void onDestroy() {
        AppLog.info("MeasurementService", "Stopping service...");

        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }

        // Removes all of this app's notifications.
        notificationManager.cancelAll();

        releaseSensors();

        if (commsClient != null) {
            commsClient.close();
            commsClient = null;
        }
        if (stopReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, which is caught and ignored here and below.
                unregisterReceiver(stopReceiver);
            } catch (IllegalArgumentException ex) {
                // The receiver was not registered; nothing to do.
            }
        }
        if (uploadReceiver != null) {
            try {
                unregisterReceiver(uploadReceiver);
            } catch (IllegalArgumentException ex) {
                // See above comment.
            }
        }

        if (uploadIntent != null) {
            alarmManager.cancel(uploadIntent);
            uploadIntent = null;
        }

        if (this.shutdownReceiver != null) {
            try {
                unregisterReceiver(this.shutdownReceiver);
            } catch (IllegalArgumentException ex) {
                // See above comment.
            }
        }

        if(this.powerOffReceiver != null) {
            try {
                unregisterReceiver(this.powerOffReceiver);
            } catch (IllegalArgumentException ex) {
                // See above comment.
            }
        }

        // Released here because the lock is static and would otherwise outlive the service.
        if (globalWakeLock != null) {
            AppLog.info("MeasurementService", "Releasing GLOBAL wakelock...");
            globalWakeLock.release();
            globalWakeLock = null;
        }

        AppLog.debug("MeasurementService", "Service stopped");

        if (tripDatabase != null) {
            tripDatabase.close();
            tripDatabase = null;
        }

        super.onDestroy();
    }

    /**
     * All start requests, including alarm-fired starts and restarts with a null intent, go through
     * handleStart2.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return handleStart2(intent);
    }

    /**
     * SharedPreferences keeps change listeners only weakly, so this one is held in a field and
     * stays registered until onDestroy.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

            AppLog.debug("MeasurementService", "onSharedPreferenceChanged: " + key);

            // Changes to dates or periods re-evaluate the measuring state. Wake-lock keys take or
            // release the global wake lock, and notification keys show or hide the foreground
            // notification.
            if ("start_date".equals(key) || "end_date".equals(key) || "client.android.measurementperiods".equals(key) || "app.measurementperiods".equals(key)) {
                updateMeasuringState(true, false);
            } else if ("client.android.globalWakelock".equals(key) || "client.android.localWakelock".equals(key)) {
                boolean localWakelock = Boolean.parseBoolean(preferences.getString("client.android.localWakelock", "false"));
                boolean globalWakelock = Boolean.parseBoolean(preferences.getString("client.android.globalWakelock", "false"));

                // This mirrors the rule in startMeasuring: the global lock is wanted only when the
                // local setting is off and the global one is on. Any other combination releases a
                // held lock.
                if (!localWakelock && globalWakelock) {
                    if (globalWakeLock == null) {
                        AppLog.info("MeasurementService", "Requesting GLOBAL wake lock");
                        globalWakeLock = DeviceUtils.createWakeLock(MeasurementService.this, "Global wakelock");
                        globalWakeLock.acquire();
                    }
                } else {
                    if (globalWakeLock != null) {
                        globalWakeLock.release();
                        globalWakeLock = null;
                    }
                }
            }

            else if("permanent_notification".equals(key) || "no_notification".equals(key)){
                boolean noNotification = Boolean.parseBoolean(preferences.getString("no_notification", "false"));
                boolean permanentNotification = Boolean.parseBoolean(preferences.getString("permanent_notification", "true"));

                // The notification is shown only when it is allowed, permanent, measuring is
                // active and none is recorded. It is removed when it is disabled, or not permanent
                // while not measuring.
                if (!noNotification && permanentNotification && measuring && notification == null){
                    startForegroundNotification();
                }else if( noNotification || (!permanentNotification && !measuring)){
                    if(notification != null){
                        stopForegroundNotification();
                        notification = null;
                    }
                }
            }


            // After every preference change, the periodic upload is started if credentials now
            // exist and no alarm is set yet.
            if (uploadIntent == null && authSettings != null && authSettings.isCredentialsSet())
                startPeriodicUpload();
        }
    };

    public final OAuthHelper getUserSettings() {
        return authSettings;
    }

    public final long getServiceStartTime() {
        return serviceStartTime;
    }

    public static PowerManager.WakeLock getGlobalWakeLock() {
        return globalWakeLock;
    }

    public static void setGlobalWakeLock(PowerManager.WakeLock wakeLock) {
        globalWakeLock = wakeLock;
    }

    public final boolean isSuspended() {
        return suspended;
    }

    public final SLSuspendType getSuspendType() {
        return suspendType;
    }

    /**
     * On the first listener, this hooks the location listener into the engine and starts the
     * activity sensor when available. The cached snapshot is dropped so callbacks see the new
     * listener.
     */
    public synchronized void addDataListener(DataListenerInterface listener) {
        if (this.listeners.isEmpty()) {
            this.addLocationListener(locationListener);
            if (sensorProvider.isActivityAvailable()) {
                sensorProvider.getActivitySensor().start(activityListener, false);
            }
        }
        this.listeners.add(listener);
        listenersSnapshot = null;
    }

    /**
     * When the last listener is removed, the location and activity feeds are detached again.
     * Removing a listener that was never added only invalidates the snapshot.
     */
    public synchronized void removeDataListener(DataListenerInterface listener) {
        this.listeners.remove(listener);
        listenersSnapshot = null;
        if (this.listeners.isEmpty()) {
            this.removeLocationListener(locationListener);
            if (sensorProvider.isActivityAvailable()) {
                sensorProvider.getActivitySensor().stop(activityListener);
            }
        }
    }

    /**
     * On ACTION_SHUTDOWN this releases the sensors without changing the measuring flag or the
     * preferences.
     */
    public class ShutdownReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
                AppLog.info("MeasurementService", "Received a shutdown intent ...");

                stopSensingOf(MeasurementService.this);
            }
        }
    }

    public static void stopSensingOf(MeasurementService service) {
        service.releaseSensors();
    }

    public static boolean isMeasuring(MeasurementService measurementService) {
        return measurementService.measuring;
    }

    public static boolean isUploading(MeasurementService measurementService) {
        return measurementService.uploading;
    }

    public static SensingEngine getSensingEngineOf(MeasurementService measurementService) {
        return measurementService.sensingEngine;
    }

    public SensingEngine getSensingEngine() {
        return sensingEngine;
    }

    public static List getListenersOf(MeasurementService service) {
        return service.getListenersSnapshot();
    }

    /**
     * Used by the comms listener to mark uploading as active. The next periodic broadcast while
     * measuring then calls stopUploading and resets the flag.
     */
    public static void setUploading(MeasurementService service, boolean uploading) {
        service.uploading = uploading;
    }

    public static long getLastWakeTime(MeasurementService service) {
        return service.lastWakeTime;
    }

    public static long getLastUploadTime(MeasurementService service) {
        return service.lastUploadTime;
    }

    public static void setLastWakeTime(MeasurementService service, long lastWakeTime) {
        service.lastWakeTime = lastWakeTime;
    }

    public static void setLastUploadTime(MeasurementService service, long lastUploadTime) {
        service.lastUploadTime = lastUploadTime;
    }

    public static PowerCollector getPowerMonitor(MeasurementService service) {
        return service.powerMonitor;
    }

    public static LocationManager getLocationManager(MeasurementService service) {
        return service.locationManager;
    }

    public static SharedPreferences getPreferences(MeasurementService service) {
        return service.preferences;
    }

    /**
     * Forgets the stored notification without cancelling it, so the preference listener will treat
     * it as not shown.
     */
    public static void clearNotificationRef(MeasurementService service) {
        service.notification = null;
    }

    public static Notification getNotification(MeasurementService service) {
        return service.notification;
    }

    public static OAuthHelper getSettings(MeasurementService service) {
        return service.authSettings;
    }

    public static PendingIntent getUploadIntent(MeasurementService service) {
        return service.uploadIntent;
    }

    /**
     * Static entry point for stopMeasuringByApp, used by the manual trip end listener in onCreate.
     */
    public static void stopMeasuringFromApp(MeasurementService service) {
        service.stopMeasuringByApp();
    }

    /**
     * Creates the periodic upload alarm if it does not exist yet; it does not start an upload
     * immediately.
     */
    public static void triggerUpload(MeasurementService service) {
        service.startPeriodicUpload();
    }
}
