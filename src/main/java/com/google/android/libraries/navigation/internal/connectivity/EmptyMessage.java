/*
 * Defines EmptyMessage, a message class with no instance fields, on the same layout as the other
 * messages in this package. It has a single default instance made in the static initializer, a
 * Builder whose constructor passes that instance to at.b, and a parser created once on demand and
 * returned for operation 7.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyMessage extends at<EmptyMessage, EmptyMessage.Builder>
    implements ci {
  public static final EmptyMessage DEFAULT_INSTANCE;
  /**
   * Null until the first operation 7. Volatile, so a parser published under the lock is visible to
   * threads that skip the lock.
   */
  private static volatile cp<EmptyMessage> PARSER;
  
  public static final class Builder extends at.b<EmptyMessage, Builder>
      implements ci {
    Builder() {
      super(EmptyMessage.DEFAULT_INSTANCE);
    }
  }
  
  
  /**
   * Private, so new instances come only from operation 4 or the static initializer.
   */
  private EmptyMessage() {}
  
  // Dispatches on the operation number: initialized state, schema, new message, builder, default instance or parser.
  @Override
  protected final Object a(int i, Object object) {
    Object[] arrobject;
    // Operation numbers 1 to 7 map to cases 0 to 6. Any other value throws
    // UnsupportedOperationException.
    switch (i - 1) {
      default: {
        throw new UnsupportedOperationException();
      }
      case 6: {
        cp<EmptyMessage> parser = PARSER;
        cp<EmptyMessage> parser2 = parser;
        if (parser == null) {
          Class<EmptyMessage> class_ = EmptyMessage.class;
          synchronized (class_) {
            cp<EmptyMessage> parser3 = PARSER;
            parser2 = parser3;
            // A second check under the class lock keeps two racing threads from each creating a
            // parser.
            if (parser3 == null) {
              at.a<EmptyMessage> lazyParser;
              PARSER = lazyParser = new at.a<EmptyMessage>(DEFAULT_INSTANCE);
              parser2 = lazyParser;
            }
          }
        }
        return parser2;
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 4: {
        return new Builder();
      }
      case 3: {
        return new EmptyMessage();
      }
      case 2: {
        // Zero elements, because the class declares no instance fields.
        arrobject = new Object[0];
        return at.a(DEFAULT_INSTANCE, "", arrobject);
      }
      case 1: {
        return null;
      }
      case 0: 
    }
    return (byte)1;
  }
  
  static {
    // The instance is assigned to DEFAULT_INSTANCE before at.a receives it, so the field is set
    // during that call.
    EmptyMessage emptyMessage = new EmptyMessage();
    DEFAULT_INSTANCE = emptyMessage;
    at.a(EmptyMessage.class, emptyMessage);
  }
}
