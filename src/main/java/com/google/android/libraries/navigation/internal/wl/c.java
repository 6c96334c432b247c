package com.google.android.libraries.navigation.internal.wl;

import com.google.android.libraries.navigation.internal.jr.e_2;

/** Supplies the current value of {@link b#c}. */
final class c implements e_2
{
  @Override
  public final int a()
  {
    // Reads c on every call, so it returns the latest value, or -1 when unset.
    return a.c;
  }

  private final b a;

  c(b presenter)
  {
    this.a = presenter;
  }
}
