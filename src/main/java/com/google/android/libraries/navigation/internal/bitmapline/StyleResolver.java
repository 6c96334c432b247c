/*
 * Turns a styled feature and its style references into StyleLayer and SymbolStyle values by
 * querying a StyleProvider. Each resolver tries its sources in a fixed order: a nonzero named
 * style id, then an explicit style id flagged in bitField0, then an index into the level table for
 * the given z level, else an empty style. Explicit ids go through the feature's transforms and may
 * be resolved at the label settings offset as a level. Rule matching uses a per-instance cache
 * holding the offset and top-level id for the last feature seen, so repeated calls for an equal
 * feature skip the provider lookups.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.labels.FeatureLogger;
import com.google.android.libraries.navigation.internal.labels.FeatureLoggers;
import com.google.android.libraries.navigation.internal.mapstyle.NamedStyle;
import com.google.android.libraries.navigation.internal.mapstyle.RuleContext;
import com.google.android.libraries.navigation.internal.mapstyle.StyleExtensions;
import com.google.android.libraries.navigation.internal.mapstyle.StyleRef;
import com.google.android.libraries.navigation.internal.mapstyle.StyledFeature;
import com.google.android.libraries.navigation.internal.mapstyle.SymbolStyleRef;
import com.google.android.libraries.navigation.internal.placement.Placement;
import com.google.android.libraries.navigation.internal.proto.NavigationExtensions;
import com.google.android.libraries.navigation.internal.stroke.LabelExtensions;
import com.google.android.libraries.navigation.internal.stroke.RuleMatcher;
import com.google.android.libraries.navigation.internal.stroke.StrokeBuilder;
import com.google.android.libraries.navigation.internal.stroke.StyleLayer;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyle;
import com.google.android.libraries.navigation.internal.stroke.SymbolStyleBuilder;
import com.google.android.libraries.navigation.internal.styling.FeatureStyler;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.kk;
import com.google.android.libraries.navigation.internal.zv.kr;

/**
 * An implementation of the {@link FeatureStyler} interface that uses a {@link StyleProvider}
 * to resolve styles from the information available in a {@link StyledFeature}.
 */
class StyleResolver implements FeatureStyler {

  private static final com.google.android.libraries.navigation.internal.zx.b tag = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fj/ce");

  private final StyleProvider styleProvider;
  /**
   * Used only by matches; its getters synchronize on the cache object, not on this resolver.
   */
  private final ResolvedStyleCache cache;
  private static final FeatureLogger logger = FeatureLoggers.STYLE;

  /** Caches the offset and the top-level style id computed for the last feature seen. */
  private static final class ResolvedStyleCache
  {
    /**
     * Starts with no feature seen, so the first call to either getter always recomputes.
     */
    private StyledFeature lastStyle;
    /**
     * Label settings offset of lastStyle, or the provider's default offset when the feature has a
     * named style or fails the settings test.
     */
    private int cachedNamedValue;
    /**
     * Style id from recompute, narrowed to int; -1 when the feature has no named style and bit
     * 4096 of bitField0 is clear.
     */
    private int cachedTopValue;
    private final StyleProvider provider;

    ResolvedStyleCache(StyleProvider provider) {
      this.lastStyle = null;
      this.provider = provider;
    }

    /**
     * Recomputes only when d is not equal to the last feature seen; d must not be null, because
     * d.equals is called on it. Both getters share one recompute, so getNamedValue followed by
     * getTopValue for the same feature runs it once.
     */
    final synchronized int getTopValue(StyledFeature d) {
      if (!d.equals(this.lastStyle)) {
        this.lastStyle = d;
        recompute();
      }
      return this.cachedTopValue;
    }

    final synchronized int getNamedValue(StyledFeature d) {
      if (!d.equals(this.lastStyle)) {
        this.lastStyle = d;
        recompute();
      }
      return this.cachedNamedValue;
    }

