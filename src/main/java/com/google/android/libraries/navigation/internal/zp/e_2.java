package com.google.android.libraries.navigation.internal.zp;

import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.q;

/** Starts the given trial once the previous one has failed. */
final class e_2<T> implements q<Throwable, T> {
  private final a<T> a;
  private final int b;

  @Override
  public final bb<T> a(Throwable input) {
    // The failure itself is dropped; only the trial index decides whether this trial still runs.
    return a.a(b);
  }

  e_2(a<T> owner, int trialIndex) {
    this.a = owner;
    this.b = trialIndex;
  }
}
