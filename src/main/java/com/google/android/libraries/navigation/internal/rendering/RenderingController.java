/*
 * Declares what a renderer exposes: state queries, control calls, and orchestration that takes a
 * LayerStore or style inputs. refresh reports its outcome as a RefreshStrategy, where only ERROR
 * has passesThrough set to false.
 */
package com.google.android.libraries.navigation.internal.rendering;

import com.google.android.apps.gmm.map.api.model.Position;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.proto.RenderOptions;
import com.google.android.libraries.navigation.internal.stroke.StyleContext;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.stroke.TileLookup;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.Collection;

/** Declares the rendering operations and data access of a renderer. */
public interface RenderingController {

  // --- Data query ---

  boolean isSupported(int flags);
  boolean hasFlag(long flags);
  boolean supports(Clock clock);
  long getTimestamp();
  boolean isVisible();
  boolean getState();
  Position getPosition();
  TileCoord getTileCoord();
  int getZoom();
  boolean isAnimating();
  boolean isLoaded();
  int getFrameCount();
  int getWidth();
  int getHeight();

  // --- Control operations ---

  void release();
  void setActive(boolean active);
  void setDeadline(long deadline);
  void resetState();
  void removeKeys(Collection<String> keys);
  void pause();
  boolean isPaused();

  // --- Orchestration ---

  RefreshStrategy refresh(
      StyleContext ctx, TileLookup lookup, RenderOptions options);
  /**
   * Takes the layer stack explicitly, so implementations act on the LayerStore they are given
   * rather than one they hold.
   */
  void setLayerIds(LayerStore stack, Collection<String> layerIds);
  void schedule(LayerStore stack, Runnable task);
}
