/*
 * Turns vector and image tile data into renderable tile objects by handing construction to a
 * TileFactory, and wraps each outcome in a PrepResult carrying the built tile, any extra tiles and
 * a message. For vector tiles with indoor splitting on, a BASE tile whose k.a value is 14 or more
 * is first split into a main tile plus extra tiles, and each is built separately. A tile whose
 * info reports a zoom above 21 is rejected. Both prep methods turn a RuntimeException into a
 * logged failure result instead of throwing. Their start and end calls on the same label are
 * paired, with the end call in finally so it runs on every exit path.
 */
package com.google.android.libraries.navigation.internal.gt;

import com.google.android.apps.gmm.map.api.model.q0;
import com.google.android.apps.gmm.map.api.model.x;
import com.google.android.apps.gmm.renderer.e0;
import com.google.android.apps.gmm.renderer.j_2;
import com.google.android.libraries.navigation.internal.proto.ac;
import com.google.android.libraries.navigation.internal.stroke.aa;
import com.google.android.libraries.navigation.internal.stroke.ag;
import com.google.android.libraries.navigation.internal.stroke.bq;
import com.google.android.libraries.navigation.internal.stroke.bz;
import com.google.android.libraries.navigation.internal.stroke.t;
import com.google.android.libraries.navigation.internal.stroke.y;
import com.google.android.libraries.navigation.internal.stroke.z;
import com.google.android.libraries.navigation.internal.gf.f_2;
import com.google.android.libraries.navigation.internal.util.n_2;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Functionality for preparing map data tiles for GL consumption.
 *
 * <p>This class provides methods for turning map data tiles into GL form.
 */
public class GLTilePrepper {

  private static final com.google.android.libraries.navigation.internal.zx.b LOG =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/gt/c");

  /**
   * The renderer, required for construction of GL objects.
   */
  private final j_2 renderer;
  /**
   * Supplies the style and builds every tile; the other fields are passed through to it on each
   * call.
   */
  private final TileFactory factory;
  private final z config;
  private final boolean splitIndoor;
  private final f_2 context;

  public GLTilePrepper(j_2 renderer, TileFactory factory, z config,
      boolean splitIndoor, f_2 context) {
    this.renderer = renderer;
    this.factory = factory;
    this.config = config;
    this.splitIndoor = splitIndoor;
    this.context = context;
  }

  /** The result of calling prepVectorTile() or prepImageTile */
  public static final class PrepResult {
    private final boolean ok;
    public final com.google.android.libraries.navigation.internal.gw.b tile;
    public final List<com.google.android.libraries.navigation.internal.gw.b> extraTiles;
    /** A string describing the result. */
    public final String message;

    private PrepResult(
        boolean ok,
        com.google.android.libraries.navigation.internal.gw.b tile,
        List<com.google.android.libraries.navigation.internal.gw.b> extraTiles,
        String message) {
      this.ok = ok;
      this.tile = tile;
      this.extraTiles = extraTiles;
      this.message = message;
    }

    /**
     * All three parts must hold, so a result built by ofSuccess with a null tile still reports
     * false here even though its message reads "success".
     */
    public final boolean isSuccess() {
      return ok && tile != null && extraTiles != null;
    }

    static PrepResult ofSuccess(
        com.google.android.libraries.navigation.internal.gw.b tile,
        List<com.google.android.libraries.navigation.internal.gw.b> extraTiles) {
      return new PrepResult(true, tile, extraTiles, "success");
    }

    /**
     * Failure results always carry null tile and extraTiles, so isSuccess() is false for them.
     */
    static PrepResult ofFailure(String reason) {
      return new PrepResult(false, null, null, reason);
    }
  }

