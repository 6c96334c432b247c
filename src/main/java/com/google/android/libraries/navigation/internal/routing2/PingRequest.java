/*
 * Declares a type with no fields whose default instance is created and registered through at.a in
 * the static block. The dispatch in a(int, Object) hands out that instance, new instances or
 * builders, or a lazily made shared parser. Operation 1 always answers 1, and operation 2 changes
 * nothing.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class PingRequest
    extends at<PingRequest, PingRequest.Builder>
    implements ci {

  private PingRequest() {
  }

  // The runtime passes its operation number, counted from 1.
  @Override
  protected final Object a(int method, Object arg) {
    // Operation 6 maps to case 5 and returns the shared default instance, while operation 4 maps
    // to case 3 and returns a new, separate instance.
    switch (method - 1) {
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 2:
        {
          Object[] objects = new Object[0];
          String info = "";
          return at.a(
              DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        {
          return new PingRequest();
        }
      case 4:
        {
          return new Builder();
        }
      case 6:
        {
          cp parser = PARSER;
          if (parser == null) {
            // The second read under the lock covers a thread that created and stored the parser
            // after this thread's first, unlocked read.
            synchronized (PingRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new at.a<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 0:
        {
          // With no per-instance flag, every instance reports 1 here.
          return (byte) 1;
        }
      case 1:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }


  public static final PingRequest DEFAULT_INSTANCE;
  private static volatile cp<PingRequest> PARSER;

  public static final class Builder
      extends at.b<PingRequest, Builder>
      implements ci {

    Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  static {
    PingRequest defaultInstance = new PingRequest();
    DEFAULT_INSTANCE = defaultInstance;
    at.a(PingRequest.class, defaultInstance);
  }

}
