/*
 * Backs the subscription screen's two requests. Each method builds a request body, passes it to
 * the repository from BaseViewModel's getNewAuthRepository(), and returns that repository's
 * MutableLiveData. The caller observes that LiveData for the Resource result.
 */
package com.dorvivia.fynch.ui.javaSubscription;

import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.DTO.Email;
import com.dorvivia.fynch.data.model.api.DTO.UserQonversionSubscribe;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.qonversion.android.sdk.dto.offerings.QOffering;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import javax.inject.Inject;

@HiltViewModel
public class JavaSubscriptionViewModel extends BaseViewModel<JavaSubscriptionNavigator> {

    private List<String> list;
    private List<QOffering> offerings;
    private boolean hasPremiumPermission = false;

    /**
     * Hilt supplies all three dependencies, and they go unchanged to BaseViewModel.
     */
    @Inject
    public JavaSubscriptionViewModel(DataManager dataManager, AuthRepository authRepository, NewAuthRepository newAuthRepository) {
        super(dataManager, authRepository,newAuthRepository);
    }

    public boolean hasPremiumPermission() {
        return hasPremiumPermission;
    }

    /**
     * The address is wrapped in an Email body with no checks here, so an empty or null string
     * reaches the repository as given.
     */
    public MutableLiveData<Resource> authVerifyEmail(String email){
       return   getNewAuthRepository().postVerifyEmail(new Email(email));

    }

    public MutableLiveData<Resource> postSubscriptionQonversion() {
        // The platform is passed to the constructor and then set to the same value, so the body
        // carries "Android" either way.
        UserQonversionSubscribe subscribe= new UserQonversionSubscribe("Android");
        subscribe.setPlatform("Android");
        return getNewAuthRepository().postUserSubscriptionQonversion(subscribe);
    }

    public void getOfferings() {

    }

    public void updatePermission() {


    }


}
