/*
 * Turns a serialized style table into style entries (bf) on demand and keeps them in a cache keyed
 * by style id. The table arrives in one of two layouts. In the record layout (av), each style
 * record carries its own symbol components. In the indexed layout (j_2), each symbol points by
 * index into shared area, volume, line, label, raster, texture and shadow tables. A lookup by id
 * first checks the cache d_5; on a miss, b(long) finds the record, builds an entry through the
 * reusable builder e_2, and stores it. Lookups by named-style index are first mapped to a global
 * id through the table and memoized in i, and a parse failure yields the fallback entry c_4
 * instead of an exception.
 */
package com.google.android.libraries.navigation.internal.fu;

import android.util.SparseIntArray;

import com.google.android.libraries.navigation.internal.adm.m_2;
import com.google.android.libraries.navigation.internal.animation.ae;
import com.google.android.libraries.navigation.internal.animation.ag;
import com.google.android.libraries.navigation.internal.animation.am;
import com.google.android.libraries.navigation.internal.animation.ao;
import com.google.android.libraries.navigation.internal.animation.aq;
import com.google.android.libraries.navigation.internal.animation.av;
import com.google.android.libraries.navigation.internal.animation.aw;
import com.google.android.libraries.navigation.internal.animation.bq;
import com.google.android.libraries.navigation.internal.animation.h_2;
import com.google.android.libraries.navigation.internal.animation.j_2;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bi;
import com.google.android.libraries.navigation.internal.routing2.hx;
import com.google.android.libraries.navigation.internal.agl.an;
import com.google.android.libraries.navigation.internal.agl.ax;
import com.google.android.libraries.navigation.internal.agm.bh;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicLong;

public class bj extends be {
  /**
   * Per-class handle passed to n_2.a along with the formatted parse-failure messages in b(long).
   */
  private static final com.google.android.libraries.navigation.internal.zx.b b_5 =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/fu/bj");
  /**
   * Fallback entry returned whenever a style cannot be found or parsed: id 0, the single element
   * ba.b_4, a one-byte registry holding 0, no sub-style map, and the compact flag false.
   */
  private static final bf c_4 =
      new bf(0L, new ba[] {ba.b_4}, new byte[] {0}, null, false);
  /**
   * Entries already built, keyed by style id; every access synchronizes on this object, so readers
   * and writers here do not need the lock on this instance that b(long) holds.
   */
  private final bh<bf> d_5 = new bh<bf>();
  /**
   * Parsed table; null after the no-argument constructor, in which case id lookups and named
   * lookups yield c_4 and b() returns be.a_5.
   */
  private final d k;
  /**
   * Index-keyed caches shared by every build from the indexed layout, so a layer, text sub-style,
   * shadow anchor proto or texture that many symbols reference is decoded once; each is read and
   * filled only inside b(long), which holds the instance lock.
   */
  private final ax<bb> e = new an<>();
  private final ax<w.a> f = new an<>();
  private final ax<m_2> g = new an<>();
  private final ax<com.google.android.libraries.navigation.internal.adm.d> h = new an<>();
  /**
   * Memo from named-style index to the entry it resolved to, including c_4 when it resolved to
   * nothing, guarded by the instance lock in a(int).
   */
  private final ax<bf> i = new an<>();
  /**
   * Compact flag copied into each new builder and from there into each built entry.
   */
  private final boolean j;

  /**
   * Empty instance with no table; every lookup returns c_4.
   */
  public bj() {
    this(null, false);
  }

  /**
   * Parses the whole table eagerly through d's constructor and wraps any IndexOutOfBoundsException
   * raised by malformed bytes in an IOException; the compact flag comes from config.c.
   */
  public static be a(
      byte[] data, com.google.android.libraries.navigation.internal.ado.a.a_2 kind,
      hx.a config)
      throws IOException {
    try {
      float scale = config.e;
      d lazyTable = new d(data, kind);
      boolean compact = config.c;
      return new bj(lazyTable, compact);
    } catch (IndexOutOfBoundsException ex) {
      throw new IOException("unpackProtoLazily: Error in parsing multiZoomStyleTable", ex);
    }
  }

  /**
   * Maps a named-style index to a global style id through the table, or returns -1 when there is
   * no table; a(int) then looks up that id, so -1 goes through the normal id lookup.
   */
  private final int b(int namedStyleIndx) {
    if (this.k != null) {
      return this.k.c(namedStyleIndx);
    } else {
      return -1;
    }
  }

  private bj(d lazyTable, boolean compact) {
    this.k = lazyTable;
    this.j = compact;
    d_5.a = null;
  }

