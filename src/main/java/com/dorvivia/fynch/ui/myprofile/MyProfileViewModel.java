/*
 * Holds the My Profile screen state as observable fields for data binding and connects it to
 * stored preferences, the network and Firebase Storage. Server JSON is parsed with
 * CommonUtils.getObject in setUserData, setExpenseTimeframe or setExpensePreview, copied into the
 * fields and mirrored to DataManager. Name edits come back through onFirstnameChanged and
 * onSurnameChanged and are sent by updateUserInfo. Button handlers only forward to the navigator,
 * so a navigator must be set before any of them runs. The profile photo is stored at one fixed
 * path per provider id, and its download URL arrives later through the LiveData that
 * storeImageToFirebaseDB returns.
 */
package com.dorvivia.fynch.ui.myprofile;

import android.content.Context;
import android.net.Uri;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.ExpensePreview;
import com.dorvivia.fynch.data.model.api.ExpenseTimeframe;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.SubmitExpensesRequest;
import com.dorvivia.fynch.data.model.api.TripExportRequest;
import com.dorvivia.fynch.data.model.api.UserData;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.data.repository.TripRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.JsonObject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class MyProfileViewModel extends BaseViewModel<MyProfileFragmentNavigator> {

    /**
     * Shown photo URL, filled from server data in setData or from the Firebase download URL in
     * onDownloadUrlReady; updateUserInfo sends it as the profile picture.
     */
    private final ObservableField<String> userProfilePic=new ObservableField<>("");
    private final ObservableField<String> name=new ObservableField<>("");
    private final ObservableField<String> email=new ObservableField<>("");
    private final ObservableField<Boolean> isEdit=new ObservableField<>(false);

    /**
     * True when a first name is known; setData and setUserDataFromPreference set it, and layouts
     * can use it to choose between a name and a placeholder.
     */
    private final ObservableField<Boolean> isName=new ObservableField<>(false);
    public final ObservableField<Integer> year=new ObservableField<>();
    public final ObservableField<Integer> month=new ObservableField<>();

    /**
     * True when an email is known; it follows the same rules as isName.
     */
    private final ObservableField<Boolean> isEmail=new ObservableField<>(false);
    /**
     * Read once during construction, after the superclass constructor has returned, so later calls
     * to setCurrentUserEmail do not change this value.
     */
    public String userEmail=getDataManager().getCurrentUserEmail();
    private final ObservableField<Boolean> viewCommuteDistance=new ObservableField<>(false);

    /**
     * Timeframe entries from the server; they stay null until setExpenseTimeframe parses a
     * non-null response.
     */
    private final ObservableField<String[]> expenseTimeframe=new ObservableField<>();

    private final ObservableField<String> expenseReportType=new ObservableField<>("");

    private final ObservableField<Integer> expensePreviewWFHDays=new ObservableField<>(0);

    private final ObservableField<Integer> expensePreviewCommuteTrips=new ObservableField<>(0);

    private final ObservableField<Integer> expensePreviewBusinessTrips=new ObservableField<>(0);
    public UserData userData;

    /**
     * Starts at AppConstants.DEFAULT_PROFILE_NAME until setImageName replaces it.
     */
    private String imageName= AppConstants.DEFAULT_PROFILE_NAME;

    public String strImagePath;
    private Uri imageUri;
    private final ObservableField<String> firstName=new ObservableField<>("");
    private final ObservableField<String> lastName=new ObservableField<>("");
    private final ObservableField<String> profilePic=new ObservableField<>("");

    /**
     * Handed out by storeImageToFirebaseDB and fed by onDownloadUrlReady with postValue, which
     * lets the URL be delivered from a Firebase callback on any thread.
     */
    private MutableLiveData<String> firebaseImage = new MutableLiveData<>();
    private final ObservableField<String> firebaseImageUrl=new ObservableField<>();

    private final ObservableField<String> fuelMonitorTokenValue = new ObservableField<>("");
    /**
     * Controls name edit mode: edits and the edit button set it true, and the done and save
     * actions clear it. It is not final because setIsNameEdit can replace the instance.
     */
    private ObservableField<Boolean> isNameEdit=new ObservableField<>(false);

    /**
     * Marks a new photo as pending; updateData uploads only while this is true, and
     * onDownloadUrlReady clears it after a successful upload.
     */
    private boolean isProfilePicEdit;
    @Inject
    public MyProfileViewModel(
            DataManager dataManager, TripRepository tripRepository,
            AuthRepository authRepository, NewAuthRepository newAuthRepository) {
        super(dataManager, tripRepository, authRepository, newAuthRepository);
    }

    /**
     * Turns the loading state on and asks AuthRepository to delete the account for the current
     * provider id; this method does not turn loading off again.
     */
    public MutableLiveData<JsonObject> callDeleteAccount() {
        setIsLoading(true);
        return getAuthRepository().deleteAccount(getDataManager().getProviderId() );
    }
    /**
     * Unlike the account, session and user-info calls, this request does not change the loading
     * flag.
     */
    public MutableLiveData<Resource> createExpenses(int year,SubmitExpensesRequest submitExpensesRequest) {
        return getNewAuthRepository().submitExpenses(year,submitExpensesRequest);
    }

    /**
     * Removes the stored photo at ProfilePictures/<provider id>/profile, the same path the upload
     * and the download URL lookup use; the returned task is not observed here.
     */
    public void deleteImageFromFirebaseDB() {

        FirebaseStorage storage = FirebaseStorage.getInstance();
        // Create a storage reference from our app
        StorageReference storageRef = storage.getReference().child("ProfilePictures/").child(getDataManager().getProviderId() + "/").child("profile");
        storageRef.delete();
    }

    @Override
    public MutableLiveData<Resource> deleteSession(){
        setIsLoading(true);
        return getNewAuthRepository().deleteSession();
    }

    /**
     * Returns raw JSON for the current provider id; setExpenseTimeframe parses this shape and also
     * turns loading off.
     */
    public MutableLiveData<JsonObject> expenseTimeframe() {
        return getTripRepository().getExpenseTimeframe(getDataManager().getProviderId());
    }
    /**
     * Returns raw preview JSON for the given year and quarter of the current provider;
     * setExpensePreview reads the three day and trip counts from it.
     */
    public MutableLiveData<JsonObject> expensesPreview(Integer year,Integer quarter) {
        return getTripRepository().getExpensePreview(getDataManager().getProviderId(),year,quarter);
    }
    public MutableLiveData<Resource> exportTrip(TripExportRequest tripExportRequest)
    {
        return getNewAuthRepository().exportTrips(tripExportRequest);
    }
    public ObservableField<String> getEmail() {
        return email;
    }
    public ObservableField<Integer> getExpensePreviewBusinessTrips() {
        return expensePreviewBusinessTrips;
    }
    public ObservableField<Integer> getExpensePreviewCommuteTrips() {
        return expensePreviewCommuteTrips;
    }
    public ObservableField<Integer> getExpensePreviewWFHDays() {
        return expensePreviewWFHDays;
    }

    public ObservableField<String > getExpenseReportType() {return expenseReportType;}
    public ObservableField<String[]> getExpenseTimeframe() {
        return expenseTimeframe;
    }
    public ObservableField<String> getFirstName() {
        return firstName;
    }
    public ObservableField<String> getFuelMonitorTokenValue() {
        return fuelMonitorTokenValue;
    }
    public String getImageName() {
        return imageName;
    }
    public Uri getImageUri() {
        return imageUri;
    }
    public ObservableField<Boolean> getIsEdit() {
        return isEdit;
    }
    public ObservableField<Boolean> getIsEmail() {
        return isEmail;
    }
    public ObservableField<Boolean> getIsName() {
        return isName;
    }
    public ObservableField<Boolean> getIsNameEdit() { return isNameEdit;}
    public ObservableField<String> getLastName() {
        return lastName;
    }

    public ObservableField<Integer> getMonth() {
        return month;
    }

    public ObservableField<String> getName() {
        return name;
    }
    public ObservableField<String> getProfilePic() {
        return profilePic;
    }
    public String getStrImagePath() {
        return strImagePath;
    }
    public MutableLiveData<Resource> getSubscriptionsPrimary()
    {

            return getNewAuthRepository().getSubscriptionsPrimary();
    }
    /**
     * A second timeframe source that comes through NewAuthRepository as a Resource, separate from
     * the JsonObject version in expenseTimeframe; setTimeframeExpense only turns loading off.
     */
    public MutableLiveData<Resource> getTimeframeExpense() {
        return getNewAuthRepository().expenseTimeframe();
    }
    /**
     * Turns loading on and requests user info keyed by provider id and this device's id;
     * setUserData turns loading off when the response is handled.
     */
    public MutableLiveData<JsonObject> getUserData(Context context) {
        setIsLoading(true);
        return getTripRepository().getUserInfo(getDataManager().getProviderId(),
                CommonUtils.getDeviceId((context)));
    }
    public ObservableField<String> getUserProfilePic() {
        return userProfilePic;
    }
    public ObservableField<Boolean> getViewCommuteDistance() {
        return viewCommuteDistance;
    }
    public ObservableField<Integer> getYear() {
        return year;
    }
    /**
     * Final step of the upload chain: the same URL string goes to firebaseImageUrl, to
     * userProfilePic for display and for updateUserInfo, and to the LiveData returned by
     * storeImageToFirebaseDB. Clearing isProfilePicEdit stops updateData from uploading the same
     * image again.
     */
    private void onDownloadUrlReady(Uri downloadUrl) {
        CustomLog.e("ImageUrlFirebase>","" +  downloadUrl.toString());
        firebaseImageUrl.set(downloadUrl.toString());
        userProfilePic.set(downloadUrl.toString());
        firebaseImage.postValue(downloadUrl.toString());
        setProfilePicEdit(false);

    }

    /**
     * Runs after putFile succeeds. Loading is turned off before the download URL is requested, and
     * that request must target the same path the file was put at, or it returns the URL of a
     * different object.
     */
    private void onUploadSucceeded(UploadTask.TaskSnapshot taskSnapshot) {
        CustomLog.e("downUrl>>", "" + taskSnapshot.getTask().getResult());
        setIsLoading(false);
        //fetch url of this uploaded photo (DOWNLOAD url) so that you can use this in the app
        FirebaseStorage storage = FirebaseStorage.getInstance();

        // Create a storage reference from our app
        StorageReference downUrl = storage.getReference().child("ProfilePictures/").child(getDataManager().getProviderId() + "/").child("profile");
        downUrl.getDownloadUrl().addOnSuccessListener(this::onDownloadUrlReady);
    }

    public boolean isProfilePicEdit() {
        return isProfilePicEdit;
    }
    /**
     * Like the other click handlers below, this only forwards to the navigator and does nothing
     * else.
     */
    public void onCommuteDistanceClick() {
        getNavigator().openCommuteDistance();
    }
    public void onExpensesClick() {
        getNavigator().doExpenses();
    }
    public void onExportTripClick() {
        getNavigator().doExportTrips();
    }
    /**
     * Sets the edited flag only when the typed text differs from the stored value, then stores the
     * text. Example: stored "Ann" and input "Anna" set isNameEdit to true, while input "Ann"
     * leaves it as it was. This method never clears the flag.
     */
    public void onFirstnameChanged(CharSequence s) {
        if (!s.toString().equals(firstName.get()))
            isNameEdit.set(true);
        firstName.set(s.toString());
    }
    public void onLogoutClick() {
        getNavigator().doLogout();
    }
    public void onModesTransport() {
        getNavigator().openModesOfTransport();
    }

    /**
     * Discards edits by reloading both names from DataManager, then runs the navigator's
     * save-click action; isNameEdit is left as it was.
     */
    public void onNameCancelClick() {

        firstName.set(getDataManager().getFirstName());
        lastName.set(getDataManager().getLastName());
        getNavigator().doNameSaveClick();
    }

    /**
     * Leaves edit mode before asking the navigator to update user info; saveClick does the same
     * but hides the keyboard first.
     */
    public void onNameDoneButton() {
        isNameEdit.set(false);
        getNavigator().updateUserInfo();
    }

    public void onNameEditButton() {
        isNameEdit.set(true);
    }

    public void onNameSaveClick() {

        getNavigator().doNameSaveClick();
    }

    public void onPhotoCaptureClick() {
        getNavigator().openPhotoCaptureDialog();
    }

    public void onSettings() {
        getNavigator().openSettings();
    }

    public void onSupportClick() {
        getNavigator().openSupport();
    }
    /**
     * Same rule as onFirstnameChanged, applied to the last name.
     */
    public void onSurnameChanged(CharSequence s) {
        if (!s.toString().equals(lastName.get()))
            isNameEdit.set(true);
        lastName.set(s.toString());
    }
    public void openEditProfileActivity() {
        getNavigator().openEditProfileActivity();
    }
    public void openPhotoCaptureDialog() {
        getNavigator().openPhotoCaptureDialog();
    }
    public void openPrivacyClick() {
        getNavigator().openPrivacy();
    }
    public void saveClick() {
        getNavigator().hideKeyBoardInActivity();
        isNameEdit.set(false);
        getNavigator().updateUserInfo();

    }
    /**
     * Writes only the non-null fields of the parsed JSON to DataManager and leaves the observable
     * fields alone; if parsing gives null, nothing is written. setData, by contrast, also updates
     * the screen.
     */
    public void saveData(JsonObject resource) {
        UserData userData;
        userData = CommonUtils.getObject(resource, UserData.class);
        if (userData != null) {
            if (userData.getEmailID() != null)
                getDataManager().setCurrentUserEmail(userData.getEmailID());
            if (userData.getFirstName() != null)
                getDataManager().setFirstName(userData.getFirstName());
            if (userData.getLastName() != null)
                getDataManager().setLastName(userData.getLastName());
            if (userData.getProfilePic() != null)
                getDataManager().setCurrentUserProfilePicUrl(userData.getProfilePic());
        }
    }

    @Override
    public void setAppFlowStatus(DataManager.AppFlowStatus appFlowStatus)
    {
        getDataManager().setAppFlowStatus(appFlowStatus);

    }
    /**
     * Requires userData to be non-null, as setUserData ensures. A null email or first name turns
     * the matching flag off but keeps the old field text, and a null photo, commute flag or report
     * type keeps the previous value.
     */
    public void setData() {
        if (userData.getEmailID() != null) {
            email.set(userData.getEmailID());
            isEmail.set(true);
            getDataManager().setCurrentUserEmail(userData.getEmailID());
        } else {
            isEmail.set(false);
        }
        if (userData.getFirstName() != null) {
            isName.set(true);
            // Joins both parts with a space for display, so "Ann" and "Lee" become "Ann Lee".
            name.set(userData.getFirstName() + " " + userData.getLastName());
            getDataManager().setFirstName(userData.getFirstName());
            getDataManager().setLastName(userData.getLastName());
            firstName.set(userData.getFirstName());
            lastName.set(userData.getLastName());
        } else {
            isName.set(false);
        }
        if (userData.getProfilePic() != null) {
            userProfilePic.set(userData.getProfilePic());
            getDataManager().setCurrentUserProfilePicUrl(userData.getProfilePic());
        }
        if (userData.getViewCommuteDistance() != null)
            viewCommuteDistance.set(userData.getViewCommuteDistance());
        if(userData.getExpenseReportType()!=null)
            expenseReportType.set(userData.getExpenseReportType());
    }

    /**
     * Turns loading off even when the resource is null; otherwise it copies the WFH day, commute
     * trip and business trip counts from the parsed ExpensePreview.
     */
    public void setExpensePreview(JsonObject resource) {
        setIsLoading(false);
        if (resource != null) {
            ExpensePreview expensePreview = CommonUtils.getObject(resource, ExpensePreview.class);
            expensePreviewWFHDays.set(expensePreview.wfhDays);
            expensePreviewCommuteTrips.set(expensePreview.commuteTrips);
            expensePreviewBusinessTrips.set(expensePreview.businessTrips);
        }
    }

    /**
     * Turns loading off, then fills the timeframe list and the report type from the parsed JSON; a
     * null resource changes neither.
     */
    public void setExpenseTimeframe(JsonObject resource) {
        setIsLoading(false);
        if (resource != null) {
            ExpenseTimeframe expenseTimeframe = CommonUtils.getObject(resource, ExpenseTimeframe.class);
            getExpenseTimeframe().set(expenseTimeframe.getTimeframe());
            expenseReportType.set(expenseTimeframe.getExpenseReportType());
        }
    }
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
    /**
     * Replaces the whole ObservableField instead of its value, so callbacks registered on the
     * previous instance stay on that instance.
     */
    public void setIsNameEdit(ObservableField<Boolean> isNameEdit) {
        this.isNameEdit = isNameEdit;
    }

    public void setProfilePicEdit(boolean profilePicEdit) {
        isProfilePicEdit = profilePicEdit;
    }
    public void setStrImagePath(String strImagePath) {
        this.strImagePath = strImagePath;
    }
    public void setTimeframeExpense() {
        setIsLoading(false);
    }
    /**
     * Turns loading off, parses the JSON into userData and shows it through setData; a null
     * resource keeps the previous userData and screen.
     */
    public void setUserData(JsonObject resource) {
        setIsLoading(false);
        if (resource != null) {
            userData = CommonUtils.getObject(resource, UserData.class);
            setData();
        }
    }

    /**
     * Fills the screen from values stored in DataManager without a network call, and each flag
     * follows emptiness: an empty stored email turns isEmail off. isEmpty is called on the stored
     * strings directly, so DataManager must return non-null values here.
     */
    public void setUserDataFromPreference() {
        email.set(getDataManager().getCurrentUserEmail());
        name.set(getDataManager().getFirstName() + " " + getDataManager().getLastName());
        firstName.set(getDataManager().getFirstName());
        lastName.set(getDataManager().getLastName());

        if (getDataManager().getCurrentUserEmail().isEmpty())
            isEmail.set(false);
        else
            isEmail.set(true);
        if (getDataManager().getFirstName().isEmpty())
            isName.set(false);
        else
            isName.set(true);
    }
    /**
     * Loads the editable name fields, the email and the photo URL from DataManager without
     * changing the isName or isEmail flags.
     */
    public void setupData() {
        firstName.set(getDataManager().getFirstName());
        lastName.set(getDataManager().getLastName());
        email.set(getDataManager().getCurrentUserEmail());
        profilePic.set(getDataManager().getCurrentUserProfilePicUrl());
    }

    /**
     * Starts uploading getImageUri() to the provider's photo path and returns firebaseImage right
     * away; the URL is posted later through onUploadSucceeded and then onDownloadUrlReady.
     * setImageUri must have been called with a readable Uri first.
     */
    public LiveData<String> storeImageToFirebaseDB() {

        getNavigator().showProgressBar("uploading..");
        FirebaseStorage storage = FirebaseStorage.getInstance();
        // Create a storage reference from our app
        StorageReference storageRef = storage.getReference().child("ProfilePictures/").child(getDataManager().getProviderId() + "/").child("profile");
        // Only a success listener is attached, so if the upload fails nothing is posted to
        // firebaseImage.
        storageRef.putFile(getImageUri()).addOnSuccessListener(this::onUploadSucceeded);
        getNavigator().hideProgressBar();
        return firebaseImage;
    }
    /**
     * Starts the photo upload only when isProfilePicEdit is set.
     */
    public void updateData() {
        UserData userData = new UserData();
        userData.setEmailID(email.get());
        userData.setLastName(lastName.get());
        userData.setFirstName(firstName.get());
        userData.setProfilePic(getDataManager().getCurrentUserProfilePicUrl());
        userData.setUserID(getDataManager().getCurrentUserId());
        if(isProfilePicEdit())
            storeImageToFirebaseDB();
    }
    /**
     * Builds a UserData from the current observable fields, uses the provider id as the user id,
     * and sends it through AuthRepository.
     */
    public MutableLiveData<JsonObject> updateUserInfo() {
        UserData userData = new UserData();
        userData.setEmailID(email.get());
        userData.setLastName(lastName.get());
        userData.setFirstName(firstName.get());
        userData.setLicensePlateNumber(userData.getLicensePlateNumber());
        userData.setProfilePic(userProfilePic.get());
        userData.setUserID(getDataManager().getProviderId());
        // A null CO2 emissions factor is sent as 0.
        userData.setCO2EmissionsFactor(userData.getCO2EmissionsFactor()==null?0:userData.getCO2EmissionsFactor());
        // Stores the photo URL in DataManager before the request is made, so the stored value
        // changes even if the update later fails.
        getDataManager().setCurrentUserProfilePicUrl(userProfilePic.get());

        return getAuthRepository().updateProfile(userData);
    }

}
