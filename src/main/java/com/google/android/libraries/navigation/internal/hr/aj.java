/*
 * Caches map marker style descriptors built through the `br` factory, so repeated requests reuse
 * one descriptor. Single-color requests build a pill shape, and color-plus-dimension requests
 * build a text style. Both kinds are kept in maps and are looked up before anything is built.
 * Composite bitmap icons are only appended to a list. `a()` hands every stored descriptor back to
 * the factory and then empties all three stores.
 */
package com.google.android.libraries.navigation.internal.hr;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.libraries.navigation.internal.adm.ak;
import com.google.android.libraries.navigation.internal.adm.bf;
import com.google.android.libraries.navigation.internal.adm.bu;
import com.google.android.libraries.navigation.internal.adm.cx;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.agl.bc;
import com.google.android.libraries.navigation.internal.agn.dc;
import com.google.android.libraries.navigation.internal.proto.br;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Cache for icons. */
final class aj {
  /**
   * The factory builds descriptors from style requests or bitmaps, and `a()` passes each cached
   * descriptor back to it.
   */
  private final br a_5;
  private final Resources b;

  /**
   * Pill-style descriptors keyed by color resource id; filled and read only by `a(int)`.
   */
  private final bc<com.google.android.libraries.navigation.internal.et.bc> c = new bc<>();
  /**
   * Text-style descriptors keyed by an `al` of color and dimension ids; a lookup hits only when
   * the `al` keys compare equal as `HashMap` keys.
   */
  private final Map<al, com.google.android.libraries.navigation.internal.et.bc> d = new HashMap<>();
  /**
   * Composite bitmap descriptors are never looked up, so calling `b(int, int)` twice with the same
   * pair adds two entries.
   */
  private final List<com.google.android.libraries.navigation.internal.et.bc> e = new ArrayList<>();

  aj(br descriptorFactory, Resources resources) {
    this.a_5 = descriptorFactory;
    this.b = resources;
  }

  /**
   * Returns the cached descriptor for this color, or builds and caches one. The style sets field
   * `b` to 0 and embeds a fill whose shape spec carries the color, the numeric fields below, the
   * `PILL` type and a `BOTTOM` anchor.
   */
  final com.google.android.libraries.navigation.internal.et.bc a(int colorResId) {
    com.google.android.libraries.navigation.internal.et.bc descriptor = c.d(colorResId);
    if (descriptor != null) {
      return descriptor;
    }

    bu.a styleRequestBuilder = (bu.a) bu.f.s();
    com.google.android.libraries.navigation.internal.adm.ar.a styleSpecBuilder =
        (com.google.android.libraries.navigation.internal.adm.ar.a)
            com.google.android.libraries.navigation.internal.adm.ar.h.s();
    // A built builder copies its message before the next write.
    if (styleSpecBuilder.c_3) {
      styleSpecBuilder.p();
      styleSpecBuilder.c_3 = false;
    }
    com.google.android.libraries.navigation.internal.adm.ar styleSpec =
        (com.google.android.libraries.navigation.internal.adm.ar) styleSpecBuilder.b_4;
    styleSpec.a |= 1;
    styleSpec.b = 0;

    at.b fillSpecBuilder = (bf.a) bf.v.s();
    cx.b shapeSpecBuilder = (cx.b) cx.u.s();
    // The resource color's alpha is replaced by `b(int)`, so any opacity in the resource is
    // ignored.
    int color = b(b.getColor(colorResId));

    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    cx shapeSpec = (cx) shapeSpecBuilder.b_4;
    shapeSpec.a_6 |= 4;
    shapeSpec.d = color;

    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    shapeSpec = (cx) shapeSpecBuilder.b_4;
    shapeSpec.a_6 |= 0x40;
    shapeSpec.j = 0;

    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    shapeSpec = (cx) shapeSpecBuilder.b_4;
    shapeSpec.a_6 |= 0x80;
    shapeSpec.k = 1;

    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    shapeSpec = (cx) shapeSpecBuilder.b_4;
    shapeSpec.a_6 |= 0x100;
    shapeSpec.l = 1493172224;

    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    shapeSpec = (cx) shapeSpecBuilder.b_4;
    shapeSpec.a_6 |= 0x200;
    shapeSpec.m = 16;

    // The enum's `d` value is stored, not the enum itself.
    cx.a shapeType = cx.a.PILL;
    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    shapeSpec = (cx) shapeSpecBuilder.b_4;
    shapeSpec.o = shapeType.d;
    shapeSpec.a_6 |= 0x800;

    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    shapeSpec = (cx) shapeSpecBuilder.b_4;
    shapeSpec.a_6 |= 8;
    shapeSpec.e = 0;

    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    shapeSpec = (cx) shapeSpecBuilder.b_4;
    shapeSpec.a_6 |= 0x10;
    shapeSpec.f = 6;

    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    shapeSpec = (cx) shapeSpecBuilder.b_4;
    shapeSpec.a_6 |= 0x2000;
    shapeSpec.s = 2.0F;

    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    shapeSpec = (cx) shapeSpecBuilder.b_4;
    shapeSpec.a_6 |= 0x4000;
    shapeSpec.t = 3.0F;

    if (shapeSpecBuilder.c_3) {
      shapeSpecBuilder.p();
      shapeSpecBuilder.c_3 = false;
    }
    shapeSpec = (cx) shapeSpecBuilder.b_4;
    shapeSpec.a_6 |= 0x1000;
    shapeSpec.p = true;

    // Anchoring returns the builder whose built message becomes the fill's shape.
    at.b anchoredShapeBuilder =
        shapeSpecBuilder.a(com.google.android.libraries.navigation.internal.adm.a.a_2.BOTTOM);

    if (fillSpecBuilder.c_3) {
      fillSpecBuilder.p();
      fillSpecBuilder.c_3 = false;
    }
    bf fillSpec = (bf) fillSpecBuilder.b_4;
    cx builtShapeSpec = (cx) anchoredShapeBuilder.t();
    // `getClass()` on a null reference throws `NullPointerException`, so a null built message
    // fails here instead of being stored.
    builtShapeSpec.getClass();
    fillSpec.g = builtShapeSpec;
    fillSpec.a_6 |= 8;

    if (styleSpecBuilder.c_3) {
      styleSpecBuilder.p();
      styleSpecBuilder.c_3 = false;
    }
    styleSpec = (com.google.android.libraries.navigation.internal.adm.ar) styleSpecBuilder.b_4;
    bf builtFillSpec = (bf) fillSpecBuilder.t();
    builtFillSpec.getClass();
    styleSpec.d = builtFillSpec;
    styleSpec.a |= 4;

    bu styleRequest = (bu) styleRequestBuilder.a(styleSpecBuilder).t();
    // The request wraps the finished style spec; if the factory throws, nothing is cached.
    com.google.android.libraries.navigation.internal.et.w createdDescriptor = a_5.a(styleRequest);

    c.a(colorResId, createdDescriptor);
    return createdDescriptor;
  }

