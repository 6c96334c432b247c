/*
 * Holds the style, two flags and a cap chosen for a route legend, built only through static
 * factories from DrivingAlert protos and a StyleRegistry that maps LegendStyle values to
 * StyleDescriptors. fromRouteStyle reads the route style's legend through fromStyleProto, or falls
 * back to the slow primary route style; fromLegendProto reads a legend spec. Enum numbers that
 * forNumber does not recognise count as absent or undefined. All fields are final.
 */
package com.google.android.libraries.navigation.internal.routestyle;

import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.android.libraries.navigation.internal.styles.CapStyle;
import com.google.android.libraries.navigation.internal.adm.LegendStyle;

/**
 * Parameters used to construct a legend style for rendering.
 */
public final class LegendStyleSpec {

  /** Style to use */
  public final StyleDescriptor style;

  /**
   * True when the proto gave a defined secondary style (fromStyleProto) or a defined primary style
   * (fromLegendProto).
   */
  public final boolean hasPrimaryStyle;

  /**
   * Reflects the tertiary style in fromStyleProto and the secondary style in fromLegendProto, and
   * is true only when hasPrimaryStyle is.
   */
  public final boolean hasSecondaryStyle;

  /** Cap style */
  public final CapStyle.Cap cap;


  /**
   * Leaves both flags false.
   */
  private LegendStyleSpec(StyleDescriptor style, CapStyle.Cap cap) {
    this(style, false, false, cap);
  }

  private static LegendStyleSpec defaultStyle(StyleRegistry styleRegistry) {
    return new LegendStyleSpec(
        styleRegistry.getStyle(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_SLOW), CapStyle.Cap.CAP_NONE);
  }

  private LegendStyleSpec(
      StyleDescriptor style, boolean hasPrimaryStyle, boolean hasSecondaryStyle,
      CapStyle.Cap cap) {
    this.style = style;
    this.hasPrimaryStyle = hasPrimaryStyle;
    this.hasSecondaryStyle = hasSecondaryStyle;
    this.cap = cap;
  }

  /**
   * Creates a legend style spec from the route style.
   */
  public static LegendStyleSpec fromRouteStyle(
      DrivingAlert.Route.Style style, StyleRegistry registry) {
    // Bit 4 of bitField0 decides whether the legend field is read; a null legend is replaced by
    // the default instance, which then goes through the same mapping.
    if ((style.bitField0 & 4) != 0) {
      DrivingAlert.Route.Style.Legend legend = style.legend;
      return fromStyleProto(
          legend == null ? DrivingAlert.Route.Style.Legend.DEFAULT_INSTANCE : legend, registry);
    } else {
      return defaultStyle(registry);
    }
  }

  /** Creates a legend style spec from style proto */
  private static LegendStyleSpec fromStyleProto(
      DrivingAlert.Route.Style.Legend styleProto, StyleRegistry styleRegistry) {
    LegendStyle prim = LegendStyle.forNumber(styleProto.primary);
    // Unknown primary numbers fall back to UNDEFINED, so the registry is never queried with null
    // here.
    if (prim == null) {
      prim = LegendStyle.LEGEND_STYLE_UNDEFINED;
    }
    StyleDescriptor primaryStyle = styleRegistry.getStyle(prim);
    CapStyle.Cap cap = CapStyle.Cap.CAP_NONE;
    // Only jamcident and road-closure legends get rounded caps; every other primary keeps
    // CAP_NONE.
    if (prim == LegendStyle.LEGEND_STYLE_JAMCIDENT
        || prim == LegendStyle.LEGEND_STYLE_ROAD_CLOSURE) {
      cap = CapStyle.Cap.CAP_ROUNDED_OUT;
    }

    LegendStyle secondary =
        (styleProto.bitField0 & 2) != 0 ? LegendStyle.forNumber(styleProto.secondary) : null;
    boolean hasSecondaryStyle = secondary != null
        && secondary != LegendStyle.LEGEND_STYLE_UNDEFINED;
    // Example: a defined secondary with no tertiary set gives hasPrimaryStyle true and
    // hasSecondaryStyle false.
    if (hasSecondaryStyle) {
      LegendStyle tertiary =
          (styleProto.bitField0 & 4) != 0 ? LegendStyle.forNumber(styleProto.tertiary) : null;
      hasSecondaryStyle = tertiary != null
          && tertiary != LegendStyle.LEGEND_STYLE_UNDEFINED;
      return new LegendStyleSpec(
          primaryStyle, true, hasSecondaryStyle, cap);
    } else {
      // Without a defined secondary both flags are false, though primaryStyle is still used.
      return new LegendStyleSpec(primaryStyle, cap);
    }
  }

  /**
   * Creates a legend style spec from the proto and style registry.
   */
  public static LegendStyleSpec fromLegendProto(
      DrivingAlert.Legend.Spec proto, StyleRegistry registry) {
    // The style is always the UNDEFINED entry and the cap always CAP_NONE; the proto only decides
    // the two flags.
    StyleDescriptor style = registry.getStyle(LegendStyle.LEGEND_STYLE_UNDEFINED);

    CapStyle.Cap cap = CapStyle.Cap.CAP_NONE;
    LegendStyle primary =
        (proto.bitField0 & 1) != 0 ? LegendStyle.forNumber(proto.primary) : null;
    boolean hasPrimaryStyle = primary != null
        && primary != LegendStyle.LEGEND_STYLE_UNDEFINED;

    if (hasPrimaryStyle) {
      LegendStyle secondary =
          (proto.bitField0 & 2) != 0 ? LegendStyle.forNumber(proto.secondary) : null;
      boolean hasSecondaryStyle = secondary != null
          && secondary != LegendStyle.LEGEND_STYLE_UNDEFINED;
      return new LegendStyleSpec(
          style, true, hasSecondaryStyle, cap);
    } else {
      return new LegendStyleSpec(style, cap);
    }
  }
}
