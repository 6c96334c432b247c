/*
 * Builds style requests, registers them with a br registry and hands out the resulting bc handles
 * for route callouts. The constructor registers a fixed set up front: one default text style, four
 * callout shapes, eight title and subtext text styles built from ColorScheme values, and two
 * bitmap icons. getLabelStyle builds label styles on demand and caches them by text and flag under
 * this object's monitor. The getters pick among these handles by the selected, colorful and night
 * flags, and sometimes ask the registry for a legend style instead. release returns every prebuilt
 * and cached handle to the registry and empties both maps.
 */
package com.google.android.libraries.navigation.internal.alternates;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.adm.ak;
import com.google.android.libraries.navigation.internal.adm.an;
import com.google.android.libraries.navigation.internal.adm.ar;
import com.google.android.libraries.navigation.internal.adm.bf;
import com.google.android.libraries.navigation.internal.adm.bm;
import com.google.android.libraries.navigation.internal.adm.bu;
import com.google.android.libraries.navigation.internal.adm.cx;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.proto.bc;
import com.google.android.libraries.navigation.internal.proto.br;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Manages transforming style definitions into {@link bc}s. */
@Instrumented
public final class CalloutStyles {

  /**
   * Every style is registered through this registry and handed back to it in release; the bc
   * handles it returns are what the getters give out.
   */
  private final br styleRegistry;

  /** The corners set on the callout shape spec. */
  public static final dy<com.google.android.libraries.navigation.internal.adm.a.a_2> ANCHOR_CORNERS =
      dy.a(
          com.google.android.libraries.navigation.internal.adm.a.a_2.BOTTOM_RIGHT,
          com.google.android.libraries.navigation.internal.adm.a.a_2.BOTTOM_LEFT,
          com.google.android.libraries.navigation.internal.adm.a.a_2.TOP_RIGHT,
          com.google.android.libraries.navigation.internal.adm.a.a_2.TOP_LEFT);

  private final Canvas measureCanvas = new Canvas();
  private final Paint textPaint = new Paint();

  private final Rect textBounds = new Rect();

  /** Style descriptors keyed by arbitrary objects. */
  private final Map<Object, bc> styleByObject = new HashMap<>();

  /** Cache of label style descriptors, keyed by label text and the car flag. */
  private final Map<String, bc> styleByKey = new LinkedHashMap<>();

  /** Default text style. */
  public final bc defaultStyle;

  // Text Callout Styles.
  private final bc selectedDayStyle;
  private final bc selectedNightStyle;
  private final bc alternateDayStyle;
  private final bc alternateNightStyle;

  // Title Text Styles.
  private final bc selectedDayTitleStyle;
  private final bc selectedNightTitleStyle;
  private final bc alternateDayTitleStyle;
  private final bc alternateNightTitleStyle;

  // Subtitle Text Styles.
  private final bc selectedDaySubtextStyle;
  private final bc selectedNightSubtextStyle;
  private final bc alternateDaySubtextStyle;
  private final bc alternateNightSubtextStyle;

  /** Icon Resource. */
  private final bc dayIcon;

  private final bc nightIcon;

  private final com.google.android.libraries.navigation.internal.zt.ah<bc> emptyStyleList =
      (com.google.android.libraries.navigation.internal.zt.ah<bc>)
          (com.google.android.libraries.navigation.internal.zt.ah)
              com.google.android.libraries.navigation.internal.zt.b.a;
  private final com.google.android.libraries.navigation.internal.zt.ah<bc> emptyStyleListCopy =
      emptyStyleList;
  private final com.google.android.libraries.navigation.internal.zt.ah<bc> emptyStyleListCopy2 =
      emptyStyleListCopy;
  private final com.google.android.libraries.navigation.internal.zt.ah<bc> emptyStyleListCopy3 =
      emptyStyleListCopy2;

  /** Minimum width of a callout. */
  private final int calloutMinWidth;

  /** The padding past the text for the callout. */
  private final int calloutPadding;

