/*
 * Screen-level operations that the login presenter drives in response to launch states, errors and
 * user actions. It is package-private, so only this package can implement it.
 */
package com.brarilio.driverapp.ui.login;

import com.google.android.play.core.appupdate.AppUpdateInfo;

interface LoginRouter {
  void showErrorDialog(int resultCode);

  /**
   * The boolean comes from shouldRetry, so it turns true after repeated failures while the
   * clear-data feature is on.
   */
  void showLoginError(String error, boolean recoverable);

  void showRetry();

  void showNetworkError();

  void showOnboarding();

  void showHome();

  void showSignIn();

  void showLoading();

  void showServiceError();

  void finishLogin();

  void setLoading(boolean isLoading);

  void dismissDialog();

  void showPermissionRationale();

  void showAccount();

  void setProgressVisible(boolean isVisible);

  void showRecovery();

  void showLocationRationale();

  void showErrorCode(int resultCode);

  void showSettings();

  void showLocationError();

  void showStart();

  void showUpdate();

  void setRemoteFlag(boolean newRelicFlag);

  void showWelcome();

  void showAppUpdate(AppUpdateInfo info);

  void showRetryLater();
}
