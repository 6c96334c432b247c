package com.google.android.libraries.navigation.internal.speedalert;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.suppression.SuppressionConfig;
import com.google.android.libraries.navigation.internal.suppression.SuppressionMode;
import com.google.android.libraries.navigation.internal.suppression.SuppressionRequest;
import com.google.android.libraries.navigation.internal.zt.ak;

/** Reads the speed alert preference values and reports their changes to a listener. */
public final class SpeedAlertPreferences {

  /** Whether speed alerts are enabled and not suppressed by configuration. */
  public boolean alertsEnabled;

  /** Value of the speed alert toggle preference. */
  public boolean alertsVisible;

  /** Listener receiving speed alert preference updates. */
  public SpeedAlertPreferenceListener listener;

  /** The user preferences storing the speed alert values. */
  private final PrefStore preferences;

  /** Refreshes the values when the relevant preferences change and notifies the listener. */
  private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
      new PreferenceChangeListener(this);

  /**
   * @param preferences Preference store holding the speed alert values.
   */
  public SpeedAlertPreferences(PrefStore preferences) {
    this.preferences = ak.a(preferences);
  }

  /**
   * @return true if the stored suppression config disables speed alerts.
   */
  private boolean isSuppressedByConfig() {
    SuppressionConfig config =
        ((SuppressionRequest)
                preferences.getProto(
                    PrefKey.SPEED_ALERT_SUPPRESSION,
                    (cp) SuppressionRequest.DEFAULT_INSTANCE.a(at.g_2.g, null),
                    SuppressionRequest.DEFAULT_INSTANCE))
            .config;
    // A null from forNumber becomes UNRECOGNIZED before the ordinal check.
    SuppressionMode mode =
        SuppressionMode.forNumber(
            (config == null ? SuppressionConfig.DEFAULT_INSTANCE : config).mode);

    // Only the mode declared second suppresses speed alerts.
    return (mode == null ? SuppressionMode.UNRECOGNIZED : mode).ordinal() == 1;
  }

  /**
   * Loads the current values, starts listening for preference changes and reports the current
   * values to the listener.
   *
   * @param listener Receives speed alert update events.
   */
  public final void register(SpeedAlertPreferenceListener listener) {
    this.listener = ak.a(listener);

    // Values are loaded before the change listener is registered and before the initial callbacks,
    // so both start from current data.
    refreshEnabled();
    refreshVisible();

    // Registered before the initial callbacks, so changes made from inside those callbacks are
    // still picked up.
    preferences.registerListener(preferenceListener);
    // These initial callbacks always fire, unlike later ones, which fire only when a value
    // differs.
    listener.onEnabledChanged(this.alertsEnabled);
    listener.onVisibleChanged(this.alertsVisible);
  }

  /** Reloads whether speed alerts are enabled and not suppressed by configuration. */
  final void refreshEnabled() {
    // A missing preference counts as enabled. The suppression config is read only when the user
    // setting is true.
    alertsEnabled =
        preferences.getBoolean(PrefKey.SPEED_ALERTS_ENABLED, true) && !isSuppressedByConfig();
  }

  /** Reloads the speed alert toggle preference. */
  final void refreshVisible() {
    // A missing toggle preference reads as true.
    alertsVisible = preferences.getBoolean(PrefKey.SPEED_ALERTS_VISIBLE, true);
  }

  /** Stops listening for preference changes and drops the listener. */
  public final void unregister() {
    preferences.unregisterListener(this.preferenceListener);
    // After this, pending change callbacks skip notification because they check for a null
    // listener.
    this.listener = null;
  }
}