  /**
   * Registers thirteen styles and two icons eagerly, each kept in a final field, and release hands
   * all fifteen back to the registry.
   */
  CalloutStyles(br styleRegistry, Resources res) {
    this.styleRegistry = styleRegistry;

    // Text Callout Styles.
    defaultStyle = createDefaultStyle(styleRegistry);
    // The four callout shapes differ only in ColorScheme.backgroundColor, the sole scheme value
    // createCalloutStyle reads.
    selectedDayStyle = createCalloutStyle(styleRegistry, ColorScheme.SELECTED_DAY);
    selectedNightStyle = createCalloutStyle(styleRegistry, ColorScheme.SELECTED_NIGHT);
    alternateDayStyle = createCalloutStyle(styleRegistry, ColorScheme.ALTERNATE_DAY);
    alternateNightStyle = createCalloutStyle(styleRegistry, ColorScheme.ALTERNATE_NIGHT);

    // Title Text Styles.
    selectedDayTitleStyle = createTextStyle(styleRegistry, ColorScheme.SELECTED_DAY);
    // Title and subtext styles both come from createTextStyle and differ only in the scheme's
    // textColor, textSize and textStyle.
    selectedNightTitleStyle = createTextStyle(styleRegistry, ColorScheme.SELECTED_NIGHT);
    alternateDayTitleStyle = createTextStyle(styleRegistry, ColorScheme.ALTERNATE_DAY);
    alternateNightTitleStyle = createTextStyle(styleRegistry, ColorScheme.ALTERNATE_NIGHT);

    // Subtitle Text Styles.
    selectedDaySubtextStyle = createTextStyle(styleRegistry, ColorScheme.SELECTED_SUBTEXT_DAY);
    selectedNightSubtextStyle = createTextStyle(styleRegistry, ColorScheme.SELECTED_SUBTEXT_NIGHT);
    alternateDaySubtextStyle = createTextStyle(styleRegistry, ColorScheme.ALTERNATE_DAY_SUBTEXT);
    alternateNightSubtextStyle =
        createTextStyle(styleRegistry, ColorScheme.ALTERNATE_NIGHT_SUBTEXT);

    // Icon Resource.
    dayIcon =
        styleRegistry.a(
            BitmapFactoryInstrumentation.decodeResource(
                res, com.google.android.libraries.navigation.internal.av.a.c));
    // Each icon is a bitmap decoded from a resource id and registered directly, without building a
    // style request.
    nightIcon =
        styleRegistry.a(
            BitmapFactoryInstrumentation.decodeResource(
                res, com.google.android.libraries.navigation.internal.av.a.d));

    // Text Parameters.
    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTypeface(com.google.android.libraries.navigation.internal.tm.w.d);
    // The text size scales with screen density; for example, density 2.0 gives 48 pixels.
    textPaint.setTextSize(res.getDisplayMetrics().density * 24.0F);

    // Rounding up happens before doubling. At density 2.625 the minimum width is ceil(105.0) = 105
    // and the padding is ceil(10.5) * 2 = 22, not ceil(21.0) = 21.
    calloutMinWidth = (int) Math.ceil(res.getDisplayMetrics().density * 40.0F);
    calloutPadding = (int) Math.ceil(res.getDisplayMetrics().density * 4.0F) * 2;
  }

  /**
   * The prebuilt handles are returned only when colorful and night are both true. In every other
   * case the registry is asked for a legend style group picked by selected alone. For example,
   * selected true, colorful true and night false gives the
   * LEGEND_STYLE_ROUTE_CALLOUT_SELECTED_PRIMARY_GROUP style.
   */
  public bc getPrimaryStyle(boolean selected, boolean colorful, boolean night) {
    bc color;
    if (selected) {
      color = night ? selectedNightStyle : selectedDayStyle;
    } else {
      color = night ? alternateNightStyle : alternateDayStyle;
    }
    if (colorful && night) {
      return color;
    }
    return styleRegistry.a(
        selected
            ? bm.LEGEND_STYLE_ROUTE_CALLOUT_SELECTED_PRIMARY_GROUP
            : bm.LEGEND_STYLE_ROUTE_CALLOUT_PRIMARY_GROUP);
  }

  /**
   * Follows the same rule as getPrimaryStyle, with the title legend styles as the fallback.
   */
  public bc getTitleStyle(boolean selected, boolean colorful, boolean night) {
    bc color;
    if (selected) {
      color = night ? selectedNightTitleStyle : selectedDayTitleStyle;
    } else {
      color = night ? alternateNightTitleStyle : alternateDayTitleStyle;
    }
    if (colorful && night) {
      return color;
    }
    return styleRegistry.a(
        selected
            ? bm.LEGEND_STYLE_ROUTE_CALLOUT_SELECTED_TITLE
            : bm.LEGEND_STYLE_ROUTE_CALLOUT_TITLE);
  }

