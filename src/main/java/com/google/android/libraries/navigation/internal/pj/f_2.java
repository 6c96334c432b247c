/*
 * Singleton bp backing b.a_6: it ignores the context, casts the model to pk.b and returns
 * b.b(model), which is TRUE only when v() is pk.a.a.
 */
package com.google.android.libraries.navigation.internal.pj;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.ci;

final class f_2 implements bp {
  public static final bp a = new f_2();

  private f_2() {
  }

  @Override
  public final Object a(ci model, Context context) {
    return b.b((com.google.android.libraries.navigation.internal.pk.b) model);
  }
}
