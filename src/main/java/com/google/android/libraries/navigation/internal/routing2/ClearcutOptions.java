/*
 * Defines ClearcutOptions, a flat message holding a bit field, a label of type bf and three
 * boolean flags. Its dispatch method a maps operation codes to a fresh instance, a builder, the
 * shared default instance or a parser that is created on first request. It reports a fixed
 * initialization byte of 1 and has no field in which to record one.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ClearcutOptions extends at<
    ClearcutOptions, ClearcutOptions.Builder> implements ci {
  private ClearcutOptions() {}
  public int bitField0;
  /**
   * Starts as ax.b rather than null, so fresh instances and the default instance begin with that
   * value.
   */
  public bf label = ax.b;
  public boolean enabled;
  public boolean debug;
  public boolean verbose;

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Constant 1 with no memo field. Case 1 accordingly stores nothing and returns null.
        return (byte) 1;
      case 1:
        return null;
      case 2: {
          Object[] objects = new Object[] {
            "", "", "", "", "",
          };
          String info = "";
          return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new ClearcutOptions();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking on the class object. The volatile field lets later callers skip
        // the lock, and the inner re-read ensures only one parser is built.
        cp parser = PARSER;
        if (parser == null) {
          synchronized (ClearcutOptions.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }


  public static final ClearcutOptions DEFAULT_INSTANCE;
  static {
    ClearcutOptions defaultInstance = new ClearcutOptions();
    // Registration with at.a happens while DEFAULT_INSTANCE is still unassigned.
    at.a(ClearcutOptions.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static final class Builder extends at.b<
      ClearcutOptions, Builder> implements ci {
    Builder() {
      // Each builder is seeded with the shared default instance.
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<ClearcutOptions> PARSER;

}
