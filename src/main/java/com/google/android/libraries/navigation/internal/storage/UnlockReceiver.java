/*
 * Runs a callback once when an unlock broadcast arrives, sharing a flag with the registering code
 * so whichever side sets it first runs the callback.
 */
package com.google.android.libraries.navigation.internal.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

final class UnlockReceiver extends BroadcastReceiver {
  private final AtomicBoolean fired;
  private final Runnable callback;

  UnlockReceiver(AtomicBoolean atomicBoolean, Runnable runnable) {
    this.fired = atomicBoolean;
    this.callback = runnable;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (this.fired.compareAndSet(false, true)) {
      // Unregisters before running, so a later broadcast cannot reach it.
      context.unregisterReceiver(this);
      this.callback.run();
    }
  }
}
