package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.routefetch.g_2;
import com.google.android.libraries.navigation.internal.network.j_2;
import com.google.android.libraries.navigation.internal.nn.e_2;
import com.google.android.libraries.navigation.internal.nn.o_2;

/** Retries or reports directions server errors and passes results to the request manager. */
final class RouteResponseListener implements e_2 {

  private final RouteRequestManager owner;

  RouteResponseListener(RouteRequestManager owner) {
    this.owner = owner;
  }

  /** Retries the request if the error allows it; otherwise reports the error. */
  @Override
  public final void a(
      com.google.android.libraries.navigation.internal.nn.j_2 endpoint, o_2 response) {
    j_2.a error = response.o;
    g_2.a fetchOptions = owner.currentRequest;
    // When the error allows a retry, the status is reported and the next attempt's options replace
    // currentRequest. The new fetch replaces primaryFetch, so cancelFetches() reaches the latest
    // attempt. handleResult is skipped, so nothing is delivered yet.
    if (fetchOptions != null && fetchOptions.a(error)) {
      owner.reportStatus(error);
      com.google.android.libraries.navigation.internal.zt.ak.a(owner.currentRequest);
      owner.setCurrentRequest(owner.currentRequest.i());
      com.google.android.libraries.navigation.internal.zt.ak.a(owner.currentRequest);
      owner.primaryFetch = owner.directionsRpc.a(owner.currentRequest);
      return;
    }
    // Errors that do not allow a retry reach the manager with no result.
    owner.handleResult(null, response.o);
  }

  @Override
  public final void a(
      com.google.android.libraries.navigation.internal.nn.j_2 endpoint, Object result) {
    deliverRoute((r) result);
  }

  /** Hands a successful result to the request manager. */
  private void deliverRoute(r result) {
    owner.handleResult(result, null);
  }
}
