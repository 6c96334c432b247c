/*
 * Defines a final class that declares no instance fields, with a single default instance set up
 * during class loading. The method a answers each integer code with that default, a fresh
 * instance, a builder constructed with it, or one object created on the first request and cached.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessageTen extends com.google.android.libraries.navigation.internal.aeq.at<EmptyMessageTen, EmptyMessageTen.Builder> implements ci {
  public static final EmptyMessageTen DEFAULT_INSTANCE;
  static {
    EmptyMessageTen __defaultinstance = new EmptyMessageTen();
    com.google.android.libraries.navigation.internal.aeq.at.a(EmptyMessageTen.class, __defaultinstance);
    DEFAULT_INSTANCE = __defaultinstance;
  }

  private EmptyMessageTen() {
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
        // Passes an empty object array and the default instance to the static helper and returns
        // its result as is.
        java.lang.Object[] objects = new java.lang.Object[0];
        return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", objects);
      case 4:
        return new EmptyMessageTen();
      case 5:
        return new Builder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        {
          // Parser is created lazily with double-checked locking.
          cp p = PARSER;
          if (p == null) {
            synchronized(EmptyMessageTen.class) {
              // Re-read inside the lock, so a thread that waited for the lock returns the object
              // stored by the thread that got there first.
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
  private static volatile cp<EmptyMessageTen> PARSER;

  /**
   * Builders begin from the shared default instance passed to the superclass constructor.
   */
  public static final class Builder extends com.google.android.libraries.navigation.internal.aeq.at.b<EmptyMessageTen, Builder> implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
