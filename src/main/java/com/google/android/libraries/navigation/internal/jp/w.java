/*
 * Context-only binder whose result ignores the view model: s.a(Context) picks hu.c.e or hu.c.d,
 * which s wraps through ct.a as the container height.
 */
package com.google.android.libraries.navigation.internal.jp;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.ci;

final class w implements bp {
  public static final bp a = new w();

  private w() {}

  @Override
  public final Object a(ci vm, Context context) {
    return s.a(context);
  }
}
