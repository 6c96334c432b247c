/*
 * Holds one location value in a message type with a builder, one static default instance and a
 * parser built at most once. The numbered operations in a read or set the memoized flag, produce
 * instances and builders, and return the default instance or the parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.routeparams.Locations;

public final class VehicleLocation
    extends at<VehicleLocation, VehicleLocation.VehicleLocationBuilder>
    implements ci {
  private VehicleLocation() {}

  public int bitField0_;
  public Locations.Location location;

  // Operations of the message runtime, selected by number.
  @Override
  protected final Object a(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return memoizedInit;
      case 1:
        // Reached with code 2: a null arg0 stores 0, any other argument stores 1, and the case
        // returns null.
        memoizedInit = (byte) ((arg0 == null) ? 0 : 1);
        return null;
      case 2: {
        Object[] objects = new Object[] {"", ""};
        String info = "";
        return at.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new VehicleLocation();
      case 4:
        return new VehicleLocationBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The parser is created lazily, once.
        cp<VehicleLocation> parser = PARSER;
        if (parser == null) {
          synchronized (VehicleLocation.class) {
            parser = PARSER;
            // A thread that still finds PARSER null while holding the lock is the one that builds
            // the parser.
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

  /** Builder for {@link VehicleLocation}. */
  public static final class VehicleLocationBuilder
      extends at.b<VehicleLocation, VehicleLocationBuilder>
      implements ci {
    VehicleLocationBuilder() {
      // Package-private constructor; each builder is seeded with the single static default
      // instance.
      super(VehicleLocation.DEFAULT_INSTANCE);
    }
  }

  private static volatile cp<VehicleLocation> PARSER;
  public static final VehicleLocation DEFAULT_INSTANCE = new VehicleLocation();

  static {
    at.a(VehicleLocation.class, DEFAULT_INSTANCE);
  }

  /**
   * Instance field initializer, so every new VehicleLocation, whether from case 3 or the static
   * default, begins at 2.
   */
  private byte memoizedInit = 2;
}
