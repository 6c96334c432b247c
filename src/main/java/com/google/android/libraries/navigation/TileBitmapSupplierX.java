/*
 * Singleton afr supplier returning the static field b.a from each a() call; its private
 * constructor keeps INSTANCE the only instance.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.afr.a;
import com.google.android.libraries.navigation.internal.zt.b;

final class TileBitmapSupplierX implements a {

  public static final a INSTANCE = new TileBitmapSupplierX();

  @Override
  public final Object a() {
    return b.a;
  }

  private TileBitmapSupplierX() { }
}
