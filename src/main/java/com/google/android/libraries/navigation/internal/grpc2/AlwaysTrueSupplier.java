/*
 * A stateless singleton bt<Boolean> whose a() always returns true;
 * ConditionalInterceptor.getInstance uses it, so that instance is always enabled.
 */
package com.google.android.libraries.navigation.internal.grpc2;

import com.google.android.libraries.navigation.internal.zt.bt;

final class AlwaysTrueSupplier implements bt<Boolean> {
  public static final bt<Boolean> INSTANCE = new AlwaysTrueSupplier();

  @Override
  public final Boolean a() {
    return true;
  }

  private AlwaysTrueSupplier() {}
}