  /** Generates the key under which the style for the given label is cached. */
  private static String buildCacheKey(String time, boolean alternate) {
    // Example: time "12 min" with alternate true gives "12 min&car=1". The capacity adds 5 for
    // "&car=" plus the suffix length, so it matches the result exactly. The flag keeps the two
    // variants of the same text apart in the cache.
    String suffix = alternate ? "1" : "0";
    int capacity = String.valueOf(time).length() + 5 + suffix.length();
    return new StringBuilder(capacity).append(time).append("&car=").append(suffix).toString();
  }

  /**
   * Creates a {@link bc} for a route callout shape with the provided {@code colorScheme}.
   */
  private static bc createCalloutStyle(br styleRegistry, ColorScheme colorScheme) {
    // Registry request wrapping one ar style. The style's b is set to 0 with presence bit 1, as in
    // every builder in this class.
    bu.a requestBuilder = (bu.a) bu.f.s();
    ar.a styleBuilder = (ar.a) ar.h.s();
    // The builder's message is copied before it is first written to.
    if (styleBuilder.c_3) {
      styleBuilder.p();
      styleBuilder.c_3 = false;
    }
    ar style = (ar) styleBuilder.b_4;
    style.a |= 1;
    style.b = 0;

    // Callout text style.
    at.b textStyleBuilder = (bf.a) bf.v.s();

    // Callout shape.
    cx.b shapeBuilder = (cx.b) cx.u.s();
    // Each field write below pairs its value with its own bit in a_6, for example d with 4 and j
    // with 0x40, and the same guard as above precedes every write.
    int backgroundColor = colorScheme.backgroundColor;
    if (shapeBuilder.c_3) {
      shapeBuilder.p();
      shapeBuilder.c_3 = false;
    }
    cx shape = (cx) shapeBuilder.b_4;
    shape.a_6 |= 4;
    shape.d = backgroundColor;
    if (shapeBuilder.c_3) {
      shapeBuilder.p();
      shapeBuilder.c_3 = false;
    }
    shape = (cx) shapeBuilder.b_4;
    shape.a_6 |= 0x40;
    shape.j = 2;
    if (shapeBuilder.c_3) {
      shapeBuilder.p();
      shapeBuilder.c_3 = false;
    }
    shape = (cx) shapeBuilder.b_4;
    shape.a_6 |= 0x80;
    shape.k = 2;
    if (shapeBuilder.c_3) {
      shapeBuilder.p();
      shapeBuilder.c_3 = false;
    }
    shape = (cx) shapeBuilder.b_4;
    shape.a_6 |= 0x100;
    shape.l = 2130706432;
    if (shapeBuilder.c_3) {
      shapeBuilder.p();
      shapeBuilder.c_3 = false;
    }
    shape = (cx) shapeBuilder.b_4;
    shape.a_6 |= 0x200;
    shape.m = 48;
    // The shape type is stored as the enum's numeric d, together with bit 0x800, rather than as
    // the enum itself.
    cx.a shapeType = cx.a.ROUNDED_RECT;
    if (shapeBuilder.c_3) {
      shapeBuilder.p();
      shapeBuilder.c_3 = false;
    }
    shape = (cx) shapeBuilder.b_4;
    shape.o = shapeType.d;
    shape.a_6 |= 0x800;

    // Callout geometry.
    if (shapeBuilder.c_3) {
      shapeBuilder.p();
      shapeBuilder.c_3 = false;
    }
    shape = (cx) shapeBuilder.b_4;
    shape.a_6 |= 0x2000;
    shape.s = 8.0F;
    if (shapeBuilder.c_3) {
      shapeBuilder.p();
      shapeBuilder.c_3 = false;
    }
    shape = (cx) shapeBuilder.b_4;
    shape.a_6 |= 0x4000;
    shape.t = 3.0F;
    // From here on, writes go through the builder returned by a(ANCHOR_CORNERS), and that
    // builder's built shape is the one attached to the text style.
    at.b anchoredShapeBuilder = shapeBuilder.a(CalloutStyles.ANCHOR_CORNERS);
    if (anchoredShapeBuilder.c_3) {
      anchoredShapeBuilder.p();
      anchoredShapeBuilder.c_3 = false;
    }
    shape = (cx) anchoredShapeBuilder.b_4;
    shape.a_6 |= 8;
    shape.e = 8;
    if (anchoredShapeBuilder.c_3) {
      anchoredShapeBuilder.p();
      anchoredShapeBuilder.c_3 = false;
    }
    shape = (cx) anchoredShapeBuilder.b_4;
    shape.a_6 |= 0x20;
    shape.g = 12;
    if (anchoredShapeBuilder.c_3) {
      anchoredShapeBuilder.p();
      anchoredShapeBuilder.c_3 = false;
    }
    shape = (cx) anchoredShapeBuilder.b_4;
    shape.a_6 |= 0x10;
    shape.f = 6;
    if (anchoredShapeBuilder.c_3) {
      anchoredShapeBuilder.p();
      anchoredShapeBuilder.c_3 = false;
    }
    shape = (cx) anchoredShapeBuilder.b_4;
    shape.a_6 |= 0x400;
    shape.n = 48;

    // The text style carries only the shape, set as g with bit 8; no color or appearance fields
    // are written to it.
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    bf textStyle = (bf) textStyleBuilder.b_4;
    cx builtShape = (cx) anchoredShapeBuilder.t();
    // getClass() throws NullPointerException if t() yields null, before the field is assigned.
    builtShape.getClass();
    textStyle.g = builtShape;
    textStyle.a_6 |= 8;

    if (styleBuilder.c_3) {
      styleBuilder.p();
      styleBuilder.c_3 = false;
    }
    style = (ar) styleBuilder.b_4;
    bf builtTextStyle = (bf) textStyleBuilder.t();
    builtTextStyle.getClass();
    style.d = builtTextStyle;
    style.a |= 4;

    // The built request goes to the registry, which returns the handle the constructor stores.
    return styleRegistry.a((bu) requestBuilder.a(styleBuilder).t());
  }

