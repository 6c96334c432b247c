package com.google.android.libraries.navigation.internal.gi;

/**
 * Default listener that does nothing with the updates.
 */
final class cw implements com.google.android.libraries.navigation.internal.et.bn {

  /**
   * Single shared instance. cu compares against it to tell whether a listener was set.
   */
  public static final com.google.android.libraries.navigation.internal.et.bn a = new cw();

  private cw() {}

  @Override
  public final void a(com.google.android.libraries.navigation.internal.et.bm update) {
    // Calls an empty method, so every update is dropped.
    cu.a();
  }
}
