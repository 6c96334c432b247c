package com.google.android.libraries.navigation.internal.chimesettings;

/** Listener for chime errors. */
public interface ErrorListener {
  void onError(int code, String data);
}
