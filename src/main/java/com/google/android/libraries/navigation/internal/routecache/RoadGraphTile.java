package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.map.api.model.x;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.stroke.bq;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.ArrayList;
import java.util.List;

/**
 * The routing road graph within the world tile.
 */
public final class RoadGraphTile implements bq {

  /**
   * Every edge built from this tile's paths, in creation order.
   */
  private final List<RoadEdge> edges = new ArrayList<>();

  /**
   * First edge of each route of this tile, or null where the route has no edge of its own.
   */
  private final List<RoadEdge> firstEdges = new ArrayList<>();

  /**
   * Never null: a missing header in the tile falls back to the default instance.
   */
  private final com.google.android.libraries.navigation.internal.adq.f_2.f_3 summary;
  private final TileFactory factory;
  private final int zoom;

  /** Key of this tile. */
  public final bp key;

  @SuppressWarnings("nullness")
  public RoadGraphTile(
      com.google.android.libraries.navigation.internal.adq.f_2.a tile, TileFactory factory) {
    com.google.android.libraries.navigation.internal.adq.f_2.f_3 header = tile.b;
    // With this fallback, zoom and key are always read from a non-null summary.
    this.summary =
        header == null ? com.google.android.libraries.navigation.internal.adq.f_2.f_3.f : header;
    this.factory = factory;
    this.zoom = summary.c;
    this.key = TileUtils.toTileKey(summary);

    // Decode path for each road segment.
    List<List<h1>> paths = new ArrayList<>();
    // fillPoints appends to paths, so plan.e indexes paths in the order of tile.g.
    for (com.google.android.libraries.navigation.internal.adq.f_2.h_2 route : tile.g) {
      TileUtils.fillPoints(route, paths);
    }

    // Build graph for every route / preference.
    List<RoadEdge> pathToEdge = new ArrayList<>();
    // Each plan adds exactly one entry to firstEdges and to pathToEdge, so both stay indexed like
    // tile.c. The second pass and getFirstEdge rely on this.
    for (com.google.android.libraries.navigation.internal.adq.f_2.i_2 plan : tile.c) {
      // Plans with the lowest bit of c set build no edges. They still add nulls to keep both lists
      // aligned.
      if ((plan.c & 1) != 0) {
        firstEdges.add(null);
        pathToEdge.add(null);
        continue;
      }
      // plan.e selects both the path and its preferences in tile.d.
      List<h1> path = paths.get(plan.e);
      final int pathId = plan.e;
      com.google.android.libraries.navigation.internal.adq.f_2.j_2 prefs = tile.d.get(pathId);
      if (plan.f) {
        // The path is reversed before edges are built, so the edges run in the plan's direction.
        path = TileUtils.reverse(path);
      }
      if (path.size() == 1) {
        // Single-point path.
        TileUtils.appendPoint(path);
      }
      boolean rate = prefs.c == 3;
      // Null when the plan has no entries in g.
      String route = plan.g.size() > 0 ? plan.g.get(0).b : null;

      RoadEdge prev = null;
      // One edge per pair of consecutive points.
      for (int i = 0; i < path.size() - 1; i++) {
        RoadEdge e = new RoadEdge(this, path.get(i), path.get(i + 1), rate, route, path.hashCode());
        edges.add(e);
        // The first edge is recorded as the plan's entry point. Each later edge is linked from its
        // predecessor.
        if (prev == null) {
          firstEdges.add(e);
        } else {
          prev.link(e);
        }
        // The last edge stays unfinished because the second pass may still link it into other
        // routes or legs.
        if (i < path.size() - 2) {
          // Every edge but the last one of the path is finished here.
          e.finish();
        }
        prev = e;
      }

      // A null here keeps firstEdges aligned. pathToEdge also gets null, so the second pass skips
      // this plan.
      if (prev == null) {
        // No edge was created for this path.
        firstEdges.add(null);
      }

      // Remember the last edge of the path.
      pathToEdge.add(prev);
    }

    // Second pass: link the last edge of each route to the routes it continues into.
    for (int i = 0; i < tile.c.size(); i++) {
      com.google.android.libraries.navigation.internal.adq.f_2.i_2 plan = tile.c.get(i);
      RoadEdge edge = pathToEdge.get(i);
      // This is null for flagged plans and for paths that produced no edge. Such plans are never
      // finished here.
      if (edge == null) {
        // Edge might be null if such plan is absent.
        continue;
      }

      for (com.google.android.libraries.navigation.internal.adq.f_2.b point : plan.b) {
        // Skip points that have the lowest bit set.
        if ((point.c & 1) != 0) {
          continue;
        }
        // Values below the plan count name a plan of this tile. Values at or above summary.e index
        // tile.e after subtracting summary.e. Anything in between is ignored. For example, with 5
        // plans and summary.e = 8, value 3 links plan 3, 10 links tile.e[2], and 6 is dropped.
        if (point.b_4 < tile.c.size()) {
          // Continues into another route of this tile.
          int routeId = point.b_4;
          edge.link(ak.a(firstEdges.get(routeId)));
        } else if (point.b_4 >= summary.e) {
          int dirOff = point.b_4 - summary.e;
          edge.linkLeg(tile.e.get(dirOff));
        }
      }

      // finish is called only after all outgoing links of the last edge are added.
      edge.finish();
    }
  }

