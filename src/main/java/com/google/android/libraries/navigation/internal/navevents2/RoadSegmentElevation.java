/*
 * Defines RoadSegmentElevation, a message holding elevationDetail_ and altitudeModel_ as plain
 * ints, together with the AltitudeModel and DetailLevel enums. Its a(int, Object) dispatch follows
 * the same cases as the other messages. Because it keeps no flag, case 0 always returns 1 and case
 * 1 does nothing. Its case 2 table carries the DetailLevel verifier and then the AltitudeModel
 * verifier. In each enum, forNumber maps 0, 1 and 2 to constants and returns null for any other
 * number.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class RoadSegmentElevation extends at<RoadSegmentElevation, RoadSegmentElevation.RoadSegmentElevationBuilder>
    implements ci {
  public static final RoadSegmentElevation DEFAULT_INSTANCE = new RoadSegmentElevation();
  private static volatile cp<RoadSegmentElevation> parser;
  public int bitField0_;
  /**
   * An int, not a DetailLevel; DetailLevel.forNumber returns null for any number other than 0 to
   * 2.
   */
  public int elevationDetail_;
  /**
   * An int, not an AltitudeModel; AltitudeModel.forNumber returns null for any number other than 0
   * to 2.
   */
  public int altitudeModel_;

  private RoadSegmentElevation() {}

  // Generated-message operations, selected by index.
  @Override
  protected final Object a(
      int method,
      Object arg) {
    switch (method - 1) {
      case 0: return (byte) 1;
      case 1: return null;
      case 2: {
        // Rebuilt on each call; the two verifiers appear in the order DetailLevel, then
        // AltitudeModel.
        Object[] objects = new Object[] {
          "",
          "",
          RoadSegmentElevation.DetailLevel.internalGetVerifier(),
          "",
          AltitudeModel.internalGetVerifier(),
        };
        return a(
          DEFAULT_INSTANCE,
          "",
          objects);
      }
      case 3: {
        return new RoadSegmentElevation();
      }
      case 4: {
        return new RoadSegmentElevation.RoadSegmentElevationBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        cp p = parser;
        if (p == null) {
          // Double-checked locking on RoadSegmentElevation.class with the volatile field, so
          // racing threads still publish a single parser.
          synchronized (RoadSegmentElevation.class) {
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
    // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual order.
    at.a(RoadSegmentElevation.class, DEFAULT_INSTANCE);
  }

  public static final class RoadSegmentElevationBuilder extends at.b<RoadSegmentElevation, RoadSegmentElevation.RoadSegmentElevationBuilder>
      implements ci {
    RoadSegmentElevationBuilder() {
      super(RoadSegmentElevation.DEFAULT_INSTANCE);
    }
  }

  public enum AltitudeModel
      implements bb {
    UNKNOWN_ALTITUDE_MODEL(0),
    EGM_96(1),
    WGS_84(2),
    ;

    /**
     * Public and final, so it can be read directly as well as through a().
     */
    public final int value;

    AltitudeModel(int value) {
      this.value = value;
    }

    public static bd internalGetVerifier() {
      return AltitudeModelVerifier.INSTANCE;
    }

    /**
     * For example, forNumber(1) gives EGM_96, while 3 or -1 gives null.
     */
    public static AltitudeModel forNumber(int value) {
      switch (value) {
        case 0: {
          return UNKNOWN_ALTITUDE_MODEL;
        }
        case 1: {
          return EGM_96;
        }
        case 2: {
          return WGS_84;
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
      // For EGM_96 this builds a string of the form "<", the class name, "@", the hex identity
      // hash, then " number=1 name=EGM_96>".
      return "<" +
        getClass().getName() +
        '@' +
        Integer.toHexString(System.identityHashCode(this)) +
        " number=" +
        a() +
        " name=" +
        name() +
        '>';
    }
  }

  public enum DetailLevel
      implements bb {
    UNKNOWN_DETAIL_LEVEL(0),
    VISUALIZATION(1),
    FINE_GRAINED(2),
    ;

    public final int value;

    DetailLevel(int value) {
      this.value = value;
    }

    public static bd internalGetVerifier() {
      return DetailLevelVerifier.INSTANCE;
    }

    /**
     * For example, forNumber(2) gives FINE_GRAINED and any number outside 0 to 2 gives null.
     */
    public static DetailLevel forNumber(int value) {
      switch (value) {
        case 0: {
          return UNKNOWN_DETAIL_LEVEL;
        }
        case 1: {
          return VISUALIZATION;
        }
        case 2: {
          return FINE_GRAINED;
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
      return "<" +
        getClass().getName() +
        '@' +
        Integer.toHexString(System.identityHashCode(this)) +
        " number=" +
        a() +
        " name=" +
        name() +
        '>';
    }
  }
}
