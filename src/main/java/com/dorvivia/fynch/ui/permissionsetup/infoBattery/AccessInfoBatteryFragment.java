/*
 * Shows the battery optimization info screen and, on the navigator's onNext, sends the user to the
 * system setting that fits the device's Android version. onCreate registers the fragment as
 * navigator on the injected PermissionSetupViewModel. onViewCreated fills the title and
 * description from the arguments Bundle and picks the animation by SDK level. Starting a settings
 * path sets hasOpenedBatteryOpt, and onResume uses that flag to move on to MainActivity once the
 * user returns.
 */
package com.dorvivia.fynch.ui.permissionsetup.infoBattery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.databinding.FragmentAccessInfoBatteryBinding;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupNavigator;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;
import com.dorvivia.fynch.utils.CommonUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AccessInfoBatteryFragment extends Hilt_AccessInfoBatteryFragment<FragmentAccessInfoBatteryBinding, PermissionSetupViewModel> implements PermissionSetupNavigator {
    public static final String TAG = "AccessInfoBatteryFragment";

    public FragmentAccessInfoBatteryBinding binding;
    /**
     * Set true as soon as a settings path starts and cleared in onResume; it tells onResume that
     * this resume is a return from that path.
     */
    private boolean hasOpenedBatteryOpt = false;
    
	@Override
    public PermissionSetupViewModel getViewModel() {
        return permissionSetupViewModel;
    }

	public PermissionSetupViewModel permissionSetupViewModel;

	// Bridge used by the dialog's negative button listener
	public static void dismissBatteryDialog(DialogInterface dialog, int which) {
		dismissBatteryDialogNow(dialog, which);
	}

	// Bridge used by the cancel button's click listener
	public static void onBackClicked(AccessInfoBatteryFragment fragment, View view) {
		fragment.onBackClick(view);
	}

	/**
	 * Goes forward to MainActivity and finishes the host, not back to an earlier setup screen.
	 */
	private void goBack() {
		this.openMainActivity();
	}

	private void onBackClick(View view) {
		this.goBack();
	}

	public static AccessInfoBatteryFragment newInstance() {
		Bundle args = new Bundle();
		AccessInfoBatteryFragment fragment = new AccessInfoBatteryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.permissionSetupViewModel.setNavigator(this);
		this.permissionSetupViewModel.setFLocation("Access Location");

	}

	@Override
	public int getBindingVariable() {
		return 17;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_access_info_battery;
	}

	@SuppressLint("BatteryLife")
	private void openBatteryOptimizationScreen() {
		this.hasOpenedBatteryOpt = true;
		// SDK 34 and up first shows an explanation dialog, exactly SDK 33 opens a settings screen
		// through CommonUtils, and anything below 33 opens the system battery optimization list
		// directly; for example, SDK 33 takes the middle branch and SDK 31 the last.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			showBatteryOptimizationDialog();
		} else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
			CommonUtils.openSettingScreen(requireContext());
		} else {
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
			getBaseActivity().startActivity(intent);
		}
	}

	private void showBatteryOptimizationDialog() {
		Context context = requireContext();
		TextView title = new TextView(context);
		title.setText(R.string.allow_background_activity);
		Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_medium);
		title.setTypeface(typeface);
		title.setTextSize(20);
		title.setTextColor(ContextCompat.getColor(context, R.color.black));
		title.setPadding(50, 40, 50, 20);
		TextView message = new TextView(context);
		message.setText(R.string.in_order_to_enable_automatic_trip_detection_background_activity_must_be_allowed);
		Typeface typefaceText = ResourcesCompat.getFont(context, R.font.roboto_regular);
		message.setTypeface(typefaceText);
		message.setTextSize(16);
		message.setTextColor(ContextCompat.getColor(context, R.color.black));
		message.setLineSpacing(2, 1);
		message.setPadding(50, 20, 50, 40);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(title);
		layout.addView(message);

		new MaterialAlertDialogBuilder(context, R.style.CustomAlertDialog)
				.setView(layout)
				.setNegativeButton(R.string.cancel, AccessInfoBatteryFragment::dismissBatteryDialog)
				.setPositiveButton(R.string.continue2, (d, w) -> {
					// Leaving for this system screen pauses the fragment; on return, onResume sees
					// the flag and opens MainActivity.
					Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
					intent.setData(Uri.parse("package:" + context.getPackageName()));
					getBaseActivity().startActivity(intent);
				})
				.show();
	}

	private static void dismissBatteryDialogNow(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding = getViewDataBinding();
		Bundle bundle = getArguments();
		// Reads the "title" and "description" keys; a missing key yields null, which the text
		// views show as empty text.
		String title = bundle.getString("title");
		String infoText = bundle.getString("description");
		binding.cancel.setOnClickListener(view1 -> onBackClicked(this, view1));
		binding.infoTitle.setText(title);
		binding.infoDescription.setText(infoText);
		// SDK 33 and up uses battery_opt_13 and anything lower uses battery_opt, so SDK 33 and 34
		// share one image.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			binding.batteryOptGif.setImageResource(R.drawable.battery_opt_13);
		} else {
			binding.batteryOptGif.setImageResource(R.drawable.battery_opt);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only a resume that follows a settings path goes on to MainActivity; an ordinary first
		// resume sees false and stays on this screen.
		if (this.hasOpenedBatteryOpt) {
			this.hasOpenedBatteryOpt = false;
			this.openMainActivity();
		}
		this.hasOpenedBatteryOpt = false;
	}

	public void openMainActivity() {
		Intent intent = MainActivity.newIntent(getBaseActivity());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		// Finishing the host activity keeps the setup screens from staying behind MainActivity.
		getBaseActivity().finish();

	}

	@Override
	public void onNext() {
		// onNext is the only navigator callback here that acts; the toggle callbacks below are
		// empty.
		this.openBatteryOptimizationScreen();
	}

	@Override
	public void toggleNotifications(Boolean enable) {

	}

	@Override
	public void toggleMotion(Boolean enable) {

	}

	@Override
	public void toggleGPS(Boolean enable) {

	}


}
