package com.google.android.libraries.navigation.internal.chimesettings;

/** Listener for chime state changes. */
public interface StatusListener {
  void onEnabledChanged(boolean enabled);

  void onEvent(int id, String data);
}
