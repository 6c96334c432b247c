/*
 * Passes every received intent, whatever its action, to the handler's onBatteryChanged; the
 * context is ignored and the receiver keeps no state of its own.
 */
package com.google.android.libraries.navigation.internal.fleetevents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards every received intent to the handler.
 */
final class IntentReceiver extends BroadcastReceiver {

  private final FleetEngineEventHandler intentHandler;

  IntentReceiver(FleetEngineEventHandler intentHandler) {
    this.intentHandler = intentHandler;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    intentHandler.onBatteryChanged(intent);
  }
}
