package com.google.android.libraries.navigation.internal.config;

/**
 * A RouteTrie with no entries: every child is this node itself.
 */
final class EmptyRouteTrie extends RouteTrie {
  /**
   * Returning itself lets a walk continue past a missing key and stay empty without null checks.
   */
  @Override
  public final RouteTrie getChild(int index) {
    return this;
  }

  @Override
  public final boolean isEmpty() {
    return true;
  }
}
