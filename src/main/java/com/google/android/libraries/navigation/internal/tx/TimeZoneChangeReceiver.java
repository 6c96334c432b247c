/*
 * Keeps Joda-Time's default zone in step with the system: on each time-zone-change broadcast it
 * converts the current system default zone, installs it, and logs the new ID.
 */
package com.google.android.libraries.navigation.internal.tx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.TimeZone;

import n.a.a.DateTimeZone;

/**
 * Handles broadcast intents of android.intent.action.TIMEZONE_CHANGED by setting the default
 * Joda-Time zone from {@link TimeZone#getDefault()}.
 */
public final class TimeZoneChangeReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    try {
      // If this conversion or setDefault throws IllegalArgumentException, the empty catch leaves
      // the previous Joda default in place.
      DateTimeZone timeZone = DateTimeZone.forTimeZone(TimeZone.getDefault());

      DateTimeZone.setDefault(timeZone);
      String valueOf = String.valueOf(timeZone.getID());
      Log.d("fast-joda", valueOf.length() != 0 ? "Updated default timezone to ".concat(valueOf) : new String("Updated default timezone to "));
    } catch (IllegalArgumentException ex) {
    }
  }
}
