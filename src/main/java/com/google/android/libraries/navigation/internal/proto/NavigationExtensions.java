/*
 * Defines a set of small message types nested in NavigationExtensions, and five static typed
 * fields built from them at class initialization. Each message is a final subclass of at with a
 * private constructor and a single static defaultInstance created in its static block. Each also
 * has a nested Builder seeded with that default, and an a(int, Object) method that dispatches on
 * its integer argument. The types nest: PlaceFeatures holds a LatLngPoint and names ToggleState,
 * PlaceFeatureProtos.Details, RouteBadge and SessionInfo in its case 2 array, RouteSegment2 holds
 * a RouteBounds, and RouteSegments holds a list of RouteTiming. The outer static block reads
 * several of these defaultInstance fields, which forces those nested classes to initialize first.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.core.ej;
import com.google.android.libraries.navigation.internal.camerastate.GeoPoint;
import com.google.android.libraries.navigation.internal.maps.MapElement;
import com.google.android.libraries.navigation.internal.maps.MapFeature;
import com.google.android.libraries.navigation.internal.maps.MapOptions;
import com.google.android.libraries.navigation.internal.placefeatures.PlaceFeatureProtos;
import com.google.android.libraries.navigation.internal.sessiondata.SessionStatus;

/**
 * Holds only nested types and static final fields; the nested message classes repeat one layout
 * (fields, dispatch method, Builder, static block), so a change to that layout has to be repeated
 * in each class.
 */
public final class NavigationExtensions {