  /**
   * Builds the entry for one id and caches it. The method is synchronized on this instance, so
   * builds run one at a time and the shared caches and the counter are used by one builder at a
   * time. The on.c.a/on.c.b trace markers are paired on every return path.
   */
  private final synchronized bf b(long id) {
    com.google.android.libraries.navigation.internal.on.c.a("getStyleEntryLazily");
    if (k != null) {
      // Indexed layout: the record is addressed by its position in the table, and symbols are
      // resolved through the shared caches.
      if (k.a()) {
        int index = k.b(id);
        // A negative index means the id is in neither the sorted list nor the fallback map; c_4 is
        // returned without being cached.
        if (index < 0) {
          com.google.android.libraries.navigation.internal.on.c.b("getStyleEntryLazily");
          return c_4;
        }
        try {
          // k.b is the table-wide counter that stamps each symbol's prop.a, so values keep rising
          // across all builds from this table.
          bf style = a(ak.a(k.a), index, new e_2(j), k.b, e, f, g, h);
          // Storing the entry lets the next a(long) call hit the cache instead of rebuilding.
          a(id, style);
          com.google.android.libraries.navigation.internal.on.c.b("getStyleEntryLazily");
          return style;
        } catch (IndexOutOfBoundsException | bi ex) {
          com.google.android.libraries.navigation.internal.on.c.b("getStyleEntryLazily");
          com.google.android.libraries.navigation.internal.oo.n_2.a(b_5,
              "getStyleEntryLazily: Error in parsing CompactMultiZoomStyle with id: %s %s",
              Long.valueOf(id), ex);
          return c_4;
        }
      } else {
        // Record layout: the record is fetched directly, and k.a(long) returns null when the id is
        // unknown.
        aq styleRecord = k.a(id);
        if (styleRecord == null) {
          com.google.android.libraries.navigation.internal.on.c.b("getStyleEntryLazily");
          return c_4;
        }
        try {
          bf style = a(styleRecord, new e_2(j), k.b, true);
          a(id, style);
          com.google.android.libraries.navigation.internal.on.c.b("getStyleEntryLazily");
          return style;
        } catch (IndexOutOfBoundsException | bi ex) {
          com.google.android.libraries.navigation.internal.on.c.b("getStyleEntryLazily");
          com.google.android.libraries.navigation.internal.oo.n_2.a(b_5,
              "getStyleEntryLazily: Error in parsing MultiZoomStyle with id: %s %s",
              Long.valueOf(id), ex);
          return c_4;
        }
      }
    }
    com.google.android.libraries.navigation.internal.on.c.b("getStyleEntryLazily");
    return c_4;
  }

  /**
   * Builds an entry from a self-contained style record. Each symbol entry is decoded into the
   * builder's shared prop and then appended together with its glyph byte. The main entry is built
   * first, because building each sub-style calls builder.a(count), which resets the builder. Each
   * sub-style is built through the same steps, and the one entry is stored under every key listed
   * in its record. The finished map goes on style.d.
   */
  private static bf a(aq styleRecord, e_2 builder,
                      AtomicLong expiryTime, boolean trackExpiry)
      throws bi {
    SparseIntArray defaultToSubStyloMap = a(styleRecord.b());
    int numSymbols = styleRecord.b.b;
    // A record with no symbols yields an entry whose symbol and registry arrays are null, though
    // the sub-style map is still kept.
    if (numSymbols <= 0) {
      return new bf(
          styleRecord.a.a, null, null, defaultToSubStyloMap, builder.c);
    } else {
      builder.a(numSymbols);
      for (int i = 0; i < numSymbols; i++) {
        ae entry = styleRecord.a(i);
        a(entry, expiryTime, true, builder);
        builder.b(entry.a.a);
      }
      bf style = builder.a(styleRecord.a.a, defaultToSubStyloMap);
      if (styleRecord.c.b != 0) {
        Map<Integer, bf> subStyleLookup = new HashMap<Integer, bf>();
        for (int j = 0; j < styleRecord.c.b; j++) {
          ao subStyleRecord = styleRecord.c(j);
          int countSubStyle = subStyleRecord.b.b;
          // A sub-style with no entries is skipped, so its keys get no mapping and are absent from
          // the map.
          if (countSubStyle != 0) {
            builder.a(countSubStyle);
            for (int i = 0; i < subStyleRecord.b.b; i++) {
              ae entry = subStyleRecord.c(i);
              a(entry, expiryTime, true, builder);
              builder.b(entry.a.a);
            }
            bf subStyle = builder.a(styleRecord.a.a, defaultToSubStyloMap);
            for (int i = 0; i < subStyleRecord.a.b; i++) {
              subStyleLookup.put(subStyleRecord.a(i), subStyle);
            }
          }
        }
        style.d = subStyleLookup;
        return style;
      } else {
        return style;
      }
    }
  }

  /**
   * Pairs the two parallel lists into key-to-value entries for the first min(n, m) positions, and
   * returns null if either list is empty. For example, lists of 3 keys and 2 values give count 2,
   * mapping a(0) to c(0) and a(1) to c(1). Filling from the highest position down means that, for
   * a repeated key, the put from the lowest position comes last and wins.
   */
  private static SparseIntArray a(
      com.google.android.libraries.navigation.internal.adn.bb defaultSubStyleStack) {
    int numStack = defaultSubStyleStack.a.b;
    int numStackOffset = defaultSubStyleStack.b.b;
    if (numStack > 0 && numStackOffset > 0) {
      int count = Math.min(numStack, numStackOffset);
      SparseIntArray defaultToSubStylesMap = new SparseIntArray(count);
      for (int i = count - 1; i >= 0; i--) {
        defaultToSubStylesMap.put(defaultSubStyleStack.a(i), defaultSubStyleStack.c(i));
      }
      return defaultToSubStylesMap;
    }
    return null;
  }

