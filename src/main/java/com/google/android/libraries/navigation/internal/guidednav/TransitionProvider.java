/*
 * Groups animation specs by kind: enter, exit, resize and fade each have a ColorSpec built for an
 * inverted flag; enter, exit, fade, resize and scroll each have a FixedDimension motion; enter,
 * exit and resize also have a TypefaceDescriptor transition.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.drawables2.ColorSpec;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.drawables2.TypefaceDescriptor;

public interface TransitionProvider {
  public TypefaceDescriptor getEnterTransition();

  public ColorSpec createEnterAnimation(boolean inverted);

  public FixedDimension getEnterMotion();

  public ColorSpec createExitAnimation(boolean inverted);

  public FixedDimension getExitMotion();

  public ColorSpec createResizeAnimation(boolean inverted);

  public TypefaceDescriptor getExitTransition();

  public ColorSpec createFadeAnimation(boolean inverted);

  public FixedDimension getFadeMotion();

  public TypefaceDescriptor getResizeTransition();

  public FixedDimension getResizeMotion();

  public FixedDimension getScrollMotion();

}
