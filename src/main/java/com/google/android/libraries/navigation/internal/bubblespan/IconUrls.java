/*
 * Static helpers that pull image URLs out of the labels.d list of an n_2, filtering by image
 * format and display context, and pass each URL through toHttpsUrl before returning it. Callers
 * hand the format sets declared here to findImageUrl to choose SVG, PNG or both.
 */
package com.google.android.libraries.navigation.internal.bubblespan;

import com.google.android.libraries.navigation.internal.navevents2.n_2;
import com.google.android.libraries.navigation.internal.transit.f_2;
import com.google.android.libraries.navigation.internal.routing2.fn;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ew;

import java.util.Collection;

public class IconUrls {

  public static final ew<f_2.a> svgFormats =
      ew.a(f_2.a.SVG);
  public static final ew<f_2.a> pngFormats =
      ew.a(f_2.a.PNG);
  public static final ew<f_2.a> svgAndPngFormats =
      ew.a(f_2.a.SVG, f_2.a.PNG);

  public static dy<fn> getSvgIconTypes() {
    return dy.a(fn.SVG_LIGHT, fn.SVG_DARK, fn.SVG_INCIDENT_LIGHT);
  }

  public static void addUrls(Collection<String> urls, n_2 labels) {
    for (n_2.c label : labels.d) {
      // Only labels with bit 0x1 of a_6 set add a URL, so urls can gain fewer entries than there
      // are labels.
      if ((label.a_6 & 1) != 0) {
        urls.add(toHttpsUrl(label.b));
      }
    }
  }

  // Returns the first non-empty URL whose format is in formats and whose context matches, or null.
  public static String findImageUrl(
      n_2 labels,
      ew<f_2.a> formats,
      f_2.c context) {
    if (labels.d.size() == 0) return null;
    for (n_2.c label : labels.d) {
      // An unrecognised format code is treated as PNG, so such a label can match only when formats
      // includes PNG.
      f_2.a format = f_2.a.a(label.c_3);
      if (format == null) {
        format = f_2.a.PNG;
      }
      if (formats.contains(format)) {
        f_2.c c = f_2.c.a(label.d);
        // A missing or unrecognised context code counts as CONTEXT_DEFAULT.
        if (c == null) {
          c = f_2.c.CONTEXT_DEFAULT;
        }
        if (c == context && (label.a_6 & 1) != 0 && !label.b.isEmpty()) {
          return toHttpsUrl(label.b);
        }
      }
    }
    return null;
  }

  // Prefixes "https:" to any URL that does not already start with an http or https scheme.
  public static String toHttpsUrl(String url) {
    if (url.startsWith("http:") || url.startsWith("https:")) {
      return url;
    }
    String str = String.valueOf(url);
    return str.length() != 0 ? "https:".concat(str) : new String("https:");
  }
}
