/*
 * Adapts a LifecycleCallback to profiler frame events: each frame start calls onStart and each
 * frame end calls onStop on the wrapped callback.
 */
package com.google.android.libraries.navigation.internal.mapview3;

import com.google.android.libraries.navigation.internal.profiling.Profiler;

final class ListenerAdapter implements Profiler.FrameListener {

  private LifecycleCallback lifecycle;

  ListenerAdapter(LifecycleCallback lifecycle) {
    this.lifecycle = lifecycle;
  }

  @Override
  public void onFrameStart() {
    lifecycle.onStart();
  }

  @Override
  public void onFrameEnd() {
    lifecycle.onStop();
  }
}
