/*
 * A lite message with int fields type and index plus a bitField0 word, kept by RouteAppearance in
 * a repeated list. dynamicMethod gives the base class message info carrying LayerType and
 * LabelContentLocation verifiers for enum checks, along with the default instance, new instances,
 * builders and a parser created once on demand.
 */
package com.google.android.libraries.navigation.internal.appearance;

import com.google.android.libraries.navigation.internal.labels2.LabelContentLocation;
import com.google.android.libraries.navigation.internal.base.LayerType;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class LayerConfig extends GeneratedMessageLite<LayerConfig, LayerConfig.Builder>
    implements MessageLiteOrBuilder {
  
  public int bitField0;
  public int type;
  public int index;
  public static final LayerConfig DEFAULT_INSTANCE;
  /**
   * Volatile and filled at most once, under the class lock in dynamicMethod.
   */
  private static volatile Parser<LayerConfig> PARSER;
  
  static {
    LayerConfig instance = new LayerConfig();
    DEFAULT_INSTANCE = instance;
    // Registration happens once, at class load, before any Builder can start from the default.
    GeneratedMessageLite.registerDefaultInstance(LayerConfig.class, instance);
  }
  
  private LayerConfig() {}
  
  /** Dynamically dispatches a call to the corresponding method based on {@code method}. */
  @Override protected final Object dynamicMethod(int method, Object arg0) {
    // Subtracting 1 maps codes 1 to 7 onto cases 0 to 6; any other code throws
    // UnsupportedOperationException.
    switch (method - 1) {
      case 0: // METHOD_IS_INITIALIZED
        // Returns 1 unconditionally, so every instance reports as initialized.
        return (byte) 1;
      case 1: // METHOD_SET_MEMOIZED_IS_INITIALIZED
        return null;
      case 2: // METHOD_BUILD_MESSAGE_INFO
        Object[] objects = new Object[] //
        {
        "",
        "",
        LayerType.internalGetVerifier(),
        "",
        LabelContentLocation.internalGetVerifier(),
        };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3: // METHOD_NEW_MUTABLE_INSTANCE
        return new LayerConfig();
      case 4: // METHOD_NEW_BUILDER
        return new Builder();
      case 5: // METHOD_GET_DEFAULT_INSTANCE
        return DEFAULT_INSTANCE;
      case 6: // METHOD_GET_PARSER
        Parser<LayerConfig> parser = PARSER;
        if (parser == null) {
          // The second check under the lock keeps racing threads from each building a parser.
          synchronized (LayerConfig.class) {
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
  
  /** Builder for {@link LayerConfig}. */
  public static final class Builder
      extends GeneratedMessageLite.Builder<LayerConfig, Builder>
      implements MessageLiteOrBuilder {

    Builder() {
      // Every builder begins from the shared default instance.
      super(LayerConfig.DEFAULT_INSTANCE);
    }
  }
}
