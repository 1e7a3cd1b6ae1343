/*
 * Static helpers shared across the app's screens: Gson conversion of JSON, date and time parsing
 * and formatting, modality and address-type lookups, alert and info dialogs, analytics and crash
 * reporting, and the permission and sensing-state checks behind the sensing banner. Shared mutable
 * state lives in static fields (the last verify-email send time and a lazily created
 * FirebaseAnalytics instance) and in flags read and written through SharedPreferenceUtil. The
 * banner path runs getBannerStatus, then isSensingEnabledByAppState, then
 * hasMandatorySensingPermissions, which stores the permission result and may clear the closed
 * flag, so closeBanner and setSensingBasedOnPermissions also change stored state. Subscription
 * sign-in caches the subscription first and then starts the sensing login on the UI thread of an
 * Activity.
 */
package com.dorvivia.fynch.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.data.model.api.trip.Modality;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.ui.base.BaseActivity;
import com.dorvivia.fynch.ui.login.LoginActivity;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionPeriod;
import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.PatternItem;
import com.google.firebase.FirebaseException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.customer.sdk.CustomerIO;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Non-instantiable holder whose members are all static, so its fields act as process-wide shared
 * state.
 */
public final class CommonUtils {

    /**
     * Polyline pattern pieces used by the _modalities entries; the Dash and Gap lengths are in
     * pixels, as the Maps SDK defines them.
     */
    public static final PatternItem DOT = new Dot();
    public static final PatternItem DASH = new Dash(20);
    public static final PatternItem GAP = new Gap(5);
    public static final PatternItem BIGGAP = new Gap(20);

    /**
     * Numeric modality ids; getModalityByVC, canBeCarpool and canBeSharedModality use the same
     * numbers, but _modalities has display data for only some of them.
     */
    public static final int MODALITY_ID_FOOT = 1;
    public static final int MODALITY_ID_BIKE = 2;
    public static final int MODALITY_ID_CAR = 3;
    public static final int MODALITY_ID_PUBLIC_TRANSPORT = 4;
    public static final int MODALITY_ID_FERRY = 5;
    public static final int MODALITY_ID_TRAIN = 6;
    public static final int MODALITY_ID_AIRPLANE = 7;
    public static final int MODALITY_ID_BOAT = 8;
    public static final int MODALITY_ID_ELECTRIC_BIKE = 9;
    public static final int MODALITY_ID_ELECTRIC_CAR = 10;
    public static final int MODALITY_ID_MOPED = 11;
    public static final int MODALITY_ID_ELECTRIC_MOPED = 12;
    public static final int MODALITY_SHARED_BIKE = 13;
    public static final int MODALITY_ID_SHARED_ELECTRIC_BIKE = 14;
    public static final int MODALITY_ID_SHARED_CAR = 15;
    public static final int MODALITY_ID_SHARED_ELECTRIC_CAR = 16;
    public static final int MODALITY_ID_SHARED_MOPED = 17;
    public static final int MODALITY_ID_SHARED_ELECTRIC_MOPED = 18;
    public static final int MODALITY_ID_SHARED_ELECTRIC_SCOOTER = 19;
    public static final int MODALITY_ID_CARPOOL = 20;
    public static final int MODALITY_ID_MOTORBIKE = 21;
    public static final int MODALITY_ID_ELECTRIC_MOTORBIKE = 22;
    public static final int MODALITY_ID_HYBRID_CAR_REGULAR = 23;
    public static final int MODALITY_ID_HYBRID_CAR_PLUGIN = 24;

    public static final int OBJECTIVE_BUSINESS = 1;
    public static final int OBJECTIVE_COMMUTE = 2;
    public static final int OBJECTIVE_PERSONAL = 3;

    private static int defaultStatusBarColor;

    /**
     * Send time of the last verification email in seconds since the epoch; 0 means none recorded.
     * It lives only in memory, so the cooldown is gone after a process restart.
     */
    private static long verifyEmailSentEpoch = 0;
    /**
     * Cooldown length in seconds, shared by getRemainingVerifyEmailCooldownSeconds and
     * canSendVerifyEmail.
     */
    private static int VERIFY_EMAIL_COOLDOWN_SEC = 60;
    /**
     * Retention choices in display order, searched by localized name in getRetentionPeriodByName;
     * the double-brace initializer creates an anonymous ArrayList subclass filled once when the
     * class loads.
     */
    public static final List<RetentionPeriod> _RetentionPeriod = new ArrayList<RetentionPeriod>() {{
        add(new RetentionPeriod(R.string.indefinitely));
        add(new RetentionPeriod(R.string.six_months));
        add(new RetentionPeriod(R.string.one_year));
        add(new RetentionPeriod(R.string.three_years));
        add(new RetentionPeriod(R.string.five_years));
        add(new RetentionPeriod(R.string.ten_years));
    }};

    /**
     * Display data (name string, icon, polyline pattern and color) for the modalities that
     * getModalityById and getModalityByName can find; ids not listed here, such as the electric,
     * shared and hybrid ones, make those lookups return null. Train reuses the public-transport
     * color, and moped and motorbike reuse the car color.
     */
    public static final List<Modality> _modalities = new ArrayList<Modality>() {{
        add(new Modality(
                CommonUtils.MODALITY_ID_FOOT,
                R.string.foot,
                R.mipmap.modality_foot,
                Arrays.asList(GAP, DOT),
                R.color.polyline_foot,
                0));

        add(new Modality(
                CommonUtils.MODALITY_ID_BIKE,
                R.string.bicycle,
                R.mipmap.modality_bike,
                Arrays.asList(BIGGAP, DASH),
                R.color.polyline_bike,
                0));

        add(new Modality(
                CommonUtils.MODALITY_ID_CAR,
                R.string.car,
                R.mipmap.modality_car,
                Arrays.asList(DASH, DASH),
                R.color.polyline_car_other,
                0));

        add(new Modality(
                CommonUtils.MODALITY_ID_PUBLIC_TRANSPORT,
                R.string.public_transport,
                R.mipmap.modality_public_transport,
                Arrays.asList(DASH, DASH),
                R.color.polyline_public_transport,
                0));

        add(new Modality(
                CommonUtils.MODALITY_ID_TRAIN,
                R.string.train,
                R.mipmap.modality_train,
                Arrays.asList(DASH, DASH),
                R.color.polyline_public_transport,
                0));

        add(new Modality(
                CommonUtils.MODALITY_ID_MOPED,
                R.string.moped,
                R.mipmap.modality_moped,
                Arrays.asList(DASH, DASH),
                R.color.polyline_car_other,
                0));

        add(new Modality(
                CommonUtils.MODALITY_ID_MOTORBIKE,
                R.string.motorbike,
                R.mipmap.modality_motorbike,
                Arrays.asList(DASH, DASH),
                R.color.polyline_car_other,
                0));

    }};

