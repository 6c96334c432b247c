/*
 * Callbacks the launcher screen sends to its presenter; it extends the lifecycle callbacks that
 * LoginPresenter uses to start and stop its subscriptions.
 */
package com.brarilio.driverapp.ui.login;

import com.brarilio.driverapp.analytics.LifecycleCallbacks;

interface LoginView extends LifecycleCallbacks {
  void onRetry();

  void onCancel();

  void showErrorCode();

  void showMain();

  void showError();

  void onLaunchCancelled();

  void showProgress();

  void hideProgress();

  void onActivityResult(int resultCode);

  void onSignInResult(boolean result);

  void showSignIn();

  void onLoginRetry();

  void onLoginCancel();
}
