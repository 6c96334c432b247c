package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.markers.TaskRunner;
import com.google.android.libraries.navigation.internal.stroke.StyleContext;

/**
 * Runnable that checks the zoom of a {@link LayerStore} and the current
 * {@link StyleContext} each time it runs, triggers a debounced update when
 * either has changed, and then reposts itself to its {@link TaskRunner}.
 */
final class StyleUpdateTask implements Runnable {

  /** Layer from which the zoom is read. */
  private final LayerStore source;

  /** The {@link DebouncedRunner} to run when a change is detected. */
  private final DebouncedRunner updater;

  /** The {@link TaskRunner} on which this task reposts itself. */
  private final TaskRunner scheduler;

  /** {@link StyleProvider} from which the current style context is read. */
  private final StyleProvider provider;

  /** The last observed zoom. */
  private int lastIndex;

  /** The last observed {@link StyleContext}. */
  private StyleContext lastState;

  StyleUpdateTask(
      LayerStore source,
      BitmapLineController.UpdateCallback callback,
      TaskRunner scheduler, StyleProvider provider) {
    this.source    = source;
    this.scheduler = scheduler;
    this.provider  = provider;

    this.updater   = new DebouncedRunner(callback);
    // -1 makes the first run see a change for any zoom of zero or more.
    this.lastIndex = -1;
    this.lastState = provider.getContext();
  }

  @Override
  public final void run() {
    // Zoom is truncated toward zero (14.7 becomes 14), so fractional changes within one integer
    // level trigger nothing.
    int index = (int) this.source.getCamera().zoom; StyleContext context = this.provider.getContext();
    if (index != this.lastIndex) {
      this.updater.scheduleUpdate(index);
    } else if (context != this.lastState) {
      this.updater.schedule();
    }

    this.lastIndex = index; this.lastState = context;

    // Reposts unconditionally, so the task keeps polling for as long as the scheduler runs it.
    this.scheduler.post(this);
  }
}