    /**
     * Created on the first LogAnalytics call that has a non-null context, then reused for every
     * later event.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    private CommonUtils() {
        // This utility class is not publicly instantiable
    }


    /**
     * Parses the JSON text directly into the requested class; malformed text makes Gson throw
     * JsonSyntaxException.
     */
    public static <T> T getDataFromAssetObject(String assetString, Class<T> outputType) {
        Gson gson = new Gson();
        return gson.fromJson(assetString, outputType);
    }

    /**
     * Linear scan returning the index of the first element equal to value, or -1 if none matches;
     * every element is non-null by requirement because equals is called on it. Example:
     * {"a","b","b"} with "b" gives 1.
     */
    public static int getIndexOf(String[] array, String value) {
        int i = 0;

        for (String element : array) {
            if (element.equals(value)) {
                return i;
            } else {
                ++i;
            }
        }
        return -1;
    }

    /**
     * Needs a timestamp with an explicit offset, either Z or like +02:00, and returns epoch
     * seconds, so one instant written with different offsets gives the same number; input without
     * an offset throws DateTimeParseException.
     */
    public static long timeToUnixTimestamp(String _time) {

        OffsetDateTime dateTime = OffsetDateTime.parse(_time, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
        return dateTime.toEpochSecond();
    }

    /**
     * Converts epoch seconds to a 24-hour "HH:mm" string in the device's default zone, so one
     * timestamp can read differently on devices in different zones.
     */
    public static String unixTimestampToTime(long _unixTimestamp) {
        LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(_unixTimestamp), ZoneId.systemDefault());
        String formatted = dateTime.format(DateTimeFormatter.ofPattern("HH:mm"));
        return formatted;
    }

    /**
     * Builds year-month-day joined by '-' with month and day padded to two digits, e.g. month 3
     * and day 9 become "03" and "09"; the year is written as given, unpadded.
     */
    public static String getDateWithLeadingZeros(int _y, int _m, int _d) {
        String d = String.format("%02d", _d);
        String m = String.format("%02d", _m);
        String y = String.valueOf(_y);
        return y + '-' + m + '-' + d;
    }


    /**
     * Takes the day first but returns the same year-month-day order as getDateWithLeadingZeros;
     * only the parameter order differs.
     */
    public static String getDateWithLeadingZerosYearLast(int _d, int _m, int _y) {
        String d = String.format("%02d", _d);
        String m = String.format("%02d", _m);
        String y = String.valueOf(_y);
        return y + '-' + m + '-' + d;
    }

