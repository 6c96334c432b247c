/*
 * Builds StyleRequest messages holding one StyleSpec per zoom level, each with a Style of stroke
 * layers whose widths come from per-level dp tables. createDefault goes through buildWithDefaults
 * and buildStyles into buildStyleSpec, while createWithLabel and buildStyleFromLayers fill their
 * requests directly. Every path pairs widths with zoom levels through scaleStrokes (or the same
 * kind of list), sets each layer width to dp times 8, stamps the DrawOrder's order on each Style,
 * and adds specs in the order of the width list. The static tables are index-aligned with
 * LEVEL_OFFSETS, one entry per zoom level 0, 4, 8 and 16.
 */
package com.google.android.libraries.navigation.internal.bubblespan;

import com.google.android.apps.gmm.renderer.DrawOrder;
import com.google.android.libraries.navigation.internal.styles.StrokeLayer;
import com.google.android.libraries.navigation.internal.styles.StrokeRendering;
import com.google.android.libraries.navigation.internal.styles.Style;
import com.google.android.libraries.navigation.internal.adm.StyleRequest;
import com.google.android.libraries.navigation.internal.adm.StyleSpec;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link StyleRequest}s from standard parameters.
 */
public final class StrokeStyleBuilder {

  /**
   * Zoom levels used throughout this class.
   */
  public static final int[] LEVEL_OFFSETS = { 0, 4, 8, 16 };

  /**
   * The outline widths in dp, one per zoom level.
   */
  private static final int[] OUTLINE_WIDTHS = { 12, 14, 17, 19 };
  /**
   * The inner widths in dp, one per zoom level.
   */
  private static final int[] INNER_WIDTHS = { 2, 3, 5, 8 };
  /**
   * The outer widths in dp, one per zoom level.
   */
  private static final int[] OUTER_WIDTHS = { 3, 5, 7, 10 };

  /**
   * buildStyles passes this as the bottom widths, so on that path every bottom layer gets width 0
   * at each level.
   */
  private static final int[] ZERO_OFFSETS = { 0, 0, 0, 0 };
  /**
   * Passed as the dash values by createDefault.
   */
  private static final dy<Integer> EMPTY_INTEGERS = dy.g();

  /**
   * Builds a request of layered strokes with the default widths and no label.
   */
  public static StyleRequest createDefault(
      int outlineColor,
      int fillColor,
      DrawOrder attachSide) {
    // The colours travel as (outlineColor, fillColor); after buildStyles puts 0 in front,
    // buildStyleSpec receives them as its outlineColor and pattern, so the bottom layer is
    // coloured 0, the upper layer outlineColor and the inner layer fillColor.
    return buildWithDefaults(outlineColor, fillColor, EMPTY_INTEGERS, null, attachSide);
  }

