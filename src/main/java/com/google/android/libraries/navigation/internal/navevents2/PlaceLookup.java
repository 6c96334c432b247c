/*
 * Defines a message type that pairs a PlaceTarget target with an int flags field and is wired like
 * the other message classes here, with a builder seeded from DEFAULT_INSTANCE and a lazily built
 * parser. Unlike most of them, it caches the answer to operation 1 of a() in
 * memoizedIsInitialized.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class PlaceLookup extends at<PlaceLookup, PlaceLookup.PlaceLookupBuilder> implements
    ci {

    /**
     * Starts at 2, a value that operation 2 never writes. Operation 1 therefore returns 2 until
     * operation 2 has stored 0 (null argument) or 1 (any other argument).
     */
    private byte memoizedIsInitialized = 2;

  private PlaceLookup() {
  }

  public static final class PlaceLookupBuilder extends
      at.b<PlaceLookup, PlaceLookupBuilder> implements
      ci {

    PlaceLookupBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(
      int method,
      Object arg0)  {
    // The runtime numbers its operations from 1.
    switch (method - 1) {
    case 0: {
      byte isInitialized = memoizedIsInitialized;
      return isInitialized;
    }
    case 1: {
      // Only whether arg0 is null matters here; its contents are never read.
      memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
      return null;
    }
    case 2: {
      Object[] objects = 
      new Object[] {
        "",
        "",
      };
      String info =
          "";
      return at.a(
          DEFAULT_INSTANCE,
          info,
          objects);
    }
    case 3:
      return new PlaceLookup();
    case 4:
      return new PlaceLookupBuilder();
    case 5:
      return DEFAULT_INSTANCE;
    case 6:
      cp<PlaceLookup> parser = PARSER;
      // The second read under the lock keeps concurrent first callers from each building a parser.
      if (parser == null) {
          synchronized (PlaceLookup.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new at.a<>(DEFAULT_INSTANCE);
            }
          }
      }
      return parser;
    }
    throw new UnsupportedOperationException();
  }

  public PlaceTarget target;

  public int flags;

  public static final PlaceLookup DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new PlaceLookup();
    at.a(PlaceLookup.class, DEFAULT_INSTANCE);
  }

  private static volatile cp<PlaceLookup> PARSER;
}