    /**
     * Formats hour and minute in the default zone; a null date yields "-" so callers can display
     * the result directly.
     */
    public static String formatDateToTime(Date _date) {
        if (_date == null) {
            return "-";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf.format(_date);
    }


    /**
     * Reads the asset into one buffer sized from available() and decodes it as UTF-8; an
     * IOException from opening the file reaches the caller.
     */
    public static String loadJSONFromAsset(Context context, String fileName) throws IOException {
        AssetManager manager = context.getAssets();
        InputStream is = manager.open(fileName);
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        String json = new String(buffer, "UTF-8");
        return json;
    }


    /**
     * Parses a local date-time with no zone, so the fields are taken in the device's default zone;
     * a parse failure prints the stack trace and returns null, which callers must handle.
     */
    public static Date getDateFromStringWithoutTZone(String _date) {
        Date result;
        SimpleDateFormat format;

        format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        try {
            result = format.parse(_date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * Only five input values are mapped, and each returns the modality id with the same number (9
     * gives MODALITY_ID_ELECTRIC_BIKE, 24 gives MODALITY_ID_HYBRID_CAR_PLUGIN); every other value
     * returns 0, which matches no modality id.
     */
    public static int getModalityByVC(int _vc) {

        switch (_vc) {
            case 9:
                return MODALITY_ID_ELECTRIC_BIKE;
            case 12:
                return MODALITY_ID_ELECTRIC_MOPED;
            case 22:
                return MODALITY_ID_ELECTRIC_MOTORBIKE;
            case 23:
                return MODALITY_ID_HYBRID_CAR_REGULAR;
            case 24:
                return MODALITY_ID_HYBRID_CAR_PLUGIN;
            default:
                return 0;
        }
    }

    /**
     * The weekday is read in the offset written in the string, not in the device zone, because no
     * zone conversion happens; a Saturday at 23:30 written with -05:00 stays Saturday. Strings
     * with neither Z nor a trailing ±HH:mm get Z appended, so they are treated as UTC.
     */
    public static boolean isWeekend(String dateTimeString) {
        if (!dateTimeString.contains("Z") && !dateTimeString.matches(".*[+-]\\d\\d:\\d\\d")) {
            dateTimeString += "Z"; // default to UTC
        }

        // The offset section is optional and parseDefaulting supplies offset 0 when it is absent,
        // so a ZonedDateTime can still be built.
        DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                .optionalStart()
                .appendOffset("+HH:mm", "Z")
                .optionalEnd()
                .parseDefaulting(ChronoField.OFFSET_SECONDS, 0)
                .toFormatter();

        ZonedDateTime dateTime = ZonedDateTime.parse(dateTimeString, formatter);
        DayOfWeek day = dateTime.getDayOfWeek();
        return (day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY);
    }

    /**
     * Serializes the object back to a string and parses it again into the target class, so the
     * result is a new object built by Gson.
     */
    public static <T> T getObject(JsonObject jsonObject, Class<T> outputType) {
        JsonElement jsonElement = jsonObject.getAsJsonObject();
        Gson gson = new Gson();
        return gson.fromJson(String.valueOf(jsonElement), outputType);
    }

    /**
     * TypeToken.getParameterized builds the List<T> type at runtime, because erasure leaves no
     * List<T>.class; the parsed list is copied into a new ArrayList so the declared return type
     * holds.
     */
    public static <T> ArrayList<T> jsonArrayToArrayList(JsonArray jsonArray, Class<T> outputType) {
        Gson gson = new Gson();
        Type listType = TypeToken.getParameterized(List.class, outputType).getType();
        List<T> list = gson.fromJson(jsonArray, listType);

        return new ArrayList<>(list);
    }

    /**
     * Same parse as jsonArrayToArrayList, but returns Gson's list as is, without a copy.
     */
    public static <T> List<T> jsonArrayToList(JsonArray jsonArray, Class<T> outputType) {
        Gson gson = new Gson();
        Type listType = TypeToken.getParameterized(List.class, outputType).getType();
        List<T> list = gson.fromJson(jsonArray, listType);

        return list;
    }

    /**
     * A null input returns an immutable empty list, so callers must not add to it; the anonymous
     * TypeToken subclass keeps the Vehicle element type that erasure would drop.
     */
    public static List<Vehicle> parseVehicleList(@Nullable String json) {
        if (json == null) {
            return Collections.emptyList();
        }

        Gson gson = new Gson();
        return gson.fromJson(
                json,
                new TypeToken<List<Vehicle>>() {}.getType()
        );
    }


    /**
     * A null context returns without showing anything; the single button only dismisses the
     * dialog.
     */
    public static void showAPINoResultPopUp(Context context) {
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        String title = context.getResources().getString(R.string.something_went_wrong);
        String message = context.getResources().getString(R.string.no_api_response);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Same one-button dialog as showAPINoResultPopUp, with caller-supplied title and message.
     */
    public static void showGenericPopupMessage(Context context, String _title, String _message) {
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(_title);
        builder.setMessage(_message);
        builder.setPositiveButton(context.getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * The whole string must match the platform's Patterns.EMAIL_ADDRESS regex; an
     * IllegalArgumentException from matching is logged and reported as invalid.
     */
    public static boolean isEmailValid(String email) {
        try {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Seconds left before another email may be sent, measured from the current clock. Example:
     * sent at T, now T+45 gives 60 - 45 = 15; at T+60 it gives 0, and later, or when nothing has
     * been recorded (epoch 0), it also returns 0.
     */
    public static int getRemainingVerifyEmailCooldownSeconds() {
        if (verifyEmailSentEpoch > 0 && ((Calendar.getInstance().getTimeInMillis() / 1000L) - verifyEmailSentEpoch) <= VERIFY_EMAIL_COOLDOWN_SEC) {
            return (int) (VERIFY_EMAIL_COOLDOWN_SEC - ((Calendar.getInstance().getTimeInMillis() / 1000L) - verifyEmailSentEpoch));
        }

        return 0;
    }

    /**
     * True only when strictly more than 60 seconds have passed since the stored time: sent at T,
     * it stays false through T+60 and becomes true from T+61. With nothing recorded the sum is 60,
     * so it is true for any current clock.
     */
    public static boolean canSendVerifyEmail() {
        return verifyEmailSentEpoch + VERIFY_EMAIL_COOLDOWN_SEC < Calendar.getInstance().getTimeInMillis() / 1000L;
    }

    /**
     * Callers pass epoch seconds, the unit both cooldown checks compare against.
     */
    public static void setVerifyEmailSent(long sentEpoch) {
        verifyEmailSentEpoch = sentEpoch;
    }

    /**
     * Rethrows e so that the catch clauses dispatch on its runtime type. The Auth user, credential
     * and collision types, and a FirebaseException whose message mentions
     * PASSWORD_DOES_NOT_MEET_REQUIREMENTS, give the invalid email-or-password text; everything
     * else gives the unknown-error text. The Auth catch must stay ahead of FirebaseException,
     * since those types are its subclasses.
     */
    public static String getLocalizedFirebaseAuthError(Context context, Exception e) {
        String result;

        try {
            throw e;
        } catch (FirebaseAuthInvalidUserException | FirebaseAuthInvalidCredentialsException | FirebaseAuthUserCollisionException ex) {
            CustomLog.e("FirebaseAuthErrorPopup", ex.getMessage());
            result = context.getResources().getString(R.string.auth_error_invalid_email_or_pass);
        } catch (FirebaseException ex) {
            String msg = ex.getMessage();
            if (msg != null && msg.contains("PASSWORD_DOES_NOT_MEET_REQUIREMENTS")) {
                CustomLog.e("FirebaseAuthErrorPopup", "Password does not meet requirements.");
                result = context.getResources().getString(R.string.auth_error_invalid_email_or_pass);
            } else {
                CustomLog.e("FirebaseAuthErrorPopup", "FirebaseException: " + msg);
                result = context.getResources().getString(R.string.auth_error_unknown);
            }
        } catch (Exception ex) {
            CustomLog.e("FirebaseAuthErrorPopup", "Unknown error: " + ex.getMessage());
            result = context.getResources().getString(R.string.auth_error_unknown);
        } finally {
            // Runs on every path, so each mapped error is also sent to Crashlytics with the
            // original message.
            CommonUtils.recordFirebaseError(e.getMessage());
        }

        return result;
    }

    /**
     * Linear search over _modalities; returns null for ids that have no entry there, such as 9.
     */
    public static Modality getModalityById(int id) {
        for (Modality modality :
                _modalities) {
            if (modality.id == id) {
                return modality;
            }
        }
        return null;
    }

    /**
     * Compares localized names, lower-cased, in the language of the given resources, so the match
     * depends on the current locale; value must be non-null, and null is returned when nothing
     * matches.
     */
    public static Modality getModalityByName(Resources resources, String value) {
        for (Modality modality :
                _modalities) {
            if (modality.getLocalizedName(resources).toLowerCase().equals(value.toLowerCase())) {
                return modality;
            }
        }
        return null;
    }

    /**
     * Reads the platform ANDROID_ID; any exception is only printed, and a null result is replaced
     * by a fixed marker, so the return value is never null.
     */
    @SuppressLint("all")
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (deviceId == null) {
            deviceId = "UNKNOWN_DEVICE_ID";
        }
        return deviceId;
    }

    /**
     * Wraps the message in an Exception so Crashlytics has a throwable to record; it is thrown and
     * caught locally, so nothing reaches the caller.
     */
    public static void recordFirebaseError(String message) {
        try {
            throw new Exception(message);
        } catch (Exception e) {
            // Log non-fatal error to firebase console
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.recordException(e);
        }
    }

    /**
     * An empty id is replaced by the stored user_id; if that is empty too, the event is still
     * logged, only with an error message. The context is checked after that step, and a null
     * context drops the event. Group id and license code come from preferences, and the same
     * bundle becomes the default parameters for later events and is attached to this event.
     */
    public static void LogAnalytics(Context context, String _eventName, String _endUserId) {
        if (_endUserId.isEmpty() || _endUserId.equals("")) {
            _endUserId = SharedPreferenceUtil.getString("user_id", "");
            if (_endUserId.isEmpty()) {
                CustomLog.e("Analytics", "User ID is empty " + _eventName);
            }
        }

        if (null == context) {
            CustomLog.e("Analytics", "Context is null for " + _eventName);
            return;
        }

        // Lazy creation of the shared instance; a null result drops this event and is retried on
        // the next call.
        if (null == mFirebaseAnalytics) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            if (null == mFirebaseAnalytics) {
                CustomLog.e("Analytics", "FirebaseAnalytics Instance is null for " + _eventName);
                return;
            }
        }


        int groupId = SharedPreferenceUtil.getInt("group_id", 0);
        String licenseCode = SharedPreferenceUtil.getString("license_code", "");

        Bundle bundle = new Bundle();
        bundle.putString("who", _endUserId);
        bundle.putInt("group_id", groupId);
        bundle.putString("license_code", licenseCode);
        mFirebaseAnalytics.setDefaultEventParameters(bundle);

        CustomLog.e("Analytics", "Logged " + _eventName + ": " + _endUserId + "/" + groupId + "/" + licenseCode);
        mFirebaseAnalytics.logEvent(_eventName, bundle);
    }

    /**
     * The positive button runs _action and the negative button only dismisses; a null context
     * shows nothing.
     */
    public static void showActionPopup(Context context, String _title, String _description, String positiveButtonName, String negativeButtonName, Action _action) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(_title);
        builder.setMessage(_description);
        builder.setPositiveButton(positiveButtonName, (dialog, which) -> _action.onButtonClicked());
        builder.setNegativeButton(negativeButtonName, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Like showActionPopup, but the negative button dismisses first and then runs _negativeAction.
     */
    public static void showActionPopupNegative(Context context, String _title, String _description, String positiveButtonName, String negativeButtonName, Action _action, Action _negativeAction) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(_title);
        builder.setMessage(_description);
        builder.setPositiveButton(positiveButtonName, (dialog, which) -> _action.onButtonClicked());
        builder.setNegativeButton(negativeButtonName, (dialog, which) -> {
            dialog.dismiss();
            _negativeAction.onButtonClicked();
        });
        builder.show();
    }

    /**
     * Constant true, so in hasMandatorySensingPermissions the motion check depends only on
     * hasMotionPermission.
     */
    public static Boolean canUseMotionPermission() {
        return true;
    }

    /**
     * True when the app is exempt from battery optimizations; needs API 23, as annotated.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean hasBatteryOptimizationDisabled(Context context) {
        String packageName = context.getPackageName();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(packageName);
    }

    /**
     * Constant true, so the background-location check in hasMandatorySensingPermissions always
     * applies.
     */
    public static Boolean canUseBackgroundPermission() {
        return true;
    }


    /**
     * Fixed literals, not read from package info; getVersionCode returns the number shown in
     * parentheses here.
     */
    public static String getAppVersion() {
        return "1.34.0 (297)";
    }

    public static int getVersionCode() {
        return 297;
    }

    /**
     * Opens the system app-details screen for the hard-coded package name; FLAG_ACTIVITY_NEW_TASK
     * allows starting it from a non-Activity context.
     */
    public static void openSettingScreen(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", "com.dorvivia.fynch", null);
        intent.setData(uri);
        context.startActivity(intent);
    }


    /**
     * Checks only the first entry of the AppConstants permission array, as the location and
     * background helpers below also do.
     */
    public static boolean hasMotionPermission(BaseActivity _activity) {
        return _activity.hasPermission(AppConstants.ACTIVITY_RECOGNITION_PERMISSION[0]);
    }

    /**
     * Reads the int flag "bannerStatus"; a missing value counts as 0, so only a stored 1 means
     * disabled.
     */
    private static boolean isBannerStatusDisabled() {
        return SharedPreferenceUtil.getInt("bannerStatus", 0) == 1;
    }

    /**
     * Reports whether notifications are enabled for the whole app according to
     * NotificationManagerCompat, not for a single channel.
     */
    public static boolean hasNotificationPermission(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    public static boolean hasLocationPermission(BaseActivity _activity) {
        return _activity.hasPermission(AppConstants.FINE_COARSE_PERMISSION[0]);
    }

    public static boolean hasBackgroundPermission(BaseActivity _activity) {
        return _activity.hasPermission(AppConstants.BACKGROUND_LOCATION_PERMISSION[0]);
    }

    /**
     * The else-if chain stops at the first missing item; the can* helpers all return true, so all
     * four checks apply. The result is stored on every call, so each caller, including
     * getBannerStatus and setSensingBasedOnPermissions, refreshes these flags. Example: stored
     * true and location now revoked gives false, clears SENSING_CLOSED and stores false.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean hasMandatorySensingPermissions(BaseActivity baseActivity) {
        Boolean hasMandatoryPermissions = true;

        //Check in turn for location, background location, motion permission and disabled battery optimization;
        //if any of them is missing, the permissions are not complete and the red banner is shown
        if (!CommonUtils.hasLocationPermission(baseActivity)) {
            hasMandatoryPermissions = false;
        } else if (CommonUtils.canUseBackgroundPermission() && !CommonUtils.hasBackgroundPermission(baseActivity)) {
            hasMandatoryPermissions = false;
        } else if (CommonUtils.canUseMotionPermission() && !CommonUtils.hasMotionPermission(baseActivity)) {
            hasMandatoryPermissions = false;
        } else if (CommonUtils.canUseBatteryOptimization() && !CommonUtils.hasBatteryOptimizationDisabled(baseActivity.getApplicationContext())) {
            hasMandatoryPermissions = false;
        }

        // Defaults to false, so the first call that finds complete permissions also clears
        // SENSING_CLOSED.
        boolean permissionStatus = SharedPreferenceUtil.getBoolean(AppConstants.PERMISSIONS_GIVEN, false);
        //If the permission state changed, reset the closed flag so the banner can come back
        if(hasMandatoryPermissions != permissionStatus){
            SharedPreferenceUtil.putValue(AppConstants.SENSING_CLOSED,false);
        }
        SharedPreferenceUtil.putValue(AppConstants.PERMISSIONS_GIVEN,hasMandatoryPermissions);
        return hasMandatoryPermissions;
    }


    /**
     * Constant true, so the battery-optimization check depends only on
     * hasBatteryOptimizationDisabled.
     */
    public static Boolean canUseBatteryOptimization() {
        return true;
    }

    /**
     * Uses the cached subscription, so it returns false, and the banner stays hidden, until
     * signIntoSensingFromSubscription has stored a subscription with the "sensing" feature.
     */
    private static boolean isSubscriptionSensingEnabled() {
        Subscription subscriptionData = SubscriptionsPrimaryDataCache.getSubscriptionData();

        return subscriptionData != null && subscriptionData.getFeatures() != null && subscriptionData.getFeatures().contains("sensing");
    }

    /**
     * && short-circuits, so when sensing is not measuring, the permission check does not run and
     * the stored permission flags are not refreshed.
     */
    private static boolean isSensingEnabledByAppState(BaseActivity activity) {
        return SensingSingleton.getInstance(activity).isSensingMeasure() && hasMandatorySensingPermissions(activity);
    }

    /**
     * Checks run in a fixed order, and any of them hides the banner: no sensing feature in the
     * subscription, then sensing active with complete permissions, then a dismissal stored in
     * SENSING_CLOSED. Only when all three fail is SENSING_DISABLED returned.
     */
    public static int getBannerStatus(BaseActivity activity) {
        if (!isSubscriptionSensingEnabled()) {
            return AppConstants.BannerStatus.NONE.getStatus();
        }

        if (isSensingEnabledByAppState(activity)) {
            return AppConstants.BannerStatus.NONE.getStatus();
        }

        boolean isBannerDisabled = SharedPreferenceUtil.getBoolean(AppConstants.SENSING_CLOSED, false);
        if(isBannerDisabled){
            return AppConstants.BannerStatus.NONE.getStatus();
        }

        return AppConstants.BannerStatus.SENSING_DISABLED.getStatus();
    }

    /**
     * Recomputes the status first, which may itself clear SENSING_CLOSED, and then stores the
     * dismissal under the key for that status, so the next getBannerStatus returns NONE until the
     * permission state changes again.
     */
    public static void closeBanner(BaseActivity activity){
        int currentBannerStatus = CommonUtils.getBannerStatus(activity);
        if(currentBannerStatus == AppConstants.BannerStatus.SENSING_DISABLED.getStatus()){
            SharedPreferenceUtil.putValue(AppConstants.SENSING_CLOSED,true);
        }else if(currentBannerStatus == AppConstants.BannerStatus.EMAIL_UNVERIFIED.getStatus()){
            SharedPreferenceUtil.putValue(AppConstants.EMAIL_CLOSED,true);
        }

    }

    /**
     * The cast and the sign-in share one try block, so a ClassCastException and anything thrown
     * during sign-in, such as the IllegalArgumentException from runOnUiThread for a non-Activity
     * context, are logged instead of propagated. A null object casts without error, and the
     * sign-in then returns early.
     */
    public static void signIntoSensingFromSubscriptionResponse(Object rawSubscriptionObject, Context context) {
        Subscription subscriptionObject;
        try {
            subscriptionObject = (Subscription) rawSubscriptionObject;
            CommonUtils.signIntoSensingFromSubscription(subscriptionObject, context);
        } catch (Exception e) {
            CustomLog.e("SubscriptionSensing", "Data is not an instance of Subscription");
            CustomLog.e("SubscriptionSensing", rawSubscriptionObject.getClass().getName());
            CustomLog.e("SubscriptionSensing", e.getMessage());
        }
    }

    /**
     * Fails fast when the fragment is detached; passing its activity meets the Activity
     * requirement of runOnUiThread.
     */
    public static void signIntoSensingFromSubscriptionResponse(Object rawSubscriptionObject, Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalStateException("Fragment is not attached to an activity");
        }
        CommonUtils.signIntoSensingFromSubscriptionResponse(rawSubscriptionObject, fragment.getActivity());
    }

    public static void signIntoSensingFromSubscription(@Nullable Subscription subscriptionObject, Context context) {
        // Caches the subscription; if it has the sensing feature, logs in to the sensing library.

        if (subscriptionObject == null) {
            CustomLog.e("SubscriptionSensing", "Subscription is null, skipping sensing login.");
            return;
        }

        // Cached before the feature check, so isSubscriptionSensingEnabled sees the latest
        // subscription even when it lacks sensing.
        SubscriptionsPrimaryDataCache.getInstance().setSubscriptionData(subscriptionObject);

        if (subscriptionObject.getFeatures() != null && !subscriptionObject.getFeatures().isEmpty()) {
            if (subscriptionObject.getFeatures().contains("sensing")) {
                CustomLog.e("SubscriptionSensing", "Lanbetec subscription found");
                // The login is posted to the UI thread, which requires an Activity context; the
                // singleton gets the application context, so it keeps no reference to the
                // activity.
                runOnUiThread(context, () -> SensingSingleton.getInstance(context.getApplicationContext()).executeRepeatLogin());
            } else {
                CustomLog.e("SubscriptionSensing", "Subscription does not contain Lanbetec");
            }
        } else if (subscriptionObject.getFeatures() == null || subscriptionObject.getLicense().getFeatures().isEmpty()) {
            CustomLog.e("SubscriptionSensing", "Subscription TripSources is null or empty");
        }
    }

    /**
     * Accepts only Activity contexts; Activity.runOnUiThread runs the action at once when already
     * on the UI thread, and otherwise posts it.
     */
    private static void runOnUiThread(Context context, Runnable action) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(action);
        } else {
            throw new IllegalArgumentException("Context must be an instance of Activity");
        }
    }

    /**
     * Resumes when sensing is requested and permissions are complete, and either the library is
     * not measuring or the stored SENSING_ENABLED is false. Otherwise it pauses only when the
     * library is measuring. It reads SENSING_ENABLED but does not write it, and the permission
     * check runs, and updates stored flags, even when sensing is not requested.
     */
    public static void setSensingBasedOnPermissions(BaseActivity baseActivity, boolean sensingEnabled) {
        boolean previouslySensingEnabled = SharedPreferenceUtil.getBoolean(AppConstants.SENSING_ENABLED, false);
        boolean hasMandatorySensingPermissions = CommonUtils.hasMandatorySensingPermissions(baseActivity);
        if (sensingEnabled && hasMandatorySensingPermissions) {
            if (!SensingSingleton.getInstance(baseActivity.getApplicationContext()).isSensingMeasure()) {
                SensingSingleton.getInstance(baseActivity.getApplicationContext()).resumeSensingLibrary();
            } else if (sensingEnabled && !previouslySensingEnabled) {
                SensingSingleton.getInstance(baseActivity.getApplicationContext()).resumeSensingLibrary();
            }
        } else if (SensingSingleton.getInstance(baseActivity.getApplicationContext()).isSensingMeasure()) {
            SensingSingleton.getInstance(baseActivity.getApplicationContext()).pauseSensingLibrary(true);
        }
    }

    /**
     * Only the first occurrence of clickableString becomes a link that opens url; the string must
     * occur in description, or start is -1 and setSpan throws.
     */
    public static void openCo2InfoDialog(Context context, String title, String description, String clickableString, String url) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_layout_co2_info, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);

        AlertDialog dialog = dialogBuilder.create();

        TextView tvInfoTitle = dialogView.findViewById(R.id.infoTitle);
        TextView tvInfoDescription = dialogView.findViewById(R.id.infoDescription);
        ImageView ivCancel = dialogView.findViewById(R.id.cancel);

        // Make the clickable part of the description open the URL
        SpannableString spannableString = new SpannableString(description);
        int start = description.indexOf(clickableString);
        int end = start + clickableString.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }
        };

        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set the SpannableString to the TextView
        tvInfoDescription.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvInfoDescription.setMovementMethod(LinkMovementMethod.getInstance());

        tvInfoTitle.setText(title);

        // The layout has no dialog buttons, so the cancel icon is the way to close it.
        ivCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Each of the three cards starts LoginActivity in "register" mode with request code 1, so
     * results come back to hostActivity.onActivityResult; the cards differ only in the label text
     * and the User_Type extra.
     */
    public static void openCreateAccountDialog(Activity hostActivity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(hostActivity);
        LayoutInflater inflater = LayoutInflater.from(hostActivity);
        View dialogView = inflater.inflate(R.layout.dialog_layout_create_account, null);

        dialogBuilder.setView(dialogView);

        AlertDialog dialog = dialogBuilder.create();

        RelativeLayout clBusinessAccount = dialogView.findViewById(R.id.layout_businessAccount);
        RelativeLayout clPersonalAccount = dialogView.findViewById(R.id.layout_personalAccount);
        RelativeLayout clProjectAccount = dialogView.findViewById(R.id.layout_projectAccount);

        clProjectAccount.setVisibility(View.VISIBLE);
        clProjectAccount.setOnClickListener(v -> {
            Intent intent = new Intent(hostActivity, LoginActivity.class);
            intent.putExtra("Email_Text", hostActivity.getResources().getString(R.string.register_personal));
            intent.putExtra("SignIn_SignUp", "register");
            intent.putExtra("User_Type", "business");
            hostActivity.startActivityForResult(intent, 1);
        });

        clBusinessAccount.setOnClickListener(v -> {
            Intent intent = new Intent(hostActivity, LoginActivity.class);
            intent.putExtra("Email_Text", hostActivity.getResources().getString(R.string.register_business));
            intent.putExtra("SignIn_SignUp", "register");
            intent.putExtra("User_Type", "business");
            hostActivity.startActivityForResult(intent, 1);
        });

        clPersonalAccount.setOnClickListener(v -> {
            Intent intent = new Intent(hostActivity, LoginActivity.class);
            intent.putExtra("Email_Text", hostActivity.getResources().getString(R.string.register_personal));
            intent.putExtra("User_Type", "personal");
            intent.putExtra("SignIn_SignUp", "register");
            hostActivity.startActivityForResult(intent, 1);
        });

        dialog.show();
    }

    /**
     * Identifies the Customer.io profile by identifier and sets its app_rating attribute.
     */
    public static void saveRatingToCustomerIO(String identifier, String rating) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("app_rating", rating); // Add the rating score

        CustomerIO.instance().identify(identifier, attributes);
    }

    /**
     * Formats in the default zone; Locale.US keeps Western digits whatever the device language is.
     */
    public static String dateFormatter(Date date) {
        SimpleDateFormat dmyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dmyFormat.setLenient(true);
        return dmyFormat.format(date);
    }

    /**
     * Same case-insensitive localized-name search as getModalityByName, over the retention
     * choices.
     */
    public static RetentionPeriod getRetentionPeriodByName(Resources resources, String value) {
        for (RetentionPeriod retentionPeriod :
                _RetentionPeriod) {
            if (retentionPeriod.getLocalizedName(resources).toLowerCase().equals(value.toLowerCase())) {
                return retentionPeriod;
            }
        }
        return null;
    }

    /**
     * Resources.getSystem() gives the device locale rather than the app's overridden one; a Dutch
     * device gets Dutch, any other gets English, and the choice is saved under PREF_SELECTEDLANG.
     * An empty locale list changes nothing.
     */
    public static void setAppLanguageFromDevice(Context context) {
        if (Resources.getSystem().getConfiguration().getLocales().size() > 0) {
            String appLanguage = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
            String lowercaseAppLanguage = appLanguage.toLowerCase();
            // Set the language based on the device language if it is Dutch, otherwise set English
            if (lowercaseAppLanguage.equals("nl")) {
                LocaleManager.setNewLocale(context, "nl");
                SharedPreferenceUtil.putValue(AppConstants.PREF_SELECTEDLANG, "nl");
            } else {
                LocaleManager.setNewLocale(context, "en");
                SharedPreferenceUtil.putValue(AppConstants.PREF_SELECTEDLANG, "en");
            }

        }
    }

    /**
     * Counter kept in preferences; a decrement never goes below 0, so 0 with false stays 0.
     */
    public static void updateCompletedDaysCache(boolean complete) {
        int currentCountCompletedDaysCount = SharedPreferenceUtil.getInt("completedDaysCount", 0);

        if (complete) {
            currentCountCompletedDaysCount++;
        } else if (currentCountCompletedDaysCount > 0) {
            currentCountCompletedDaysCount--;
        }

        SharedPreferenceUtil.putValue("completedDaysCount", currentCountCompletedDaysCount);
    }

    /**
     * True once the stored counter has reached 30.
     */
    public static boolean areThirtyCompletedDays() {
        return SharedPreferenceUtil.getInt("completedDaysCount", 0) >= 30;
    }

    /**
     * Stores the current epoch milliseconds as a string under last_ask_date.
     */
    public static void storeLastAskDateForAppReview() {
        SharedPreferenceUtil.putValue("last_ask_date", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Parses yyyy-MM-dd as local midnight and compares it with now minus the given months; with 6,
     * a date seven months back gives true and one five months back gives false. Lenient parsing
     * rolls out-of-range fields over instead of failing, and text that cannot be parsed gives
     * false.
     */
    public static boolean isOlderThanMonths(String dateString, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setLenient(true);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setLenient(true);
        calendar.add(Calendar.MONTH, -months);
        Date sixMonthsAgo = calendar.getTime();

        Date targetDate = null;
        try {
            targetDate = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (targetDate != null) {
            return targetDate.before(sixMonthsAgo);
        }
        return false;
    }

    /**
     * Rounds to one decimal of a kilogram: 1234 gives 12.34, rounded to 12, then "1.2"; 1250 gives
     * 12.5, rounded to 13, then "1.3". Non-numeric text throws NumberFormatException.
     */
    public static String fromGramToKg(String value) {
        float grams = Float.parseFloat(value);
        double kgs = (double) Math.round(grams / 100) / 10;
        return String.valueOf((float) kgs);
    }

    /**
     * Takes hour and minute in the default zone and joins them without padding, so 09:05 comes out
     * as "9:5".
     */
    public static String getTime(Long millis) {
        Calendar now = Calendar.getInstance();
        now.setLenient(true);
        now.setTimeInMillis(millis);
        int day = now.get(Calendar.DAY_OF_MONTH);
        int month = now.get(Calendar.MONTH);
        int year = now.get(Calendar.YEAR);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);

        String time = hour + ":" + minute;

        return time;
    }

    /**
     * Seconds are turned into milliseconds and formatted in UTC, not the device zone; 0 with
     * "HH:mm" gives "00:00" on every device. Text fields such as month names follow the default
     * locale.
     */
    public static String formatDateTime(long dateTimeInSeconds, String format) {
        Date date = new Date(dateTimeInSeconds * 1000); // Convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /**
     * Uses the default zone and locale, so the month abbreviation follows the device language.
     */
    public static String getDayMonthYear(long dateTimeInSeconds) {
        Date date = new Date(dateTimeInSeconds * 1000);
        SimpleDateFormat dmyFormat = new SimpleDateFormat("dd MMM yyyy");
        dmyFormat.setLenient(true);
        return dmyFormat.format(date);
    }

    public static int getTimezoneDifferenceInSeconds() {
        // Current date and time
        Date date = new Date();

        // Get the device time zone
        Calendar calendar = Calendar.getInstance();
        calendar.setLenient(true);

        // Looks the zone up again by the ID of the calendar's zone, which is the device default.
        TimeZone timeZone = TimeZone.getTimeZone(calendar.getTimeZone().getID());

        // Raw offset from UTC in milliseconds
        int offsetMillis = timeZone.getRawOffset();

        // Add the DST savings if the date falls in daylight saving time
        if (timeZone.inDaylightTime(date)) {
            offsetMillis += timeZone.getDSTSavings();
        }

        // Convert milliseconds to seconds
        return offsetMillis / 1000;
    }

    /**
     * Only distances above 1000 m switch to kilometres with two decimals, using the default
     * locale's decimal separator: 1000 gives "1000 m" and 1500 gives "1.50 km".
     */
    public static String calculateTripDistance(int meters) {
        if (meters > 1000) {
            return String.format("%.2f km", meters / 1000.0);
        }
        return meters + " m";
    }

    /**
     * Maps home to 1, station to 2 and office to 3, and any other name to 0; it is the inverse of
     * getAddressTypeName. A null name throws, because a switch on a String calls hashCode.
     */
    public static int getAddressTypeByName(String name) {
        switch (name) {
            case "home":
                return 1;
            case "office":
                return 3;
            case "station":
                return 2;
        }
        return 0;
    }

    /**
     * Unknown types, including 0, give an empty string.
     */
    public static String getAddressTypeName(int type) {
        switch (type) {
            case 1:
                return "home";
            case 3:
                return "office";
            case 2:
                return "station";
        }
        return "";
    }

    /**
     * True only for the six car-type ids; contains boxes the int, and the list is rebuilt on every
     * call.
     */
    public static boolean canBeCarpool(int modality) {
        List<Integer> carpoolCompatibleModalities = Arrays.asList(
                CommonUtils.MODALITY_ID_ELECTRIC_CAR,
                CommonUtils.MODALITY_ID_HYBRID_CAR_REGULAR,
                CommonUtils.MODALITY_ID_HYBRID_CAR_PLUGIN,
                CommonUtils.MODALITY_ID_SHARED_CAR,
                CommonUtils.MODALITY_ID_SHARED_ELECTRIC_CAR,
                CommonUtils.MODALITY_ID_CAR
        );

        return carpoolCompatibleModalities.contains(modality);
    }

    /**
     * Covers the owned vehicle ids and the shared ids; foot, public transport, ferry, train,
     * airplane, boat and carpool give false.
     */
    public static boolean canBeSharedModality(int modality) {
        List<Integer> sharedCompatibleModalities = Arrays.asList(
                CommonUtils.MODALITY_ID_MOPED,
                CommonUtils.MODALITY_ID_ELECTRIC_MOPED,
                CommonUtils.MODALITY_ID_ELECTRIC_CAR,
                CommonUtils.MODALITY_ID_ELECTRIC_BIKE,
                CommonUtils.MODALITY_ID_BIKE,
                CommonUtils.MODALITY_ID_HYBRID_CAR_REGULAR,
                CommonUtils.MODALITY_ID_HYBRID_CAR_PLUGIN,
                CommonUtils.MODALITY_ID_MOTORBIKE,
                CommonUtils.MODALITY_ID_ELECTRIC_MOTORBIKE,
                CommonUtils.MODALITY_ID_SHARED_CAR,
                CommonUtils.MODALITY_ID_SHARED_ELECTRIC_CAR,
                CommonUtils.MODALITY_ID_SHARED_MOPED,
                CommonUtils.MODALITY_ID_SHARED_ELECTRIC_MOPED,
                CommonUtils.MODALITY_ID_SHARED_ELECTRIC_BIKE,
                CommonUtils.MODALITY_ID_SHARED_ELECTRIC_SCOOTER,
                CommonUtils.MODALITY_SHARED_BIKE,
                CommonUtils.MODALITY_ID_CAR
        );

        return sharedCompatibleModalities.contains(modality);
    }

    /**
     * Uses the same layout as openCo2InfoDialog, with plain description text and no link.
     */
    public static void showInfoDialog(Context context, String title, String description) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_layout_co2_info, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);

        AlertDialog dialog = dialogBuilder.create();

        TextView tvInfoTitle = dialogView.findViewById(R.id.infoTitle);
        TextView tvInfoDescription = dialogView.findViewById(R.id.infoDescription);
        ImageView ivCancel = dialogView.findViewById(R.id.cancel);

        tvInfoTitle.setText(title);
        tvInfoDescription.setText(description);

        ivCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Both names must have 2 to 20 UTF-16 characters inclusive; "Al" and "Smith" pass and "A"
     * fails. Null names throw.
     */
    public static boolean validateName(String firstName, String lastName) {
        return firstName.length() >= 2 && firstName.length() <= 20 &&
                lastName.length() >= 2 && lastName.length() <= 20;
    }

    public static class StringUtils {
        /**
         * Upper-cases only the first character and leaves the rest unchanged; an empty string is
         * returned as is.
         */
        public static String capitalizeFirstLetter(String input) {
            if (input.isEmpty()) {
                return input;
            }
            return Character.toUpperCase(input.charAt(0)) + input.substring(1);
        }
    }

    /**
     * The content view is set after show() because showing runs the dialog's own creation, which
     * would replace an earlier content view. The dialog cannot be cancelled by back or outside
     * touches, so the caller must dismiss the returned instance.
     */
    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Goes edge-to-edge only when the caller asks and the allow_transparent_status_bar resource
     * permits; otherwise the window fits the system bars and both bars get color_status_bar.
     */
    public static void transparentStatusBar(Activity activity, boolean isSupportTransparentStatusBar, boolean statusIconDark) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();

        // Set to edge-to-edge first; the else branch switches it back to fitting the system
        // windows.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(window, window.getDecorView());


        if (isSupportTransparentStatusBar && activity.getResources().getBoolean(R.bool.allow_transparent_status_bar) == true) {
            // A light status-bar appearance means dark icons, for content drawn behind the
            // transparent bar.
            windowInsetsController.setAppearanceLightStatusBars(true);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, true);

            windowInsetsController.setAppearanceLightStatusBars(false);
            window.setStatusBarColor(activity.getResources().getColor(R.color.color_status_bar, activity.getTheme()));
            window.setNavigationBarColor(activity.getResources().getColor(R.color.color_status_bar, activity.getTheme()));
        }
    }
}
