package com.dorvivia.fynch.ui.splash;

import android.os.Handler;

import androidx.databinding.ObservableField;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.dorvivia.fynch.utils.CustomLog;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class SplashViewModel extends BaseViewModel<SplashNavigator> {

    private final ObservableField<String> deviceId  = new ObservableField<>();
    private final ObservableField<Boolean> isDeviceRegister = new ObservableField<>(false);
    private final int SPLASH_DISPLAY_LENGTH = 3 * 1000;

    @Inject
    public SplashViewModel(DataManager dataManager,
                           AuthRepository authRepository) {
        super(dataManager, authRepository);
    }

    public void decideNextActivity() {
        CustomLog.e("test","splash act");
        if(getDataManager().getAppFlowStatus() == DataManager.AppFlowStatus.LOGIN.getType())
        {
            getNavigator().openSignInOrSignUpActivity();
        }
        else if(getDataManager().getAppFlowStatus() == DataManager.AppFlowStatus.EMAIL_VERIFIED.getType()){
            getNavigator().openAccountSetupActivity();
        }
        else if(getDataManager().getAppFlowStatus() == DataManager.AppFlowStatus.CAMPAIGN_CODE.getType()){
            // no navigation for this state
        }
        else if(getDataManager().getAppFlowStatus() == DataManager.AppFlowStatus.DASHBOARD.getType()) {

                getNavigator().openMainActivity();
        }
        else{
            getNavigator().openMainActivity();
        }

    }

    public void startSeeding() {
        if (!getDataManager().getOnBoardingEntry()) {
            isDeviceRegister.set(true);
        } else {
            new Handler().postDelayed(() -> decideNextActivity(), this.SPLASH_DISPLAY_LENGTH);
        }
    }

}
