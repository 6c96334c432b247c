/*
 * Static helpers that normalise a URL scheme, format distance text, fetch icons with a fallback,
 * test an attribution code and subtract from a distance message.
 */
package com.google.android.libraries.navigation.internal.pm.attribution;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.navevents2.bb;
import com.google.android.libraries.navigation.internal.navevents2.w;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.mapresources.n_2;
import com.google.android.libraries.navigation.internal.gf.f_2;
import com.google.android.libraries.navigation.internal.oj.x;
import com.google.android.libraries.navigation.internal.spannedformat.d;
import com.google.android.libraries.navigation.internal.drawables2.y;
import com.google.android.libraries.navigation.internal.drawables2.z;
import com.google.android.libraries.navigation.internal.zx.b;

/** Static helpers for attribution, icons and distances. */
public class AttributionHelper {

  private AttributionHelper() {}

  /**
   * A null url stays null, and any value starting with http, including https, is returned as is.
   * Anything else gets https: prefixed, so a string starting with two slashes gains the scheme.
   */
  public static String toHttps(String url) {
    if (url == null) return null;
    if (url.startsWith("http")) {
      return url;
    }
    return "https:".concat(String.valueOf(url));
  }

  public static String getAttributionText(
      Resources resources, d formatter, w distanceSetting) {
    boolean abbreviated = true;
    boolean round = true;
    String formattedDistanceString = formatter.a(distanceSetting, abbreviated, round);
    return resources.getString(n_2.c, formattedDistanceString);
  }

  public static z fetchFromUrl(
      String aurl, f_2 ff, com.google.android.libraries.navigation.internal.gg.a.d listener) {

    // A null url skips the fetch. Otherwise the listener is registered with ff.a under TAG, and
    // the icon is read from whatever that call returns now.
    final com.google.android.libraries.navigation.internal.gg.a loc =
        aurl == null ? null : ff.a(aurl, TAG, listener);
    return getIcon(loc);
  }

  /**
   * A null result, or one that yields no drawable for x.a, falls back to y.a().
   */
  public static z getIcon(com.google.android.libraries.navigation.internal.gg.a loc) {
    z icon = (loc == null) ? null : loc.a(x.a);
    return icon != null ? icon : y.a();
  }

  public static Boolean isWazeAttribution(bb attribution) {
    // A null attribution yields false, and a code that bb.a.a cannot map counts as
    // NO_ATTRIBUTION_REQUIRED, which also yields false.
    return attribution != null
        && (bb.a.a(attribution.b) == null ? bb.a.NO_ATTRIBUTION_REQUIRED : bb.a.a(attribution.b))
            == bb.a.WAZE;
  }

  public static int computeRemaining(
      com.google.android.libraries.navigation.internal.un.a routeSource) {
    int actual = routeSource.a.A;
    int fetched = routeSource.g;
    // A fetched count of -1 or one above actual is treated as zero. With actual 10, fetched 4
    // gives 6, while fetched 12 or -1 gives 10.
    int counted = fetched == -1 || fetched > actual ? 0 : fetched;
    return actual - counted;
  }

  /** Returns the distance reduced by {@code scale}, or null when none is left or set. */
  public static w reduceCount(w distanceSetting, int scale) {
    boolean hasDistance =
        distanceSetting != null && ((distanceSetting.a_6 & 1) != 0);
    if (!hasDistance) return null;

    // For example, b of 5 with scale 2 leaves 3, while a scale of 5 or more returns null.
    int actual = distanceSetting.b - scale;
    if (actual <= 0) return null;

    at.b builder = (w.b) w.d.s();
    w.a setting = w.a.a(distanceSetting.c);
    // An unmapped unit code falls back to REGIONAL. Bits 4 and 1 of a_6 then mark c and b as set
    // on the new message.
    setting = setting == null ? w.a.REGIONAL : setting;
    // Copy the message before writing to it.
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    w distanceSetting1 = (w) builder.b_4;
    distanceSetting1.c = setting.e;
    distanceSetting1.a_6 |= 4;
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    w distanceSetting2 = (w) builder.b_4;
    distanceSetting2.a_6 |= 1;
    distanceSetting2.b = actual;

    return (w) builder.t();
  }

  private static final String TAG;

  private static final b logger;

  static {
    TAG = "a";
    logger = b.a("com/google/android/libraries/navigation/internal/pm/a");
  }
}
