package com.google.android.libraries.navigation.internal.drawables;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;

import com.google.android.libraries.navigation.internal.ab.a;
import com.google.android.libraries.navigation.internal.p.b;
import com.google.android.libraries.navigation.internal.drawables2.ag;
import com.google.android.libraries.navigation.internal.drawables2.r;
import com.google.android.libraries.navigation.internal.drawables2.z;

import java.util.Arrays;

/**
 * Deprecated marker styles and the shape layers they are built from.
 */
@Deprecated
public final class MarkerShapes {

  /**
   * The stroke weight of the shape layers; the paint uses twice this value.
   */
  private static final ag strokeWidth = com.google.android.libraries.navigation.internal.tv.b.a(0.8);

  /**
   * The shadow size used together with the halo color.
   */
  private static final ag shadowSize = com.google.android.libraries.navigation.internal.tv.b.a(4.0);

  /**
   * The shadow size used together with the border color.
   */
  private static final ag borderWidth = com.google.android.libraries.navigation.internal.tv.b.a(2.5);

  @Deprecated
  public static final z defaultPin = a.a(b.l, 0, a.a_5);

  @Deprecated
  public static final z themedPin = a.a(com.google.android.libraries.navigation.internal.at.a.g(), null, a.a_5);

  @Deprecated
  public static final z defaultPinVariant = a.a(b.l, 0, a.b_4);

  @Deprecated
  public static final z compactPin;

  @Deprecated
  public static final z footerPin;

  @Deprecated
  public static final z footerPinVariant;

  @Deprecated
  public static final z footerPinWithHalo;

  @Deprecated
  public static final z largeCompactPin;

  @Deprecated
  public static final z largePin;

  @Deprecated
  public static final z tinyPin;

  @Deprecated
  public static final z tinyPinWithHalo;

  @Deprecated
  public static final z labelPin;

  @Deprecated
  public static final z labelPinWithHalo;

  @Deprecated
  public static final z iconPin;

  @Deprecated
  public static final z badgePin;

  @Deprecated
  public static final z clusterPin;

  // -----------------------------------
  //  Defaults
  // -----------------------------------

  // Some styles are only built here and not kept in a field.
  static {
    a.a(com.google.android.libraries.navigation.internal.at.a.g(), null, a.c);
    a.a(bodyStyle(), null, a.a_5);
    a.a(bodyStyle(), null, a.c);
    a.a(primaryStyle(), accentStyle(), a.c);
    a.a(b.U, 0, a.a_5);
    a.a(subtitleStyle(), null, a.a_5);
    a.a(subtitleStyle(), null, a.c);
    a.a(subtitleStyle(), iconStyle(), a.a_5);
    a.a(labelStyle(), null, a.a_5);
    a.a(tertiaryStyle(), null, a.a_5);
    // Each final field assigned in this block must be assigned exactly once here, or the class
    // will not compile.
    compactPin = a.a(b.ac, b.aj, a.a_5);
    a.a(primaryStyle(), bodyStyle(), a.a_5);
    footerPin = a.a(b.F, 0, a.a_5);
    footerPinVariant = a.a(b.F, 0, a.b_4);
    footerPinWithHalo = a.a(b.F, b.ai, a.a_5);
    a.a(b.ad, b.ac, a.a_5);
    a.a(tertiaryStyle(), com.google.android.libraries.navigation.internal.at.a.c(), a.a_5);
    a.a(b.ac, b.F, a.a_5);
    a.a(primaryStyle(), footerStyle(), a.a_5);
    largeCompactPin = a.a(b.ac, b.aj, a.e);
    largePin = a.a(primaryStyle(), bodyStyle(), a.e);
    a.a(secondaryStyle(), bodyStyle(), a.e);
    // borderWidth and shadowSize are declared above this block. Static initializers run in source
    // order, so moving those declarations below it would pass null here. This builds its own base
    // with the same arguments as largeCompactPin rather than reusing that field.
    tinyPin = wrapWithShadow(a.a(b.ac, b.aj, a.e),
        com.google.android.libraries.navigation.internal.tv.a.a(b.j), borderWidth);
    // The base uses the same arguments as largePin but is a separate instance.
    tinyPinWithHalo = wrapWithShadow(a.a(primaryStyle(), bodyStyle(), a.e), badgeStyle(), borderWidth);
    a.a(b.U, b.X, a.e);
    labelPin = a.a(hintStyle(), titleStyle(), a.e);
    labelPinWithHalo = a.a(subtitleStyle(), captionStyle(), a.e);
    // iconPin and badgePin both use the b.Q layer color with shadowSize; only their inner
    // arguments differ.
    iconPin = wrapWithShadow(a.a(b.F, b.ai, a.e),
        com.google.android.libraries.navigation.internal.tv.a.a(b.Q), shadowSize);
    badgePin = wrapWithShadow(a.a(b.E, b.ah, a.e),
        com.google.android.libraries.navigation.internal.tv.a.a(b.Q), shadowSize);
    clusterPin = a.a(headerStyle(), defaultStyle(), a.e);
    a.a(b.s, b.J, a.a_5);
  }

