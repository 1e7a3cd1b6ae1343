/*
 * Holds the account setup screen state as observable fields and forwards user actions to the
 * navigator and network requests to the two auth repositories. The constructor seeds the name,
 * email and picture fields once from DataManager, so later changes there do not reach these
 * fields. setUserInfo copies a Firebase user into DataManager, not into these fields. Request
 * methods return the repositories' LiveData for the caller to observe, and verifyPlateNumber
 * returns null instead when no plate has been entered.
 */
package com.dorvivia.fynch.ui.accountsetup;

import android.net.Uri;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.DTO.Email;
import com.dorvivia.fynch.data.model.api.DTO.UserSubscribe;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class AccountSetupViewModel extends BaseViewModel<AccountSetupNavigator> {

    /**
     * Unlike most fields here, the display name, image URL, provider and device fields start out
     * null rather than empty.
     */
    private final ObservableField<String> userDisplayName = new ObservableField<>();
    private final ObservableField<String> userEmail = new ObservableField<>("");
    private final ObservableField<String> userProfilePic = new ObservableField<>("");
    private final ObservableField<String> userFirstname = new ObservableField<>("");
    private final ObservableField<String> userLastname = new ObservableField<>("");
    private final ObservableField<String> plateNumber = new ObservableField<>("");
    private final ObservableField<String> firebaseImageUrl = new ObservableField<>();
    private final ObservableField<String> providerId = new ObservableField<>();
    private final ObservableField<String> deviceId = new ObservableField<>();
    private MutableLiveData<String> firebaseImage = new MutableLiveData<>();
    private final ObservableField<String> fuelCode = new ObservableField<>("");
    private final ObservableField<Double> emissionFactor = new ObservableField<>(0.0d);
    /**
     * Starts false. Nothing in this class sets it, so the screen that handles plate verification
     * is expected to update it.
     */
    public final ObservableField<Boolean> isPlateVerified = new ObservableField<>(Boolean.FALSE);
    private Uri imageUri;
    public String strImagePath;
    private String imageName;

    @Inject
    public AccountSetupViewModel(DataManager dataManager,
                                 AuthRepository authRepository,
                                 NewAuthRepository newAuthRepository) {
        super(dataManager, authRepository, newAuthRepository);
        userDisplayName.set(getDataManager().getCurrentUserName());
        userEmail.set(getDataManager().getCurrentUserEmail());
        userProfilePic.set(getDataManager().getCurrentUserProfilePicUrl());
        // Splits on the first space only as far as the first two pieces are used: "Ada Mary
        // Lovelace" gives first "Ada" and last "Mary". The -1 limit keeps empty pieces, so "Ada "
        // gives last name "".
        if (getDataManager().getCurrentUserName().contains(" ")) {
            String[] parts = getDataManager().getCurrentUserName().split(" ", -1);
            userFirstname.set(parts[0]);
            userLastname.set(parts[1]);
        } else
            userFirstname.set(this.userDisplayName.get());
    }

    /**
     * Sends whatever the email field holds right now, including an empty string if nothing was
     * stored.
     */
    public MutableLiveData<Resource> authVerifyEmail() {
        return getNewAuthRepository().postVerifyEmail(new Email(getUserEmail().get()));
    }

    @Override
    public MutableLiveData<Resource> deleteSession() {
        // Marks the view model as loading before the request starts. This method does not clear
        // the flag again, so whatever observes the returned LiveData has to do that.
        setIsLoading(true);
        return getNewAuthRepository().deleteSession();
    }

    public ObservableField<String> getDeviceId() {
        return deviceId;
    }

    public MutableLiveData<String> getFirebaseImage() {
        return firebaseImage;
    }

    public ObservableField<String> getFirebaseImageUrl() {
        return firebaseImageUrl;
    }

    public String getImageName() {
        return imageName;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public ObservableField<Boolean> getIsPlateVerified() {
        return isPlateVerified;
    }

    public ObservableField<String> getPlateNumber() {
        return plateNumber;
    }

    public ObservableField<String> getProviderId() {
        return providerId;
    }

    public ObservableField<String> getUserDisplayName() {
        return userDisplayName;
    }

    public ObservableField<String> getUserEmail() {
        return userEmail;
    }

    public ObservableField<String> getUserFirstname() {
        return userFirstname;
    }

    public ObservableField<String> getUserLastname() {
        return userLastname;
    }

    public ObservableField<String> getUserProfilePic() {
        return userProfilePic;
    }

    public void onBack() {
        getNavigator().onBack();
    }

    public void onContinue() {
        getNavigator().onContinue();
    }

    public void onSendEmailAgainClick() {
        getNavigator().sendVerifyEmail();
    }

    /**
     * Wraps the email and code in a UserSubscribe body and returns the repository's LiveData for
     * the result.
     */
    public MutableLiveData<Resource> postSubscription(String email, String code) {
        UserSubscribe us = new UserSubscribe();
        us.setEmail(email);
        us.setCode(code);
        return getNewAuthRepository().postUserSubscription(us);
    }

    @Override
    public void setAppFlowStatus(DataManager.AppFlowStatus appFlowStatus) {
        getDataManager().setAppFlowStatus(appFlowStatus);
    }

    public void setImageName(String name) {
        imageName = name;
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
    }

    public void setPlateNumber(String value) {
        plateNumber.set(value);
    }

    /**
     * A null user leaves DataManager untouched. A user without a photo URL keeps the previously
     * stored picture URL.
     */
    public void setUserInfo(FirebaseUser user) {
        if (user != null) {
            getDataManager().setCurrentUserName(user.getDisplayName());
            if (user.getPhotoUrl() != null)
                if (getDataManager().getCurrentUserLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType())
                    getDataManager().setCurrentUserProfilePicUrl(user.getPhotoUrl().toString() + "?type=large");
                else
                    getDataManager().setCurrentUserProfilePicUrl(user.getPhotoUrl().toString());
            getDataManager().setCurrentUserEmail(user.getEmail());
            // Stores the Firebase uid as the provider id.
            getDataManager().setProviderId(user.getUid());
        }
    }

    /**
     * Returns null when the plate number is empty, which is its initial value, so callers must
     * null-check the result before observing it.
     */
    public MutableLiveData<JsonObject> verifyPlateNumber() {
        if (!getPlateNumber().get().isEmpty())
            return getAuthRepository().verifyPlateNumber(getPlateNumber().get());
        else
            return null;
    }
}
