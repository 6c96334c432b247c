/*
 * Message type with two int fields that routes all its generated behavior through a(int, Object);
 * the static block creates DEFAULT_INSTANCE and passes it with the class to at.a, and each Builder
 * starts from it.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class PairMessage extends at<PairMessage, PairMessage.Builder> implements ci {
  private static volatile cp<PairMessage> PARSER;
  public static final PairMessage DEFAULT_INSTANCE;
  public int first;
  public int second;

  private PairMessage() {
  }

  public static final class Builder extends at.b<PairMessage, Builder> implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int n, Object object) {
    // Worked mapping: n=5 gives a Builder, n=3 the result of a(DEFAULT_INSTANCE, ...) with
    // PairSecondType's verifier in the array, n=2 null; values below 1 or above 7 throw.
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
        return new PairMessage();
      }
      case 2: {
        return a(DEFAULT_INSTANCE, "", new Object[]{"", "", com.google.android.libraries.navigation.internal.dashboard.PairSecondType.verifier()});
      }
      case 1: {
        return null;
      }
      case 0: {
        return (byte)1;
      }
      case 6: 
    }
    // Created lazily once; the second read inside the lock stops two threads from each building a
    // parser.
    cp<PairMessage> parser = PARSER;
    if (parser == null) {
      synchronized (PairMessage.class) {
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
    PairMessage pairMessage = new PairMessage();
    DEFAULT_INSTANCE = pairMessage;
    at.a(PairMessage.class, pairMessage);
  }
}