  /**
   * Returns a uniform shape of the given size on a rounded rect layer in the border color.
   *
   * @param size the size of the shape, also used as the corner radius of the layer
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public static z createCircleMarker(ag size) {
    // The inner shape gets b.aj for both color arguments and zero for the third. The outer layer
    // takes b.j, and size serves both as the inner size and as the layer's corner radius.
    return wrapWithLayers(com.google.android.libraries.navigation.internal.dl.a.a(
        com.google.android.libraries.navigation.internal.tv.a.a(b.aj),
        com.google.android.libraries.navigation.internal.tv.a.a(b.aj),
        com.google.android.libraries.navigation.internal.tv.b.a(0.0), size),
        com.google.android.libraries.navigation.internal.tv.a.a(b.j), size, borderWidth);
  }

  /**
   * Returns a uniform shape of the given size on a rounded rect layer in the halo color.
   *
   * @param size the size of the shape, also used as the corner radius of the layer
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public static z createHaloMarker(ag size) {
    // This differs from createCircleMarker only in the inner color, the layer color and the shadow
    // size.
    return wrapWithLayers(com.google.android.libraries.navigation.internal.dl.a.a(
        com.google.android.libraries.navigation.internal.tv.a.a(b.ai),
        com.google.android.libraries.navigation.internal.tv.a.a(b.ai),
        com.google.android.libraries.navigation.internal.tv.b.a(0.0), size),
        com.google.android.libraries.navigation.internal.tv.a.a(b.Q), size, shadowSize);
  }

  // -----------------------------------
  //  Color helpers
  // -----------------------------------
  private static final com.google.android.libraries.navigation.internal.bb.b titleStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.X,
        com.google.android.libraries.navigation.internal.an.a.g
    );
  }

  private static final com.google.android.libraries.navigation.internal.bb.b subtitleStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        com.google.android.libraries.navigation.internal.an.a.g,
        com.google.android.libraries.navigation.internal.an.a.P
    );
  }

  private static final com.google.android.libraries.navigation.internal.bb.b captionStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        com.google.android.libraries.navigation.internal.an.a.i,
        com.google.android.libraries.navigation.internal.an.a.g
    );
  }

  private static final com.google.android.libraries.navigation.internal.bb.b accentStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.B,
        com.google.android.libraries.navigation.internal.an.a.M
    );
  }

  private static final com.google.android.libraries.navigation.internal.bb.b primaryStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.ac,
        com.google.android.libraries.navigation.internal.an.a.G
    );
  }

  private static final com.google.android.libraries.navigation.internal.bb.b secondaryStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.ac,
        com.google.android.libraries.navigation.internal.an.a.a
    );
  }

  private static final com.google.android.libraries.navigation.internal.bb.b tertiaryStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.ad,
        com.google.android.libraries.navigation.internal.an.a.G
    );
  }

  private static final com.google.android.libraries.navigation.internal.bb.b headerStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.S,
        com.google.android.libraries.navigation.internal.an.a.x
    );
  }

  private static final com.google.android.libraries.navigation.internal.bb.b footerStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.F,
        com.google.android.libraries.navigation.internal.an.a.r
    );
  }

  private static final com.google.android.libraries.navigation.internal.bb.b bodyStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.aj,
        com.google.android.libraries.navigation.internal.an.a.N
    );
  }

  private static final com.google.android.libraries.navigation.internal.bb.b labelStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.aa,
        com.google.android.libraries.navigation.internal.an.a.A
    );
  }

  private static final com.google.android.libraries.navigation.internal.bb.b iconStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.P,
        com.google.android.libraries.navigation.internal.an.a.M
    );
  }

  private static final com.google.android.libraries.navigation.internal.bb.b badgeStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.j,
        b.k);
  }

  /**
   * Returns a uniform shape of the given size and color on a rounded rect layer in the border color.
   *
   * @param size the size of the shape, also used as the corner radius of the layer
   * @param color the fill and stroke color of the shape
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public static z createCircleMarkerWithColor(ag size, r color) {
    // color fills both color slots of the inner shape. The layer color and shadow stay fixed, as
    // in createCircleMarker.
    return wrapWithLayers(com.google.android.libraries.navigation.internal.dl.a.a(color, color,
        com.google.android.libraries.navigation.internal.tv.b.a(0.0), size),
        com.google.android.libraries.navigation.internal.tv.a.a(b.j), size, borderWidth);
  }

  /**
   * Returns a uniform shape of the given size and color on a rounded rect layer in the halo color.
   *
   * @param size the size of the shape, also used as the corner radius of the layer
   * @param color the fill and stroke color of the shape
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public static z createHaloMarkerWithColor(ag size, r color) {
    // Same as createCircleMarkerWithColor but with the halo layer color and shadowSize.
    return wrapWithLayers(com.google.android.libraries.navigation.internal.dl.a.a(color, color,
        com.google.android.libraries.navigation.internal.tv.b.a(0.0), size),
        com.google.android.libraries.navigation.internal.tv.a.a(b.Q), size, shadowSize);
  }

  /** Puts the given {@link z} on top of an oval layer with a shadow of the given size. */
  @Deprecated
  @SuppressWarnings("deprecation")
  private static z wrapWithShadow(z base, r color, ag size) {
    // elements lists base, color and size in that order. The same three values are kept as fields
    // for drawing.
    return new OvalLayerMarker(new Object[] {base, color, size}, color, size, base);
  }

