package com.google.android.libraries.navigation.internal.oj;

import android.content.res.Resources;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.afn.RenderOptions;

/**
 * Loads {@link Picture} instances from SVG images, caching them so that the same resource is not
 * loaded twice.
 */
public final class PictureLoader {
  private final PictureCache cache;

  public PictureLoader(PictureCache cache) {
    this.cache = cache;
  }

  /**
   * Decodes on every call with no caching. getPicture reuses earlier results.
   */
  static Picture decodePicture(Resources resources, int resourceId) {
    SvgDecoder decoder = SvgDecoder.fromResources(resources, resourceId);
    RenderOptions renderOptions = new RenderOptions();
    renderOptions.preserveAspect = true;

    return decoder.render(renderOptions).picture;
  }

  /**
   * Loads a SVG image and converts it to a {@link Picture} instance. The resulting {@link Picture}
   * instance may be reused across calls to this method.
   *
   * @param resources A {@link Resources} package.
   * @param resourceId A resource ID for a SVG image.
   * @return A Picture instance.
   */
  public Picture getPicture(Resources resources, int resourceId) {
    // The decode runs only when both cache levels miss. Because the key includes the
    // configuration, a configuration change decodes again.
    return cache.getPicture(resources, resourceId, () -> decodePicture(resources, resourceId));
  }
}
