/*
 * Handles connectivity broadcasts for a ConnectivityListener: on CONNECTIVITY_ACTION it restarts
 * the listener's monitor and then notifies the listener; any other action is only logged.
 */
package com.google.android.libraries.navigation.internal.devicestatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.libraries.navigation.internal.util.Logs;

/** Handles network connectivity change events. */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

  private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/mn/c");

  private final ConnectivityListener listener;

  public ConnectivityChangeReceiver(ConnectivityListener l) {
    this.listener = l;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
      // The monitor is started before the listener is notified, so the listener's handler runs
      // with the monitor already started.
      this.listener.getMonitor().start();
      this.listener.onConnectivityChanged();
    } else {
      // Other actions are ignored apart from this log line, so the listener is not told about
      // them.
      Logs.log(logger, "ConnectivityChangeReceiver should be only registered to CONNECTIVITY_ACTION!");
    }
  }
}
