/*
 * Supplies enter and exit ColorSpec values for an inverted flag, matching two TransitionProvider
 * signatures.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.drawables2.ColorSpec;

public interface ModeProvider {
  public ColorSpec createEnterAnimation(boolean inverted);

  public ColorSpec createExitAnimation(boolean inverted);
}
