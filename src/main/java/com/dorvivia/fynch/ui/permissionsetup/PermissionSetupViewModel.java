/*
 * Holds the permission-setup screen state as data-binding observables: Boolean switch flags,
 * status strings for each permission, and an info title and description. The toggle methods flip a
 * flag and then report the new value to the navigator, while the set...Switch methods only update
 * flags and never call it. areMandatoryPermissionsEnabled reads four flags to gate onNext in the
 * activity, and saveStatus records through the DataManager that onboarding is finished.
 */
package com.dorvivia.fynch.ui.permissionsetup;

import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class PermissionSetupViewModel extends BaseViewModel<PermissionSetupNavigator> {

    public final ObservableField<Boolean> isRecognitionPermissionAvailable = new ObservableField<>(false);
    public final ObservableField<Boolean> isfLocationPermissionAvailable = new ObservableField<>(false);
    public final ObservableField<Boolean> isbLocationPermissionAvailable = new ObservableField<>(false);
    public final ObservableField<Boolean> isBatteryOptimisationPermissionAvailable = new ObservableField<>(false);

    /**
     * Private string observables reached only through the get/set pairs below; each starts as an
     * empty string.
     */
    private final ObservableField<String> recognitionButton = new ObservableField<>("");
    private final ObservableField<String> fLocation = new ObservableField<>("");

    private final ObservableField<String> bLocation = new ObservableField<>("");
    private final ObservableField<String> bOptimisation = new ObservableField<>("");

    /**
     * Every switch flag starts false, so areMandatoryPermissionsEnabled returns false until each
     * required flag has been set true.
     */
    public final ObservableField<Boolean> isGPSEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> isBackgroundEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> isMotionEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> isBatteryEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> isNotifyEnabled = new ObservableField<>(false);

    public final ObservableField<String> infoTitle = new ObservableField<>("");
    public final ObservableField<String> infoDescription = new ObservableField<>("");
    @Inject
    public PermissionSetupViewModel(DataManager dataManager, AuthRepository authRepository, NewAuthRepository newAuthRepository) {
        super(dataManager, authRepository, newAuthRepository);
    }
    public void onNext(){
        Log.e("onNext", "viewModel");
        // Requires setNavigator to have been called first, as the activity does in onCreate.
        getNavigator().onNext();
    }
    public Boolean areMandatoryPermissionsEnabled(){
        // All four flags must be true. For example, GPS, background and motion on with battery off
        // gives false. Notification state is not checked.
        return isGPSEnabled.get() && isBackgroundEnabled.get() && isMotionEnabled.get() && isBatteryEnabled.get();
    }

    public void saveStatus(){
        // The activity calls this just before opening MainActivity, marking onboarding as complete
        // in stored data.
        getDataManager().setPermissionOnBoardingDone(true);
    }

    public void toggleGPS(){
        // Flips the flag first and then passes the new value, so the navigator receives the state
        // after the toggle.
        isGPSEnabled.set(!isGPSEnabled.get());
        getNavigator().toggleGPS(isGPSEnabled.get());
    }

    public void toggleMotion(){
        isMotionEnabled.set(!isMotionEnabled.get());
        getNavigator().toggleMotion(isMotionEnabled.get());
    }

    public void toggleNotifications(){
        isNotifyEnabled.set(!isNotifyEnabled.get());
        getNavigator().toggleNotifications(isNotifyEnabled.get());
    }
    public void setGPSSwitch(Boolean status){
        // One location status drives both the GPS and background flags, so setting it true
        // satisfies two of the four mandatory checks at once.
        isGPSEnabled.set(status);
        isBackgroundEnabled.set(status);
    }

    public void setMotionSwitch(Boolean status){
        isMotionEnabled.set(status);
    }

    public void setNotificationsSwitch(Boolean status){
        isNotifyEnabled.set(status);
    }

    public ObservableField<String> getBLocation() {
        return bLocation;
    }

    public void setBLocation(String status){
        bLocation.set(status);
    }

    public ObservableField<String> getBOptimisation() {
        return bOptimisation;
    }

    public void setBOptimisation(String status){
        bOptimisation.set(status);
    }

    public ObservableField<String> getFLocation() {
        return fLocation;
    }

    public void setFLocation(String status){
        fLocation.set(status);
    }

    public ObservableField<String> getRecognitionButton() {
        return recognitionButton;
    }

    public void setRecognitionButton(String status){
        recognitionButton.set(status);
    }

    public ObservableField<String> getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String title) {
        this.infoTitle.set(title);
    }

    public ObservableField<String> getInfoDescription() {
        return infoDescription;
    }

    public void setInfoDescription(String title) {
        this.infoDescription.set(title);
    }

    public MutableLiveData<Resource> getSubscriptionsPrimary() {
        // The LiveData comes straight from NewAuthRepository; this view model keeps no copy of it.
        return getNewAuthRepository().getSubscriptionsPrimary();
    }
}
