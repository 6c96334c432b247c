/*
 * A lite message holding width, height, zoomLevel and paddingTop ints with a bitField0 word.
 * dynamicMethod hands the base class message info whose ZoomLevel verifier checks enum numbers,
 * plus the default instance, builders and a parser made once on demand.
 */
package com.google.android.libraries.navigation.internal.appearance;

import com.google.android.libraries.navigation.internal.cards.ZoomLevel;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.core.Parser;

public final class ViewportSettings
    extends GeneratedMessageLite<ViewportSettings, ViewportSettings.Builder>
    implements MessageLiteOrBuilder {
  
  public int bitField0;
  public int width;
  public int height;
  public int zoomLevel;
  public int paddingTop;
  public static final ViewportSettings DEFAULT_INSTANCE;
  /**
   * Volatile so a parser stored under the class lock is seen fully built by threads that read it
   * without locking.
   */
  private static volatile Parser<ViewportSettings> PARSER;
  
  static {
    ViewportSettings instance = new ViewportSettings();
    DEFAULT_INSTANCE = instance;
    // Done once at class load, so DEFAULT_INSTANCE exists before any Builder or parser uses it.
    GeneratedMessageLite.registerDefaultInstance(ViewportSettings.class, instance);
  }
  
  private ViewportSettings() {}
  
  /** Dynamically dispatches a call to the corresponding method based on {@code method}. */
  @Override protected final Object dynamicMethod(int method, Object arg0) {
    // Subtracting 1 maps codes 1 to 7 onto cases 0 to 6; other codes throw
    // UnsupportedOperationException.
    switch (method - 1) {
      case 0: // METHOD_IS_INITIALIZED
        // Reports every instance as initialized, with no per-instance check.
        return (byte) 1;
      case 1: // METHOD_SET_MEMOIZED_IS_INITIALIZED
        return null;
      case 2: // METHOD_BUILD_MESSAGE_INFO
        Object[] objects = new Object[] //
        {
        "",
        "",
        "",
        "",
        "",
        ZoomLevel.internalGetVerifier(),
        };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3: // METHOD_NEW_MUTABLE_INSTANCE
        return new ViewportSettings();
      case 4: // METHOD_NEW_BUILDER
        return new Builder();
      case 5: // METHOD_GET_DEFAULT_INSTANCE
        return DEFAULT_INSTANCE;
      case 6: // METHOD_GET_PARSER
        Parser<ViewportSettings> parser = PARSER;
        if (parser == null) {
          // The second read under the lock stops two threads from each creating a parser.
          synchronized (ViewportSettings.class) {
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
  
  /** Builder for {@link ViewportSettings}. */
  public static final class Builder
      extends GeneratedMessageLite.Builder<ViewportSettings, Builder>
      implements MessageLiteOrBuilder {

    Builder() {
      // New builders start from the shared default instance.
      super(ViewportSettings.DEFAULT_INSTANCE);
    }
  }
}