    /**
     * Must run after lastStyle is set. The offset is computed first because the top id lookup
     * takes it as its level argument. Example: name id 0, settings offset 3, bit 4096 set and
     * styleId 77 give cachedNamedValue 3 and cachedTopValue equal to resolveStyleIdAtLevel(77,
     * transforms, 3).
     */
    private final void recompute() {
      at.c d = this.lastStyle; at.h_2 itemCache_0_g = at.a(StyleExtensions.featureNamedStyle); d.a(itemCache_0_g); Object itemCache_0_extensionValue = d.z.b(itemCache_0_g.d); NamedStyle namedStyle = (NamedStyle) (itemCache_0_extensionValue == null ? itemCache_0_g.b : itemCache_0_g.a(itemCache_0_extensionValue));
      // Only features without a named style can use their own settings offset; features with a
      // name id take the provider default offset.
      if (namedStyle.nameId == 0) {
        at.c d_1 = this.lastStyle; at.h_2 itemCache_1_g = at.a(LabelExtensions.settings); d_1.a(itemCache_1_g); if (d_1.z.a(itemCache_1_g.d)) {
          at.c d_2 = this.lastStyle; at.h_2 itemCache_2_g = at.a(LabelExtensions.settings); d_2.a(itemCache_2_g); Object itemCache_2_extensionValue = d_2.z.b(itemCache_2_g.d); this.cachedNamedValue = ((LabelExtensions.LabelSettings) (itemCache_2_extensionValue == null ? itemCache_2_g.b : itemCache_2_g.a(itemCache_2_extensionValue))).offset;
        } else {
          this.cachedNamedValue = this.provider.getDefaultOffset();
        }
      } else {
        this.cachedNamedValue = this.provider.getDefaultOffset();
      }
      ew transforms = ew.a(this.lastStyle.transforms); int f = namedStyle.nameId;
      // Same order as resolveTopStyle: named style first, then the explicit id under bit 4096,
      // otherwise -1; there is no level-table case here.
      this.cachedTopValue = (int) (f != 0
          ? this.provider.getNamedStyle(f, this.cachedNamedValue).id
          : ((this.lastStyle.bitField0 & 4096) != 0)
              ? this.provider.resolveStyleIdAtLevel((Long) Long.valueOf(this.lastStyle.styleId), transforms, this.cachedNamedValue).longValue()
              : -1);
    }
  }

  StyleResolver(StyleProvider styleProvider) {
    this.styleProvider = styleProvider;
    this.cache = new ResolvedStyleCache(styleProvider);
  }

  /**
   * Resolves the id through the transforms at level zLevel, then fetches the style at that same
   * level.
   */
  private static StyleLayer resolveAtLevel(Long styleId, int zLevel, ew<Integer> transforms, StyleProvider styleProvider) {
    return styleProvider.getStyleAtLevel(styleProvider.resolveStyleIdAtLevel(styleId, transforms, zLevel).longValue(), zLevel);
  }

  /**
   * Level-free counterpart of resolveAtLevel: the key is resolved through the transforms, then the
   * style is fetched by the resolved id.
   */
  private static StyleLayer resolveByKey(Long styleKey, ew<Integer> transforms, StyleProvider styleProvider) {
    return styleProvider.getStyle(styleProvider.resolveStyleId(styleKey, transforms).longValue());
  }

  /**
   * The label settings test on entry picks the path: when it passes, the settings offset becomes
   * the level for resolveAtLevel; otherwise the id is resolved and fetched with no level. Example:
   * styleId 42 with offset 2 becomes resolveAtLevel(42, 2, transforms, provider).
   */
  private static StyleLayer resolveById(long styleId, StyledFeature entry, ew<Integer> transforms, StyleProvider styleProvider) {
    at.h_2 g = at.a(LabelExtensions.settings); entry.a(g); if (entry.z.a(g.d)) {
      Long itemCache_0_l = (Long) Long.valueOf(styleId); at.h_2 itemCache_1_g = at.a(LabelExtensions.settings); entry.a(itemCache_1_g); Object itemCache_1_extensionValue = entry.z.b(itemCache_1_g.d); LabelExtensions.LabelSettings settings = (LabelExtensions.LabelSettings) (itemCache_1_extensionValue == null ? itemCache_1_g.b : itemCache_1_g.a(itemCache_1_extensionValue));
      return resolveAtLevel(itemCache_0_l, settings.offset, transforms, styleProvider);
    }
    return styleProvider.getStyle(styleProvider.resolveStyleId(Long.valueOf(styleId), transforms).longValue());
  }

