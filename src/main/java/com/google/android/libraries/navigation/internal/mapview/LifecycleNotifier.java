/*
 * Combines two signals into one active flag, enabled && visible, and pushes it to every registered
 * MapViewDelegate through an executor, which defaults to the UI-thread executor. Enablement
 * callbacks set enabled, and quota events set visible. Both flags start true, so a listener added
 * before any event is told it is active. register must be called with a TileConfig for either
 * source to deliver events here.
 */
package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.libraries.navigation.internal.camera.QuotaEventManager;
import com.google.android.libraries.navigation.internal.camera.TileConfig;
import com.google.android.libraries.navigation.internal.common.UiThreadExecutors;
import com.google.android.libraries.navigation.internal.enablement.EnablementListener;
import com.google.android.libraries.navigation.internal.logging.ApiUsageProto.ApiUsage.Feature.EventType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** Notifies registered components whether the map is currently active. */
public final class LifecycleNotifier
    implements EnablementListener, QuotaEventManager.QuotaEventListener {
  /** The list of components that need to be notified about lifecycle changes. */
  private final List<MapViewDelegate> listeners;

  private final Executor executor;

  private volatile boolean visible;
  private volatile boolean enabled;

  public LifecycleNotifier() {
    this(UiThreadExecutors.executor());
  }

  private LifecycleNotifier(Executor executor) {
    this.executor = executor;
    this.enabled = true;
    this.visible = true;
    // The copy-on-write list lets notifyListeners iterate while listeners are added or removed on
    // other threads without a ConcurrentModificationException.
    this.listeners = new CopyOnWriteArrayList<>();
  }

  /** Active signals from other components. */
  @Override
  public synchronized void onEnabled() {
    // A repeated enable is dropped, so listeners are notified only on a real change; onDisabled
    // follows the same rule.
    if (enabled) {
      return;
    }

    this.enabled = true;
    notifyListeners();
  }

  public void addListener(final MapViewDelegate listener) {
    // The new listener gets the current state at once, so it never waits for the next event.
    listeners.add(listener);
    notifyListener(listener);
  }

  @Override
  public synchronized void onDisabled() {
    if (!enabled) {
      return;
    }
    this.enabled = false;
    notifyListeners();
  }

  /** Notify all listeners when visibility changes. */
  @Override
  public synchronized void onQuotaEvent(
      boolean openGlPaused,
      boolean tileRenderingPaused,
      String tileRenderingPauseReason,
      String statusText) {
    // Either pause makes the map invisible. Unlike enablement, a quota event always notifies, even
    // when visible is unchanged.
    visible = !openGlPaused && !tileRenderingPaused;
    notifyListeners();
  }

  private void notifyListeners() {
    for (MapViewDelegate listener : listeners) {
      notifyListener(listener);
    }
  }

  private void notifyListener(final MapViewDelegate listener) {
    // The lambda reads the volatile fields when it runs on the executor, not when it is queued, so
    // several queued tasks all deliver the latest combined state.
    executor.execute(() -> listener.setActive(enabled && visible));
  }

  public void removeListener(MapViewDelegate listener) {
    listeners.remove(listener);
  }

  public void register(TileConfig tileConfig) {
    tileConfig.enablementRegistry.register(EventType.BASE_MAP_CREATE_DYNAMIC, this);
    tileConfig.components.getQuotaEventManager().addListener(this);
  }
}
