package com.google.android.libraries.navigation.internal.oj;

import com.google.android.libraries.navigation.internal.af.Bounds;

/**
 * Options for loading {@link Drawable}s. Use {@link #builder()} to create an instance, or
 * {@link #DEFAULT} for default options.
 */
public abstract class DrawableOptions {
  /**
   * DEFAULT leaves width, height and bounds null, so DrawableProvider sizes by screen density and
   * uses bounds covering the whole output.
   */
  public static final DrawableOptions DEFAULT = DrawableOptions.builder().build();
  /**
   * ALPHA_ONLY makes DrawableProvider render to an ALPHA_8 bitmap.
   */
  public static final DrawableOptions ALPHA_ONLY = DrawableOptions.builder()
      .setAlphaOnly(true)
      .build();

  /**
   * Creates a new {@link DrawableOptionsBuilder} with anti-aliasing and alpha-only turned off.
   */
  public static DrawableOptionsBuilder builder() {
    return new AutoValue_DrawableOptions.Builder()
        .setAntiAlias(false)
        .setAlphaOnly(false);
  }

  public abstract Integer getWidth();

  public abstract Integer getHeight();

  public abstract boolean isAntiAlias();

  public abstract boolean isAlphaOnly();

  public abstract Bounds getBounds();
}
