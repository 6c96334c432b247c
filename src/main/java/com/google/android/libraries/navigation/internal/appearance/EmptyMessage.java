/*
 * A lite message type with no fields: dynamicMethod answers the base class's requests with an
 * empty message info, new instances and builders, the shared default instance and a parser created
 * on first use.
 */
package com.google.android.libraries.navigation.internal.appearance;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class EmptyMessage extends GeneratedMessageLite<EmptyMessage, EmptyMessage.Builder>
    implements MessageLiteOrBuilder {
  
  /**
   * Created and registered in the static block; every Builder starts from it and the parser is
   * built around it.
   */
  public static final EmptyMessage DEFAULT_INSTANCE;
  private static volatile Parser<EmptyMessage> PARSER;
  
  static {
    EmptyMessage instance = new EmptyMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, instance);
  }
  
  private EmptyMessage() {}
  
  /** Dynamically dispatches a call to the corresponding method based on {@code method}. */
  @Override protected final Object dynamicMethod(int method, Object arg0) {
    // Subtracting 1 maps codes 1 to 7 onto cases 0 to 6; any other code throws
    // UnsupportedOperationException.
    switch (method - 1) {
      case 0: // METHOD_IS_INITIALIZED
        // Always reports initialized, with no per-instance check.
        return (byte) 1;
      case 1: // METHOD_SET_MEMOIZED_IS_INITIALIZED
        return null;
      case 2: // METHOD_BUILD_MESSAGE_INFO
        // An empty array, as there are no fields to describe.
        Object[] objects = new Object[0];
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3: // METHOD_NEW_MUTABLE_INSTANCE
        return new EmptyMessage();
      case 4: // METHOD_NEW_BUILDER
        return new Builder();
      case 5: // METHOD_GET_DEFAULT_INSTANCE
        return DEFAULT_INSTANCE;
      case 6: // METHOD_GET_PARSER
        Parser<EmptyMessage> parser = PARSER;
        // Checked again under the class lock so only one parser is created even when threads race
        // here; volatile PARSER publishes it.
        if (parser == null) {
          synchronized (EmptyMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  /** Builder for {@link EmptyMessage}. */
  public static final class Builder
      extends GeneratedMessageLite.Builder<EmptyMessage, Builder>
      implements MessageLiteOrBuilder {

    Builder() {
      super(EmptyMessage.DEFAULT_INSTANCE);
    }
  }
}