  /**
   * Builds a request with a single labelled stroke layer per zoom level, drawn with point
   * sprites.
   */
  public static StyleRequest createWithLabel(
      String labelFormatDigits, DrawOrder attachSide, int scaleLevel) {
    // Scale 1 leaves 12, 14, 17 and 19 dp unchanged at zooms 0, 4, 8 and 16, so the loop always
    // runs four times.
    List<StrokeWidthAtZoomLevel> outlineWidths = scaleStrokes(OUTLINE_WIDTHS, 1, LEVEL_OFFSETS);

    StyleRequest.Builder request = (StyleRequest.Builder) StyleRequest.DEFAULT_INSTANCE.s();
    for (StrokeWidthAtZoomLevel outlineWidth : outlineWidths) {
      Style.Builder style = (Style.Builder) Style.DEFAULT_INSTANCE.s();

      // Sets the rendering mode for the style.
      int rendering = StrokeRendering.STROKE_RENDERING_WITH_POINT_SPRITES.number;
      if (style.c_3) {
        style.p();
        style.c_3 = false;
      }
      Style renderingStyle = (Style) style.b_4;
      renderingStyle.bitField0 |= 0x400;
      renderingStyle.strokeRendering = rendering;

      // Adds the stroke layer for the outline.
      StrokeLayer.Builder outline = (StrokeLayer.Builder) StrokeLayer.DEFAULT_INSTANCE.s();
      // Integer division after multiplying by 8: at zoom 8 with scaleLevel 3, 17 * 8 = 136 and 136
      // / 3 gives 45; a scaleLevel of 0 throws ArithmeticException here.
      int outlineWidthValue = outlineWidth.getStrokeWidthDp() * 8 / scaleLevel;
      if (outline.c_3) {
        outline.p();
        outline.c_3 = false;
      }
      StrokeLayer outlineLayer = (StrokeLayer) outline.b_4;
      outlineLayer.bitField0 |= 0x4;
      outlineLayer.width = outlineWidthValue;
      outlineLayer.bitField0 |= 0x80;
      // Also integer division: scaleLevel 3 gives 5, and any scaleLevel above 16 gives 0.
      outlineLayer.dashPeriod = 16 / scaleLevel;
      // Rejects a null label.
      labelFormatDigits.getClass();
      outlineLayer.bitField0 |= 0x20;
      // The null check runs inside the loop, so a null label throws on the first level before any
      // spec reaches the request.
      outlineLayer.label = labelFormatDigits;

      style.add(outline);

      // The draw order is set after the layer is added, then the Style is built so it can be
      // placed in the spec below.
      int order = attachSide.order;
      if (style.c_3) {
        style.p();
        style.c_3 = false;
      }
      Style orderedStyle = (Style) style.b_4;
      orderedStyle.bitField0 |= 0x4;
      orderedStyle.drawOrder = order;
      Style builtStyle = (Style) style.t();

      // Attaches the style at this zoom level.
      StyleSpec.Builder styleSpec = (StyleSpec.Builder) StyleSpec.DEFAULT_INSTANCE.s();
      int zoom = outlineWidth.getZoom();
      if (styleSpec.c_3) {
        styleSpec.p();
        styleSpec.c_3 = false;
      }
      StyleSpec spec = (StyleSpec) styleSpec.b_4;
      spec.bitField0 |= 0x1;
      spec.zoom = zoom;
      spec.style = builtStyle;
      spec.bitField0 |= 0x8;
      request.add(styleSpec);
    }

    return (StyleRequest) request.t();
  }

  /**
   * Fixes the scale at 1.0 and uses the default tables, so after the later times 8 the inner
   * widths are 16, 24, 40, 64 and the outer widths 24, 40, 56, 80 at zooms 0, 4, 8, 16.
   */
  private static StyleRequest buildWithDefaults(
      int outlineColor,
      int fillColor,
      List<Integer> dashValues,
      String inlineText,
      DrawOrder attachSide) {
    return buildStyles(
        outlineColor,
        fillColor,
        dashValues,
        inlineText,
        /*scaleLevel=*/ 1.0f,
        INNER_WIDTHS,
        OUTER_WIDTHS,
        LEVEL_OFFSETS,
        attachSide);
  }

  /**
   * Puts 0 in buildStyleSpec's first slot (fillColor) and shifts outlineColor and fillColor into
   * its outlineColor and pattern slots; one scaleLevel scales both inner and outer widths, and
   * ZERO_OFFSETS is given as the bottom widths.
   */
  private static StyleRequest buildStyles(
      int outlineColor,
      int fillColor,
      List<Integer> dashValues,
      String inlineText,
      float scaleLevel,
      int[] innerWidths,
      int[] outerWidths,
      int[] zoomLevels,
      DrawOrder depthOffset) {
    return buildStyleSpec(
        0,
        outlineColor,
        fillColor,
        dashValues,
        depthOffset,
        inlineText,
        scaleLevel,
        scaleLevel,
        innerWidths,
        outerWidths,
        ZERO_OFFSETS,
        zoomLevels);
  }

