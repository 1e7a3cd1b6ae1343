/*
 * Central holder of shared preference and event key names, request codes, length limits,
 * permission lists and small enums used across the app. Most members are compile-time constants,
 * but many String fields and the captured photo Uri and File are plain statics that can be
 * reassigned at runtime. The enums pair each value with the lowercase string or integer that other
 * code compares against. BindingUtils, for example, relies on ExpenseReportType.NONE to hide
 * expense settings.
 */
package com.dorvivia.fynch.utils;

import android.Manifest;
import android.net.Uri;

import java.io.File;

public final class AppConstants {

    public static final String PROVIDER_ID_GOOGLE = "google.com";
    public static final String PROVIDER_ID_MICROSOFT = "microsoft.com";
    public static final String PROVIDER_ID_PASSWORD = "password";
    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
    public static final String VERSION_CODE = "VERSION_CODE";
    public static final String CAMPAIGN_TRIAL_CODE = "trial";
    /**
     * Values stored under the ACCOUNT_TYPE key; the sign-in value contains a space, 'sign in', so
     * a match must use that exact text.
     */
    public static final String ACCOUNT_TYPE_REGISTER = "register";
    public static final String ACCOUNT_TYPE_SIGN_IN = "sign in";
    /**
     * Sign-in request codes 9001 and 9002 differ from every other request code in this class (4 to
     * 10 and 101), so a result handler can tell all of them apart.
     */
    public static final int CAMPAIGN_SIGN_IN = 9002;
    public static final int RC_SIGN_IN = 9001;
    /**
     * Each timeout evaluates 30 * 1000 = 30000 in int arithmetic and is then widened to long,
     * which cannot overflow at this size.
     */
    public static final long CONNECT_TIMEOUT = 30 * 1000;
    public static final long READ_TIMEOUT = 30 * 1000;
    public static final long WRITE_TIMEOUT = 30 * 1000;
    public static final Integer PLATFORM = 1;
    public static final String MODEL = "Android";
    public static final String VERSION_OS = "os_version";
    public static final String VERSION_APP = "app_version";
    public static final String TRANSACTION = "transactions";
    public static final String PROJECT = "project";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 is computed as int before widening to long; it stays below
     * Integer.MAX_VALUE (2,147,483,647), so no overflow occurs.
     */
    public static final long ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000;
    // date expressed in long miliseconds i.e. of dashboard last app review ask
    public static final String LAST_APP_REVIEW_ASK_DATE = "last_ask_date";
    public static final String USER_PRESSED_NOT_NOW = "not_now";
    public static final String APP_POSITIVE_OR_NEGATIVE_RATING = "app_rating";
    public static final String AFFILIATE_DATA = "affiliate_data";
    /**
     * Holds null, not a string, so comparisons against it need == or Objects.equals; calling
     * equals on this field itself would throw a NullPointerException.
     */
    public static final String NULL_INDEX = null;
    /**
     * The value 'app_lang' differs from PREF_SELECTEDLANG's 'selectedLang', so the two keys
     * address different stored entries.
     */
    public static final String app_lang = "app_lang";
    public static final String REGISTERED_CUSTOMERIO_DEVICE = "registered_customerio_device";
    // termsofuse
    public static final String AGREED_TERMS_OF_USE = "agreed_terms_of_use";
    public static final String PREF_NAME = "fynch_pref";
    public static final String LAST_PROVIDER_SIGN_IN = "LAST_PROVIDER_SIGN_IN";
    public static final String BADGE_LIMIT_TEXT = "99+";
    public static final String SIGN_IN_SIGN_UP_STATE = "SignIn_SignUp";
    public static final String TEXT_OF_EMAIL = "Email_Text";
    public static final int REQUEST_IMAGE_CAPTURE = 10;
    /**
     * These two are not final and start as null; they hold one value for the whole process, so
     * whichever code assigns them last decides what later readers see.
     */
    public static Uri photoURI;
    public static File fileImageCapture;
    public static final String TAKE_TRAIN = "TAKE_TRAIN";
    public static final String BANNER_STATUS = "bannerStatus";
    public static final String HOME_ADDRESS_ID = "homeAddressId";
    public static final String HOME_ADDRESS_TIMESTAMP = "home_address_timestamp";
    public static final String TAG_HOME_ADDRESS_ID = "HomeAddressID";
    public static final String STATION = "station";
    public static final String HOME = "home";
    public static final String COMPLETED_DAYS_COUNT = "completedDaysCount";
    public static final String GROUP_ID = "group_id";
    public static final String SENSING = "sensing";
    /**
     * LAST_ADDRESSES, PLACE_SELECTED and PLACE_DELETED are not final, so they are not compile-time
     * constants and cannot serve as switch case labels; the same holds for every non-final String
     * further down.
     */
    public static String LAST_ADDRESSES = "last_addresses";
    public static String PLACE_SELECTED = "place_selected";
    public static String PLACE_DELETED = "place_deleted";
    //User Type
    public static final String USER_TYPE = "User_Type";
    /**
     * The strings 'personal' and 'business' also appear as TRIP_PERSONAL and TRIP_BUSINESS, so a
     * stored string alone cannot tell a user type from a trip type.
     */
    public static final String USER_TYPE_PERSONAL = "personal";
    public static final String USER_TYPE_Business = "business";
    public static final int ADDRESS_TYPE_HOME = 1;
    public static final int ADDRESS_TYPE_STATION = 2;
    public static final int ADDRESS_TYPE_OFFICE = 3;


