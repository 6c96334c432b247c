/*
 * Holds the callable and executor that trials read; the owner registers run on its result future,
 * and once run nulls both, a.a(int) hands out that result instead of running the callable again.
 */
package com.google.android.libraries.navigation.internal.zp;

import com.google.android.libraries.navigation.internal.aax.o_2;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.concurrent.Executor;

/**
 * Holds the callable and executor until {@link #run()} clears them.
 */
final class d<T> implements Runnable {
  public o_2<T> a;
  public Executor b;

  d(o_2<T> callable, Executor executor) {
    this.a = ak.a(callable);
    this.b = ak.a(executor);
  }

  @Override
  public final void run() {
    this.a = null;
    this.b = null;
  }
}
