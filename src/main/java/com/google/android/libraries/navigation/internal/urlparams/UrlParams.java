package com.google.android.libraries.navigation.internal.urlparams;

import com.google.android.apps.gmm.map.api.model.MapLocation;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.locationproto.LocationProtos;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.eg;

/**
 * Encodes travel modes and locations as short parameter strings.
 */
public class UrlParams {
  // Separators and compass-direction signs; the built values are not kept.
  static {
    dy.a(",", " ");
    Integer positive = 1;
    Integer negative = -1;
    eg.a("N", positive, "S", negative);
    eg.a("E", positive, "W", negative);
  }

  /**
   * Maps a travel mode to a one-letter code by ordinal position, so reordering the TravelMode
   * constants changes the codes. A null mode returns null.
   */
  public static String toModeCode(TravelMode mode) {
    if (mode == null) {
      return null;
    }

    switch (mode.ordinal()) {
      case 1:
        return "b";

      case 2:
        return "w";

      case 3:
        return "r";

      case 5:
        return "l";

      case 7:
        return "x";

      default:
        // Fall-through.
    }

    // Ordinals 0, 4 and 6, and any ordinal above 7, end up here and share this code.
    return "d";
  }

  /**
   * Returns an encoded string form of the given {@code location}.
   */
  public static String encodeLocation(MapLocation location) {
    at.b builder =
        (LocationProtos.EncodedLocation.Builder) LocationProtos.EncodedLocation.DEFAULT_INSTANCE.s();
    // Both ids are written to the same builder, and each write first runs the built-flag check.
    long firstId = location.firstId;
    // The message is copied before writing if the builder was already built.
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    LocationProtos.EncodedLocation message = (LocationProtos.EncodedLocation) builder.b_4;
    // Bit 0x10 marks firstId as present, and bit 0x20 below marks secondId.
    message.presenceBits |= 0x10;
    message.firstId = firstId;
    long secondId = location.secondId;
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    // The message is read again after the check, because a copy made there would leave the earlier
    // reference stale.
    LocationProtos.EncodedLocation secondMessage = (LocationProtos.EncodedLocation) builder.b_4;
    secondMessage.presenceBits |= 0x20;
    secondMessage.secondId = secondId;
    com.google.android.libraries.navigation.internal.aeq.a built =
        (LocationProtos.EncodedLocation) (at) builder.t();
    return com.google.android.libraries.navigation.internal.aaj.b.b.a(built.o());
  }

}
