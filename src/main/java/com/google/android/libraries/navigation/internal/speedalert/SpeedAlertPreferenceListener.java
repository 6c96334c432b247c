package com.google.android.libraries.navigation.internal.speedalert;

/**
 * Receives updates of the speed alert preference values.
 */
public interface SpeedAlertPreferenceListener {

  /**
   * Dispatched with the current value on registration and whenever the enabled state changes.
   *
   * @param enabled Whether the speed alert has been enabled.
   */
  void onEnabledChanged(boolean enabled);

  /**
   * Dispatched with the current value on registration and whenever the toggle preference changes.
   *
   * @param visible The value of the speed alert toggle preference.
   */
  void onVisibleChanged(boolean visible);
}
