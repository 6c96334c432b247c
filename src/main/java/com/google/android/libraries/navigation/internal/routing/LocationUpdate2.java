/*
 * Carries a single location in a message type with a builder, one static default instance and a
 * lazily created parser. Its a method dispatches on an operation number to flag access, a table
 * passed to at.a, new instances or builders, the default instance, or the parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.routeparams.Locations;

public final class LocationUpdate2
    extends at<LocationUpdate2, LocationUpdate2.LocationUpdateBuilder>
    implements ci {
  private LocationUpdate2() {}

  public int bitField0_;
  public Locations.Location location;

  // Operations of the message runtime, selected by number.
  @Override
  protected final Object a(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return memoizedInit;
      case 1:
        // For example, code 2 with a null argument stores 0, and the same code with any non-null
        // argument stores 1.
        memoizedInit = (byte) ((arg0 == null) ? 0 : 1);
        return null;
      case 2: {
        // Two entries, the same count as the public instance fields.
        Object[] objects = new Object[] {"", ""};
        String info = "";
        return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new LocationUpdate2();
      case 4:
        return new LocationUpdateBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The parser is created lazily, once.
        cp<LocationUpdate2> parser = PARSER;
        if (parser == null) {
          synchronized (LocationUpdate2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              // PARSER is volatile, so storing the fully built parser here makes it visible to the
              // unlocked read at the top of this case.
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

  /** Builder for {@link LocationUpdate2}. */
  public static final class LocationUpdateBuilder
      extends at.b<LocationUpdate2, LocationUpdateBuilder>
      implements ci {
    LocationUpdateBuilder() {
      super(LocationUpdate2.DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<LocationUpdate2> PARSER;
  /**
   * Built during static initialization, before the static block below runs, so at.a receives a
   * non-null instance.
   */
  public static final LocationUpdate2 DEFAULT_INSTANCE = new LocationUpdate2();

  static {
    at.a(LocationUpdate2.class, DEFAULT_INSTANCE);
  }

  private byte memoizedInit = 2;
}
