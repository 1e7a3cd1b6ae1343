/*
 * View model for the commute-distance screen. It turns lists of raw address maps into Address
 * objects and publishes the first entry's text through home, office and station LiveData, along
 * with the home and station ids. Default office and modality values sit in observable fields for
 * the layout. Click handlers forward straight to the navigator, and the data calls return
 * repository LiveData for the caller to observe.
 */
package com.dorvivia.fynch.ui.commutedistance;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.Address;
import com.dorvivia.fynch.data.model.api.AddressUpdateRequest;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.dorvivia.fynch.utils.CommonUtils;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Class: CommuteDistanceViewModel
 * Package: com.dorvivia.fynch.ui.commutedistance
 *
 */

@HiltViewModel
public class CommuteDistanceViewModel extends BaseViewModel<CommuteDistanceNavigator> {


    public MutableLiveData<String> getHomeAddressData() {
        return homeAddressData;
    }

    /**
     * Display text for the chosen modality. setDefaultModalityTypeInValue changes its value in
     * place, while setModalityTypeInValue swaps in a different field object.
     */
    private ObservableField<String> modalityTypeInValue = new ObservableField<>("");
    public ObservableField<String> getModalityTypeInValue() {
        return modalityTypeInValue;
    }

    public void setDefaultModalityTypeInValue(String modalityTypeInValue) {
        this.modalityTypeInValue.set(modalityTypeInValue);
    }


    /**
     * Set from the first entry by setHomeAddressData; it stays 0 until then.
     */
    public int getHomeAddressId() {
        return homeAddressId;
    }

    public void setHomeAddressId(int homeAddressId) {
        this.homeAddressId = homeAddressId;
    }

    private int homeAddressId;
    /**
     * Set from the first entry by setStationAddressData; it stays 0 until then.
     */
    public int getStationAddressId() {
        return stationAddressId;
    }

    public void setStationAddressId(int stationAddressId) {
        this.stationAddressId = stationAddressId;
    }

    private int stationAddressId;

    /**
     * Replacing the field object means views already bound to the old one no longer see changes
     * made later through this view model.
     */
    public void setModalityTypeInValue(ObservableField<String> modalityTypeInValue) {
        this.modalityTypeInValue = modalityTypeInValue;
    }

    private ObservableField<Integer> modalityType= new ObservableField<>(0);

    public ObservableField<Integer> getModalityType() {
        return modalityType;
    }

    public void setDefaultModalityType(Integer modalityType) {
        this.modalityType.set(modalityType);
    }

    /**
     * Like the other LiveData setters below, this swaps the object, so observers of the old
     * LiveData miss later posts.
     */
    public void setOfficeAddressData(MutableLiveData<String> officeAddressData) {
        this.officeAddressData = officeAddressData;
    }

    public void setStationAddress(MutableLiveData<String> stationAddressData) {
        this.stationAddressData = stationAddressData;
    }

    public void setHomeAddressData(MutableLiveData<String> homeAddressData) {
        this.homeAddressData = homeAddressData;
    }

    /**
     * Only the constructor assigns the two originals, and it sets them to null, so these getters
     * return null.
     */
    public Address getHomeAddressOriginal() {
        return homeAddressOriginal;
    }

    public Address getStationAddressOriginal() {
        return stationAddressOriginal;
    }


    /**
     * These hold the placeholder addresses posted by the constructor; only homeAddress has a
     * getter.
     */
    private MutableLiveData<Address> homeAddress = new MutableLiveData<>();
    private MutableLiveData<Address> stationAddress = new MutableLiveData<>();

    private MutableLiveData<String> stationAddressData = new MutableLiveData<>();
    private MutableLiveData<String> officeAddressData = new MutableLiveData<>();
    private MutableLiveData<String> homeAddressData = new MutableLiveData<>();

    private MutableLiveData<List<Address>> officeAddresses = new MutableLiveData<>();

    private ObservableField<Integer> defaultOffice= new ObservableField<>(0);
    private ObservableField<String> defaultOfficeInValue = new ObservableField<>("");

    public void setDefaultOffice(Integer defaultOffice) {
        this.defaultOffice.set(defaultOffice);
    }

    public ObservableField<String> getDefaultOfficeInValue() {
        return defaultOfficeInValue;
    }

    public void setDefaultOfficeInValue(String defaultOfficeInValue) {
        this.defaultOfficeInValue.set(defaultOfficeInValue);
    }

    public void setDefaultOfficeInValue(ObservableField<String> defaultOfficeInValue) {
        this.defaultOfficeInValue = defaultOfficeInValue;
    }

