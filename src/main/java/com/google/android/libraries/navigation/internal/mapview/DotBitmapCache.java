package com.google.android.libraries.navigation.internal.mapview;

import static com.google.android.libraries.navigation.internal.common.Preconditions.checkNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Arrays;

// Lazily creates and caches the dot, gradient and circle bitmaps.
public final class DotBitmapCache {

  // Shared black paint used to draw the circle bitmap.
  private static final Paint paint = createPaint(Color.BLACK);
  /**
   * ARGB_8888 keeps the alpha channel that the transparent gradient pixels need.
   */
  private static final Bitmap.Config config = Bitmap.Config.ARGB_8888;

  private synchronized Bitmap getDotBitmap() {
    if (dotBitmap == null) {
      dotBitmap = createDotBitmap();
      dotBitmap.isMutable();
    }
    return dotBitmap;
  }

  /**
   * Indices 0, 3 and any other value return the gradient. Only 1 and 2 select other bitmaps.
   */
  public Bitmap getBitmap(int index) {
    switch (index) {
      case 0:
        return getGradientBitmap();
      case 1:
        return getDotBitmap();
      case 2:
        return getCircleBitmap();
      case 3:
        return getGradientBitmap();
      default:
        return getGradientBitmap();
    }
  }

  /*
   * Returns the bitmap used to draw the gradient shadow.
   */
  private synchronized Bitmap getGradientBitmap() {
    if (gradientBitmap == null) {
      gradientBitmap = createGradientBitmap();
      gradientBitmap.isMutable();
    }
    return gradientBitmap;
  }

  /*
   * Returns the bitmap used to draw the dot shadow.
   */
  private synchronized Bitmap getCircleBitmap() {
    if (circleBitmap == null) {
      // A fresh Canvas binds to the new bitmap. The null check means this runs once per cache.
      circleBitmap = drawCircleBitmap(new Canvas());
      circleBitmap.isMutable();
    }
    return circleBitmap;
  }

  private static Paint createPaint(int color) {
    Paint paint = new Paint();
    paint.setColor(Color.BLACK);
    return paint;
  }

  private synchronized Bitmap createDotBitmap() {
    return Bitmap.createBitmap(new int[] {Color.BLACK}, 1, 1, config);
  }

  /*
   * Results in a 1 pixel wide bitmap whose upper half (plus one pixel) is opaque black and whose
   * remaining pixels are fully transparent.
   */
  private synchronized Bitmap createGradientBitmap() {
    int direction = 1; // bitmap width
    // 1 x 512 pixels. Rows 0..256 (257 rows) are black and rows 257..511 (255 rows) are
    // transparent.
    int size = 2 * 256;

    int[] colorArray = new int[size];
    Arrays.fill(colorArray, 0 /* transparent */);

    // Fills the first half with black, which becomes the solid color of the gradient
    Arrays.fill(colorArray, 0, size / 2 + direction, Color.BLACK);

    return Bitmap.createBitmap(colorArray, direction, size, config);
  }

  // Creates an immutable bitmap containing a single circle.
  private synchronized Bitmap drawCircleBitmap(Canvas canvas) {
    checkNotNull(canvas, "canvas");

    int width = 512;
    int height = 512;
    Bitmap bitmap = Bitmap.createBitmap(width, height, config);
    canvas.setBitmap(bitmap);
    canvas.drawRect(
        0 /* x0 */, height / 2 + 1 /* y0 */, width /* x1 */, 0.01f /* y1 */, paint);
    float dr0 = 256.0f;
    float centerX = 256.0f;
    float centerY = 256.0f;
    canvas.drawCircle(centerX, centerY, dr0, paint);
    // The immutable copy is shared and returned. The mutable original stays bound to the local
    // canvas.
    return bitmap.copy(config, /* isMutable */ false);
  }

  private Bitmap dotBitmap; // Saved dot bitmap
  private Bitmap gradientBitmap; // Saved shadow bitmap of a gradient
  private Bitmap circleBitmap; // Saved shadow bitmap in the shape of a dot

  private static DotBitmapCache instance;

  /** Returns a singleton bitmap cache */
  public static synchronized DotBitmapCache getInstance() {
    if (instance == null) {
      instance = new DotBitmapCache();
    }
    return instance;
  }

  /**
   * Package-private, so separate instances can exist alongside the singleton.
   */
  DotBitmapCache() {
    synchronized (this) {
      dotBitmap = null;
      gradientBitmap = null;
      circleBitmap = null;
    }
  }
}
