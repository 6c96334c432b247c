/*
 * On each layer update, moves all queued runnables from the shared pending list into the running
 * list under the shared lock, then runs them in order.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.proto.LayerUpdateListener;
import com.google.android.libraries.navigation.internal.proto.RenderState;

final class PendingFlushListener implements LayerUpdateListener {

  private final BitmapLineController.PendingTasks state;

  PendingFlushListener(BitmapLineController.PendingTasks state) {
    this.state = state;
  }

  @Override
  public final void onUpdate(LayerStore layerStore, RenderState renderState) {
    synchronized (state.lock) {
      this.state.running.clear();
      this.state.running.addAll(this.state.pending);
      this.state.pending.clear();
    }
    // The tasks run after the lock is released, so other threads taking state.lock are not held up
    // while these tasks execute.
    for (Runnable runnable : this.state.running) runnable.run();
  }
}
