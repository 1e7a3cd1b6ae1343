/*
 * Holds the retention period text shown on screen and forwards profile reads and retention updates
 * to the new auth repository. The repository's LiveData is returned for the screen to observe.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.DTO.UserPatch;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class RetentionViewModel extends BaseViewModel<RetentionPeriodNavigator> {

    /**
     * Starts as an empty string, so bound views show blank text until setRetentionPeriodValue is
     * called.
     */
    private ObservableField<String> retentionPeriodValue = new ObservableField<>("");

    @Inject
    public RetentionViewModel(DataManager dataManager, AuthRepository authRepository, NewAuthRepository newAuthRepository) {
        super(dataManager, authRepository, newAuthRepository);
    }

    public ObservableField<String> getRetentionPeriodValue() {
        return retentionPeriodValue;
    }

    public MutableLiveData<Resource> getUserProfile() {
        return getNewAuthRepository().getUserProfile();
    }

    /**
     * Delegates the tap to the navigator held by the base view model.
     */
    public void onRetentionPeriodClick() {
        getNavigator().onRetentionPeriodClick();
    }

    /**
     * The patch carries only the retention period field, set from the given int. The returned
     * LiveData reports the repository's result for that patch.
     */
    public MutableLiveData<Resource> patchUser(int retention_period) {
        UserPatch userPatch = new UserPatch();
        userPatch.setRetention_period(retention_period);
        return getNewAuthRepository().patchUserProfile(userPatch);
    }

    public void setRetentionPeriodValue(String retentionPeriodValue) {
        this.retentionPeriodValue.set(retentionPeriodValue);
    }
}
