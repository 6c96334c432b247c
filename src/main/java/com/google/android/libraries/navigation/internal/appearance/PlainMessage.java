/*
 * A lite message with no fields that, unlike its siblings, keeps an initialized flag per instance:
 * dynamicMethod reads that byte for the initialized query and writes it on the set query.
 * Otherwise it supplies the default instance, builders and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.appearance;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class PlainMessage extends GeneratedMessageLite<PlainMessage, PlainMessage.Builder>
    implements MessageLiteOrBuilder {
  
  public static final PlainMessage DEFAULT_INSTANCE;
  private static volatile Parser<PlainMessage> PARSER;
  
  /**
   * Starts at 2, a value the setter never stores, so an untouched instance is told apart from one
   * set to 0 or 1.
   */
  private byte memoizedIsInitialized = 2;
  
  static {
    PlainMessage instance = new PlainMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(PlainMessage.class, instance);
  }
  
  private PlainMessage() {}
  
  /** Dynamically dispatches a call to the corresponding method based on {@code method}. */
  @Override protected final Object dynamicMethod(int method, Object arg0) {
    switch (method - 1) {
      case 0: // METHOD_IS_INITIALIZED
        // Returns the stored byte as it is; before any set call this is 2.
        return memoizedIsInitialized;
      case 1: // METHOD_SET_MEMOIZED_IS_INITIALIZED
        // A null argument stores 0 and any non-null argument stores 1 whatever its value; for
        // example, passing Boolean.FALSE still stores 1.
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      case 2: // METHOD_BUILD_MESSAGE_INFO
        Object[] objects = new Object[0];
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3: // METHOD_NEW_MUTABLE_INSTANCE
        return new PlainMessage();
      case 4: // METHOD_NEW_BUILDER
        return new Builder();
      case 5: // METHOD_GET_DEFAULT_INSTANCE
        return DEFAULT_INSTANCE;
      case 6: // METHOD_GET_PARSER
        Parser<PlainMessage> parser = PARSER;
        if (parser == null) {
          // Checked again under the lock so only one parser is created.
          synchronized (PlainMessage.class) {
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
  
  /** Builder for {@link PlainMessage}. */
  public static final class Builder
      extends GeneratedMessageLite.Builder<PlainMessage, Builder>
      implements MessageLiteOrBuilder {

    Builder() {
      super(PlainMessage.DEFAULT_INSTANCE);
    }
  }
}
