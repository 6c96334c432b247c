/*
 * Singleton binder for the first text view's content: it casts the view model to c and returns its
 * a() value; a() returns false.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.jr.c;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class x implements cu {

  public static final cu a = new x();

  private x() {}

  @Override
  public final Object a(ci vm) {
    return ((c) vm).a();
  }

  @Override
  public final boolean a() {
    return false;
  }
}
