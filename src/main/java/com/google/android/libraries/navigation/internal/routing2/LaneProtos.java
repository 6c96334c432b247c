/*
 * Declares one nested type carrying an int kind and a ParkingSearchRequest value. A static block
 * builds its default instance and passes it to at.a. Every request reaches a(int, Object) by
 * operation number: it hands back the default instance, new instances or builders, a parser
 * created on first use, or the stored initialized byte.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;

public final class LaneProtos {

  public static final class LaneInfo
      extends at<LaneInfo, LaneInfo.Builder>
      implements ci {

    private LaneInfo() {
    }

    public int kind;
    public ParkingSearchRequest value;

    // The runtime passes its operation number, counted from 1.
    @Override
    protected final Object a(int method, Object arg) {
      // Operation 1 becomes case 0 and operation 7 becomes case 6; numbers outside that range
      // throw UnsupportedOperationException.
      switch (method - 1) {
        case 5:
          {
            return DEFAULT_INSTANCE;
          }
        case 2:
          {
            // Two entries go with the default instance and the info string to at.a; this case
            // builds no state of its own.
            Object[] objects = new Object[] {
                "",
                "",
            };
            String info = "";
            return at.a(
                DEFAULT_INSTANCE, info, objects);
          }
        case 3:
          {
            return new LaneInfo();
          }
        case 4:
          {
            return new Builder();
          }
        case 6:
          {
            cp parser = PARSER;
            if (parser == null) {
              // A null result from the unlocked read leads to a second read under the LaneInfo
              // class lock. A parser is created only if the field is still null there, and the
              // volatile write publishes it to other threads.
              synchronized (LaneInfo.class) {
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
            // Sets the byte to 0 for a null argument and to 1 otherwise; operation 1 then returns
            // that byte instead of the initial 2.
            initialized = (byte) (arg == null ? 0 : 1);
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private byte initialized = 2;

    public static final LaneInfo DEFAULT_INSTANCE;
    private static volatile cp<LaneInfo> PARSER;

    public static final class Builder
        extends at.b<LaneInfo, Builder>
        implements ci {

      Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    static {
      LaneInfo defaultInstance = new LaneInfo();
      DEFAULT_INSTANCE = defaultInstance;
      at.a(LaneInfo.class, defaultInstance);
    }

  }

}
