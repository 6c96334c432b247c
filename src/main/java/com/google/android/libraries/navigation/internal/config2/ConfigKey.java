package com.google.android.libraries.navigation.internal.config2;

import android.content.Context;

/**
 * Key of a configuration, derived from its settings.
 */
public final class ConfigKey {
  /** The configured package name, suffixed with the app's package name when requested. **/
  public final String key;

  ConfigKey(Context context, ConfigProto.Settings2 settings) {
    if (settings.usePackageSuffix_) {
      this.key = settings.packageName_ + '#' + context.getPackageName();
    } else {
      this.key = settings.packageName_;
    }
    com.google.android.libraries.navigation.internal.abc.a.a_2 accountType =
        com.google.android.libraries.navigation.internal.abc.a.a_2.a(settings.accountType_);
    if (accountType == null) {
      accountType = com.google.android.libraries.navigation.internal.abc.a.a_2.UNKNOWN;
    }
    boolean requiresConsent = settings.requiresConsent_;
    boolean debugMode = settings.debugMode_;
    boolean stickyAccountSupport = settings.stickyAccountSupport_;
  }
}
