/*
 * Keeps a static table from flag sets to callbacks and registers one instance of itself for the
 * Phenotype UPDATE broadcast the first time register is called. When a broadcast arrives, every
 * callback whose flag set's a field equals the intent's PACKAGE_NAME extra gets that package name;
 * broadcasts without the extra are ignored.
 */
package com.google.android.libraries.navigation.internal.config2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.libraries.navigation.internal.yi.ab;
import com.google.android.libraries.navigation.internal.zt.ag;

import java.util.Map;

/** Receives UPDATE intents from Phenotype and notifies appropriate listeners. */
public final class UpdateReceiver extends BroadcastReceiver {

  /** Registers a callback for updates to the package of the given flag set. */
  public static void register(
      Context context, ag<String, String> flagSet, UpdateCallback callback) {
    listeners.putIfAbsent(flagSet, callback);
    // The unlocked check skips the lock once registered is set; the second check under LOCK stops
    // two racing first calls from both registering a receiver.
    if (!registered) {
      synchronized (LOCK) {
        if (!registered) {
          context.registerReceiver(
              new UpdateReceiver(), new IntentFilter("com.google.android.gms.phenotype.UPDATE"));
          registered = true;
        }
      }
    }
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String packageName = intent.getStringExtra("com.google.android.gms.phenotype.PACKAGE_NAME");
    if (packageName == null) {
      return;
    }
    for (Map.Entry<ag<String, String>, UpdateCallback> entry : listeners.entrySet()) {
      if (entry.getKey().a.equals(packageName)) {
        entry.getValue().onUpdate(packageName);
      }
    }
  }

  private static volatile boolean registered;
  private static final Object LOCK = new Object();
  private static final ab<ag<String, String>, UpdateCallback> listeners =
      ab.a();
}