  @Override
  public final byte[] b() {
    if (k != null) {
      return this.k.c_3;
    } else {
      return be.a_5;
    }
  }

  /**
   * Copies the style-level textures onto every line layer. This happens only when the style
   * defines at least one of them and no layer has its own i or j. If any single layer already has
   * either one, the layers are left unchanged.
   */
  private static void a(am styleProto, bb[] layers) {
    if (!styleProto.d() && !styleProto.f()) {
      return;
    }
    for (int i = 0; i < layers.length; i++) {
      if (!layers[i].i.b().isEmpty() || !layers[i].j.b().isEmpty()) {
        return;
      }
    }
    for (bb props : layers) {
      if (styleProto.d()) {
        props.i = com.google.android.apps.gmm.map.internal.vector.gl.c.a(styleProto.c(),
            com.google.android.apps.gmm.map.internal.vector.gl.f_2.NO_WRAP);
      }
      if (styleProto.f()) {
        props.j = com.google.android.apps.gmm.map.internal.vector.gl.c.a(styleProto.e(),
            com.google.android.apps.gmm.map.internal.vector.gl.f_2.NO_WRAP);
      }
    }
  }

  /**
   * Decodes one symbol entry into the builder's shared prop. Nothing here clears prop first, so a
   * field this entry does not set keeps the value the builder already held. Each component that is
   * present overwrites builder.b, and the components are read in the order area, volume, line,
   * label, raster, so the last one present decides the value. The counter stamps prop.a at the
   * end.
   */
  private static void a(ae entry, AtomicLong nextStyleId,
                        boolean isCompact, e_2 builder)
      throws bi {
    bc prop = builder.a;
    if (entry.c()) {
      com.google.android.libraries.navigation.internal.adn.c area = entry.b();
      prop.z = area.c.a;
      builder.b = area.e.a;
      int outlinePathCnt = area.a.b;
      prop.c_3 = area.b();
      // With no outline paths, prop.k gets the shared ba.a value rather than a new empty array.
      if (outlinePathCnt > 0) {
        bb[] outlinePaths = new bb[outlinePathCnt];
        for (int i = 0; i < outlinePathCnt; i++) {
          outlinePaths[i] = bb.a(area.a(i), null);
        }
        prop.k = outlinePaths;
      } else {
        prop.k = ba.a;
      }
      prop.b_4 = area.c();
      com.google.android.libraries.navigation.internal.adn.bm opacity = area.d;
      // An absent opacity becomes 0 rather than keeping the earlier value.
      if (opacity.b) {
        prop.h = opacity.a;
      } else {
        prop.h = 0;
      }
      prop.A = com.google.android.apps.gmm.map.internal.vector.gl.c.a(area.d(),
          com.google.android.apps.gmm.map.internal.vector.gl.f_2.NO_WRAP);
      prop.B = entry.a.a;
      prop.C = com.google.android.apps.gmm.map.internal.vector.gl.c.a(area.e(),
          com.google.android.apps.gmm.map.internal.vector.gl.f_2.WRAP_T);
      com.google.android.libraries.navigation.internal.adm.s.d cap =
          com.google.android.libraries.navigation.internal.adm.s.d.a(area.h.a);
      // Cap, join and seam are assigned only when the raw number maps to a known constant;
      // unrecognized values leave the previous setting in place.
      if (cap != null) {
        prop.D = cap;
      }
      com.google.android.libraries.navigation.internal.adm.s.b join =
          com.google.android.libraries.navigation.internal.adm.s.b.a(area.i.a);
      if (join != null) {
        prop.E = join;
      }
      com.google.android.libraries.navigation.internal.adm.s.c seam =
          com.google.android.libraries.navigation.internal.adm.s.c.a(area.j.a);
      if (seam != null) {
        prop.F = seam;
      }
    }
    if (entry.i()) {
      bq volume = entry.h();
      builder.b = volume.d.a;
      prop.e = volume.b();
      com.google.android.libraries.navigation.internal.adn.bm opacity = volume.c;
      if (opacity.b) {
        prop.i = opacity.a;
      } else {
        prop.i = 0;
      }
      if (volume.a.b) {
        // The second value is stored in eighths, so a raw 12 becomes 1.5f.
        prop.m = new bb[] {new bb(volume.a.a, volume.b.a / 8.0f, new int[0], 0.0f)};
      }
    }
    if (entry.g()) {
      am styleProto = entry.f();
      builder.b = styleProto.c.a;
      // When either optional value is absent, it defaults to 3/8, which is 0.375f.
      if (styleProto.d.b) {
        prop.w = styleProto.g();
      } else {
        prop.w = 3.0f / 8.0f;
      }
      if (styleProto.e.b) {
        prop.x = styleProto.h();
      } else {
        prop.x = (3.0f / 8.0f);
      }
      int lineCount = styleProto.a.b;
      // When styleProto.b() is true or there are no lines, prop.l gets the shared ba.a value, and
      // prop.y is left unchanged.
      if (styleProto.b() || lineCount <= 0) {
        prop.l = ba.a;
      } else {
        prop.y = styleProto.f.a;
        bb[] layers = new bb[lineCount];
        for (int i = 0; i < lineCount; i++) {
          layers[i] = bb.a(styleProto.a(i), null);
        }
        // Must run after all layers exist, because it inspects every layer before deciding to fill
        // in textures.
        a(styleProto, layers);
        prop.l = layers;
        prop.y = styleProto.f.a;
      }
    }
    if (entry.e()) {
      ag label = entry.d();
      prop.d_4 = label.f();
      // When label.f() is true, the label's n/o/p parts are cleared and builder.b is set to 0
      // instead of taking the label's value.
      if (!label.f()) {
        builder.b = label.e.a;
        prop.n = bo.a(label);
        if (label.e()) {
          prop.o = bm.a(label.d());
          if (label.d().n.b > 0) {
            prop.p = w.a(label.d().c());
          } else {
            prop.p = null;
          }
        } else {
          prop.o = null;
          prop.p = null;
        }
        // A non-empty label-level list replaces whatever prop.p the nested part set just above.
        if (label.c.b > 0) {
          prop.p = w.a(label.b());
        }
        if (label.j()) {
          prop.a(a(label.i()));
        }
      } else {
        builder.b = 0;
        prop.n = null;
        prop.o = null;
        prop.p = null;
      }
      com.google.android.libraries.navigation.internal.adn.bm height = label.h;
      if (height.b) {
        // Stored in eighths, so a raw 20 becomes 2.5f.
        prop.s_2 = (height.a / 8.0f);
      }
      com.google.android.libraries.navigation.internal.adn.bm shader = label.f;
      if (shader.b) {
        prop.O = com.google.android.libraries.navigation.internal.adm.a.a_2.a(shader.a);
      }
      if (label.m.b > 0) {
        prop.P = ac.a(label);
      }
      com.google.android.libraries.navigation.internal.adn.bm iconIndex = label.i;
      if (iconIndex.b) {
        prop.L = iconIndex.a;
      }
      if (label.h()) {
        // Copies each value of label.g().a into a fresh m_2 message and builds it.
        m_2.a anchorProto = (m_2.a) m_2.b.s();
        for (int i = 0; i < label.g().a.b; i++) {
          anchorProto.a(label.g().a(i));
        }
        prop.M = (m_2) ((at) anchorProto.t());
      }
      prop.N = label.j.a;
      com.google.android.libraries.navigation.internal.adn.bm shapeConstraint = label.g;
      if (shapeConstraint.b) {
        com.google.android.libraries.navigation.internal.adm.bf.b projection =
            com.google.android.libraries.navigation.internal.adm.bf.b.a(shapeConstraint.a);
        // Only a recognized, non-UNKNOWN projection is stored; otherwise prop.Q keeps its earlier
        // value.
        if (projection != null && projection
            != com.google.android.libraries.navigation.internal.adm.bf.b.UNKNOWN_PROJECTION_BEHAVIOR) {
          prop.Q = projection;
        }
      }
    }
    if (entry.k()) {
      aw raster = entry.j();
      prop.f = raster.b();
      builder.b = raster.b.a;
      int numComponents = raster.a.b;
      // Only a full 4x5 matrix with 20 values is kept, and any other count clears prop.u. Indices
      // 4, 9, 14 and 19 are the offset column, so an offset of 0.5 becomes 127.5.
      if (numComponents == 20) {
        float[] colorMatrix = new float[numComponents];
        for (int i = 0; i < numComponents; i++) {
          colorMatrix[i] = raster.a(i);
          // Scale the offset column of the 4x5 color matrix by 255.
          if (i % 5 == 4) {
            colorMatrix[i] *= 255.0f;
          }
        }
        prop.u = colorMatrix;
        if (raster.b()) {
          Arrays.toString(colorMatrix);
        }
      } else {
        prop.u = null;
      }
    }
    // Both callers in this file pass true, so each decoded entry takes a distinct value and
    // advances the counter.
    if (isCompact) {
      prop.a = nextStyleId.getAndIncrement();
    } else {
      prop.a = nextStyleId.get();
    }
  }