    public static final String USER_VEHICLES_TIMESTAMP = "user_vehicles_timestamp";
    public static final String USER_VEHICLES_LIST = "user_vehicles_list";
    public static final String TAG_USER_VEHICLES = "UserVehicles";
    /**
     * PROFILE_PICTURE_NAME is the bare base name; DEFAULT_PROFILE_NAME is the same name with
     * '.jpg' appended.
     */
    public static final String PROFILE_PICTURE_NAME = "profile";
    public static String DEFAULT_PROFILE_NAME = "profile.jpg";
    public static final String LICENSE_CODE = "license_code";
    /**
     * Each trip category comes as a string plus a numeric id: business 1, commute 2, personal 3.
     */
    public static final String TRIP_BUSINESS = "business";
    public static final int TRIP_BUSINESS_ID = 1;
    public static final String TRIP_COMMUTE = "commute";
    public static final int TRIP_COMMUTE_ID = 2;
    public static final String TRIP_PERSONAL = "personal";
    public static final int TRIP_PERSONAL_ID = 3;
    /**
     * Login view type codes are 1, 2, 3, 5 and 6, and 4 belongs to VIEW_TYPE_REGISTER, so all six
     * values stay distinct.
     */
    public static final int LOGIN_VIEW_TYPE_EMAIL = 1;
    public static final int LOGIN_VIEW_TYPE_PASSWORD = 2;
    public static final int LOGIN_VIEW_TYPE_REGISTER = 3;
    public static final int LOGIN_VIEW_TYPE_PASSWORD_SHOW_PASS = 5;
    public static final int LOGIN_VIEW_TYPE_REGISTER_SHOW_PASS = 6;
    public static final int VIEW_TYPE_REGISTER = 4;
    /**
     * Limits: names from 2 to 20 characters, passwords at least 8, campaign codes 6; whether a
     * bound is inclusive depends on the code that checks it.
     */
    public static final int NAME_MAX_CHAR = 20;
    public static final int NAME_MIN_CHAR = 2;
    public static final int PASS_MIN_CHAR = 8;
    public static final int CAMPAIGN_CODE_LENGTH = 6;

    public static final String EXPENSE_COUNT = "expenseCount";

    /**
     * Event and flag names from here on are reassignable statics whose values are lowercase
     * snake_case, apart from 'secondLaunchPermissions' and 'selectedLang'.
     */
    public static String SENSING_ENABLED       = "sensing_enabled";
    public static String SENSING_CLOSED       = "sensing_closed";
    public static String EMAIL_CLOSED       = "email_closed";
    public static String SENSING_ON_STATUS       = "sensing_on_status";
    public static String PERMISSIONS_GIVEN       = "permissions_given";
    public static String USER_OPENED_APP_TODAY       = "user_opened_app_today";
    public static String APP_FINISHED_LAUNCHING       = "app_finished_launching";
    public static String APP_ENTERED_BACKGROUND       = "app_entered_background";
    public static String APP_BECAME_ACTIVE       = "app_became_active";
    public static String APP_WILL_RESIGN_ACTIVE       = "app_will_resign_active";
    public static String APP_KILLED       = "app_killed";
    public static String APP_WILL_TERMINATE       = "app_will_terminate";
    public static String USER_ON_LOGIN_SCREEN       = "user_on_login_screen";
    /**
     * The value 'user_tapped_login' does not spell out the field name; likewise
     * USER_VISITED_DASHBOARD is 'user_dashboard_visit', so trace these by value rather than by
     * name.
     */
    public static String USER_TAPPED_ON_LOGIN       = "user_tapped_login";
    public static String USER_LOGGED_IN       = "user_logged_in";
    public static String USER_LEFT_LOGIN       = "user_left_login";
    public static String USER_PERMISSIONS_GRANTED       = "user_permissions_granted";
    public static String SECOND_LAUNCH_PERMISSIONS       = "secondLaunchPermissions";
    public static String USER_ON_PERMISSIONS_SCREEN       = "user_on_permissions_screen";
    public static String USER_ACCOUNT_CREATED       = "user_account_created";
    public static String USER_ACCOUNT_CREATION_FAILED       = "user_account_creation_failed";
    public static String USER_VISITED_DASHBOARD       = "user_dashboard_visit";
    public static String USER_LEFT_DASHBOARD       = "user_left_dashboard";
    public static String USER_VISITED_TRIPS       = "user_visited_trips";
    public static String USER_LEFT_TRIPS       = "user_left_trips";
    public static String USER_VISITED_TRIP_DETAILS       = "user_visited_trip_details";
    public static String USER_LEFT_TRIP_DETAILS       = "user_left_trip_details";
    public static String USER_UPDATED_TRIPS       = "user_updated_trips";
    public static String USER_SELECTED_DATE       = "user_selected_date";
    public static String USER_WANTS_TO_BUY       = "user_wants_to_buy";
    public static String USER_CONFIRMS_TO_BUY       = "user_confirms_to_buy";
    public static String REWARD_TRANSACTION_SUCCESSFUL       = "reward_transaction_successful";
    public static String REWARD_TRANSACTION_FAILED       = "reward_transaction_failed";
    public static String USER_VISITED_PROFILE       = "user_visited_profile";
    public static String USER_EXPORTED_TRIPS       = "user_exported_trips";
    public static String USER_EXPORT_TRIPS_FAILED       = "user_export_trips_failed";
    public static String USER_UPDATED_LANGUAGE       = "user_updated_language";
    public static String USER_LOGGED_OUT       = "user_logged_out";
    public static String USER_LEFT_PROFILE       = "user_left_profile";
    public static String USER_VISITED_PURCHASES       = "user_visited_purchases";
    public static String USER_LEFT_PURCHASES       = "user_left_purchases";
    public static String USER_VISITED_EDIT_PROFILE       = "user_visited_edit_profile";
    public static String USER_LEFT_EDIT_PROFILE       = "user_left_edit_profile";

