/*
 * Holds a LoggingConfig and a Context in final fields with no accessors. The constructor is
 * package-private, and SettingsProvider in this package builds it.
 */
package com.google.android.libraries.navigation.internal.settings4;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;

public final class Settings2 {
  private final LoggingConfig loggingConfig;
  private final Context context;

  Settings2(LoggingConfig loggingConfig, Context context) {
    this.loggingConfig = loggingConfig;
    this.context = context;
  }
}