  /** Constructs road edge using underlying edge factory and this tile's zoom. */
  RoadEdge buildEdge(com.google.android.libraries.navigation.internal.adq.f_2.d leg) {
    // Every edge of this tile is built at the zoom read from the summary.
    return factory.create(leg, zoom);
  }

  /**
   * Retrieves the initial edge of the given route.
   *
   * @param i route number.
   * @return first, outgoing edge of the given route or null if there is none.
   */
  public RoadEdge getFirstEdge(int i) {
    // An index past the end gives null. A negative index still throws from List.get.
    return i >= firstEdges.size() ? null : firstEdges.get(i);
  }

  @Override
  public bp a() {
    return key;
  }

  @Override
  public x b() {
    return x.ROAD_GRAPH;
  }

  @Override
  public void a(com.google.android.apps.gmm.map.api.model.u position) {}

  @Override
  public com.google.android.apps.gmm.map.api.model.u e() {
    return com.google.android.apps.gmm.map.api.model.u.UNKNOWN;
  }

  @Override
  public com.google.android.libraries.navigation.internal.hi.f_2.b c() {
    // Builds a message holding only the ROAD_GRAPH tile type and the key coordinates. Before each
    // write, p() is called on the builder whenever c_3 is set.
    at.b imageBuilder =
        (com.google.android.libraries.navigation.internal.hi.f_2.b.a)
            com.google.android.libraries.navigation.internal.hi.f_2.b.p.s();
    at.b tileBuilder =
        (com.google.android.libraries.navigation.internal.hi.d.a.a_2)
            com.google.android.libraries.navigation.internal.hi.d.a.k.s();
    String tileType = x.ROAD_GRAPH.J;
    if (tileBuilder.c_3) {
      tileBuilder.p();
      tileBuilder.c_3 = false;
    }
    com.google.android.libraries.navigation.internal.hi.d.a tileMessage =
        (com.google.android.libraries.navigation.internal.hi.d.a) tileBuilder.b_4;
    // getClass throws NullPointerException if the type is null.
    tileType.getClass();
    tileMessage.a_6 |= 1;
    tileMessage.b = tileType;

    at.b coordsBuilder =
        (com.google.android.libraries.navigation.internal.aei.b.a)
            com.google.android.libraries.navigation.internal.aei.b.e.s();
    // key.a goes to coords.b_4 (bit 1), key.b_4 to coords.c (bit 2), and key.c to coords.d (bit
    // 4). Each value is written together with its presence bit.
    int keyB = key.b_4;
    if (coordsBuilder.c_3) {
      coordsBuilder.p();
      coordsBuilder.c_3 = false;
    }
    com.google.android.libraries.navigation.internal.aei.b coords =
        (com.google.android.libraries.navigation.internal.aei.b) coordsBuilder.b_4;
    coords.a |= 2;
    coords.c = keyB;
    int keyC = key.c;
    if (coordsBuilder.c_3) {
      coordsBuilder.p();
      coordsBuilder.c_3 = false;
    }
    coords = (com.google.android.libraries.navigation.internal.aei.b) coordsBuilder.b_4;
    coords.a |= 4;
    coords.d = keyC;
    int keyA = key.a;
    if (coordsBuilder.c_3) {
      coordsBuilder.p();
      coordsBuilder.c_3 = false;
    }
    coords = (com.google.android.libraries.navigation.internal.aei.b) coordsBuilder.b_4;
    coords.a |= 1;
    coords.b_4 = keyA;

    if (tileBuilder.c_3) {
      tileBuilder.p();
      tileBuilder.c_3 = false;
    }
    tileMessage = (com.google.android.libraries.navigation.internal.hi.d.a) tileBuilder.b_4;
    com.google.android.libraries.navigation.internal.aei.b builtCoords =
        (com.google.android.libraries.navigation.internal.aei.b) coordsBuilder.t();
    builtCoords.getClass();
    tileMessage.e = builtCoords;
    tileMessage.a_6 |= 0x10;

    if (imageBuilder.c_3) {
      imageBuilder.p();
      imageBuilder.c_3 = false;
    }
    com.google.android.libraries.navigation.internal.hi.f_2.b image =
        (com.google.android.libraries.navigation.internal.hi.f_2.b) imageBuilder.b_4;
    com.google.android.libraries.navigation.internal.hi.d.a builtTile =
        (com.google.android.libraries.navigation.internal.hi.d.a) tileBuilder.t();
    builtTile.getClass();
    image.b_4 = builtTile;
    image.a |= 1;
    return (com.google.android.libraries.navigation.internal.hi.f_2.b) imageBuilder.t();
  }

  @Override
  public void a(com.google.android.libraries.navigation.internal.hi.f_2.b image) {}

  @Override
  public int d() {
    // Always 0 for road graph tiles.
    return 0;
  }
}
