/*
 * Singleton binder for the icon image: it casts the view model to c and returns its g() value, so
 * any other view model type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.jr.c;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class v implements cu {

  public static final cu a = new v();

  private v() {}

  @Override
  public final Object a(ci vm) {
    return ((c) vm).g();
  }

  @Override
  public final boolean a() {
    return false;
  }
}
