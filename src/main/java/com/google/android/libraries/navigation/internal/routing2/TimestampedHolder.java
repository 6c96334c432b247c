/*
 * Defines Timestamped, a message type holding an optional ParkingSearchRequest in metadata, and
 * its builder. Like RouteSegment2 it extends at.c with a builder extending at.d, both implementing
 * at.f_2, while its fields match Distance. A default instance built at class load is passed to
 * at.a and used by every builder, and a serves numbered requests for initialization state, new
 * objects, the default and a parser made on first use.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;

public final class TimestampedHolder {
  public static final class Timestamped extends at.c<Timestamped, Timestamped.TimestampedBuilder>
      implements at.f_2<Timestamped, Timestamped.TimestampedBuilder> {
    public static final Timestamped DEFAULT_INSTANCE;
    public ParkingSearchRequest metadata;
    public int bitField0;
    /**
     * 2 is never written by case 1, so it shows that no answer has been recorded.
     */
    private byte memoizedIsInitialized = 2;

    static {
      Timestamped timestamped = new Timestamped();
      at.a(Timestamped.class, timestamped);
      DEFAULT_INSTANCE = timestamped;
    }

    private Timestamped() {}

    public static final class TimestampedBuilder extends at.d<Timestamped, TimestampedBuilder>
        implements at.f_2<Timestamped, TimestampedBuilder> {
      TimestampedBuilder() {
        super(Timestamped.DEFAULT_INSTANCE);
      }
    }

    // Serves the message operation selected by the runtime's method number.
    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
        case 2: {
          Object[] objs = {"", ""};
          return at.a(Timestamped.DEFAULT_INSTANCE, "", objs);
        }
        case 3:
          return new Timestamped();
        case 4:
          return new TimestampedBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          cp parser;
          parser = PARSER;
          if (parser == null) {
            // Rechecked under the lock so concurrent first calls end up returning the same parser.
            synchronized (Timestamped.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static volatile cp<Timestamped> PARSER;
  }
}
