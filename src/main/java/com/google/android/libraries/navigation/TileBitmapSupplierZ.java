/*
 * Singleton afr supplier whose a() hands back the static field b.a every time; with a private
 * constructor, INSTANCE is its only instance.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.afr.a;
import com.google.android.libraries.navigation.internal.zt.b;

final class TileBitmapSupplierZ implements a {

  public static final a INSTANCE = new TileBitmapSupplierZ();

  @Override
  public final Object a() {
    return b.a;
  }

  private TileBitmapSupplierZ() { }
}
