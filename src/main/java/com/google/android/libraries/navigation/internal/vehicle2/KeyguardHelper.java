/*
 * Fetches the KeyguardManager system service from the given Context once, at construction, and
 * keeps it in a final field.
 */
package com.google.android.libraries.navigation.internal.vehicle2;

import android.app.KeyguardManager;
import android.content.Context;

/** Holds the system {@link KeyguardManager}. */
public final class KeyguardHelper {
  private final KeyguardManager keyguardManager;
  public KeyguardHelper(Context context) {
      keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
  }
}
