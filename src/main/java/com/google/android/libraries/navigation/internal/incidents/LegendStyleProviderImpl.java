/*
 * Resolves route legend styles from a StyleRegistry and is built asynchronously through create().
 * create() fills three EnumMaps keyed by segment Style from the registry, then waits for each
 * map's default descriptor to be ready before constructing the provider. The segment getters look
 * up one map each and fall back to that map's default when a Style has no entry. getLegendStyle
 * reads the registry directly at call time.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.Future;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.concurrent.FutureCombiner;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.navevents2.DelayType;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.android.libraries.navigation.internal.adm.LegendStyle;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class LegendStyleProviderImpl implements LegendStyleProvider {
  private static final Logger logger = Logger.forName("com/google/android/libraries/navigation/internal/fe/bc");

  /**
   * No method here changes the maps after construction; each holds only the UNKNOWN_STYLE,
   * TRAFFIC_JAM and SLOWER_TRAFFIC keys put by create()'s helpers.
   */
  private final Map<DelayType.Info.Segment.Style, StyleDescriptor> inactiveStyles;

  /**
   * This default is the same descriptor stored under UNKNOWN_STYLE in inactiveStyles.
   */
  private final StyleDescriptor inactiveDefault;

  private final Map<DelayType.Info.Segment.Style, StyleDescriptor> secondaryStyles;

  private final StyleDescriptor secondaryDefault;

  private final Map<DelayType.Info.Segment.Style, StyleDescriptor> primaryStyles;

  private final StyleDescriptor primaryDefault;

  private final StyleRegistry legendStyleSource;

  private LegendStyleProviderImpl(
      Map<DelayType.Info.Segment.Style, StyleDescriptor> inactiveStyles,
      StyleDescriptor inactiveDefault, Map<DelayType.Info.Segment.Style, StyleDescriptor> secondaryStyles,
      StyleDescriptor secondaryDefault, Map<DelayType.Info.Segment.Style, StyleDescriptor> primaryStyles,
      StyleDescriptor primaryDefault,
      StyleRegistry legendStyleSource) {
    this.inactiveStyles = inactiveStyles;
    this.inactiveDefault = inactiveDefault;
    this.secondaryStyles = secondaryStyles;
    this.secondaryDefault = secondaryDefault;
    this.primaryStyles = primaryStyles;
    this.primaryDefault = primaryDefault;
    // Only the registry is null-checked; it is the one input getLegendStyle reads after
    // construction.
    this.legendStyleSource = Preconditions.checkNotNull(legendStyleSource);
  }

  public static Future<LegendStyleProvider> create(StyleRegistry styles) {
    SettableFuture<LegendStyleProvider> future = new SettableFuture<>();

    Map<DelayType.Info.Segment.Style, StyleDescriptor> inactive =
        new EnumMap<>(DelayType.Info.Segment.Style.class);
    Map<DelayType.Info.Segment.Style, StyleDescriptor> secondary =
        new EnumMap<>(DelayType.Info.Segment.Style.class);
    Map<DelayType.Info.Segment.Style, StyleDescriptor> primary =
        new EnumMap<>(DelayType.Info.Segment.Style.class);

    // The inactive map is filled with the secondary-route styles, and the secondary map with the
    // inactive primary-route styles. getSecondaryStyle and getInactiveStyle read the maps in the
    // same crossed way, so each getter returns the styles its name suggests; renaming only one
    // side would swap them.
    StyleDescriptor inactiveDefault = buildSecondaryStyles(styles, inactive);
    StyleDescriptor secondaryDefault = buildInactiveStyles(styles, secondary);
    StyleDescriptor primaryDefault = buildPrimaryStyles(styles, primary);

    // Only the three defaults are passed to whenReady; if the combined future fails, onFailure
    // forwards the error and no provider is built.
    FutureCombiner.addCallback(
        FutureCombiner.combine(
            StyleFutures.whenReady(inactiveDefault), StyleFutures.whenReady(secondaryDefault), StyleFutures.whenReady(primaryDefault)),
        new FutureCallback<List<StyleDescriptor>>() {
          private void build() {
            future.set(
                new LegendStyleProviderImpl(
                    inactive,
                    inactiveDefault,
                    secondary,
                    secondaryDefault,
                    primary,
                    primaryDefault,
                    styles));
          }

          @Override
          public void onFailure(Throwable t) {
            future.setException(t);
          }

          @Override
          public void onSuccess(List<StyleDescriptor> result) {
            // The ready descriptors in result are not used; build() passes the descriptors
            // captured before the wait.
            build();
          }
        },
        DirectExecutor.INSTANCE);

    return future;
  }

  /**
   * Puts the three inactive primary-route styles under UNKNOWN_STYLE, TRAFFIC_JAM and
   * SLOWER_TRAFFIC and returns the UNKNOWN_STYLE one as the default; any other Style falls back to
   * it at lookup.
   */
  private static StyleDescriptor buildInactiveStyles(
      StyleRegistry styles,
      Map<DelayType.Info.Segment.Style, StyleDescriptor> target) {
    StyleDescriptor defaultDescriptor = styles.get(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE);
    target.put(
        DelayType.Info.Segment.Style.UNKNOWN_STYLE, defaultDescriptor);
    target.put(
        DelayType.Info.Segment.Style.TRAFFIC_JAM,
        styles.get(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE_STOP_AND_GO));
    target.put(
        DelayType.Info.Segment.Style.SLOWER_TRAFFIC,
        styles.get(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE_SLOW));
    return defaultDescriptor;
  }

  /**
   * Same shape as buildInactiveStyles, but with the secondary-route legend styles.
   */
  private static StyleDescriptor buildSecondaryStyles(
      StyleRegistry styles,
      Map<DelayType.Info.Segment.Style, StyleDescriptor> target) {
    StyleDescriptor defaultDescriptor = styles.get(LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE);

    target.put(DelayType.Info.Segment.Style.UNKNOWN_STYLE, defaultDescriptor);
    target.put(
        DelayType.Info.Segment.Style.TRAFFIC_JAM,
        styles.get(LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE_STOP_AND_GO));
    target.put(
        DelayType.Info.Segment.Style.SLOWER_TRAFFIC,
        styles.get(LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE_SLOW));
    return defaultDescriptor;
  }

  @Override
  public final StyleDescriptor getSecondaryStyle(
      DelayType.Info.Segment.Style type) {
    StyleDescriptor result;
    // Reads inactiveStyles, which holds the secondary-route styles. For example, TRAFFIC_JAM
    // yields LEGEND_STYLE_SECONDARY_ROUTE_STOP_AND_GO, while an unmapped or null type yields
    // LEGEND_STYLE_SECONDARY_ROUTE, since an EnumMap never contains null.
    if (inactiveStyles.containsKey(type)) {
      result = inactiveStyles.get(type);
    } else {
      result = inactiveDefault;
    }
    return result;
  }

  @Override
  public final StyleDescriptor getInactiveStyle(
      DelayType.Info.Segment.Style type) {
    StyleDescriptor result;
    // Reads secondaryStyles, which holds the inactive primary-route styles. SLOWER_TRAFFIC yields
    // LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE_SLOW, and an unmapped or null type yields
    // LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE.
    if (secondaryStyles.containsKey(type)) {
      result = secondaryStyles.get(type);
    } else {
      result = secondaryDefault;
    }
    return result;
  }

  /**
   * Here the map name and its styles agree: these are the primary-route legend styles.
   */
  private static StyleDescriptor buildPrimaryStyles(
      StyleRegistry styles, Map<DelayType.Info.Segment.Style, StyleDescriptor> target) {
    StyleDescriptor defaultStyle = styles.get(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE);
    target.put(
        DelayType.Info.Segment.Style.UNKNOWN_STYLE, defaultStyle);
    target.put(
        DelayType.Info.Segment.Style.TRAFFIC_JAM,
        styles.get(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_STOP_AND_GO));
    target.put(
        DelayType.Info.Segment.Style.SLOWER_TRAFFIC,
        styles.get(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_SLOW));

    return defaultStyle;
  }

  @Override
  public final StyleDescriptor getPrimaryStyle(
      DelayType.Info.Segment.Style type) {
    StyleDescriptor oilStyle;
    // For example, TRAFFIC_JAM yields LEGEND_STYLE_PRIMARY_ROUTE_STOP_AND_GO, while an unmapped or
    // null type yields LEGEND_STYLE_PRIMARY_ROUTE.
    if (primaryStyles.containsKey(type)) {
      oilStyle = primaryStyles.get(type);
    } else {
      oilStyle = primaryDefault;
    }
    return oilStyle;
  }

  @Override
  public final StyleDescriptor getLegendStyle(LegendStyle type) {
    // LEGEND_STYLE_UNDEFINED is replaced with LEGEND_STYLE_JAMCIDENT_PRIMARY_ROUTE; every other
    // value goes to the registry as given.
    if (type == LegendStyle.LEGEND_STYLE_UNDEFINED) {
      type =
          LegendStyle.LEGEND_STYLE_JAMCIDENT_PRIMARY_ROUTE;
    }

    return legendStyleSource.get(type);
  }

  @Override
  public final RouteRenderer accept(RouteVisitor visitor) {
    return visitor.visit(this);
  }
}
