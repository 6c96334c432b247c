package com.google.android.libraries.navigation.internal.util;

import android.util.Log;

/** Writes messages to the Android log under the SDK's tag. */
public final class NavigationLog {
  public static void println(int level, String message) {
    // Every message uses this fixed tag. level is an android.util.Log priority.
    Log.println(level, "Google Navigation SDK", message);
  }
}
