package com.google.android.libraries.navigation.internal.qc;

/** Ends the startup phase of the given {@link h_2}. */
final class k_2 implements Runnable {
  private final h_2 a;

  private k_2(h_2 owner) {
    this.a = owner;
  }

  static Runnable a(h_2 owner) {
    return new k_2(owner);
  }

  @Override
  public final void run() {
    // Scheduled by h_2's constructor; a call after startup has ended does nothing.
    this.a.a();
  }
}
