package com.google.android.libraries.navigation.internal.camera2;

/** A {@link Runnable} which has no side effects. */
final class NoOpRunnable implements Runnable {

  /** The singleton instance. */
  public static final Runnable INSTANCE = new NoOpRunnable();

  /**
   * Private, so only INSTANCE exists. It can be passed where a Runnable is required but no work is
   * wanted.
   */
  private NoOpRunnable() {
  }

  @Override
  public void run() {
  }
}
