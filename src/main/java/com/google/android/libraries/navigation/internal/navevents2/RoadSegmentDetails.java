/*
 * Defines RoadSegmentDetails and four nested message types: RoadSegmentRange, RoadSegmentGroup,
 * RoadSegmentTraffic and RoadSegmentTraffic.RoadSegmentSpan. Each extends at and has a builder
 * that starts from its DEFAULT_INSTANCE. Lists of RoadSegmentTraffic sit both in the top message
 * and in each group, and every traffic entry holds one span. All five classes answer the same
 * indexed a(int, Object) dispatch, which creates instances, builders and one lazily built parser
 * per class. The TrafficType and SpanPosition enums turn int numbers into constants, and their
 * verifiers go into the case 2 object tables; a verifier accepts only the numbers its forNumber
 * maps.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.core.r;
import com.google.android.libraries.navigation.internal.geo.GeoBounds;
import com.google.android.libraries.navigation.internal.geo.GeoPoint;

/**
 * The top-level message. DEFAULT_INSTANCE is created during class initialization through the
 * private constructor and is passed to every builder and to the parser built in case 6.
 */
public final class RoadSegmentDetails extends at<RoadSegmentDetails, RoadSegmentDetails.RoadSegmentDetailsBuilder>
    implements ci {
  public static final RoadSegmentDetails DEFAULT_INSTANCE = new RoadSegmentDetails();
  /**
   * Stays null until case 6 first runs. It is volatile so that a thread reading a non-null value
   * also sees a fully constructed parser, which the double-checked locking in case 6 depends on.
   */
  private static volatile cp<RoadSegmentDetails> parser;
  public int bitField0_;
  public bj<com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentTraffic> primaryTraffic;
  public bj<com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentTraffic> secondaryTraffic;
  public com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentRange range;
  public int count;
  public bj<com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentGroup> groups;
  public GeoPoint startPoint;
  public GeoPoint endPoint;
  public GeoPoint center;
  public GeoBounds bounds;
  public r rawBytes = r.a;
  /**
   * Has three states. The constructor stores 2, and case 1 writes only 0 or 1, so 2 means case 1
   * has not yet run on this instance; case 0 returns the byte unchanged.
   */
  private byte memoizedIsInitialized;

  private RoadSegmentDetails() {
    this.memoizedIsInitialized = (byte) 2;
    // ct.b is read once into a local, so all three list fields start out referring to the very
    // same object.
    ct emptyList = ct.b;
    this.primaryTraffic = emptyList;
    this.secondaryTraffic = emptyList;
    this.groups = emptyList;
  }

  // Generated-message operations, selected by index.
  @Override
  protected final Object a(
      int method,
      Object arg) {
    // Subtracting 1 makes method 1 select case 0 and method 7 select case 6 (the parser). A method
    // of 0, a negative method or one above 7 reaches default and throws
    // UnsupportedOperationException.
    switch (method - 1) {
      case 0: return memoizedIsInitialized;
      case 1: {
        // Only whether arg is null matters: any non-null object records 1 and null records 0.
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
      }
      case 2: {
        // A new array is built on every call. It mixes strings with one verifier from
        // RoadSegmentInfo.SegmentCategory and three class literals: RoadSegmentTraffic twice and
        // RoadSegmentGroup once, the element types of primaryTraffic, secondaryTraffic and groups.
        Object[] objects = new Object[] {
          "",
          "",
          "",
          RoadSegmentInfo.SegmentCategory.internalGetVerifier(),
          "",
          "",
          "",
          "",
          "",
          "",
          com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentTraffic.class,
          "",
          com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentTraffic.class,
          "",
          com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentGroup.class,
        };
        return a(
          DEFAULT_INSTANCE,
          "",
          objects);
      }
      case 3: {
        // Goes through the private constructor, so the result starts like DEFAULT_INSTANCE did:
        // flag 2, the shared ct.b lists, rawBytes set to r.a, and null or zero elsewhere.
        return new com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails();
      }
      case 4: {
        // The builder's constructor is package-private, so only code in this package can call it
        // directly.
        return new com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentDetailsBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking. The volatile field is read once into p, and only a null value
        // makes the thread lock the class and read again. Two racing threads therefore still
        // create and publish a single parser.
        cp p = parser;
        if (p == null) {
          synchronized (com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.class) {
            p = parser;
            if (p == null) {
              p = new at.a<>(DEFAULT_INSTANCE);
              parser = p;
            }
          }
        }
        return p;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  static {
    // Static initializers run in textual order, so DEFAULT_INSTANCE, declared above, is already
    // non-null here; moving this block above that field would pass null.
    at.a(RoadSegmentDetails.class, DEFAULT_INSTANCE);
  }

  /**
   * Adds no members; its constructor hands DEFAULT_INSTANCE to at.b.
   */
  public static final class RoadSegmentDetailsBuilder extends at.b<RoadSegmentDetails, RoadSegmentDetails.RoadSegmentDetailsBuilder>
      implements ci {
    RoadSegmentDetailsBuilder() {
      super(RoadSegmentDetails.DEFAULT_INSTANCE);
    }
  }

  /**
   * Keeps no flag field, so case 0 of its a always returns 1 and case 1 ignores arg and returns
   * null.
   */
  public static final class RoadSegmentRange extends at<RoadSegmentRange, RoadSegmentRange.RoadSegmentRangeBuilder>
      implements ci {
    public static final RoadSegmentDetails.RoadSegmentRange DEFAULT_INSTANCE = new RoadSegmentDetails.RoadSegmentRange();
    private static volatile cp<RoadSegmentDetails.RoadSegmentRange> parser;
    public int bitField0_;
    public int minimum_;
    public int maximum_;
    public String label_;

    @Override
    protected final Object a(
        int method,
        Object arg) {
      switch (method - 1) {
        case 0: return (byte) 1;
        case 1: return null;
        case 2: {
          // Holds only strings, with no verifier or class literal, and is rebuilt on each call.
          Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
          };
          return a(
            DEFAULT_INSTANCE,
            "",
            objects);
        }
        case 3: {
          return new RoadSegmentDetails.RoadSegmentRange();
        }
        case 4: {
          return new RoadSegmentDetails.RoadSegmentRange.RoadSegmentRangeBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          cp p = parser;
          if (p == null) {
            // Locks on RoadSegmentRange.class rather than the outer class, so each message type
            // has its own lock and its own parser.
            synchronized (RoadSegmentDetails.RoadSegmentRange.class) {
              p = parser;
              if (p == null) {
                p = new at.a<>(DEFAULT_INSTANCE);
                parser = p;
              }
            }
          }
          return p;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    static {
      // Runs after DEFAULT_INSTANCE is assigned, because that field's initializer appears earlier
      // in the class.
      at.a(RoadSegmentDetails.RoadSegmentRange.class, DEFAULT_INSTANCE);
    }

    private RoadSegmentRange() {
      // A fresh or default range therefore holds a non-null label_, while minimum_ and maximum_
      // start at zero.
      this.label_ = "";
    }

    public static final class RoadSegmentRangeBuilder extends at.b<RoadSegmentDetails.RoadSegmentRange, RoadSegmentDetails.RoadSegmentRange.RoadSegmentRangeBuilder>
        implements ci {
      RoadSegmentRangeBuilder() {
        // Starts from the range's own DEFAULT_INSTANCE, not the outer class's.
        super(RoadSegmentDetails.RoadSegmentRange.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Holds a label and a list of RoadSegmentTraffic, and keeps the same three-state flag as
   * RoadSegmentDetails, starting at 2.
   */
  public static final class RoadSegmentGroup extends at<RoadSegmentGroup, RoadSegmentGroup.RoadSegmentGroupBuilder>
      implements ci {
    public static final RoadSegmentDetails.RoadSegmentGroup DEFAULT_INSTANCE = new RoadSegmentDetails.RoadSegmentGroup();
    private static volatile cp<RoadSegmentDetails.RoadSegmentGroup> parser;
    public int bitField0_;
    public String label_;
    public bj<com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentTraffic> traffic_;
    private byte memoizedIsInitialized;

    @Override
    protected final Object a(
        int method,
        Object arg) {
      switch (method - 1) {
        case 0: return memoizedIsInitialized;
        case 1: {
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
        }
        case 2: {
          // Its one class literal, RoadSegmentTraffic, is the element type of traffic_.
          Object[] objects = new Object[] {
            "",
            "",
            com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentTraffic.class,
            "",
          };
          return a(
            DEFAULT_INSTANCE,
            "",
            objects);
        }
        case 3: {
          return new RoadSegmentDetails.RoadSegmentGroup();
        }
        case 4: {
          return new RoadSegmentDetails.RoadSegmentGroup.RoadSegmentGroupBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          cp p = parser;
          if (p == null) {
            synchronized (RoadSegmentDetails.RoadSegmentGroup.class) {
              p = parser;
              if (p == null) {
                p = new at.a<>(DEFAULT_INSTANCE);
                parser = p;
              }
            }
          }
          return p;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    static {
      at.a(RoadSegmentDetails.RoadSegmentGroup.class, DEFAULT_INSTANCE);
    }

    private RoadSegmentGroup() {
      this.memoizedIsInitialized = (byte) 2;
      this.label_ = "";
      // The cast to bj<RoadSegmentTraffic> is unchecked, so at run time only the raw bj type is
      // tested and the element type is not.
      this.traffic_ = (bj<RoadSegmentDetails.RoadSegmentTraffic>) (bj) ct.b;
    }

    public static final class RoadSegmentGroupBuilder extends at.b<RoadSegmentDetails.RoadSegmentGroup, RoadSegmentDetails.RoadSegmentGroup.RoadSegmentGroupBuilder>
        implements ci {
      RoadSegmentGroupBuilder() {
        super(RoadSegmentDetails.RoadSegmentGroup.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Holds a name, an int type_ and one RoadSegmentSpan. The case 2 table here carries
   * TrafficType's verifier.
   */
  public static final class RoadSegmentTraffic extends at<RoadSegmentTraffic, RoadSegmentTraffic.RoadSegmentTrafficBuilder>
      implements ci {
    public static final RoadSegmentDetails.RoadSegmentTraffic DEFAULT_INSTANCE = new RoadSegmentDetails.RoadSegmentTraffic();
    private static volatile cp<RoadSegmentDetails.RoadSegmentTraffic> parser;
    public int bitField0_;
    public String name_;
    /**
     * A plain int, so it can hold any number; TrafficType.forNumber returns null for values
     * outside 0 to 4.
     */
    public int type_;
    public com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentSpan span;
    private byte memoizedIsInitialized;

    @Override
    protected final Object a(
        int method,
        Object arg) {
      switch (method - 1) {
        case 0: return memoizedIsInitialized;
        case 1: {
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
        }
        case 2: {
          // Holds strings plus TrafficType's verifier and is rebuilt on each call.
          Object[] objects = new Object[] {
            "",
            "",
            TrafficType.internalGetVerifier(),
            "",
            "",
          };
          return a(
            DEFAULT_INSTANCE,
            "",
            objects);
        }
        case 3: {
          return new RoadSegmentDetails.RoadSegmentTraffic();
        }
        case 4: {
          return new RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentTrafficBuilder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          cp p = parser;
          if (p == null) {
            // The same double-checked pattern, locked on RoadSegmentTraffic.class.
            synchronized (RoadSegmentDetails.RoadSegmentTraffic.class) {
              p = parser;
              if (p == null) {
                p = new at.a<>(DEFAULT_INSTANCE);
                parser = p;
              }
            }
          }
          return p;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    static {
      at.a(RoadSegmentDetails.RoadSegmentTraffic.class, DEFAULT_INSTANCE);
    }

    private RoadSegmentTraffic() {
      this.memoizedIsInitialized = (byte) 2;
      // span is not set here, so a new traffic entry has a null span until one is assigned.
      this.name_ = "";
    }

    public static final class RoadSegmentTrafficBuilder extends at.b<RoadSegmentDetails.RoadSegmentTraffic, RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentTrafficBuilder>
        implements ci {
      RoadSegmentTrafficBuilder() {
        super(RoadSegmentDetails.RoadSegmentTraffic.DEFAULT_INSTANCE);
      }
    }

    /**
     * Five constants numbered 0 to 4. a() returns a constant's number and forNumber maps a number
     * back to its constant.
     */
    public enum TrafficType
        implements bb {
      TYPE_UNKNOWN(0),
      TYPE_TOLLS_YES(1),
      TYPE_TOLLS_NO(2),
      TYPE_TRAFFIC_CONGESTION_MORE(3),
      TYPE_TRAFFIC_CONGESTION_LESS(4),
      ;

      /**
       * For example, forNumber(3) gives TYPE_TRAFFIC_CONGESTION_MORE, while forNumber(5) or
       * forNumber(-1) gives null, so callers must check for null.
       */
      public static TrafficType forNumber(int value) {
        switch (value) {
          case 0: {
            return TYPE_UNKNOWN;
          }
          case 1: {
            return TYPE_TOLLS_YES;
          }
          case 2: {
            return TYPE_TOLLS_NO;
          }
          case 3: {
            return TYPE_TRAFFIC_CONGESTION_MORE;
          }
          case 4: {
            return TYPE_TRAFFIC_CONGESTION_LESS;
          }
          default: {
            return null;
          }
        }
      }

      /**
       * Set from the constructor argument rather than from ordinal(), although for these five
       * constants the two are equal.
       */
      private final int value;

      TrafficType(int value) {
        this.value = value;
      }

      /**
       * Returns the single TrafficTypeVerifier, which accepts a number only if forNumber maps it.
       */
      public static bd internalGetVerifier() {
        return TrafficTypeVerifier.INSTANCE;
      }

      @Override
      public final int a() {
        return this.value;
      }

      @Override
      public final String toString() {
        return "" +
          getClass().getName() +
          "" +
          Integer.toHexString(System.identityHashCode(this)) +
          " number=" +
          a() +
          " name=" +
          name() +
          "";
      }
    }

    /**
     * Nested inside RoadSegmentTraffic. Holds a label, a RoadSegmentCorridor and an int position_,
     * and keeps the three-state flag.
     */
    public static final class RoadSegmentSpan extends at<RoadSegmentSpan, RoadSegmentSpan.RoadSegmentSpanBuilder>
        implements ci {
      public static final RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentSpan DEFAULT_INSTANCE = new RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentSpan();
      private static volatile cp<RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentSpan> parser;
      public int bitField0_;
      public String label_;
      public RoadSegmentCorridor bounds;
      /**
       * SpanPosition.forNumber maps only 0 to 2, so converting this value needs a null check.
       */
      public int position_;
      private byte memoizedIsInitialized;

      @Override
      protected final Object a(
          int method,
          Object arg) {
        switch (method - 1) {
          case 0: return memoizedIsInitialized;
          case 1: {
            memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
            return null;
          }
          case 2: {
            // Holds strings plus SpanPosition's verifier and is rebuilt on each call.
            Object[] objects = new Object[] {
              "",
              "",
              "",
              SpanPosition.internalGetVerifier(),
              "",
            };
            return a(
              DEFAULT_INSTANCE,
              "",
              objects);
          }
          case 3: {
            return new RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentSpan();
          }
          case 4: {
            return new RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentSpan.RoadSegmentSpanBuilder();
          }
          case 5: {
            return DEFAULT_INSTANCE;
          }
          case 6: {
            cp p = parser;
            if (p == null) {
              // The same double-checked pattern, locked on the span class itself.
              synchronized (RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentSpan.class) {
                p = parser;
                if (p == null) {
                  p = new at.a<>(DEFAULT_INSTANCE);
                  parser = p;
                }
              }
            }
            return p;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }

      static {
        at.a(RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentSpan.class, DEFAULT_INSTANCE);
      }

      private RoadSegmentSpan() {
        this.memoizedIsInitialized = (byte) 2;
        // bounds is not set here and starts as null.
        this.label_ = "";
      }

      public static final class RoadSegmentSpanBuilder extends at.b<RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentSpan, RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentSpan.RoadSegmentSpanBuilder>
          implements ci {
        RoadSegmentSpanBuilder() {
          super(RoadSegmentDetails.RoadSegmentTraffic.RoadSegmentSpan.DEFAULT_INSTANCE);
        }
      }

      /**
       * Three constants numbered 0 to 2; SpanPositionVerifier checks numbers against forNumber.
       */
      public enum SpanPosition
          implements bb {
        POSITION_UNKNOWN(0),
        POSITION_START(1),
        POSITION_END(2),
        ;

        private final int value;

        SpanPosition(int value) {
          this.value = value;
        }

        public static bd internalGetVerifier() {
          return SpanPositionVerifier.INSTANCE;
        }

        /**
         * For example, forNumber(2) gives POSITION_END, while 3 or any negative number gives null.
         */
        public static SpanPosition forNumber(int value) {
          switch (value) {
            case 0: {
              return POSITION_UNKNOWN;
            }
            case 1: {
              return POSITION_START;
            }
            case 2: {
              return POSITION_END;
            }
            default: {
              return null;
            }
          }
        }

        @Override
        public final int a() {
          return this.value;
        }

        @Override
        public final String toString() {
          return "" +
            getClass().getName() +
            "" +
            Integer.toHexString(System.identityHashCode(this)) +
            " number=" +
            a() +
            " name=" +
            name() +
            "";
        }
      }
    }
  }
}
