/*
 * Singleton cu that b's layout binds with the payload when the payload is non-null; it casts the
 * model to pk.b, returns P(), and a() returns false.
 */
package com.google.android.libraries.navigation.internal.pj;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class c implements cu {
  public static final cu a = new c();

  private c() {
  }

  @Override
  public final Object a(ci model) {
    return ((com.google.android.libraries.navigation.internal.pk.b) model).P();
  }

  @Override
  public final boolean a() {
    return false;
  }
}
