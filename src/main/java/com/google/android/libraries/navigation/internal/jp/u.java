/*
 * Singleton binder for the icon's end margin: it casts the view model to c and returns s.b, which
 * is zero when f() is true.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.jr.c;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class u implements cu {

  public static final cu a = new u();

  private u() {}

  @Override
  public final Object a(ci vm) {
    return s.b((c) vm);
  }

  @Override
  public final boolean a() {
    return false;
  }
}
