package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.h0;
import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.zv.jw;

import java.io.DataInput;
import java.io.IOException;
import java.util.List;

/**
 * Coordinates of a tile: zoom level, column, row and an optional variant.
 *
 * <p>All other tile properties are derived from these values.
 */
public class TileCoord implements Comparable {
  /**
   * Used only for the excessive-count warning in addTilesCovering.
   */
  private static final com.google.android.libraries.navigation.internal.zx.b LOGGER =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/fu/bp");

  public final int zoom;
  public final int x;
  public final int y;

  /**
   * The world coordinates of the tile's origin corner.
   */
  public final int originX;

  public final int originY;

  /**
   * Negative for levels above 18; for example, level 20 gives -2.
   */
  public final int relativeZoom;

  /**
   * The map variant of this tile; may be null.
   */
  public final com.google.android.libraries.navigation.internal.fo.e_2 variant;

  private com.google.android.apps.gmm.map.api.model.m_2 cachedBounds;

  private h1 cachedLatLng;

  private h1 cachedCenter;

  public TileCoord(
      int level, int col, int row, com.google.android.libraries.navigation.internal.fo.e_2 variant) {
    zoom = level;
    x = col;
    y = row;
    this.variant = variant;
    relativeZoom = 18 - level;
    // The world is 2^30 units wide, centered on 0. Rows count down from the top, so originY is the
    // tile's minimum y. At level 1, row 0 gives originY 0 and row 1 gives -0x20000000.
    int size = 0x40000000 >> level;
    originX = col * size - 0x20000000;
    originY = -((row + 1) * size - 0x20000000);
    cachedBounds = null;
    cachedLatLng = null;
    cachedCenter = null;
  }

  public TileCoord(int level, int col, int row) {
    this(level, col, row, null);
  }

  /** Factory for functional constructor semantics. */
  public static TileCoord fromLatLng(int zoom, h1 latlng) {
    // The result is null when createChecked rejects the zoom or the latitude.
    return createChecked(zoom, latlng.g0, latlng.h0);
  }

  /** Returns null if arguments are illegal, e.g. so as to prevent overflows. */
  private static TileCoord createChecked(int level, int lng, int lat) {
    // A lat of exactly -0x20000000 would give y = 2^level, one past the last row, so it is
    // rejected. Longitude is not range-checked.
    if (level < 0 || level > 30 || lat <= -0x20000000
        || lat > 0x20000000) {
      return null;
    } else {
      int shift = 30 - level;
      int x = (lng + 0x20000000) >> shift;
      int y = (-lat + 0x20000000) >> shift;
      int count = 1 << level;
      // Longitude wraps by at most one world width. For example, at level 2, x = -1 becomes 3.
      if (x < 0) {
        x += count;
      } else if (x >= count) {
        x -= count;
      }
      return new TileCoord(level, x, y);
    }
  }

  /**
   * The center of this tile in world coordinates.
   */
  public final synchronized h1 getCenter() {
    // Callers receive the cached instance itself, so mutating it changes what later calls return.
    h1 center = cachedCenter;
    if (center == null) {
      center = new h1();
      cachedCenter = fillCenter(center);
    }
    return center;
  }

  @Override
  public int compareTo(Object other) {
    return compareTile((TileCoord) other);
  }

  /**
   * The corner of this tile opposite its origin.
   */
  public final h1 getSouthEast() {
    int size = 0x40000000 >> zoom;
    return new h1(originX + size, originY + size);
  }

  /**
   * Returns the bounding rectangle of this tile.
   */
  public final com.google.android.apps.gmm.map.api.model.m_2 computeBounds() {
    int size = 0x40000000 >> zoom;
    return new com.google.android.apps.gmm.map.api.model.m_2(
        new h1(originX, originY), new h1(originX + size, originY + size));
  }