  private static final com.google.android.libraries.navigation.internal.bb.b hintStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.U,
        com.google.android.libraries.navigation.internal.an.a.P
    );
  }

  /**
   * Puts the given {@link z} on top of a rounded rect layer with a shadow.
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  private static z wrapWithLayers(z base, r color, ag cornerRadius, ag shadowSize) {
    // elements holds base, color and cornerRadius; shadowSize goes only to the constructor.
    return new RoundRectLayerMarker(new Object[] {base, color, cornerRadius}, color, cornerRadius, shadowSize, base);
  }

  // -----------------------------------
  //  Drawable creation helpers
  // -----------------------------------

  @Deprecated
  static Drawable createRoundRectDrawable(
      Context context, r color, ag borderRadius, ag shadowSize) {
    // RoundRectShape expects eight radii, one x and y pair per corner, so filling all eight gives
    // four equal circular corners. The null inner rect and inner radii make it a solid shape with
    // no hole.
    float[] cornerRadii = new float[8];
    Arrays.fill(cornerRadii, borderRadius.a(context));
    ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(cornerRadii, null, null));
    // Styling goes on the paint owned by this new ShapeDrawable, so every call yields a drawable
    // with its own independent paint.
    applyPaintStyle(context, drawable.getPaint(), color, shadowSize);
    return drawable;
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  static Drawable createOvalDrawable(Context context, r color, ag shadowSize) {
    // A new ShapeDrawable is made on every call, so no paint or bounds are shared between markers.
    ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
    applyPaintStyle(context, drawable.getPaint(), color, shadowSize);

    // The oval is padded by a fixed 4dp.
    int padding = com.google.android.libraries.navigation.internal.tv.b.a(4.0).b(context);
    return new h_2(drawable, padding);
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  private static void applyPaintStyle(
      Context context, Paint paint, r color, ag shadowSize) {
    // The color must be set first: the shadow below reads it back through getColor(), so moving
    // this line after setShadowLayer would give the shadow the paint's earlier color instead.
    paint.setColor(color.b(context));
    // FILL_AND_STROKE centers the stroke on the outline, so the drawn shape reaches past the path
    // by half the stroke width on every side.
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(com.google.android.libraries.navigation.internal.tv.e_2.a(strokeWidth, Float.valueOf(2.0F))
        .a(context));
    // Zero x and y offsets keep the shadow centered, so it spreads evenly around the shape as a
    // glow in the same color as the fill.
    paint.setShadowLayer(shadowSize.c(context), 0f, 0f, paint
        .getColor());
  }

  private static final com.google.android.libraries.navigation.internal.bb.b defaultStyle() {
    return com.google.android.libraries.navigation.internal.bb.e_2.a(
        b.R_2,
        com.google.android.libraries.navigation.internal.an.a.N
    );
  }
}
