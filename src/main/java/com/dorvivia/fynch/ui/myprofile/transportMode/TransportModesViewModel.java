/*
 * Holds the transport-mode screen state for data binding and passes vehicle and profile requests
 * to the repositories, each of which returns LiveData that the screen observes. Profile data comes
 * in through getUserData, whose JsonObject result goes to setUserData, which parses it and fills
 * the emission factor and plate fields. Later, saveData records the plate the server accepted.
 * saveClick compares the plate field with its previous value in oldPlateNumber and with the copy
 * kept in DataManager, and either asks the navigator to verify the plate or simply leaves the
 * screen.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.UserData;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.data.repository.TripRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.dorvivia.fynch.utils.CommonUtils;
import com.google.gson.JsonObject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.Map;

import javax.inject.Inject;

@HiltViewModel
public class  TransportModesViewModel extends BaseViewModel<TransportModesNavigator> {
    /**
     * Parsed profile from the last non-null setUserData call; setData reads it without a null
     * check, so setData must only run after that call.
     */
    public UserData userData;


    /**
     * Bound screen fields; setData fills the plate, the plate-present flag and the emission
     * factor, and modalityType stays 0 until setDefaultModalityType sets it.
     */
    private  ObservableField<String> modalityTypeInValue = new ObservableField<>("");
    private ObservableField<Integer> modalityType = new ObservableField<>(0);
    private final ObservableField<String> plateNumber = new ObservableField<>("");
    private final ObservableField<Boolean> isPlateNumber = new ObservableField<>(false);
    private ObservableField<Boolean> isPlateNumberEdit = new ObservableField<>(false);
    private final ObservableField<String> fuelCode ;
    public final ObservableField<Double> emissionFactor;
    public ObservableField<Boolean> isPlateUpdated = new ObservableField<>(false);
    public ObservableField<Boolean> viewCommuteDistance = new ObservableField<>(false);

    /**
     * Plain flag set when plate editing starts and cleared on done or when saveClick leaves the
     * screen; with a non-empty plate it makes saveClick verify even when the plate is unchanged.
     */
    private Boolean isLicensePlateEdit = false;
    /**
     * Plate value last loaded or saved, which saveClick compares with plateNumber to detect an
     * edit; saveData stores an empty string here instead of null when the server returns no plate.
     */
    private String oldPlateNumber;

    @Inject
    public TransportModesViewModel(DataManager dataManager, TripRepository tripRepository, AuthRepository authRepository, NewAuthRepository newAuthRepository) {
        super(dataManager, tripRepository,authRepository,newAuthRepository);
        // The emission factor starts with no value, and updateUserInfo sends that as 0.
        emissionFactor = new ObservableField<>();
        fuelCode = new ObservableField<>("");

    }

    /**
     * These repository calls hand back the repository's LiveData as is; the view model keeps no
     * reference, so the caller must observe the returned object to get the result.
     */
    public MutableLiveData<Resource> getModalities(String userId) {
        return getNewAuthRepository().getModalities(userId);
    }

    public MutableLiveData<Resource> getVehicleById(int id) {
        return getNewAuthRepository().getUserVehicleById(id);
    }
    public MutableLiveData<Resource> deleteUserVehicle(int id) {
        return getNewAuthRepository().deleteUserVehicle(id);
    }

    public MutableLiveData<Resource> getUserVehicles() {
        return getNewAuthRepository().getUserVehicles();
    }


    public MutableLiveData<Resource> getLookUpLicensePlate(String licensePlate, String Username) {
        return getNewAuthRepository().getLookUpLicensePlate(licensePlate, Username);
    }

    public MutableLiveData<Resource> getVehicleClass(String vehicleClassId) {
        return getNewAuthRepository().getVehicleClass(vehicleClassId);
    }


    /**
     * Turns the loading state on; setUserData turns it off again, so the JsonObject this LiveData
     * delivers is meant to be passed there.
     */
    public MutableLiveData<JsonObject> getUserData(Context context) {
        setIsLoading(true);
        return getTripRepository().getUserInfo(getDataManager().getProviderId(), CommonUtils.getDeviceId(context));
    }

    public void setUserData(JsonObject pUserData) {
        setIsLoading(false);
        // A null payload only clears the loading state and leaves userData and the bound fields as
        // they were.
        if(null != pUserData){
            userData  = CommonUtils.getObject(pUserData, UserData.class);
            setData();
        }
    }


    public void setData() {
        // A missing factor keeps whatever value the field already holds.
        if(userData.getCO2EmissionsFactor() != null){
            emissionFactor.set(userData.getCO2EmissionsFactor());
        }
        // A server plate fills the bound field, the comparison baseline and the DataManager copy
        // together, so saveClick starts with no pending change.
        if(userData.getLicensePlateNumber() != null) {
            isPlateNumber.set(true);
            plateNumber.set(userData.getLicensePlateNumber());
            setOldPlateNumber(userData.getLicensePlateNumber());
            getDataManager().setPlateNumber(userData.getLicensePlateNumber());
        }else{
            isPlateNumber.set(false);
        }
    }

    public void setupData() {
        // Restores the plate and its baseline from the DataManager copy, dropping any unsaved
        // edit.
        plateNumber.set(getDataManager().getPlateNumber());
        setOldPlateNumber(getDataManager().getPlateNumber());
    }

    public void setDefaultModalityType(Integer defaultModality){
        modalityType.set(defaultModality);
    }

    public ObservableField<Integer> getModalityType() {
        return modalityType;
    }

    public void setDefaultModalityTypeInValue(String defaultModality){
        modalityTypeInValue.set(defaultModality);
    }

    public ObservableField<String> getModalityTypeInValue() {
        return modalityTypeInValue;
    }

    public String getOldPlateNumber() {
        return oldPlateNumber;
    }

    public void setOldPlateNumber(String oldPlateNumber) {
        this.oldPlateNumber = oldPlateNumber;
    }

    public ObservableField<String> getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber.set(plateNumber);
    }
    public ObservableField<Boolean> getIsPlateNumber() {
        return isPlateNumber;
    }

    public ObservableField<Boolean> getIsPlateNumberEdit() {
        return isPlateNumberEdit;
    }

    /**
     * Replaces the field object itself rather than its value, so code holding the previous
     * ObservableField keeps observing that old object.
     */
    public void setIsPlateNumberEdit(ObservableField<Boolean> isPlateNumberEdit) {
        this.isPlateNumberEdit = isPlateNumberEdit;
    }

    public  MutableLiveData<JsonObject> updateUserInfo() {
        // Builds a fresh profile from the name, email and user id held in DataManager, not from
        // userData.
        UserData userData = new UserData();
        userData.setEmailID(getDataManager().getCurrentUserEmail());
        userData.setLastName(getDataManager().getLastName());
        userData.setFirstName(getDataManager().getFirstName());
        userData.setUserID(getDataManager().getProviderId());
        // The plate is sent only when flagged as updated or when empty, for example after cancel
        // set it to ""; otherwise the request leaves it unset.
        if(isPlateUpdated.get() || plateNumber.get().isEmpty() ) {
            userData.setLicensePlateNumber(plateNumber.get());
        }
        getDataManager().setCurrentUserProfilePicUrl(getDataManager().getCurrentUserProfilePicUrl());
        // A null emission factor is sent as 0.
        userData.setCO2EmissionsFactor(emissionFactor.get() == null ? 0 : emissionFactor.get());
        return getAuthRepository().updateProfile(userData);
    }

    public void saveData(JsonObject jsonResult) {
        UserData userData  = CommonUtils.getObject(jsonResult, UserData.class);
        // A null plate from the server is stored as an empty string in both places, so later
        // comparisons in saveClick are made against "".
        if(userData.getLicensePlateNumber() != null) {
            getDataManager().setPlateNumber(userData.getLicensePlateNumber());
            setOldPlateNumber(userData.getLicensePlateNumber());
        }else{
            getDataManager().setPlateNumber("");
            setOldPlateNumber("");
        }
    }


    public void saveClick() {
        // Verification runs when editing with a non-empty plate, or when the plate differs from
        // the baseline. For example, baseline "AB12" and current "AB12" outside edit mode close
        // the screen, while current "AB13" triggers verification.
        if((isLicensePlateEdit && !getPlateNumber().get().isEmpty()) || !oldPlateNumber.equals(plateNumber.get()) ) {
            onDonePlateFieldClick();
        }else{
            getNavigator().hideKeyBoardInActivity();
            isPlateNumberEdit.set(false);
            isLicensePlateEdit = false;
            getNavigator().goBack();
        }

    }

    public void onPlateNumberSaveClick() {
        saveClick();
    }

    public void onPlateNumberCancelClick () {
        // Clears only the text; the baseline is untouched, so a later save sees a change unless
        // the baseline was already empty.
        getPlateNumber().set("");
    }

    public void  onBackClick() {
        getNavigator().goBack();
    }

    public void onEditPlateFieldClick() {
        // Sets both the bound edit flag and the plain flag that saveClick reads.
        isPlateNumberEdit.set(true);
        isLicensePlateEdit = true;
    }

    public void onDonePlateFieldClick() {
        // Leaves edit mode and hides the keyboard, then hands the plate to the navigator for
        // verification.
        isPlateNumberEdit.set(false);
        getNavigator().hideKeyBoardInActivity();
        isLicensePlateEdit = false;
        getNavigator().verifyLicensePlateNumber();

    }

    public void onDefaultModalityClick() { getNavigator().onDefaultModalityClick();
    }


    /**
     * Vehicle changes go straight to the repository, and the returned LiveData carries the result.
     */
    public MutableLiveData<Resource> setUserVehicles(Vehicle vehicle) {
        return getNewAuthRepository().setUserVehicles(vehicle);
    }

    /**
     * The position map is passed unchanged to the repository as the order to store.
     */
    public MutableLiveData<Resource> setVehiclesOrder(Map<String, Integer> position) {
        return getNewAuthRepository().setUserVehiclesOrder(position);
    }

    public MutableLiveData<Resource> updateUserVehicle(Integer vehicleId, Vehicle vehicle) {
        if(plateNumber == null){
            vehicle.setLicensePlateNumber(null);
        }
        return getNewAuthRepository().updateUserVehicle(vehicleId, vehicle);
    }

    public void setUserDataFromPreference() {
        // Reloads the plate and its baseline from DataManager; an empty stored plate clears the
        // plate-present flag, while a non-empty one leaves that flag as it is.
        plateNumber.set(getDataManager().getPlateNumber());
        setOldPlateNumber(getDataManager().getPlateNumber());
        if(getDataManager().getPlateNumber().isEmpty()){
            isPlateNumber.set(false);
        }
    }

    public ObservableField<Boolean> getViewCommuteDistance() {
        return viewCommuteDistance;
    }
}
