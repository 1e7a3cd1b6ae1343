/*
 * View model for the settings screen. Click handlers forward to the registered
 * SettingsFragmentNavigator, and two ObservableFields hold the language label and app version for
 * data binding. deleteUser and patchUser return LiveData from the new-auth repository. The
 * handlers call getNavigator without a check, so SettingsFragment registers itself in
 * onViewCreated before any click arrives.
 */
package com.dorvivia.fynch.ui.myprofile.settings;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.DTO.UserPatch;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.data.repository.TripRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
    public class SettingsViewModel extends BaseViewModel<SettingsFragmentNavigator> {

    /**
     * Starts empty; SettingsFragment sets it to the English or Dutch label.
     */
    private final ObservableField<String> language = new ObservableField<>("");
    private final ObservableField<String> appVersion = new ObservableField<>();

    @Inject
    public SettingsViewModel(DataManager dataManager, TripRepository tripRepository, AuthRepository authRepository, NewAuthRepository newAuthRepository) {
        super(dataManager, tripRepository, authRepository, newAuthRepository);
        // The version text is a fixed string set at construction, not read from the installed
        // package.
        this.appVersion.set("1.34.0");


    }

    public void onNotificationClick() {

    }

    public void onTermsndConditionsClick() {
        getNavigator().openTermsAndConditions();
    }

    public void onBackClick() {
        getNavigator().goBack();
    }

    public void onLogoutClick() {
        getNavigator().doLogout();

    }

    public void onDeleteAccountClick() {
        getNavigator().doDeleteAccount();
    }

    public void onLanguageChangeClick() {
        getNavigator().doChangeLanguage();
    }

    public ObservableField<String> getLanguage() {
        return language;
    }

    public ObservableField<String> getAppVersion() {
        return appVersion;
    }

    public void onPermissionClick() {
        // Always passes false as the sensing flag.
        getNavigator().openPermissionScreen(false);
    }




    public MutableLiveData<Resource> deleteUser() {
        // Loading is switched on before the request; callers observe the returned LiveData for the
        // outcome.
        setIsLoading(true);
        return getNewAuthRepository().deleteUser();
    }

    public MutableLiveData<Resource> patchUser(String language) {
        // Only the language is set on the patch. SettingsFragment observes the returned LiveData
        // and treats No Content as success.
        UserPatch userPatch = new UserPatch();
        userPatch.setLanguage(language);
        return getNewAuthRepository().patchUserProfile(userPatch);
    }

}
