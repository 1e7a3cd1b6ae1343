/*
 * Runs the main signed-in screen and the fragments shown inside its root container. On create it
 * sets up window insets, starts a Branch session, loads the primary subscription from
 * SubscriptionsPrimaryDataCache or the server, and uses its feature list to turn on sensing and
 * show or hide the transactions tab. It then routes by the stored app flow status to sign-in,
 * account setup or the dashboard. Bottom navigation taps and Firebase Dynamic Link paths swap
 * fragments into the root container with replace-and-back-stack transactions, each named after its
 * fragment, and onBackPressed reads those names back to keep the selected tab in step. Permission
 * results end either in a settings dialog or in a true value posted to the view model's
 * isPermissionGranted.
 */
package com.dorvivia.fynch.ui.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.compat.view.WindowInsetsHelper;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.data.model.api.Address;
import com.dorvivia.fynch.data.model.api.DTO.APIResponse;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.databinding.ActivityMainBinding;
import com.dorvivia.fynch.databinding.FragmentTripBinding;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupActivity;
import com.dorvivia.fynch.ui.createAccount.SignInOrSignUpActivity;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragment;
import com.dorvivia.fynch.ui.login.LoginActivity;
import com.dorvivia.fynch.ui.myprofile.MyProfileFragment;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity;
import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton;
import com.dorvivia.fynch.ui.transactions.TransactionFragment;
import com.dorvivia.fynch.ui.trip.TripFragment;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.salesiqembed.ZohoSalesIQ;

import dagger.hilt.android.AndroidEntryPoint;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hilt entry point whose generated base class takes the binding and view model types; it
 * implements MainNavigator so the view model, once given this activity in onCreate, can call back
 * into it, and it listens for bottom navigation selections itself.
 */
