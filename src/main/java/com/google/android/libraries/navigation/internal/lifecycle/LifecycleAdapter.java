/*
 * Relays a Callback's start and stop calls directly to one Renderer fixed at construction, adding
 * no state or logic of its own; dump leaves the writer untouched.
 */
package com.google.android.libraries.navigation.internal.lifecycle;

import com.google.android.libraries.navigation.internal.callback.Callback;
import com.google.android.libraries.navigation.internal.ih.NavCardRenderer;
import com.google.android.libraries.navigation.internal.renderer.Renderer;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.io.PrintWriter;

/** Adapter which forwards start and stop callbacks to the renderer. */
public final class LifecycleAdapter implements Callback {

  private final Renderer renderer;

  private final NavCardRenderer config;

  public LifecycleAdapter(
      final Renderer renderer, final NavCardRenderer config) {
    // Both arguments are stored as returned by ak.a; the final fields bind the adapter to this
    // renderer for its whole life.
    this.renderer = ak.a(renderer);
    this.config = ak.a(config);
  }

  @Override
  public final void start() {
    renderer.start();
  }

  @Override
  public final void stop() {
    renderer.stop();
  }

  @Override
  public final void dump(
      final String prefix,
      final PrintWriter writer) {
    // No additional dump info.
  }
}
