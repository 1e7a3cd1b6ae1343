package com.dorvivia.fynch.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.databinding.ActivitySplashBinding;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupActivity;
import com.dorvivia.fynch.ui.createAccount.SignInOrSignUpActivity;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.login.LoginActivity;
import com.dorvivia.fynch.utils.CommonUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class SplashActivity extends Hilt_SplashActivity<ActivitySplashBinding, SplashViewModel> implements SplashNavigator {
    private String emailLinkDynamicLink;
    private static FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    public SplashViewModel mSplashViewModel;

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public SplashViewModel getViewModel() {
        return mSplashViewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.transparentStatusBar(this, true, true);
        mSplashViewModel.setNavigator(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mSplashViewModel.setIsLoading(false);
        mSplashViewModel.decideNextActivity();
    }



    @Override
    public void openAccountSetupActivity() {
        Intent intent = AccountSetupActivity.newIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    public void openLoginActivity() {
        Intent intent = LoginActivity.newIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    public void openLoginIntentActivity() {
        Intent intent = LoginActivity.newIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if(emailLinkDynamicLink!=null) {
            intent.putExtra("deepLink",emailLinkDynamicLink);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void openMainActivity() {
        startActivity(MainActivity.newIntent(this));
        finish();
    }

    @Override
    public void openSignInOrSignUpActivity() {
        Intent intent = SignInOrSignUpActivity.newIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

}
