/*
 * Defines three messages: Trip, Connection and Snapshot. Snapshot nests one of each of the other
 * two, along with route messages, a timestamp, an index, a flag and a label. Trip and Connection
 * each carry an enum whose forNumber maps ints to constants and returns null for anything else,
 * and a verifier class per enum turns that null into false. Each message dispatches its operations
 * by index through a(int, Object) and creates a single parser lazily under double-checked locking.
 * Snapshot differs from the other two by memoizing an initialization byte instead of returning a
 * constant.
 */
package com.google.android.libraries.navigation.internal.session3;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.proto.TripInfo;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;

public final class SessionState {
  public static final class Trip extends at<Trip, Trip.Builder> implements ci {
    private Trip() {}

    public enum TripState implements bb {
      UNKNOWN(0),
      NOT_STARTED(1),
      USER_STARTED(2),
      RUNNING(3),
      USER_STOPPED(4),
      COMPLETED(5),
      ABORTED(6),
      USER_PAUSED(7),
      PARTIALLY_COMPLETED(8),
      ;

      @Override
      public final int a() {
        return number;
      }

      /**
       * Maps 0 through 8 onto the constants. Any other value, such as 9 or -1, returns null rather
       * than throwing, so callers must check the result.
       */
      public static TripState forNumber(int value) {
        switch (value) {
          case 0:
            return UNKNOWN;
          case 1:
            return NOT_STARTED;
          case 2:
            return USER_STARTED;
          case 3:
            return RUNNING;
          case 4:
            return USER_STOPPED;
          case 5:
            return COMPLETED;
          case 6:
            return ABORTED;
          case 7:
            return USER_PAUSED;
          case 8:
            return PARTIALLY_COMPLETED;
          default:
            return null;
        }
      }

      /**
       * Returns the shared TripStateVerifier, which accepts exactly the numbers that forNumber
       * maps.
       */
      public static bd valueVerifier() {
        return TripStateVerifier.INSTANCE;
      }

      public final int number;

      private TripState(int value) {
        this.number = value;
      }

      @Override
      public final String toString() {
        // Builds a debug string: the fully qualified class name ending in
        // SessionState$Trip$TripState, then '@' and the identity hash in hex, then for example "
        // number=3 name=RUNNING>". Because of the identity hash, the string is not stable across
        // runs.
        return "<"
          + TripState.class.getName()
          + '@'
          + Integer.toHexString(System.identityHashCode(this))
          + " number="
          + number
          + " name="
          + name()
          + '>';
      }
    }

    public static final class Builder extends at.b<Trip, Builder> implements ci {
      Builder() {
        super(Trip.DEFAULT_INSTANCE);
      }
    }

