/*
 * Wraps one shared instance of the sensing library. It configures and starts the library, signs
 * the current Firebase user into it, and passes on pause, resume and logout requests. Login runs
 * as a retry loop posted on a Handler: each pass waits until the library reports it has started,
 * then submits the account call to a single-thread executor and blocks for its status code.
 * executeRepeatLogin, trySensingLogin, loginAccount and stopRepeatingTask share the pass counter,
 * the handler and the executor, and stopRepeatingTask resets them so a new loop can begin.
 * configSensingLib must run before the other library calls, except redoSetOAuthConsumer, which
 * configures the library itself when it is missing.
 */
package com.dorvivia.fynch.ui.sensinglibrarytest;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import nl.lanbetec.movesmarter.measurement.SensingLibraryImpl;
import nl.lanbetec.movesmarter.measurement.SensingLibraryInterface;
import nl.lanbetec.movesmarter.measurement.SensingLibraryListener;
import nl.lanbetec.movesmarter.measurement.domain.SLAward;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentive;
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.SLPeriodStatistic;
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;
import nl.lanbetec.movesmarter.measurement.domain.SLRegularTrip;
import nl.lanbetec.movesmarter.measurement.domain.SLSpentAward;
import nl.lanbetec.movesmarter.measurement.domain.SLVRIPath;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLDeviceState;

public class SensingSingleton implements SensingLibraryListener {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile SensingSingleton mSensingLib;
    private Context mContext;
    private SensingLibraryInterface sensingLibrary;
    private Handler handler;

    private static final int MAX_EXECUTION_COUNT = 6;
    /**
     * Zero means no login loop is active. executeRepeatLogin sets it to 1, and each pass of the
     * loop adds one, so it also counts passes.
     */
    private int executionCount;

    /**
     * Delay before the next loop pass: 10 s normally, 30 s after the pass entered with count 5.
     */
    private static final int INITIAL_DELAY_MS = 10*1000, BACKOFF_DELAY_MS = 30*1000;
    private ExecutorService executorService;

    /**
     * Set by redoSetOAuthConsumer and cleared by libraryStarted, so a restart requested there
     * leads to a login once the library is up.
     */
    private boolean cameFromAppOpen;

    private String TAG = "Sensing_Lib";

    private SensingSingleton(Context context) {
        // A Handler built with no arguments binds to the constructing thread's Looper, so every
        // loop pass runs on that thread.
        handler = new Handler();
        executionCount = 0;
        this.mContext = context;
    }

    /**
     * The context is used only by the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static SensingSingleton getInstance(Context context) {
        if (mSensingLib == null) {
            synchronized (SensingSingleton.class) {
                if (mSensingLib == null) {
                    mSensingLib = new SensingSingleton(context);
                }
            }
        }
        return mSensingLib;
    }

    public void configSensingLib() {
        // Resets the counter so a login loop can start for the newly created library.
        executionCount = 0;
        sensingLibrary = new SensingLibraryImpl();
        sensingLibrary.setOAuthConsumer(
                "YOUR_CONSUMER_KEY",
                "YOUR_CONSUMER_SECRET",
                "https://www.movesmarter.nl/portal/oauthok");
        sensingLibrary.initContext(mContext);
        sensingLibrary.setLogging(true);
        // 80 days in milliseconds is 80*24*60*60*1000 = 6,912,000,000, which is more than the int
        // maximum of 2,147,483,647. The 80L keeps the arithmetic in long.
        sensingLibrary.setTripListMaxLength(0, 80L * 24 * 60 * 60 * 1000);
        // Registers this object before start so the libraryStarted callback reaches it.
        sensingLibrary.addSensingModuleListener(this);
        sensingLibrary.start();

        Log.e(TAG, "Sensing version: " + sensingLibrary.getVersion());
    }

    @Override
    public void libraryStarted() {
        // Logs in only for a start requested by redoSetOAuthConsumer. The flag is cleared first,
        // so a later start does not trigger another login.
        if (cameFromAppOpen) {
            cameFromAppOpen = false;
            executeRepeatLogin();
        }
    }

    public boolean hasOAuthCredentials() {
        return sensingLibrary.hasOAuthCredentials();
    }

    /**
     * Nulling the field lets trySensingLogin refuse to submit and lets executeRepeatLogin create a
     * fresh executor.
     */
    private void shutdownExecutorService() {
        try {
            if (executorService != null) {
                Log.e("executor_service", "executor shutdown");
                executorService.shutdown();
                executorService = null;
            }
        } catch (Exception e) {
            Log.e("executor_service2", e.getMessage());
        }
    }

