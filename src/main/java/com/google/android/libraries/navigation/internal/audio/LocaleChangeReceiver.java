/*
 * Broadcast receiver that VibrationController registers for the system locale-change intent; on
 * each broadcast it hands the current default Locale to both prompt players from the controller's
 * providers.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

final class LocaleChangeReceiver extends BroadcastReceiver {
   private final VibrationController controller;

   LocaleChangeReceiver(VibrationController controller) {
      this.controller = controller;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // Each provider is asked again on every broadcast rather than holding a player reference.
      this.controller.alertsFactory.get().onLocaleChanged(Locale.getDefault());
      this.controller.secondaryFactory.get().onLocaleChanged(Locale.getDefault());
   }
}
