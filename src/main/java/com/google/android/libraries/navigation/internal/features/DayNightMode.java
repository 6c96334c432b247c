/*
 * Two-constant mode enum in which each constant carries an isNight flag, true only for NIGHT and
 * false for DAY.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

/**
 * Day or night mode.
 */
@ScopeMarker
@Deprecated
public enum DayNightMode {
   DAY(false), NIGHT(true);

   public final boolean isNight;

   private DayNightMode(boolean isNight) {
      this.isNight = isNight;
   }
}
