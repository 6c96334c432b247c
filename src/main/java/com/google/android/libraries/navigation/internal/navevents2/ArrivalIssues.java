/*
 * Defines a message type that holds a list of ArrivalIssue entries, each with an int issueCode and
 * a count, together with the ArrivalIssueType enum, whose verifier is placed in ArrivalIssue's
 * field table. Both message classes follow one pattern. Each has a private constructor and a
 * builder seeded with the class's DEFAULT_INSTANCE. Each also has an a(int, Object) method that
 * dispatches on an operation number and returns one of these: a fixed flag, a field table, a new
 * instance, a new builder, the default instance or a lazily built parser. The default instances
 * are created in static initializers and passed to at.a.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class ArrivalIssues extends at<ArrivalIssues, ArrivalIssues.ArrivalIssuesBuilder> implements
    ci {
  private ArrivalIssues() {
  }

  /**
   * The constructor is package-private, so code outside the package gets builders through
   * operation 5 of a(), and every builder starts from DEFAULT_INSTANCE.
   */
  public static final class ArrivalIssuesBuilder extends
      at.b<ArrivalIssues, ArrivalIssuesBuilder> implements
      ci {

    ArrivalIssuesBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(
      int method,
      Object arg0) {
    // The runtime numbers its operations from 1.
    switch (method - 1) {
    // Operation 1 always yields 1, because this class keeps no memoized flag, unlike PlaceLookup
    // and PlaceStatus; operation 2 ignores arg0 and returns null.
    case 0:
      return (byte) 1;
    case 1:
      return null;
    // ArrivalIssue.class is the only non-string entry here, and it matches the element type of the
    // issues list.
    case 2: {
      Object[] objects = 
      new Object[] {
        "",
        ArrivalIssue.class,
      };
      return at.a(
          DEFAULT_INSTANCE,
          "",
          objects);
    }
    case 3:
      return new ArrivalIssues();
    case 4:
      return new ArrivalIssuesBuilder();
    case 5:
      return DEFAULT_INSTANCE;
    // Double-checked locking: the first read of the volatile PARSER avoids the lock once a parser
    // exists, and the second read inside the lock stops two threads that race here from each
    // creating one.
    case 6:
      cp<ArrivalIssues> parser = PARSER;
      if (parser == null) {
          synchronized (ArrivalIssues.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new at.a<>(DEFAULT_INSTANCE);
            }
          }
      }
      return parser;
    }
    // Reached for any operation number outside 1 to 7, since method - 1 is matched only against 0
    // to 6.
    throw new UnsupportedOperationException();
  }

  public static final class ArrivalIssue extends at<ArrivalIssue, ArrivalIssue.ArrivalIssueBuilder> implements
      ci {
    private ArrivalIssue() {
    }

    public static final class ArrivalIssueBuilder extends
        at.b<ArrivalIssue, ArrivalIssueBuilder> implements
        ci {

      ArrivalIssueBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }

    /**
     * Type of arrival issue
     */
    public enum ArrivalIssueType implements bb {
      /**
       * These numbers differ from ClosureReason's, where POI_OUT_OF_RANGE is 5 and
       * POI_LOW_BATTERY_ON_ARRIVAL is 6, so a number from one enum can't be read with the other's
       * forNumber.
       */
      UNKNOWN_TYPE(0),
      POI_OUT_OF_RANGE(1),
      POI_LOW_BATTERY_ON_ARRIVAL(2),;

      public final int number;

      ArrivalIssueType(int number) {
        this.number = number;
      }

      /**
       * Returns null rather than throwing for unlisted numbers such as 3 or -1, so callers must
       * check the result.
       */
      public static ArrivalIssueType forNumber(int value) {
        switch (value) {
        case 0: return UNKNOWN_TYPE;
        case 1: return POI_OUT_OF_RANGE;
        case 2: return POI_LOW_BATTERY_ON_ARRIVAL;
        default: return null;
        }
      }

      @Override
      public final int a() {
        return this.number;
      }

      public static bd getVerifier() {
        return ArrivalIssueTypeVerifier.INSTANCE;
      }

      /**
       * This replaces Enum.toString, so the text includes the identity hash, which varies between
       * runs; use name() to get the constant's name.
       */
      @Override
      public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("")
          .append(ArrivalIssueType.class.getName())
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
      // ArrivalIssueType's verifier is the only non-string entry in this table and follows the two
      // strings.
      case 2: {
        Object[] objects = 
        new Object[] {
          "",
          "",
          ArrivalIssueType.getVerifier(),
        };
        return at.a(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3:
        return new ArrivalIssue();
      case 4:
        return new ArrivalIssueBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        cp<ArrivalIssue> parser = PARSER;
        if (parser == null) {
            synchronized (ArrivalIssue.class) {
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
     * type of arrival issue
     */
    public int issueCode;

    public int count;

    /**
     * Assigned in the static block below before any builder or a() call can read it, because class
     * initialization completes first.
     */
    public static final ArrivalIssue DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new ArrivalIssue();
      at.a(ArrivalIssue.class, DEFAULT_INSTANCE);
    }

    /**
     * Declared volatile so that a parser published by one thread is fully visible to threads that
     * read it without taking the lock.
     */
    private static volatile cp<ArrivalIssue> PARSER;
  }

  /**
   * arrival issues
   */
  public bj<ArrivalIssue> issues = (bj<ArrivalIssue>) (bj) ct.b;

  /**
   * The outer class's own default instance; ArrivalIssue keeps a separate one.
   */
  public static final ArrivalIssues DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ArrivalIssues();
    at.a(ArrivalIssues.class, DEFAULT_INSTANCE);
  }

  private static volatile cp<ArrivalIssues> PARSER;
}
