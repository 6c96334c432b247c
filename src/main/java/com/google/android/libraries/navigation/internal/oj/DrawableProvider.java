/*
 * Turns a drawable resource ID into a Drawable in three steps. The PictureLoader supplies a cached
 * Picture for the resource, createPictureDrawable works out the output size, bitmap config and
 * bounds from DrawableOptions, and DrawableCache returns the drawable for that combination.
 */
package com.google.android.libraries.navigation.internal.oj;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.af.Bounds;

/** Provides Drawables given resource IDs. */
public final class DrawableProvider {
  /**
   * The application's Resources; createPictureDrawable always takes the screen density from these,
   * even when loadDrawableFromResources was given other Resources.
   */
  private final Resources resources;
  private final PictureLoader svgLoader;
  private final DrawableCache drawableCache;

  public DrawableProvider(
      Application application, PictureLoader svgLoader, DrawableCache drawableCache) {
    this.resources = application.getResources();
    this.svgLoader = svgLoader;
    this.drawableCache = drawableCache;
  }

  public static DrawableProvider getInstance() {
    return com.google.android.libraries.navigation.internal.locator.ServiceLocator.locate(DashboardViewModel.class).drawableProvider();
  }

  /** Loads a drawable from its resource ID, using the application's {@link Resources}. */
  @Deprecated
  public Drawable loadDrawable(int resourceId, DrawableOptions drawableOptions) {
    return loadDrawableFromResources(resources, resourceId, drawableOptions);
  }

  /** Loads a drawable from its resource ID in the given {@link Resources}. */
  public Drawable loadDrawableFromResources(
      Resources resources, int resourceId, DrawableOptions drawableOptions) {
    Picture picture = svgLoader.getPicture(resources, resourceId);
    return createPictureDrawable(picture, drawableOptions);
  }

  public Drawable createPictureDrawable(Picture picture, DrawableOptions drawableOptions) {
    // ALPHA_8 keeps only alpha for alpha-only options; otherwise full ARGB_8888.
    Bitmap.Config outputConfig =
        drawableOptions.isAlphaOnly() ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888;
    // Every drawable made here is requested as TRANSLUCENT.
    int opacity = PixelFormat.TRANSLUCENT;
    Integer height = drawableOptions.getHeight();
    Integer width = drawableOptions.getWidth();
    // A missing dimension follows the picture's aspect ratio; with neither given, the picture is
    // scaled by the screen density.
    if (width == null) {
      if (height == null) {
        float density = resources.getDisplayMetrics().density;
        // E.g. a 24x24 picture at density 2.0 becomes 48x48.
        width = Math.round(picture.getWidth() * density);
        height = Math.round(picture.getHeight() * density);
      } else {
        // The float cast avoids integer division: height 48 on a 24-wide, 12-tall picture gives
        // round(48*24/12) = 96.
        width = Math.round((((float) height) * picture.getWidth()) / picture.getHeight());
      }
    } else {
      if (height == null) {
        // E.g. width 30 on a 20x10 picture gives round(30*10/20) = 15.
        height = Math.round((((float) width) * picture.getHeight()) / picture.getWidth());
      }
    }
    Bounds bounds = drawableOptions.getBounds();
    // Without explicit bounds, the picture fills the whole output size.
    if (bounds == null) {
      bounds = Bounds.of(0f, 0f, width, height);
    }
    return drawableCache.getDrawable(picture, bounds, width, height, outputConfig, opacity);
  }
}
