/*
 * Future returned to each caller of a.a(). Its b hook releases that caller's reference on the
 * owner; when it is the last one, it cancels the current trial unless that trial is newer than
 * this one. r_ describes the callable and the current trial, or returns null once the owner or
 * callable is gone.
 */
package com.google.android.libraries.navigation.internal.zp;

import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.c;
import com.google.android.libraries.navigation.internal.aax.o_2;

final class g_2<T> extends c<T> {
  private final int b;
  private com.google.android.libraries.navigation.internal.zp.a<T> a;

  g_2(com.google.android.libraries.navigation.internal.zp.a<T> owner, int index) {
    super();
    this.a = owner;
    this.b = index;
  }

  @Override
  protected final boolean a(bb<? extends T> result) {
    return super.a(result);
  }

  @Override
  protected final void b() {
    // Drop the reference to the owner.
    com.google.android.libraries.navigation.internal.zp.a<T> owner = this.a;
    // The owner is cleared before the release, so any later b call returns early and each g_2
    // releases its reference at most once.
    this.a = null;
    if (owner == null) {
      return;
    }
    boolean stop = owner.b();
    if (stop) {
      // Cancel the current trial unless a newer trial has started.
      while (true) {
        com.google.android.libraries.navigation.internal.zp.f_2<T> f = owner.b_4.get();
        // Example: this future holds index 2; a current trial with index 3 was started later and
        // is left running, while one with index 2 or lower is cancelled.
        if (f == null || f.a > b) {
          // No trial, or a newer one: nothing to cancel.
          break;
        }
        f.cancel(true);
        if (owner.b_4.compareAndSet(f, null)) {
          // Done: trial successfully cancelled.
          break;
        }
      }
    }
  }

  @Override
  protected final String r_() {
    com.google.android.libraries.navigation.internal.zp.a<T> owner = this.a;
    if (owner == null) {
      return null;
    }
    o_2<T> callable = owner.a.a;
    if (callable == null) {
      return null;
    }
    String desc = "callable=[" + callable + "]";
    com.google.android.libraries.navigation.internal.zp.f_2<T> f = owner.b_4.get();
    if (f != null) {
      desc += ", trial=[" + f + "]";
    }
    return desc;
  }
}
