/*
 * Defines Toggle, a flat message class with an enabled flag, a pinned flag and a label. It uses
 * the package's common layout: a static default instance, a Builder whose constructor passes that
 * instance to at.b, and a parser created once on first request and cached.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Toggle extends at<Toggle, Toggle.Builder>
    implements ci {
  public static final Toggle DEFAULT_INSTANCE;
  public int bitField;
  public boolean enabled;
  /**
   * Starts as a non-null empty string.
   */
  public String label = "";
  public boolean pinned;
  /**
   * Declared after the instance fields, but still static and volatile. It stays null until case 6
   * first runs.
   */
  private static volatile cp<Toggle> PARSER;
  
  public static final class Builder extends at.b<Toggle, Builder>
      implements ci {
    Builder() {
      super(Toggle.DEFAULT_INSTANCE);
    }
  }
  
  
  private Toggle() {}
  
  // Dispatches on the operation number: initialized state, schema, new message, builder, default instance or parser.
  @Override
  protected final Object a(int i, Object object) {
    Object[] arrobject;
    // Operation numbers 1 to 7 map to cases 0 to 6. Anything else throws
    // UnsupportedOperationException.
    switch (i - 1) {
      default: {
        throw new UnsupportedOperationException();
      }
      case 6: {
        cp<Toggle> parser = PARSER;
        cp<Toggle> parser2 = parser;
        if (parser == null) {
          Class<Toggle> class_ = Toggle.class;
          synchronized (class_) {
            // Second check under the class lock, so racing threads cannot each create a parser.
            cp<Toggle> parser3 = PARSER;
            parser2 = parser3;
            if (parser3 == null) {
              at.a<Toggle> lazyParser;
              PARSER = lazyParser = new at.a<Toggle>(DEFAULT_INSTANCE);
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
        return new Toggle();
      }
      case 2: {
        // Four elements, one per instance field.
        arrobject = new Object[]{"", "", "", ""};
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
    // The instance is assigned before at.a is called, so DEFAULT_INSTANCE is already set during
    // that call.
    Toggle toggle = new Toggle();
    DEFAULT_INSTANCE = toggle;
    at.a(Toggle.class, toggle);
  }
}
