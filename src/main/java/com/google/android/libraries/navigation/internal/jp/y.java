/*
 * Text colour binder for the first text view, returning c.b(); z returns the same value for the
 * second line, so both share one colour.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.jr.c;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class y implements cu {
  public static final cu a = new y();

  private y() {}

  @Override
  public final Object a(ci vm) {
    return ((c) vm).b();
  }

  @Override
  public final boolean a() {
    return false;
  }
}
