package com.google.android.libraries.navigation.internal.speedalert;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.prefs.PrefKey;

// Refreshes the speed alert preference values when their keys change and notifies the owner's
// listener of changed values.
final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  private final SpeedAlertPreferences owner;

  PreferenceChangeListener(SpeedAlertPreferences owner) {
    this.owner = owner;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if (key == null) {
      return;
    }
    // Both keys trigger the same refresh because both feed alertsEnabled.
    if (key.equals(PrefKey.SPEED_ALERTS_ENABLED.toString())
        || key.equals(PrefKey.SPEED_ALERT_SUPPRESSION.toString())) {
      // The enabled value depends on the user setting and the suppression config.
      boolean oldEnabledState = owner.alertsEnabled;
      owner.refreshEnabled();
      // Notifies only on a real change, and not after unregister has cleared the listener.
      if ((owner.alertsEnabled != oldEnabledState) && (owner.listener != null)) {
        owner.listener.onEnabledChanged(owner.alertsEnabled);
      }
    } else if (key.equals(PrefKey.SPEED_ALERTS_VISIBLE.toString())) {
      // Keys other than these three are ignored.
      boolean oldVisibleState = owner.alertsVisible;
      owner.refreshVisible();
      if ((owner.alertsVisible != oldVisibleState) && (owner.listener != null)) {
        owner.listener.onVisibleChanged(owner.alertsVisible);
      }
    }
  }
}