  /**
   * Builds the entry at a table position in the indexed layout. Each symbol holds optional indices
   * into shared sub-tables, and the method decodes each referenced part into the shared prop in
   * the order area, volume, line, label, raster. Outline and line layers, text sub-styles,
   * textures and shadow protos go through the given caches, and each cache may be null, in which
   * case that part is decoded each time. Every symbol takes the next counter value before it is
   * appended.
   */
  private static bf a(
      j_2 styleTable, int index, e_2 builder, AtomicLong expiryTime,
      ax<bb> layerCache, ax<w.a> subStyleCache,
      ax<m_2> protoCache,
      ax<com.google.android.libraries.navigation.internal.adm.d> textureCache)
      throws bi {
    h_2 multiZoom = styleTable.a(index);
    SparseIntArray defaultToSubStylesMap = null;
    com.google.android.libraries.navigation.internal.adn.bm subStylesIndex = multiZoom.c;
    // The sub-style map is built only when the record names a sub-style stack, otherwise it stays
    // null.
    if (subStylesIndex.b) {
      defaultToSubStylesMap = a(
          styleTable.i(subStylesIndex.a));
    }
    int numSymbols = multiZoom.b.b;
    if (numSymbols <= 0) {
      return new bf(multiZoom.a.a, null, null, defaultToSubStylesMap, builder.c);
    } else {
      builder.a(numSymbols);
      bc prop = builder.a;
      for (int i = 0; i < numSymbols; i++) {
        com.google.android.libraries.navigation.internal.adn.e_2 symbol = multiZoom.a(i);
        com.google.android.libraries.navigation.internal.adn.bm outlineStyleIndex = symbol.b;
        if (outlineStyleIndex.b) {
          com.google.android.libraries.navigation.internal.adn.c area =
              styleTable.c(outlineStyleIndex.a);
          builder.b = area.e.a;
          // The layer array holds the referenced layers followed by the inline ones. The second
          // loop writes the inline layers from slot area.b.b onward, so 2 referenced and 3 inline
          // layers give 5 slots, with the inline ones in slots 2 to 4.
          int outlinePathCnt = area.a.b + area.b.b;
          prop.c_3 = area.b();
          prop.z = area.c.a;
          if (outlinePathCnt > 0) {
            bb[] outlinePaths = new bb[outlinePathCnt];
            for (int j = 0; j < outlinePathCnt; j++) {
              int layerIndex = area.a_(j);
              // The cache is checked before decoding; a miss decodes from the shared layer table
              // and stores the result under the same index.
              if (layerCache != null
                  && layerCache.a(layerIndex)) {
                outlinePaths[j] = layerCache.d(layerIndex);
              } else {
                outlinePaths[j] =
                    bb.a(styleTable.j(layerIndex), styleTable);
                if (layerCache != null) {
                  layerCache.a(layerIndex, outlinePaths[j]);
                }
              }
            }
            for (int j = 0; j < area.a.b; j++) {
              outlinePaths[area.b.b + j] = bb.a(area.a(j), styleTable);
            }
            prop.k = outlinePaths;
          } else {
            prop.k = ba.a;
          }
          prop.b_4 = area.c();
          com.google.android.libraries.navigation.internal.adn.bm opacity = area.d;
          if (opacity.b) {
            prop.h = opacity.a;
          } else {
            prop.h = 0;
          }
          String textureName = area.d();
          com.google.android.libraries.navigation.internal.adn.bm texture = area.f;
          // The texture and mask names are resolved through bx.a using the inline name, the
          // optional table index and the table itself; the texture uses NO_WRAP and the mask uses
          // WRAP_T.
          prop.A = com.google.android.apps.gmm.map.internal.vector.gl.c.a(
              bx.a(textureName, texture.b, texture.a, styleTable),
              com.google.android.apps.gmm.map.internal.vector.gl.f_2.NO_WRAP);
          String maskName = area.e();
          com.google.android.libraries.navigation.internal.adn.bm mask = area.g;
          prop.C = com.google.android.apps.gmm.map.internal.vector.gl.c.a(
              bx.a(maskName, mask.b, mask.a, styleTable),
              com.google.android.apps.gmm.map.internal.vector.gl.f_2.WRAP_T);
          prop.B = symbol.a.a;
          com.google.android.libraries.navigation.internal.adm.s.d cap =
              com.google.android.libraries.navigation.internal.adm.s.d.a(area.h.a);
          if (cap != null) {
            prop.D = cap;
          }
          com.google.android.libraries.navigation.internal.adm.s.b join =
              com.google.android.libraries.navigation.internal.adm.s.b.a(area.i.a);
          if (join != null) {
            prop.E = join;
          }
          com.google.android.libraries.navigation.internal.adm.s.c seam =
              com.google.android.libraries.navigation.internal.adm.s.c.a(area.j.a);
          if (seam != null) {
            prop.F = seam;
          }
        }
        com.google.android.libraries.navigation.internal.adn.bm volumeStyleIndex = symbol.e;
        if (volumeStyleIndex.b) {
          bq volume = styleTable.g(volumeStyleIndex.a);
          builder.b = volume.d.a;
          prop.e = volume.b();
          com.google.android.libraries.navigation.internal.adn.bm opacity = volume.c;
          if (opacity.b) {
            prop.i = opacity.a;
          } else {
            prop.i = 0;
          }
          if (volume.a.b) {
            prop.m = new bb[] {new bb(volume.a.a, volume.b.a / 8.0f, new int[0], 0.0f)};
          }
        }
        com.google.android.libraries.navigation.internal.adn.bm lineStyleIndex = symbol.d;
        if (lineStyleIndex.b) {
          am styleProto = styleTable.e(lineStyleIndex.a);
          builder.b = styleProto.c.a;
          // Same layout as outline paths: the first styleProto.b.b slots hold referenced layers,
          // and the inline layers follow after them.
          int lineCount = styleProto.a.b + styleProto.b.b;
          if (styleProto.b() || lineCount <= 0) {
            prop.l = ba.a;
          } else {
            bb[] layers = new bb[lineCount];
            for (int j = 0; j < lineCount; j++) {
              int layerIndex = styleProto.c(j);
              if (layerCache != null
                  && layerCache.a(layerIndex)) {
                layers[j] = layerCache.d(layerIndex);
              } else {
                layers[j] =
                    bb.a(styleTable.j(layerIndex), styleTable);
                if (layerCache != null) {
                  layerCache.a(layerIndex, layers[j]);
                }
              }
            }
            for (int j = 0; j < styleProto.a.b; j++) {
              layers[styleProto.b.b + j] = bb.a(styleProto.a(j), styleTable);
            }
            a(styleProto, layers);
            prop.l = layers;
          }
        }
        com.google.android.libraries.navigation.internal.adn.bm labelStyleIndex = symbol.c;
        if (labelStyleIndex.b) {
          ag label = styleTable.d(labelStyleIndex.a);
          builder.b = label.e.a;
          prop.d_4 = label.f();
          if (!label.f()) {
            prop.n = bo.a(label);
            if (label.e()) {
              prop.o = bm.a(label.d());
              // A text sub-style list is rebuilt when either the inline list or the indexed list
              // is non-empty, and the decoded parts are shared through subStyleCache.
              if (label.d().n.b > 0
                  || label.d().o.b > 0) {
                prop.p = w.a(label.d().o, label.d().c(),
                    subStyleCache, styleTable);
              } else {
                prop.p = null;
              }
            } else {
              prop.o = null;
              prop.p = null;
            }
            // The label-level lists, when non-empty, override the prop.p value set from the nested
            // part above.
            if (label.c.b > 0 || label.d.b > 0) {
              prop.p =
                  w.a(label.d, label.b(), subStyleCache, styleTable);
            }
            com.google.android.libraries.navigation.internal.adn.bm textureStyleIndex = label.l;
            // A texture index takes precedence over an inline texture, and an indexed texture is
            // decoded once and reused from textureCache.
            if (textureStyleIndex.b) {
              int textureStyleRef = textureStyleIndex.a;
              if (textureCache != null
                  && textureCache.a(textureStyleRef)) {
                prop.a(textureCache.d(textureStyleRef));
              } else {
                com.google.android.libraries.navigation.internal.adm.d texture =
                    a(styleTable.o(textureStyleRef));
                prop.a(texture);
                if (textureCache != null) {
                  textureCache.a(textureStyleRef, texture);
                }
              }
            } else if (label.j()) {
              prop.a(a(label.i()));
            }
          } else {
            builder.b = 0;
            prop.n = null;
            prop.o = null;
            prop.p = null;
          }
          com.google.android.libraries.navigation.internal.adn.bm height = label.h;
          if (height.b) {
            prop.s_2 = (height.a / 8.0f);
          }
          com.google.android.libraries.navigation.internal.adn.bm shader = label.f;
          if (shader.b) {
            prop.O = com.google.android.libraries.navigation.internal.adm.a.a_2.a(shader.a);
          }
          if (label.m.b > 0) {
            prop.P = ac.a(label);
          }
          com.google.android.libraries.navigation.internal.adn.bm iconIndex = label.i;
          if (iconIndex.b) {
            prop.L = iconIndex.a;
          }
          // Shadow anchors are read from the shared table by index when one is given, and cached
          // as the built m_2 message; otherwise they are copied from the label's inline list, if
          // it has one.
          com.google.android.libraries.navigation.internal.adn.bm shadowIndex = label.k;
          if (shadowIndex.b) {
            int shadowRef = shadowIndex.a;
            if (protoCache != null
                && protoCache.a(shadowRef)) {
              prop.M = protoCache.d(shadowRef);
            } else {
              com.google.android.libraries.navigation.internal.adn.d shadowStyle =
                  styleTable.l(shadowRef);
              m_2.a anchorProto = (m_2.a) m_2.b.s();
              for (int i2 = 0; i2 < shadowStyle.a.b; ++i2) {
                anchorProto.a(shadowStyle.a(i2));
              }
              prop.M = (m_2) ((at) anchorProto.t());
              if (protoCache != null) {
                protoCache.a(shadowRef, prop.M);
              }
            }
          } else if (label.h()) {
            com.google.android.libraries.navigation.internal.adn.d shadowStyle = label.g();
            m_2.a anchorProto = (m_2.a) m_2.b.s();
            for (int i2 = 0; i2 < shadowStyle.a.b; ++i2) {
              anchorProto.a(shadowStyle.a(i2));
            }
            prop.M = (m_2) ((at) anchorProto.t());
          }
          prop.N = label.j.a;
          com.google.android.libraries.navigation.internal.adn.bm shapeConstraint = label.g;
          if (shapeConstraint.b) {
            com.google.android.libraries.navigation.internal.adm.bf.b projection =
                com.google.android.libraries.navigation.internal.adm.bf.b.a(shapeConstraint.a);
            if (projection != null && projection
                != com.google.android.libraries.navigation.internal.adm.bf.b.UNKNOWN_PROJECTION_BEHAVIOR) {
              prop.Q = projection;
            }
          }
        }
        com.google.android.libraries.navigation.internal.adn.bm cmStyleIndex = symbol.f;
        if (cmStyleIndex.b) {
          aw raster = styleTable.h(cmStyleIndex.a);
          prop.f = raster.b();
          builder.b = raster.b.a;
          int numComponents = raster.a.b;
          if (numComponents == 20) {
            float[] colorMatrix = new float[numComponents];
            for (int j = 0; j < numComponents; j++) {
              colorMatrix[j] = raster.a(j);
              // Scale the offset column of the 4x5 color matrix by 255.
              if (j % 5 == 4) {
                colorMatrix[j] *= 255.0f;
              }
            }
            prop.u = colorMatrix;
            if (raster.b()) {
              Arrays.toString(colorMatrix);
            }
          } else {
            prop.u = null;
          }
        }
        // Each symbol takes the next value of the table-wide counter, so values stay distinct
        // across every entry built from this table.
        prop.a = expiryTime.getAndIncrement();
        builder.b(symbol.a.a);
      }
    }
    // A record with symbols returns the builder's assembled entry; the no-symbol case returned
    // early above.
    return builder.a(multiZoom.a.a, defaultToSubStylesMap);
  }

