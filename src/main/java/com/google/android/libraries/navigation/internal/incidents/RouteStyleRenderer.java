/*
 * Draws a route leg as styled polylines whose spans are coloured by delay segments and advisories.
 * buildEntries layers styles in a RangeMap: a base style first, then restriction spans in start
 * order, then flagged advisory spans, so later puts decide any overlap. Each resulting range
 * becomes an Entry holding its style and start. buildRoutes fills points, values and styles
 * through the inherited collectPoints, encodes the values with IntCodec, and builds the polylines
 * with rounded caps, bevel joins, and the leg's priority and duration.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.EntryStream;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.MutableRangeMap;
import com.google.android.libraries.navigation.internal.collect.Range;
import com.google.android.libraries.navigation.internal.collect.RangeMap;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.navevents2.DelayType;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.polyline.PolylineFactory;
import com.google.android.libraries.navigation.internal.primitives.IntCodec;
import com.google.android.libraries.navigation.internal.proto.Polyline;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.android.libraries.navigation.internal.styling.CapStyles;
import com.google.android.libraries.navigation.internal.styling.JoinStyle;
import com.google.android.libraries.navigation.internal.adm.LegendStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RouteStyleRenderer extends LegendRenderer {
  private static final Logger logger = Logger.forName("com/google/android/libraries/navigation/internal/fe/aw");
  private final StyleRegistry builder;
  private final PolylineFactory renderer;
  private final LegendStyleProvider legendStyles;

  public RouteStyleRenderer(StyleRegistry builder, LegendStyleProvider legendStyles, PolylineFactory renderer) {
    this.builder = builder;
    this.renderer = renderer;
    this.legendStyles = legendStyles;
  }

  /**
   * Unions the ids of every polyline; ids shared between polylines appear once.
   */
  private static Set<Long> collectIds(List<Polyline> covered) {
    Set<Long> ids = new HashSet<>();
    for (Polyline poly : covered) {
      ids.addAll(poly.getIds());
    }
    return ids;
  }

  private static List<DelayType.Info.Segment> sortByStart(
      List<DelayType.Info.Segment> segments) {
    // Sorting a copy leaves the leg's own list as given; Collections.sort is stable, so segments
    // with equal starts keep their input order.
    ArrayList<DelayType.Info.Segment> copy = new ArrayList<>(segments);
    Collections.sort(
        copy,
        (a, b) ->
            a.start - b.start);
    return copy;
  }

  private static List<DrivingAlert.Advisory.Item> sortedStyleSegments(
      List<DrivingAlert.Advisory.Item> psuedoRestrictions) {
    List<DrivingAlert.Advisory.Item> items = new ArrayList<>();

    // Only items whose value is a span (kind 4) are kept.
    for (DrivingAlert.Advisory.Item psuedoRestriction : psuedoRestrictions) {
      if (psuedoRestriction.kind == 4) {
        items.add(psuedoRestriction);
      }
    }
    // Stable ascending sort by span start, so advisories with equal starts are applied later in
    // their input order.
    Collections.sort(
        items,
        (a, b) ->
            (a.kind == 4
                    ? (DrivingAlert.Advisory.Span) a.value
                    : DrivingAlert.Advisory.Span.DEFAULT)
                .start
                - (b.kind == 4
                    ? (DrivingAlert.Advisory.Span) b.value
                    : DrivingAlert.Advisory.Span.DEFAULT)
                    .start);
    return items;
  }

  @Override
  public List<Polyline> buildRoutes(RouteLeg leg, boolean isSelected) {
    // The three lists start empty and are filled in place by the inherited collectPoints.
    List<IntPoint> points = new ArrayList<>();
    List<Integer> mags = new ArrayList<>();
    List<StyleDescriptor> styles = new ArrayList<>();
    collectPoints(leg, isSelected, points, mags, styles);

    // An empty leg fails here with IllegalArgumentException before the factory is called.
    Preconditions.checkArgument(!points.isEmpty(), "At least one merged point must be provided.");
    points.size();
    mags.size();
    styles.size();
    leg.getPriority();
    leg.getDuration();

    // The values are packed with IntCodec.encode before they reach the factory; the leg's priority
    // and duration are passed on as read.
    List<Polyline> result =
        renderer.build(
            points,
            IntCodec.encode(mags),
            styles,
            0,
            leg.getPriority(),
            CapStyles.Cap.CAP_ROUNDED_OUT,
            CapStyles.Cap.CAP_ROUNDED_OUT,
            JoinStyle.BEVEL,
            leg.getDuration());
    collectIds(result).isEmpty();
    return result;
  }

  @Override
  protected final List<LegendRenderer.Entry> buildEntries(
      RouteLeg leg, boolean isSelected, boolean isClosest) {
    RangeMap<Integer, StyleDescriptor> styleMap = new MutableRangeMap<>();

    // The base layer spans 0 to Integer.MAX_VALUE with the UNKNOWN_STYLE choice, so positions that
    // no span covers still have a style.
    styleMap.put(
        Range.of(0, Integer.MAX_VALUE),
        pickStyle(DelayType.Info.Segment.Style.UNKNOWN_STYLE, isSelected, isClosest));

    for (DelayType.Info.Segment psuedoRestriction :
        sortByStart(leg.getRestrictions())) {
      // Each span covers start to start + length; for example, start 10 and length 5 give
      // Range.of(10, 15).
      Range<Integer> range = Range.of(psuedoRestriction.start, psuedoRestriction.start + psuedoRestriction.length);
      DelayType.Info.Segment.Style type =
          DelayType.Info.Segment.Style.forNumber(psuedoRestriction.style);
      // A style number with no matching Style is drawn as UNKNOWN_STYLE rather than skipped.
      if (type == null) {
        type = DelayType.Info.Segment.Style.UNKNOWN_STYLE;
      }
      styleMap.put(range, pickStyle(type, isSelected, isClosest));
    }

    // Advisories are applied after every restriction, so their styles take over where the two
    // overlap.
    for (DrivingAlert.Advisory.Item psuedoRestriction :
        sortedStyleSegments(leg.getAdvisories())) {
      // Only items whose attributes have bit 0 of flags set are drawn; missing attributes are read
      // as the default instance.
      if (psuedoRestriction.attributes == null
          ? (DrivingAlert.Advisory.Item.Attributes.DEFAULT_INSTANCE.flags & 1) != 0
          : (psuedoRestriction.attributes.flags & 1) != 0) {
        Range<Integer> range =
            Range.of(
                (psuedoRestriction.kind == 4
                        ? (DrivingAlert.Advisory.Span) psuedoRestriction.value
                        : DrivingAlert.Advisory.Span.DEFAULT)
                    .start,
                (psuedoRestriction.kind == 4
                        ? (DrivingAlert.Advisory.Span) psuedoRestriction.value
                        : DrivingAlert.Advisory.Span.DEFAULT)
                    .start
                    + (psuedoRestriction.kind == 4
                        ? (DrivingAlert.Advisory.Span) psuedoRestriction.value
                        : DrivingAlert.Advisory.Span.DEFAULT)
                        .length);

        LegendStyle legendStyle =
            LegendStyle.forNumber(
                psuedoRestriction.attributes == null
                    ? DrivingAlert.Advisory.Item.Attributes.DEFAULT_INSTANCE.style
                    : psuedoRestriction.attributes.style);
        // An unknown style number becomes LEGEND_STYLE_UNDEFINED, which LegendStyleProviderImpl
        // maps to LEGEND_STYLE_JAMCIDENT_PRIMARY_ROUTE.
        if (legendStyle == null) {
          legendStyle = LegendStyle.LEGEND_STYLE_UNDEFINED;
        }
        styleMap.put(range, legendStyles.getLegendStyle(legendStyle));
      }
    }

    // Each range becomes one Entry holding its style and lower bound, so an entry marks where its
    // style begins; the upper bound is not kept.
    List<LegendRenderer.Entry> segments =
        EntryStream.of(styleMap.toMap().entrySet())
            .map(
                entry ->
                    new LegendRenderer.Entry(
                        entry.getValue(), entry.getKey().lower.get()))
            .toList();

    return ImmutableList.copyOf(segments);
  }

  /**
   * A selected and closest leg gets getSecondaryStyle, a selected but not closest leg gets
   * getInactiveStyle, and an unselected leg gets getPrimaryStyle; with LegendStyleProviderImpl
   * these give the secondary-route, inactive primary-route and primary-route styles.
   */
  private final StyleDescriptor pickStyle(
      DelayType.Info.Segment.Style type, boolean isSelected, boolean isClosest) {
    if (isSelected) {
      if (isClosest) {
        return legendStyles.getSecondaryStyle(type);
      } else {
        return legendStyles.getInactiveStyle(type);
      }
    } else {
      return legendStyles.getPrimaryStyle(type);
    }
  }
}