  /**
   * Smallest shape here: an int and a boolean, no nested messages, and a dispatch method whose
   * cases 0 and 1 return constants, so it keeps no per-instance byte the way PlaceFeatures does.
   */
  public static final class RouteBadge
          extends at<NavigationExtensions.RouteBadge, NavigationExtensions.RouteBadge.Builder>
          implements ci {
    /**
     * Assigned once in the static block below and then shared by Builder(), case 5 and parser
     * creation, so all three see the very same object.
     */
    public static final RouteBadge defaultInstance;

    public int a;
    public boolean b;

    private RouteBadge() {
    }

    private static volatile cp<RouteBadge> PARSER;

    /**
     * Dispatches on i - 1, so meaningful arguments run from 1 to 7; for example i = 4 reaches case
     * 3 and returns a fresh empty RouteBadge, while i = 0 or i = 8 falls to default and throws
     * UnsupportedOperationException. obj is ignored in every case of this method.
     */
    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          // Constant 1 whatever the instance holds; case 1 (i = 2) likewise changes nothing and
          // returns null.
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objArr = {"", ""};
          return at.a(defaultInstance,
                  "", objArr);
        case 3:
          return new RouteBadge();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          // Double-checked locking: the volatile PARSER is read once into a local, and only when
          // that is null does the thread lock RouteBadge.class and read again, so racing threads
          // create a single at.a object and later calls skip the lock entirely.
          cp<RouteBadge> parser = PARSER;
          if (parser == null) {
            synchronized (RouteBadge.class) {
              parser = PARSER;
              if (parser == null) {
                // Built from defaultInstance, which the static block has already set because class
                // initialization finishes before this method can be called from outside.
                parser = new at.a<>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Package-private constructor, so outside this package a Builder is obtained through case 4 of
     * the dispatch method (i = 5); it hands the shared default to at.b.
     */
    public static final class Builder
            extends at.b<RouteBadge, Builder>
            implements ci {
      Builder() {
        super(defaultInstance);
      }
    }

    static {
      // Runs once at class initialization, before code outside this class can construct a Builder,
      // so Builder() does not receive a null defaultInstance.
      RouteBadge routeBadge = new RouteBadge();
      defaultInstance = routeBadge;
      at.a(RouteBadge.class, routeBadge);
    }

  }

  /**
   * Widest scalar message here: an int, a boolean, a long, another int, a GeoPoint reference, an
   * int starting at -1 and a String starting empty.
   */
  public static final class SessionInfo
          extends at<NavigationExtensions.SessionInfo, SessionInfo.Builder>
          implements ci {
    public static final SessionInfo defaultInstance;

    public int a;
    public boolean b;
    public long d;
    public int e;
    /**
     * Left null until set; no GeoPoint is created for a new SessionInfo.
     */
    public GeoPoint g;
    /**
     * Only field in this class with a nonzero starting value, so both new SessionInfo() and
     * defaultInstance hold -1 here, not 0.
     */
    public int c_3 = -1;
    public String f = "";

    private SessionInfo() {
    }

    private static volatile cp<SessionInfo> PARSER;

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // The fourth entry is the object returned by SessionStatus.verifier(), so SessionStatus
          // must be loadable whenever case 2 runs; the other seven entries are empty strings.
          Object[] objArr = {"", "", "", SessionStatus.verifier(), "", "", "", ""};
          return at.a(defaultInstance,
                  "", objArr);
        case 3:
          return new SessionInfo();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          cp<SessionInfo> parser = PARSER;
          if (parser == null) {
            synchronized (SessionInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(defaultInstance);
                // The qualified name refers to the same static PARSER field read unqualified a few
                // lines above.
                NavigationExtensions.SessionInfo.PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
            extends at.b<SessionInfo, Builder>
            implements ci {
      Builder() {
        super(defaultInstance);
      }
    }

    static {
      SessionInfo routeTrafficInfo = new SessionInfo();
      defaultInstance = routeTrafficInfo;
      at.a(NavigationExtensions.SessionInfo.class, routeTrafficInfo);
    }

  }

  /**
   * Same int-plus-boolean shape and same dispatch as RouteBadge; PlaceFeatures names
   * ToggleState.class in its case 2 array.
   */
  public static final class ToggleState
          extends at<NavigationExtensions.ToggleState, ToggleState.Builder>
          implements ci {
    public static final ToggleState defaultInstance;

    public int a;
    public boolean b;

    private ToggleState() {
    }

    private static volatile cp<ToggleState> PARSER;

    @Override
    protected final Object a(int i, Object obj) {
      // Same seven-way dispatch as the other classes: i = 7 reaches case 6 and returns the cached
      // parser object, creating it on first use.
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objArr = {"", ""};
          return at.a(defaultInstance,
                  "", objArr);
        case 3:
          return new ToggleState();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          cp<ToggleState> parser = PARSER;
          if (parser == null) {
            synchronized (ToggleState.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
            extends at.b<ToggleState, Builder>
            implements ci {
      Builder() {
        super(defaultInstance);
      }
    }

    static {
      ToggleState toggleState = new ToggleState();
      defaultInstance = toggleState;
      at.a(ToggleState.class, toggleState);
    }

  }

  /**
   * An int followed by three Strings that each start as the empty string rather than null, so
   * reading them on a new instance needs no null check.
   */
  public static final class ContactInfo
          extends at<NavigationExtensions.ContactInfo, ContactInfo.Builder>
          implements ci {
    public static final ContactInfo defaultInstance;

    public int a;
    public String b = "";
    public String c = "";
    public String d = "";

    private ContactInfo() {
    }

    private static volatile cp<ContactInfo> PARSER;

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objArr = {"", "", "", ""};
          return at.a(defaultInstance,
                  "", objArr);
        case 3:
          return new ContactInfo();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          // Same lock-and-recheck pattern, locking ContactInfo.class, so creation of this class's
          // parser object never contends with other classes' locks.
          cp<ContactInfo> parser = PARSER;
          if (parser == null) {
            synchronized (ContactInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
            extends at.b<ContactInfo, Builder>
            implements ci {
      Builder() {
        super(defaultInstance);
      }
    }

    static {
      ContactInfo contactInfo = new ContactInfo();
      defaultInstance = contactInfo;
      at.a(ContactInfo.class, contactInfo);
    }

  }

  /**
   * Two ints and a String, declared in the order a, c, b; the String starts empty rather than
   * null.
   */
  public static final class RoadMarker
          extends at<NavigationExtensions.RoadMarker, RoadMarker.Builder>
          implements ci {
    public static final RoadMarker defaultInstance;

    public int a;
    public int c;
    public String b = "";

    private RoadMarker() {
    }

    private static volatile cp<RoadMarker> PARSER;

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objArr = {"", "", ""};
          return at.a(defaultInstance,
                  "", objArr);
        case 3:
          return new RoadMarker();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          cp<RoadMarker> parser = PARSER;
          if (parser == null) {
            synchronized (RoadMarker.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
            extends at.b<RoadMarker, Builder>
            implements ci {
      Builder() {
        super(defaultInstance);
      }
    }

    static {
      RoadMarker roadMarker = new RoadMarker();
      defaultInstance = roadMarker;
      at.a(RoadMarker.class, roadMarker);
    }

  }

  /**
   * An int and a String; the String starts empty rather than null.
   */
  public static final class RoadLabel
          extends at<NavigationExtensions.RoadLabel, RoadLabel.Builder>
          implements ci {
    public static final RoadLabel defaultInstance;

    public int a;
    public String b = "";

    private RoadLabel() {
    }

    private static volatile cp<RoadLabel> PARSER;

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objArr = {"", ""};
          return at.a(defaultInstance,
                  "", objArr);
        case 3:
          return new RoadLabel();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          cp<RoadLabel> parser = PARSER;
          if (parser == null) {
            synchronized (RoadLabel.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
            extends at.b<RoadLabel, Builder>
            implements ci {
      Builder() {
        super(defaultInstance);
      }
    }

    static {
      RoadLabel roadLabel = new RoadLabel();
      defaultInstance = roadLabel;
      at.a(RoadLabel.class, roadLabel);
    }

  }

  /**
   * Two ints; PlaceFeatures keeps one of these in its field h, which stays null until set.
   */
  public static final class LatLngPoint
          extends at<NavigationExtensions.LatLngPoint, LatLngPoint.Builder>
          implements ci {
    public static final LatLngPoint defaultInstance;

    public int a;
    public int b;

    private LatLngPoint() {
    }

    private static volatile cp<LatLngPoint> PARSER;

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objArr = {"", ""};
          return at.a(defaultInstance,
                  "", objArr);
        case 3:
          return new LatLngPoint();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          cp<LatLngPoint> parser = PARSER;
          if (parser == null) {
            synchronized (LatLngPoint.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
            extends at.b<LatLngPoint, LatLngPoint.Builder>
            implements ci {
      Builder() {
        super(defaultInstance);
      }
    }

    static {
      LatLngPoint latLngPoint = new LatLngPoint();
      defaultInstance = latLngPoint;
      at.a(LatLngPoint.class, latLngPoint);
    }

  }

  /**
   * Holds one int, an Object-typed field, ten booleans and a LatLngPoint; it is the one class
   * whose dispatch cases 0 and 1 read and write per-instance state instead of returning constants.
   */
  public static final class PlaceFeatures
          extends at<NavigationExtensions.PlaceFeatures, PlaceFeatures.Builder>
          implements ci {
    public static final PlaceFeatures defaultInstance;

    public int a;
    /**
     * Typed Object, so any reader has to check its runtime class before casting.
     */
    public Object c;
    public boolean d;
    public boolean e;
    public boolean f;
    public boolean g;
    public LatLngPoint h;
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public int b = 0;

    // Starts at 2; case 1 of a(int, Object) stores 0 or 1 here.
    private byte memoizedIsInitialized = (byte) 2;

    private PlaceFeatures() {
    }

    private static volatile cp<PlaceFeatures> PARSER;

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          // Returns the stored byte: 2 on a fresh instance until case 1 has run, then 0 or 1.
          return memoizedIsInitialized;
        case 1:
          // Only nullness of obj is checked: a call with i = 2 and obj = Boolean.FALSE still
          // stores 1, and only a null obj stores 0.
          memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
          return null;
        case 2:
          // Unlike the other arrays this one names four message classes, so those classes are
          // loaded when case 2 runs; its other fourteen entries are empty strings.
          Object[] objArr = {"", "", "", ToggleState.class, PlaceFeatureProtos.Details.class, RouteBadge.class, SessionInfo.class, "", "", "", "", "", "", "", "", "", "", ""};
          return at.a(defaultInstance,
                  "", objArr);
        case 3:
          return new PlaceFeatures();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          cp<PlaceFeatures> parser = PARSER;
          if (parser == null) {
            synchronized (PlaceFeatures.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * The numbers are not contiguous: 0 to 5, 10, 16 to 19, 21 and 22, with FEATURE_NOT_SET
     * declared last even though its number is 0.
     */
    public enum FeatureType {
      IS_DESTINATION_REFINEMENT(1),
      PLACEMARK_METADATA(2),
      INCIDENT_DETAILS(3),
      FRIEND_LABEL_METADATA(4),
      PERSONAL_PLACE_METADATA(5),
      IS_FROM_SPOTLIGHT(10),
      IS_TRANSIT_VEHICLE(16),
      IS_INJECTED_PERSISTENT_PLACE(17),
      IS_VISUAL_EXPLORE_CLUSTER(18),
      IS_BIKESHARING_VEHICLE(19),
      IS_RECENTLY_VIEWED(21),
      IS_BLUE_DOT_CALLOUT(22),
      FEATURE_NOT_SET(0);

      FeatureType(int i) {
      }

      /**
       * A switch lookup, so case order does not matter; any number without a case, such as 6, 20
       * or -1, yields null rather than FEATURE_NOT_SET, so callers must handle a null result.
       */
      public static FeatureType forNumber(int i) {
        switch (i) {
          case 0:
            return FeatureType.FEATURE_NOT_SET;
          case 1:
            return FeatureType.IS_DESTINATION_REFINEMENT;
          case 2:
            return FeatureType.PLACEMARK_METADATA;
          case 3:
            return FeatureType.INCIDENT_DETAILS;
          case 4:
            return FeatureType.FRIEND_LABEL_METADATA;
          case 5:
            return FeatureType.PERSONAL_PLACE_METADATA;
          case 10:
            return FeatureType.IS_FROM_SPOTLIGHT;
          case 21:
            return FeatureType.IS_RECENTLY_VIEWED;
          case 22:
            return FeatureType.IS_BLUE_DOT_CALLOUT;
          case 16:
            return FeatureType.IS_TRANSIT_VEHICLE;
          case 17:
            return FeatureType.IS_INJECTED_PERSISTENT_PLACE;
          case 18:
            return FeatureType.IS_VISUAL_EXPLORE_CLUSTER;
          case 19:
            return FeatureType.IS_BIKESHARING_VEHICLE;
          default:
            return null;
        }
      }

    }

    public static final class Builder
            extends at.b<PlaceFeatures, PlaceFeatures.Builder>
            implements ci {
      Builder() {
        super(defaultInstance);
      }
    }

    static {
      PlaceFeatures placeFeatures = new PlaceFeatures();
      defaultInstance = placeFeatures;
      at.a(PlaceFeatures.class, placeFeatures);
    }

  }

  /**
   * An int and two ints with nonzero starting values; its case 2 array carries verifier objects
   * from MapFeature.Kind and MapOptions.Mode.
   */
  public static final class RouteTiming
          extends at<NavigationExtensions.RouteTiming, RouteTiming.Builder>
          implements ci {
    public static final RouteTiming defaultInstance;

    public int a_6;
    /**
     * A new RouteTiming, and defaultInstance, therefore hold b = 9 and c = 2 rather than 0, which
     * matters to any code comparing against a zero value.
     */
    public int b = 9;
    public int c = 2;

    private RouteTiming() {
    }

    private static volatile cp<RouteTiming> PARSER;

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // MapFeature.Kind.verifier() sits third and MapOptions.Mode.verifier() fifth, between
          // empty strings, so both enum types load when case 2 runs.
          Object[] objArr = {"", "", MapFeature.Kind.verifier(), "", MapOptions.Mode.verifier()};
          return at.a(defaultInstance,
                  "", objArr);
        case 3:
          return new RouteTiming();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          cp<RouteTiming> parser = PARSER;
          if (parser == null) {
            synchronized (RouteTiming.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
            extends at.b<RouteTiming, RouteTiming.Builder>
            implements ci {
      Builder() {
        super(defaultInstance);
      }
    }

    static {
      RouteTiming routeTiming = new RouteTiming();
      defaultInstance = routeTiming;
      at.a(RouteTiming.class, routeTiming);
    }

  }

  /**
   * Carries a single repeated field of RouteTiming values, filled through Builder.addTiming.
   */
  public static final class RouteSegments
          extends at<NavigationExtensions.RouteSegments, RouteSegments.Builder>
          implements ci {
    public static final RouteSegments defaultInstance;

    /**
     * Starts as the ct.b object cast through the raw bj type, so every new RouteSegments shares
     * that one object until ensureTimingsIsMutable puts another list in this field.
     */
    public bj<RouteTiming> a = (bj) ct.b;

    private RouteSegments() {
    }

    private static volatile cp<RouteSegments> PARSER;

    // Replaces the shared immutable list with a modifiable copy before the first add.
    final void ensureTimingsIsMutable() {
      // Reads the field once so the a() check and the at.a copy act on the same list; when rl.a()
      // is true the list is kept and nothing is allocated.
      bj<RouteTiming> rl = this.a;
      if (!rl.a()) {
        this.a = at.a(rl);
      }
    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // Apart from the empty string, the only entry is RouteTiming.class, the element type of
          // the list field a.
          Object[] objArr = {"", RouteTiming.class};
          return at.a(defaultInstance,
                  "", objArr);
        case 3:
          return new RouteSegments();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          cp<RouteSegments> parser = PARSER;
          if (parser == null) {
            synchronized (RouteSegments.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
            extends at.b<RouteSegments, RouteSegments.Builder>
            implements ci {
      Builder() {
        super(defaultInstance);
      }

      /**
       * Appends one RouteTiming built from the given builder and returns this builder, so
       * builder.addTiming(x).addTiming(y) appends two elements in that order.
       */
      public final Builder addTiming(RouteTiming.Builder builder) {
        // When c_3 is set, p() runs once and the flag is cleared, so later adds on this builder
        // skip that call.
        if (c_3) {
          p();
          c_3 = false;
        }
        // Read only after the c_3 block, so it refers to whatever b_4 holds once p() has run.
        RouteSegments generatedMessageLite = ((RouteSegments) b_4);
        RouteTiming routeTiming = builder.t();
        // getClass() on a null reference throws NullPointerException, so a null from t() ends the
        // call here before the list is touched.
        routeTiming.getClass();
        // Has to run before add: the field is swapped for a copy first when its a() reports false,
        // and the new element then goes into the list that stays in the field.
        generatedMessageLite.ensureTimingsIsMutable();
        generatedMessageLite.a.add(routeTiming);
        return this;
      }

    }

    static {
      RouteSegments routeSegments = new RouteSegments();
      defaultInstance = routeSegments;
      at.a(RouteSegments.class, routeSegments);
    }

  }

  /**
   * Holds an int, a float, a RouteBounds that stays null until set, and a boolean.
   */
  public static final class RouteSegment2
          extends at<NavigationExtensions.RouteSegment2, RouteSegment2.Builder>
          implements ci {
    public static final RouteSegment2 defaultInstance;

    public int a_6;
    public float b;
    public RouteBounds c;
    public boolean d;

    private RouteSegment2() {
    }

    private static volatile cp<RouteSegment2> PARSER;

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objArr = {"", "", "", ""};
          return at.a(defaultInstance,
                  "", objArr);
        case 3:
          return new RouteSegment2();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          cp<RouteSegment2> parser = PARSER;
          if (parser == null) {
            // Locks RouteSegment2.class, its own class, so initializing this parser does not wait
            // on other message classes.
            synchronized (RouteSegment2.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
            extends at.b<RouteSegment2, Builder>
            implements ci {
      Builder() {
        super(defaultInstance);
      }
    }

    static {
      RouteSegment2 routeSegment2 = new RouteSegment2();
      defaultInstance = routeSegment2;
      at.a(RouteSegment2.class, routeSegment2);
    }

  }

  /**
   * Three ints and nothing else, so its default is all zeros; RouteSegment2 refers to one through
   * its field c.
   */
  public static final class RouteBounds
          extends at<NavigationExtensions.RouteBounds, RouteBounds.Builder>
          implements ci {
    public static final RouteBounds defaultInstance;

    public int a;
    public int b_4;
    public int c;

    private RouteBounds() {
    }

    private static volatile cp<RouteBounds> PARSER;

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objArr = {"", "", ""};
          return at.a(defaultInstance,
                  "", objArr);
        case 3:
          return new RouteBounds();
        case 4:
          return new Builder();
        case 5:
          return defaultInstance;
        case 6:
          cp<RouteBounds> parser = PARSER;
          if (parser == null) {
            synchronized (RouteBounds.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
            extends at.b<RouteBounds, Builder>
            implements ci {
      Builder() {
        super(defaultInstance);
      }
    }

    static {
      // Same ordering as the other classes: the instance is stored in defaultInstance before the
      // at.a call, so the field is already set by the time that call is made.
      RouteBounds routeBounds = new RouteBounds();
      defaultInstance = routeBounds;
      at.a(RouteBounds.class, routeBounds);
    }

  }

  /**
   * Each field pairs a container type, MapFeature or MapElement, with a value type through the
   * type parameters of at.h_2; all five are assigned in the static block below.
   */
  public static final at.h_2<MapFeature, PlaceFeatures> sessionExtension;
  public static final at.h_2<MapFeature, RouteSegment2> routeExtension;
  public static final at.h_2<MapFeature, RouteSegments> stepExtension;
  public static final at.h_2<MapFeature, Integer> priorityExtension;
  public static final at.h_2<MapElement, Float> scoreExtension;

  // Registers the extension fields with their field numbers and wire types.
  static {
    // Reading PlaceFeatures.defaultInstance forces that nested class's static block to run first,
    // so the value passed on is the assigned default.
    MapFeature sessionTarget = MapFeature.defaultInstance;
    PlaceFeatures placeFeatures = PlaceFeatures.defaultInstance;
    // The message default is passed as both the second and the third argument, followed by a null,
    // the number, ej.MESSAGE and the value class.
    sessionExtension = at.a(sessionTarget, placeFeatures, placeFeatures, null, 145326399, ej.MESSAGE, PlaceFeatures.class);
    MapFeature routeTarget = MapFeature.defaultInstance;
    RouteSegment2 routeSegment = RouteSegment2.defaultInstance;
    // Same argument layout as the line for sessionExtension, with RouteSegment2 as the value type
    // and its default passed twice.
    routeExtension = at.a(routeTarget, routeSegment, routeSegment, null, 151451480, ej.MESSAGE, RouteSegment2.class);
    MapFeature stepTarget = MapFeature.defaultInstance;
    RouteSegments routeSegments = RouteSegments.defaultInstance;
    // Same layout again, with RouteSegments as the value type, so its default carries the empty
    // RouteTiming list.
    stepExtension = at.a(stepTarget, routeSegments, routeSegments, null, 183295015, ej.MESSAGE, RouteSegments.class);
    // The scalar entries differ from the message ones: the default is a boxed 0, the third
    // argument is null rather than a message, and ej.INT32 takes the place of ej.MESSAGE.
    priorityExtension = at.a(MapFeature.defaultInstance, Integer.valueOf(0), null, null, 194311787, ej.INT32, Integer.class);
    // The only entry whose container is MapElement rather than MapFeature; its default is 0.0F
    // with ej.FLOAT and Float.class.
    scoreExtension = at.a(MapElement.defaultInstance, Float.valueOf(0.0F), null, null, 194632151, ej.FLOAT, Float.class);
  }

}