  /**
   * Decodes a serialized texture message by merging it into a fresh adm.d builder and building it;
   * parse errors surface as bi.
   */
  private static com.google.android.libraries.navigation.internal.adm.d a(
      com.google.android.libraries.navigation.internal.adn.b protoWireFormat)
      throws bi {
    at.b builder = (com.google.android.libraries.navigation.internal.adm.d.a)
        com.google.android.libraries.navigation.internal.adm.d.d_4.s();
    protoWireFormat.a(builder);
    return (com.google.android.libraries.navigation.internal.adm.d) ((at) builder.t());
  }

  @Override
  public final void a(long id, bf entry) {
    com.google.android.libraries.navigation.internal.on.c.a("addStyleEntry");
    synchronized (d_5) {
      d_5.a(id, entry);
    }
    com.google.android.libraries.navigation.internal.on.c.b("addStyleEntry");
  }

  @Override
  public final bf a(long id) {
    com.google.android.libraries.navigation.internal.on.c.a("getStyleEntry");
    bf entry = null;
    synchronized (d_5) {
      entry = d_5.c(id);
    }
    if (entry == null) {
      entry = b(id);
    }
    com.google.android.libraries.navigation.internal.on.c.b("getStyleEntry");
    return entry;
  }

  @Override
  public final bf a(int namedStyleIdx) {
    if (k != null) {
      synchronized (this) {
        if (!this.i.a(namedStyleIdx)) {
          this.i.a(namedStyleIdx, a((long) b(namedStyleIdx)));
        }
        return this.i.d(namedStyleIdx);
      }
    } else {
      return c_4;
    }
  }