    /**
     * The three sensing-state names share the 'lanbetec_sensing_' prefix, the same word as
     * TripSource.LANBETEC's value 'lanbetec'.
     */
    public static String LANBETEC_SENSING_PAUSED       = "lanbetec_sensing_paused";
    public static String LANBETEC_SENSING_RESUMED       = "lanbetec_sensing_resumed";
    public static String LANBETEC_SENSING_LOGOUT       = "lanbetec_sensing_logout";

    public static String USER_LOGGING_OUT       = "user_logging_out";
    public static String USER_LOGOUT_FAILED       = "user_logout_failed";

    public static String USER_DELETED_TRIP       = "user_deleted_trip";

    public static String PERMISSION_BATTERY_TITLE       = "permission_battery_title";
    public static String PERMISSION_BATTERY_DESC       = "permission_battery_desc";

    public static String WFH_FAILED       = "wfh_failed";

    /**
     * Must stay equal to the literal 'selectedLang' that BindingUtils.OfficeTitle reads, or the
     * office title stops following the chosen language.
     */
    public static String PREF_SELECTEDLANG = "selectedLang";
    public static String IN_APP_UPDATE_POPUP_SHOWN = "in_app_update";

    public static String SELECTED_YEAR = "selected_year";
    public static String SELECTED_MONTH = "selected_month";

    /**
     * Each source carries a lowercase string returned by getSource(); the field is set only in the
     * constructor and has no setter.
     */
    public enum TripSource{
        MANUAL("manual"),
        LANBETEC("lanbetec"),
        STARTSTOP("startstop"),
        WFO("wfo"),
        GEOFENCED("geofenced");

        private String source;

        TripSource(String trip_source){
            this.source = trip_source;
        }
        public String getSource(){
            return source;
        }
    }

    /**
     * NONE's 'none' is the value BindingUtils treats as no expense reporting, hiding the expense
     * layout; manual, bundle and api each pick a text there.
     */
    public enum ExpenseReportType{
        NONE("none"),
        MANUAL("manual"),
        BUNDLE("bundle"),
        API("api");

        private String expenseType;

        ExpenseReportType(String expenseType){
            this.expenseType = expenseType;
        }
        public String getType(){
            return expenseType;
        }
    }

    /**
     * Banner states map to integers through getStatus(): NONE 0, SENSING_DISABLED 1,
     * EMAIL_UNVERIFIED 2.
     */
    public enum BannerStatus{
        NONE(0),
        SENSING_DISABLED(1),
        EMAIL_UNVERIFIED(2);

        private final int status;

        BannerStatus(int status){
            this.status = status;
        }
        public int getStatus(){
            return status;
        }
    }

    private AppConstants() {
        // This class is not publicly instantiable
    }

    public static final int ALL_PERMISSIONS_REQUEST_CODE = 9;
    public static final int FINE_COARSE_LOCATION_REQUEST_CODE = 5;
    public static final int BACKGROUND_LOCATION_REQUEST_CODE = 6;
    public static final int CAMERA_GALLERY_REQUEST_CODE = 4;
    public static final int REQUEST_IMAGE_GALLARY = 7;
    public static final int ACTIVITY_RECOGNITION_REQUEST_CODE = 8;

    
    /**
     * The union of the three narrower arrays below, in order: fine and coarse location, background
     * location, activity recognition.
     */
    public static final String[] ALL_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACTIVITY_RECOGNITION};

    public static final String[] FINE_COARSE_PERMISSION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * A single-element array lets background location be requested on its own, which recent
     * Android versions require after foreground location is granted.
     */
    public static final String[] BACKGROUND_LOCATION_PERMISSION = {Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    public static final String[] ACTIVITY_RECOGNITION_PERMISSION = {Manifest.permission.ACTIVITY_RECOGNITION};

    public static final String EXTERNAL_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final int REQUEST_CHECK_SETTINGS = 101;
}