  @Override
  public final eg<Integer, Integer> getLevelRemap(StyledFeature d) {
    at.h_2 g = at.a(LabelExtensions.settings); d.a(g); Object itemCache_0_extensionValue = d.z.b(g.d); LabelExtensions.LabelSettings settings = (LabelExtensions.LabelSettings) (itemCache_0_extensionValue == null ? g.b : g.a(itemCache_0_extensionValue)); int offset = settings.offset;
    // An offset of zero skips the provider and returns kk.b, cast to the declared map type.
    if (offset == 0) return (eg<Integer, Integer>) (eg) kk.b;
    return this.styleProvider.getLevelRemap(offset);
  }

  /**
   * Chooses the feature's top-level style in order: named style, explicit styleId under bit 4096,
   * level-table index under bit 2048, else StyleLayer.EMPTY. zLevel is used only in the
   * level-table case.
   */
  private final StyleLayer resolveTopStyle(StyledFeature entry, int zLevel) {
    ew transforms = ew.a(entry.transforms); at.h_2 g = at.a(StyleExtensions.featureNamedStyle); entry.a(g); Object itemCache_0_extensionValue = entry.z.b(g.d); NamedStyle fcStyle = (NamedStyle) (itemCache_0_extensionValue == null ? g.b : g.a(itemCache_0_extensionValue));
    StyleLayer styleLayer = StyleLayer.EMPTY;
    if (fcStyle.nameId != 0) {
      // Named styles are looked up at the provider default offset, not at the feature's settings
      // offset.
      long styleId = this.styleProvider.getNamedStyle(fcStyle.nameId, this.styleProvider.getDefaultOffset()).id;
      styleLayer = resolveByKey((Long) Long.valueOf(styleId), transforms, this.styleProvider);
      logger.forFeature(entry).log("Resolved named style id=%s to %s (transforms=%s)", Integer.valueOf(fcStyle.nameId), Long.valueOf(styleLayer.id), transforms);
    } else if ((entry.bitField0 & 4096) != 0) {
      styleLayer = resolveById(entry.styleId, entry, transforms, this.styleProvider);
      // Logs only when resolution changed the id, so an id that resolves to itself produces no log
      // line.
      if (entry.styleId != styleLayer.id) {
        logger.forFeature(entry).log("Resolved id=%s to %s (transforms=%s)", Long.valueOf(entry.styleId), Long.valueOf(styleLayer.id), transforms);
      }
    } else if ((entry.bitField0 & 2048) != 0) {
      styleLayer = this.styleProvider.getLevelTable(zLevel).getStyle(entry.levelStyleIndex);
    }

    return styleLayer;
  }

  @Override
  public final SymbolStyle resolveStyleRef(StyleRef entry, StyledFeature locInfo, int zLevel, int derivedTaggingSystemId) {
    // A negative value is clamped to zero before being passed on as a float: -3 becomes 0.0f,
    // while 5 becomes 5.0f.
    int i = Math.max(0, derivedTaggingSystemId);
    ew transforms = ew.a(locInfo.transforms); at.h_2 g = at.a(StyleExtensions.styleRefNamedStyle); entry.a(g); Object itemCache_0_extensionValue = entry.z.b(g.d); NamedStyle fcStyle = (NamedStyle) (itemCache_0_extensionValue == null ? g.b : g.a(itemCache_0_extensionValue)); int nameId = fcStyle.nameId;
    if (nameId != 0) {
      long styleId = this.styleProvider.getNamedStyle(nameId, this.styleProvider.getDefaultOffset()).id;
      StyleLayer styleLayer = resolveByKey((Long) Long.valueOf(styleId), transforms, this.styleProvider);
      return styleLayer.toSymbolStyle((float) i);
    } else if ((entry.bitField0 & 2) != 0) {
      // The label settings that may supply a level are read from locInfo, not from the StyleRef.
      StyleLayer styleLayer = resolveById(entry.styleId, locInfo, transforms, this.styleProvider);
      return styleLayer.toSymbolStyle((float) i);
    } else if ((entry.bitField0 & 1) != 0) {
      StyleLayer styleLayer = this.styleProvider.getLevelTable(zLevel).getStyle(entry.levelStyleIndex);
      return styleLayer.toSymbolStyle((float) i);
    }
    // With no name id and neither bit 2 nor bit 1 set, the empty layer's default symbol style is
    // returned and the clamped value is not used.
    return StyleLayer.EMPTY.toDefaultSymbolStyle();
  }