  @Override
  public final int a() {
    return d_5.size();
  }

  /**
   * Read-only List view of the indexed table's style ids, so Collections.binarySearch can search
   * them in place; the search assumes the ids are in ascending order.
   */
  private static final class b extends AbstractList implements RandomAccess {
    private final j_2 a;

    b(j_2 table) {
      this.a = table;
    }

    private final Long a(int i) {
      return a.p(i);
    }

    @Override
    public final Object get(int i) {
      return a(i);
    }

    @Override
    public final int size() {
      return a.a.b;
    }
  }

  /**
   * Same id view as b, over the record-layout table.
   */
  private static final class c extends AbstractList implements RandomAccess {
    private final av a;

    c(av table) {
      this.a = table;
    }

    private final Long a(int i)  {
      return a.d(i);
    }

    @Override
    public final Object get(int i) {
      return a(i);
    }

    @Override
    public final int size() {
      return a.a.b;
    }
  }

  /**
   * List view of the named-style keys of the indexed table, as Integers, searched by d.c(long).
   */
  private static final class a extends AbstractList implements RandomAccess {
    private final j_2 a;

    a(j_2 table) {
      this.a = table;
    }

    private final Integer a(int id) {
      return a.n(id).a.a;
    }

    @Override
    public final Object get(int id) {
      return a(id);
    }

