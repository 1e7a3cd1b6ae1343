/*
 * Settings screen fragment that acts as the navigator for SettingsViewModel: the view model turns
 * clicks into calls on this fragment. From there it logs out, deletes the account after
 * confirmation, switches between English and Dutch, or opens the permission setup or terms page.
 * onViewCreated registers the fragment as navigator before setUp fills the language label from
 * stored settings. A language switch stores the code, applies the locale, patches the user profile
 * through the view model, and restarts MainActivity. The patch result is observed by a
 * CallbackDispatcher of kind 3, and deliverLanguageChangeResult is the static route into the
 * result handler.
 */
package com.dorvivia.fynch.ui.myprofile.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.databinding.FragmentSettingsBinding;
import com.dorvivia.fynch.ui.accountsetup.CallbackDispatcher;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.LocaleManager;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.zoho.salesiqembed.ZohoSalesIQ;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class SettingsFragment extends Hilt_SettingsFragment<FragmentSettingsBinding, SettingsViewModel> implements SettingsFragmentNavigator {

    @Inject
    public SettingsViewModel mSettingsViewModel;

    @Override
    public SettingsViewModel getViewModel() {
        return mSettingsViewModel;
    }

    @Override
    public int getBindingVariable() {
        // Same binding variable id 17 that SettingsActivity returns.
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }


    /**
     * The bundle is empty; it only gives the fragment a non-null arguments object.
     */
    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentSettingsBinding binding = getViewDataBinding();
        // Registered before setUp and before any click, because the view model forwards every
        // click through getNavigator.
        mSettingsViewModel.setNavigator(this);
        CommonUtils.transparentStatusBar(getActivity(), true, true);
        setUp();

    }

    /**
     * Picks the label in three cases. A data-manager code of nl (any case) shows Dutch. Otherwise
     * a saved PREF_SELECTEDLANG decides, and its code is written back to the data manager. With no
     * saved preference the label shows English and the data manager is left unchanged.
     */
    private void setUp() {
        if (getViewModel().getDataManager().getLanguageCode().equalsIgnoreCase("nl")) {
            ((SettingsViewModel) mSettingsViewModel).getLanguage().set(getString(R.string.dutch));
        } else {
            if (SharedPreferenceUtil.contains(AppConstants.PREF_SELECTEDLANG)) {
                // Any stored value other than exactly nl, including an unexpected one, is treated
                // as English and written back as en.
                if (SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG, "en").equals("nl")) {
                    ((SettingsViewModel) mSettingsViewModel).getLanguage().set(getString(R.string.dutch));
                    getViewModel().getDataManager().setLanguageCode("nl");

                } else {
                    ((SettingsViewModel) mSettingsViewModel).getLanguage().set(getString(R.string.english));
                    getViewModel().getDataManager().setLanguageCode("en");
                }
            } else {
                ((SettingsViewModel) mSettingsViewModel).getLanguage().set(getString(R.string.english));

            }
        }

    }


    @Override
    public void goBack() {
        // Back navigation is handed to the host activity's onBackPressed.
        getBaseActivity().onBackPressed();

    }

    @Override
    public void doLogout() {
        signOut();
    }

    private void signOut() {
        // doDeleteAccount also reaches this after a successful delete.
        getBaseActivity().logOut(true);
    }

    @Override
    public void doDeleteAccount() {

        // Only the positive button starts the delete; the negative button just dismisses the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.deleteaccount_title);
        builder.setMessage(R.string.deleteaccount_desc);
        builder.setPositiveButton(R.string.proceed, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Observed with the fragment's view lifecycle as owner, so the result is tied to
                // the fragment's view rather than the activity.
                mSettingsViewModel.deleteUser().observe(getViewLifecycleOwner(), resource ->
                {
                    // Only No Content counts as success, and it logs out before dismissing. Any
                    // other status shows the resource's problem detail in a generic error popup.
                    if (resource.status == HttpStatus.NoContent.getCode()) {
                        signOut();
                        dialog.dismiss();
                    } else {
                        ProblemDetail problemDetail;
                        problemDetail = resource.getProblemDetail(getContext());
                        CommonUtils.showGenericPopupMessage(getContext(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
                    }

                });
            }
        });
        builder.setNegativeButton(R.string.go_back, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();


    }

    @Override
    public void doChangeLanguage() {
        // The empty string is the provider id sent with the analytics event when the view model or
        // data manager is missing.
        String providerId = "";
        if (getViewModel() != null && getViewModel().getDataManager() != null) {
            providerId = getViewModel().getDataManager().getProviderId();
        }
        CommonUtils.LogAnalytics(getContext(), AppConstants.USER_UPDATED_LANGUAGE, providerId);

        // Toggles between the two codes: nl (any case) becomes en, and anything else becomes nl.
        // The label, stored code, app locale and chat language are switched together.
        if (getViewModel().getDataManager().getLanguageCode().equalsIgnoreCase("nl")) {
            ((SettingsViewModel) mSettingsViewModel).getLanguage().set(getString(R.string.english));
            getViewModel().getDataManager().setLanguageCode("en");
            setNewLocale("en");
            ZohoSalesIQ.Chat.setLanguage("en");

        } else {
            ((SettingsViewModel) mSettingsViewModel).getLanguage().set(getString(R.string.dutch));
            getViewModel().getDataManager().setLanguageCode("nl");
            setNewLocale("nl");
            ZohoSalesIQ.Chat.setLanguage("nl");

        }
    }

    /**
     * Applies the locale, saves the code under selectedLang and patches the user's language. It
     * then starts MainActivity as a new task and finishes the current activity, so the UI is
     * rebuilt under the new locale.
     */
    private void setNewLocale(String language) {
        LocaleManager.setNewLocale(getContext(), language);
        SharedPreferenceUtil.putValue("selectedLang", language);
        // Failures while building the map or starting the patch are caught and logged, so the
        // restart below still happens.
        try {
            Map<String, String> userAttributes = new HashMap<String, String>() {{
                put("app_lang", language);
            }};
            changeDBLanguage(language);

        } catch (Exception e) {
            CustomLog.e("SetNewLocale",e.getMessage());
        }


        Intent intent = MainActivity.newIntent(getActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing removes the old-language activity from the back stack.
        getBaseActivity().finish();
    }

    @Override
    public void openPermissionScreen(boolean sensing) {
        // The SECOND_LAUNCH_PERMISSIONS flag is stored before launch, and sensing is passed
        // through as SENSING_ON_STATUS. The view model's onPermissionClick passes false.
        SharedPreferenceUtil.putValue(AppConstants.SECOND_LAUNCH_PERMISSIONS, true);
        Intent intent = PermissionSetupActivity.newIntent(getContext());
        intent.putExtra(AppConstants.SENSING_ON_STATUS, sensing);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void openTermsAndConditions() {
        doTermsOfUseClick();
    }


    /**
     * Opens the terms_use_url string resource with ACTION_VIEW and leaves the choice of app to the
     * system.
     */
    private void doTermsOfUseClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.terms_use_url)));
        startActivity(intent);
    }

    /**
     * getViewLifecycleOwner throws if the view does not exist. This method is reached from
     * doChangeLanguage, which runs only after onViewCreated has set the navigator.
     */
    public void changeDBLanguage(String language) {

        mSettingsViewModel.patchUser(language).observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 3));
    }

    // Static bridge to the language change result handler.
    public static void deliverLanguageChangeResult(SettingsFragment fragment, Resource resource) {
        fragment.handleLanguageChangeResult(resource);
    }

    /**
     * A null result, or a non-null result whose status is not No Content, shows an error. No
     * Content passes silently.
     */
    private void handleLanguageChangeResult(Resource resource) {

        if (resource != null) {
            if (resource.status != HttpStatus.NoContent.getCode()) {
                ProblemDetail problemDetail;
                problemDetail = resource.getProblemDetail(getActivity());
                CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        } else {
            // A null result carries no problem detail, so the popup shows an empty message.
            CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), "");
        }
    }



}
