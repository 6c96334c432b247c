/*
 * Defines a deprecated message type with no data fields, whose only per-instance state is the
 * initialized byte. Its dispatch method a answers seven request codes; unlike the
 * constant-returning types, codes 1 and 2 read and write that byte. The static block creates
 * DEFAULT_INSTANCE, which Builder starts from and codes 6 and 7 use.
 */
package com.google.android.libraries.navigation.internal.routes3;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

@Deprecated
public final class LegacyMessage extends at<LegacyMessage, LegacyMessage.Builder> implements ci
{
  private static volatile cp<LegacyMessage> PARSER;
  /**
   * Starts at 2, a value case 1 never writes, since case 1 stores only 0 or 1; a stored 2
   * therefore means case 1 has not yet run on this instance.
   */
  private byte initialized = 2;

  private LegacyMessage() {
  }

  @Override // com.google.android.libraries.navigation.internal.aeq.at
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0: {
        // Returns the stored byte, so a(1, obj) returns 2 on a fresh instance.
        return Byte.valueOf(initialized);
      }
      case 1: {
        // Trace: a(2, null) stores 0, and a(2, anyNonNullObject) stores 1; only obj's nullness
        // matters.
        initialized = (byte) (obj == null ? 0 : 1);
        return null;
      }
      case 2: {
        // An empty table, consistent with the type declaring no data fields.
        Object[] objArr = new Object[0];
        return at.a(DEFAULT_INSTANCE, "", objArr);
      }
      case 3: {
        return new LegacyMessage();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Created once under the class lock, then returned directly on every later call.
        cp<LegacyMessage> parser = PARSER;
        if (parser == null) {
          synchronized (LegacyMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  public static final class Builder extends at.b<LegacyMessage, Builder> implements ci {
    Builder() {
      super(LegacyMessage.DEFAULT_INSTANCE);
    }
  }

  public static final com.google.android.libraries.navigation.internal.routes3.LegacyMessage DEFAULT_INSTANCE;

  static {
    com.google.android.libraries.navigation.internal.routes3.LegacyMessage defaultInstance = new com.google.android.libraries.navigation.internal.routes3.LegacyMessage();
    at.a(com.google.android.libraries.navigation.internal.routes3.LegacyMessage.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

}
