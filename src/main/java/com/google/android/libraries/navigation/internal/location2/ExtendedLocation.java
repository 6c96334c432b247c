package com.google.android.libraries.navigation.internal.location2;

import android.location.Location;

import com.google.android.libraries.navigation.internal.protos.DeviceSource;
import com.google.android.libraries.navigation.internal.protos.LocationType;
import com.google.android.libraries.navigation.internal.protos.Messages;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.TimeUnit;

/** A {@link Location} with additional fields used by the location pipeline. */
public class ExtendedLocation extends Location implements LocationInfo {
  // Time offset between metadata and the location's timestamp, in milliseconds.
  private int timeOffset;
  // Metadata associated with this location.
  private Messages.Timing metadata;
  public JitteredLocation delegate = null;

  @Deprecated public boolean hasTime; // Whether the time is written to the proto.
  public boolean mock; // Whether the position is a simulated one.

  public ExtendedLocation(String provider) {
    super(provider);
  }

  @Override
  @Deprecated
  public final boolean hasExplicitTime() {
    return hasTime;
  }

  @Override
  public final boolean isSimulated() {
    return mock;
  }

  /**
   * Returns whether or not this location contains sufficiently high quality and reliable bearing.
   */
  public final boolean hasReliableBearing() {
    // Bearing is only considered reliable above 3 m/s or for road-snapped locations.
    return hasBearing() && ((hasSpeed() && getSpeed() > 3f) || isSnappedToRoute());
  }

  /** Returns whether this location is snapped to a route. */
  public boolean isSnappedToRoute() {
    return false;
  }

  @Override
  public long getElapsedMillis() {
    return TimeUnit.NANOSECONDS.toMillis(getElapsedRealtimeNanos());
  }

  @Override
  public final Messages.Config toProto() {
    Messages.Config.Builder configBuilder = LocationConverter.fromLocation(this);
    LocationType locationType = LocationType.CURRENT_LOCATION;
    if (configBuilder.isBuilt) {
      configBuilder.copyOnWriteInternal();
      configBuilder.isBuilt = false;
    }
    Messages.Config config = configBuilder.instance;
    config.locationType = locationType.number;
    config.bitField0_ |= 1;
    DeviceSource deviceSource = DeviceSource.DEVICE_LOCATION;
    if (configBuilder.isBuilt) {
      configBuilder.copyOnWriteInternal();
      configBuilder.isBuilt = false;
    }
    config = configBuilder.instance;
    config.deviceSource = deviceSource.number;
    config.bitField0_ |= 2;
    if (configBuilder.isBuilt) {
      configBuilder.copyOnWriteInternal();
      configBuilder.isBuilt = false;
    }
    config = configBuilder.instance;
    config.bitField0_ |= 0x100;
    config.level = 68;
    Messages.Size2.Builder sizeBuilder =
        (Messages.Size2.Builder) Messages.Size2.DEFAULT_INSTANCE.s();
    if (hasReliableBearing()) {
      // Round bearing to the nearest integer
      int bearing = Math.round(getBearing());
      if (sizeBuilder.isBuilt) {
        sizeBuilder.copyOnWriteInternal();
        sizeBuilder.isBuilt = false;
      }
      Messages.Size2 size = sizeBuilder.instance;
      size.bitField0_ |= 2;
      size.bearingDegrees = bearing;
    }
    if (hasSpeed()) {
      // Speed in m/s converted to km/h
      int speedKilometersPerHour = Math.round(getSpeed() * 3.6f);
      if (sizeBuilder.isBuilt) {
        sizeBuilder.copyOnWriteInternal();
        sizeBuilder.isBuilt = false;
      }
      Messages.Size2 size = sizeBuilder.instance;
      size.bitField0_ |= 8;
      size.speedKph = speedKilometersPerHour;
    }
    Messages.Size2 velocity = (Messages.Size2) sizeBuilder.t();
    if (configBuilder.isBuilt) {
      configBuilder.copyOnWriteInternal();
      configBuilder.isBuilt = false;
    }
    config = configBuilder.instance;
    config.velocity = velocity;
    config.bitField0_ |= 0x40000;

    Messages.Timing metadata = this.metadata;
    if (metadata != null) {
      if (configBuilder.isBuilt) {
        configBuilder.copyOnWriteInternal();
        configBuilder.isBuilt = false;
      }
      config = configBuilder.instance;
      config.timing = metadata;
      config.bitField0_ |= 0x800;
      // Offset in milliseconds converted to seconds.
      float timeOffsetInSeconds = timeOffset * 0.001f;
      if (configBuilder.isBuilt) {
        configBuilder.copyOnWriteInternal();
        configBuilder.isBuilt = false;
      }
      config = configBuilder.instance;
      config.bitField0_ |= 0x1000;
      config.timeOffsetSeconds = timeOffsetInSeconds;
    }

    if (hasTime) {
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

  public final boolean matchesFilter(Clock clock) {
    return LocationUtil.isStale(this, clock, 0L);
  }

  /**
   * Attaches metadata to the location.
   *
   * @param metadata metadata which is written to the proto
   * @param timeOffset offset of the metadata from the location's timestamp in milliseconds
   */
  public final void setMetadata(Messages.Timing metadata, int timeOffset) {
    this.metadata = metadata;
    this.timeOffset = timeOffset;
  }
}
