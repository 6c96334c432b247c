package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.stroke.AbsolutePosition;

/**
 * Wrapper of objects "touched" by a user. Either a {@link AbsolutePosition} and/or {@link
 * LabelPath} which was picked by the user.
 */
public abstract class PickTarget {
  /**
   * Either argument may be null. isEmpty is true only when both are.
   */
  public static PickTarget of(
      AbsolutePosition primary, LabelPath secondary) {
    return new PickTargetImpl(primary, secondary);
  }

  public final boolean hasPrimary() {
    // A null primary counts as absent, just like a null secondary.
    return getPrimary() != null;
  }

  public final boolean hasSecondary() {
    return getSecondary() != null;
  }

  public final boolean isEmpty() {
    return !hasPrimary() && !hasSecondary();
  }

  public abstract AbsolutePosition getPrimary();

  /** May return null. */
  public abstract LabelPath getSecondary();
}