    @Override
    public final int size() {
      return a.m.b;
    }
  }

  /**
   * Same named-key view as a, over the record-layout table.
   */
  private static final class f_2 extends AbstractList
      implements RandomAccess {
    private final av a;

    f_2(av table) {
      this.a = table;
    }

    private final Integer a(int id) {
      return a.c(id).a.a;
    }

    @Override
    public final Object get(int id) {
      return a(id);
    }

    @Override
    public final int size() {
      return a.b.b;
    }
  }

  /**
   * Reusable builder that gathers one style's symbols. Field a is the prop being filled, b is the
   * int copied into each symbol, d holds the finished symbols, e holds one glyph byte per symbol,
   * and c is the compact flag.
   */
  private static final class e_2 {
    public int b;
    private final List<ba> d;
    public bc a;
    private ByteBuffer e;
    public final boolean c;

    /**
     * e starts out null, so building before any a(int) call yields an entry with null arrays.
     */
    public e_2(boolean compact) {
      this.a = ba.t();
      this.d = new ArrayList<>();
      this.e = null;
      this.b = 0;
      this.c = compact;
    }

    /**
     * Must be called before each style or sub-style. It clears the symbols, starts a fresh prop,
     * and sizes the glyph buffer to the symbol count, so appending more glyphs than that count
     * throws BufferOverflowException.
     */
    public final void a(int symbolCount) {
      this.a = ba.t();
      this.d.clear();
      this.e = ByteBuffer.allocate(symbolCount);
      this.b = 0;
    }

