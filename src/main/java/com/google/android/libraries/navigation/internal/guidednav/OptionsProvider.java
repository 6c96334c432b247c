/*
 * Both methods take the same four display flags in the same order: computeFlags reduces them to an
 * int, and buildState to a DrawableSpec.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;

public interface OptionsProvider {

  public int computeFlags(
      boolean useBatterySaver, boolean isImmersive, boolean showTerrain, boolean showBicycling);

  public DrawableSpec buildState(
      boolean useBatterySaver, boolean isImmersive, boolean showTerrain, boolean showBicycling);
}
