package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.listeners2.FloatListener;
import com.google.android.libraries.navigation.internal.markers.TaskRunner;
import com.google.android.libraries.navigation.internal.renderables.Renderable;
import com.google.android.libraries.navigation.internal.tracing.Trace;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A generic class which manages display state for the indoor layers.
 */
public final class IndoorTileRunnable implements Runnable {

  /**
   * Receives this runnable; every run re-applies the current focus state to all registered items.
   */
  private final TaskRunner scheduler;

  private final Collection<FloatListener> overlays;
  private final Collection<Renderable> depthRenderables;
  private final Collection<Renderable> stencilRenderables;

  /** The alpha value for the associated layer. */
  public final float alpha;

  /** A flag which indicates whether the associated layer should be actively focused. */
  private boolean focused;

  public IndoorTileRunnable(float alpha, TaskRunner scheduler) {
    this.alpha = alpha;
    this.scheduler = scheduler;
    overlays = new ArrayList<>();
    depthRenderables = new ArrayList<>();
    stencilRenderables = new ArrayList<>();
  }

  /**
   * Adds the input renderable to the set of indoor layer renderables for depth control. Only done
   * when alpha is negative.
   */
  public void addDepthRenderable(Renderable input) {
    // Depth renderables are collected only when alpha is negative. Otherwise the input is ignored
    // and nothing is posted.
    if (alpha < 0) {
      depthRenderables.add(input);
      // Re-posting after each add makes run apply the current state to the new item.
      scheduler.postToUi(this);
      scheduler.drain();
    }
  }

  /** Adds the input renderable to the set of indoor layer renderables for stencil control. */
  public void addStencilRenderable(Renderable input) {
    stencilRenderables.add(input);
    scheduler.postToUi(this);
    scheduler.drain();
  }

  @Override
  public void run() {
    Trace.begin("IndoorTileRunnable.run");

    for (FloatListener overlay : overlays) {
      overlay.onValue(focused ? 1.0f : 0.0f);
    }

    // The stencil op depends on focus: 3 when focused, 1 otherwise. The second argument is always
    // 3.
    int op = focused ? 3 : 1;
    for (Renderable r : stencilRenderables) {
      r.setStencil(op, 3);
    }

    for (Renderable r : depthRenderables) {
      // Depth settings are the same whether or not the layer is focused.
      r.setDepthFunc(514, 1, 1);
    }

    Trace.end("IndoorTileRunnable.run");
  }

  /** Sets whether the given layer should be rendered. */
  public void setVisible(boolean input) {
    // Showing posts to both queues and drains. Hiding only posts to the background queue.
    if (input) {
      scheduler.post(this);
      scheduler.postToUi(this);
      scheduler.drain();
    } else {
      scheduler.postToBackground(this);
    }
  }

  /**
   * Adds the input float listener to this state holder. The listener will get the value of 1.0 if
   * focused or 0.0 otherwise.
   */
  public void addOverlay(FloatListener listener) {
    this.overlays.add(listener);
    scheduler.postToUi(this);
    scheduler.drain();
  }

  /** Clears the overlay and stencil renderable data in this wrapper. */
  public void clear() {
    overlays.clear();
    stencilRenderables.clear();
    // depthRenderables are not cleared.
  }

  /**
   * Sets whether this indoor level is in the focused state.
   */
  public void setFocused(boolean input) {
    boolean prev = focused;
    focused = input;
    scheduler.postToUi(this);
    // The runnable is posted every time, but drained only when the focus value actually changed.
    if (prev != input) {
      scheduler.drain();
    }
  }
}