  /**
   * Compares this TileCoord object against the given object.
   *
   * @return {@code true} if the coordinates and level and variant are equal; {@code false}
   *     otherwise.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof TileCoord)) {
      return false;
    } else {
      TileCoord t = (TileCoord) o;
      return x == t.x && y == t.y && zoom == t.zoom
          && com.google.android.libraries.navigation.internal.zt.af.a(variant, t.variant);
    }
  }

  public final synchronized com.google.android.apps.gmm.map.api.model.m_2 getBounds() {
    com.google.android.apps.gmm.map.api.model.m_2 bounds = cachedBounds;
    if (bounds == null) {
      bounds = computeBounds();
      cachedBounds = bounds;
    }
    return bounds;
  }

  @Override
  public int hashCode() {
    int hash = (zoom * 31 + x) * 31 + y;
    return variant == null
        ? hash
        : hash * 31 + variant.hashCode();
  }

  /**
   * @return A string representing a tile coordinate, formatted as {@code
   *     [z,x,y,variant]}.
   */
  @Override
  public String toString() {
    return "[" + zoom + "," + x + "," + y + "," + (variant != null ? variant : "") + "]";
  }

  public final synchronized h1 getCenterLatLng() {
    h1 latlng = cachedLatLng;
    if (latlng == null) {
      latlng = getBounds().b.x0(getCenter());
      cachedLatLng = latlng;
    }
    return latlng;
  }

  /**
   * Factory for values of all zoom levels including zooming out negatively to the {@link
   * TileCoord#zoom} 0, and coercing zooming in over 30 down to 30. If you wish to
   * prevent coercion, use {@link TileCoord#fromLatLng} instead.
   */
  public static TileCoord createClamped(int level, int lng, int lat) {
    // Any level of 0 or less yields the single root tile. Unlike createChecked, y is clamped into
    // [0, count - 1] instead of being rejected.
    if (level <= 0) {
      return new TileCoord(0, 0, 0);
    } else {
      if (level > 30) {
        level = 30;
      }
      int shift = 30 - level;
      int x = (lng + 0x20000000) >> shift;
      int y = (-lat + 0x20000000) >> shift;
      int count = 1 << level;
      if (x < 0) {
        x += count;
      } else if (x >= count) {
        x -= count;
      }
      if (y < 0) {
        y = 0;
      } else if (y >= count) {
        y = count - 1;
      }
      return new TileCoord(level, x, y);
    }
  }

  /**
   * True only when (level, col, row) is a strict ancestor of this tile. For example, tile 3/5/6
   * lies in 1/1/1 because 5/4 = 1 and 6/4 = 1. Equal levels return false.
   */
  public final boolean containsTile(int level, int col, int row) {
    if (zoom <= level) {
      return false;
    } else {
      double z = (double) zoom;
      int frac = (int) Math.pow(2, z - (double) level);
      return col == x / frac && row == y / frac;
    }
  }

  public final h1 getNorthWest() {
    return new h1(originX, originY);
  }

  private final h1 fillCenter(h1 rv) {
    int fullsize = 0x40000000 >> zoom;
    int half = fullsize >> 1;
    rv.d(originX + half, originY + half);
    return rv;
  }

  /**
   * Level 0 gives 2^30 units and level 30 gives 1.
   */
  public static int tileSizeAt(int level) {
    com.google.android.libraries.navigation.internal.zt.ak.a(level >= 0);
    return 0x40000000 >> level;
  }

  /**
   * Writes the bounds of this tile into the given rectangle.
   */
  public final void fillBounds(com.google.android.apps.gmm.map.api.model.m_2 rv) {
    int size = 0x40000000 >> zoom;
    rv.i(originX,
        originY, originX + size, originY + size);
  }

  /**
   * Returns this for a level at or below zoom's depth. The variant is kept.
   */
  public final TileCoord getAncestor(int level) {
    int diff = zoom - level;
    return diff <= 0 ? this : new TileCoord(level, x >> diff, y >> diff, variant);
  }

