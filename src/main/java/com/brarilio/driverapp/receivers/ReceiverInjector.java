package com.brarilio.driverapp.receivers;

import com.brarilio.driverapp.delivery.MotionTracker;

public final class ReceiverInjector {
  /**
   * Injects the specified dependency into the specified broadcast receiver component.
   *
   * @param receiver The broadcast receiver class to inject dependencies into.
   */
  public static void injectMotionReceiverDependency(
      MotionReceiver receiver, MotionTracker motionTracker) {
    // Writes the field directly, so MotionReceiver must keep motionTracker visible to this
    // package.
    receiver.motionTracker = motionTracker;
  }
}
