/*
 * Keeps one process-wide bus, which starts as a shared bus whose NoOpEventSink drops every event.
 * initialize installs a bus from its provider only while the no-op bus is still current, and runs
 * InitHooks.beforeInitialize just before doing so; later calls ignore the provider and return the
 * installed bus. getInstance returns whichever bus is current, so events posted before initialize
 * are dropped.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import android.os.Build;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.init.InitHooks;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.navigation.providers.NetworkRequestLog;

/** Holds the installed instance that forwards events to its {@link EventSink}. */
public class EventBus {
  private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/xl/bd");
  private static final EventBus noOpBus = new EventBus(new NoOpEventSink());

  /**
   * Volatile so that getInstance, which is not synchronized, sees a bus installed under
   * initialize's lock.
   */
  private static volatile EventBus current = noOpBus;
  // Cleared the first time getInstance() hands out the no-op instance.
  private static volatile boolean unused = true;

  public final EventSink sink;

  EventBus(EventSink sink) {
    this.sink = Preconditions.checkNotNull(sink);
  }

  public void post(NetworkRequestLog tick) {
    sink.onEvent(tick);
  }

  interface EventBusProvider {
    EventBus get();
  }

  public static boolean isJellyBeanOrLater() {
    return Build.VERSION.SDK_INT >= 16;
  }

  /**
   * Synchronized so that concurrent first calls run the hook and install a bus only once.
   */
  public static synchronized EventBus initialize(EventBusProvider provider) {
    if (!isInitialized()) {
      InitHooks.beforeInitialize();
      EventBus.current = provider.get();
    }

    return current;
  }

  private static boolean isInitialized() {
    return current != noOpBus;
  }

  public static EventBus getInstance() {
    if (current == noOpBus && unused) {
      unused = false;
    }

    return current;
  }
}
