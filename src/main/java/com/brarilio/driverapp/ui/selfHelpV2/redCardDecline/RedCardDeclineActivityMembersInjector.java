package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.LocationRadiusChecker;

/**
 * Static setters that assign the LocationRadiusChecker and TaskManager to RedCardDeclineActivity's
 * geofenceChecker and redCardRepository fields. Both must be set before onCreate subscribes to the
 * delivery.
 */
public final class RedCardDeclineActivityMembersInjector {
  public static void setGeofenceChecker(RedCardDeclineActivity instance,
      LocationRadiusChecker geofenceChecker) {
    instance.geofenceChecker = geofenceChecker;
  }

  public static void setRedCardRepository(RedCardDeclineActivity instance,
      TaskManager redCardRepository) {
    instance.redCardRepository = redCardRepository;
  }
}
