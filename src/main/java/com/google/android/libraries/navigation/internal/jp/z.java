/*
 * Text colour binder for the second text view; it reads the same c.b() as y, so changing that
 * getter recolours both lines at once.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.jr.c;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class z implements cu {

  public static final cu a = new z();

  private z() {}

  @Override
  public final Object a(ci vm) {
    return ((c) vm).b();
  }

  @Override
  public final boolean a() {
    return false;
  }
}
