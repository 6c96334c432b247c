/*
 * Message type carrying primary and secondary ints; a(int, Object) answers each request kind by n,
 * and the static block sets DEFAULT_INSTANCE, which case 5 returns and Builder is given, then
 * passes it to at.a.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class SettingsMessage extends at<SettingsMessage, SettingsMessage.Builder> implements ci {
  private static volatile cp<SettingsMessage> PARSER;
  public static final SettingsMessage DEFAULT_INSTANCE;
  public int primary;
  public int secondary;

  private SettingsMessage() {
  }

  public static final class Builder extends at.b<SettingsMessage, Builder> implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int n, Object object) {
    // For example n=4 (case 3) makes a fresh SettingsMessage and n=1 returns byte 1; case 2
    // supplies an array holding SettingsSecondaryType's verifier.
    switch (n - 1) {
      default: {
        throw new UnsupportedOperationException();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 4: {
        return new Builder();
      }
      case 3: {
        return new SettingsMessage();
      }
      case 2: {
        return a(DEFAULT_INSTANCE, "", new Object[]{"", "", com.google.android.libraries.navigation.internal.dashboard.SettingsSecondaryType.verifier()});
      }
      case 1: {
        return null;
      }
      case 0: {
        return (byte)1;
      }
      // Falls out of the switch for n=7, so the shared parser is returned.
      case 6: 
    }
    // The local copy avoids a second volatile read when PARSER is already set.
    cp<SettingsMessage> parser = PARSER;
    if (parser == null) {
      synchronized (SettingsMessage.class) {
        parser = PARSER;
        if (parser == null) {
          parser = new at.a<>(DEFAULT_INSTANCE);
          PARSER = parser;
        }
      }
    }
    return parser;
  }

  static {
    SettingsMessage settingsMessage = new SettingsMessage();
    DEFAULT_INSTANCE = settingsMessage;
    at.a(SettingsMessage.class, settingsMessage);
  }
}
