/*
 * Singleton agp supplier whose a() returns the shared TileBitmapSupplierX.INSTANCE, so every call
 * gives the same object.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.agp.a;

final class NullSupplier implements a {

  public static final a INSTANCE = new NullSupplier();

  @Override
  public final Object a() {
    return TileBitmapSupplierX.INSTANCE;
  }

  private NullSupplier() {}
}
