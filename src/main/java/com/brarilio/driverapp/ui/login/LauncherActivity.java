/*
 * Runs the app's start-up screen as the LoginRouter of a presenter. onCreate binds the views, then
 * builds the Dagger login component that injects the presenter, deep link handler, update manager
 * and identity. Every lifecycle callback is passed on to the presenter. The presenter answers
 * through the router methods, which either redraw the splash area or leave for another activity
 * named by class name. A redraw shows a progress message, an error with an optional retry, a
 * blocking retry dialog or the update prompt. Leaving through openScreen clears the task, finishes
 * the launcher and carries any notification extras along. Sign-in and update results come back
 * through onActivityResult under two request codes.
 */
package com.brarilio.driverapp.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.brarilio.android.identity.Identity;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.deeplink.DeepLinkHandler;
import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
import com.brarilio.driverapp.engagement.appinfo.AppVersionInfo;
import com.brarilio.driverapp.ui.common.ClearAppDataDialog;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The launcher: a splash with the app's version while LaunchController checks the app and signs
 * in with the stored tokens; the identity library's sign-in screen when there are none; the
 * forced update when the app is outdated; then the screen that LoginPresenter chooses. Screens of
 * other parts are named by class name, as NotificationAction names them.
 */
public class LauncherActivity extends AppCompatActivity implements LoginRouter {
  /**
   * Request codes that onActivityResult tells apart: the sign-in result goes to the presenter, and
   * a refused update ends the activity.
   */
  static final int REQUEST_SIGN_IN = 1001;
  static final int REQUEST_APP_UPDATE = 1002;

  /**
   * The targets are started by class name string, so this activity holds no compile-time reference
   * to them.
   */
  static final String MAIN_ACTIVITY = "com.brarilio.driverapp.ui.MainActivity";
  static final String ON_A_DASH_ACTIVITY = "com.brarilio.driverapp.ui.onDash.OnADashActivity";
  static final String ONBOARDING_ACTIVITY = "com.brarilio.driverapp.ui.onboarding.OnboardingActivity";
  static final String WELCOME_ACTIVITY = "com.brarilio.driverapp.ui.welcome.WelcomeActivity";

  /**
   * Injected in onCreate and null until then, so no presenter call may come before injection.
   */
  LoginView presenter;
  DeepLinkHandler deepLinkHandler;
  DasherAppUpdateManager appUpdateManager;
  Identity identity;

  TextView versionTag;
  TextView screenTitle;
  View logo;
  View userInterface;
  TextView progressMessage;
  Button progressButton;
  Button clearAppButton;
  Button cancelLoginButton;

  private Unbinder unbinder;
  private AlertDialog dialog;
  /**
   * Holds the update subscription; it is cleared in onDestroy so update callbacks stop with the
   * activity.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_launcher);
    // Views are bound before injection and before any of them is touched below.
    unbinder = new LauncherActivity_ViewBinding(this, getWindow().getDecorView());
    DaggerLoginComponent.builder()
        .loginModule(new LoginModule(this))
        .appComponent(DoorDashApp.getInstance().getAppComponent())
        .build()
        .inject(this);

    versionTag.setText(AppVersionInfo.getInstance().getVersionName());
    // Deep link data from the launching intent is passed on as is, null when the launch carried
    // none.
    deepLinkHandler.handle(getIntent().getData());
    progressButton.setOnClickListener(v -> presenter.onRetry());
    clearAppButton.setOnClickListener(v -> ClearAppDataDialog.show(this));
    // The splash shows the starting message until the presenter reports something else.
    showProgress(getString(R.string.launch_progress_starting));
    presenter.onCreate();
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override
  protected void onPause() {
    // On the way down the presenter is told before the superclass, mirroring onStart and onResume,
    // where it is told after.
    presenter.onPause();
    super.onPause();
  }

  @Override
  protected void onStop() {
    presenter.onStop();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    presenter.onDestroy();
    // The presenter stops first. Then pending update work and any open dialog are dropped, and the
    // views are unbound last.
    disposables.clear();
    dismissOpenDialog();
    unbinder.unbind();
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_SIGN_IN) {
      presenter.onActivityResult(resultCode);
    } else if (requestCode == REQUEST_APP_UPDATE && resultCode != Activity.RESULT_OK) {
      // The update is required: without it the launch goes no further.
      finish();
    }
  }

  void onCancelButtonClick() {
    presenter.onLaunchCancelled();
  }

  /**
   * The progress state hides all three buttons; a caller that needs one shows it afterwards, as
   * dismissDialog does with the cancel button.
   */
  private void showProgress(String message) {
    userInterface.setVisibility(View.VISIBLE);
    progressMessage.setText(message);
    progressButton.setVisibility(View.GONE);
    clearAppButton.setVisibility(View.GONE);
    cancelLoginButton.setVisibility(View.GONE);
  }

  /**
   * Only the retry button is set here; the clear-data and cancel buttons keep whatever state they
   * had.
   */
  private void showMessage(String message, boolean canRetry) {
    userInterface.setVisibility(View.VISIBLE);
    progressMessage.setText(message);
    progressButton.setVisibility(canRetry ? View.VISIBLE : View.GONE);
  }

