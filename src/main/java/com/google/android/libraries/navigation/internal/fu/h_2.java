/*
 * Builds an immutable az subclass from an adm.q proto and an overlay br, then serves the stored
 * values through the overridden accessors. Both public factories funnel into the private
 * five-argument a, which derives corner geometry, optional index arrays, a flag word, a bf layer,
 * several optional extension values and a metadata message, then passes them all to the private
 * constructor. Only the legacy factory can set requestContext, resolve the layer through an ao
 * lookup, or mark the result as clipped. The bits gathered into r are read back by i() and j().
 */
package com.google.android.libraries.navigation.internal.fu;

import com.google.android.apps.gmm.map.api.model.c0;
import com.google.android.apps.gmm.map.api.model.i_2;
import com.google.android.apps.gmm.map.api.model.r0;
import com.google.android.apps.gmm.map.api.model.x0;

import java.io.IOException;
import java.util.List;

public final class h_2 extends az {
  private final r0 o;
  private final float i;
  private final float j;
  private final int k;
  private final int l;

  public final c0 b;
  /**
   * Both arrays stay null unless proto.d was set; when it was, each is non-null, possibly
   * zero-length.
   */
  private final int[] p;
  private final int[] q;
  public final bf c;
  public final ah.a a_5;
  private final int r;
  public final com.google.android.libraries.navigation.internal.fo.a f;
  public final com.google.android.libraries.navigation.internal.fo.d g;
  /**
   * Always non-null: the factory builds this message even when the proto lacks the matching
   * extension.
   */
  public final com.google.android.libraries.navigation.internal.et.bb.h_2 d_4;
  /**
   * True when d_4.d is non-empty, as computed by the static a(metadata) helper.
   */
  public final boolean h;
  /**
   * Holds the factory's requestContext, so it can only be true for results from the legacy
   * factory.
   */
  public final boolean e;

  private h_2(
      float anchorX,
      float anchorY,
      int spanLo,
      int spanHi,
      ah.a projectionMode,
      r0 dimensions,
      c0 corners,
      int[] primaryIndices,
      int[] secondaryIndices,
      an key,
      int zoom,
      bf zoomLevel,
      int flags,
      com.google.android.libraries.navigation.internal.fo.a attribution,
      com.google.android.libraries.navigation.internal.fo.d textInfo,
      com.google.android.libraries.navigation.internal.et.bb.h_2 metadata,
      boolean usesLegacyCoords,
      boolean clipped) {
    super(key, zoom);

    this.i = anchorX;
    this.j = anchorY;
    this.k = spanLo;
    this.l = spanHi;
    this.a_5 = projectionMode;
    this.o = dimensions;
    this.b = corners;
    this.p = primaryIndices;
    this.q = secondaryIndices;
    this.c = zoomLevel;
    this.r = flags;
    this.f = attribution;
    this.g = textInfo;
    this.d_4 = metadata;
    this.h = usesLegacyCoords;
    this.e = clipped;
  }

  /** Builds the four corners of the tile's bounds as a flat x/y array. */
  private static c0 a(bp coord) {
    com.google.android.apps.gmm.map.api.model.m_2 bounds = coord.f();
    int[] gridPoints =
        new int[] {
          bounds.b.g0, bounds.b.h0,
          bounds.b.g0, bounds.c.h0,
          bounds.c.g0, bounds.c.h0,
          bounds.c.g0, bounds.b.h0
        };
    return c0.c(gridPoints);
  }

  @Override
  public final float a() {
    return i;
  }

  @Override
  public final float b() {
    return j;
  }

  @Override
  public final int c() {
    return k;
  }

  @Override
  public final int d() {
    return l;
  }

  @Override
  public final r0 e() {
    return o;
  }

  @Override
  public final int h() {
    return 3;
  }

  /**
   * Non-null q means the factory ran its proto.d branch, even if both index lists were empty.
   */
  public final boolean f() {
    return q != null;
  }

  /**
   * Passes p and q as they are, so they may both be null when proto.d was false.
   */
  public final List<i_2> g() {
    return b.e(p, q);
  }

  /** Flag 0x4 is set when the proto's boolean extension was true. */
  public final boolean i() {
    return ak.e(r, 0x04);
  }

  /** Flag 0x8 is set when the proto carried the extension parsed into {@link #f}. */
  public final boolean j() {
    return ak.e(r, 0x08);
  }

  /**
   * Non-legacy path: uses overlay.d as x and no lookup, so requestContext is false and the layer
   * stays bf.e.
   */
  public static h_2 a(com.google.android.libraries.navigation.internal.adm.q proto, br overlay)
      throws IOException {
    return a(proto, overlay.d, null, overlay, false);
  }

  /**
   * Legacy path: requestContext, and with it a looked-up layer and the clipped flag, become
   * possible.
   */
  public static h_2 a(com.google.android.libraries.navigation.internal.adm.q proto,
      x0 x, ao tileLookup, br overlay)
      throws IOException {
    return a(proto, x, tileLookup, overlay, true);
  }

