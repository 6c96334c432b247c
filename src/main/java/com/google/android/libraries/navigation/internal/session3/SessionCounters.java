/*
 * Defines Counters, a message with one map field from String keys to Long values, filled through
 * Builder.putAllEntries. That method first guards the write by clearing c_3 through p(). It then
 * adds the entries to the map returned by getMutableEntries, which may first swap the entries
 * field for a new map. Other operations are dispatched by index through a(int, Object), which also
 * creates the shared parser on first request.
 */
package com.google.android.libraries.navigation.internal.session3;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.by;
import com.google.android.libraries.navigation.internal.core.ca;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ej;

import java.util.Map;

public final class SessionCounters {
  /** A message holding a map of counter names to values. */
  public static final class Counters extends at<Counters, Counters.Builder> implements ci {
    private Counters() {}

    public static final class Builder extends at.b<Counters, Builder> implements ci {
      Builder() {
        super(Counters.DEFAULT_INSTANCE);
      }

      /** Adds all entries. */
      public final Builder putAllEntries(Map<String, Long> values) {
        // Copy the built message before mutating it.
        if (c_3) {
          p();
          c_3 = false;
        }
        ((Counters) b_4).getMutableEntries().putAll(values);
        return this;
      }
    }

    // Dispatches the generated-message operations by index.
    @Override
    protected final Object a(int method, Object arg0) {
      // The index is shifted down by one. For example, a(7, x) reaches case 6 and returns the
      // parser, a(1, x) returns 1, and 0 or 8 falls through to the exception.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            Object[] objects =
                new Object[] {
                  "",
                  Defaults.ENTRY_DEFINITION,
                };
            return at.a(DEFAULT_INSTANCE, "", objects);
          }
        case 3:
          return new Counters();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            cp<Counters> parser = PARSER;
            if (parser == null) {
              // Uses double-checked locking: PARSER is volatile and is read again under the class
              // lock, so racing threads still store only one parser.
              synchronized (Counters.class) {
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

    public static final Counters DEFAULT_INSTANCE;

    static {
      Counters defaultInstance = new Counters();
      DEFAULT_INSTANCE = defaultInstance;
      // DEFAULT_INSTANCE is assigned before at.a receives it. Builder's constructor also reads it,
      // so builders rely on this block having already run.
      at.a(Counters.class, defaultInstance);
    }

    private static volatile cp<Counters> PARSER;

    public ca<String, Long> entries = ca.b;

    final ca<String, Long> getMutableEntries() {
      ca<String, Long> mapField = entries;
      // When the current map's a flag is false, entries is replaced by the map from its a() before
      // being returned. Callers must therefore write through the returned map rather than through
      // a reference to entries taken earlier.
      if (!mapField.a) {
        entries = mapField.a();
      }
      return entries;
    }

    private static final class Defaults {
      public static final by<String, Long> ENTRY_DEFINITION =
          by.a(ej.STRING, "", ej.UINT64, 0L);
    }
  }
}
