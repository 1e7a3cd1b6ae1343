package com.dorvivia.fynch.ui.splash;

public interface SplashNavigator {

  void openMainActivity();

  void openLoginActivity();

  void openLoginIntentActivity();

  void openSignInOrSignUpActivity();

  void openAccountSetupActivity();


}
