/*
 * Defines EmptyResponse, a top-level message type without fields, plus its builder; its code
 * matches EmptyRequest apart from the type. The default instance is built at class load and given
 * to at.a, builders start from it, and a returns new objects, the default or a lazily made shared
 * parser by request number.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyResponse extends at<EmptyResponse, EmptyResponse.EmptyResponseBuilder>
    implements ci {
  public static final EmptyResponse DEFAULT_INSTANCE;

  static {
    EmptyResponse response = new EmptyResponse();
    at.a(EmptyResponse.class, response);
    DEFAULT_INSTANCE = response;
  }

  private EmptyResponse() {}

  public static final class EmptyResponseBuilder
      extends at.b<EmptyResponse, EmptyResponseBuilder>
      implements ci {
    EmptyResponseBuilder() {
      super(EmptyResponse.DEFAULT_INSTANCE);
    }
  }

  // Serves the message operation selected by the runtime's method number.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        // The recording request is ignored since the initialization answer in case 0 never varies.
        return null;
      case 2: {
        Object[] objs = new Object[0];
        return at.a(DEFAULT_INSTANCE, "", objs);
      }
      case 3:
        return new EmptyResponse();
      case 4:
        return new EmptyResponseBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        cp parser;
        parser = PARSER;
        if (parser == null) {
          synchronized (EmptyResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Any request number outside 1 to 7 ends here.
    throw new UnsupportedOperationException();
  }

  private static volatile cp<EmptyResponse> PARSER;
}
