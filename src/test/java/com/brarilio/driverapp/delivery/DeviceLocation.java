package com.brarilio.driverapp.delivery;

import android.location.Location;

/** A location fix of the device, as the fused location client hands it to the tracker. */
public final class DeviceLocation {
    private DeviceLocation() {
    }

    public static void fix(LocationTracker tracker, double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        tracker.updateLocation(location);
    }
}
