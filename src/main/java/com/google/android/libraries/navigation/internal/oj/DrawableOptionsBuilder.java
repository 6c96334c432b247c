package com.google.android.libraries.navigation.internal.oj;

import com.google.android.libraries.navigation.internal.af.Bounds;
import com.google.android.libraries.navigation.internal.zt.ak;

/** Builder for {@link DrawableOptions}. */
public abstract class DrawableOptionsBuilder {

  /** Builds the options. Width and height, where set, must be positive. */
  public final DrawableOptions build() {
    // Validation runs on the built values, so the order in which setters were called does not
    // matter.
    DrawableOptions options = buildInternal();
    // A null width means it is derived from the height or the screen density, so only values that
    // were set are checked.
    ak.a(
        options.getWidth() == null || options.getWidth() > 0,
        "width <= 0");
    ak.a(
        options.getHeight() == null || options.getHeight() > 0,
        "height <= 0");
    return options;
  }

  /**
   * Sets the width as a number of pixels.
   *
   * <p>If only one of width and height is specified, the other follows the aspect ratio of the
   * picture. If neither width nor height are specified, the icon will be sized according to the
   * screen density.
   */
  public abstract DrawableOptionsBuilder setWidth(Integer width);

  /**
   * Sets the height as a number of pixels.
   *
   * <p>If only one of width and height is specified, the other follows the aspect ratio of the
   * picture. If neither width nor height are specified, the icon will be sized according to the
   * screen density.
   */
  public abstract DrawableOptionsBuilder setHeight(Integer height);

  /** Sets whether the icon should be anti-aliased. */
  public abstract DrawableOptionsBuilder setAntiAlias(boolean antiAlias);

  /** Sets whether the icon should contain only alpha information. */
  public abstract DrawableOptionsBuilder setAlphaOnly(boolean alphaOnly);

  /** Sets the bounds of the icon. */
  public abstract DrawableOptionsBuilder setBounds(Bounds bounds);

  /**
   * Builds without the positivity checks. Callers go through build() so width and height are
   * validated.
   */
  abstract DrawableOptions buildInternal();
}
