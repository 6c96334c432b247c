/*
 * Maps each notification state to a fixed integer and back. a() and number give the integer, and
 * forNumber turns an integer into a constant. The validator relies on forNumber to accept only
 * known numbers.
 */
package com.google.android.libraries.navigation.internal.notificationstate;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

/**
 * State of a notification.
 */
public enum NotificationState
    implements bb {
  /**
   * <code>NOTIFICATION_STATE_UNSPECIFIED = 0;</code>
   */
  NOTIFICATION_STATE_UNSPECIFIED(0),
  /**
   * <code>UNREAD = 1;</code>
   */
  UNREAD(1),
  /**
   * <code>READ = 2;</code>
   */
  READ(2),
  /**
   * <code>DISMISSED = 3;</code>
   */
  DISMISSED(3),
  ;

  @Override
  public final int a() {
    return number;
  }

  @Override
  public final String toString() {
    // Includes the identity hash, so the result is not the bare constant name; use name() where
    // the name is needed.
    return "<" + NotificationState.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
        + " number=" + number + " name=" + name() + ">";
  }

  public static NotificationState forNumber(int value) {
    switch (value) {
      case 0: return NOTIFICATION_STATE_UNSPECIFIED;
      case 1: return UNREAD;
      case 2: return READ;
      case 3: return DISMISSED;
      // Unknown numbers such as 4 or -1 give null instead of throwing, so callers must check the
      // result.
      default: return null;
    }
  }

  public static bd validator() {
          return StateValidator.INSTANCE;
        }

  /**
   * Set explicitly per constant, so reordering the constants would not change it, unlike
   * ordinal().
   */
  public final int number;

  NotificationState(int number) {
    this.number = number;
  }
}
