/*
 * Holds a map from string keys to FlagPackages values, with a shared DEFAULT_INSTANCE registered
 * with at when the class loads; Builder.putEntry writes into that map on the instance in b_4, and
 * a answers numbered requests for instances, builders and a shared parser.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.by;
import com.google.android.libraries.navigation.internal.core.ca;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ej;

public final class FlagMapProto extends at<FlagMapProto, FlagMapProto.Builder>
    implements ci {
  public static final FlagMapProto DEFAULT_INSTANCE = new FlagMapProto();

  static {
    at.a(FlagMapProto.class, DEFAULT_INSTANCE);
  }

  private FlagMapProto() {}

  private static final class EntryDefaults {
    public static final by<String, FlagPackages>
        DEFAULT_ENTRY =
            by.a(
                ej.STRING,
                "",
                ej.MESSAGE,
                FlagPackages.DEFAULT_INSTANCE);
  }

  public ca<String, FlagPackages> entries =
      ca.b;

  final ca<String, FlagPackages> getMutableEntries() {
    ca<String, FlagPackages> tmp = entries;
    if (!tmp.a) {
      entries = tmp.a();
    }
    return entries;
  }

  public static final class Builder
      extends at.b<FlagMapProto, Builder>
      implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder putEntry(String key, FlagPackages value) {
      // getClass() on a null key or value throws NullPointerException before the map is touched.
      key.getClass();
      value.getClass();
      // When c_3 is set, p() runs once and the flag is cleared before the write, so the put goes
      // to whatever b_4 holds after p().
      if (c_3) {
        p();
        c_3 = false;
      }
      ((FlagMapProto) b_4).getMutableEntries().put(key, value);
      return this;
    }
  }

  @Override
  protected final Object a(int method, Object arg0) {
    // Requests are numbered from 1, so method 5 lands on case 4 and returns a new Builder; numbers
    // outside 1 to 7 throw.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = {
            "",
            EntryDefaults.DEFAULT_ENTRY
          };
          return at.a(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new FlagMapProto();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          cp parser = PARSER;
          // The volatile PARSER lets later calls skip the lock; the recheck under the class lock
          // stops two threads from each creating a parser.
          if (parser == null) {
            synchronized (FlagMapProto.class) {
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

  private static volatile cp<FlagMapProto> PARSER;

}
