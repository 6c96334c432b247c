/*
 * Bridges the navcore result callback to the public route listener.
 * RouteStatusFuture.setOnResultListener wraps the caller's listener in this adapter, and each
 * RouteResultCode that arrives is converted by RouteStatusFuture.toRouteStatus and handed on.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.ListenableResultFuture;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.navcore.ResultCallback;
import com.google.android.libraries.navigation.internal.navcore.RouteResultCode;

/** Adapter to dispatch {@link RouteResultCode} to Navigator's {@link ListenableResultFuture.OnResultListener} */
final class ResultListenerAdapter implements ResultCallback<RouteResultCode> {

  private final ListenableResultFuture.OnResultListener<Navigator.RouteStatus> listener;

  ResultListenerAdapter(ListenableResultFuture.OnResultListener<Navigator.RouteStatus> listener) {
    this.listener = listener;
  }

  @Override
  public void onResult(RouteResultCode routeResultCode) {
    dispatchStatus(routeResultCode);
  }

  private void dispatchStatus(RouteResultCode routeResultCode) {
    // An unmapped code makes toRouteStatus throw IllegalArgumentException, so the listener is not
    // called and the exception reaches the caller of onResult.
    listener.onResult(RouteStatusFuture.toRouteStatus(routeResultCode));
  }
}
