/*
 * Supplies the current route of one ServiceGraph on demand; DefaultNavigatorFactory passes one to
 * the image cache it builds.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.internal.injection.ServiceGraph;

/**
 * Provider which returns the current route of a fixed {@link ServiceGraph}.
 */
final class RouteSupplier implements com.google.android.libraries.navigation.internal.afr.a {

  private final ServiceGraph session;

  private RouteSupplier(ServiceGraph session) {
    this.session = session;
  }

  static com.google.android.libraries.navigation.internal.afr.a of(ServiceGraph session) {
    return new RouteSupplier(session);
  }

  @Override
  public final Object a() {
    // Looked up afresh on every call, so the result follows route changes made after construction.
    return session.getCurrentRoute();
  }
}
