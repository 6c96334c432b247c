package com.google.android.libraries.navigation.internal.config2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.yi.ab;

/** Utility methods for "sticky" accounts and registered configs (see PhenotypeConfig). */
public final class StickyAccounts {

  /** Registers a config for a package. */
  public static void register(String packageName, PhenotypeConfig config) {
    // Don't overwrite -- the first one wins.
    registry.putIfAbsent(packageName, config);
  }

  /** Returns the sticky account stored for the specified package, or an empty string. */
  public static String getStickyAccount(Context context, String packageName) {
    SharedPreferences preferences =
        context.getSharedPreferences(PREFS_KEY_STICKY_ACCOUNT, Context.MODE_PRIVATE);
    String key = packageName;
    return preferences.getString(key, "");
  }

  private static final String PREFS_KEY_STICKY_ACCOUNT = "PhenotypeStickyAccount";

  private static final ab<String, PhenotypeConfig> registry = ab.a();
}
