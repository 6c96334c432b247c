/*
 * Supplies the current session of one ServiceGraph on demand; DefaultNavigatorFactory passes one
 * to the image cache it builds.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.internal.injection.ServiceGraph;

/**
 * Provider which returns the current session of a fixed {@link ServiceGraph}.
 */
final class SessionSupplier implements com.google.android.libraries.navigation.internal.afr.a {

  private final ServiceGraph session;

  private SessionSupplier(ServiceGraph session) {
    this.session = session;
  }

  static com.google.android.libraries.navigation.internal.afr.a of(ServiceGraph session) {
    return new SessionSupplier(session);
  }

  @Override
  public final Object a() {
    // Read afresh on every call rather than captured at construction, so it follows later changes.
    return session.getCurrentSession();
  }
}
