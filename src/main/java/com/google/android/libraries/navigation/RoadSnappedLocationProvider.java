package com.google.android.libraries.navigation;

import android.location.Location;

/**
 * Provides location updates, which may be snapped to the road.
 */
public interface RoadSnappedLocationProvider {

    /** A location listener for receiving location updates. */
    interface LocationListener {
        /** Key for the location extra bundle for whether the location was snapped to road. */
        String IS_ROAD_SNAPPED_KEY = "is_road_snapped";

        /**
         * Receives raw location updates.
         *
         * @param location Updated raw location
         */
        void onRawLocationUpdate(Location location);

        /**
         * Receives location updates.
         *
         * @param location Updated location
         */
        void onLocationChanged(Location location);
    }

    /**
     * Add a listener for device location changes.
     *
     * @param listener Callback that will be invoked with the updated device location
     */
    void addLocationListener(LocationListener listener);

    /**
     * Remove a listener for device location changes.
     */
    void removeLocationListener(LocationListener listener);

    /**
     * Resets the free-nav feature.
     */
    void resetFreeNav();
}