    /**
     * Returns -1 when no user is signed in, when there is no executor, or when the submitted call
     * throws. Otherwise it returns loginAccount's status code. future.get blocks the handler's
     * thread until the account call finishes.
     */
    private Integer trySensingLogin() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        Integer result = -1;

        if (firebaseUser == null) {
            return result;
        }

        if (executorService == null) {
            Log.e("executor_service", "Service is null");
            return result;
        }

        try {
            Future<Integer> future = executorService.submit(() -> loginAccount(firebaseUser));
            result = future.get();
        } catch(Exception e) {
            Log.e(TAG, e.getMessage());
            CommonUtils.recordFirebaseError("Login Executor failure: " + e.getMessage());
        }

        return result;
    }

    /**
     * Logs in to the sensing library if a user is signed in, retrying with a delay
     * until the login succeeds or the maximum number of attempts is reached.
     */
    public void executeRepeatLogin() {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return;
        }

        // Allows only one loop at a time: while a loop runs, the count is non-zero and further
        // calls return at once. stopRepeatingTask sets it back to 0.
        if (executionCount != 0)
            return;

        executionCount ++;

        // Any executor left from an earlier loop is shut down before a new one is created.
        if (executorService != null) {
            shutdownExecutorService();
        }

        executorService = Executors.newSingleThreadExecutor();
        if (handler == null) {
            handler = new Handler();
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Passes entered with counts 1 to 6 do work, so there are at most six passes. The
                // pass that sees 7 gives up. A pass spent waiting for the library to start uses up
                // a count without trying to log in.
                if (executionCount <= MAX_EXECUTION_COUNT) {
                    int ms = INITIAL_DELAY_MS;
                    // Only the pass entered with count 5 waits 30 s before the next one. Passes
                    // 1–4 and 6 each wait 10 s.
                    if (executionCount == MAX_EXECUTION_COUNT - 1) {
                        ms = BACKOFF_DELAY_MS;
                    }
                    executionCount++;

                    // A negative value is treated as the library not having started yet, so this
                    // pass only reschedules.
                    if (sensingLibrary.getStartedSince() < 0) {
                        handler.postDelayed(this, ms);
                        return;
                    }
                    Integer returnValue = trySensingLogin();
                    //If the login was successful, we don't need to repeat it anymore.
                    if (returnValue != null && returnValue == 0) {
                        stopRepeatingTask();
                    } else {
                        handler.postDelayed(this, ms);
                    }
                } else {
                    // Gives up. The message collects each cause that still holds, with a fallback
                    // when neither applies.
                    stopRepeatingTask();

                    String message = "";
                    if (sensingLibrary.getStartedSince() < 0) {
                        message += "Tried " + MAX_EXECUTION_COUNT + " login attempts but Library still hasn't started. ";
                    }

                    if (!sensingLibrary.hasOAuthCredentials()) {
                        message += "Tried " + MAX_EXECUTION_COUNT + " login attempts but user still isn't logged in.";
                    }
                    if (message.isEmpty()) {
                        message += "Unknown reason why user couldn't be logged in.";
                    }

                    CommonUtils.recordFirebaseError(message);
                }
            }
        });
    }

    /**
     * Stops login task if cancelled or if login was successful.
     */
    public void stopRepeatingTask() {
        if (handler != null) {
            // Passing a null token removes every pending pass posted to this handler.
            handler.removeCallbacksAndMessages(null);
        }
        shutdownExecutorService();
        // Resetting the count lets executeRepeatLogin start a new loop.
        executionCount = 0;
    }

    /**
     * Returns failure or success of Login
     *
     * @param currentUser the signed-in Firebase user
     * @return 0 if successful or another code if failure.
     */
    private Integer loginAccount(FirebaseUser currentUser) {

        // Runs on the executor thread. The account name is the Firebase uid prefixed with "FYN_".
        int statusCode = sensingLibrary.createAccountForToken(
                "FYN_" + currentUser.getUid(),
                "BusinessConcern",
                "YOUR_SENSING_PASSWORD",
                currentUser.getEmail()
        );

        if (statusCode == 0) {
            // On success the executor is released here, so the shutdown that stopRepeatingTask
            // calls afterwards finds the field already null.
            shutdownExecutorService();
        } else {
            FirebaseCrashlytics.getInstance().log("Sensing login failed (code: " + statusCode + "), user_id: " + currentUser.getUid());
            CommonUtils.recordFirebaseError("Could not log into sensing library. Code: "+ statusCode);
        }

        return statusCode;
    }

    public Boolean isSensingMeasure(){
        return sensingLibrary.isMeasuring();
    }

    /**
     * Measuring always stops. The disabled setting is stored only when the argument is true, so a
     * temporary pause leaves the saved preference unchanged.
     */
    public void pauseSensingLibrary(Boolean shouldUserSensingLibraryPause){
        sensingLibrary.stopMeasuring();
        if (shouldUserSensingLibraryPause){
            SharedPreferenceUtil.putValue(AppConstants.SENSING_ENABLED, false);
        }
    }

    public void resumeSensingLibrary(){
        sensingLibrary.startMeasuring();
        // Resuming always records sensing as enabled.
        SharedPreferenceUtil.putValue(AppConstants.SENSING_ENABLED, true);
    }

    public void removeOauth() {
        sensingLibrary.logout();
    }

    /**
     * With no library yet, it runs the full configuration, whose start leads to libraryStarted.
     * The flag is not set on that path, so no login follows from it.
     */
    public void redoSetOAuthConsumer() {
        if (sensingLibrary == null) {
            configSensingLib();
            return;
        }

        String consumerKey = sensingLibrary.getOAuthConsumerKey();
        String consumerSecret = sensingLibrary.getOAuthConsumerSecret();
        // Set before branching. On the direct-login paths the flag stays set until the next
        // libraryStarted callback.
        cameFromAppOpen = true;

        if (consumerKey != null && consumerSecret != null) {
            // The consumer already matches the values configSensingLib sets. A login loop starts
            // only if the library holds no credentials; otherwise nothing happens.
            if (consumerKey.equals("YOUR_CONSUMER_KEY") && consumerSecret.equals("YOUR_CONSUMER_SECRET")) {
                if (!sensingLibrary.hasOAuthCredentials()) {
                    executeRepeatLogin();
                }
            } else {
                // A different consumer is replaced and the library restarted. Login then follows
                // from libraryStarted because the flag is set.
                sensingLibrary.setOAuthConsumer("YOUR_CONSUMER_KEY",
                        "YOUR_CONSUMER_SECRET",
                        "https://www.movesmarter.nl/portal/oauthok");

                sensingLibrary.start();
            }
        } else {
            // When either consumer value is missing, login starts right away.
            executeRepeatLogin();
        }
    }

    public int createAccountForToken(String name, String productCode, String password, String email) {

        return sensingLibrary.createAccountForToken(name, productCode, password, email);
    }

    public void logOut() {

        sensingLibrary.logout();
    }

    /**
     * This and the remaining listener callbacks are left empty, so libraryStarted is the only
     * library event this class reacts to.
     */
    @Override
    public void notifyAwardsChanged() {

    }

    @Override
    public void notifyIncentivesChanged() {

    }

    @Override
    public void notifyMobilityProfilesChanged() {

    }

    @Override
    public void locationChanged() {

    }

    @Override
    public void statusChanged(boolean isMeasuring, Boolean batteryOk, Long measuringSince, Double distanceToday, String deviceProviderName) {

    }

    @Override
    public void awardsLoaded(List<SLAward> list, List<SLAward> list1, boolean b) {

    }


    @Override
    public void spentAwardsLoaded(List<SLSpentAward> list, List<SLSpentAward> list1, boolean b) {

    }

    @Override
    public void awardsSpent(long l, boolean b, String s) {

    }

    @Override
    public void personalPlacesLoaded(List<SLPersonalPlace> list, boolean b) {

    }

    @Override
    public void incentivesLoaded(List<SLIncentive> list, boolean b) {

    }

    @Override
    public void mobilityProfileLoaded(SLMeasurement slMeasurement, boolean b) {

    }

    @Override
    public void notifyCustomEvent(String s, Map<String, String> map) {

    }

    @Override
    public void notifyDeviceState(EnumSet<SLDeviceState> enumSet) {

    }

    @Override
    public void notifySensingResumed() {

    }

    @Override
    public void notifyTripListChanged() {

    }

    @Override
    public void notifyTripMayHaveEnded() {

    }

    @Override
    public void notifyUserPropertiesChanged() {

    }

    @Override
    public void periodStatisticsLoaded(long l, SLPeriodStatistic[] slPeriodStatistics) {

    }

    @Override
    public void currentTripLocationsLoaded(List<SLMeasurement> list, boolean b) {

    }

    @Override
    public void regularTripsLoaded(List<SLRegularTrip> list, boolean b) {

    }

    @Override
    public void regularTripLoaded(long l, SLRegularTrip slRegularTrip, boolean b) {

    }

    @Override
    public void tripsLoaded(List<SLMeasurement> list, boolean b) {

    }

    @Override
    public void tripMeasurementLoaded(String s, SLMeasurement slMeasurement, boolean b) {

    }

    @Override
    public void userPropertiesLoaded(Map<String, String> map) {

    }

    @Override
    public void vriPathsLoaded(List<SLVRIPath> list, boolean b) {

    }
}
