package com.google.android.libraries.navigation.internal.oj;

import android.graphics.Bitmap;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.af.Bounds;

/** Describes a {@link Bitmap} rendered from a {@link Picture}; used as a cache key. */
public abstract class DrawableSpec {
  public abstract Picture getPicture();

  public abstract Bounds getBounds();

  public abstract int getWidth();

  public abstract int getHeight();

  /**
   * The bitmap config, such as ALPHA_8 or ARGB_8888, used by the rendered bitmap.
   */
  public abstract Bitmap.Config getConfig();
}
