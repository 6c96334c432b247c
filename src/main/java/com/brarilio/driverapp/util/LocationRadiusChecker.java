/*
 * Tells whether a delivery address lies within 400 meters of a location, either one passed in or
 * the last location kept by the LocationTracker. Both public checks funnel into isWithinDistance.
 * It measures with LocationUtils, converts the result to meters and compares it with the limit.
 */
package com.brarilio.driverapp.util;

import android.location.Location;

import com.brarilio.driverapp.analytics.DistanceFormatter;
import com.brarilio.driverapp.analytics.LocationUtils;
import com.brarilio.driverapp.core.models.domain.DeliveryAddress;
import com.brarilio.driverapp.core.models.domain.Distance;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.google.android.gms.maps.model.LatLng;

public class LocationRadiusChecker {
    private LocationTracker locationRepository;

    public LocationRadiusChecker(LocationTracker locationRepository) {
        this.locationRepository = locationRepository;
    }

    public static boolean isWithinRadius(Location origin, DeliveryAddress dest) {
        return isWithinDistance(origin, dest, 400);
    }

    private static boolean isWithinDistance(Location locationCurrent, DeliveryAddress addressDest, double meters) {
        // No known location counts as out of range, so a missing location returns false instead of
        // failing.
        if (locationCurrent == null) {
            return false;
        }

        LatLng coordDest = new LatLng(addressDest.getLatitude(), addressDest.getLongitude());
        LatLng coordCurrent = new LatLng(locationCurrent.getLatitude(), locationCurrent.getLongitude());

        Distance distance = LocationUtils.distanceMetersBetween(coordDest, coordCurrent);
        double distanceMeters = DistanceFormatter.toMeters(distance);

        // The comparison is strict, so exactly 400 meters away counts as outside.
        return distanceMeters < meters;

    }

    private boolean isNearCurrentLocation(DeliveryAddress destAddress, double meters) {
        // A null last location yields false through the check in isWithinDistance.
        return isWithinDistance(this.locationRepository.getLastLocation(), destAddress, meters);
    }

    public boolean isNear(DeliveryAddress destAddress) {
        return isNearCurrentLocation(destAddress, 400);
    }
}
