package com.google.android.libraries.navigation.internal.zo;

/** A clock using {@link System#currentTimeMillis()}. */
final class c implements a {
  @Override
  public final long a() {
    // Wall-clock time, which can jump when the system clock is set.
    return System.currentTimeMillis();
  }
}