  private void showDialog(String message) {
    dismissOpenDialog();
    // At most one dialog is kept open, since any earlier one was just dismissed. The dialog cannot
    // be cancelled, so Retry is the only way out of it.
    dialog =
        new AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.launch_button_retry, (d, which) -> presenter.onRetry())
            .show();
  }

  private void dismissOpenDialog() {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }

  private void openScreen(String className) {
    // NEW_TASK with CLEAR_TASK makes the target the root of a fresh task, so Back from it does not
    // return here.
    Intent intent = new Intent().setClassName(this, className);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // A notification's tap opens the launcher with the section to show; the screen gets it.
    if (getIntent().hasExtra("intent-notification-extras")) {
      intent.putExtra("intent-notification-extras", getIntent().getBundleExtra("intent-notification-extras"));
    }
    startActivity(intent);
    finish();
  }

  @Override
  public void showErrorDialog(int resultCode) {
    // showErrorCode shows the same text inline; this method puts it in the blocking retry dialog.
    showDialog(getString(R.string.launch_error_google_services, resultCode));
  }

  @Override
  public void showLoginError(String error, boolean recoverable) {
    // A null error falls back to the generic sign-in message. Retry is always offered, and clear
    // data only when the error is recoverable.
    showMessage(error != null ? error : getString(R.string.launch_error_sign_in), true);
    clearAppButton.setVisibility(recoverable ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showRetry() {
    showMessage(getString(R.string.launch_error_location_permission), true);
  }

  @Override
  public void showNetworkError() {
    showMessage(getString(R.string.launch_error_network), true);
  }

  @Override
  public void showOnboarding() {
    openScreen(ONBOARDING_ACTIVITY);
  }

  @Override
  public void showHome() {
    openScreen(MAIN_ACTIVITY);
  }

  @Override
  public void showSignIn() {
    // Opens the same main activity as showHome.
    openScreen(MAIN_ACTIVITY);
  }

  @Override
  public void showLoading() {
    showProgress(getString(R.string.launch_progress_loading));
  }

  @Override
  public void showServiceError() {
    showMessage(getString(R.string.launch_error_service), true);
  }

  @Override
  public void finishLogin() {
    finish();
  }

  /** After the launch asked three times in vain, the dasher may clear the app's data. */
  @Override
  public void setLoading(boolean isLoading) {
    // Whatever the flag, the sign-in error with retry is shown; the flag only decides whether the
    // clear-data button appears.
    showMessage(getString(R.string.launch_error_sign_in), true);
    clearAppButton.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  /** The launch waits for the dasher to sign in: the identity library's sign-in screen opens. */
  @Override
  public void dismissDialog() {
    dismissOpenDialog();
    // Skipped while the activity finishes, so no sign-in screen starts from a closing launcher.
    // Its result returns under REQUEST_SIGN_IN.
    if (!isFinishing()) {
      showProgress(getString(R.string.launch_progress_sign_in));
      cancelLoginButton.setVisibility(View.VISIBLE);
      startActivityForResult(identity.createLoginIntent(this, null), REQUEST_SIGN_IN);
    }
  }

  @Override
  public void showPermissionRationale() {
    // Besides the update prompt, this is the only message shown without a retry button.
    showMessage(getString(R.string.launch_error_unsupported), false);
  }

  @Override
  public void showAccount() {
    openScreen(ON_A_DASH_ACTIVITY);
  }

  @Override
  public void setProgressVisible(boolean isVisible) {
    userInterface.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showRecovery() {
    showProgress(getString(R.string.launch_progress_sign_in));
  }

  @Override
  public void showLocationRationale() {
    showProgress(getString(R.string.launch_progress_starting));
  }

  @Override
  public void showErrorCode(int resultCode) {
    showMessage(getString(R.string.launch_error_google_services, resultCode), true);
  }

  @Override
  public void showSettings() {
    showProgress(getString(R.string.launch_progress_loading));
  }

  @Override
  public void showLocationError() {
    showMessage(getString(R.string.launch_error_location_services), true);
  }

  @Override
  public void showStart() {
    showProgress(getString(R.string.launch_progress_starting));
  }

  @Override
  public void showUpdate() {
    showMessage(getString(R.string.launch_error_google_services_update), true);
  }

  @Override
  public void setRemoteFlag(boolean newRelicFlag) {
    // The network tracking of the crash-report service is a stand-in here; nothing to switch.
  }

  @Override
  public void showWelcome() {
    openScreen(WELCOME_ACTIVITY);
  }

  /** The app is outdated: the launch stops here until the update from the store is installed. */
  @Override
  public void showAppUpdate(AppUpdateInfo info) {
    // The retry button is reused as the update button: its label and listener are replaced, so it
    // no longer calls onRetry.
    screenTitle.setText(R.string.launch_update_title);
    showMessage(getString(R.string.launch_update_required), false);
    progressButton.setText(R.string.launch_button_update);
    progressButton.setVisibility(View.VISIBLE);
    // The outcome is only logged here; a refused update is handled in onActivityResult.
    progressButton.setOnClickListener(
        v ->
            disposables.add(
                appUpdateManager
                    .startImmediateUpdate(this, REQUEST_APP_UPDATE, info)
                    .subscribe(
                        outcome -> Logger.info("LauncherActivity", "update " + outcome.isSuccess()),
                        Logger::logError)));
  }

  @Override
  public void showRetryLater() {
    showMessage(getString(R.string.launch_error_retry_later), true);
  }
}