  /**
   * Prepares a vector tile for rendering. When indoor splitting is enabled, the indoor content of
   * base tiles at zoom 14 and above is prepared as extra tiles.
   *
   * @return a result object that reports the status and the tiles that have been built.
   */
  public PrepResult prepVectorTile(
      bz tile,
      bq tileSource,
      ag styleContext,
      com.google.android.libraries.navigation.internal.hj.a context) {
    // Stays the input tile unless a split replaces it; the zoom check below reads the original
    // tile, not this one.
    bz mainTile = tile;
    try {
      com.google.android.libraries.navigation.internal.on.c.a(
          "GLTilePrepper.prepVectorTile");
      // The list from dy.g() is kept when no split happens or the split yields nothing.
      List<bz> indoorTiles = dy.g();
      if (splitIndoor && tile.j.equals(x.BASE) && tile.k.a >= 14) {
        // Splits the indoor content off into tiles of their own.
        Map<q0, bz> lates = new HashMap<>();
        // The call returns the tile used as the main tile and fills lates; each map value later
        // becomes one extra tile.
        mainTile = aa.a(tile, lates);
        // An empty map leaves the default list, so no extra tiles are built.
        if (!lates.isEmpty()) {
          indoorTiles = new ArrayList<>();
          indoorTiles.addAll(lates.values());
        }
      }
      // Each nested level is read only when its presence bit is set, and falls back to a default
      // instance when null. For example, a reported zoom of 22 fails here, while 21 passes.
      com.google.android.libraries.navigation.internal.hi.f_2.b info = tile.c();
      if ((info.a & 1) != 0) {
        // Rejects the tile when its info carries a zoom value above 21.
        info = tile.c();
        com.google.android.libraries.navigation.internal.hi.d.a details = info.b_4 == null
            ? com.google.android.libraries.navigation.internal.hi.d.a.k : info.b_4;
        if ((details.a_6 & 16) != 0) {
          info = tile.c();
          details = info.b_4 == null
              ? com.google.android.libraries.navigation.internal.hi.d.a.k : info.b_4;
          com.google.android.libraries.navigation.internal.aei.b zoomInfo = details.e == null
              ? com.google.android.libraries.navigation.internal.aei.b.e : details.e;
          if ((zoomInfo.a & 1) != 0) {
            info = tile.c();
            details = info.b_4 == null
                ? com.google.android.libraries.navigation.internal.hi.d.a.k : info.b_4;
            zoomInfo = details.e == null
                ? com.google.android.libraries.navigation.internal.aei.b.e : details.e;
            if (zoomInfo.b_4 > 21) {
              return PrepResult.ofFailure("tile zoom greater than maximum zoom");
            }
          }
        }
      }
      // Only the main tile gets tileSource; a null return ends preparation before any extra tile
      // is built.
      final com.google.android.libraries.navigation.internal.gw.b tileObj =
          factory.createVectorTile(
              mainTile, tileSource, styleContext, context, renderer, config, this.context);
      if (tileObj == null) {
        return PrepResult.ofFailure("createFromVectorTile failed");
      }

      List<com.google.android.libraries.navigation.internal.gw.b> extra = new ArrayList<>();
      boolean ok = true;
      // Indoor tiles are built with a null source. The first null result stops the loop and fails
      // the whole call, discarding the main tile and any extras already built.
      for (bz t : indoorTiles) {
        com.google.android.libraries.navigation.internal.gw.b vt =
            factory.createVectorTile(t, null, styleContext, context, renderer, config, this.context);
        if (vt == null) {
          ok = false;
          break;
        }
        extra.add(vt);
      }

      if (!ok) {
        return PrepResult.ofFailure("createFromVectorTile failed for indoor tiles");
      }

      return PrepResult.ofSuccess(tileObj, extra);
    } catch (RuntimeException ex) {
      n_2.a(LOG, ex);
      // String.valueOf turns a null message into "null", so the plain prefix is used only when the
      // message is empty. For example, "bad" yields "Runtime exception processing tile bad".
      String msg = String.valueOf(ex.getMessage());
      return PrepResult.ofFailure(
          (msg.length() != 0) ? "Runtime exception processing tile ".concat(msg)
                              : new String("Runtime exception processing tile "));
    } finally {
      // Runs on success, failure and exception alike, closing the label opened at the start of the
      // try.
      com.google.android.libraries.navigation.internal.on.c.b(
          "GLTilePrepper.prepVectorTile");
    }
  }

  public final t getStyle() {
    return factory.style;
  }

  public final PrepResult prepImageTile(
      y source,
      com.google.android.libraries.navigation.internal.hj.a context,
      ac renderOptions) {
    try {
      com.google.android.libraries.navigation.internal.on.c.a(
          "GLTilePrepper.prepImageTile");
      // The result is not null-checked, so a null tile here still goes through ofSuccess but
      // reports isSuccess() false.
      com.google.android.libraries.navigation.internal.gw.b tile = factory.createImageTile(
          source, context, renderer, renderOptions, this.context);
      // Image tiles never have extra tiles.
      return PrepResult.ofSuccess(tile, dy.g());
    } catch (RuntimeException ex) {
      n_2.a(LOG, ex);
      String msg = String.valueOf(ex.getMessage());
      return PrepResult.ofFailure((msg.length() != 0) ? "exception prepping tile ".concat(msg)
                                                      : new String("exception prepping tile "));
    } finally {
      com.google.android.libraries.navigation.internal.on.c.b(
          "GLTilePrepper.prepImageTile");
    }
  }

  public final e0 getRenderView() {
    return renderer.H;
  }
}
