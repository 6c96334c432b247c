/*
 * Holds a record with a LegacyMessage reference and an int count, plus a per-instance initialized
 * byte. The dispatch method a reads that byte for code 1 and sets it to 0 or 1 from obj's nullness
 * for code 2. Other codes return a two-entry field table, a new instance or Builder,
 * DEFAULT_INSTANCE, or the lazily created parser.
 */
package com.google.android.libraries.navigation.internal.routes3;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RouteSummary extends at<RouteSummary, RouteSummary.Builder> implements ci
{
  private static volatile cp<RouteSummary> PARSER;
  /**
   * details has no initializer, so it is null until set; count starts at 0.
   */
  public LegacyMessage details;
  public int count;
  /**
   * Begins at 2 and changes only through case 1, which writes 0 or 1.
   */
  private byte initialized = 2;

  private RouteSummary() {
  }

  @Override // com.google.android.libraries.navigation.internal.aeq.at
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0: {
        return Byte.valueOf(initialized);
      }
      case 1: {
        // For example, a(2, null) stores 0, after which a(1, obj) returns 0 instead of 2.
        initialized = (byte) (obj == null ? 0 : 1);
        return null;
      }
      case 2: {
        // Two entries, the same count as the data fields details and count.
        Object[] objArr = {"", ""};
        return at.a(DEFAULT_INSTANCE, "", objArr);
      }
      case 3: {
        return new RouteSummary();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Lazy creation under the class lock, so concurrent first callers share a single parser.
        cp<RouteSummary> parser = PARSER;
        if (parser == null) {
          synchronized (RouteSummary.class) {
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

  public static final class Builder extends at.b<RouteSummary, Builder> implements ci {
    Builder() {
      super(RouteSummary.DEFAULT_INSTANCE);
    }
  }

  public static final com.google.android.libraries.navigation.internal.routes3.RouteSummary DEFAULT_INSTANCE;

  static {
    com.google.android.libraries.navigation.internal.routes3.RouteSummary defaultInstance = new com.google.android.libraries.navigation.internal.routes3.RouteSummary();
    at.a(com.google.android.libraries.navigation.internal.routes3.RouteSummary.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

}