  @Override
  public final SymbolStyle resolveFeatureStyle(StyledFeature entry, int zLevel, int mIntersectionGap) {
    int i = Math.max(0, mIntersectionGap);
    StyleLayer styleLayer = this.resolveTopStyle(entry, zLevel);
    if (styleLayer.id != -1L) {
      logger.forFeature(entry).log("Using top-level style with id=%d", Long.valueOf(styleLayer.id));
    }
    return styleLayer.toSymbolStyle((float) i);
  }

  @Override
  public final Placement getPlacement(StyledFeature locInfo) {
    at.h_2 g = at.a(LabelExtensions.settings); locInfo.a(g); Object itemCache_0_extensionValue = locInfo.z.b(g.d); LabelExtensions.LabelSettings settings = (LabelExtensions.LabelSettings) (itemCache_0_extensionValue == null ? g.b : g.a(itemCache_0_extensionValue)); int offset = settings.offset;
    if (offset == 0) return Placement.NONE;
    return this.styleProvider.getPlacement(offset);
  }

  @Override
  public final boolean matches(StyledFeature d, RuleContext ruleInstance) {
    // rulesMatch is only a fallback: it is returned when the provider has no rule matcher for the
    // cached offset or the cached top id is -1; otherwise the matcher's result replaces it.
    boolean rulesMatch = RuleMatcher.matchesRules(d.rules, ruleInstance); int itemCache_0_styleId = this.cache.getNamedValue(d); RuleMatcher fcStyle3 = this.styleProvider.getRuleMatcher(itemCache_0_styleId); if (fcStyle3 == null) return rulesMatch;
    // This second getter call for the same d finds it equal to lastStyle and reuses the values
    // computed during the first call.
    int itemCache_0_value = this.cache.getTopValue(d); if (itemCache_0_value == -1) return rulesMatch;
    return fcStyle3.matches(itemCache_0_value, d.rules, ruleInstance);
  }

  private static SymbolStyle applyStyleInsets(NavigationExtensions.RouteBounds styleInsets, SymbolStyle styleLayer) {
    // A symbol style without a stroke is returned unchanged; otherwise the stroke is copied into a
    // builder, the flagged bounds fields overwrite it, and a new symbol style is built around it.
    // Bit 1 controls maxLat and bit 2 controls minLng, each on its own.
    if (styleLayer.hasStroke()) {
      StrokeBuilder layerBuilder = styleLayer.stroke.toBuilder();

      if ((styleInsets.bitField0 & 1) != 0) layerBuilder.setMaxLat(styleInsets.maxLat);
      if ((styleInsets.bitField0 & 2) != 0) layerBuilder.setMinLng(styleInsets.minLng);

      SymbolStyleBuilder styleBuilder = styleLayer.toBuilder();
      styleBuilder.styleLayer = layerBuilder.build();
      styleLayer = styleBuilder.build();
    }

    return styleLayer;
  }

