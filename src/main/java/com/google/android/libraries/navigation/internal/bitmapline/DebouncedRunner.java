package com.google.android.libraries.navigation.internal.bitmapline;

/**
 * {@link Runnable} that debounces updates into the associated
 * {@link BitmapLineController.UpdateCallback}.
 */
final class DebouncedRunner implements Runnable {

  /** The callback that receives the pending value. */
  private final BitmapLineController.UpdateCallback callback;

  /** The pending value to pass on. */
  private int pending;

  /** Indicates if this runner is currently scheduled on the callback's executor. */
  private boolean scheduled;

  DebouncedRunner(BitmapLineController.UpdateCallback callback) {
    this.callback = callback;
    // Stays -1 until scheduleUpdate is called. A plain schedule() before that delivers -1.
    this.pending  = -1;
  }

  /**
   * Sets the pending value and requests the running of this task.
   */
  public final synchronized void scheduleUpdate(int index) {
    // Later values overwrite earlier ones until run() reads them, so only the latest reaches the
    // callback.
    this.pending = index;
    this.schedule();
  }

  @Override
  public final void run() {
    int index;
    synchronized (this) {
      // Reading the value and clearing the flag in one lock means any later scheduleUpdate posts a
      // fresh run instead of being dropped.
      index             = this.pending;
      this.scheduled    = false;
    }
    this.callback.onUpdate(index);
  }

  public final synchronized void schedule() {
    if (!this.scheduled) {
      this.scheduled    = true;
      this.callback.executor.execute(this);
    }
  }
}
