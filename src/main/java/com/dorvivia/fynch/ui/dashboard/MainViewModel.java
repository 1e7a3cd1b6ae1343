/*
 * View model for the main screen that passes calls through to the data sources held by
 * BaseViewModel. Flow status goes to the DataManager. The address, primary-subscription and
 * vehicle lookups go to NewAuthRepository, and each returns that repository's LiveData of Resource
 * for the activity to observe.
 */
package com.dorvivia.fynch.ui.dashboard;

import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class MainViewModel extends BaseViewModel<MainNavigator> {

    private static final String TAG = "MainViewModel";

    @Inject
    public MainViewModel(DataManager dataManager, NewAuthRepository newAuthRepository) {
        super(dataManager, newAuthRepository);
    }

    @Override
    public void setAppFlowStatus(DataManager.AppFlowStatus appFlowStatus) {
        getDataManager().setAppFlowStatus(appFlowStatus);
    }

    public MutableLiveData<Resource> getAddress(String query) {
        // Only the address lookup sets the loading flag, and nothing in this class clears it.
        setIsLoading(true);
        return getNewAuthRepository().getCommuteHomeAddresses(query);
    }

    public MutableLiveData<Resource> getSubscriptionsPrimary() {
        return getNewAuthRepository().getSubscriptionsPrimary();
    }

    public MutableLiveData<Resource> getUserVehicles() {
        return getNewAuthRepository().getUserVehicles();
    }
}