  /**
   * Gives each zoom level a Style with four layers in this order: bottom (fillColor), upper
   * (outlineColor), inner (pattern, carrying dashValues), then a label layer or an empty one.
   * Inner widths are scaled by scaleInnerLevel, outer by scaleOuterLevel and bottom by 1, then
   * each is multiplied by 8.
   */
  public static StyleRequest buildStyleSpec(
      int fillColor,
      int outlineColor,
      int pattern,
      List<Integer> dashValues,
      DrawOrder depthOffset,
      String inlineText,
      float scaleInnerLevel,
      float scaleOuterLevel,
      int[] innerWidths,
      int[] outerWidths,
      int[] bottomWidths,
      int[] zoomLevels) {

    ak.a(innerWidths.length == zoomLevels.length);
    ak.a(outerWidths.length == zoomLevels.length);
    ak.a(bottomWidths.length == zoomLevels.length);

    // Example: with scaleInnerLevel 1.5, an inner width of 5 dp becomes Math.round(7.5) = 8, and
    // later 64.
    List<StrokeWidthAtZoomLevel> innerScaledWidths =
        scaleStrokes(innerWidths, scaleInnerLevel, zoomLevels);
    List<StrokeWidthAtZoomLevel> upperScaledWidths =
        scaleStrokes(outerWidths, scaleOuterLevel, zoomLevels);
    List<StrokeWidthAtZoomLevel> bottomScaledWidths =
        scaleStrokes(bottomWidths, /*scale=*/ 1, zoomLevels);

    ak.b(innerScaledWidths.size() == upperScaledWidths.size());
    ak.b(innerScaledWidths.size() == bottomScaledWidths.size());

    StyleRequest.Builder request = (StyleRequest.Builder) StyleRequest.DEFAULT_INSTANCE.s();
    // The three lists are index-aligned: entry i of each was paired with zoomLevels[i].
    for (int i = 0; i < innerScaledWidths.size(); ++i) {
      StrokeWidthAtZoomLevel inner = innerScaledWidths.get(i);
      StrokeWidthAtZoomLevel upper = upperScaledWidths.get(i);
      StrokeWidthAtZoomLevel bottom = bottomScaledWidths.get(i);
      ak.b(inner.getZoom() == upper.getZoom());
      ak.b(inner.getZoom() == bottom.getZoom());

      Style.Builder style = (Style.Builder) Style.DEFAULT_INSTANCE.s();

      // The bottom stroke layer.
      StrokeLayer.Builder bottomStrokeLayer =
          (StrokeLayer.Builder) StrokeLayer.DEFAULT_INSTANCE.s();
      if (bottomStrokeLayer.c_3) {
        bottomStrokeLayer.p();
        bottomStrokeLayer.c_3 = false;
      }
      StrokeLayer bottomLayer = (StrokeLayer) bottomStrokeLayer.b_4;
      bottomLayer.bitField0 |= 0x4;
      // Width is dp times 8, so a bottom width of 3 dp gives 24.
      bottomLayer.width = 8 * bottom.getStrokeWidthDp();
      bottomLayer.bitField0 |= 0x1;
      bottomLayer.color = fillColor;
      style.add(bottomStrokeLayer);

      StrokeLayer.Builder upperStrokeLayer =
          (StrokeLayer.Builder) StrokeLayer.DEFAULT_INSTANCE.s();
      if (upperStrokeLayer.c_3) {
        upperStrokeLayer.p();
        upperStrokeLayer.c_3 = false;
      }
      StrokeLayer upperLayer = (StrokeLayer) upperStrokeLayer.b_4;
      upperLayer.bitField0 |= 0x4;
      upperLayer.width = 8 * upper.getStrokeWidthDp();
      upperLayer.bitField0 |= 0x1;
      upperLayer.color = outlineColor;
      style.add(upperStrokeLayer);

      StrokeLayer.Builder innerStrokeLayer =
          (StrokeLayer.Builder) StrokeLayer.DEFAULT_INSTANCE.s();
      if (innerStrokeLayer.c_3) {
        innerStrokeLayer.p();
        innerStrokeLayer.c_3 = false;
      }
      StrokeLayer innerLayer = (StrokeLayer) innerStrokeLayer.b_4;
      innerLayer.bitField0 |= 0x4;
      innerLayer.width = 8 * inner.getStrokeWidthDp();
      innerLayer.bitField0 |= 0x1;
      // The inner layer takes the pattern colour and is the only layer that receives dashValues.
      innerLayer.color = pattern;
      innerStrokeLayer.addAllValues(dashValues);
      style.add(innerStrokeLayer);

      int order = depthOffset.order;
      if (style.c_3) {
        style.p();
        style.c_3 = false;
      }
      Style orderedStyle = (Style) style.b_4;
      orderedStyle.bitField0 |= 0x4;
      orderedStyle.drawOrder = order;

      // The label layer reuses the inner layer's width.
      if (inlineText != null) {
        StrokeLayer.Builder label = (StrokeLayer.Builder) StrokeLayer.DEFAULT_INSTANCE.s();
        if (label.c_3) {
          label.p();
          label.c_3 = false;
        }
        StrokeLayer labelLayer = (StrokeLayer) label.b_4;
        labelLayer.bitField0 |= 0x4;
        labelLayer.width = 8 * inner.getStrokeWidthDp();
        labelLayer.bitField0 |= 0x20;
        labelLayer.label = inlineText;
        style.add(label);
      } else {
        // Without a label, an empty layer takes its place.
        StrokeLayer.Builder label = (StrokeLayer.Builder) StrokeLayer.DEFAULT_INSTANCE.s();
        if (label.c_3) {
          label.p();
          label.c_3 = false;
        }
        StrokeLayer labelLayer = (StrokeLayer) label.b_4;
        labelLayer.bitField0 |= 0x4;
        // Width 0 and colour 0; either branch leaves the style with four layers.
        labelLayer.width = 0;
        labelLayer.bitField0 |= 0x1;
        labelLayer.color = 0;
        style.add(label);
      }

      // Attaches the style at this zoom level.
      StyleSpec.Builder styleSpec = (StyleSpec.Builder) StyleSpec.DEFAULT_INSTANCE.s();
      // The zoom is read from the inner entry; the upper and bottom entries at this index came
      // from the same zoomLevels element.
      int zoom = inner.getZoom();
      if (styleSpec.c_3) {
        styleSpec.p();
        styleSpec.c_3 = false;
      }
      StyleSpec spec = (StyleSpec) styleSpec.b_4;
      spec.bitField0 |= 0x1;
      spec.zoom = zoom;
      spec.style = (Style) style.t();
      spec.bitField0 |= 0x8;
      request.add(styleSpec);
    }
    return (StyleRequest) request.t();
  }

