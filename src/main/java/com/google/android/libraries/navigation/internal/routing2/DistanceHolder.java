/*
 * Defines Distance, a message type holding an optional ParkingSearchRequest in metadata, along
 * with its builder. A single default instance is built at class load and handed to at.a, and
 * builders start from it. The dispatch method a serves numbered requests, including reading and
 * recording the cached initialization byte, creating instances and builders, and lazily making one
 * shared parser.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;

public final class DistanceHolder {
  public static final class Distance extends at<Distance, Distance.DistanceBuilder>
      implements ci {
    public static final Distance DEFAULT_INSTANCE;
    public ParkingSearchRequest metadata;
    public int bitField0;
    /**
     * Starts at 2, a value case 1 of a never writes, so it marks that nothing has been recorded
     * yet.
     */
    private byte memoizedIsInitialized = 2;

    static {
      Distance distance = new Distance();
      at.a(Distance.class, distance);
      DEFAULT_INSTANCE = distance;
    }

    private Distance() {}

    public static final class DistanceBuilder
        extends at.b<Distance, DistanceBuilder>
        implements ci {
      DistanceBuilder() {
        super(Distance.DEFAULT_INSTANCE);
      }
    }

    // Serves the message operation selected by the runtime's method number.
    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return memoizedIsInitialized;
        case 1:
          // Records 0 for a null argument and 1 for any other; the argument's contents are not
          // inspected.
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
        case 2: {
          Object[] objs = {"", ""};
          return at.a(Distance.DEFAULT_INSTANCE, "", objs);
        }
        case 3:
          return new Distance();
        case 4:
          return new DistanceBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          cp parser;
          parser = PARSER;
          if (parser == null) {
            // The second read under the class lock stops two racing threads from storing different
            // parsers.
            synchronized (Distance.class) {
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

    private static volatile cp<Distance> PARSER;
  }
}
