/*
 * Supplies a bitmap decoded from one drawable resource and keeps it until recycle drops the
 * reference. It also reports the size the drawable takes on this device by reading only its bounds
 * and scaling them by the screen density over the density the drawable was provided for.
 */
package com.google.android.apps.gmm.renderer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A bitmap source that decodes an Android drawable resource.
 */
@Instrumented
final class ResourceBitmapSource implements Substitution {
  private final Resources resources;
  private final int resourceId;
  private Bitmap bitmap;

  public ResourceBitmapSource(Resources resources, int resourceId) {
    this.resources = resources;
    this.resourceId = resourceId;
  }

  @Override
  public final Bitmap getBitmap() {
    // Decodes at most once between recycle calls; later calls return the cached bitmap.
    if (bitmap != null) {
      return bitmap;
    }
    bitmap = BitmapFactoryInstrumentation.decodeResource(resources, resourceId);
    return bitmap;
  }

  @Override
  public final void recycle() {
    // Drops the reference only, so the next getBitmap decodes the resource again.
    bitmap = null;
  }

  @Override
  public final UnitOfMeasure getSize() {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are decoded.
    BitmapFactoryInstrumentation.decodeResource(resources, resourceId, options);

    int resourceDensity = resources.getDisplayMetrics().densityDpi;
    TypedValue typedValue = new TypedValue();
    // Read the density the drawable was provided for.
    resources.getValue(resourceId, typedValue, true);
    int resourceDrawableDensity = typedValue.density;
    // A drawable with no density is left unscaled; the default density maps to 160 dpi.
    if (resourceDrawableDensity == TypedValue.DENSITY_NONE) {
      resourceDrawableDensity = resourceDensity;
    } else if (resourceDrawableDensity == TypedValue.DENSITY_DEFAULT) {
      resourceDrawableDensity = DisplayMetrics.DENSITY_DEFAULT;
    }

    float deviceScale = (float) resourceDensity / (float) resourceDrawableDensity;
    // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 48 px provided for 160 dpi on
    // a 480 dpi screen gives scale 3.0 and width 144, and 25 px for 240 dpi on 320 dpi gives 33.33
    // + 0.5, so 33.
    int deviceSpaceWidth = (int) ((options.outWidth * deviceScale) + 0.5f);
    int deviceSpaceHeight = (int) ((options.outHeight * deviceScale) + 0.5f);
    return UnitOfMeasure.of(deviceSpaceWidth, deviceSpaceHeight);
  }

  @Override
  public final boolean isResourceBacked() {
    return true;
  }
}
