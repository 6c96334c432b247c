/*
 * Records per-key timestamps in SharedPreferences and checks whether a key was recorded within a
 * given window before the current clock time. The value -1 stands for no timestamp, and every
 * method treats storage that is not yet ready as having none.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.flags.ExperimentFlags;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.storage.UserUnlockState;

public final class ExpiringFlagStore {
  private static final Logger LOG = Logger.forName("com/google/android/libraries/navigation/internal/yd/a");
  private final com.google.android.libraries.navigation.internal.provider.Provider<SharedPreferences> prefs;

  private final com.google.android.libraries.navigation.internal.clock.Clock clock;

  private final Context context;

  ExpiringFlagStore(Context context, com.google.android.libraries.navigation.internal.clock.Clock clock, com.google.android.libraries.navigation.internal.provider.Provider<SharedPreferences> prefs) {
    this.context = context;
    this.clock = clock;
    this.prefs = prefs;
  }

  private final long readTimestamp(String key) {
    // Repeats the readiness check so this helper is guarded on its own; a missing key reads as -1.
    return UserUnlockState.isStorageReady(this.context) ? this.prefs.get().getLong(key, -1L) : -1L;
  }

  public final boolean isWithinWindow(String key, long expiration) {
    ExperimentFlags.checkInitialized();
    if (!UserUnlockState.isStorageReady(this.context)) {
      return false;
    }
    long written = readTimestamp(key);
    long currentTime = clock.now();
    // Example: with clock now 500 and stored 900, the entry is deleted from preferences and the
    // check returns false.
    if (currentTime < written) {
      // A timestamp in the future is treated as missing.
      this.prefs.get().edit().remove(key).commit();
      written = -1L;
    }
    // Example: stored 1000 and expiration 500 give true for now up to 1500 inclusive and false at
    // 1501.
    return written != -1L && currentTime <= written + expiration;
  }

  public final boolean recordTimestamp(String key) {
    if (!UserUnlockState.isStorageReady(this.context)) {
      return false;
    }
    // Overwrites any earlier timestamp for the key; the result is the commit's success flag.
    return this.prefs.get().edit().putLong(key, clock.now()).commit();
  }
}
