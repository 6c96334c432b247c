/*
 * Wraps any LocationInfo and forwards its time queries, but always reports not simulated and an
 * elapsed time of 0, and in the proto overwrites only the type and device source written by the
 * wrapped location.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protos.DeviceSource;
import com.google.android.libraries.navigation.internal.protos.LocationType;
import com.google.android.libraries.navigation.internal.protos.Messages;

/**
 * A {@link LocationInfo} that wraps another one and marks its proto as user specified and snapped
 * to route.
 */
public final class LocationDelegate implements LocationInfo {
  private final LocationInfo delegate;

  public LocationDelegate(LocationInfo delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean hasExplicitTime() {
    return delegate.hasExplicitTime();
  }

  @Override
  public final boolean isSimulated() {
    // Returns false whatever the wrapped location reports, so a mock source is hidden by this
    // wrapper.
    return false;
  }

  @Override
  public final long getElapsedMillis() {
    return 0;
  }

  @Override
  public final Messages.Config toProto() {
    // The wrapped proto is built first and copied into a fresh builder, so position, radius, time
    // and any other fields the delegate set carry over into the returned message.
    Messages.Config currentProto = delegate.toProto();
    Messages.Config.Builder configBuilder =
        (Messages.Config.Builder)
            currentProto.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null);

    // Copy the delegate's proto into the new builder
    configBuilder.mergeFrom(currentProto);

    // Mark the location as user specified and snapped to route
    LocationType locationType = LocationType.USER_SPECIFIED_FOR_REQUEST;
    if (configBuilder.isBuilt) {
      configBuilder.copyOnWriteInternal();
      configBuilder.isBuilt = false;
    }
    Messages.Config config = configBuilder.instance;
    config.locationType = locationType.number;
    // The values replace whatever type and source the delegate wrote; setting the presence bits
    // again has no effect when they are already set.
    config.bitField0_ |= 1;
    DeviceSource deviceSource = DeviceSource.SNAP_TO_ROUTE;
    if (configBuilder.isBuilt) {
      configBuilder.copyOnWriteInternal();
      configBuilder.isBuilt = false;
    }
    config = configBuilder.instance;
    config.deviceSource = deviceSource.number;
    config.bitField0_ |= 2;

    return (Messages.Config) configBuilder.t();
  }

  @Override
  public final long getTime() {
    return delegate.getTime();
  }
}
