/*
 * Forwards layer property changes to one OverlayLayer: opacity is stored in the given
 * OpacityHolder, visibility goes to the layer's visible field, and render options and reset go
 * straight to the layer.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.motion.OverlayLayer;
import com.google.android.libraries.navigation.internal.proto.LayerProperties;
import com.google.android.libraries.navigation.internal.proto.RenderOptions;
import com.google.android.libraries.navigation.internal.zt.ak;

/**
 * Applies opacity, visibility and render option changes to an
 * {@link OverlayLayer}.
 */
final class OpacityListener implements LayerProperties {

  /** The {@link OverlayLayer} that this listener operates on. */
  public final OverlayLayer layer;
  
  /** {@link OpacityHolder} that holds the opacity. */
  private final OpacityHolder opacityHolder;

  OpacityListener(OverlayLayer layer, OpacityHolder holder) {
    this.layer         = layer;
    this.opacityHolder = holder;
  }

  @Override
  public final void setOpacity(float opacity) {
    // The condition is false for values outside 0 to 1 inclusive and also for NaN, since any
    // comparison with NaN is false.
    ak.a(
        opacity >= 0.0f && opacity <= 1.0f,
        "opacity not in range [0.0f, 1.0f]");
    this.opacityHolder.setOpacity(opacity);
    // Invalidation comes after the holder update, so the layer is invalidated only once the new
    // opacity is stored.
    this.layer.invalidate();
  }
  
  @Override
  public final void setVisible(boolean visible) {
    // Only the flag is set here; unlike the opacity and render option setters, no invalidate call
    // follows.
    this.layer.visible = visible;
  }

  @Override
  public final void setRenderOptions(RenderOptions options) {
    this.layer.setRenderOptions(options);
    this.layer.invalidate();
  }

  @Override
  public final void reset() {
    this.layer.reset();
  }
}
