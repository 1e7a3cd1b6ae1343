/*
 * Runs the dashboard screen. When the view is created it wires the banner and reload buttons. It
 * fetches a push token and, if the device is not yet registered, registers it with CustomerIO
 * after a delay. It also creates the Play Core AppUpdateManager, starts an update check and
 * registers an install-state listener. On every resume it rebuilds the two KPI lists and checks
 * connectivity; when online it observes the view model's dashboard LiveData, and each non-null
 * value is applied to the view model and rebuilds the day tabs. Update flows report back through
 * UPDATE_REQUEST_CODE to onActivityResult, and a finished download shows a snackbar that completes
 * the install.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.dorvivia.fynch.utils.AppConstants.IN_APP_UPDATE_POPUP_SHOWN;
import static com.dorvivia.fynch.utils.AppConstants.USER_OPENED_APP_TODAY;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.databinding.FragmentDashboardBinding;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity;
import com.dorvivia.fynch.ui.slidingtabs.listener.OnTabSelectListener;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.ScreenNames;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import dagger.hilt.android.AndroidEntryPoint;

import io.customer.sdk.CustomerIO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment<FragmentDashboardBinding, DashboardViewModel>  implements DashboardFragmentNavigator, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "DashboardFragment";

    /**
     * Field-injected view model. onCreate gives it this fragment as its navigator, and
     * getViewModel hands the same instance to the base class.
     */
    @Inject
    public DashboardViewModel viewModel;

    /**
     * Unqualified adapter. Only setupPeriodicKpiRecyclerview attaches it, to the periodicKpi list.
     */
    @Inject
    public PeriodicKpisDataAdapter periodicKpiAdapter;

    /**
     * The "co2Adapter" qualifier selects DashboardFragmentModule.provideCo2Adapter, which starts
     * the adapter on an empty list. It is reattached to periodicCo2Kpi on every resume.
     */
    @Inject
    @Named("co2Adapter")
    public PeriodicKpisDataAdapter co2KpiAdapter;

    /**
     * The "activityAdapter" qualifier selects provideActivityAdapter, which gives a separate
     * adapter from the CO2 one. It is reattached to periodicActivityKpi on every resume.
     */
    @Inject
    @Named("activityAdapter")
    public PeriodicKpisDataAdapter activityKpiAdapter;
    /**
     * Assigned first in onViewCreated, and every view access in this class goes through it. Code
     * that touches it must therefore run after onViewCreated, which the lifecycle guarantees for
     * onResume.
     */
    public FragmentDashboardBinding binding;
    /**
     * Null until onViewCreated creates it. onResume and onDestroy check for null, while
     * checkForAppUpdates, resumeImmediateUpdate and the snackbar action assume it is already set.
     */
    AppUpdateManager appUpdateManager;

    /**
     * Passed to every startUpdateFlowForResult call and matched in onActivityResult. Results
     * carrying any other code go only to super.
     */
    private static final int UPDATE_REQUEST_CODE = 123;
    /**
     * Built in onViewCreated, registered there and in onResume, and unregistered in onDestroy. It
     * shows the restart snackbar when an install reaches DOWNLOADED.
     */
    private InstallStateUpdatedListener listener;

    /**
     * Creates the fragment with an empty arguments bundle, so it receives no launch parameters.
     */
    public static DashboardFragment newInstance() {
        Bundle args = new Bundle();
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Navigator callback from the view model. It delegates to CommonUtils, passing the hosting
     * base activity.
     */
    @Override
    public void openPermissionSettingScreen() {
        CommonUtils.openSettingScreen(getBaseActivity());
    }

    /**
     * Opens the system list of battery-optimization exemptions through the platform settings
     * action, started from the base activity.
     */
    private void openBatteryOptimizationScreen() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        getBaseActivity().startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public DashboardViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Takes the intent built by PermissionSetupActivity, adds FLAG_ACTIVITY_NEW_TASK so the screen
     * starts in a new task, and launches it from this fragment.
     */
    private void openPermissionsActivity() {
        Intent adviceIntent = PermissionSetupActivity.newIntent(getContext());
        adviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(adviceIntent);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Handles only results of the in-app update flow. A cancel re-queries the update info and
     * relaunches the immediate flow only if a developer-triggered update is still in progress. So
     * an in-progress immediate update keeps returning until the user accepts it, while a cancelled
     * flexible prompt is not repeated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_REQUEST_CODE) { // Make sure this matches the request code used in startUpdateFlowForResult
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // Update completed successfully
                    Log.d(TAG, "In-app update completed successfully.");
                    break;
                case Activity.RESULT_CANCELED:
                    // The user canceled the update
                    Log.w(TAG, "User canceled the update. Restarting update...");
                    resumeImmediateUpdate(); // Restart the flow to keep prompting the user
                    break;
                default:
                    // The update failed for some reason
                    Log.e(TAG, "In-app update failed with result code: " + resultCode);
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any view exists, so view-model callbacks such as openPermissionSettingScreen
        // can reach this fragment as soon as it is created.
        viewModel.setNavigator(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are set only in onViewCreated, so the null checks cover a fragment destroyed
        // before its view was made.
        if (appUpdateManager != null && listener != null) {
            appUpdateManager.unregisterListener(listener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        // Dividers stay off, so the decoration branches are skipped. Running these setups again on
        // each resume therefore does not stack item decorations.
        Boolean dividerRequired = false;
        setupPeriodicKpiCo2Recyclerview(dividerRequired);
        setupPeriodicKpiActivityRecyclerview(dividerRequired);
        binding.userInfoLayout.setVisibility(VISIBLE);
        checkInternet();

        // Writes today's date as dd-MM-yyyy under USER_OPENED_APP_TODAY only when the stored
        // string differs. The empty default makes the first run write the date; a second resume on
        // the same day finds an equal string and writes nothing. Leniency affects only parsing,
        // not this format call.
        Date todayDate = Calendar.getInstance().getTime();
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        formatter.setLenient(true);
        String todayDateStr = formatter.format(todayDate);
        String lastSavedDate = SharedPreferenceUtil.getString(USER_OPENED_APP_TODAY, "");
        if (!lastSavedDate.equals(todayDateStr)) {
            SharedPreferenceUtil.putValue(USER_OPENED_APP_TODAY, todayDateStr);
        }

        // Any exception from the screen event is only logged, so the rest of onResume still runs.
        try {
            CustomerIO.instance().screen(String.valueOf(ScreenNames.dashboard));
        } catch (Exception exception) {
            CustomLog.e("CustomerIO Screen", exception.getMessage());
        }

        if(appUpdateManager!=null){
            if (listener != null) {
                appUpdateManager.registerListener(listener);
            }
        }

        // Re-queries the install status so an update that finished downloading while the screen
        // was away still gets its restart snackbar.
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> processInstallStatusOnResume(appUpdateInfo));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come first: every later step and every lifecycle method after this reads binding.
        binding = getViewDataBinding();

        binding.bannerClose.setOnClickListener(v -> {
            closeBanner();
        });

        binding.reload.setOnClickListener(v1 -> {
            checkInternet();
        });

        CommonUtils.transparentStatusBar(getActivity(), true, true);

        boolean allowTransparentStatusBar = getResources().getBoolean(R.bool.allow_transparent_status_bar);
        // The spacer view is shown only when the allow_transparent_status_bar resource is true;
        // otherwise it is GONE.
        binding.transparentBarView.setVisibility(allowTransparentStatusBar ? VISIBLE : GONE);

        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setNavigationItemsVisibility();
        }

        String savedAppVersion = SharedPreferenceUtil.getString("app_version", "");
        String savedOsVersion = SharedPreferenceUtil.getString("os_version", "");
        String appVersion = CommonUtils.getAppVersion();
        String osVersion = Build.VERSION.SDK_INT + "";
        boolean isDeviceTokenRegistered = SharedPreferenceUtil.getBoolean("registered_customerio_device", false);
        // The token is fetched when the stored app version or SDK level differs from the current
        // one, or when the device is not yet registered. For example, matching versions with the
        // flag true skip the fetch entirely. The stored versions are only read here.
        if (!savedAppVersion.equals(appVersion) || !savedOsVersion.equals(osVersion) || !isDeviceTokenRegistered) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // A failed fetch is only logged and not retried here; the next onViewCreated
                    // tries again if the condition still holds.
                    if (!task.isSuccessful()) {
                        CustomLog.w(TAG, "Fetching FCM registration token failed" + task.getException());
                        return;
                    }
                    // Get new FCM registration token
                    final String token = task.getResult();
                    // Registration runs on the main looper 20 000 ms later. The flag becomes true
                    // only if registerDeviceToken returns without throwing, so a failure leaves it
                    // false and a later launch tries again.
                    if (!isDeviceTokenRegistered) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    CustomerIO.instance().registerDeviceToken(token);
                                    SharedPreferenceUtil.putValue("registered_customerio_device", true);
                                } catch (Exception ex) {
                                    CustomLog.e("CustomerIO Register Device Token", ex.getMessage());
                                }
                            }
                        }, 20_000);
                    }
                }
            });
        }

        // Reapplies sensing from the stored SENSING_ENABLED flag, which defaults to false, through
        // CommonUtils against the current permissions.
        boolean sensingStatus = SharedPreferenceUtil.getBoolean(AppConstants.SENSING_ENABLED, false);
        CommonUtils.setSensingBasedOnPermissions(getBaseActivity(), sensingStatus);

        setBanner();

        // Initialize the AppUpdateManager
        appUpdateManager = AppUpdateManagerFactory.create(getActivity());

        // Check for available updates
        checkForAppUpdates();


         // Assigned after checkForAppUpdates starts, but the check only queues an asynchronous
         // callback. Only the DOWNLOADED status changes the screen: it shows the restart snackbar.
         // The byte counts read during DOWNLOADING are not shown anywhere.
         listener = (InstallState state) -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Handle downloaded state
                popupSnackBarForCompleteUpdate();
            } else if (state.installStatus() == InstallStatus.DOWNLOADING) {
                long bytesDownloaded = state.bytesDownloaded();
                long totalBytesToDownload = state.totalBytesToDownload();
                // Optionally, update UI to show download progress
            }
        };
        // Register the listener for state updates
        appUpdateManager.registerListener(listener);

    }

    /**
     * Called on each resume and each reload tap. When online it shows the content and subscribes
     * to data; when offline it swaps in the no-internet layout and leaves existing observers in
     * place.
     */
    void checkInternet() {
        if (isNetworkConnected()) {
            binding.noInternetLayout.setVisibility(GONE);
            binding.scrollView.setVisibility(VISIBLE);
            subscribeDashboardData();
        } else {
            binding.noInternetLayout.setVisibility(VISIBLE);
            binding.scrollView.setVisibility(GONE);
        }
    }

    /**
     * Hides the banner view locally, then lets CommonUtils record the dismissal for the base
     * activity.
     */
    void closeBanner() {
        binding.banner.setVisibility(GONE);
        CommonUtils.closeBanner(getBaseActivity());
    }

    /**
     * Asynchronous check. Only a success listener is attached, so a failed query produces no
     * update prompt and no error.
     */
    private void checkForAppUpdates() {
        // Check update availability
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> processAppUpdateInfo(info));
    }


    /**
     * getView returns null when the fragment has no view, and then nothing is shown. The
     * indefinite snackbar stays until dismissed or until RESTART calls completeUpdate, which
     * installs the downloaded update.
     */
    private void popupSnackBarForCompleteUpdate() {

        final View rootView = getView();
        if(rootView !=null){
            Snackbar snackbar =
                    Snackbar.make(
                            rootView,
                            getResources().getString(R.string.app_downloaded_text),
                            Snackbar.LENGTH_INDEFINITE
                    );
            snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
            snackbar.setActionTextColor(getResources().getColor(R.color.primary_60));
            snackbar.show();
        }

    }


    /**
     * Fetches fresh update info and passes it to startImmediateUpdateFlow, which acts only on a
     * developer-triggered update that is still in progress.
     */
    private void resumeImmediateUpdate() {
        // Resume an immediate update that is already in progress
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> startImmediateUpdateFlow(info));
    }

    private void setBanner() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            // MainActivity fills the three banner views; the fourth argument is passed as null.
            mainActivity.setUpBanner(binding.banner, binding.bannerText, binding.bannerButton, null);
        }
    }


    /**
     * Lays the activity KPIs out in a horizontal row. With dividerRequired it also adds the
     * default animator and a vertical_divider decoration, and each such call adds one more
     * decoration.
     */
    private void setupPeriodicKpiActivityRecyclerview(Boolean dividerRequired) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.periodicActivityKpi.setLayoutManager(linearLayoutManager);
        if (dividerRequired) {
            binding.periodicActivityKpi.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.periodicActivityKpi.getContext(), DividerItemDecoration.HORIZONTAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.vertical_divider));
            binding.periodicActivityKpi.addItemDecoration(dividerItemDecoration);
        }
        binding.periodicActivityKpi.setAdapter(activityKpiAdapter);
    }

    /**
     * Same layout as the activity list, applied to the CO2 list and its own adapter.
     */
    private void setupPeriodicKpiCo2Recyclerview(Boolean dividerRequired) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.periodicCo2Kpi.setLayoutManager(linearLayoutManager);
        if (dividerRequired) {
            binding.periodicCo2Kpi.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.periodicCo2Kpi.getContext(), DividerItemDecoration.HORIZONTAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.vertical_divider));
            binding.periodicCo2Kpi.addItemDecoration(dividerItemDecoration);
        }
        binding.periodicCo2Kpi.setAdapter(co2KpiAdapter);
    }

    /**
     * Same horizontal setup for the periodicKpi list, using the unqualified adapter.
     */
    private void setupPeriodicKpiRecyclerview(Boolean dividerRequired) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.periodicKpi.setLayoutManager(linearLayoutManager);
        if (dividerRequired) {
            binding.periodicKpi.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.periodicKpi.getContext(), DividerItemDecoration.HORIZONTAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.vertical_divider));
            binding.periodicKpi.addItemDecoration(dividerItemDecoration);
        }
        binding.periodicKpi.setAdapter(periodicKpiAdapter);
    }


    /**
     * Runs again for each non-null dashboard value, resetting the titles and replacing the
     * listener. Selecting a tab maps its title through getDayFromTitle to a day and asks the view
     * model to load that day; reselecting does nothing.
     */
    private void setupTabs() {
        binding.tabsDay.setTabData(viewModel.mTitles);
        binding.tabsDay.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                int calculatedDay = viewModel.getDayFromTitle(viewModel.mTitles[position]);
                viewModel.populateDaysData(calculatedDay);
            }

            @Override
            public void onTabReselect(int position) {
            }

        });
    }

    private void applyDashboardData(JsonObject dashboardData) {
        // Null values are ignored entirely. Otherwise the data goes to the view model first, then
        // the navigation items are refreshed and the tabs rebuilt.
        if (dashboardData != null) {
            viewModel.setDashboardData(dashboardData);
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.setNavigationItemsVisibility();
            }
            setupTabs();
        }
    }

    // Bridge used by accountsetup.CallbackDispatcher (kind 2)
    public static void handleDashboardData(DashboardFragment fragment, JsonObject dashboardData) {
        // Applies data through the same path the LiveData observer uses; a null fragment throws
        // NullPointerException here.
        fragment.applyDashboardData(dashboardData);
    }

    private void subscribeDashboardData() {
        // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed,
        // even though the fragment lives on.
        viewModel.getDashboardData().observe(getViewLifecycleOwner(), p -> applyDashboardData(p));
    }

    /**
     * An available update with priority 4 or 5 (Play priorities run 0–5) starts the immediate flow
     * if that type is allowed, and does nothing otherwise. Lower priorities start the flexible
     * flow, but only while IN_APP_UPDATE_POPUP_SHOWN is false, and that flag is never reset here.
     * For example, priority 2 on first check prompts and sets the flag, so later checks skip even
     * a newer version. The DOWNLOADED and in-progress checks below run whatever the availability.
     */
    void processAppUpdateInfo(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (info.updatePriority() >= 4) {
                if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                info,
                                // The current activity making the update request.
                                DashboardFragment.this.requireActivity(),
                                // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                                // Include a request code to later monitor this update request.
                                UPDATE_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        // The checked exception is wrapped as unchecked, so it propagates out of
                        // the task's success callback.
                        throw new RuntimeException(e);
                    }
                }
            } else if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {

                // Show update prompt only if it hasn't been shown yet
                if (!SharedPreferenceUtil.getBoolean(IN_APP_UPDATE_POPUP_SHOWN, false)) {

                    // If the launch throws, the exception skips the write below, so the prompt
                    // flag stays false and the prompt is tried again on the next check.
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                info,
                                AppUpdateType.FLEXIBLE,
                                // The current activity making the update request.
                                DashboardFragment.this.requireActivity(),
                                // Include a request code to later monitor this update request.
                                UPDATE_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        throw new RuntimeException(e);
                    }
                    // Mark the update prompt as shown
                    SharedPreferenceUtil.putValue(IN_APP_UPDATE_POPUP_SHOWN, true);
                }
            }
        }

        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate();
        }

        // A developer-triggered update already under way is relaunched as immediate, so it
        // continues after the app was left mid-update.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            //If an in-app update is already running, resume the update.
            try {
                appUpdateManager.startUpdateFlowForResult(
                        info,
                        DashboardFragment.this.requireActivity(),
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                        UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Used on resume, where only a finished download matters: it offers the restart snackbar and
     * ignores availability.
     */
    void processInstallStatusOnResume(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate();
        }
    }

    /**
     * Reached after a cancelled flow. Anything other than a developer-triggered update in progress
     * is ignored, so a cancelled flexible prompt is not shown again here.
     */
    void startImmediateUpdateFlow(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        info,
                        // The current activity making the update request.
                        DashboardFragment.this.requireActivity(),
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                        // Include a request code to later monitor this update request.
                        UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
