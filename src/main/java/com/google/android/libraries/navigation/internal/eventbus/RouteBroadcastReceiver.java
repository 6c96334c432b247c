/*
 * Reacts to any received broadcast by incrementing a received-broadcast counter on the
 * LocationUpdates manager. It then schedules manager.refresh(null, null, false, false) on the
 * navigation-internal executor, so the refresh does not run on the receiver's own thread.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.metrics.CounterHandle;
import com.google.android.libraries.navigation.internal.metrics2.CounterKeys;

final class RouteBroadcastReceiver extends BroadcastReceiver {
  private final LocationUpdates manager;

  RouteBroadcastReceiver(LocationUpdates manager) {
    this.manager = manager;
  }

  /**
   * Does not inspect the intent's action or extras; every delivered broadcast triggers the same
   * counter increment and refresh.
   */
  @Override
  public final void onReceive(Context context, Intent intent) {
    ((CounterHandle) manager.metrics.get(CounterKeys.BROADCAST_RECEIVED)).increment();

    // Refresh on the navigation-internal executor.
    manager.executors.executeOn(
        () -> manager.refresh(null, null, false, false), ExecutorType.NAVIGATION_INTERNAL);
  }
}