  /**
   * Reads the next coordinates from the stream.
   */
  public static TileCoord readFrom(DataInput in) throws IOException {
    int z = com.google.android.libraries.navigation.internal.oo.z.a(in);
    int x = com.google.android.libraries.navigation.internal.oo.z.a(in);
    int y = com.google.android.libraries.navigation.internal.oo.z.a(in);
    // Tiles read this way always have a null variant.
    return new TileCoord(z, x, y);
  }

  /**
   * Produces a (possibly zero length) list populated with all tiles containing the given {@code
   * rect} and outputs the corresponding bounding rectangle.
   */
  public static void addTilesCovering(
      h0 rect,
      int level,
      List<TileCoord> tiles,
      h0 bounds) {

    // A negative level adds no tiles and leaves bounds untouched.
    if (level < 0) {
      return;
    }

    // beginCol > endCol represents a region crossing longitude 180
    TileCoord begin = createClamped(level, rect.c.g0, rect.d.h0);
    // The far corner moves one unit inward so an edge lying exactly on a tile boundary does not
    // pull in the neighbouring tile.
    TileCoord end = createClamped(level, rect.d.g0 - 1, rect.c.h0 + 1);

    int beginCol = begin.x;
    int beginRow = begin.y;
    int endCol = end.x;
    int endRow = end.y;

    int count = 1 << level;
    // Wrapped example: count 8, beginCol 6 and endCol 1 give 8 - 6 + 1 + 1 = 4 columns (6, 7, 0,
    // 1).
    int colCount = ((beginCol > endCol) ? count - beginCol + endCol : endCol - beginCol) + 1;
    int rowCount = endRow - beginRow + 1;
    int total = colCount * rowCount;

    if (total < 0) {
      return;
    }

    // This only logs. All tiles are still added.
    if (total > 100000) {
      com.google.android.libraries.navigation.internal.oo.n_2.a(
          LOGGER,
          "Excessive tile coordinate count of %s from WrappedRect %s at %s will likely cause OOM",
          total,
          rect,
          level);
    }

    if (total <= 2) {
      tiles.add(begin);
      if (total == 2) {
        tiles.add(end);
      }
    } else if (beginCol > endCol) {
      for (int x = beginCol; x < count; x++) {
        for (int y = beginRow; y <= endRow; y++) {
          tiles.add(new TileCoord(level, x, y));
        }
      }
      for (int x = 0; x <= endCol; x++) {
        for (int y = beginRow; y <= endRow; y++) {
          tiles.add(new TileCoord(level, x, y));
        }
      }
    } else if (beginCol == endCol
        && (rect.h() > 0x20000000
            || rect.b.r() > 0x20000000)) {
      for (int x = 0; x < count; x++) {
        for (int y = beginRow; y <= endRow; y++) {
          tiles.add(new TileCoord(level, x, y));
        }
      }
    } else {
      for (int x = beginCol; x <= endCol; x++) {
        for (int y = beginRow; y <= endRow; y++) {
          tiles.add(new TileCoord(level, x, y));
        }
      }
    }

    // Computed from the tile indices, so it snaps outward to whole tiles. In a wrapped range the
    // right edge comes from endCol.
    if (bounds != null) {
      int shift = 30 - level;
      int size = 0x40000000 >> level;
      bounds.l(
          (beginCol << shift) - 0x20000000,
          -((endRow << shift) - 0x20000000) - size,
          ((endCol << shift) - 0x20000000) + size,
          -((beginRow << shift) - 0x20000000));
    }
  }

  /**
   * Orders by zoom, then x, then y, then variant, which are the same fields equals compares.
   */
  private final int compareTile(TileCoord other) {
    return com.google.android.libraries.navigation.internal.zv.bs.a
        .a(zoom, other.zoom)
        .a(x, other.x)
        .a(y, other.y)
        .a(variant, other.variant, jw.a.a())
        .a();
  }

  /**
   * The result starts with empty caches.
   */
  public final TileCoord withVariant(com.google.android.libraries.navigation.internal.fo.e_2 variant) {
    return new TileCoord(zoom, x, y, variant);
  }
}
