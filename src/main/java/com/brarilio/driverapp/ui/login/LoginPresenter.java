/*
 * Drives the launch and sign-in screen by turning LaunchController state bundles into calls on the
 * LoginRouter. onStart subscribes to state updates, drops a bundle whose id matches the previous
 * one, and switches to the injected scheduler before acting. When the state reaches APP_STARTED,
 * it zips five async lookups into a choice of final screen. Errors in the waiting states are
 * sorted by exception type into router calls. User actions from the view feed back to the
 * controller as retry, cancel or OAuth sign-in. The two Disposable fields hold the subscriptions
 * so that lifecycle callbacks can stop them.
 */
package com.brarilio.driverapp.ui.login;

import android.app.Activity;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.api.errors.StateException;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.core.telemetry.LauncherTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.launch.LaunchController;
import com.brarilio.driverapp.launch.LaunchStateBundle;
import com.brarilio.driverapp.launch.errors.AppOutdatedException;
import com.brarilio.driverapp.launch.errors.AppUnsupportedException;
import com.brarilio.driverapp.launch.errors.BackendUnavailableException;
import com.brarilio.driverapp.launch.errors.DeviceRequirementException;
import com.brarilio.driverapp.launch.errors.DeviceRequirementType;
import com.brarilio.driverapp.launch.errors.UnauthorizedException;
import com.brarilio.driverapp.ui.common.BasePresenter;
import com.brarilio.driverapp.ui.common.ClearAppDataDialog;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Pair;
import kotlin.Triple;

public class LoginPresenter extends BasePresenter implements LoginView {

  private final LoginRouter component;
  private final DasherExperimentHelper featureFlags;
  private final Scheduler scheduler;
  private final LaunchController controller;
  private final DashManager session;
  private final DasherStateManager settings;
  private final LauncherTelemetry preferences;
  /**
   * signInDisposable holds the one-shot APP_STARTED zip and launchDisposable holds the
   * state-update stream. Each is nulled only by the helper that disposes it.
   */
  private Disposable signInDisposable = null;
  private Disposable launchDisposable = null;
  /**
   * Set once the first GOOGLE_SERVICES error code has been shown, so later ones skip showErrorCode
   * but still call showUpdate; nothing in this class resets it.
   */
  private boolean errorShown = false;
  /**
   * Last services error code sent to the router, or -1 until one is; showErrorCode() replays it.
   */
  private int lastErrorCode = -1;
  /**
   * Incremented by every shouldRetry call while the clear-data feature is on, including calls from
   * the null-error path.
   */
  private int loginAttempts = 0;
  /**
   * Last bundle that passed the filter, used to drop a following bundle with the same id.
   */
  private LaunchStateBundle lastLaunchState = null;

  public LoginPresenter(
      LoginRouter component,
      DashManager session,
      com.brarilio.driverapp.launch.LaunchController controller,
      DasherStateManager settings,
      DasherExperimentHelper featureFlags,
      LauncherTelemetry preferences,
      Scheduler scheduler) {
    this.component = component;
    this.session = session;
    this.controller = controller;
    this.settings = settings;
    this.featureFlags = featureFlags;
    this.preferences = preferences;
    this.scheduler = scheduler;
  }

  /**
   * Disposes launchDisposable, the state-update stream, and clears it. A null or already-disposed
   * handle is left as it is.
   */
  private void disposeSignInSubscription() {
    if (launchDisposable != null && !launchDisposable.isDisposed()) {
      launchDisposable.dispose();
      launchDisposable = null;
    }
  }

  /**
   * Disposes signInDisposable, the APP_STARTED zip, and clears it, with the same null and
   * already-disposed guards.
   */
  private void disposeLaunchSubscription() {
    if (signInDisposable != null && !signInDisposable.isDisposed()) {
      signInDisposable.dispose();
      signInDisposable = null;
    }
  }

  /**
   * Maps a LAUNCH_WAIT_FOR_USER_ACTION error, or a zip failure, to one router call. The type
   * checks run in this order and the first match wins. A null error means no failure, and only the
   * loading flag is updated.
   */
  private void handleLaunchError(Throwable error) {
    if (error == null) {
      // shouldRetry has a side effect: with the feature on, it increments loginAttempts.
      boolean shouldRetry = shouldRetry();
      component.setLoading(shouldRetry);
    } else if (error instanceof DeviceRequirementException) {
      handleServicesError(((DeviceRequirementException) error).getErrorType());
    } else if (error instanceof AppUnsupportedException) {
      component.showPermissionRationale();
    } else if (error instanceof AppOutdatedException) {
      AppOutdatedException backendError = (AppOutdatedException) error;
      component.showAppUpdate(backendError.getUpdateInfo());
    } else if (error instanceof StateException) {
      component.showRetryLater();
    } else if (error instanceof BackendUnavailableException) {
      component.showServiceError();
    } else {
      // Any other throwable reaches the generic login error with its localized message, which may
      // be null.
      String message = error.getLocalizedMessage();
      component.showLoginError(message, shouldRetry());
    }
  }

