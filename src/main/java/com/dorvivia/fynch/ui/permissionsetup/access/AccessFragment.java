/*
 * Runs a permission-setup screen with rows for location, motion and notification access, and the
 * Next button that leaves it. On a first launch with mandatory permissions missing, the first Next
 * press starts a chain: fine/coarse location (code 5), then background location (6), then activity
 * recognition (8), then the app's notification settings, with each step started from
 * onRequestPermissionsResult. A later Next press calls checkPermissions, which may pause sensing,
 * and then goes to the battery info screen or MainActivity. The injected PermissionSetupViewModel
 * holds the switch states and calls back here through the navigator toggles. The cached
 * subscription decides whether the location and motion rows and the battery step appear, and the
 * SECOND_LAUNCH_PERMISSIONS preference shows the switch rows and stops the chain after the current
 * request.
 */
package com.dorvivia.fynch.ui.permissionsetup.access;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.databinding.FragmentAccessBinding;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupNavigator;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;
import com.dorvivia.fynch.ui.permissionsetup.info.AccessInfoFragment;
import com.dorvivia.fynch.ui.permissionsetup.infoBattery.AccessInfoBatteryFragment;
import com.dorvivia.fynch.ui.permissionsetup.infoPrimary.AccessInfoPrimaryFragment;
import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton;
import com.dorvivia.fynch.utils.Action;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class AccessFragment extends Hilt_AccessFragment<FragmentAccessBinding, PermissionSetupViewModel> implements PermissionSetupNavigator {

    /**
     * Log tag used when the view model returns no subscription source.
     */
    public static final String TAG = "AccessFragment";

    /**
     * Request code passed with the notification-settings launch; the result comes back to
     * onActivityResult.
     */
    private static int ACCESS_REQUEST_CODE = 101;

    /**
     * Null until a subscription is known. It is read from the cache in onCreate and replaced when
     * handleSubscriptionsResult gets an OK response.
     */
    public Subscription subscription;

    /**
     * Assigned in onViewCreated. Every method that touches the switches or rows needs the view to
     * exist.
     */
    public FragmentAccessBinding binding;

    /**
     * Counts Next presses made while mandatory permissions are missing. At 0 the request chain has
     * not started, and after the first press any later press goes straight to openNextPage. The
     * count lives only in this instance and is not saved in state.
     */
    private int permissionOrder = 0;

    /**
     * Must be set before onCreate, which calls it straight away.
     */
    @Inject
    public PermissionSetupViewModel mPermissionSetupViewModel;

    /**
     * The Bundle starts empty, so the SENSING_ON_STATUS flag read in openNextPage is false unless
     * a caller adds it.
     */
    public static AccessFragment newInstance() {
        Bundle args = new Bundle();
        AccessFragment fragment = new AccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_access;
    }

    @Override
    public PermissionSetupViewModel getViewModel() {
        return mPermissionSetupViewModel;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment so the view model's switch toggles reach toggleGPS, toggleMotion
        // and toggleNotifications.
        mPermissionSetupViewModel.setNavigator(this);
        mPermissionSetupViewModel.setFLocation("Access Location");
        // The cache is initialised with the activity before it is read. The subscription may still
        // be null here, and then onViewCreated asks the view model for it.
        SubscriptionsPrimaryDataCache.initialize(getActivity());
        SubscriptionsPrimaryDataCache.getInstance();
        subscription = SubscriptionsPrimaryDataCache.getSubscriptionData();
    }


    /**
     * Example: on a first launch without permissions, the first press sees permissionOrder 0,
     * starts the location request and sets the count to 1. A second press then opens the next page
     * even if permissions are still missing. If the permissions are granted or this is a second
     * launch, every press opens the next page.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onNext() {
        boolean hasPermissions = CommonUtils.hasMandatorySensingPermissions(getBaseActivity());
        boolean isSecondLaunch = SharedPreferenceUtil.getBoolean(AppConstants.SECOND_LAUNCH_PERMISSIONS, false);
        if (hasPermissions || isSecondLaunch) {
            openNextPage();
        } else {
            if (permissionOrder == 0) {
                checkAndAddLocationPermission();
                permissionOrder++;
            } else {
                openNextPage();
            }
        }
    }

    public void openNextPage() {
        // Its return value is ignored; the call is made for its side effects on the view-model
        // flags and on sensing.
        checkPermissions();
        // Sensing is resumed only when the caller asked for it and the library is not already
        // measuring.
        if (getArguments().getBoolean(AppConstants.SENSING_ON_STATUS) && !SensingSingleton.getInstance(getBaseActivity()).isSensingMeasure()) {
            SensingSingleton.getInstance(getBaseActivity()).resumeSensingLibrary();
        }
        // Example: battery optimisation is still on and the subscription lists only "billing", so
        // the app goes to MainActivity. With a null subscription, null features, or "sensing"
        // listed, the battery info screen opens instead.
        if (CommonUtils.hasBatteryOptimizationDisabled(getContext())) {
            openMainActivity();
        } else {
            if(subscription !=null && subscription.getFeatures()!=null && !subscription.getFeatures().contains("sensing")){
                openMainActivity();
            }else{
                String title = getResources().getString(R.string.access_battery_info_title);
                String description = getResources().getString(R.string.access_battery_info);
                openInfoBatteryFragment(title, description);
            }

        }
    }


    /**
     * If location is already granted, the switch is checked and the chain stops here, with no
     * background request. Otherwise the switches are resynced and code 5 is requested; its result
     * goes on in onRequestPermissionsResult.
     */
    private void checkAndAddLocationPermission() {
        if (CommonUtils.hasLocationPermission(getBaseActivity())) {
            getViewModel().isPermissionGranted.postValue(true);
            binding.gpsSwitch.setChecked(true);
        } else {
            setUpSwitches();
            requestPermissionsSafely(AppConstants.FINE_COARSE_PERMISSION, 5);
        }
    }

    /**
     * Does nothing when canUseBackgroundPermission is false, so no code 6 result arrives and the
     * chain does not reach the motion request.
     */
    private void checkAndAddBackgroundPermission() {
        if (CommonUtils.canUseBackgroundPermission()) {
            if (CommonUtils.hasBackgroundPermission(getBaseActivity())) {
                getViewModel().isPermissionGranted.postValue(true);
                binding.gpsSwitch.setChecked(true);
            } else {
                setUpSwitches();
                requestPermissionsSafely(AppConstants.BACKGROUND_LOCATION_PERMISSION, 6);
            }
        }
    }

    /**
     * Requests code 8 only where motion permission applies and is not yet granted. Its result
     * opens the notification settings on a first launch.
     */
    private void checkAndAddMotionPermission() {
        if (CommonUtils.canUseMotionPermission()) {
            if (CommonUtils.hasMotionPermission(getBaseActivity())) {
                getViewModel().isPermissionGranted.postValue(true);
                binding.motionSwitch.setChecked(true);
            } else {
                setUpSwitches();
                requestPermissionsSafely(AppConstants.ACTIVITY_RECOGNITION_PERMISSION, 8);
            }
        }
    }

    /**
     * Wires Next, the general info screen and the three per-row info screens; each icon sends its
     * own title and description strings.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setUp() {
        binding.next.setOnClickListener(view -> onNext());
        binding.info.setOnClickListener(view -> openInfoFragment());
        binding.gpsIcon.setOnClickListener(view -> {
            String title = getResources().getString(R.string.access_gps_info_title);
            String description = getResources().getString(R.string.access_gps_info);
            openInfoSoloFragment(title, description);
        });
        binding.motionIcon.setOnClickListener(view -> {
            String title = getResources().getString(R.string.access_motion_info_title);
            String description = getResources().getString(R.string.access_motion_info);
            openInfoSoloFragment(title, description);
        });
        binding.notifyIcon.setOnClickListener(view -> {
            String title = getResources().getString(R.string.access_notify_info_title);
            String description = getResources().getString(R.string.access_notify_info);
            openInfoSoloFragment(title, description);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String title = getResources().getString(R.string.permission_not_granted_oops_title);
        String disclosureDesc = "";
        boolean permissionFailed = false;
        boolean isSecondLaunch = SharedPreferenceUtil.getBoolean(AppConstants.SECOND_LAUNCH_PERMISSIONS, false);
        // The results are boxed into a list so that contains can test for PERMISSION_DENIED. An
        // empty grantResults, as from a cancelled request, holds no denial and so counts as
        // success below.
        List<Integer> permissionsResultList = new ArrayList<>();
        for (int permissionResult : grantResults) {
            permissionsResultList.add(permissionResult);
        }
        switch (requestCode) {
            //Background permission
            case 6:
                disclosureDesc = getResources().getString(R.string.permission_not_granted_oops_desc) + "\n\n" +
                        getResources().getString(R.string.permission_disclosure_desc_background);
                // Any single denial turns the GPS switch off in both the view model and the view,
                // and shows the settings popup.
                if (permissionsResultList.contains(PackageManager.PERMISSION_DENIED)) {
                    mPermissionSetupViewModel.setGPSSwitch(false);
                    binding.gpsSwitch.setChecked(false);
                    permissionsFailed(title, disclosureDesc);
                    permissionFailed = true;
                }

                // The chain goes on to motion whether or not background was denied, but only on a
                // first launch.
                if (!isSecondLaunch) {
                    checkAndAddMotionPermission();
                }
                break;

            //Location Permission
            case 5:
                disclosureDesc = getResources().getString(R.string.permission_not_granted_oops_desc) + "\n\n" +
                        getResources().getString(R.string.permission_disclosure_desc_location);
                // A denial here ends the chain. With no denial, including an empty result, the
                // chain moves on to background location.
                if (permissionsResultList.contains(PackageManager.PERMISSION_DENIED)) {
                    permissionsFailed(title, disclosureDesc);
                    permissionFailed = true;
                } else {
                    checkAndAddBackgroundPermission();
                }
                break;

            //Activity recognition permission
            case 8:
                disclosureDesc = getResources().getString(R.string.permission_not_granted_oops_desc) + "\n\n" +
                        getResources().getString(R.string.permission_disclosure_desc_activity);
                if (permissionsResultList.contains(PackageManager.PERMISSION_DENIED)) {
                    mPermissionSetupViewModel.setMotionSwitch(false);
                    binding.motionSwitch.setChecked(false);
                    permissionsFailed(title, disclosureDesc);
                    permissionFailed = true;
                }
                // On a first launch the chain ends by opening the app's notification settings,
                // even when motion was denied.
                if (!isSecondLaunch) {
                    openNotificationSettings();
                }
                break;
        }
        // Resyncs every switch from the real permission state after whatever the case above
        // changed.
        setUpSwitches();
        // Codes 5, 6 and 8 set permissionFailed on any denial, so a non-granted result reaches
        // this check only for other request codes, where disclosureDesc is still empty.
        if (!permissionFailed && grantResults.length > 0) {
            for (int permissionResult : grantResults) {
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    boolean fallback = false;
                    // fallback becomes true if any requested permission still wants a rationale or
                    // is not held. Only the first non-granted result triggers this check, because
                    // of the break.
                    for (int i = 0; i < permissions.length; i++) {
                        String permission = permissions[i];
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getBaseActivity(), permission)
                                || ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                            fallback = true;
                        }
                    }
                    if (fallback) {
                        permissionsFailed(title, disclosureDesc);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only an OK status carrying a Subscription is cached. The subscription field is updated too,
     * and the location and motion rows are shown when it lists "sensing".
     */
    private void handleSubscriptionsResult(Resource subscriptionResposne) {
        if (subscriptionResposne.status == HttpStatus.OK.getCode() && (subscriptionResposne.data instanceof Subscription)) {
            Subscription subscription = (Subscription) subscriptionResposne.data;
            SubscriptionsPrimaryDataCache.getInstance().setSubscriptionData(subscription);
            this.subscription = subscription;
            if (subscription.getFeatures() != null && subscription.getFeatures().contains("sensing")) {
                binding.locationAccessLayout.setVisibility(View.VISIBLE);
                binding.motionAccessLayout.setVisibility(View.VISIBLE);
            }
        }else {
            // The status code is formatted into the unknown-problem title. Rows made visible
            // earlier are not hidden again here.
            CustomLog.d("GetSubscriptionResponse", subscriptionResposne.message);
            Toast.makeText(getActivity(), getResources().getString(R.string.problem_detail_unknown_title, subscriptionResposne.status), Toast.LENGTH_SHORT).show();
        }
    }



    // Bridge used by accountsetup.CallbackDispatcher (kind 4)
    public static void onSubscriptionsResult(AccessFragment fragment, Resource subscriptionResposne) {
        fragment.handleSubscriptionsResult(subscriptionResposne);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void handleBatteryOptimisationPermission() {
        // The system battery screen opens, and the view-model flag is set, only where
        // canUseBatteryOptimization allows it.
        if (CommonUtils.canUseBatteryOptimization()) {
            openBatteryOptimizationScreen();
            mPermissionSetupViewModel.isBatteryOptimisationPermissionAvailable.set(true);
        }
    }

    private void openInfoFragment() {
        FragmentTransaction transaction = getBaseActivity().getSupportFragmentManager().beginTransaction();
        // Uses add rather than replace, so this fragment's view stays underneath, and a back press
        // pops the info screen.
        transaction.add(R.id.cl_root_view, AccessInfoFragment.newInstance(), "AccessInfoFragment");
        transaction.addToBackStack("AccessInfoFragment");
        transaction.commit();
    }

    private void openInfoSoloFragment(String infoTitle, String infoDesc) {
        // The title and description go both to the shared view model and into the new fragment's
        // arguments.
        this.mPermissionSetupViewModel.setInfoTitle(infoTitle);
        this.mPermissionSetupViewModel.setInfoDescription(infoDesc);

        Fragment fragment = new AccessInfoPrimaryFragment();
        Bundle args = new Bundle();
        args.putString("title", infoTitle);
        args.putString("description", infoDesc);
        fragment.setArguments(args);
        FragmentTransaction transaction = getBaseActivity().getSupportFragmentManager().beginTransaction();
        // Replace destroys this fragment's view. Going back recreates it and runs onViewCreated
        // again, which rebinds and rechecks the rows.
        transaction.replace(R.id.cl_root_view, fragment, "AccessInfoPrimaryFragment");
        transaction.addToBackStack("AccessInfoPrimaryFragment");
        transaction.commit();
    }


    private void openInfoBatteryFragment(String title, String description) {
        Fragment fragment = new AccessInfoBatteryFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        fragment.setArguments(args);
        FragmentTransaction transaction = getBaseActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cl_root_view, fragment, "AccessInfoBatteryFragment");
        transaction.addToBackStack("AccessInfoBatteryFragment");
        transaction.commit();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        // Picks up permission changes the user made in system settings while away from this
        // screen.
        super.onResume();
        setUpSwitches();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void getSubscriptionsPrimary() {
        // Fetches only when the cache is empty. The observer is tied to the view lifecycle, so
        // results stop arriving once the view is destroyed.
        if (SubscriptionsPrimaryDataCache.getSubscriptionData() == null) {
            if (mPermissionSetupViewModel.getSubscriptionsPrimary() != null) {
                mPermissionSetupViewModel.getSubscriptionsPrimary().observe(getViewLifecycleOwner(), this::handleSubscriptionsResult);
            } else {
                Log.e(TAG, "getSubscriptionsPrimary() returned null \u2014 ViewModel misconfigured?");
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding must be taken before any line below touches the rows or switches.
        binding = getViewDataBinding();

        // Location and motion rows stay hidden unless the subscription, read in onCreate or
        // fetched later, lists "sensing".
        if(subscription != null && subscription.getFeatures() !=null && subscription.getFeatures().contains("sensing")){
            binding.locationAccessLayout.setVisibility(View.VISIBLE);
            binding.motionAccessLayout.setVisibility(View.VISIBLE);
        }else{
            // When the fetch finishes later, handleSubscriptionsResult reveals the rows.
            getSubscriptionsPrimary();
            if(subscription != null && subscription.getFeatures() !=null && subscription.getFeatures().contains("sensing")){
                binding.locationAccessLayout.setVisibility(View.VISIBLE);
                binding.motionAccessLayout.setVisibility(View.VISIBLE);
            }else{
                binding.locationAccessLayout.setVisibility(View.GONE);
                binding.motionAccessLayout.setVisibility(View.GONE);
            }
        }

        setUp();
        // On a second launch the three switch rows are shown and synced at once, instead of
        // waiting for the Next chain.
        if (SharedPreferenceUtil.getBoolean(AppConstants.SECOND_LAUNCH_PERMISSIONS, false)) {
            binding.gpsSwitchLayout.setVisibility(View.VISIBLE);
            binding.motionSwitchLayout.setVisibility(View.VISIBLE);
            binding.notifySwitchLayout.setVisibility(View.VISIBLE);
            setUpSwitches();
        }
    }

    @Override
    public void toggleGPS(Boolean enabled) {
        // Enabling starts from location if it is missing, otherwise from background; an already
        // granted background permission just checks the switch.
        if (enabled) {
            if (!CommonUtils.hasLocationPermission(getBaseActivity())) {
                checkAndAddLocationPermission();
            } else {
                checkAndAddBackgroundPermission();
            }
        } else {
            // Turning the switch off opens the app's settings screen and unchecks the switch.
            // onResume resyncs it from the real state on return.
            openPermissionsScreen();
            binding.gpsSwitch.setChecked(false);
        }
    }

    @Override
    public void toggleMotion(Boolean enabled) {
        if (enabled) {
            checkAndAddMotionPermission();
        } else {
            openPermissionsScreen();
            binding.motionSwitch.setChecked(false);
        }
    }

    @Override
    public void toggleNotifications(Boolean enabled) {
        // Opens the notification settings whether the switch was turned on or off.
        openNotificationSettings();
    }

    private void permissionsFailed(String title, String message) {
        // Only the positive button has an action, which opens the app settings; cancel just closes
        // the popup.
        CommonUtils.showActionPopup(getContext(), title, message, getResources().getString(R.string.go_to_settings),
                getResources().getString(R.string.cancel), new Action() {
                    @Override
                    public void onButtonClicked() {
                        CommonUtils.openSettingScreen(getContext());
                    }
                });
    }

    private void openPermissionsScreen() {
        CommonUtils.openSettingScreen(getBaseActivity());
    }


    private void openNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // Targets this app's own package, so the settings page shown is for this app.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
        startActivityForResult(intent, ACCESS_REQUEST_CODE);
    }

    private void openBatteryOptimizationScreen() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        getBaseActivity().startActivity(intent);
    }


    private void openMainActivity() {
        // The status is saved before leaving. Finishing the host activity keeps back from
        // returning to the setup screens.
        mPermissionSetupViewModel.saveStatus();
        Intent intent = MainActivity.newIntent(getActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getBaseActivity().finish();
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setUpSwitches() {
        Log.e("switchsetup", "setting up switches");
        // GPS counts as on only when foreground location is granted and background location both
        // applies and is granted. Example: location is granted but canUseBackgroundPermission is
        // false, so the GPS switch shows off.
        if (CommonUtils.hasLocationPermission(getBaseActivity()) &&
                CommonUtils.canUseBackgroundPermission() && CommonUtils.hasBackgroundPermission(getBaseActivity())) {
            // Each branch updates the view model and the view together, keeping the two switch
            // states in step.
            mPermissionSetupViewModel.setGPSSwitch(true);
            binding.gpsSwitch.setChecked(true);
        } else {
            mPermissionSetupViewModel.setGPSSwitch(false);
            binding.gpsSwitch.setChecked(false);
        }

        if (CommonUtils.canUseMotionPermission() && CommonUtils.hasMotionPermission(getBaseActivity())) {
            mPermissionSetupViewModel.setMotionSwitch(true);
            binding.motionSwitch.setChecked(true);
        } else {
            mPermissionSetupViewModel.setMotionSwitch(false);
            binding.motionSwitch.setChecked(false);
        }

        if (CommonUtils.hasNotificationPermission(getContext())) {
            mPermissionSetupViewModel.setNotificationsSwitch(true);
            binding.notifySwitch.setChecked(true);
        } else {
            mPermissionSetupViewModel.setNotificationsSwitch(false);
            binding.notifySwitch.setChecked(false);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean checkPermissions() {
        // Flags are only ever cleared to false here, never set to true, so earlier true values
        // stay unless a permission is now missing.
        boolean isSecondLaunch = SharedPreferenceUtil.getBoolean(AppConstants.SECOND_LAUNCH_PERMISSIONS, false);
        boolean isAllRequiredPermission = true;

        //Location permission
        if (!CommonUtils.hasLocationPermission(getBaseActivity())) {
            mPermissionSetupViewModel.isGPSEnabled.set(false);
            isAllRequiredPermission = false;
        }

        //Background permission
        if (CommonUtils.canUseBackgroundPermission() && !CommonUtils.hasBackgroundPermission(getBaseActivity())) {
            mPermissionSetupViewModel.isBackgroundEnabled.set(false);
            isAllRequiredPermission = false;
        }

        //Motion permission
        if (CommonUtils.canUseMotionPermission() && !CommonUtils.hasMotionPermission(getBaseActivity())) {
            mPermissionSetupViewModel.isMotionEnabled.set(false);
            isAllRequiredPermission = false;
        }

        //Battery optimisation permission, only reflected in the view model
        if (CommonUtils.canUseBatteryOptimization() && !CommonUtils.hasBatteryOptimizationDisabled(getContext())) {
            mPermissionSetupViewModel.isBatteryEnabled.set(false);
        }

        if (!CommonUtils.hasNotificationPermission(getContext())) {
            mPermissionSetupViewModel.isNotifyEnabled.set(false);
        }

        // Example: all required permissions are held, so sensing is paused on a first launch but
        // left running on a second launch. If any is missing, it is paused either way. Battery and
        // notification state never change the returned value.
        if (isAllRequiredPermission) {
            if (!isSecondLaunch) {
                stopSensing();
            }
        } else {
            stopSensing();
        }
        return isAllRequiredPermission;
    }

    private void stopSensing() {
        CustomLog.v("providerId", getViewModel().getDataManager().getProviderId());
        // The library is paused only when the SENSING_ENABLED preference is true.
        boolean isSensingPaused = SharedPreferenceUtil.getBoolean(AppConstants.SENSING_ENABLED, false);
        if (isSensingPaused) {
            SensingSingleton.getInstance(getBaseActivity()).pauseSensingLibrary(true);
        }
    }

}
