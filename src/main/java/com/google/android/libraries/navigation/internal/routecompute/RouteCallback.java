/*
 * Adapts a route computation result for the owner's listener. A successful route is converted with
 * the owner's context and delivered while the owner's lock is held, and then OK goes to the error
 * reporter. A failure only forwards its status code to that reporter.
 */
package com.google.android.libraries.navigation.internal.routecompute;

import com.google.android.libraries.navigation.internal.route.Route3;
import com.google.android.libraries.navigation.internal.routeapi.RouteResultCallback;
import com.google.android.libraries.navigation.internal.routeapi.RouteListener;
import com.google.android.libraries.navigation.internal.routeapi.RouteResultCode;
import com.google.android.libraries.navigation.internal.routeconversion.RouteConverter;
import com.google.android.libraries.navigation.internal.routestatus.RouteErrorReporter;

final class RouteCallback implements RouteResultCallback {
  private final RouteOwner owner;
  private final RouteListener listener;
  private final RouteErrorReporter errorCallback;

  RouteCallback(RouteOwner owner, RouteListener listener, RouteErrorReporter errorCallback) {
    this.owner = owner;
    this.listener = listener;
    this.errorCallback = errorCallback;
  }

  @Override
  public final void onSuccess(Route3 route) {
    synchronized (owner) {
      owner.deliver(RouteConverter.create(route, owner.context), listener);
    }
    // Reported after the lock is released, so the reporter runs without holding the owner's
    // monitor.
    errorCallback.report(RouteResultCode.OK);
  }

  @Override
  public final void onFailure(RouteResultCode status) {
    errorCallback.report(status);
  }
}
