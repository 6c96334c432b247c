/*
 * Wrapper only nests Metadata, a record of two strings and an int version. Metadata's dispatch
 * method a answers the seven request codes shared across these types and returns a constant 1 for
 * code 1, since it keeps no initialized byte. The static block builds DEFAULT_INSTANCE, which
 * Builder and codes 6 and 7 use.
 */
package com.google.android.libraries.navigation.internal.routes3;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Wrapper
{
  public static final class Metadata extends at<Metadata, Metadata.Builder> implements ci
  {
    /**
     * label and note start non-null, and version starts at 0, so a fresh instance has no null
     * fields.
     */
    public String label = "";
    public String note = "";
    public int version;
    private static volatile cp<Metadata> PARSER;

    private Metadata() {
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
      // Codes 1 to 7 select cases 0 to 6, and obj is never read; any other code throws.
      switch (i - 1) {
        case 0: {
          return Byte.valueOf((byte) 1);
        }
        case 1: {
          return null;
        }
        case 2: {
          // Three entries, one for each declared data field.
          Object[] objArr = {"", "", ""};
          return at.a(DEFAULT_INSTANCE, "", objArr);
        }
        case 3: {
          return new Metadata();
        }
        case 4: {
          return new Builder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          // PARSER is checked again inside the lock so that only the first caller creates it.
          cp<Metadata> parser = PARSER;
          if (parser == null) {
            synchronized (Metadata.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(DEFAULT_INSTANCE);
                PARSER = parser;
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

    /**
     * Starts from DEFAULT_INSTANCE, which must already be set by the static block below.
     */
    public static final class Builder extends at.b<Metadata, Builder> implements ci {
      Builder() {
        super(Metadata.DEFAULT_INSTANCE);
      }
    }

    public static final com.google.android.libraries.navigation.internal.routes3.Wrapper.Metadata DEFAULT_INSTANCE;

    static {
      // The default is constructed and passed to at.a before being stored in DEFAULT_INSTANCE.
      com.google.android.libraries.navigation.internal.routes3.Wrapper.Metadata defaultInstance = new com.google.android.libraries.navigation.internal.routes3.Wrapper.Metadata();
      at.a(com.google.android.libraries.navigation.internal.routes3.Wrapper.Metadata.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

  }

}
