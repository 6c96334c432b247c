/*
 * Enumerates three volume profiles, each with a fixed gain value, and reads the chosen profile
 * from user preferences.
 */
package com.google.android.libraries.navigation.internal.uw;

import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.zt.ak;

/**
 * Volume profile for navigation audio, read from the user preferences.
 */
public enum VolumeProfile {

  LOUDER(20),
  NORMAL(10),
  SOFTER(0);

  public final int gain;

  VolumeProfile(int gain) {
    this.gain = gain;
  }

  public static VolumeProfile fromPreferences(PrefStore preferences) {
    PrefKey key = PrefKey.VOLUME_PROFILE;
    // Reads the VOLUME_PROFILE enum preference with NORMAL as the default, then passes the result
    // through ak.a before returning it.
    return ak.a(preferences.getEnum(key, VolumeProfile.class, NORMAL));
  }
}
