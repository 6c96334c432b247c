/*
 * Declares two nested types: a request with scalar fields, several nested values, a list of
 * NavigationProtos.RouteConfig and an Object payload, and a response with status, counts, several
 * nested values and an Object body. Each builds its default instance in its own static block and
 * registers it with at.a. Each then serves numbered operations through a(int, Object), backed by
 * an initialized byte that starts at 2 and a parser created once under a class lock. The request
 * differs from every other type here in extending at.c and implementing at.f_2, with a builder on
 * at.d.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.cards.Address;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;
import com.google.android.libraries.navigation.internal.cards.TimingSample;
import com.google.android.libraries.navigation.internal.connectivity.TagProtos.Tag;
import com.google.android.libraries.navigation.internal.ady.GeoPoint;
import com.google.android.libraries.navigation.internal.ady.GeoRegion;
import com.google.android.libraries.navigation.internal.adm.Bounds;

public final class TrafficProtos {

  /**
   * Unlike the response below, this type's base is at.c and its builder's base is at.d, so changes
   * to its hierarchy must keep the two in step.
   */
  public static final class TrafficRequest
      extends at.c<TrafficRequest, TrafficRequest.Builder>
      implements at.f_2<TrafficRequest, TrafficRequest.Builder> {

    private TrafficRequest() {
    }

    public int flags;
    public int version;
    public int mode;
    public GeoPoint origin;
    public RouteMessages.Container destination;
    public TransitRouteProtos.DirectionsRequest waypoint;
    public GeoRegion options;
    public Tag primaryPath;
    public Tag secondaryPath;
    public Tag tertiaryPath;
    public Bounds extras;

    /**
     * Initialized at the declaration instead of in the constructor. The unchecked cast through the
     * raw bj type lets the shared ct.b value be assigned to a RouteConfig list.
     */
    public bj<NavigationProtos.RouteConfig> steps =
        (bj<NavigationProtos.RouteConfig>) (bj) ct.b;

    /**
     * Typed only as Object, so the code here places no limit on what it refers to.
     */
    public Object payload;

    // The runtime passes its operation number, counted from 1.
    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 5:
          {
            return DEFAULT_INSTANCE;
          }
        case 2:
          {
            // Among the string entries sits the RouteConfig class object, the element type of the
            // steps list.
            Object[] objects = new Object[] {
                "",
                "",
                "",
                "",
                "",
                NavigationProtos.RouteConfig.class,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
            };
            String info = "";
            return at.a(
                DEFAULT_INSTANCE, info, objects);
          }
        case 3:
          {
            return new TrafficRequest();
          }
        case 4:
          {
            return new Builder();
          }
        case 6:
          {
            cp parser = PARSER;
            if (parser == null) {
              // The unlocked null check avoids locking once the parser exists. The second check
              // under the TrafficRequest lock keeps racing threads from each creating one.
              synchronized (TrafficRequest.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new at.a<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case 0:
          {
            return initialized;
          }
        case 1:
          {
            // Stores 0 when the argument is null and 1 otherwise. Operation 1 then reports that
            // value instead of the starting 2.
            initialized = (byte) (arg == null ? 0 : 1);
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Each instance starts at 2 and keeps it until operation 2 is called on that instance.
     */
    private byte initialized = 2;

    public static final TrafficRequest DEFAULT_INSTANCE;
    private static volatile cp<TrafficRequest> PARSER;

    public static final class Builder
        extends at.d<TrafficRequest, Builder>
        implements at.f_2<TrafficRequest, Builder> {

      Builder() {
        // The builder starts from the request's default instance, which the static block has set
        // by the time any builder can be constructed.
        super(DEFAULT_INSTANCE);
      }

    }

    static {
      TrafficRequest defaultInstance = new TrafficRequest();
      DEFAULT_INSTANCE = defaultInstance;
      at.a(TrafficRequest.class, defaultInstance);
    }

  }

  /**
   * Carries status, count and code ints, four nested values and an Object body. It uses the plain
   * at and at.b bases rather than the ones used by the request.
   */
  public static final class TrafficResponse
      extends at<TrafficResponse, TrafficResponse.Builder>
      implements ci {

    private TrafficResponse() {
    }

    public int status;
    public TimingSample detail;
    public TransitRouteProtos.RouteNavigation route;
    public Address trailer;
    public int count;
    public ParkingSearchRequest header;
    public int code;

    /**
     * Declared as Object, so the code here does not restrict the type it holds.
     */
    public Object body;

    // The runtime passes its operation number, counted from 1.
    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 5:
          {
            return DEFAULT_INSTANCE;
          }
        case 2:
          {
            // Eight string entries go to at.a along with the default instance and the info string.
            Object[] objects = new Object[] {
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
            };
            String info = "";
            return at.a(
                DEFAULT_INSTANCE, info, objects);
          }
        case 3:
          {
            return new TrafficResponse();
          }
        case 4:
          {
            return new Builder();
          }
        case 6:
          {
            cp parser = PARSER;
            if (parser == null) {
              // Locks on the TrafficResponse class, so its parser is created independently of the
              // request's parser.
              synchronized (TrafficResponse.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new at.a<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case 0:
          {
            return initialized;
          }
        case 1:
          {
            // A non-null argument sets 1 and null sets 0, overwriting the initial 2.
            initialized = (byte) (arg == null ? 0 : 1);
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private byte initialized = 2;

    public static final TrafficResponse DEFAULT_INSTANCE;
    private static volatile cp<TrafficResponse> PARSER;

    public static final class Builder
        extends at.b<TrafficResponse, Builder>
        implements ci {

      Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    static {
      // Runs when TrafficResponse is first initialized, separately from the request's static
      // block.
      TrafficResponse defaultInstance = new TrafficResponse();
      DEFAULT_INSTANCE = defaultInstance;
      at.a(TrafficResponse.class, defaultInstance);
    }

  }

}