  /**
   * Composes the foreground bitmap over the background and makes a fresh descriptor from the
   * result on every call. Both resources must be `BitmapDrawable`, or the casts throw
   * `ClassCastException`.
   */
  final com.google.android.libraries.navigation.internal.et.bc b(int foregroundResId, int backgroundResId) {
    BitmapDrawable drawable1 = (BitmapDrawable) b.getDrawable(foregroundResId);
    BitmapDrawable drawable2 = (BitmapDrawable) b.getDrawable(backgroundResId);

    Bitmap bitmap1 = drawable1.getBitmap();
    Bitmap bitmap2 = drawable2.getBitmap();

    Bitmap bitmap = a(bitmap1, bitmap2);

    com.google.android.libraries.navigation.internal.et.bc descriptor = a_5.a(bitmap);
    e.add(descriptor);
    return descriptor;
  }

  /**
   * Returns a text-style descriptor cached per color and dimension pair, building it on first
   * request.
   */
  final com.google.android.libraries.navigation.internal.et.bc a(int colorResId, int dimensionResId) {
    al key = al.a(colorResId, dimensionResId);
    com.google.android.libraries.navigation.internal.et.bc descriptor = d.get(key);
    if (descriptor != null) {
      return descriptor;
    }

    // Converts the pixel dimension to dp and truncates it. For example, 36 px at density 3.0 gives
    // 12.
    int sizeDp = (int) (b.getDimension(dimensionResId)
        / b.getDisplayMetrics().density);

    bu.a styleRequestBuilder = (bu.a) bu.f.s();
    com.google.android.libraries.navigation.internal.adm.ar.a styleSpecBuilder =
        (com.google.android.libraries.navigation.internal.adm.ar.a)
            com.google.android.libraries.navigation.internal.adm.ar.h.s();
    if (styleSpecBuilder.c_3) {
      styleSpecBuilder.p();
      styleSpecBuilder.c_3 = false;
    }
    com.google.android.libraries.navigation.internal.adm.ar styleSpec =
        (com.google.android.libraries.navigation.internal.adm.ar) styleSpecBuilder.b_4;
    styleSpec.a |= 1;
    styleSpec.b = 0;

    at.b fillSpecBuilder = (bf.a) bf.v.s();
    // Unlike `a(int)`, the color keeps its own alpha.
    int color = b.getColor(colorResId);
    if (fillSpecBuilder.c_3) {
      fillSpecBuilder.p();
      fillSpecBuilder.c_3 = false;
    }
    bf fillSpec = (bf) fillSpecBuilder.b_4;
    fillSpec.a_6 |= 1;
    fillSpec.b_4 = color;

    at.b textSpecBuilder = (ak.b) ak.g.s();
    if (textSpecBuilder.c_3) {
      textSpecBuilder.p();
      textSpecBuilder.c_3 = false;
    }
    ak textSpec = (ak) textSpecBuilder.b_4;
    textSpec.a |= 1;
    // The dp size goes into field `b` of the `ak` spec, and field `c` is set to 1 next.
    textSpec.b = sizeDp;

    if (textSpecBuilder.c_3) {
      textSpecBuilder.p();
      textSpecBuilder.c_3 = false;
    }
    textSpec = (ak) textSpecBuilder.b_4;
    textSpec.a |= 2;
    textSpec.c = 1;

    if (fillSpecBuilder.c_3) {
      fillSpecBuilder.p();
      fillSpecBuilder.c_3 = false;
    }
    fillSpec = (bf) fillSpecBuilder.b_4;
    ak builtTextSpec = (ak) textSpecBuilder.t();
    builtTextSpec.getClass();
    fillSpec.f = builtTextSpec;
    fillSpec.a_6 |= 4;

    if (styleSpecBuilder.c_3) {
      styleSpecBuilder.p();
      styleSpecBuilder.c_3 = false;
    }
    styleSpec = (com.google.android.libraries.navigation.internal.adm.ar) styleSpecBuilder.b_4;
    bf builtFillSpec = (bf) fillSpecBuilder.t();
    builtFillSpec.getClass();
    styleSpec.d = builtFillSpec;
    styleSpec.a |= 4;

    bu styleRequest = (bu) styleRequestBuilder.a(styleSpecBuilder).t();
    com.google.android.libraries.navigation.internal.et.w createdDescriptor = a_5.a(styleRequest);

    // Stored only after the factory succeeded, so a failed build leaves no entry for the key.
    d.put(key, createdDescriptor);
    return createdDescriptor;
  }

