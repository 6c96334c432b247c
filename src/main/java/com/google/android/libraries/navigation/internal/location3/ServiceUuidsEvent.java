package com.google.android.libraries.navigation.internal.location3;

import java.util.Set;
import java.util.UUID;

/** Represents an update to the set of beacon UUIDs accepted by {@link BleBeaconScanner}. */
public final class ServiceUuidsEvent {

  public final Set<UUID> uuids;

  public ServiceUuidsEvent(Set<UUID> uuids) {
    // Stores the given set itself. A null or empty set makes BleBeaconScanner stop scanning.
    this.uuids = uuids;
  }
}
