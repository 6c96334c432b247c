/*
 * Message type with one boolean and three int fields, whose behavior sits in a single a(int,
 * Object) dispatcher chosen by n; the static block builds DEFAULT_INSTANCE, hands it with the
 * class to at.a, and each Builder is given it.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class FlagsMessage extends at<FlagsMessage, FlagsMessage.Builder> implements ci {
  private static volatile cp<FlagsMessage> PARSER;
  public static final FlagsMessage DEFAULT_INSTANCE;
  public boolean enabled;
  public int first;
  public int second;
  public int third;

  private FlagsMessage() {
  }

  public static final class Builder extends at.b<FlagsMessage, Builder> implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int n, Object object) {
    // Shifted by one, so n=1 yields the byte 1, n=4 a new message, n=6 DEFAULT_INSTANCE and n=7
    // the parser; any n outside 1 to 7 throws.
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
        return new FlagsMessage();
      }
      case 2: {
        return a(DEFAULT_INSTANCE, "", new Object[]{"", "", com.google.android.libraries.navigation.internal.dashboard.FlagsSecondType.verifier(), "", com.google.android.libraries.navigation.internal.dashboard.FlagsThirdType.verifier(), ""});
      }
      case 1: {
        return null;
      }
      case 0: {
        return (byte)1;
      }
      // This empty last case leaves the switch and reaches the parser code below.
      case 6: 
    }
    cp<FlagsMessage> parser = PARSER;
    if (parser == null) {
      // The second read under the class lock, with the volatile field, keeps it to one parser.
      synchronized (FlagsMessage.class) {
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
    FlagsMessage flagsMessage = new FlagsMessage();
    DEFAULT_INSTANCE = flagsMessage;
    at.a(FlagsMessage.class, flagsMessage);
  }
}