  /** Frees all cached icons. */
  final void a() {
    // The map's value view is cast to `dc` to get its iterator.
    Iterator it = ((dc) c.values()).a();
    while (it.hasNext()) {
      com.google.android.libraries.navigation.internal.et.bc descriptor =
          (com.google.android.libraries.navigation.internal.et.bc) it.next();
      a_5.a(descriptor);
    }
    // Clearing after passing back every descriptor keeps later lookups from returning descriptors
    // already handed back.
    c.clear();

    for (com.google.android.libraries.navigation.internal.et.bc descriptor : d.values()) {
      a_5.a(descriptor);
    }
    d.clear();

    for (com.google.android.libraries.navigation.internal.et.bc descriptor : e) {
      a_5.a(descriptor);
    }
    e.clear();
  }

  /** Draws the first bitmap centered over a mutable copy of the second. */
  private static Bitmap a(Bitmap bmp1, Bitmap bmp2) {
    int bmpWidth1 = bmp1.getWidth();
    int bmpHeight1 = bmp1.getHeight();
    int bmpWidth2 = bmp2.getWidth();
    int bmpHeight2 = bmp2.getHeight();

    // `Canvas` needs a mutable bitmap, so the background is copied as `ARGB_8888`. The result has
    // the background's size, so a larger foreground is clipped.
    Bitmap bmOverlay = bmp2.copy(Bitmap.Config.ARGB_8888, true);
    Canvas canvas = new Canvas(bmOverlay);
    // Offsets center the foreground. For example, a 100x60 background and a 40x20 foreground give
    // left 30 and top 20. A larger foreground gives negative offsets.
    canvas.drawBitmap(bmp1, (float) (bmpWidth2 * 0.5 - bmpWidth1 * 0.5),
        (float) (bmpHeight2 * 0.5 - bmpHeight1 * 0.5), null);
    return bmOverlay;
  }

  /**
   * Keeps the low 24 color bits and forces alpha to `0xDF`. For example, `0xFF3366CC` becomes
   * `0xDF3366CC`.
   */
  private static int b(int rgb) {
    return 0xDF000000 | (rgb & 0x00FFFFFF);
  }
}
