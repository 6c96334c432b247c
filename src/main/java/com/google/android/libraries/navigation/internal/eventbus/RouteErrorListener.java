package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.nn.e_2;
import com.google.android.libraries.navigation.internal.nn.j_2;
import com.google.android.libraries.navigation.internal.nn.o_2;

/** Passes offline backend results and errors to the request manager. */
final class RouteErrorListener implements e_2 {

  private final RouteRequestManager owner;

  RouteErrorListener(RouteRequestManager owner) {
    this.owner = owner;
  }

  @Override
  public final void a(j_2 endpoint, o_2 response) {
    // An offline error carries no result. It ends the load only if the directions server has
    // already failed.
    owner.scheduleLoad(null, response.o);
  }

  @Override
  public final void a(j_2 endpoint, Object result) {
    deliverRoute((r) result);
  }

  /** Hands a successful result to the request manager. */
  private void deliverRoute(r result) {
    owner.scheduleLoad(result, null);
  }
}
