/*
 * Supplies the shared setup and helpers of the app's data-bound activities. In onCreate the layout
 * is set through data binding, and the subclass's view model is bound under its variable with this
 * activity as lifecycle owner. Subclasses supply the layout, the variable id and the view model.
 * The class also owns at most one progress dialog. Its sign-out and post-sign-up paths reset the
 * stored app flow and replace the whole task with a new screen.
 */
package com.dorvivia.fynch.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.databinding.ProgressDialogBinding;
import com.dorvivia.fynch.ui.createAccount.SignInOrSignUpActivity;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity;
import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton;
import com.dorvivia.fynch.utils.LocaleManager;
import com.dorvivia.fynch.utils.NetworkUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Base of the screens: inflates the layout with data binding, hands it the view model under the
 * screen's binding variable, and offers the progress dialog, keyboard, network, permission and
 * sign-out helpers that the screens share.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    private T mViewDataBinding;
    private V mViewModel;
    private Dialog mProgressDialog;

    public abstract int getBindingVariable();

    public abstract @LayoutRes int getLayoutId();

    public abstract V getViewModel();

    /**
     * The screen's resources use the stored language, as the application's do (MvvmApp), so a
     * screen started after the language changes shows it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        performDataBinding();
    }

    private void performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Keeps a view model this instance already holds; otherwise it asks the subclass for one.
        mViewModel = mViewModel == null ? getViewModel() : mViewModel;
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        mViewDataBinding.setLifecycleOwner(this);
        // Applies the bindings now instead of on the next frame, so the views are filled before
        // the first draw.
        mViewDataBinding.executePendingBindings();
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    public void showFlowerProgress(String message) {
        // Dismisses any earlier dialog first, so at most one is shown and none is left without a
        // reference.
        hideFlowerProgressBar();
        mProgressDialog = new Dialog(this);
        ProgressDialogBinding binding = ProgressDialogBinding.inflate(getLayoutInflater());
        // The message is only set as the spinner's content description, for accessibility
        // services; this method puts it in no visible text.
        binding.pbLoading.setContentDescription(message);
        mProgressDialog.setContentView(binding.getRoot());
        if (mProgressDialog.getWindow() != null) {
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so back and outside taps do not close it; it stays until
        // hideFlowerProgressBar dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void hideFlowerProgressBar() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next call starts from nothing.
        mProgressDialog = null;
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());
    }

    public void hideKeyboard() {
        // The keyboard is hidden through the focused view's window token; with no focused view
        // nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public boolean hasPermission(String permission) {
        // Below Android 6.0 permissions are granted at install time, so true is returned without a
        // check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On older versions no request is made and no result callback arrives.
            requestPermissions(permissions, requestCode);
        }
    }

    public void setFcmToken(String token) {
        getViewModel().getDataManager().setFcmToken(token);
    }

    /**
     * Signs the user out of Firebase and of the sensing library, forgets the user and puts the
     * app flow back at login. With openSignIn the sign-in/sign-up screen replaces every screen.
     */
    public void logOut(boolean openSignIn) {
        FirebaseAuth.getInstance().signOut();
        // Nothing is measured without an account, so measuring stops as the profile's switch stops it.
        SensingSingleton.getInstance(getApplicationContext()).pauseSensingLibrary(true);
        SensingSingleton.getInstance(getApplicationContext()).logOut();
        // Local user state is cleared after the remote sign-outs, and the flow is set to LOGIN
        // even when openSignIn is false and no screen opens.
        DataManager dataManager = getViewModel().getDataManager();
        dataManager.setUserAsLoggedOut();
        dataManager.setAppFlowStatus(DataManager.AppFlowStatus.LOGIN);
        if (openSignIn) {
            Intent intent = SignInOrSignUpActivity.newIntent(this);
            // NEW_TASK together with CLEAR_TASK removes every activity of the task, so back cannot
            // return to a signed-in screen; finish ends this one as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * A signed-in user is through sign-up: the screen's view model saves the user's info, the app
     * flow moves on to the dashboard and the permission setup opens in place of every screen.
     * Without a user, the user is signed out.
     */
    public void sendUserToPermissionDashboard(FirebaseUser user) {
        if (user == null) {
            logOut(true);
            return;
        }
        getViewModel().saveUserInfo(user);
        getViewModel().getDataManager().setAppFlowStatus(DataManager.AppFlowStatus.DASHBOARD);
        Intent intent = PermissionSetupActivity.newIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