  /**
   * Unlike the primary and title getters, this has no colorful flag and makes no registry lookup;
   * it always returns one of the four prebuilt subtext handles.
   */
  public bc getSubtextStyle(boolean selected, boolean night) {
    if (selected) {
      return night ? selectedNightSubtextStyle : selectedDaySubtextStyle;
    } else {
      return night ? alternateNightSubtextStyle : alternateDaySubtextStyle;
    }
  }

  public List<bc> getStyles(List<String> traffic, boolean alternate) {
    dx builder = dy.i();
    // The lock is held across the whole loop, and getLabelStyle's own synchronized block re-enters
    // the same monitor, so release cannot clear the cache midway. The output keeps input order,
    // duplicate strings yield the same cached handle twice, and an empty input gives an empty
    // list.
    synchronized (this) {
      for (String trafficItem : traffic) {
        builder.b(getLabelStyle(trafficItem, alternate));
      }
    }
    return (dy) builder.a();
  }

  /** Returns the cached label style for the passed arguments. */
  public bc getLabelStyle(String time, boolean alternate) {
    // All reads and writes of styleByKey happen under this monitor, which getStyles and release
    // share. The containsKey check and the put therefore cannot interleave with another thread's.
    synchronized (this) {
      String key = buildCacheKey(time, alternate);
      // Example: a first call with "5 min" and false builds and registers a style under "5
      // min&car=0", and later calls with the same arguments return that same handle. Entries leave
      // the cache only in release.
      if (!styleByKey.containsKey(key)) {
        bu.a requestBuilder = (bu.a) bu.f.s();

        // Text style container.
        ar.a styleBuilder = (ar.a) ar.h.s();
        if (styleBuilder.c_3) {
          styleBuilder.p();
          styleBuilder.c_3 = false;
        }
        ar style = (ar) styleBuilder.b_4;
        style.a |= 1;
        style.b = 0;

        // Callout text style.
        bf.a textStyleBuilder = (bf.a) bf.v.s();
        an.a callout = (an.a) an.i.s();
        if (callout.c_3) {
          callout.p();
          callout.c_3 = false;
        }
        an label = (an) callout.b_4;
        // On a cache miss, a null time throws NullPointerException here, after its "null&car=" key
        // has already been formed.
        time.getClass();
        label.a |= 1;
        label.b = time;
        // The flag enters both the cache key and the label's d, so the two cached variants of one
        // text differ only in this field.
        int labelType = alternate ? 3 : 4;
        if (callout.c_3) {
          callout.p();
          callout.c_3 = false;
        }
        label = (an) callout.b_4;
        label.a |= 4;
        label.d = labelType;
        // The label reaches the text style through the builder returned by a(callout); that text
        // style carries only the label, with no color or appearance.
        at.b labeledTextStyleBuilder = textStyleBuilder.a(callout);
        if (styleBuilder.c_3) {
          styleBuilder.p();
          styleBuilder.c_3 = false;
        }
        style = (ar) styleBuilder.b_4;
        bf textStyle = (bf) labeledTextStyleBuilder.t();
        textStyle.getClass();
        style.d = textStyle;
        style.a = 4 | style.a;

        // Final style request object.
        bu request = (bu) requestBuilder.a(styleBuilder).t();

        // The handle stays referenced by the cache until release, and the LinkedHashMap makes
        // release visit entries in creation order.
        styleByKey.put(key, this.styleRegistry.a(request));
      }
      return styleByKey.get(key);
    }
  }

