/*
 * Defines a message type with flags, data, name, value and version fields on the at base class,
 * plus its builder. One static default instance, created when the class loads, backs the builder
 * and the lazily made parser. All other behaviour passes through the numbered switch in a.
 */
package com.google.android.libraries.navigation.internal.markers;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.r;

public final class StyleProto {
  public static final class StyleMessage extends at<StyleMessage, StyleMessage.StyleMessageBuilder> implements ci {
    public int flags;

    public r data;

    public String name;

    public String value;

    public long version;

    /**
     * Name and value start as empty strings rather than null, data takes r.a, and flags and
     * version stay 0.
     */
    private StyleMessage() {

      this.data = r.a;

      this.name = "";

      this.value = "";
    }

    @Override
    protected final Object a(int method, Object arg) {
      // The method code is shifted down by one, so code 1 reaches case 0; code 7 returns the
      // parser, and any code outside 1 to 7 throws UnsupportedOperationException.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objects = new Object[]{
              "",
              "",
              "",
              "",
              ""
          };
          String info = "";
          return at.a(DEFAULT_INSTANCE, info, objects);
        case 3:
          return new StyleMessage();
        case 4:
          return new StyleMessageBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // The volatile PARSER is read into a local, then read again under the class lock, so
          // racing threads store only one parser.
          cp p = PARSER;
          if (p == null) {
            synchronized (StyleMessage.class) {
              p = PARSER;
              if (p == null) {
                p = new at.a<>(DEFAULT_INSTANCE);
                PARSER = p;
              }
            }
          }
          return p;
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static volatile cp<StyleMessage> PARSER;

    public static final StyleMessage DEFAULT_INSTANCE;
    static {
      StyleMessage res = new StyleMessage();
      DEFAULT_INSTANCE = res;
      at.a(StyleMessage.class, res);
    }

    public static final class StyleMessageBuilder extends
        at.b<StyleMessage, StyleMessageBuilder> implements ci {
      StyleMessageBuilder() {
        super(StyleMessage.DEFAULT_INSTANCE);
      }
    }
  }
}