  private static h_2 a(com.google.android.libraries.navigation.internal.adm.q proto,
      x0 x, ao tileLookup, br overlay, boolean isLegacy)
      throws IOException {
    com.google.android.libraries.navigation.internal.adm.bz tileCoord =
        proto.b != null ? proto.b : com.google.android.libraries.navigation.internal.adm.bz.n;
    int flags = 0;
    // Requires the legacy path, bit 0x8 of tileCoord.a and a non-negative tileCoord.i; e.g. with i
    // = -1 it stays false even when the bit is set.
    boolean requestContext =
        isLegacy
            && (tileCoord.a & 0x8) != 0
            && tileCoord.i >= 0;

    // When proto.c is set, the corners come from overlay.a's own bounds and tileCoord and x are
    // ignored.
    c0 corners =
        proto.c
            ? a(overlay.a)
            : c0.b(
                tileCoord,
                x,
                !requestContext);

    int[] primaryIndices = null;
    int[] secondaryIndices = null;
    if (proto.d) {
      // Empty repeated lists map to new int[0] rather than null, which keeps f() true.
      primaryIndices =
          tileCoord.h.size() > 0
              ? com.google.android.libraries.navigation.internal.aau.g_2.a(tileCoord.h)
              : new int[0];
      secondaryIndices =
          tileCoord.c_3.size() > 0
              ? com.google.android.libraries.navigation.internal.aau.g_2.a(tileCoord.c_3)
              : new int[0];
    }

    {
      com.google.android.libraries.navigation.internal.aeq.at.h_2 key =
          com.google.android.libraries.navigation.internal.aeq.at.a(
              com.google.android.libraries.navigation.internal.adm.aa.e);
      proto.a(key);
      // Bit 0x4 is only set when the extension is present and its value, or key2's default when
      // the stored value is null, is true.
      if (proto.z.a(key.d)) {
        com.google.android.libraries.navigation.internal.aeq.at.h_2 key2 =
            com.google.android.libraries.navigation.internal.aeq.at.a(
                com.google.android.libraries.navigation.internal.adm.aa.e);
        proto.a(key2);
        Object value = proto.z.b(key2.d);
        if ((Boolean) (value == null ? key2.b : key2.a(value))) {
          flags |= 0x4;
        }
      }
    }

    int zoom = overlay.a.a;

    an key = an.c().a(proto).a();

    bf layer = bf.e;
    // An extension value under bl.a takes precedence; otherwise bit 0x100 of proto.a chooses
    // between a_(proto.i) and a(proto.h).
    if (isLegacy
        && requestContext
        && tileLookup != null) {
      com.google.android.libraries.navigation.internal.aeq.at.h_2 key1 =
          com.google.android.libraries.navigation.internal.aeq.at.a(
              com.google.android.libraries.navigation.internal.adm.bl.a);
      proto.a(key1);
      if (proto.z.a(key1.d)) {
        com.google.android.libraries.navigation.internal.aeq.at.h_2 key2 =
            com.google.android.libraries.navigation.internal.aeq.at.a(
                com.google.android.libraries.navigation.internal.adm.bl.a);
        proto.a(key2);
        Object value = proto.z.b(key2.d);
        com.google.android.libraries.navigation.internal.adm.bj ll =
            (com.google.android.libraries.navigation.internal.adm.bj)
                (value == null ? key2.b : key2.a(value));
        layer = tileLookup.b(ll.b);
      } else {
        layer =
            (proto.a & 0x100) != 0
                ? tileLookup.a_(proto.i)
                : tileLookup.a(proto.h);
      }
    }

    com.google.android.libraries.navigation.internal.fo.a b = null;
    {
      com.google.android.libraries.navigation.internal.aeq.at.h_2 key1 =
          com.google.android.libraries.navigation.internal.aeq.at.a(
              com.google.android.libraries.navigation.internal.adm.aa.b_4);
      proto.a(key1);
      if (proto.z.a(key1.d)) {
        com.google.android.libraries.navigation.internal.aeq.at.h_2 key2 =
            com.google.android.libraries.navigation.internal.aeq.at.a(
                com.google.android.libraries.navigation.internal.adm.aa.b_4);
        proto.a(key2);
        Object value = proto.z.b(key2.d);
        com.google.android.libraries.navigation.internal.adh.a dm =
            (com.google.android.libraries.navigation.internal.adh.a)
                (value == null ? key2.b : key2.a(value));
        b = com.google.android.libraries.navigation.internal.fo.a.a(dm);
        // Set whenever the extension is present, so j() reports presence rather than any property
        // of the converted value.
        flags |= 0x8;
      }
    }

    com.google.android.libraries.navigation.internal.fo.d textInfo = null;
    {
      com.google.android.libraries.navigation.internal.aeq.at.h_2 key1 =
          com.google.android.libraries.navigation.internal.aeq.at.a(
              com.google.android.libraries.navigation.internal.adm.aa.c_3);
      proto.a(key1);
      if (proto.z.a(key1.d)) {
        com.google.android.libraries.navigation.internal.aeq.at.h_2 key2 =
            com.google.android.libraries.navigation.internal.aeq.at.a(
                com.google.android.libraries.navigation.internal.adm.aa.c_3);
        proto.a(key2);
        Object value = proto.z.b(key2.d);
        com.google.android.libraries.navigation.internal.adh.e_2 dl =
            (com.google.android.libraries.navigation.internal.adh.e_2)
                (value == null ? key2.b : key2.a(value));
        textInfo = com.google.android.libraries.navigation.internal.fo.d.a(dl);
      }
    }

    com.google.android.libraries.navigation.internal.et.bb.h_2 metadata;
    r0 dimensions = null;
    {
      com.google.android.libraries.navigation.internal.aeq.at.b builder =
          (com.google.android.libraries.navigation.internal.et.bb.h_2.a)
              com.google.android.libraries.navigation.internal.et.bb.h_2.e.s();
      com.google.android.libraries.navigation.internal.aeq.at.h_2 key1 =
          com.google.android.libraries.navigation.internal.aeq.at.a(
              com.google.android.libraries.navigation.internal.adm.aa.a_5);
      proto.a(key1);
      if (proto.z.a(key1.d)) {
        com.google.android.libraries.navigation.internal.aeq.at.h_2 key2 =
            com.google.android.libraries.navigation.internal.aeq.at.a(
                com.google.android.libraries.navigation.internal.adm.aa.a_5);
        proto.a(key2);
        Object value = proto.z.b(key2.d);
        com.google.android.libraries.navigation.internal.adm.ao pole =
            (com.google.android.libraries.navigation.internal.adm.ao)
                (value == null ? key2.b : key2.a(value));
        // The three strings are copied only when pole.d is non-empty; otherwise the built message
        // keeps whatever the builder started with.
        if (!pole.d.isEmpty()) {
          // Each field is written into a fresh copy of the message if the builder is shared.
          String first = pole.b;
          // After the first write clears c_3, the two later checks are skipped, so p() runs at
          // most once here.
          if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
          }
          com.google.android.libraries.navigation.internal.et.bb.h_2 message =
              (com.google.android.libraries.navigation.internal.et.bb.h_2) builder.b_4;
          // Throws NullPointerException on a null string before the message is touched.
          first.getClass();
          message.a |= 1;
          message.b = first;

          String second = pole.c;
          if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
          }
          message = (com.google.android.libraries.navigation.internal.et.bb.h_2) builder.b_4;
          second.getClass();
          message.a |= 2;
          message.c = second;

          String third = pole.d;
          if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
          }
          message = (com.google.android.libraries.navigation.internal.et.bb.h_2) builder.b_4;
          third.getClass();
          message.a |= 4;
          message.d = third;
        }
        // Bit 8 gates creating dimensions at all; bit 16 additionally passes pole.f to the
        // two-argument r0 constructor.
        if ((pole.a & 8) != 0) {
          if ((pole.a & 16) != 0) {
            dimensions = new r0(pole.e, pole.f);
          } else {
            dimensions = new r0(pole.e);
          }
        }
      }
      // Built even when the extension is absent, so metadata is never null.
      metadata = (com.google.android.libraries.navigation.internal.et.bb.h_2) builder.t();
    }

    ah.a projectionMode = ah.a.DEFAULT;
    {
      com.google.android.libraries.navigation.internal.aeq.at.h_2 key1 =
          com.google.android.libraries.navigation.internal.aeq.at.a(ah.e);
      proto.a(key1);
      if (proto.z.a(key1.d)) {
        com.google.android.libraries.navigation.internal.aeq.at.h_2 key2 =
            com.google.android.libraries.navigation.internal.aeq.at.a(ah.e);
        proto.a(key2);
        Object value = proto.z.b(key2.d);
        projectionMode = (ah.a) (value == null ? key2.b : key2.a(value));
      }
    }

    // Flips only the sign bit: 0 becomes -2147483648 and 5 becomes -2147483643.
    int pixelHeight = proto.k ^ 0x80000000;
    float anchorX = ak.c(zoom, proto.f);
    float anchorY = ak.d(zoom, proto.g);
    return new h_2(
        anchorX,
        anchorY,
        proto.j,
        pixelHeight,
        projectionMode,
        dimensions,
        corners,
        primaryIndices,
        secondaryIndices,
        key,
        zoom,
        layer,
        flags,
        b,
        textInfo,
        metadata,
        a(metadata),
        requestContext);
  }

  /**
   * metadata.d is written above only by copying a non-empty pole.d.
   */
  private static Boolean a(com.google.android.libraries.navigation.internal.et.bb.h_2 metadata) {
    return !metadata.d.isEmpty();
  }
}
