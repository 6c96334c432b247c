package com.google.android.apps.gmm.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import javax.microedition.khronos.opengles.GL10;

/**
 * A class representing an image in memory that can be uploaded to an OpenGl
 * level and assigned a rectangle on that level.
 */
public final class TextureImage {

  /**
   * Source of compressed texture data.
   */
  private final TextureHolder imageSource;
  /**
   * An image held as a {@link Bitmap} in memory.
   */
  private Bitmap bitmap = null;
  /**
   * An image held as an array of bytes in memory.
   */
  private final byte[] pixelData;
  /**
   * Compressed texture data loaded from the image source.
   */
  private CompressedTexture bitmapSource = null;
  /**
   * Provides a {@link Bitmap} to be drawn.
   */
  private final Substitution bitmapProvider;
  /**
   * The actual width of the image in pixels.
   */
  public final int width;
  /**
   * The actual height of the image in pixels.
   */
  public final int height;
  /**
   * The width of the image, padded to a power of two when required.
   */
  private final int paddedWidth;
  /**
   * The height of the image, padded to a power of two when required.
   */
  private final int paddedHeight;
  /**
   * Whether this image should be scaled up rather than just padded.
   */
  public final boolean stretch;
  /**
   * The number of channels in the data.
   */
  private final int channels;

  /**
   * Create an image from explicit width, height and fully padded width and height.
   */
  public TextureImage(Substitution bitmapProvider, int width, int height, int paddedWidth,
      int paddedHeight, boolean stretch) {
    this.pixelData = null;
    this.bitmapProvider = bitmapProvider;
    this.imageSource = null;
    this.channels = 0;
    this.width = width;
    this.height = height;
    this.paddedWidth = paddedWidth;
    this.paddedHeight = paddedHeight;
    this.stretch = stretch;
  }

