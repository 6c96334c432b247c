/*
 * An AbstractLocationSource whose provider is one RouteUpdate fixed at construction; the clock and
 * the ah supplier pass straight to the superclass.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.navproto.RouteUpdate;
import com.google.android.libraries.navigation.internal.provider.AbstractLocationSource;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zt.ah;

final class BoundLocationSource extends AbstractLocationSource {

  private final RouteUpdate providerProto;

  BoundLocationSource(Clock timeSource, ah supplier, RouteUpdate providerProto) {
    super(timeSource, supplier);
    this.providerProto = providerProto;
  }

  /**
   * Returns the same RouteUpdate on every call, since the field is final and set once.
   */
  @Override
  protected final RouteUpdate getProvider() {
    return providerProto;
  }
}
