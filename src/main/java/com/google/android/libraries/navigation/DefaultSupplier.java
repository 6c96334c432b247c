/*
 * Singleton agp supplier whose a() returns the shared TileBitmapSupplier.INSTANCE, so every call
 * yields the same object.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.agp.a;

final class DefaultSupplier implements a {

  public static final a INSTANCE = new DefaultSupplier();

  @Override
  public final Object a() {
    return TileBitmapSupplier.INSTANCE;
  }

  private DefaultSupplier() {}
}
