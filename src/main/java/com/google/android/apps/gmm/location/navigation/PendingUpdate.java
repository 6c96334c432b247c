package com.google.android.apps.gmm.location.navigation;

/** State of a pending update. */
final class PendingUpdate {

  /** The type of update. */
  public int type = UpdateType.INITIAL;

  /** The time of the update. */
  public long timestamp;

  /** The payload of the update. Depends on type. */
  public Object payload;

  public boolean pendingEvent;

  public boolean pendingLocation;

  public boolean pendingHeading;

  public boolean pendingSpeed;

  public boolean pendingAccuracy;

  public boolean pendingBearing;

  /**
   * Replaces the type, timestamp and payload, and clears the event, location, heading, speed and
   * accuracy flags.
   */
  final void set(int type, long timestamp, Object eType) {
    this.type = type;
    this.timestamp = timestamp;
    payload = eType;
    this.pendingEvent = false;
    this.pendingLocation = false;
    this.pendingHeading = false;
    this.pendingSpeed = false;
    this.pendingAccuracy = false;
  }
}
