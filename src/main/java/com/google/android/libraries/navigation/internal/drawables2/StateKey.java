/*
 * Equality key for state color specs: state sets compare by content through deepEquals, colors
 * compare element by element through their own equals, and the hash mixes both.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import java.util.Arrays;

final class StateKey {
  private final ColorSpec[] colors;
  private final int[][] states;

  public StateKey(int[][] states, ColorSpec[] colors) {
    this.colors = colors;
    this.states = states;
  }

  @Override
  public final boolean equals(Object obj) {
    // Exact class check, so subclasses never match.
    if (obj == null || !StateKey.class.equals(obj.getClass())) {
      return false;
    }
    StateKey stateKey = (StateKey) obj;
    return Arrays.deepEquals(this.states, stateKey.states) && Arrays.equals(this.colors, stateKey.colors);
  }

  @Override
  public final int hashCode() {
    return (Arrays.deepHashCode(this.states) * 31) + Arrays.hashCode(this.colors);
  }
}