  /** Returns the night icon style if {@code alternate} is set, else the day icon style. */
  public bc getIconStyle(boolean alternate) {
    return alternate ? nightIcon : dayIcon;
  }

  /** Releases the managed styles. */
  void release() {
    // The final fields keep their handles after this call, so the getters still return them; only
    // the two maps are emptied.
    styleRegistry.a(defaultStyle);
    styleRegistry.a(selectedDayStyle);
    styleRegistry.a(selectedNightStyle);
    styleRegistry.a(selectedDayTitleStyle);
    styleRegistry.a(selectedNightTitleStyle);
    styleRegistry.a(alternateDayStyle);
    styleRegistry.a(alternateNightStyle);
    styleRegistry.a(alternateDayTitleStyle);
    styleRegistry.a(alternateNightTitleStyle);

    // Subtitle Text Styles.
    styleRegistry.a(selectedDaySubtextStyle);
    styleRegistry.a(selectedNightSubtextStyle);
    styleRegistry.a(alternateDaySubtextStyle);
    styleRegistry.a(alternateNightSubtextStyle);

    // The label cache is drained and cleared under the same monitor as getLabelStyle, so no entry
    // can be added between the loop and the clear.
    synchronized (this) {
      for (bc sd : styleByKey.values()) {
        styleRegistry.a(sd);
      }
      styleByKey.clear();
    }

    for (bc sd : styleByObject.values()) {
      styleRegistry.a(sd);
    }
    styleByObject.clear();

    // Icon Resource.
    styleRegistry.a(dayIcon);
    styleRegistry.a(nightIcon);
  }

