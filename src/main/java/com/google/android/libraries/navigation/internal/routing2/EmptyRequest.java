/*
 * Defines EmptyRequest, a top-level message type with no fields, and its builder. Its default
 * instance is made once at class load, passed to at.a, and used as the starting point of every
 * builder. The method a answers numbered requests with a fixed initialization status, new objects,
 * the default, or a parser made once on first use.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyRequest extends at<EmptyRequest, EmptyRequest.EmptyRequestBuilder>
    implements ci {
  public static final EmptyRequest DEFAULT_INSTANCE;

  static {
    EmptyRequest request = new EmptyRequest();
    at.a(EmptyRequest.class, request);
    DEFAULT_INSTANCE = request;
  }

  private EmptyRequest() {}

  public static final class EmptyRequestBuilder
      extends at.b<EmptyRequest, EmptyRequestBuilder>
      implements ci {
    EmptyRequestBuilder() {
      super(EmptyRequest.DEFAULT_INSTANCE);
    }
  }

  // Serves the message operation selected by the runtime's method number.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Fixed at 1 because there are no fields whose state could change the answer.
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objs = new Object[0];
        return at.a(DEFAULT_INSTANCE, "", objs);
      }
      case 3:
        return new EmptyRequest();
      case 4:
        return new EmptyRequestBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        cp parser;
        parser = PARSER;
        // PARSER is volatile, so a thread that sees it non-null here also sees the finished parser
        // without locking.
        if (parser == null) {
          synchronized (EmptyRequest.class) {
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
    throw new UnsupportedOperationException();
  }

  private static volatile cp<EmptyRequest> PARSER;
}
