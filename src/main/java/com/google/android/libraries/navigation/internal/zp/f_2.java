/*
 * A settable future that carries the index of the trial it belongs to; a and g_2 compare that
 * index with their own to tell whether this trial has been superseded.
 */
package com.google.android.libraries.navigation.internal.zp;

import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.c;

/** A trial future that carries its trial index. */
final class f_2<T> extends c<T> {
  public final int a;

  f_2(int index) {
    this.a = index;
  }

  @Override
  protected final boolean a(bb<? extends T> trial) {
    return super.a(trial);
  }

  @Override
  protected final boolean a(Throwable failure) {
    return super.a(failure);
  }
}