    /**
     * addressesLiveData is shared by home and station parsing, so it holds the list from whichever
     * call ran last; office lists go to their own LiveData.
     */
    private MutableLiveData<ArrayList<Address>> addressesLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Address>> officeAddressesLiveData = new MutableLiveData<>();
    /**
     * Builds an Address from each map and publishes the first one's id and place name. Example:
     * two maps give two addresses, and the id and text come from the first. An empty list throws
     * at get(0) before setIsLoading(false), so loading is not cleared. setValue also requires the
     * main thread.
     */
    public void setHomeAddressData(ArrayList<Map<String, Object>> value) {
        ArrayList<Address> addresses = new ArrayList<>();
        for (Map<String, Object> item:value
        ) {
            Address address = new Address(item);
            addresses.add(address);
        }
        addressesLiveData.setValue(addresses);
        homeAddressId = addressesLiveData.getValue().get(0).getId();
        homeAddressData.postValue(addressesLiveData.getValue().get(0).getPlaceName());
        setIsLoading(false);
    }

    public void setOfficeAddressData(ArrayList<Map<String, Object>> value) {
        ArrayList<Address> addresses = new ArrayList<>();
        for (Map<String, Object> item:value
        ) {
            Address address = new Address(item);
            addresses.add(address);
        }
        // setValue must run on the main thread, while the office text is posted and reaches
        // observers later.
        officeAddressesLiveData.setValue(addresses);
        // Office text comes from the first entry's formatted address, not its place name, and no
        // office id is kept; a user without offices has none.
        if (!addresses.isEmpty()) officeAddressData.postValue(officeAddressesLiveData.getValue().get(0).getFormatted());
        setIsLoading(false);
    }

    /**
     * Works like the home version but sets the station id and text. It overwrites the list the
     * home call stored, and an empty list throws at get(0).
     */
    public void setStationAddressData(ArrayList<Map<String, Object>> value) {
        ArrayList<Address> addresses = new ArrayList<>();
        for (Map<String, Object> item:value
        ) {
            Address address = new Address(item);
            addresses.add(address);
        }
        addressesLiveData.setValue(addresses);
        stationAddressId = addressesLiveData.getValue().get(0).getId();

        stationAddressData.postValue(addressesLiveData.getValue().get(0).getPlaceName());
        setIsLoading(false);
    }

    private Address homeAddressOriginal;
    private Address stationAddressOriginal;
    /**
     * Constructor
     *
     * @param dataManager
     * @param authRepository
     * @param newAuthRepository
     */
    @Inject
    public CommuteDistanceViewModel(DataManager dataManager, AuthRepository authRepository, NewAuthRepository newAuthRepository) {
        super(dataManager, authRepository, newAuthRepository);
        homeAddress.postValue(new Address(CommonUtils.getAddressTypeName(1)));
        stationAddress.postValue(new Address(CommonUtils.getAddressTypeName(2)));
        homeAddressOriginal = null;
        stationAddressOriginal = null;
    }

    /**
     * Each click handler calls the navigator directly, so a navigator has to be attached before
     * the bound views can fire these handlers.
     */
    public void onDefaultOfficeClick() { getNavigator().onDefaultOfficeClick();}
    public void onHomeAddressClick() { getNavigator().onHomeAddressClick();}
    public void onStationNameClick() {getNavigator().onStationNameClick();}
    public void onNext() {
        getNavigator().Next();
    }

    public void onBackClick() {
        getNavigator().goBack();
    }

    public void onDefaultModalityClick() {getNavigator().onDefaultModalityClick(); }

    /**
     * These calls return the repository's LiveData unchanged and keep no reference to it, so the
     * caller must observe each call's result.
     */
    public MutableLiveData<Resource> addAddress(AddressUpdateRequest addressUpdateRequest)
    {
        return getNewAuthRepository().postAddress(addressUpdateRequest);
    }

    public MutableLiveData<Resource> deleteAddress(int id)
    {
        return getNewAuthRepository().deleteAddress(id);
    }

    public MutableLiveData<Resource> getOfficeAddress() {
        return getNewAuthRepository().getOfficeAddress();
    }

    public MutableLiveData<Resource> getAddress() {
        return getNewAuthRepository().getCommuteAddresses();
    }

    public MutableLiveData<Resource> getUserVehicles() {
        return getNewAuthRepository().getUserVehicles();
    }


    public MutableLiveData<Address> getHomeAddress() {
        return homeAddress;
    }

    /**
     * Returns the station text LiveData, not the Address-typed stationAddress.
     */
    public MutableLiveData<String> getStationAddress() {
        return stationAddressData;
    }

    public MutableLiveData<String> getOfficeAddressData() {
        return this.officeAddressData;
    }
}
