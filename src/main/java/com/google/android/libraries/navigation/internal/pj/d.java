/*
 * Singleton cu that b's layout wraps for ON_CLICK; it casts the model to pk.b and returns N(), and
 * a() returns false.
 */
package com.google.android.libraries.navigation.internal.pj;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class d implements cu {
  public static final cu a = new d();

  private d() {
  }

  @Override
  public final Object a(ci model) {
    return ((com.google.android.libraries.navigation.internal.pk.b) model).N();
  }

  @Override
  public final boolean a() {
    return false;
  }
}
