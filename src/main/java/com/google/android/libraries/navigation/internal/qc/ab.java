/*
 * Forwards each update of a g_2 holding an mj.b to the y given at construction, converting lv.d()
 * with mj.b.d before calling y's a method.
 */
package com.google.android.libraries.navigation.internal.qc;

import com.google.android.libraries.navigation.internal.wn.g_2;

/** Passes each new value to the given {@link y}. */
final class ab
    implements com.google.android.libraries.navigation.internal.wn.h_2<com.google.android.libraries.navigation.internal.mj.b> {
  private final y a;

  ab(y delegate) {
    this.a = delegate;
  }

  @Override
  public final void a(g_2<com.google.android.libraries.navigation.internal.mj.b> lv) {
    a.a(com.google.android.libraries.navigation.internal.mj.b.d(lv.d()));
  }
}
