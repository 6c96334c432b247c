/*
 * Produces a copy of an ExtendedLocation whose coordinates are moved by GeoOffset.apply and whose
 * accuracy is replaced by the offset's accuracy, while it keeps the source to answer the mock flag
 * and elapsed time. jitter() is the only way to build one; toProto() then writes position, radius,
 * type, source and, only after setTime() has run, a timestamp.
 */
package com.google.android.libraries.navigation.internal.location2;

import android.location.Location;

import com.google.android.libraries.navigation.internal.geo.GeoOffset;
import com.google.android.libraries.navigation.internal.protos.DeviceSource;
import com.google.android.libraries.navigation.internal.protos.LocationType;
import com.google.android.libraries.navigation.internal.protos.Messages;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.TimeUnit;

public final class JitteredLocation extends Location implements LocationInfo {
  private final ExtendedLocation source;
  private final long elapsedNanos;
  private boolean timeSet = false;

  /**
   * Only latitude, longitude, accuracy and, when the source's hasTime flag is set, time are
   * copied; bearing, speed and the source's metadata are not carried over.
   */
  public static JitteredLocation jitter(ExtendedLocation location, int seedLevel, long elapsedNanos) {
    GeoOffset jitter =
        GeoOffset.apply(location.getLatitude(), location.getLongitude(), seedLevel);

    JitteredLocation outputLocation = new JitteredLocation(location, elapsedNanos);
    outputLocation.setLatitude(jitter.getLatitude());
    outputLocation.setLongitude(jitter.getLongitude());
    outputLocation.setAccuracy((float) jitter.getAccuracy());
    if (location.hasTime) {
      outputLocation.setTime(location.getTime());
    }

    return outputLocation;
  }

  private JitteredLocation(ExtendedLocation source, long elapsedNanos) {
    super(source.getProvider());
    this.source = source;
    this.elapsedNanos = elapsedNanos;
  }

  @Override
  public final boolean hasExplicitTime() {
    return timeSet;
  }

  @Override
  public final boolean isSimulated() {
    return source.mock;
  }

  @Override
  public final long getElapsedMillis() {
    // Reads the source's elapsed realtime, not the elapsedNanos given to jitter(); that value is
    // used only by matchesFilter.
    return source.getElapsedMillis();
  }

  @Override
  public final Messages.Config toProto() {
    Messages.Config.Builder configBuilder = LocationConverter.fromLocation(this);
    LocationType locationType = LocationType.CURRENT_LOCATION;
    // Copy-on-write guard: if the builder has already produced a message, its instance is copied
    // before mutation so that message stays unchanged; every later setter repeats it.
    if (configBuilder.isBuilt) {
      configBuilder.copyOnWriteInternal();
      configBuilder.isBuilt = false;
    }
    Messages.Config config = configBuilder.instance;
    config.locationType = locationType.number;
    // The bitField0_ bits mark which fields are present; 1 and 2 flag locationType and
    // deviceSource.
    config.bitField0_ |= 1;
    DeviceSource deviceSource = DeviceSource.GMM_QUANTIZED_DEVICE_LOCATION;
    if (configBuilder.isBuilt) {
      configBuilder.copyOnWriteInternal();
      configBuilder.isBuilt = false;
    }
    config = configBuilder.instance;
    config.deviceSource = deviceSource.number;
    config.bitField0_ |= 2;

    if (timeSet) {
      // Milliseconds become microseconds, e.g. 1,500 ms becomes 1,500,000.
      long timeUs = TimeUnit.MILLISECONDS.toMicros(getTime());
      if (configBuilder.isBuilt) {
        configBuilder.copyOnWriteInternal();
        configBuilder.isBuilt = false;
      }
      config = configBuilder.instance;
      config.bitField0_ |= 4;
      config.timestampMicros = timeUs;
    }
    return (Messages.Config) configBuilder.t();
  }

  @Override
  public final void setTime(long time) {
    // The flag is set before delegating, so any setTime call, including the one in jitter(), makes
    // toProto write the timestamp.
    timeSet = true;
    super.setTime(time);
  }

  public final boolean matchesFilter(Clock clock) {
    // Uses the elapsedNanos captured by jitter() instead of this location's own elapsed realtime,
    // passing 0L as the last argument.
    return LocationUtil.isStaleBy(this, elapsedNanos, clock, 0L);
  }
}
