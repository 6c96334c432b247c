/*
 * Decides whether a navigator may start and reports the outcome as an error code through a
 * NavigatorCallback, with 0 delivered on success. If the terms are already accepted,
 * startNavigation runs on the caller's thread. Otherwise a terms dialog is shown on the activity,
 * and TermsResponseHandler calls back into startNavigation on acceptance. startNavigation checks
 * fine location permission and the route manager's state, then on success stores the restriction
 * state and logs startup events.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.Manifest;
import android.app.Activity;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.internal.codes.FeatureFlags;
import com.google.android.libraries.navigation.internal.diagnostics2.RequestBuilder;
import com.google.android.libraries.navigation.internal.injection.ServiceGraph;
import com.google.android.libraries.navigation.internal.network.Tracker;
import com.google.android.libraries.navigation.internal.permissioncheck.PermissionGate;
import com.google.android.libraries.navigation.internal.platerestriction.RestrictionState;
import com.google.android.libraries.navigation.internal.platerestriction.RestrictionStore;
import com.google.android.libraries.navigation.internal.routing.RouteManager;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.zt.ak;

/** Default implementation of {@link NavigatorLauncher}. */
public final class DefaultNavigatorLauncher implements NavigatorLauncher {
  /**
   * Null when built through createWithoutActivity; in that case start cannot show the terms dialog
   * and reports error 2.
   */
  private final Activity activity;
  private final ServiceGraph session;
  private final TermsDialogLauncher termsChecker;
  private final RestrictionStore sessionState;
  private final PermissionGate permissions;

  private DefaultNavigatorLauncher(Activity activity, ServiceGraph session, TermsDialogLauncher termsChecker,
      RestrictionStore stateTracker, PermissionGate permissions) {
    this.activity = activity;
    this.session = ak.a(session);
    this.termsChecker = ak.a(termsChecker);
    this.sessionState = ak.a(stateTracker);
    this.permissions = ak.a(permissions);
  }

  public static NavigatorLauncher create(Activity activity, ServiceGraph session,
      TermsDialogLauncher termsChecker) {
    return new DefaultNavigatorLauncher(activity, session, termsChecker,
        new RestrictionStore(session.getRestrictionStorage(), session.getClock()),
        session.getPermissionGate());
  }

  public static NavigatorLauncher createWithoutActivity(ServiceGraph session,
      TermsDialogLauncher termsChecker) {
    return new DefaultNavigatorLauncher(null, session, termsChecker,
        new RestrictionStore(session.getRestrictionStorage(), session.getClock()),
        session.getPermissionGate());
  }

  /**
   * Runs termsChecker to check Navigator dialog.
   *
   * @param callback called with success or failure.
   */
  @Override
  public final void start(
      final NavigatorCallback callback, final TermsAndConditionsCheckOption option) {
    ak.a(callback);

    // If we have already accepted the navigation terms, start up the navigator inline (in the
    // caller's thread).
    if (session.getTermsState().isAccepted()) {
      startNavigation(callback);
      return;
    }

    // Otherwise, check with the user for agreement. This will deliver a response in the future.
    if (this.activity == null) {
      // No activity is available to pass to the dialog, so unaccepted terms fail at once with code
      // 2, the same code used when the user rejects them.
      callback.onError(2);
      return;
    }
    termsChecker.showTermsDialog(this.activity, session.getPermissions(), session.getTermsState(),
        null,
        null,
        null,
        new TermsResponseHandler(this, callback), option);
  }

  /**
   * Start the Navigator. This should only be called once the user has accepted the nav terms.
   *
   * @param callback called with success or failure.
   */
  final void startNavigation(NavigatorCallback callback) {
    // Missing permission is reported with code 4 by calling the callback directly, so on this path
    // the route manager's listener is not cleared.
    if (!permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
      // The user has not granted location permission.
      callback.onError(4);
      return;
    }

    // Any navigation state other than 0 yields result 1 and skips both the restriction update and
    // the startup logging below.
    if (getRouteManager(session).getNavigationState() != 0) {
      deliverResult(callback, 1);
      return;
    }

    // The success result reaches the callback before the restriction state is stored and the
    // events are logged.
    deliverResult(callback, 0);

    RestrictionState restrictionState = sessionState.getRestrictionState();
    // The state just read is written back to the store before its isNewDay and isNewMonth flags
    // drive the logging.
    sessionState.setRestrictionState(restrictionState);
    logStartEvents(restrictionState);
  }

  private final void logStartEvents(RestrictionState restrictionState) {
    Session navSession = session.getSession();
    navSession.getPriority(
        new RequestBuilder().setRequestType(FeatureFlags.NAV_STARTUP_LOG_EVENT).build());

    // The day and month flags are independent: with both set, three requests go out, the startup
    // one plus one for each flag.
    if (restrictionState.isNewDay) {
      navSession.getPriority(
          new RequestBuilder().setRequestType(FeatureFlags.NAV_STARTUP_NEW_DAY_EVENT).build());
    }
    if (restrictionState.isNewMonth) {
      navSession.getPriority(
          new RequestBuilder().setRequestType(FeatureFlags.NAV_STARTUP_NEW_MONTH_EVENT).build());
    }
  }

  /**
   * Clears the route manager's listener before passing the result on. When the callback is an
   * ErrorForwarder, NavigatorHolder treats 0 as the signal to create the navigator.
   */
  private final void deliverResult(NavigatorCallback callback,
      @NavigationApi.ErrorCode int result) {
    // Nullify listener.
    getRouteManager(session).setListener((RouteManager.Listener) null);

    // Call the listener and return.
    callback.onError(result);
  }

  private static RouteManager getRouteManager(ServiceGraph serviceGraph) {
    Tracker manager = serviceGraph.getTracker();
    // The tracker must be a non-null RouteManager for the cast below to succeed.
    ak.b(manager != null && manager instanceof RouteManager);
    return (RouteManager) manager;
  }
}
