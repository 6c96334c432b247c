package com.google.android.libraries.navigation.internal.oj;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.memorypressure.MemoryLruCache;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;
import com.google.android.libraries.navigation.internal.tr.Cache;
import com.google.android.libraries.navigation.internal.tr.HashCache;
import com.google.android.libraries.navigation.internal.tr.WeakHashCache;
import com.google.android.libraries.navigation.internal.zt.bt;

/**
 * Caches {@link Picture} and {@link Bitmap} instances used to render icons.
 *
 * <p>Each lookup first checks a size-limited {@link MemoryLruCache}, then a second {@link Cache},
 * and only calls the supplier if both miss. The result is put back into both caches.
 *
 * <p>This cache is thread-safe.
 */
public final class PictureCache {
  private static final int PICTURE_LRU_SIZE = 16;

  /**
   * 1000 * 1024 = 1024000, the same value BitmapLruCache uses in place of its argument.
   */
  private static final int BITMAP_LRU_BYTES = 1000 * 1024;

  private final Cache<ConfigKey, Picture> configPictureCache;
  private final MemoryLruCache<ConfigKey, Picture> pictureLru;
  private final Cache<DrawableSpec, Bitmap> bitmapCache;
  private final MemoryLruCache<DrawableSpec, Bitmap> bitmapLru;

  /* package */ PictureCache(MemoryMonitor memoryMonitor) {
    configPictureCache = new HashCache<ConfigKey, Picture>();
    pictureLru =
        new MemoryLruCache<ConfigKey, Picture>(
            PICTURE_LRU_SIZE, MemoryLruCache.Kind.SVG_PICTURE, memoryMonitor);
    bitmapCache = new WeakHashCache<DrawableSpec, Bitmap>();
    bitmapLru =
        new BitmapLruCache(BITMAP_LRU_BYTES, MemoryLruCache.Kind.SVG_BITMAP, memoryMonitor);
  }

  /**
   * Get or generate a cached Picture instance, given a resource identifier and configuration data.
   *
   * @param res A {@link Resources} package.
   * @param id The identifier of the desired resource.
   * @param supplier A supplier of the desired picture.
   * @return A Picture instance.
   */
  public Picture getPicture(Resources res, int id, bt<Picture> supplier) {
    // The key holds a copy of the current configuration. A configuration change therefore gives a
    // new key and a fresh decode.
    ConfigKey key = ConfigKey.of(res.getConfiguration(), id);
    // One lock guards both picture caches. Bitmaps lock on bitmapLru instead, so picture and
    // bitmap lookups never block each other.
    synchronized (pictureLru) {
      Picture picture = pictureLru.get(key);
      if (picture == null) {
        picture = configPictureCache.get(key);
        if (picture == null) {
          // The supplier runs while the lock is held. Concurrent requests for the same key decode
          // once, but other picture lookups wait.
          picture = supplier.a();
        }
        pictureLru.put(key, picture);
      }
      // This also runs on an LRU hit, so the second cache always holds the value last returned for
      // the key.
      configPictureCache.put(key, picture);
      return picture;
    }
  }

  /**
   * Get or generate a cached Bitmap instance, given a DrawableSpec that identifies it.
   *
   * @param spec A descriptor for the desired {@link Bitmap}.
   * @param supplier A supplier of the desired bitmap.
   * @return A {@link Bitmap} instance.
   */
  public Bitmap getBitmap(DrawableSpec spec, bt<Bitmap> supplier) {
    // Same two-level lookup as getPicture, keyed by the full spec rather than a resource.
    synchronized (bitmapLru) {
      Bitmap bitmap = bitmapLru.get(spec);
      if (bitmap == null) {
        bitmap = bitmapCache.get(spec);
        if (bitmap == null) {
          bitmap = supplier.a();
        }
        bitmapLru.put(spec, bitmap);
      }
      bitmapCache.put(spec, bitmap);
      return bitmap;
    }
  }
}
