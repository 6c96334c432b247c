/*
 * Satisfies LabelObserver and RenderingController with empty bodies and fixed answers. Two
 * booleans are its only mutable state: ready starts false and becomes true after release, and
 * supports and isPaused report it. visible starts true and becomes false after pause, and
 * isAnimating reports it. Every other method ignores its arguments and either does nothing or
 * returns a constant.
 */
package com.google.android.libraries.navigation.internal.area;

import com.google.android.apps.gmm.map.api.model.LayerType;
import com.google.android.libraries.navigation.internal.labels.LabelBatch;
import com.google.android.libraries.navigation.internal.labels.LabelObserver;
import com.google.android.libraries.navigation.internal.labels.LabelRenderable;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.proto.RenderOptions;
import com.google.android.libraries.navigation.internal.rendering.RefreshStrategy;
import com.google.android.libraries.navigation.internal.rendering.RenderingController;
import com.google.android.libraries.navigation.internal.stroke.StyleContext;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.stroke.TileLookup;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.Collection;

public final class NoOpOverlay implements LabelObserver, RenderingController {

  private boolean visible = true;
  /**
   * Nothing sets this back to false once release has run; resetState leaves it alone.
   */
  private boolean ready = false;
  /**
   * getState hands out this same instance on every call.
   */
  private final TileCoord origin = new TileCoord(0, 0, 0);

  @Override
  public final boolean supports(Clock clock) {
    // The clock argument is not consulted.
    return ready;
  }

  @Override
  public final void addLabel(LabelRenderable renderable) {}

  @Override
  public final void addBatch(LabelBatch batch) {}

  @Override
  public final void scheduleAll(LayerStore layerStore, Collection<String> ids) {}

  @Override
  public final void removeKeys(Collection<String> urlKeys) {}

  @Override
  public final boolean isSupported(int feature) {
    return false;
  }

  @Override
  public final boolean isReady() {
    return true;
  }

  @Override
  public final boolean hasFlag(long flags) {
    return false;
  }

  @Override
  public final void setActive(boolean active) {}

  @Override
  public final void setDeadline(long deadlineMillis) {}

  @Override
  public final boolean isDone() {
    return false;
  }

  @Override
  public final void removeLabel(LabelRenderable renderable) {}

  @Override
  public final boolean needsUpdate() {
    return false;
  }

  @Override
  public final boolean isLoaded() {
    return true;
  }

  @Override
  public final void resetState() {}

  @Override
  public final LayerType getPosition() {
    return LayerType.BASE;
  }

  @Override
  public final TileCoord getState() {
    return origin;
  }

  @Override
  public final void schedule(LayerStore layerStore, Runnable runnable) {}

  @Override
  public final int getZoom() {
    return 0;
  }

  @Override
  public final int getWidth() {
    return -1;
  }

  @Override
  public final int getHeight() {
    return 0;
  }

  @Override
  public final long getTimestamp() {
    return -1L;
  }

  @Override
  public final int getFrameCount() {
    return 100;
  }

  @Override
  public final boolean isPaused() {
    return ready;
  }

  @Override
  public final void release() {
    ready = true;
  }

  @Override
  public final boolean isAnimating() {
    return visible;
  }

  @Override
  public final void pause() {
    // A one-way switch: no method sets visible back to true.
    visible = false;
  }

  @Override
  public final RefreshStrategy getRenderMode(
      StyleContext context, TileLookup lookup, RenderOptions options) {
    // Returned whatever context, lookup and options are passed.
    return RefreshStrategy.RESTYLE;
  }
}
