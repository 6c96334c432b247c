/*
 * Defines a message holding a label, a summary, a status number and a nested LatLngProto named
 * time, plus the TrafficStatus enum whose verifier goes into its entry array. Its indexed a(int,
 * Object) follows the same pattern as the other messages in this package, except that cases 0 and
 * 1 read and write the memoizedIsInitialized byte. TrafficStatus.getVerifier passes
 * TrafficStatusVerifier.INSTANCE into the array built in case 2.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.LatLngProto;

public final class TrafficInfo extends at<TrafficInfo, TrafficInfo.Builder>
    implements ci {
  public static final TrafficInfo DEFAULT_INSTANCE;
  private static volatile cp<TrafficInfo> PARSER;
  public int bitField0;
  public LatLngProto time;
  public String label_ = "";
  /**
   * Starts at 0, which forNumber maps to UNKNOWN_TRAFFIC_STATUS.
   */
  public int status_;
  public String summary_ = "";
  /**
   * Starts at 2, a value case 1 never writes: case 1 stores 1 when arg0 is non-null and 0 when it
   * is null, and case 0 returns whatever the field holds.
   */
  private byte memoizedIsInitialized = 2;

  private TrafficInfo() {
  }

  public static final class Builder extends at.b<TrafficInfo, Builder>
      implements ci {
    Builder() {
      super(TrafficInfo.DEFAULT_INSTANCE);
    }
  }

  // Generated-message operations, selected by index.
  @Override
  @SuppressWarnings("unchecked")
  protected final Object a(int method, Object arg0) {
    TrafficInfo defaultInstance;
    switch (method - 1) {
      case 0:
        byte isInitialized = memoizedIsInitialized;
        return isInitialized;
      case 1:
        // Example: a(2, someObject) arrives here because 2 - 1 = 1 and stores 1, while a(2, null)
        // stores 0.
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      case 2:
        Object[] objects = new Object[] { "", "", "", "", "", TrafficStatus.getVerifier() };
        defaultInstance = DEFAULT_INSTANCE;
        return a(defaultInstance, "", objects);
      case 3:
        return new TrafficInfo();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        cp<TrafficInfo> parser = PARSER;
        if (parser == null) {
          synchronized (TrafficInfo.class) {
            parser = PARSER;
            if (parser == null) {
              cp<TrafficInfo> defaultInstanceBasedParser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = defaultInstanceBasedParser;
              parser = defaultInstanceBasedParser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    DEFAULT_INSTANCE = new TrafficInfo();
    a(TrafficInfo.class, DEFAULT_INSTANCE);
  }

  public enum TrafficStatus implements bb {
    UNKNOWN_TRAFFIC_STATUS(0),
    SAME_AS_USUAL(1),
    WORSE_THAN_USUAL(2);

    /**
     * Private here, unlike the public number in the other enums, so read it through a().
     */
    private final int number;

    @Override
    public final int a() {
      return this.number;
    }

    @Override
    public final String toString() {
      return "<" + TrafficStatus.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
    }

    /**
     * 3 and every negative number return null.
     */
    public static TrafficStatus forNumber(int number) {
      switch (number) {
        case 0:
          return UNKNOWN_TRAFFIC_STATUS;
        case 1:
          return SAME_AS_USUAL;
        case 2:
          return WORSE_THAN_USUAL;
        default:
          return null;
      }
    }

    public static bd getVerifier() {
      return TrafficStatusVerifier.INSTANCE;
    }

    TrafficStatus(int value) {
      this.number = value;
    }
  }
}
