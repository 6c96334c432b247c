/*
 * Completes one pending Single with the first delivered fix and pushes that fix into the tracker's
 * regular stream and, when fast updates are on, its fast batch. It then unregisters itself from
 * the client it was registered with, so each instance handles at most one result.
 */
package com.brarilio.driverapp.delivery;

import android.location.Location;

import com.brarilio.android.core.Outcome;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import io.reactivex.SingleEmitter;

class OneTimeLocationCallback extends LocationCallback {

    final LocationTracker locationTracker;
    final SingleEmitter observer;
    final FusedLocationProviderClient locationClient;

    OneTimeLocationCallback(LocationTracker locationTracker, SingleEmitter observer, FusedLocationProviderClient locationClient) {
        this.locationTracker = locationTracker;
        this.observer = observer;
        this.locationClient = locationClient;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        final Location last = locationResult.getLastLocation();
        // The emitter completes before the tracker is updated, so subscribers to the Single see
        // the fix before it reaches the tracker's subjects.
        observer.onSuccess(Outcome.success(last));
        locationTracker.updateLocation(last);
        if (locationTracker.fastUpdatesEnabled) {
            locationTracker.updateFastLocation(last);
        }
        locationClient.removeLocationUpdates(this);
    }
}
