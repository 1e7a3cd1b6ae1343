/*
 * Keeps the state that every screen's view model shares. Subclasses pick the constructor that
 * matches the repositories they need. All constructors delegate to the four-argument one, which
 * leaves the other repositories null. The loading flag feeds layouts through data binding. The
 * navigator is held weakly so the view model does not keep its screen alive.
 */
package com.dorvivia.fynch.ui.base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.data.repository.TripRepository;
import com.google.firebase.auth.FirebaseUser;

import java.lang.ref.WeakReference;

/**
 * Holds what every screen's view model shares: the data manager, the repositories it was given,
 * the loading flag and a weak link to its screen's navigator.
 */
public abstract class BaseViewModel<N> extends ViewModel {

    /**
     * Public and mutable, so any holder can post to it; it starts with no value.
     */
    public final MutableLiveData<Boolean> isPermissionGranted = new MutableLiveData<>();

    private final ObservableBoolean mIsLoading = new ObservableBoolean();
    private final DataManager mDataManager;
    private AuthRepository mAuthRepository;
    private TripRepository mTripRepository;
    private NewAuthRepository mNewAuthRepository;
    private WeakReference<N> mNavigator;

    public BaseViewModel(DataManager dataManager, AuthRepository authRepository) {
        // Example: this constructor leaves the trip and new-auth repositories null, so their
        // getters return null.
        this(dataManager, null, authRepository, null);
    }

    public BaseViewModel(DataManager dataManager, NewAuthRepository newAuthRepository) {
        this(dataManager, null, null, newAuthRepository);
    }

    public BaseViewModel(DataManager dataManager, TripRepository tripRepository) {
        this(dataManager, tripRepository, null, null);
    }

    public BaseViewModel(DataManager dataManager, AuthRepository authRepository, NewAuthRepository newAuthRepository) {
        this(dataManager, null, authRepository, newAuthRepository);
    }

    public BaseViewModel(DataManager dataManager, TripRepository tripRepository, NewAuthRepository newAuthRepository) {
        this(dataManager, tripRepository, null, newAuthRepository);
    }

    public BaseViewModel(DataManager dataManager, TripRepository tripRepository, AuthRepository authRepository,
                         NewAuthRepository newAuthRepository) {
        mDataManager = dataManager;
        mTripRepository = tripRepository;
        mAuthRepository = authRepository;
        mNewAuthRepository = newAuthRepository;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public AuthRepository getAuthRepository() {
        return mAuthRepository;
    }

    public TripRepository getTripRepository() {
        return mTripRepository;
    }

    public NewAuthRepository getNewAuthRepository() {
        return mNewAuthRepository;
    }

    public ObservableBoolean getIsLoading() {
        return mIsLoading;
    }

    public void setIsLoading(boolean isLoading) {
        mIsLoading.set(isLoading);
    }

    public N getNavigator() {
        // Returns null before setNavigator is called or once the navigator has been garbage
        // collected, so callers must check.
        return mNavigator == null ? null : mNavigator.get();
    }

    public void setNavigator(N navigator) {
        // A new weak reference replaces the old one; passing null makes getNavigator return null.
        mNavigator = new WeakReference<>(navigator);
    }

    /**
     * Ends the backend session of the signed-in user.
     */
    public MutableLiveData<Resource> deleteSession() {
        // Works only for view models built with a NewAuthRepository. Otherwise mNewAuthRepository
        // is null and this throws NullPointerException.
        return mNewAuthRepository.deleteSession();
    }

    public void saveUserInfo(FirebaseUser firebaseUser) {
        // Only the user id is stored here.
        mDataManager.setCurrentUserId(firebaseUser.getUid());
    }

    public void setAppFlowStatus(DataManager.AppFlowStatus appFlowStatus) {
        mDataManager.setAppFlowStatus(appFlowStatus);
    }
}
