/*
 * Defines a final class declaring no instance fields, whose single default instance is made during
 * class initialization. Its dispatch method a returns, by integer code, that default, freshly
 * allocated instances, builders constructed with it, or one object built from it on first request
 * and cached in PARSER.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessageEleven extends com.google.android.libraries.navigation.internal.aeq.at<EmptyMessageEleven, EmptyMessageEleven.Builder> implements ci {
  public static final EmptyMessageEleven DEFAULT_INSTANCE;
  static {
    EmptyMessageEleven __defaultinstance = new EmptyMessageEleven();
    com.google.android.libraries.navigation.internal.aeq.at.a(EmptyMessageEleven.class, __defaultinstance);
    DEFAULT_INSTANCE = __defaultinstance;
  }

  /**
   * Private, so the only instances are the default from the static block and those that case 4
   * allocates.
   */
  private EmptyMessageEleven() {
  }

  @java.lang.Override
  @java.lang.SuppressWarnings("unchecked")
  protected final Object a(
      int method,
      Object arg0) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 2:
        return null;
      case 3:
        java.lang.Object[] objects = new java.lang.Object[0];
        return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", objects);
      case 4:
        // Each call allocates a separate instance, whereas case 6 hands back the same shared
        // default every time.
        return new EmptyMessageEleven();
      case 5:
        return new Builder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        {
          // Parser is created lazily with double-checked locking.
          cp p = PARSER;
          if (p == null) {
            synchronized(EmptyMessageEleven.class) {
              // Reading again under the class lock stops a thread that lost the race from building
              // a second object.
              p = PARSER;
              if (p == null) {
                p = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
                PARSER = p;
              }
            }
          }
          return p;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }
  private static volatile cp<EmptyMessageEleven> PARSER;

  public static final class Builder extends com.google.android.libraries.navigation.internal.aeq.at.b<EmptyMessageEleven, Builder> implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