  /** Scales stroke widths by a given amount, pairing each with its zoom level. */
  public static List<StrokeWidthAtZoomLevel> scaleStrokes(
      int[] widths, float scale, int[] zoomLevels) {
    ak.b(widths.length == zoomLevels.length);
    List<StrokeWidthAtZoomLevel> strokeWidthAtZoomLevels = new ArrayList<>();
    for (int i = 0; i < widths.length; ++i) {
      // Math.round on the float product rounds halves up, so 3 * 1.5 = 4.5 gives 5, while a scale
      // of 1 keeps the widths as given.
      strokeWidthAtZoomLevels.add(
          StrokeWidthAtZoomLevel.create(Math.round(widths[i] * scale), zoomLevels[i]));
    }
    // The list follows the input order, and empty arrays give an empty list.
    return strokeWidthAtZoomLevels;
  }

  /**
   * Builds one StyleSpec per entry of scaledWidths, setting every builder in layers to that
   * entry's dp times 8 before adding it; an empty scaledWidths yields a request with no specs, and
   * an empty layers list gives styles holding only a draw order.
   */
  public static StyleRequest buildStyleFromLayers(
      List<StrokeWidthAtZoomLevel> scaledWidths, List<StrokeLayer.Builder> layers,
      DrawOrder side) {
    StyleRequest.Builder request = (StyleRequest.Builder) StyleRequest.DEFAULT_INSTANCE.s();
    for (StrokeWidthAtZoomLevel width : scaledWidths) {
      Style.Builder style = (Style.Builder) Style.DEFAULT_INSTANCE.s();

      // The same builders are visited again at each zoom level, and their width is rewritten
      // before every add.
      for (StrokeLayer.Builder builder : layers) {
        int layerWidth = 8 * width.getStrokeWidthDp();
        if (builder.c_3) {
          builder.p();
          builder.c_3 = false;
        }
        StrokeLayer layer = (StrokeLayer) builder.b_4;
        layer.bitField0 |= 0x4;
        layer.width = layerWidth;
        style.add(builder);
      }
      // Every style in the request gets the same draw order from side.
      int order = side.order;
      if (style.c_3) {
        style.p();
        style.c_3 = false;
      }
      Style orderedStyle = (Style) style.b_4;
      orderedStyle.bitField0 |= 0x4;
      orderedStyle.drawOrder = order;

      StyleSpec.Builder styleSpec = (StyleSpec.Builder) StyleSpec.DEFAULT_INSTANCE.s();
      int zoom = width.getZoom();
      if (styleSpec.c_3) {
        styleSpec.p();
        styleSpec.c_3 = false;
      }
      StyleSpec spec = (StyleSpec) styleSpec.b_4;
      spec.bitField0 |= 0x1;
      spec.zoom = zoom;
      spec.style = (Style) style.t();
      spec.bitField0 |= 0x8;
      request.add(styleSpec);
    }
    return (StyleRequest) request.t();
  }
}
