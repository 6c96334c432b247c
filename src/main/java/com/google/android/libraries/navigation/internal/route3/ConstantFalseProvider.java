/*
 * Implements SummaryFlags so that each of its four flag queries returns Boolean.FALSE, never TRUE
 * or null; it keeps no state, so one instance can be shared.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.internal.wk.SummaryFlags;

/** {@link SummaryFlags} implementation whose flags are all false. */
public final class ConstantFalseProvider implements SummaryFlags {
  @Override
  public final Boolean isNavigating() {
    return Boolean.FALSE;
  }

  @Override
  public final Boolean isRerouting() {
    return Boolean.FALSE;
  }

  @Override
  public final Boolean isActiveFlag() {
    return Boolean.FALSE;
  }

  @Override
  public final Boolean isSpeedVisible() {
    return Boolean.FALSE;
  }
}