  @Override
  public final SymbolStyle resolveSymbolStyle(SymbolStyleRef symbolStyle, StyledFeature entryData, int zLevel, int mIntersectionGap) {
    // styleLayer stays null only on the final else branch, which returns before styleLayer is
    // used.
    int i = Math.max(0, mIntersectionGap); StyleLayer styleLayer = null;
    ew transforms = ew.a(entryData.transforms); at.h_2 g = at.a(StyleExtensions.symbolNamedStyle); symbolStyle.a(g); Object itemCache_0_extensionValue = symbolStyle.z.b(g.d); NamedStyle fcStyle = (NamedStyle) (itemCache_0_extensionValue == null ? g.b : g.a(itemCache_0_extensionValue)); int nameId = fcStyle.nameId;
    // The branch order sets the priority: a nonzero name id wins over every bitField0 flag, then
    // bits 8, 4 and 2 are tried in that order.
    if (nameId != 0) {
      long styleId = this.styleProvider.getNamedStyle(nameId, this.styleProvider.getDefaultOffset()).id;
      styleLayer = resolveByKey((Long) Long.valueOf(styleId), transforms, this.styleProvider);
      logger.forFeature(entryData).log("Resolved named style id=%s to %s (transforms=%s)", Integer.valueOf(fcStyle.nameId), Long.valueOf(styleLayer.id), transforms);
    } else if ((symbolStyle.bitField0 & 8) != 0) {
      // The sub-style id is taken by index from the feature's top-level style and resolved with
      // kr.a in place of the feature's transforms, yet the log line still prints the feature's
      // transforms.
      StyleLayer topStyle = resolveTopStyle(entryData, zLevel);
      styleLayer = resolveById(topStyle.getSubStyleId(symbolStyle.subStyleIndex), entryData, (ew) kr.a, this.styleProvider);
      logger.forFeature(entryData).log("Resolved sub style id=%s to %s (transforms=%s)", Integer.valueOf(symbolStyle.subStyleIndex), Long.valueOf(styleLayer.id), transforms);
    } else if ((symbolStyle.bitField0 & 4) != 0) {
      at.h_2 itemCache_1_g = at.a(LabelExtensions.levelOverride);
      symbolStyle.a(itemCache_1_g);
      // A level override on the symbol sets the resolution level directly; without it, resolveById
      // may use the feature's settings offset as the level.
      if (symbolStyle.z.a(itemCache_1_g.d)) {
        Long itemCache_2_l = (Long) Long.valueOf(symbolStyle.styleId);
        at.h_2 g_1 = at.a(LabelExtensions.levelOverride);
        symbolStyle.a(g_1);
        Object itemCache_2_extensionValue = symbolStyle.z.b(g_1.d);
        int z = ((Integer) (itemCache_2_extensionValue == null ? g_1.b : g_1.a(itemCache_2_extensionValue))).intValue();
        styleLayer = resolveAtLevel(itemCache_2_l, z, transforms, this.styleProvider);
        if (symbolStyle.styleId != styleLayer.id) {
          logger.forFeature(entryData).log("Resolved id=%s to %s (transforms=%s)", Long.valueOf(symbolStyle.styleId), Long.valueOf(styleLayer.id), transforms);
        }
      } else {
        styleLayer = resolveById(symbolStyle.styleId, entryData, transforms, this.styleProvider);
        if (symbolStyle.styleId != styleLayer.id) {
          logger.forFeature(entryData).log("Resolved id=%s to %s (transforms=%s)", Long.valueOf(symbolStyle.styleId), Long.valueOf(styleLayer.id), transforms);
        }
      }
    } else if ((symbolStyle.bitField0 & 2) != 0) {
      styleLayer = this.styleProvider.getLevelTable(zLevel).getStyle(symbolStyle.levelStyleIndex);
    } else {
      // Returns early, so the route bounds below are never applied to this default style.
      return StyleLayer.EMPTY.toDefaultSymbolStyle();
    }
    SymbolStyle styleLayer2 = styleLayer.toSymbolStyle((float) i);
    at.h_2 itemCache_3_g = at.a(NavigationExtensions.routeExtension); entryData.a(itemCache_3_g); Object itemCache_3_extensionValue = entryData.z.b(itemCache_3_g.d); NavigationExtensions.RouteSegment2 x = (NavigationExtensions.RouteSegment2) (itemCache_3_extensionValue == null ? itemCache_3_g.b : itemCache_3_g.a(itemCache_3_extensionValue));
    // Only bit 2 of segmentId applies the insets; null bounds fall back to
    // RouteBounds.DEFAULT_INSTANCE, whose flags then decide which stroke fields change.
    if ((x.segmentId & 2) != 0) {
      NavigationExtensions.RouteBounds styleInsets = x.bounds;
      if (styleInsets == null) styleInsets = NavigationExtensions.RouteBounds.DEFAULT_INSTANCE;
      styleLayer2 = applyStyleInsets(styleInsets, styleLayer2);
    }
    return styleLayer2;
  }
}