    /**
     * Copies b into the prop, snapshots it as a symbol, and records the glyph as one byte. Values
     * above 127 wrap, so 200 is stored as -56.
     */
    public final void b(int glyphPrototype) {
      a.v = b;
      d.add(a.a());
      if (e != null) {
        e.put((byte) glyphPrototype);
      }
    }

    /**
     * The registry is the buffer's whole backing array, sized to the count given to a(int); any
     * slots not written stay 0.
     */
    public final bf a(long styleId, SparseIntArray defaultToSubStylesMap) {
      if (this.e != null) {
        byte[] registry = this.e.array();
        return new bf(
            styleId, d.toArray(new ba[0]), registry,
            defaultToSubStylesMap, c);
      } else {
        return new bf(styleId, null, null, defaultToSubStylesMap, c);
      }
    }
  }

  /**
   * The parsed table in one of the two layouts, plus the search structures over it and the counter
   * shared by all builds. Exactly one of d and a is set for the kinds handled in its constructor.
   */
  private static final class d {
    public final byte[] c_3;
    private final av d;
    public final j_2 a;
    private final int e;
    private com.google.android.libraries.navigation.internal.agm.ax f;
    public final AtomicLong b = new AtomicLong(0);

    /**
     * Kind ordinal 0 parses the record layout, and ordinals 1 and 2 parse the indexed layout. The
     * style count and the header bytes are taken from whichever layout was parsed.
     */
    d(byte[] data, com.google.android.libraries.navigation.internal.ado.a.a_2 kind) {
      av eagerTable = null;
      j_2 lazyTable = null;
      switch (kind.ordinal()) {
        case 0:
          eagerTable = new av();
          eagerTable.a(data, 0, data.length);
          break;
        case 1:
        case 2:
          lazyTable = new j_2();
          lazyTable.a(data, 0, data.length);
          break;
        default:
          break;
      }
      this.e = (eagerTable != null)
          ? eagerTable.a.b
          : ak.a(lazyTable).a.b;
      this.d = eagerTable;
      this.a = lazyTable;
      if (this.d != null) {
        c_3 = this.d.b().toString().getBytes();
      } else {
        c_3 = ak.a(this.a).f().toString().getBytes();
      }
    }

    /**
     * Record-layout lookup by id, returning null when the id is not found; this is only called
     * when a() is false.
     */
    final aq a(long id) {
      int index = b(id);
      return index >= 0 ? ak.a(this.d).a(index) : null;
    }

    /**
     * Finds a style's position by binary search over the ids, and confirms the match before
     * returning it. If the search misses, which can happen when the ids are not sorted, a full
     * id-to-position map is built once under the lock and reused for later lookups. Callers treat
     * a negative result as not found.
     */
    final int b(long id) {
      if (a != null) {
        bj.b idList = new bj.b(a);
        int index = Collections.binarySearch(idList, id);
        if (index >= 0 && a.p(index) == id) {
          return index;
        }
      } else if (d != null) {
        c idList = new c(d);
        int index = Collections.binarySearch(idList, id);
        if (index >= 0 && d.d(index) == id) {
          return index;
        }
      }

      // Binary search missed; fall back to a lazily built id-to-index map.
      synchronized (this) {
        // The map is filled with every style's id and position only on the first miss; later
        // misses reuse it.
        if (f == null) {
          this.f = new com.google.android.libraries.navigation.internal.agm.ax(this.e);
          this.f.a = -1;
          for (int i = 0; i < this.e; i++) {
            long offset = d != null
                ? d.d(i)
                : ak.a(a).p(i);
            ak.a(this.f).a(offset, i);
          }
        }
        return ak.a(f).c(id);
      }
    }

    /**
     * Binary-searches the named-style keys and returns the global style id stored with the
     * matching key, or -1 if there is no match.
     */
    final synchronized int c(long namedStyleIdx) {
      com.google.android.libraries.navigation.internal.on.c.a("getGlobalStyleIdForNamedStyleIndex");
      if (a != null) {
        bj.a idList = new bj.a(a);
        int index = Collections.binarySearch(idList, (int) namedStyleIdx);
        if (index >= 0) {
          com.google.android.libraries.navigation.internal.on.c.b(
              "getGlobalStyleIdForNamedStyleIndex");
          return a.n(index).b.a;
        }
      } else if (d != null) {
        f_2 idList =
            new f_2(d);
        int index = Collections.binarySearch(idList, (int) namedStyleIdx);
        if (index >= 0) {
          com.google.android.libraries.navigation.internal.on.c.b(
              "getGlobalStyleIdForNamedStyleIndex");
          return d.c(index).b.a;
        }
      }
      com.google.android.libraries.navigation.internal.on.c.b("getGlobalStyleIdForNamedStyleIndex");
      return -1;
    }

    /**
     * True for the indexed layout, which selects the index-based build path in b(long).
     */
    final boolean a() {
      return a != null;
    }
  }
}