  /**
   * Only the GOOGLE_SERVICES branch shows its code once; the not-recoverable branch shows its
   * dialog every time. Types not listed reach default and do nothing.
   */
  private void handleServicesError(DeviceRequirementType type) {
    switch (type) {
      case GOOGLE_SERVICES:
        if (!errorShown) {
          int errorCode = type.getErrorCode();
          component.showErrorCode(errorCode);
          errorShown = true;
          lastErrorCode = errorCode;
        }

        component.showUpdate();
        break;

      case GOOGLE_SERVICES_NOT_RECOVERABLE:
        {
          int errorCode = type.getErrorCode();
          component.showErrorDialog(errorCode);
          lastErrorCode = errorCode;
          break;
        }

      case LOCATION_SERVICES:
        component.showLocationError();
        break;

      case LOCATION_PERMISSIONS:
        component.showRetry();
        break;

      default:
        break;
    }
  }

  private void observeLaunchState() {
    // ensure we don't double subscribe
    disposeSignInSubscription();
    launchDisposable =
        controller
            .getStateUpdates()
            .filter(
                (bundle) -> {
                  // Only consecutive repeats are dropped: ids A, A, B, A pass as A, B, A.
                  boolean isDuplicate =
                      (lastLaunchState != null ? lastLaunchState.getId() : "")
                          .equals(bundle.getId());
                  return !isDuplicate;
                })
            .doOnNext((bundle) -> this.lastLaunchState = bundle)
            .observeOn(scheduler)
            .subscribe(
                (bundle) -> {
                  // Runs on the injected scheduler, while lastLaunchState was already updated on
                  // the emitting thread before the switch.
                  switch (bundle.getState()) {
                    case LAUNCH_SIGNIN_IN_PROGRESS:
                      component.showRecovery();
                      break;

                    case LAUNCH_INITIALIZING:
                      component.showLocationRationale();
                      break;

                    case LAUNCH_WAIT_FOR_USER_ACTION:
                      // Only this launch state routes through handleLaunchError, so a bundle with
                      // no error still updates the loading flag.
                      Throwable error = bundle.getError();
                      handleLaunchError(error);
                      break;
                    case LAUNCH_APP_STARTING:
                      component.showSettings();
                      break;
                    case APP_STARTED:
                      // Stops any earlier zip first, so a second APP_STARTED bundle with a new id
                      // replaces the lookup instead of stacking another one.
                      disposeLaunchSubscription();
                      // The fifth Single falls back to true on error, so a failed dasher lookup
                      // counts as first delivery complete and never leads to the welcome screen. A
                      // failure in any other Single goes to handleLaunchError.
                      signInDisposable =
                          Single.zip(
                                  this.session.isCurrentDashActive(),
                                  this.settings.shouldShowDeliveryIssues(),
                                  this.settings.isOnboarded(),
                                  this.featureFlags.getBooleanExperiment("m_android_show_nd_feedback"),
                                  // A dasher with no delivery done yet is welcomed first.
                                  this.settings.getDasherState().map(Dasher::isFirstDeliveryCompleteValue).onErrorReturnItem(true),
                                  (active, online, required, feedback, delivered) -> {
                                    // Needs both isOnboarded and the experiment value, and
                                    // Boolean.TRUE.equals treats a null value as false. For
                                    // example, required true with value null gives false.
                                    Boolean showWaitFeedback =
                                        required && Boolean.TRUE.equals(feedback.getValue());
                                    return new Pair<>(new Triple<>(active, online, showWaitFeedback), delivered);
                                  })
                              .observeOn(scheduler)
                              .subscribe(
                                  (routes) -> {
                                    // Screens are tried in priority order: active dash,
                                    // delivery-issues flag, onboarding wait, no first delivery,
                                    // then home. For example, active false, online false, showWait
                                    // false and delivered false lead to showWelcome.
                                    Triple<Boolean, Boolean, Boolean> result = routes.getFirst();
                                    Boolean isActive = result.getFirst();
                                    Boolean isOnline = result.getSecond();
                                    Boolean showWait = result.getThird();

                                    // Read from the cache with default false each time this path
                                    // runs, and pushed to the router before the screen change.
                                    Boolean remoteNewRelicEnabled = featureFlags.getCachedBoolean(
                                            "android_dx_enable_new_relic_network_tracking", false);
                                    component.setRemoteFlag(remoteNewRelicEnabled);
                                    // Show the correct final screen
                                    if (isActive) {
                                      component.showAccount();
                                    } else if (isOnline) {
                                      component.showSignIn();
                                    } else if (showWait) {
                                      component.showOnboarding();
                                    } else if (!routes.getSecond()) {
                                      component.showWelcome();
                                    } else {
                                      component.showHome();
                                    }

                                    // Progress is hidden only on success; the error callback goes
                                    // to handleLaunchError instead.
                                    component.setProgressVisible(false);
                                  },
                                  (throwable) -> handleLaunchError(throwable));
                      break;
                    case SIGNIN_WAIT_FOR_USER_ACTION:
                      // Reuses the error variable declared in the LAUNCH_WAIT_FOR_USER_ACTION
                      // case, which is legal because all switch cases share one scope.
                      error = bundle.getError();

                      // Unsupported and outdated apps get the same screens as in
                      // handleLaunchError; every other error, null included, goes to
                      // handleSignInError.
                      if (error instanceof AppUnsupportedException) {
                        component.showPermissionRationale();
                      } else if (error instanceof AppOutdatedException) {
                        AppOutdatedException outdatedError = (AppOutdatedException) error;
                        component.showAppUpdate(outdatedError.getUpdateInfo());
                      } else {
                        handleSignInError(error);
                      }
                      break;

                    case SIGNIN_APP_STARTING:
                    case SIGNIN_IN_PROGRESS:
                    case UNDEFINED:
                        // These states are only logged; a state not named in the switch is ignored
                        // without a log.
                        Logger.getBreadcrumbs().log("Unhandled sign-in state " + bundle.getState());
                      break;
                  }
                });
  }

