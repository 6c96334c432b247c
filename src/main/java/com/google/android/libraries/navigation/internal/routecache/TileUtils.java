/*
 * Static helpers for route point lists: decoding a route's payload into groups of points,
 * reversing a list, appending a point shifted one unit in x, and deriving a TileCoord from a
 * Summary.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.geometry.MutablePoint;
import com.google.android.libraries.navigation.internal.routes4.Settings2;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.ArrayList;
import java.util.List;

public final class TileUtils {
  /**
   * Appends a copy of the first point moved one unit along x, e.g. (5, 7) adds (6, 7); an empty
   * list throws IndexOutOfBoundsException.
   */
  public static void appendPoint(List<IntPoint> newPath) {
    var pt = newPath.get(0);
    newPath.add(new IntPoint(pt.x + 1, pt.y));
  }

  /**
   * One decoder reads the whole payload, so groups take consecutive points: with items [2, 1] and
   * five encoded points, lists of 2 and 1 are added, then a tail of 2. A tail list is always
   * appended, even when empty. The same MutablePoint is reused for every read; its coordinates are
   * copied into a new IntPoint each time.
   */
  public static void fillPoints(
      Settings2.Route2 route, List<List<IntPoint>> points) {
    var iterator = new VarIntIterator(route.payload);
    DeltaPointDecoder normPts = new DeltaPointDecoder(iterator);
    var point =
        new MutablePoint(0, 0, 0);
    for (Integer itemSize : route.items) {
      var listPts = new ArrayList<IntPoint>(itemSize);
      for (var k = 0; k < itemSize; ++k) {
        normPts.readPoint(point);
        listPts.add(IntPoint.of(point.x, point.y));
      }
      points.add(listPts);
    }

    // Points left after the sized groups form one final list.
    List<IntPoint> tailPts = new ArrayList<IntPoint>();
    for (; normPts.hasNext(); ) {
      normPts.readPoint(point);
      tailPts.add(IntPoint.of(point.x, point.y));
    }
    points.add(tailPts);
  }

  /**
   * Returns a new list in reverse order and leaves the input unchanged.
   */
  public static List<IntPoint> reverse(List<IntPoint> pts) {
    var newPts = new ArrayList<IntPoint>(pts.size());
    for (int i = pts.size() - 1; i >= 0; i--) {
      newPts.add(pts.get(i));
    }
    return newPts;
  }
  /**
   * Passes cols first, then the bounds' height and depth shifted right by rows minus cols, e.g.
   * rows 14, cols 12 and height 40 give 10; a missing bounds reads as the default Origin, and the
   * unsigned shift does not keep a sign bit.
   */
  public static TileCoord toTileKey(Settings2.Summary sum) {
    var zoomDiff = sum.rows - sum.cols;
    ak.a(zoomDiff >= 0);
    Settings2.Origin bounds;
    Settings2.Origin bounds1;
    return new TileCoord(sum.cols,
        ((bounds = sum.bounds) == null ? Settings2.Origin.DEFAULT_INSTANCE : bounds).height >>> zoomDiff,
        ((bounds1 = sum.bounds) == null ? Settings2.Origin.DEFAULT_INSTANCE : bounds1).depth >>> zoomDiff);
  }
}
