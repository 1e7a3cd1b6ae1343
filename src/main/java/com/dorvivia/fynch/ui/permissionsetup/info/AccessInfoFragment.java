/*
 * Shows the access information screen of the permission setup flow and closes it through the host
 * activity's back handling. onCreate registers the fragment as navigator on the shared
 * PermissionSetupViewModel and reads the cached subscription. onViewCreated then uses that
 * subscription to show or hide five information sections and wires the cancel button to go back.
 * The navigator callbacks have empty bodies, so navigator events that reach this fragment change
 * nothing.
 */
package com.dorvivia.fynch.ui.permissionsetup.info;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.databinding.FragmentAccessInfoBinding;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupNavigator;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AccessInfoFragment extends Hilt_AccessInfoFragment<FragmentAccessInfoBinding, PermissionSetupViewModel> implements PermissionSetupNavigator {
    public static final String TAG = "AccessInfoFragment";

    /**
     * Set in onViewCreated from the base class's binding; null until the view exists.
     */
    public FragmentAccessInfoBinding binding;
    /**
     * Read once in onCreate from the cache and may be null, which hides every feature section.
     */
    public Subscription subscription;
    /**
     * Filled by the members injector before onCreate uses it; if it were still null, onCreate
     * would throw a NullPointerException at setNavigator.
     */
    public PermissionSetupViewModel permissionSetupViewModel;

    
	@Override
    public PermissionSetupViewModel getViewModel() {
        return permissionSetupViewModel;
    }

	// Bridge used by the cancel button's click listener
	public static void onCancelClicked(AccessInfoFragment fragment, View view) {
		fragment.onCancelClick(view);
	}

	/**
	 * Delegates to the host activity's back handling, so cancel closes the screen the same way a
	 * system back press does.
	 */
	private void goBack() {
		this.getBaseActivity().onBackPressed();
	}

	private void onCancelClick(View view) {
		this.goBack();
	}

	public static AccessInfoFragment newInstance() {
		Bundle args = new Bundle();
		AccessInfoFragment fragment = new AccessInfoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.permissionSetupViewModel.setNavigator(this);
		this.permissionSetupViewModel.setFLocation("Access Location");
		this.subscription = SubscriptionsPrimaryDataCache.getSubscriptionData();
		Log.e("accessinfo","oncreate");
	}

	@Override
	public int getBindingVariable() {
		return 17;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_access_info;
	}

	@Override
	public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.binding = this.getViewDataBinding();
		binding.cancel.setOnClickListener(view1 -> onCancelClicked(this, view1));
		// All five sections share one condition: they appear only when the features list contains
		// the exact string "sensing". A null subscription, null features or any list without that
		// entry, such as an empty one, hides all five.
		if (subscription != null && subscription.getFeatures()!= null && subscription.getFeatures().contains("sensing")) {
			binding.autoTripInfo.setVisibility(View.VISIBLE);
			binding.gpsAccessInfo.setVisibility(View.VISIBLE);
			binding.backgroundLocationInfo.setVisibility(View.VISIBLE);
			binding.motionSensorInfo.setVisibility(View.VISIBLE);
			binding.optimizationInfo.setVisibility(View.VISIBLE);
		} else {
			binding.autoTripInfo.setVisibility(View.GONE);
			binding.gpsAccessInfo.setVisibility(View.GONE);
			binding.backgroundLocationInfo.setVisibility(View.GONE);
			binding.motionSensorInfo.setVisibility(View.GONE);
			binding.optimizationInfo.setVisibility(View.GONE);
		}
	}

	@Override
	public void onNext() {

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
