/*
 * Defines a place status message that gathers an int status and sequence, coordinates, a postal
 * address, details, options, a label, a required flag, a PlaceQuery, and a nested ClosureInfo
 * holding a sequence, a reason and the ClosureReason enum. Both message classes share the pattern
 * of a builder seeded from DEFAULT_INSTANCE and an a(int, Object) dispatcher. PlaceStatus also
 * caches operation 1's answer in memoizedIsInitialized, while ClosureInfo always answers 1.
 * ClosureReasonVerifier sits in ClosureInfo's field table and checks numbers through
 * ClosureReason.forNumber.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingDifficulty;
import com.google.android.libraries.navigation.internal.navcommon.PlaceDetails;
import com.google.android.libraries.navigation.internal.navcommon.PlaceOptions;

public final class PlaceStatus extends at<PlaceStatus, PlaceStatus.PlaceStatusBuilder> implements
    ci {

    /**
     * Operation 2 stores only 0 or 1, never 2, so a value of 2 shows that operation 2 has not yet
     * run on this instance.
     */
    private byte memoizedIsInitialized = 2;

  private PlaceStatus() {
  }

  public static final class PlaceStatusBuilder extends
      at.b<PlaceStatus, PlaceStatusBuilder> implements
      ci {

    PlaceStatusBuilder() {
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
      // A null argument records 0 and any other argument records 1; a later call overwrites the
      // earlier answer.
      memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
      return null;
    }
    // ParkingDifficulty.validator() is the only non-string entry, at index 5.
    case 2: {
      Object[] objects = 
      new Object[] {
        "",
        "",
        "",
        "",
        "",
        ParkingDifficulty.validator(),
        "",
        "",
        "",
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
      return new PlaceStatus();
    case 4:
      return new PlaceStatusBuilder();
    case 5:
      return DEFAULT_INSTANCE;
    case 6:
      cp<PlaceStatus> parser = PARSER;
      if (parser == null) {
          synchronized (PlaceStatus.class) {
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

  /**
   * A nested message with two int fields; its a() answers 1 for operation 1 every time instead of
   * caching.
   */
  public static final class ClosureInfo extends at<ClosureInfo, ClosureInfo.ClosureInfoBuilder> implements
      ci {
    private ClosureInfo() {
    }

    public static final class ClosureInfoBuilder extends
        at.b<ClosureInfo, ClosureInfoBuilder> implements
        ci {

      ClosureInfoBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }

    public enum ClosureReason implements bb {
      /**
       * UNKNOWN_TYPE is 0 here as in ArrivalIssueType, but POI_OUT_OF_RANGE and
       * POI_LOW_BATTERY_ON_ARRIVAL are 5 and 6 here, not 1 and 2.
       */
      UNKNOWN_TYPE(0),
      POI_CLOSED_AT_ETA(1),
      POI_CLOSING_SOON_AT_ETA(2),
      POI_PERMANENTLY_CLOSED(3),
      POI_VAGUE_DESTINATION(4),
      POI_OUT_OF_RANGE(5),
      POI_LOW_BATTERY_ON_ARRIVAL(6),
      COVID_19_RESTRICTED_BORDER_CROSSING(7),
      COVID_19_CHECKPOINT(8),
      COVID_19_MEDICAL_POI(9),
      POI_TEMPORARILY_CLOSED(10),;

      /**
       * Private, unlike the number fields of the other enums, so outside code reads it only
       * through a().
       */
      private final int number;

      ClosureReason(int number) {
        this.number = number;
      }

      /**
       * The numbers run from 0 to 10 without gaps; 11 or -1 gives null.
       */
      public static ClosureReason forNumber(int value) {
        switch (value) {
        case 0: return UNKNOWN_TYPE;
        case 1: return POI_CLOSED_AT_ETA;
        case 2: return POI_CLOSING_SOON_AT_ETA;
        case 3: return POI_PERMANENTLY_CLOSED;
        case 4: return POI_VAGUE_DESTINATION;
        case 5: return POI_OUT_OF_RANGE;
        case 6: return POI_LOW_BATTERY_ON_ARRIVAL;
        case 7: return COVID_19_RESTRICTED_BORDER_CROSSING;
        case 8: return COVID_19_CHECKPOINT;
        case 9: return COVID_19_MEDICAL_POI;
        case 10: return POI_TEMPORARILY_CLOSED;
        default: return null;
        }
      }

      @Override
      public final int a() {
        return this.number;
      }

      public static bd getVerifier() {
        return ClosureReasonVerifier.INSTANCE;
      }

      /**
       * This replaces Enum.toString and embeds the identity hash, so the text differs between
       * runs; use name() to get the constant's name.
       */
      @Override
      public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("")
          .append(ClosureReason.class.getName())
          .append("")
          .append(Integer.toHexString(System.identityHashCode(this)))
          .append(" number=")
          .append(number)
          .append(" name=")
          .append(name())
          .append("");
        return sb.toString();
      }
    }

    @Override
    protected final Object a(
        int method,
        Object arg0) {
      // The runtime numbers its operations from 1.
      switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      // ClosureReason's verifier follows the two strings and is the only non-string object in this
      // table.
      case 2: {
        Object[] objects = 
        new Object[] {
          "",
          "",
          ClosureReason.getVerifier(),
        };
        return at.a(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3:
        return new ClosureInfo();
      case 4:
        return new ClosureInfoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        cp<ClosureInfo> parser = PARSER;
        if (parser == null) {
            synchronized (ClosureInfo.class) {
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

    public int sequence;

    /**
     * An int rather than a ClosureReason constant, so any value, such as 11, can be stored; this
     * class checks nothing on assignment.
     */
    public int reason;

    public static final ClosureInfo DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new ClosureInfo();
      at.a(ClosureInfo.class, DEFAULT_INSTANCE);
    }

    private static volatile cp<ClosureInfo> PARSER;
  }

  public int status;

  public int sequence;

  /**
   * Like the other message-typed fields below (address, details, closure, options, query), this
   * starts null on a new instance.
   */
  public ClientInfo coordinates;

  public PostalAddress address;

  public PlaceDetails details;

  public boolean required;

  public ClosureInfo closure;

  /**
   * Starts non-null, unlike the message-typed fields around it.
   */
  public String label = "";

  public PlaceOptions options;

  public PlaceQuery query;

  /**
   * Assigned in the static block, and class initialization finishes before a builder or a() can
   * read it.
   */
  public static final PlaceStatus DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new PlaceStatus();
    at.a(PlaceStatus.class, DEFAULT_INSTANCE);
  }

  /**
   * Declared volatile so that the parser built under the class lock is visible to threads that
   * read it without locking.
   */
  private static volatile cp<PlaceStatus> PARSER;
}