  /**
   * Returns the same bitmap when both sides are already powers of two; otherwise returns a new
   * bitmap, e.g. 100x60 becomes 128x64. Stretch scales the whole image; otherwise the image sits
   * top-left on transparent pixels with its last column, last row and corner copied once beyond
   * it, so filtering at the edge samples image colours.
   */
  public static Bitmap padToPowerOfTwo(Bitmap bitmap, Bitmap.Config bitmapConfig, boolean stretch) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    if (isPowerOfTwo(width) && isPowerOfTwo(height)) {
      return bitmap;
    }
    int expandedWidth = nextPowerOfTwo(width, 1);
    int expandedHeight = nextPowerOfTwo(height, 1);
    Bitmap outBitmap = Bitmap.createBitmap(expandedWidth, expandedHeight, bitmapConfig);
    // Reports a failed allocation as OutOfMemoryError.
    if (outBitmap == null) {
      throw new OutOfMemoryError(
          "Could not allocate new bitmap of size " + expandedWidth + " * " + expandedHeight);
    }
    outBitmap.setDensity(bitmap.getDensity());
    outBitmap.eraseColor(0);
    Canvas c = new Canvas(outBitmap);
    Paint p = new Paint();
    if (stretch) {
      Rect src = new Rect(0, 0, width, height);
      Rect dst = new Rect(0, 0, expandedWidth, expandedHeight);
      c.drawBitmap(bitmap, src, dst, p);
    } else {
      c.drawBitmap(bitmap, 0, 0, p);
      if (expandedWidth > width) {
        // Repeat the last column once to the right.
        Rect src = new Rect(width - 1, 0, width, height);
        Rect dst = new Rect(width, 0, width + 1, height);
        c.drawBitmap(bitmap, src, dst, p);
      }
      if (expandedHeight > height) {
        // Repeat the last row once below.
        Rect src = new Rect(0, height - 1, width, height);
        Rect dst = new Rect(0, height, width, height + 1);
        c.drawBitmap(bitmap, src, dst, p);
      }
      // Fills the corner that the column and row copies both leave empty.
      if (expandedWidth > width && expandedHeight > height) {
        Rect src = new Rect(width - 1, height - 1, width, height);
        Rect dst = new Rect(width, height, width + 1, height + 1);
        c.drawBitmap(bitmap, src, dst, p);
      }
    }
    return outBitmap;
  }

  /**
   * Copies each row to the top-left of a zero-filled buffer using the padded stride; edges are not
   * duplicated. Example: width 3, 4 channels, expandedWidth 4: row i starts at byte i*16 and 12
   * bytes are copied.
   */
  private static byte[] padPixelData(byte[] pixelData, int width, int height,
      int expandedWidth, int expandedHeight, int channels) {
    if (isPowerOfTwo(width) && isPowerOfTwo(height)) {
      return pixelData;
    }
    byte[] paddedData = new byte[expandedWidth * expandedHeight * channels];
    for (int i = 0; i < height; i++) {
      System.arraycopy(pixelData, i * width * channels,
        paddedData, i * expandedWidth * channels, width * channels);
    }
    return paddedData;
  }

  /**
   * Scales the rows to fill a buffer of the expanded size by nearest-pixel sampling, so the content
   * covers the whole padded area.
   */
  private static byte[] stretchPixelData(byte[] pixelData, int width, int height,
      int expandedWidth, int expandedHeight, int channels) {
    if ((isPowerOfTwo(width) && isPowerOfTwo(height)) || width == 0 || height == 0) {
      return padPixelData(pixelData, width, height, expandedWidth, expandedHeight, channels);
    }
    byte[] stretchedData = new byte[expandedWidth * expandedHeight * channels];
    for (int y = 0; y < expandedHeight; y++) {
      int srcY = (int) ((long) y * height / expandedHeight);
      for (int x = 0; x < expandedWidth; x++) {
        int srcX = (int) ((long) x * width / expandedWidth);
        System.arraycopy(pixelData, (srcY * width + srcX) * channels,
          stretchedData, (y * expandedWidth + x) * channels, channels);
      }
    }
    return stretchedData;
  }

  /**
   * Gets the horizontal texture coordinate of the center of the leftmost pixel.
   */
  public float getMinU() {
    // Half a texel in from the edge, e.g. 1/256 for paddedWidth 128.
    return 1.0f / (2.0f * paddedWidth);
  }

  /**
   * Uploads this image to the position indicated.
   */
  public void upload(GlContext glContext, AtlasNode level, int x, int y) {
    // Source priority: provider bitmap, then a held bitmap, then pixel data, then compressed data,
    // else a blank region.
    if (bitmapProvider != null) {
      bitmap = bitmapProvider.getBitmap();
    } else if (imageSource != null) {
      bitmapSource = imageSource.load();
    }
    if (bitmap != null) {
      glContext.uploadBitmap(level, x, y, bitmap);
      // Provider bitmaps are dropped after each upload, so the next upload fetches again.
      if (bitmapProvider != null) {
        bitmapProvider.recycle();
        bitmap = null;
      }
    } else if (pixelData != null) {
      final int imageFormat;
      switch (channels) {
        case 1:
          imageFormat = GL10.GL_LUMINANCE;
          break;
        case 2:
          imageFormat = GL10.GL_LUMINANCE_ALPHA;
          break;
        case 3:
          imageFormat = GL10.GL_RGB;
          break;
        case 4:
          imageFormat = GL10.GL_RGBA;
          break;
        default:
          throw new IllegalArgumentException("Bad number of channels in ImageData buffer");
      }
      // Padded sizes are passed because the buffer rows use the padded stride.
      glContext.uploadPixelData(level, imageFormat, paddedWidth, paddedHeight, x, y, pixelData);
    } else if (bitmapSource != null) {
      glContext.uploadCompressedData(level, x, y, bitmapSource.data);
      bitmapSource = null;
      if (imageSource != null) {
        bitmapSource = null;
      }
    } else {
      glContext.uploadBlank(level, this.width, this.height, x, y);
    }
  }

  /**
   * Delegates to the backing source; true when there is none.
   */
  /* package */boolean hasAlpha() {
    if (bitmapProvider != null) {
      // This is the source's isResourceBacked result, not a pixel check; images built from a
      // Bitmap or bytes always report true.
      return bitmapProvider.isResourceBacked();
    }
    if (imageSource != null) {
      return imageSource.isResourceBacked();
    }

    return true;
  }

  /**
   * Gets the vertical texture coordinate of the center of the top pixel.
   */
  public float getMinV() {
    return 1.0f / (2.0f * paddedHeight);
  }

  /**
   * Gets the horizontal texture coordinate of the center of the rightmost pixel.
   *
   * @return texture coordinate.
   */
  public float getMaxU() {
    final float invWidth = 1.0f / (2.0f * paddedWidth);
    // Centre of the last content pixel, e.g. width 100, paddedWidth 128: 199/256, about 0.777.
    return invWidth * (2.0f * width - 1.0f);
  }

  /**
   * Gets the vertical texture coordinate of the center of the bottom pixel.
   *
   * @return texture coordinate.
   */
  public float getMaxV() {
    final float invHeight = 1.0f / (2.0f * paddedHeight);
    return invHeight * (2.0f * height - 1.0f);
  }

  public TextureImage(TextureHolder imageSource, int width, int height, boolean stretch) {
    this.pixelData = null;
    this.bitmapProvider = null;
    this.imageSource = imageSource;
    this.channels = 0;
    this.width = width;
    this.height = height;
    this.paddedWidth = width;
    this.paddedHeight = height;
    // Compressed data is never padded, and the stretch argument is ignored.
    this.stretch = false;
  }

  public TextureImage(Bitmap bitmap, boolean stretch) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int paddedWidth = width;
    int paddedHeight = height;
    GlCaps glCaps = GlCaps.getInstance();
    // When padding without stretch, width and height stay at the content size, so getMaxU and
    // getMaxV cover only the content; with stretch the content fills the padded size.
    if (!glCaps.supportsNonPowerOfTwo(stretch)) {
      bitmap = padToPowerOfTwo(bitmap, bitmap.getConfig(), stretch);
      paddedWidth = bitmap.getWidth();
      paddedHeight = bitmap.getHeight();
      if (stretch) {
        width = paddedWidth;
        height = paddedHeight;
      }
    }
    this.bitmap = bitmap;
    this.pixelData = null;
    this.bitmapProvider = null;
    this.imageSource = null;
    this.channels = 0;
    this.width = width;
    this.height = height;
    this.paddedWidth = paddedWidth;
    this.paddedHeight = paddedHeight;
    this.stretch = stretch;
  }

  public TextureImage(byte[] pixelData, int channels, int width, int height, boolean stretch) {
    int paddedWidth = width;
    int paddedHeight = height;
    if (!GlCaps.getInstance().supportsNonPowerOfTwo(stretch)) {
      paddedWidth = nextPowerOfTwo(width, 1);
      paddedHeight = nextPowerOfTwo(height, 1);
      pixelData = stretch
          ? stretchPixelData(pixelData, width, height, paddedWidth, paddedHeight, channels)
          : padPixelData(pixelData, width, height, paddedWidth, paddedHeight, channels);
      if (stretch) {
        width = paddedWidth;
        height = paddedHeight;
      }
    }
    this.bitmap = null;
    this.pixelData = pixelData;
    this.bitmapProvider = null;
    this.imageSource = null;
    this.channels = channels;
    this.width = width;
    this.height = height;
    this.paddedWidth = paddedWidth;
    this.paddedHeight = paddedHeight;
    this.stretch = stretch;
  }


  private static boolean isPowerOfTwo(int value) {
    return value != 0 && (value & (value - 1)) == 0;
  }

  /**
   * Gets the smallest power of two integer greater than or equal to <code>value</code>.
   * The second argument is not used.
   */
  private static int nextPowerOfTwo(int value, int placeHolderValue) {
    int result;
    // Returns 1 for values of 1 or less; e.g. 100 gives 128 and 128 gives 128.
    for (result = 1; result < value; result <<= 1) {
    }
    return result;
  }
}
