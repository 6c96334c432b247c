/*
 * Immutable triple of enabled, visible and active flags. The only way to get one is getOrCreate,
 * which returns the existing instance when all three values match, so an unchanged state yields
 * the same object.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

/** An immutable set of three booleans. */
@ScopeMarker
public class ToggleFlags {
  public final boolean enabled;
  public final boolean visible;
  public final boolean active;

  private ToggleFlags(boolean enabled, boolean visible, boolean active) {
    this.enabled = enabled;
    this.visible = visible;
    this.active = active;
  }

  public static ToggleFlags getOrCreate(
      ToggleFlags flags, boolean enabled, boolean visible, boolean active) {
    // A null input or any differing flag produces a new instance; for example, (true, false, true)
    // against stored (true, true, true) creates one.
    if (flags == null
        || flags.enabled != enabled
        || flags.visible != visible
        || flags.active != active) {
      return new ToggleFlags(enabled, visible, active);
    }
    // Just return the existing object if unchanged
    return flags;
  }
}
