package com.google.android.libraries.navigation.internal.hr;

/** Opaque key for icon maps. */
abstract class al {

  /**
   * Key for aj's per-color, per-dimension cache; the color id comes first.
   */
  static al a(int colorResId, int dimensionResId) {
    return new c(colorResId, dimensionResId);
  }

  abstract int a();
  abstract int b();
}
