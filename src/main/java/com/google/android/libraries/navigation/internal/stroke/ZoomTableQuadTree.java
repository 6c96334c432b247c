package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.map.api.model.x;
import com.google.android.libraries.navigation.internal.routing2.ck;
import com.google.android.libraries.navigation.internal.routing2.ec;
import com.google.android.libraries.navigation.internal.routing2.gt;
import com.google.android.libraries.navigation.internal.afm.l_2.g_2.b;
import com.google.android.libraries.navigation.internal.util.s;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.EnumMap;
import java.util.Map;

/**
 * Quad tree of zoom tables, looked up by map point and display type.
 */
public class ZoomTableQuadTree {
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fu/cd");
  private static final bp zeroKey = new bp(0, 0, 0);
  private boolean initialized = false;
  
  /**
   * Holds cells only for lastKey. It is cleared when the point changes or the root is replaced.
   */
  private final Map<b, cb> cellCache = new EnumMap<>(b.class);
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.eu.p> configProvider;

  private QuadTreeNode root;

  private h1 lastKey;

  public ZoomTableQuadTree(
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.eu.p> configProvider) {
    this.configProvider = configProvider;
  }

  /**
   * Resetting lastKey and the cache stops cells from the previous tree being returned after a
   * refresh.
   */
  private synchronized void setRoot(QuadTreeNode newRoot, boolean serverGenerated) {
    root = newRoot;
    lastKey = null;
    cellCache.clear();
  }

  /**
   * Returns whether we have a root node that's usable.
   */
  public final synchronized boolean hasRoot() {
    return root != null;
  }

  public final void refresh() {
    synchronized (this) {
      gt zoomTable = configProvider.a().f();
      boolean serverGenerated = zoomTable != null && zoomTable.c;
      // Null when the config has no zoom table or an empty one. The root then stays null and
      // getCell returns cb.a.
      QuadTreeNode newRoot = fromProto(zoomTable);
      if (newRoot != null) {
        populateDefault(newRoot);
      }
      setRoot(newRoot, serverGenerated);
    }
  }

  /**
   * Adds a default zoom table for tile overlays at the root.
   */
  private static void populateDefault(QuadTreeNode newRoot) {
    // Index 0 maps to 1 and index i maps to i, giving {1, 1, 2, 3, ..., 21}.
    int[] levels = new int[22];
    for (int i = 1; i <= 21; i++) {
      levels[i] = i;
    }
    levels[0] = 1;
    ad defaultTable = new ad(levels, 0, 1, 21);
    // With z = 0 the table is stored on the root itself, which lookup reads only as the last
    // fallback.
    newRoot.insert(0, 0, 0, x.API_TILE_OVERLAY.I, defaultTable);
  }

  private cb lookup(
      int x,
      int y,
      int z,
      b displayType,
      QuadTreeNode node) {
    // Each step lowers z by one and follows bit z of x and y. The first non-root node on the path
    // that has a value is returned, so deeper nodes are not consulted.
    do {
      // A node's own value wins; the root's value is only used as the final fallback.
      if (node != root) {
        cb cell = node.getValue(displayType);
        if (cell != null) {
          cell = node.getValue(displayType);
          return cell == null ? cb.a : cell;
        }
      }
      z--;
      node = node.getChild(QuadTreeNode.quadrant(x, y, z));
    } while (node != null);
    cb cell = ak.a(root).getValue(displayType);
    return cell == null ? cb.a : cell;
  }

  /**
   * Get the cell config for the given point and type of lines.
   *
   * @param point the location to look up.
   * @param displayType what kind of layer is it for?
   */
  public final synchronized cb getCell(h1 point, x displayType) {
    if (displayType.equals(x.BASE)) {
    } else if (displayType.equals(x.PERSONALIZED_SMARTMAPS)) {
    }
    return cellForPoint(point, displayType.I);
  }

  private final cb cellForPoint(
      h1 point,
      b displayType) {

    if (root == null) {
      return cb.a;
    }
    if (lastKey != null && lastKey.equals(point)) {
      cb cachedCell = cellCache.get(displayType);
      if (cachedCell != null) {
        return cachedCell;
      }
    } else {
      cellCache.clear();
    }

    cb cell;
    // A null key falls back to (0, 0, 0). Its path always takes quadrant 0, because every bit of x
    // and y is zero.
    bp key = bp.a(30, point);
    if (key == null) {
      key = zeroKey;
    }
    // The cache is keyed by equality with this point, so lastKey must be set together with the
    // cache entry.
    lastKey = point;
    cell = lookup(key.b_4, key.c, key.a, displayType, ak.a(root));
    cellCache.put(displayType, cell);
    return cell;
  }

