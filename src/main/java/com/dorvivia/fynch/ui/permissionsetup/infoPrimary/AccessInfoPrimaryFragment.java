/*
 * Shows one permission-setup info screen. newInstance puts a title and a description into the
 * fragment arguments, and onViewCreated copies them into the bound title and description views.
 * Hilt supplies the PermissionSetupViewModel. onCreate registers this fragment as the view model's
 * navigator and passes it the label "Access Location" through setFLocation. The cancel button
 * hands control to the host activity's back handling.
 */
package com.dorvivia.fynch.ui.permissionsetup.infoPrimary;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.databinding.FragmentAccessInfoPrimaryBinding;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupNavigator;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AccessInfoPrimaryFragment extends Hilt_AccessInfoPrimaryFragment<FragmentAccessInfoPrimaryBinding, PermissionSetupViewModel>
        implements PermissionSetupNavigator {

    /**
     * Set by AccessInfoPrimaryFragment_MembersInjector during Hilt injection, and read from
     * onCreate onward.
     */
    public PermissionSetupViewModel viewModel;
    public FragmentAccessInfoPrimaryBinding binding;

    public static final String TAG = AccessInfoPrimaryFragment.class.getSimpleName();

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_access_info_primary;
    }

    @Override
    public void toggleMotion(Boolean enableMotion) {

    }

    @Override
    public void toggleGPS(Boolean enableGPS) {

    }

    @Override
    public void onNext() {

    }

    @Override
    public void toggleNotifications(Boolean enableNotification) {

    }


    /**
     * The title and description go into the arguments, where onViewCreated reads them.
     */
    public static AccessInfoPrimaryFragment newInstance(String title, String description) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        AccessInfoPrimaryFragment fragment = new AccessInfoPrimaryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hilt injects a fragment when it attaches, which comes before onCreate, so viewModel is
        // already set when setNavigator runs here.
        viewModel.setNavigator(this);
        viewModel.setFLocation("Access Location");
        Log.e("Primary", "oncreate/" + viewModel.getInfoTitle().get());

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        // The keys read here must match the "title" and "description" keys that newInstance
        // writes.
        Bundle arg = getArguments();
        String title = arg.getString("title");
        String desc = arg.getString("description");

        // Only the cancel button gets a listener here; a tap goes through onCancelClick to goBack.
        binding.cancel.setOnClickListener(this::onCancelClick);
        binding.infoTitle.setText(title);
        binding.infoDescription.setText(desc);
        Log.e("Primary", "onViewCreated/" + viewModel.getInfoTitle().get());
    }

    @Override
    public PermissionSetupViewModel getViewModel() {
        return viewModel;
    }

    private void onCancelClick(View i) {
        goBack();
    }


    private void goBack() {
        // Leaving the screen is left to the activity's back handling, so the activity decides
        // where the user ends up.
        getBaseActivity().onBackPressed();
    }

}
