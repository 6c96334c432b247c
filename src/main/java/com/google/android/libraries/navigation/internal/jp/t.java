/*
 * Singleton binder for the row's gravity: it casts the view model to c and returns s.a, which is
 * 17 or 16 depending on f(); a() returns false.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.jr.c;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class t implements cu {

  public static final cu a = new t();

  private t() {}

  @Override
  public final Object a(ci vm) {
    return s.a((c) vm);
  }

  @Override
  public final boolean a() {
    return false;
  }
}
