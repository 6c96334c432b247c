/*
 * Singleton bp backing b.b_4: it ignores the context, casts the model to pk.b and returns
 * b.a(model), which is TRUE unless v() is pk.a.a.
 */
package com.google.android.libraries.navigation.internal.pj;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.ci;

final class e_2 implements bp {
  public static final bp a = new e_2();

  private e_2() {
  }

  @Override
  public final Object a(ci model, Context context) {
    return b.a((com.google.android.libraries.navigation.internal.pk.b) model);
  }
}