  /**
   * Post-increment compares the count before this call, so with the feature on, counts 0, 1 and 2
   * return false and the fourth call, at count 3, returns true. With the feature off, the counter
   * does not change.
   */
  private boolean shouldRetry() {
    return ClearAppDataDialog.isFeatureEnabled()
        ? loginAttempts++ >= 3
        : false;
  }

  /**
   * The unauthorized case only adds an error breadcrumb; for every error, the dialog is dismissed
   * and the login is reported to telemetry.
   */
  private void handleSignInError(Throwable error) {
    if (error instanceof UnauthorizedException) {
        Logger.getBreadcrumbs().error("Auto login failed with 401");
    }
    component.dismissDialog();
    preferences.reportLogin();
  }

  @Override
  public void onRetry() {
    controller.retry();
  }

  @Override
  public void onCancel() {
    // Cancel also asks the controller to retry, the same as onRetry.
    controller.retry();
  }

  @Override
  public void showErrorCode() {
    // Replays the last services error code, or -1 if none was recorded.
    component.showErrorCode(lastErrorCode);
  }

  @Override
  public void showMain() {
    component.showLoading();
  }

  @Override
  public void showError() {
    component.showWelcome();
  }

  @Override
  public void onLaunchCancelled() {
    Logger.getBreadcrumbs().log("Launch login cancelled");
    controller.cancel();
  }

  @Override
  public void showProgress() {
    component.showStart();
  }

  @Override
  public void hideProgress() {
    component.setProgressVisible(false);
  }

  @Override
  public void onActivityResult(int resultCode) {
    // RESULT_OK reports success and starts OAuth sign-in; any other code shows progress and
    // finishes the login flow.
    if (resultCode == Activity.RESULT_OK) {
      preferences.reportLoginSuccess();
      controller.signInOAuth();
    } else {
      component.setProgressVisible(true);
      component.finishLogin();
    }
  }

  @Override
  public void onDestroy() {
    // Stops both subscriptions; each helper skips a null or already-disposed handle, so repeated
    // calls do nothing further.
    disposeLaunchSubscription();
    disposeSignInSubscription();
  }

  @Override
  public void onSignInResult(boolean result) {
    // true retries the launch and false shows the network error.
    if (result) {
      controller.retry();
    } else {
      component.showNetworkError();
    }
  }

  @Override
  public void onStart() {
    // Each start resubscribes, and observeLaunchState disposes the previous stream first.
    // lastLaunchState is kept, so a bundle repeating the last seen id is still skipped after a
    // restart.
    observeLaunchState();
  }

  @Override
  public void onStop() {
    // Only the state stream is stopped; an APP_STARTED zip in flight keeps running until it
    // completes or onDestroy runs.
    disposeSignInSubscription();
  }

  @Override
  public void showSignIn() {
    component.setProgressVisible(false);
    component.finishLogin();
  }

  @Override
  public void onLoginRetry() {
    controller.retry();
  }

  @Override
  public void onLoginCancel() {
    controller.retry();
  }
}
