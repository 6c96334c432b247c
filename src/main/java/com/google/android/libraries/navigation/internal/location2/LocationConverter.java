/*
 * Starts a Config builder holding the location's position as integer degrees times 10^7 and, when
 * accuracy is positive, an uncertainty radius in millimetres; it returns the builder unbuilt so
 * ExtendedLocation and JitteredLocation can add type, source and time before building.
 */
package com.google.android.libraries.navigation.internal.location2;

import android.location.Location;

import com.google.android.libraries.navigation.internal.protos.Messages;

/** Converts an Android SDK {@link Location} into a location proto builder. */
public final class LocationConverter {

  public static Messages.Config.Builder fromLocation(Location location) {
    Messages.Config.Builder builder =
        (Messages.Config.Builder) Messages.Config.DEFAULT_INSTANCE.s();
    Messages.Position.Builder position =
        (Messages.Position.Builder) Messages.Position.DEFAULT_INSTANCE.s();
    // Multiplies, then truncates toward zero, e.g. 37.42199999 becomes 374219999; ±180 degrees
    // scales to ±1.8e9, inside the int range.
    int latitudeE7 = (int) (location.getLatitude() * 1e7);
    if (position.isBuilt) {
      position.copyOnWriteInternal();
      position.isBuilt = false;
    }
    Messages.Position positionMessage = position.instance;
    positionMessage.bitField0_ |= 1;
    positionMessage.latitudeE7 = latitudeE7;
    int longitudeE7 = (int) (location.getLongitude() * 1e7);
    if (position.isBuilt) {
      position.copyOnWriteInternal();
      position.isBuilt = false;
    }
    positionMessage = position.instance;
    positionMessage.bitField0_ |= 2;
    positionMessage.longitudeE7 = longitudeE7;
    // The position is built before being stored, and bit 0x10 then marks it present on the config.
    Messages.Position builtPosition = (Messages.Position) position.t();
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    Messages.Config config = builder.instance;
    config.position = builtPosition;
    config.bitField0_ |= 0x10;

    // Set uncertainty radius based on accuracy, if available
    float accuracy = location.getAccuracy();
    // Zero, negative or NaN accuracy skips the field; 4.5 m becomes 4500 mm.
    if (accuracy > 0) {
      float radius = accuracy * 1000.0f;
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      config = builder.instance;
      config.bitField0_ |= 0x80;
      config.radiusMillimeters = radius;
    }

    return builder;
  }
}
