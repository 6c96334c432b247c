package com.google.android.libraries.navigation.internal.styles;

import com.google.android.libraries.navigation.internal.stroke.FeatureKey;
import com.google.android.libraries.navigation.internal.stroke.FeatureRequest;
import com.google.android.libraries.navigation.internal.stroke.StyleContext;
import com.google.android.libraries.navigation.internal.stroke.StyleLayer;
import com.google.android.libraries.navigation.internal.stroke.StyleTable;
import com.google.android.libraries.navigation.internal.stroke.StyleValue;

/**
 * Resolves styles for feature keys.
 *
 * <p>Unset keys yield a default; editable keys resolve against the fallback table; all other keys
 * resolve against {@link #primaryStyles}, preferring the variant selected by the current context.
 */
public final class StyleResolver {
  public StyleTable primaryStyles;
  private StyleTable fallbackStyles;
  private StyleContext context;

  /** Sets the fallback style table and the variant context. */
  public void configure(StyleTable fallback, StyleContext ctx) {
    this.fallbackStyles = fallback;
    this.context = ctx;
  }

  /** Resolves a style for a {@link FeatureKey} at the given zoom level. */
  public StyleValue resolveValue(FeatureKey key, int zoom) {
    // Unset keys return before any table is touched, so neither table needs to be configured for
    // them.
    if (key.isUnset()) {
      return StyleValue.DEFAULT;
    }
    // Editable keys skip the primary table and the variant lookup entirely.
    if (key.isEditable()) {
      return key.resolveValueIn(fallbackStyles, zoom);
    }
    StyleLayer resolved = key.resolveFor(primaryStyles);
    StyleLayer variant = null;
    // Read into a local once so that the null check and the variant lookup see the same context.
    StyleContext ctx = context;
    if (ctx != null) {
      variant = resolved.variantFor(ctx.config.variant);
    }
    // Falls back to the base layer when no context is set or the layer has no variant for it.
    StyleLayer chosen = variant == null ? resolved : variant;
    return chosen.valueAt((float) zoom);
  }

  /** Resolves a style for a {@link FeatureRequest} at its current zoom level. */
  public StyleValue resolveValue(FeatureRequest request) {
    return resolveValue(request.getKey(), request.getZoom());
  }

  /** Resolves the {@link StyleLayer} for a {@link FeatureKey}. */
  public StyleLayer resolveLayer(FeatureKey key) {
    if (key.isUnset()) {
      return StyleLayer.EMPTY;
    }
    if (key.isEditable()) {
      return key.resolveFor(fallbackStyles);
    }
    // Same lookup as resolveValue without the zoom step; keep the two paths in step.
    StyleLayer resolved = key.resolveFor(primaryStyles);
    StyleLayer variant = null;
    StyleContext ctx = context;
    if (ctx != null) {
      variant = resolved.variantFor(ctx.config.variant);
    }
    return variant == null ? resolved : variant;
  }
}