  /**
   * Parse a ZoomTable proto into a QuadTreeNode.
   */
  private QuadTreeNode fromProto(gt zoomTable) {
    if (zoomTable == null) {
      return null;
    }
    int numZoomTables = zoomTable.b.size();
    if (numZoomTables == 0) {
      return null;
    }
    s.a("ZoomTableQuadTree.fromProto");
    QuadTreeNode root = new QuadTreeNode();
    for (int i = 0; i < numZoomTables; i++) {
      ec zt = zoomTable.b.get(i);
      int lastZoomLevel = zt.e;
      int numZoomLevels = zt.d.size();
      int firstZoomLevel = zt.c;
      int[] zoomLevels;
      if (numZoomLevels > 0) {
        zoomLevels = new int[numZoomLevels];
        for (int j = 0; j < numZoomLevels; j++) {
          zoomLevels[j] = zt.d.c(j);
        }
      } else {
        // With no explicit levels the range is first..last inclusive, e.g. first 3 and last 5 give
        // {3, 4, 5}. This needs lastZoomLevel >= firstZoomLevel - 1, or the array size is
        // negative.
        zoomLevels = new int[1 + lastZoomLevel - firstZoomLevel];
        for (int j = 0; j <= lastZoomLevel - firstZoomLevel; j++) {
          zoomLevels[j] = j + firstZoomLevel;
        }
      }

      int smallestTextMeters = zt.b;
      ad zoomTable2 =
          new ad(zoomLevels, firstZoomLevel, smallestTextMeters, lastZoomLevel);
      int numFeatureTables = zt.f.size();
      for (int j = 0; j < numFeatureTables; j++) {
        ck featureTable = zt.f.get(j);
        int featureTableX = featureTable.b;
        int featureTableY = featureTable.c;
        int featureTableZoom = featureTable.d;
        int numStyles = featureTable.e.size();
        bp coord = new bp(featureTableX, featureTableY, featureTableZoom);
        for (int k = 0; k < numStyles; k++) {
          int style = featureTable.e.c(k);
          // Style codes that b.a does not recognise are skipped.
          b displayType = b.a(style);
          if (displayType == null) {
            continue;
          }
          // One table object is shared by every feature table and style of this entry. A later
          // insert at the same cell and type replaces an earlier one.
          root.insert(coord.b_4, coord.c, coord.a, displayType, zoomTable2);
        }
      }
    }
    s.b("ZoomTableQuadTree.fromProto");
    return root;
  }

  /**
   * Node in a quadtree, each node may have children, which will look up in the correct child node
   * instead.
   *
   * It may also have values per display style (field {@code values}).
   */
  final class QuadTreeNode {
    /**
     * Both fields are allocated on first insert. Null means no values or no children.
     */
    private Map<b, cb> values;
    private QuadTreeNode[] children;

    /**
     * Returns the value for a display style, if this node determines the value. Returns null if
     * this should just defer to the parent.
     */
    final cb getValue(b displayType) {
      if (values == null) {
        return null;
      }
      return values.get(displayType);
    }

    /**
     * Insert {@code value} into the quad tree at the specified coordinates.
     */
    private final void insert(
        int x,
        int y,
        int z,
        b displayType,
        cb value) {
      QuadTreeNode insertInto = this;
      // Drill down to the correct quad (create if necessary)
      while (z > 0) {
        z--;
        int quadrant = QuadTreeNode.quadrant(x, y, z);
        QuadTreeNode[] childNodes = insertInto.children;
        if (childNodes == null) {
          insertInto.children = new QuadTreeNode[4];
        }
        childNodes = insertInto.children;
        QuadTreeNode child = childNodes[quadrant];
        if (child == null) {
          child = new QuadTreeNode();
          insertInto.children[quadrant] = child;
        }
        insertInto = child;
      }
      if (insertInto.values == null) {
        insertInto.values = new EnumMap<>(b.class);
      }
      insertInto.values.put(displayType, value);
    }

    final QuadTreeNode getChild(int quadrant) {
      QuadTreeNode[] childNodes = children;
      // A missing child array or an out-of-range quadrant gives null rather than throwing.
      if (childNodes == null || quadrant < 0 || quadrant > 3) {
        return null;
      }
      return childNodes[quadrant];
    }

    /**
     * Find out which quadrant the tile with {@code x} and {@code y} index at {@code zoomLevel}
     * exists in within a parent tile at {@code zoomLevel - 1}.
     */
    static int quadrant(int x, int y, int zoomLevel) {
      // Bit 0 comes from x and bit 1 from y, so the range is 0..3. For example x = 5, y = 2,
      // zoomLevel 1 gives 2.
      return (((y >> zoomLevel) & 1) << 1) + ((x >> zoomLevel) & 1);
    }
  }
}