    // Dispatches the generated-message operations by index.
    @Override
    protected final Object a(int method, Object arg0) {
      // The index is the method value minus one. For example, a(1, x) returns 1 whatever x is,
      // a(2, x) returns null, a(7, x) returns the parser, and 0 or 8 throws.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            // The array holds TripState's verifier, which accepts only 0 through 8.
            Object[] objects =
                new Object[] {
                  "", "", TripState.valueVerifier(), "",
                };
            return at.a(DEFAULT_INSTANCE, "", objects);
          }
        case 3:
          return new Trip();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            cp<Trip> parser = PARSER;
            if (parser == null) {
              // The volatile PARSER is read again under the class lock, so only the first thread
              // to reach this point builds the parser.
              synchronized (Trip.class) {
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

    public static final Trip DEFAULT_INSTANCE;

    static {
      Trip defaultInstance = new Trip();
      DEFAULT_INSTANCE = defaultInstance;
      // DEFAULT_INSTANCE is assigned before at.a receives it. Builder's constructor and cases 2
      // and 5 of a() read it.
      at.a(Trip.class, defaultInstance);
    }

    private static volatile cp<Trip> PARSER;

    public int bitField0;
    /**
     * Stored as a plain int. TripState.forNumber turns it back into a constant, or returns null if
     * it lies outside 0 to 8.
     */
    public int state;
    public TripInfo tripInfo;
  }

  public static final class Connection extends at<Connection, Connection.Builder> implements ci {
    private Connection() {
      // deviceName starts as the empty string, so a new Connection, including DEFAULT_INSTANCE,
      // holds no null there until the field is assigned.
      deviceName = "";
    }

    public enum ConnectionType implements bb {
      UNKNOWN(0),
      PHONE(1),
      PROJECTED(2);
      public final int number;

      private ConnectionType(int value) {
        this.number = value;
      }

      @Override
      public final int a() {
        return number;
      }

      /**
       * Maps 0, 1 and 2 to UNKNOWN, PHONE and PROJECTED, and returns null for any other number.
       */
      public static ConnectionType forNumber(int number) {
        switch (number) {
          case 0:
            return UNKNOWN;
          case 1:
            return PHONE;
          case 2:
            return PROJECTED;
          default:
            return null;
        }
      }

      /**
       * Returns the shared ConnectionTypeVerifier, which accepts 0 to 2.
       */
      public static bd valueVerifier() {
        return ConnectionTypeVerifier.INSTANCE;
      }

      @Override
      public final String toString() {
        // Uses the same format as TripState: class name, '@', the identity hash in hex, then the
        // number and name, for example ending in "number=2 name=PROJECTED>".
        return "<"
            + ConnectionType.class.getName()
            + '@'
            + Integer.toHexString(System.identityHashCode(this))
            + " number="
            + number
            + " name="
            + name()
            + '>';
      }
    }

    public static final class Builder extends at.b<Connection, Builder> implements ci {
      Builder() {
        super(Connection.DEFAULT_INSTANCE);
      }
    }

    // Dispatches the generated-message operations by index.
    @Override
    protected final Object a(int method, Object arg0) {
      // Uses the same index shift as Trip: case 0 always returns 1, and case 1 ignores arg0.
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
                  "",
                  "",
                  ConnectionType.valueVerifier(),
                  "",
                };
            return at.a(DEFAULT_INSTANCE, "", objects);
          }
        case 3:
          return new Connection();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            cp<Connection> parser = PARSER;
            if (parser == null) {
              synchronized (Connection.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new at.a<>(DEFAULT_INSTANCE);
                  // The parser is published under the Connection class lock after the null
                  // re-check, so only one is stored even when threads race.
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

    public static final Connection DEFAULT_INSTANCE;

    static {
      Connection defaultInstance = new Connection();
      DEFAULT_INSTANCE = defaultInstance;
      at.a(Connection.class, defaultInstance);
    }

    private static volatile cp<Connection> PARSER;

    public int bitField0;
    public long timestampMs;
    /**
     * Kept as an int. ConnectionType.forNumber maps it back and yields null for values other than
     * 0 to 2.
     */
    public int connectionType;
    public String deviceName;
  }

  public static final class Snapshot extends at<Snapshot, Snapshot.Builder> implements ci {
    private Snapshot() {
      // label starts as the empty string, so a new Snapshot holds no null label until the field is
      // assigned.
      label = "";
    }

    public static final class Builder extends at.b<Snapshot, Builder> implements ci {
      Builder() {
        super(Snapshot.DEFAULT_INSTANCE);
      }
    }

    // Dispatches the generated-message operations by index.
    @Override
    protected final Object a(int method, Object arg0) {
      switch (method - 1) {
        case 0:
          // Unlike Trip and Connection, cases 0 and 1 read and write memoizedIsInitialized. The
          // field starts at 2; a(2, null) sets it to 0, a(2, x) with any non-null x sets it to 1,
          // and a(1, y) afterwards returns that byte.
          return memoizedIsInitialized;
        case 1:
          memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
          return null;
        case 2:
          {
            Object[] objects =
                new Object[] {
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                  "",
                };
            return at.a(DEFAULT_INSTANCE, "", objects);
          }
        case 3:
          return new Snapshot();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            cp<Snapshot> parser = PARSER;
            if (parser == null) {
              synchronized (Snapshot.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new at.a<>(DEFAULT_INSTANCE);
                  // Double-checked like the other messages; the volatile field makes the stored
                  // parser visible to threads that skip the lock.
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

    public static final Snapshot DEFAULT_INSTANCE;

    static {
      Snapshot defaultInstance = new Snapshot();
      DEFAULT_INSTANCE = defaultInstance;
      at.a(Snapshot.class, defaultInstance);
    }

    private static volatile cp<Snapshot> PARSER;

    public int bitField0;
    public TransitRouteProtos.DirectionsRequest source;
    public TransitRouteProtos.RouteNavigation category;
    public long timestampMs;
    public Connection connection;
    public Trip trip;
    public int index;
    public boolean enabled;
    /**
     * Starts at 2, a value that case 1 of a() never writes, so 2 shows that no result has been
     * stored yet.
     */
    private byte memoizedIsInitialized = 2;
    public String label;
  }
}
