/*
 * Static helpers for the Web Mercator projection: converting latitude to and from a normalized
 * Mercator y, turning zoom into a pixel scale, measuring a view along a bearing, and fitting
 * bounds or the whole world on screen. The bounds helpers convert both corners to tile coordinates
 * and measure the span with the longitude wrap taken into account. They then either halve that
 * span to find the center tile or pass it to zoomForWorldSize for each axis.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.navigation.internal.tiles.TileCoordinate;
import com.google.android.libraries.navigation.internal.tiles.TileMath;
import com.google.android.libraries.navigation.internal.util.Preconditions;
import com.google.android.libraries.navigation.internal.util.ViewSize;

/** Mathematics for the Web Mercator projection. */
public class WebMercatorMath {

  public static final WebMercatorMath INSTANCE = new WebMercatorMath();

  private WebMercatorMath() {}

  /** 1 / ln(2) */
  private static final double INV_LN2 = 1.0 / Math.log(2.0);

  public static double latitudeToMercatorY(double lat) {
    Preconditions.checkArgument(
        lat > -90.0 && lat < 90.0, "Invalid latitude from [-90, 90]: %s", lat);

    // The equator maps to 0: lat 0 gives ln(tan(pi/4)) = ln 1 = 0. The open range keeps tan away
    // from the poles.
    return Math.log(Math.tan(Math.toRadians(lat) * .5 + Math.PI * .25)) / Math.PI;
  }

  public static double mercatorYToLatitude(double my) {
    // Inverse of latitudeToMercatorY, with no range check: my 0 gives atan(1) - pi/4 = 0 degrees.
    return Math.toDegrees(2 * (Math.atan(Math.exp(Math.PI * my)) - Math.PI * 0.25));
  }

  public static double zoomToScale(float zoom) {
    Preconditions.checkArgument(
        zoom >= 0 && zoom < 50, "Unsupported zoom level: %s", zoom);
    return (Math.pow(2.0, zoom) * 256f);
  }

  /**
   * Returns the extent of {@code view} along the direction given by {@code bearing} in degrees.
   */
  public static double viewExtentForBearing(ViewSize view, float bearing) {
    Preconditions.checkNotNull(view, "view");
    Preconditions.checkArgument(
        view.width() > 0 && view.height() > 0,
        "Illegal view size: %s",
        view);
    double vertBearingRadAbsCos = Math.abs(Math.cos(Math.toRadians(bearing)));
    double horBearingRadAbsSin = Math.abs(Math.sin(Math.toRadians(bearing)));
    // Near-zero thresholds avoid dividing by a vanishing cosine or sine, so bearing 90 gives the
    // width and bearing 0 gives the height. Otherwise the smaller ratio wins: for width 100,
    // height 200 and bearing 45, 200/0.707 ≈ 283 and 100/0.707 ≈ 141, so the result is 141.
    if (vertBearingRadAbsCos < 1e-6) {
      return view.width();
    }
    if (horBearingRadAbsSin < 1e-6) {
      return view.height();
    }
    return Math.min(
        ((double) view.height()) / vertBearingRadAbsCos,
        ((double) view.width()) / horBearingRadAbsSin);
  }

  public static TileCoordinate getBoundsCenterTile(final LatLngBounds bounds) {
    Preconditions.checkNotNull(bounds, "LatLngBounds");

    final TileCoordinate northeastTileCoord =
        new TileCoordinate(bounds.northeast);
    final TileCoordinate southwestTileCoord =
        new TileCoordinate(bounds.southwest);

    // The LatLngBounds can wrap around from -180 to 180 longitude.
    // We need to take this into consideration when determining the center tile.
    final int deltaX = wrappedDeltaX(northeastTileCoord, southwestTileCoord);
    final int deltaY = tileDeltaY(northeastTileCoord, southwestTileCoord);

    // Move the south-west tile to the center of the bounds.
    final TileCoordinate centerTileCoord =
        new TileCoordinate(
            TileMath.wrapX(southwestTileCoord.x + deltaX / 2),
            southwestTileCoord.y + deltaY / 2);

    return centerTileCoord;
  }

  public static double getMinZoomForBounds(LatLngBounds bounds, double screenWidthPx,
      double screenHeightPx, double screenDensity) {
    Preconditions.checkNotNull(bounds, "LatLngBounds");
    Preconditions.checkNonZero(screenWidthPx, "screenWidthPx is 0");
    Preconditions.checkNonZero(screenHeightPx, "screenHeightPx is 0");
    Preconditions.checkNonZero(screenDensity, "screenDensity is 0");

    final TileCoordinate northeastTileCoord =
        new TileCoordinate(bounds.northeast);
    final TileCoordinate southwestTileCoord =
        new TileCoordinate(bounds.southwest);

    // The LatLngBounds can wrap around from -180 to 180 longitude.
    // We need to take this into consideration when determining the zoom for the bound.
    final int deltaX = wrappedDeltaX(northeastTileCoord, southwestTileCoord);

    final int deltaY = tileDeltaY(northeastTileCoord, southwestTileCoord);

    // Taking the smaller zoom of the two axes keeps both spans on screen; an axis with zero span
    // gives positive infinity, so the other axis decides.
    return Math.min(
        zoomForWorldSize(deltaX, screenWidthPx, screenDensity),
        zoomForWorldSize(deltaY, screenHeightPx, screenDensity));
  }

  private static int wrappedDeltaX(TileCoordinate northeast, TileCoordinate southwest) {
    int deltaX = northeast.x - southwest.x;
    // The span runs from southwest to the world edge at 1 << 30 and on to northeast: sw.x = (1 <<
    // 30) - 10 and ne.x = 20 give 30.
    if (northeast.x < southwest.x) { // check if the bounds wraps around
      // If it does, we add the width of the world to deltaX.
      deltaX = (1 << 30) - southwest.x + northeast.x;
    }
    return deltaX;
  }

  private static int tileDeltaY(TileCoordinate northeast, TileCoordinate southwest) {
    return northeast.y - southwest.y;
  }

  public static double getMinZoomForScreen(double screenWidthPx, double screenHeightPx,
      double screenDensity) {
    Preconditions.checkNonZero(screenWidthPx, "screenWidthPx is 0");
    Preconditions.checkNonZero(screenHeightPx, "screenHeightPx is 0");
    Preconditions.checkNonZero(screenDensity, "screenDensity is 0");

    int diagonal = (int) Math.ceil(Math.hypot(screenWidthPx, screenHeightPx));
    // For 1080 by 1920 at density 1, the diagonal rounds up to 2203 and the margin makes it 2459.
    // log2(2459 / 256) ≈ 3.26 then rounds up to zoom 4.
    int intDiagonal = (int) (diagonal + 256.0 * screenDensity);
    return Math.ceil(
        zoomForWorldSize(1 << 30, intDiagonal, screenDensity));
  }

  private static double zoomForWorldSize(int deltaPx, double screenSizePx, double screenDensity) {
    // Gives log2 of the screen size, counted in 256-pixel units scaled by density, times how many
    // times deltaPx fits into a 1 << 30 world. A 512 px screen at density 1 over the whole world
    // gives log2(2) = 1.
    return INV_LN2 * Math.log((screenSizePx / (256d * screenDensity)) / deltaPx * (1 << 30));
  }
}
