/*
 * Defines ViewSettings, a message with a bitField0_ word and a public PlaceLabel region field,
 * built on at like the other messages in this package. a(int, Object) maps request numbers 1 to 7
 * onto fixed answers, fresh instances, DEFAULT_INSTANCE and a parser created once under the class
 * lock. DEFAULT_INSTANCE is created and passed to at.a during class initialization.
 */
package com.google.android.libraries.navigation.internal.maps;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.PlaceLabel;

public final class ViewSettings extends at<ViewSettings, ViewSettings.Builder>
    implements ci {

  public static final class Builder extends at.b<ViewSettings, Builder>
      implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Generated-message dispatch: memoized state, message info, instances, builder and parser.
  @Override
  protected final Object a(int method, Object arg) {
    // Subtracting one means a(3, ...) reaches case 2 and returns what at.a builds from
    // DEFAULT_INSTANCE and the objects array.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = new Object[] {
              "",
              "",
              };
          String info = "";
          return at.a(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new ViewSettings();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          cp<ViewSettings> parser = PARSER;
          if (parser == null) {
            synchronized (ViewSettings.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final ViewSettings DEFAULT_INSTANCE = new ViewSettings();

  static {
    at.a(ViewSettings.class, DEFAULT_INSTANCE);
  }

  private static volatile cp<ViewSettings> PARSER;
  private ViewSettings() {
  }

  public int bitField0_;
  /**
   * region is public and starts null, so readers must check it.
   */
  public PlaceLabel region;
}