@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity<ActivityMainBinding, MainViewModel>
        implements MainNavigator, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Injected by Hilt during super.onCreate, so it is only usable after that call; getViewModel
     * returns this same instance to the base class.
     */
    @Inject public MainViewModel mMainViewModel;
    /**
     * Taken from the base class right after super.onCreate and null before then; inset listeners,
     * the navigation menu and subscription handling all go through it.
     */
    private ActivityMainBinding mActivityMainBinding;

    public BottomNavigationView bottomNavigation;
    /**
     * Set by openFragment to the last dashboard, trip or profile item chosen; it stays 0 until a
     * tab is picked, and the transactions tab does not change it.
     */
    private int fragmentId = 0;
    private SubscriptionsPrimaryDataCache subscriptionsPrimaryDataCache;
    /**
     * Holds the subscription read from the cache in onCreate and is later read by setUpBanner.
     * handleSubscriptionResponse writes to the cache, not to this field.
     */
    public Subscription subscription;

    /**
     * Builds an explicit intent for this activity; callers add any flags or extras they need.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public MainViewModel getViewModel() {
        return mMainViewModel;
    }

    /**
     * When CommonUtils reports that the mandatory sensing permissions are granted, it hides the
     * banner, ticks the optional switch, hides the office switch controls of a visible
     * TripFragment and resumes the sensing library. Otherwise it opens the permission setup screen
     * and changes nothing on this screen.
     */
    private void EnableSensing(ConstraintLayout constraintLayoutBanner, Switch settingSensingSwitch) {
        if (CommonUtils.hasMandatorySensingPermissions(MainActivity.this)) {
            constraintLayoutBanner.setVisibility(View.GONE);
            // The switch argument may be null when the caller has no settings switch to sync.
            if (settingSensingSwitch != null) settingSensingSwitch.setChecked(true);
            // The lookup relies on the "TripFragment" tag that launchTripFragment gives its
            // transaction; the casts below assume that fragment's binding is a
            // FragmentTripBinding.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("TripFragment");
            if (fragment != null && fragment.isVisible()) {
                ((FragmentTripBinding) (((TripFragment) fragment).getViewDataBinding())).officeSwitch.setVisibility(View.GONE);
                ((FragmentTripBinding) (((TripFragment) fragment).getViewDataBinding())).officeSwitchText.setVisibility(View.GONE);
            }
            SensingSingleton.getInstance(MainActivity.this).resumeSensingLibrary();
        } else
            openPermissionScreen();
    }

    /**
     * Starts a Branch session from the launch intent's data. On success with a universal object,
     * it URL-decodes each content metadata key and value as UTF-8 and saves the result as a JSON
     * object string under "affiliate_data". For example, the metadata pair "utm%20source" =
     * "a%2Bb" is stored as "utm source" = "a+b". On an error it only logs the message.
     */
    private void branchBuildSession() {
        Branch.sessionBuilder(this).withCallback(new Branch.BranchUniversalReferralInitListener() {
            @Override
            public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {
                if (error != null) {
                    CustomLog.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.getMessage());
                } else {
                    CustomLog.i("BranchSDK_Tester", "branch init complete!");
                    if (branchUniversalObject != null) {
                        CustomLog.i("BranchSDK_Tester", "title " + branchUniversalObject.getTitle());
                        CustomLog.i("BranchSDK_Tester", "CanonicalIdentifier " + branchUniversalObject.getCanonicalIdentifier());
                        JSONObject sessionParams = branchUniversalObject.getContentMetadata().convertToJson();
                        CustomLog.i("BranchSDK_Tester", "metadata " + sessionParams);

                        // LinkedHashMap keeps the metadata's iteration order, so the saved JSON
                        // lists keys in the order they were read.
                        Map<String, String> decodedMap = new LinkedHashMap<String, String>();
                        Iterator<String> iter = sessionParams.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            // Each key has its own try block, so a key that fails to read or
                            // decode is logged and skipped while the remaining keys are still
                            // stored.
                            try {
                                decodedMap.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(sessionParams.get(key).toString(), "UTF-8"));
                            } catch (JSONException e) {
                                CustomLog.e("JSONEx", e.getMessage());
                            } catch (UnsupportedEncodingException e) {
                                CustomLog.e("UnsupportedEncodingE", e.getMessage());
                            }
                        }
                        String jsonString = new Gson().toJson(decodedMap);
                        // Replaces any earlier affiliate data whenever a session carries a
                        // universal object; a session without one leaves the stored value
                        // unchanged.
                        SharedPreferenceUtil.putValue("affiliate_data", jsonString);
                    }
                    if (linkProperties != null) {
                        CustomLog.i("BranchSDK_Tester", "Channel " + linkProperties.getChannel());
                        CustomLog.i("BranchSDK_Tester", "control params " + linkProperties.getControlParams());
                    }
                }
            }
        }).withData(this.getIntent().getData()).init();
    }

    /**
     * Checks location as a pair, fine/coarse together with background, and requests only the
     * fine/coarse group with code 6 when either is missing. Activity recognition is checked on its
     * own and requested with code 8. Either group already being granted posts true to
     * isPermissionGranted, so true can be posted twice.
     */
    private void checkPermissionGranted() {
        if (hasPermission(AppConstants.FINE_COARSE_PERMISSION[0])
                && hasPermission(AppConstants.BACKGROUND_LOCATION_PERMISSION[0])) {
            // Granted permissions
            getViewModel().isPermissionGranted.postValue(true);
        } else {
            // Request code 6 is matched in onRequestPermissionsResult, which shows the location
            // explanation if anything is denied.
            requestPermissionsSafely(AppConstants.FINE_COARSE_PERMISSION, 6);
        }

        if (hasPermission(AppConstants.ACTIVITY_RECOGNITION_PERMISSION[0])) {
            // Granted permissions
            getViewModel().isPermissionGranted.postValue(true);
        } else {
            requestPermissionsSafely(AppConstants.ACTIVITY_RECOGNITION_PERMISSION, 8);
        }
    }

    /**
     * Configures the edge-to-edge layout.
     * <p>
     * - On Android 11 (API level 30) and higher, navigation bar contrast enforcement is disabled and
     * the bottom system bar insets are applied as padding to the BottomNavigationView and the root layout.
     * - On older versions, legacy system UI visibility flags are used for a stable full-screen layout
     * with a light status bar.
     * <p>
     * Finally the status and navigation bars are hidden in sticky immersive mode.
     */
    private void configureEdgeToEdgeLayout() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowInsetsHelper.fitDecorToSystemWindows(getWindow());
            getWindow().setNavigationBarContrastEnforced(false);

            // The swipe behaviour is applied only when the window returns an insets controller.
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                WindowInsetsHelper.setSwipeBarsBehavior(insetsController);
            }

            // Adjust bottom padding for BottomNavigationView to avoid overlap with the system navigation bar
            ViewCompat.setOnApplyWindowInsetsListener(mActivityMainBinding.navigation, MainActivity::applyNavigationInsets);
            // Also adjust the insets for the root layout to ensure it fits properly with system bars
            ViewCompat.setOnApplyWindowInsetsListener(mActivityMainBinding.clRootView, MainActivity::applyRootInsets);
        } else {
            // For devices running Android 10 or lower, use the older method for setting system UI visibility
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }

        // Hide the status and navigation bars in sticky immersive mode
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    /**
     * Observes the "home" address lookup with this activity as lifecycle owner, so the callback
     * stops after destroy; each call adds another observer.
     */
    private void getHomeAddress() {
        mMainViewModel.getAddress("home").observe(this, this::handleHomeAddressResponse);
    }

    /**
     * Fetches from the server only when the cache holds no subscription, so a cached value is
     * never refreshed here.
     */
    private void getSubscriptionsPrimary() {
        if (SubscriptionsPrimaryDataCache.getSubscriptionData() == null)
            mMainViewModel.getSubscriptionsPrimary().observe(this, this::handleSubscriptionResponse);
    }

    /**
     * A null resource is ignored. An OK status with data hides the progress bar and turns each
     * item map into an Address. Any other status shows a generic popup with the detail from the
     * resource's problem detail.
     */
    void handleHomeAddressResponse(Resource userProfileResponseResource) {
        if (userProfileResponseResource != null) {
            // Only the exact OK code counts as success, so another 2xx status such as 201 takes
            // the error popup branch.
            if (userProfileResponseResource.status == HttpStatus.OK.getCode()) {
                APIResponse apiResponse = (APIResponse) userProfileResponseResource.data;
                APIResponse addressAPIResponse;
                if (apiResponse != null) {
                    hideFlowerProgressBar();
                    addressAPIResponse = apiResponse;
                    ArrayList<Map> addressList = addressAPIResponse.getItems();
                    ArrayList<Address> addresses = new ArrayList<>();
                    for (Map address : addressList)
                        addresses.add(new Address(address));
                }
            } else {
                ProblemDetail problemDetail = userProfileResponseResource.getProblemDetail(MainActivity.this);
                CommonUtils.showGenericPopupMessage(MainActivity.this,
                        getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        }
    }

    /**
     * The success path needs an OK status and data that is a Subscription. It caches the
     * subscription, redoes the sensing OAuth setup when the features include "sensing", shows the
     * transactions tab only when they include "transactions", and returns. Every other case,
     * including null data or another data type, falls through to a debug log of the resource
     * message. For example, features ["sensing"] redo the OAuth setup and hide the transactions
     * item.
     */
    void handleSubscriptionResponse(Resource latestTripsDataResponseResource) {
        if (latestTripsDataResponseResource.status == HttpStatus.OK.getCode()) {
            Object responseObject = latestTripsDataResponseResource.data;
            // instanceof is already false for null, so this single check also covers a missing
            // payload.
            if (responseObject != null && responseObject instanceof Subscription) {
                Subscription subscriptionData = (Subscription) responseObject;
                SubscriptionsPrimaryDataCache instance = SubscriptionsPrimaryDataCache.getInstance();
                instance.setSubscriptionData(subscriptionData);
                subscriptionData.getLicense();
                if (subscriptionData.getFeatures() != null && subscriptionData.getFeatures().contains("sensing")) {
                    SensingSingleton.getInstance(getApplicationContext()).redoSetOAuthConsumer();
                } else {
                    Log.e("TripFragment", "Lanbetec not enabled for subscription in MainActivity.");
                }
                // Enable/disable menu item based on features
                boolean isTransactionsEnabled = subscriptionData.getFeatures() != null
                        && subscriptionData.getFeatures().contains("transactions");
                // Assumes the navigation menu contains navigation_transaction; findItem returns
                // null otherwise.
                mActivityMainBinding.navigation.getMenu().findItem(R.id.navigation_transaction).setVisible(isTransactionsEnabled);
                return;
            }
        }
        CustomLog.d("GetSubscriptionResponse", latestTripsDataResponseResource.message);
    }

    /**
     * Any exception thrown while reading the response, such as a ClassCastException when data is
     * not an APIResponse, is caught by the outer block and shown as a generic error popup built
     * from the resource's problem detail.
     */
    void handleUserVehiclesResponse(Resource responseFromServerResource) {
        try {
            APIResponse apiResponse = (APIResponse) responseFromServerResource.data;
            if (apiResponse != null && apiResponse.getItems() != null) {
                if (apiResponse.getItems().size() > 0) {
                    try {
                        apiResponse.getItems();
                    } catch (Exception e) {
                        CustomLog.e("userVehicles error", e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            ProblemDetail problemDetail = responseFromServerResource.getProblemDetail(MainActivity.this);
            CommonUtils.showGenericPopupMessage(MainActivity.this,
                    getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
        }
    }

    /**
     * Sets the view's bottom padding to the system bars' bottom inset and its other three paddings
     * to zero, but only when the bottom value differs, which avoids a padding change on every
     * insets pass. For example, a 48 px navigation bar gives padding (0, 0, 0, 48). It returns the
     * insets unconsumed so other views still receive them.
     */
    public static WindowInsetsCompat applyNavigationInsets(View v, WindowInsetsCompat windowInsets) {
        Insets insets2 = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Apply the insets paddings to the view.
        if (v.getPaddingBottom() != insets2.bottom) {
            v.setPadding(0, 0, 0, insets2.bottom);
        }
        return windowInsets;
    }

    /**
     * Same rule as applyNavigationInsets for the root layout: the bottom padding follows the
     * system bar inset, the other sides become zero, and the insets pass through unconsumed.
     */
    public static WindowInsetsCompat applyRootInsets(View v, WindowInsetsCompat insets) {
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (v.getPaddingBottom() != systemBarsInsets.bottom) {
            v.setPadding(0, 0, 0, systemBarsInsets.bottom);
        }
        return insets;
    }

    /**
     * Maps a navigation item id to its fragment launcher. It always returns true, even for ids it
     * does not match, so BottomNavigationView always marks the tapped item as selected. The
     * transactions item builds its transaction inline with the same replace-and-back-stack
     * pattern.
     */
    private Boolean openFragment(int itemId) {
        Boolean result;
        if (itemId == R.id.navigation_dashboard) {
            fragmentId = R.id.navigation_dashboard;
            showDashboardFragment();
        } else if (itemId == R.id.navigation_trip) {
            fragmentId = R.id.navigation_trip;
            launchTripFragment();
        } else if (itemId == R.id.navigation_profile) {
            fragmentId = R.id.navigation_profile;
            launchMyProfileFragment();
        } else if (itemId == R.id.navigation_transaction) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment frag = TransactionFragment.newInstance();
            ft.setTransition(FragmentTransaction.TRANSIT_NONE);
            // The "TransactionFragment" name has no case in onBackPressed, so backing out to this
            // entry leaves the selected tab unchanged.
            ft.replace(R.id.cl_root_view, frag, "TransactionFragment");
            ft.addToBackStack("TransactionFragment");
            ft.commit();
            setNavigationItemsVisibility();
        }
        result = true;
        return result;
    }

    /**
     * The listener is attached before routing so tabs work whatever branch runs. LOGIN and any
     * unknown status open sign-in and finish this activity, EMAIL_VERIFIED opens account setup,
     * CAMPAIGN_CODE returns without showing any fragment, and DASHBOARD shows the dashboard.
     */
    private void setUp() {
        bottomNavigation = mActivityMainBinding.navigation;
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        if (mMainViewModel.getDataManager().getAppFlowStatus() == DataManager.AppFlowStatus.LOGIN.getType()) {
            openSignInOrSignUpActivity();
        } else if (mMainViewModel.getDataManager().getAppFlowStatus() == DataManager.AppFlowStatus.EMAIL_VERIFIED.getType()) {
            openAccountSetupActivity();
        } else if (mMainViewModel.getDataManager().getAppFlowStatus() == DataManager.AppFlowStatus.CAMPAIGN_CODE.getType()) {
            //new code transition status
            return;
        } else if (mMainViewModel.getDataManager().getAppFlowStatus() == DataManager.AppFlowStatus.DASHBOARD.getType()) {
            showDashboardFragment();
        } else { //all conditions failed
            openSignInOrSignUpActivity();
        }
    }

    /**
     * Resolves a Firebase Dynamic Link from the current intent. The success listener is bound to
     * this activity, so it does not run once the activity has stopped. Only the link's ending
     * matters: a link ending in "/dashboard" shows the dashboard, "/trips" the trip screen,
     * "/settings" the profile screen, and any other link is ignored. It runs from onCreate for a
     * signed-in user and from every onStart.
     */
    public void checkIfDynamicLinkActive() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(
                        this,
                        new OnSuccessListener<PendingDynamicLinkData>() {
                            @Override
                            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                                if (pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null) {
                                    String deepLink = pendingDynamicLinkData.getLink().toString();
                                    if (deepLink != null) {
                                        boolean isRefreshDashboard = deepLink.endsWith("/dashboard");
                                        if (isRefreshDashboard) {
                                            showDashboardFragment();
                                        } else {
                                            boolean isRefreshTrips = deepLink.endsWith("/trips");
                                            if (isRefreshTrips) {
                                                launchTripFragment();
                                            } else {
                                                boolean isRefreshSettings = deepLink.endsWith("/settings");
                                                if (isRefreshSettings) {
                                                    launchMyProfileFragment();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
    }

    /**
     * Returns early without a signed-in Firebase user. Otherwise it reads
     * users-info/<uid>/collapsed_trips, where the value is a JSON string mapping a date key to a
     * list of strings. It parses that string, drops every date that CommonUtils finds older than
     * three months, and writes the map back as a JSON string. Nothing happens when the read fails
     * or the node is missing.
     */
    public void clearOldCollapsedTrips() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        if (mAuth == null) return;
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser == null) return;
        DatabaseReference collapsedTripsRef = database.getReference("users-info").child(currentUser.getUid()).child("collapsed_trips");
        collapsedTripsRef.get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DataSnapshot> task) {
                if (task.isSuccessful()) {
                    if (task.getResult().exists()) {
                        Gson gson = new Gson();
                        HashMap<String, List<String>> collapsedTripsMap = gson
                                .fromJson(String.valueOf(task.getResult().getValue()), new TypeToken<HashMap<String, List<String>>>() {
                                }.getType());
                        // Removing through the iterator is what allows entries to be deleted
                        // during the loop without a ConcurrentModificationException.
                        Iterator iterator = collapsedTripsMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String tripDate = (String) iterator.next();
                            if (CommonUtils.isOlderThanMonths(tripDate, 3)) {
                                iterator.remove();
                            }
                        }
                        String updatedCollapsedTrips = new Gson().toJson(collapsedTripsMap);
                        // Writes a JSON string rather than a nested node, keeping the shape that
                        // the parse above expects. The write happens even when no entry was
                        // removed.
                        collapsedTripsRef.setValue(updatedCollapsedTrips);
                    }
                }
            }
        });
    }

    /**
     * Only SENSING_DISABLED maps to text, the sensing_disabled string; every other status returns
     * an empty string.
     */
    public String getBannerTextByStatus(int bannerStatus) {
        String endMessage = "";
        if (bannerStatus == AppConstants.BannerStatus.SENSING_DISABLED.getStatus()) {
            String sensingDisabled = getResources().getString(R.string.sensing_disabled);
            endMessage = sensingDisabled;
        }
        return endMessage;
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Observes the user vehicles request with this activity as lifecycle owner; each call adds a
     * new observer.
     */
    public void getUserVehicles() {
        mMainViewModel.getUserVehicles().observe(this, this::handleUserVehiclesResponse);
    }

    /**
     * Replaces whatever fills cl_root_view with a new profile fragment and pushes a back-stack
     * entry named "MyProfileFragment", the name onBackPressed maps to the third tab. commit runs
     * the change later on the main thread and throws if the activity's state has already been
     * saved.
     */
    public void launchMyProfileFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment frag = MyProfileFragment.newInstance();
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        ft.replace(R.id.cl_root_view, frag, "MyProfileFragment");
        ft.addToBackStack("MyProfileFragment");
        ft.commit();
        setNavigationItemsVisibility();
    }

    /**
     * Same pattern for the trip screen. The "TripFragment" tag is what EnableSensing looks up, and
     * the back-stack name is what onBackPressed maps to the second tab.
     */
    public void launchTripFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment frag = TripFragment.newInstance();
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        ft.replace(R.id.cl_root_view, frag, "TripFragment");
        ft.addToBackStack("TripFragment");
        ft.commit();
        setNavigationItemsVisibility();
    }


    /**
     * Passes every activity result to each fragment currently attached, so each fragment must
     * check requestCode itself and ignore results it did not start.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * With exactly one entry on the support back stack it finishes the activity rather than
     * popping to an empty container. Otherwise, when the platform fragment manager holds more than
     * one entry, it pops that stack. In all other cases it does the default pop and then ticks the
     * tab matching the new top entry's name. For example, a stack of Dashboard, Trip, Profile pops
     * Profile and ticks item 1. setChecked only moves the highlight and does not call
     * onNavigationItemSelected, so no new transaction starts.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                String title = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
                CustomLog.v("fragmentAfterBackPress", title);
                switch (title) {
                    case "DashboardFragment":
                        bottomNavigation.getMenu().getItem(0).setChecked(true);
                        break;
                    case "TripFragment":
                        bottomNavigation.getMenu().getItem(1).setChecked(true);
                        break;
                    case "MyProfileFragment":
                        bottomNavigation.getMenu().getItem(2).setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this); // Enable edge-to-edge mode
        super.onCreate(savedInstanceState);
        // The binding exists only once super.onCreate has returned, so every step below that
        // touches views must come after this line.
        mActivityMainBinding = getViewDataBinding();
        getSubscriptionsPrimary(); // check if this is necessary to be done everytime dashboard is opened.

        configureEdgeToEdgeLayout();

        // From here the view model can call MainNavigator methods on this activity.
        mMainViewModel.setNavigator(this);
        branchBuildSession();
        // The cache is initialized before it is read on the next lines.
        SubscriptionsPrimaryDataCache.initialize(this);
        SubscriptionsPrimaryDataCache.getInstance();
        subscription = SubscriptionsPrimaryDataCache.getSubscriptionData();
        // Check if subscription data is available
        if (subscription != null && subscription.getFeatures() != null) {
            if (subscription.getFeatures().contains("sensing")) {
                SensingSingleton.getInstance(getApplicationContext()).redoSetOAuthConsumer();
            } else {
                Log.e("TripFragment", "Lanbetec not enabled for subscription in MainActivity.");
            }
            // Enable/disable menu item based on features
            boolean isTransactionsEnabled = subscription.getFeatures().contains("transactions");
            mActivityMainBinding.navigation.getMenu().findItem(R.id.navigation_transaction).setVisible(isTransactionsEnabled);
        } else {
            // If subscription data is not cached, fetch it
            getSubscriptionsPrimary();
            Log.e("TripFragment", "Cached subscription data is null.");
        }
        // Records the current app version code on every create.
        SharedPreferenceUtil.putValue("VERSION_CODE", CommonUtils.getVersionCode());
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // For a signed-in user it tags crash reports with the user id, applies the saved sensing
        // preference, checks for a dynamic link and prunes old collapsed trips. Without one it
        // calls the base class logOut, and the remaining steps still run afterwards.
        if (firebaseAuth != null && firebaseAuth.getCurrentUser() != null) {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            if (firebaseCrashlytics != null) {
                firebaseCrashlytics.setCustomKey("user_id", user.getUid());
            }
            // Sensing is treated as off when the preference was never stored.
            boolean preference = SharedPreferenceUtil.getBoolean(AppConstants.SENSING_ENABLED, false);
            CommonUtils.setSensingBasedOnPermissions(MainActivity.this, preference);
            checkIfDynamicLinkActive();
            clearOldCollapsedTrips();
        } else {
            // not signed in to Firebase
            super.logOut(true);
        }

        // Both lookups start whichever sign-in branch ran above.
        getHomeAddress();
        getUserVehicles();

        // Routing runs last because some of its branches start another activity and finish this
        // one.
        setUp();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every tab tap goes through openFragment, which always reports the selection as handled.
        return openFragment(item.getItemId());
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls, such as the dynamic link check
        // and Branch's re-init, read the new intent rather than the launch one.
        this.setIntent(intent);
        // Re-initializes the Branch session for the new intent and only logs the referring
        // parameters; unlike branchBuildSession, it does not update "affiliate_data".
        Branch.sessionBuilder(this).withCallback(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error != null) {
                    CustomLog.e("BranchSDK_Tester", error.getMessage());
                } else if (referringParams != null) {
                    CustomLog.i("BranchSDK_Tester", referringParams.toString());
                }
            }
        }).reInit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code chooses the explanation text; unknown codes are ignored. Codes 6 and 8
        // are the ones checkPermissionGranted uses. The dialog opens only if some permission in
        // the result was denied.
        switch (requestCode) {
            case 4:
                showDialogForPermissionDenied("Permission Denied", grantResults);
                break;
            case 5:
                showDialogForPermissionDenied("Routelia requires persistent access to your location for logging your trips automatically. " +
                        "Visit settings of your phone to set location services to being always on.", grantResults);
                break;
            case 6:
                showDialogForPermissionDenied("Routelia requires persistent access to your location for logging your trips automatically. " +
                        "Visit settings of your phone to set location services to being always on.", grantResults);
                break;
            case 8:
                showDialogForPermissionDenied("Routelia requires persistent access to your motion activity for logging your trips automatically. " +
                        "Visit settings of your phone to set motion permission to being always on.", grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Match the chat language to the app's selected language
        String selectedLang = SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG, "en");
        // Runs on every resume, so a language changed elsewhere in the app is picked up when the
        // user returns; "en" is used when no language was saved.
        ZohoSalesIQ.Chat.setLanguage(selectedLang);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs the dynamic link check again each time the activity becomes visible.
        checkIfDynamicLinkActive();
    }

    public void openAccountSetupActivity() {
        Intent intent = AccountSetupActivity.newIntent(this);
        // NEW_TASK together with finish starts the account setup flow without leaving this
        // activity behind.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public void openLoginActivity() {
        Intent intent = LoginActivity.newIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Marks the second-launch permissions flag and opens permission setup with the sensing-on
     * extra set to true. Unlike the other open methods it does not finish, so this activity stays
     * underneath.
     */
    public void openPermissionScreen() {
        SharedPreferenceUtil.putValue(AppConstants.SECOND_LAUNCH_PERMISSIONS, true);
        final Intent intent = PermissionSetupActivity.newIntent(this);
        intent.putExtra(AppConstants.SENSING_ON_STATUS, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void openSignInOrSignUpActivity() {
        Intent intent = SignInOrSignUpActivity.newIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public void setNavigationItemsVisibility() {
    }

    /**
     * Shows the banner, its message and its settings text only when the subscription field lists
     * "sensing" and CommonUtils reports SENSING_DISABLED; tapping the settings text runs
     * EnableSensing. Every other case hides all three views. If onCreate found no cached
     * subscription, the field stays null and the banner stays hidden.
     */
    public void setUpBanner(ConstraintLayout constraintLayoutBanner, TextView textViewBannerMsg, TextView textViewBannerSettings,
                            Switch settingSensingSwitch) {
        int bannerStatus = CommonUtils.getBannerStatus(this);
        if (subscription != null && subscription.getFeatures() != null) {
            if ((subscription.getFeatures().contains("sensing") && bannerStatus == AppConstants.BannerStatus.SENSING_DISABLED.getStatus())) {
                constraintLayoutBanner.setVisibility(View.VISIBLE);
                textViewBannerSettings.setVisibility(View.VISIBLE);
                textViewBannerMsg.setVisibility(View.VISIBLE);
                textViewBannerMsg.setText(getBannerTextByStatus(bannerStatus));
                textViewBannerSettings.setText(getResources().getString(R.string.enable_sensing));
                textViewBannerSettings.setOnClickListener(v -> {
                    EnableSensing(constraintLayoutBanner, settingSensingSwitch);
                });
            } else {
                constraintLayoutBanner.setVisibility(View.GONE);
                textViewBannerSettings.setVisibility(View.GONE);
                textViewBannerMsg.setVisibility(View.GONE);
            }
        } else {
            constraintLayoutBanner.setVisibility(View.GONE);
            textViewBannerSettings.setVisibility(View.GONE);
            textViewBannerMsg.setVisibility(View.GONE);
        }
    }

    public void showDialogForPermissionDenied(String message, int[] grantResults) {
        // Results are copied into a list so that a single contains call can find any denied entry.
        List<Integer> permissionResults = new ArrayList<>();
        for (int result : grantResults) {
            permissionResults.add(result);
        }
        if (permissionResults.contains(PackageManager.PERMISSION_DENIED)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Permission required");
            builder.setMessage(message);
            builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the system settings screen using the application context rather than
                    // the activity.
                    CommonUtils.openSettingScreen(getApplicationContext());
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            // Granted permissions
            getViewModel().isPermissionGranted.postValue(true);
        }
    }

    /**
     * Replaces the container's content with a new dashboard fragment under the "DashboardFragment"
     * tag and back-stack name, which onBackPressed maps to the first tab. It is called by setUp,
     * the dashboard tab and a "/dashboard" dynamic link.
     */
    public final void showDashboardFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment frag = DashboardFragment.newInstance();
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        ft.replace(R.id.cl_root_view, frag, "DashboardFragment");
        ft.addToBackStack("DashboardFragment");
        ft.commit();
        setNavigationItemsVisibility();
    }
}