  /**
   * Builds a plain text style from three scheme values. textColor goes to the text style's b_4,
   * and textSize and textStyle go to the appearance's b and c. The appearance's d, e and f and the
   * text style's c_3 are fixed values shared by all eight title and subtext styles.
   */
  private static bc createTextStyle(br styleRegistry, ColorScheme colorScheme) {
    // Style request object.
    bu.a requestBuilder = (bu.a) bu.f.s();

    // Text style container.
    ar.a styleBuilder = (ar.a) ar.h.s();
    if (styleBuilder.c_3) {
      styleBuilder.p();
      styleBuilder.c_3 = false;
    }
    ar style = (ar) styleBuilder.b_4;
    style.a |= 1;
    style.b = 0;

    // Callout text style.
    at.b textStyleBuilder = (bf.a) bf.v.s();
    int textColor = colorScheme.textColor;
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    bf textStyle = (bf) textStyleBuilder.b_4;
    textStyle.a_6 |= 1;
    textStyle.b_4 = textColor;
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    textStyle = (bf) textStyleBuilder.b_4;
    textStyle.a_6 |= 2;
    textStyle.c_3 = 0;

    at.b appearanceBuilder = (ak.b) ak.g.s();
    int textSize = colorScheme.textSize;
    if (appearanceBuilder.c_3) {
      appearanceBuilder.p();
      appearanceBuilder.c_3 = false;
    }
    ak appearance = (ak) appearanceBuilder.b_4;
    appearance.a |= 1;
    appearance.b = textSize;
    if (appearanceBuilder.c_3) {
      appearanceBuilder.p();
      appearanceBuilder.c_3 = false;
    }
    appearance = (ak) appearanceBuilder.b_4;
    appearance.a |= 0x20;
    appearance.f = 22;
    if (appearanceBuilder.c_3) {
      appearanceBuilder.p();
      appearanceBuilder.c_3 = false;
    }
    appearance = (ak) appearanceBuilder.b_4;
    appearance.a |= 4;
    appearance.d = 90;
    if (appearanceBuilder.c_3) {
      appearanceBuilder.p();
      appearanceBuilder.c_3 = false;
    }
    appearance = (ak) appearanceBuilder.b_4;
    appearance.a |= 8;
    appearance.e = 0;
    int textStyleValue = colorScheme.textStyle;
    if (appearanceBuilder.c_3) {
      appearanceBuilder.p();
      appearanceBuilder.c_3 = false;
    }
    appearance = (ak) appearanceBuilder.b_4;
    appearance.a |= 2;
    appearance.c = textStyleValue;

    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    textStyle = (bf) textStyleBuilder.b_4;
    // The appearance is built and attached as f with bit 4 before the text style itself is built
    // and placed in the ar style as d.
    ak builtAppearance = (ak) appearanceBuilder.t();
    builtAppearance.getClass();
    textStyle.f = builtAppearance;
    textStyle.a_6 |= 4;

    if (styleBuilder.c_3) {
      styleBuilder.p();
      styleBuilder.c_3 = false;
    }
    style = (ar) styleBuilder.b_4;
    bf builtTextStyle = (bf) textStyleBuilder.t();
    builtTextStyle.getClass();
    style.d = builtTextStyle;
    style.a |= 4;
    return styleRegistry.a((bu) requestBuilder.a(styleBuilder).t());
  }

  /**
   * Uses fixed values only, with no ColorScheme: a constant color, appearance d of 100 and b of
   * 14. Unlike createTextStyle, it leaves the text style's c_3 and the appearance's c, e and f
   * unset.
   */
  private static bc createDefaultStyle(br styleRegistry) {
    bu.a requestBuilder = (bu.a) bu.f.s();
    ar.a styleBuilder = (ar.a) ar.h.s();
    if (styleBuilder.c_3) {
      styleBuilder.p();
      styleBuilder.c_3 = false;
    }
    ar style = (ar) styleBuilder.b_4;
    style.a |= 1;
    style.b = 0;

    at.b textStyleBuilder = (bf.a) bf.v.s();
    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    bf textStyle = (bf) textStyleBuilder.b_4;
    textStyle.a_6 |= 1;
    textStyle.b_4 = -16777216;

    at.b appearanceBuilder = (ak.b) ak.g.s();
    if (appearanceBuilder.c_3) {
      appearanceBuilder.p();
      appearanceBuilder.c_3 = false;
    }
    ak appearance = (ak) appearanceBuilder.b_4;
    appearance.a |= 4;
    appearance.d = 100;
    if (appearanceBuilder.c_3) {
      appearanceBuilder.p();
      appearanceBuilder.c_3 = false;
    }
    appearance = (ak) appearanceBuilder.b_4;
    appearance.a |= 1;
    appearance.b = 14;

    if (textStyleBuilder.c_3) {
      textStyleBuilder.p();
      textStyleBuilder.c_3 = false;
    }
    textStyle = (bf) textStyleBuilder.b_4;
    ak builtAppearance = (ak) appearanceBuilder.t();
    builtAppearance.getClass();
    textStyle.f = builtAppearance;
    textStyle.a_6 |= 4;

    if (styleBuilder.c_3) {
      styleBuilder.p();
      styleBuilder.c_3 = false;
    }
    style = (ar) styleBuilder.b_4;
    bf builtTextStyle = (bf) textStyleBuilder.t();
    builtTextStyle.getClass();
    style.d = builtTextStyle;
    style.a |= 4;
    return styleRegistry.a((bu) requestBuilder.a(styleBuilder).t());
  }
}
