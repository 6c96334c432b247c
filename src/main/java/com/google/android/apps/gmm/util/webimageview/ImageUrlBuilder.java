package com.google.android.apps.gmm.util.webimageview;

import android.net.Uri;
import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.imageparams.m_2;
import com.google.android.libraries.navigation.internal.util.n_2;
import com.google.android.libraries.navigation.internal.zt.ai;

/**
 * Builds URLs for requesting image cropping or resizing.
 */
public class ImageUrlBuilder extends com.google.android.libraries.navigation.internal.aeo.a<String> {
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/apps/gmm/util/webimageview/c");

  /**
   * Creates image options with the given width, height, quality and scale type.
   */
  public static m_2 createOptions(int width, int height, int quality,
      ImageView.ScaleType scaleTypePx) {
    // Fresh options for each call; nothing is shared between URLs.
    m_2 params = new m_2();
    applyOptions(params, width, height, quality, scaleTypePx);
    return params;
  }

  /**
   * Applies the provided width, height, quality and scale type options to the
   * image options provided. A negative quality is not applied.
   */
  static m_2 applyOptions(m_2 ip, int width, int height,
      int quality, ImageView.ScaleType scaleType) {
    // Width and height are always applied, including 0 before layout; there is no clamping here.
    ip.a(width, false);
    ip.b(height, false);
    // FIFE formats without a quality level pass -1 to leave the quality unset.
    if (quality >= 0) {
      ip.d(quality, false);
    }
    if (scaleType != null) {
      switch (scaleType) {
        // CENTER_CROP and CENTER set the same option. Scale types not listed here add nothing.
        case CENTER_CROP:
          ip.c(true, false);
          break;
        case CENTER:
          ip.c(true, false);
          break;
        case FIT_XY:
          ip.a(true, false);
          break;
      }
    }
    return ip;
  }

  /** Parses the image options of the URL; empty options if the URL is empty or invalid. */
  public static m_2 parseOptions(String url) {
    m_2 imp = new m_2();
    if (ai.a(url)) {
      return imp;
    }
    try {
      ImageUrlBuilder eub = new ImageUrlBuilder();
      com.google.android.libraries.navigation.internal.aeo.e_2 wrapper = new UriWrapper(url);
      imp =
          new m_2(eub.a(wrapper));
    } catch (com.google.android.libraries.navigation.internal.aeo.c ex) {
      n_2.a(logger, "InvalidUrlException: %s, %s", url, ex);
    }
    return imp;
  }

  /**
   * Applies the image options to the given url. The URL is returned unchanged if it is
   * empty or invalid.
   */
  public static String applyUrlOptions(m_2 imp, String url) {
    if (ai.a(url)) {
      return url;
    }
    try {
      ImageUrlBuilder eub = new ImageUrlBuilder();
      com.google.android.libraries.navigation.internal.aeo.e_2 wrapper = new UriWrapper(url);
      return eub.a(imp, wrapper, false);
    } catch (com.google.android.libraries.navigation.internal.aeo.c ex) {
      n_2.a(logger, "InvalidUrlException: %s, %s", url, ex);
    }
    // Reached only after an invalid URL was logged; the URL is returned unchanged.
    return url;
  }

  /** Wraps an android Uri for the URL builder. */
  private static final class UriWrapper
      implements com.google.android.libraries.navigation.internal.aeo.e_2 {
    private final Uri uri;

    public UriWrapper(String url) {
      this.uri = Uri.parse(url);
    }

    private UriWrapper(Uri uri) {
      this.uri = uri;
    }

    @Override
    public final String a() {
      return uri.getPath();
    }

    @Override
    public final String toString() {
      return uri.toString();
    }

    /** Returns a wrapper of this URI with its path replaced by the given encoded path. */
    @Override
    public final com.google.android.libraries.navigation.internal.aeo.e_2 a(String extraPath) {
      Uri.Builder builder = uri.buildUpon();
      // extraPath is taken as already encoded, so it is not escaped again.
      builder.encodedPath(extraPath);
      Uri newUri = builder.build();
      return new UriWrapper(newUri);
    }

    @Override
    public final Object b() {
      return toString();
    }
  }
}
