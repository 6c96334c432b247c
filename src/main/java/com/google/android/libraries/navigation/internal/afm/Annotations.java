/*
 * Defines the Label message type, which holds a text string, an integer priority and a bit field,
 * together with its builder. The runtime reaches Label through its numbered operation method,
 * which hands out the shared default instance, fresh instances, builders and a lazily created
 * parser.
 */
package com.google.android.libraries.navigation.internal.afm;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Annotations {
  public static final class Label extends at<Label, Label.LabelBuilder> implements ci {
    
    public static final class LabelBuilder extends at.b<Label, LabelBuilder> implements ci {
      LabelBuilder() {
        super(Label.DEFAULT_INSTANCE);
      }
    }

    // Message operations requested by the runtime, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
      // Method numbers 1 to 7 map to cases 0 to 6. For example, 7 becomes case 6 and returns the
      // parser, while 0 or 8 falls to the default and throws UnsupportedOperationException.
      switch(method - 1) {
        case 0: {
          return (byte) 1;
        }
        case 1: {
          return null;
        }
        case 2: {
          Object[] objects = {
              "",
              "",
              ""
          };
          return a(DEFAULT_INSTANCE, "", objects);
        }
        case 3: {
          return new Label();
        }
        case 4: {
          return new LabelBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          cp<Label> parser = PARSER;
          if (parser == null) {
            // Rechecks PARSER under the class lock so that two threads racing past the first null
            // check build only one parser. Because PARSER is volatile, the unlocked read sees
            // either null or a fully built parser.
            synchronized (Label.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new at.a<>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    public static final Label DEFAULT_INSTANCE = new Label();

    public int bitField0;

    public String text = "";

    public int priority;

    private Label() {
    }

    private static volatile cp<Label> PARSER;

    static {
      a(Label.class, DEFAULT_INSTANCE);
    }

  }
}
