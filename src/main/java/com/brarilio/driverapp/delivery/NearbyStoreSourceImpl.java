/*
 * Finds the nearest store by reading the last known location, asking LocalOfficeApi for at most
 * one office near it, and emitting the first entry. A missing location ends the stream with
 * LocationUnavailableException. An empty result ends it with UnknownRuntimeException. Both errors
 * are logged before they are emitted.
 */
package com.brarilio.driverapp.delivery;

import android.location.Location;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.api.LocalOfficeApi;
import com.brarilio.driverapp.core.models.network.response.LocalOfficeResponse;
import com.brarilio.driverapp.delivery.errors.LocationUnavailableException;
import com.brarilio.driverapp.delivery.errors.UnknownRuntimeException;

import io.reactivex.Observable;

import java.util.List;

public class NearbyStoreSourceImpl implements NearbyStoreSource {
    private LocalOfficeApi nearbyStoreApi;
    private LocationTracker locationProvider;

    public NearbyStoreSourceImpl(LocationTracker locationProvider,
                                 LocalOfficeApi nearbyStoreApi) {
        this.locationProvider = locationProvider;
        this.nearbyStoreApi = nearbyStoreApi;
    }

    private Observable<List<LocalOfficeResponse>> fetchNearbyStores(int limit) {
        // The location is read when getNearestStore is called, not on subscription, so a later
        // subscription still queries with the location from call time.
        Location lastLocation = locationProvider.getLastLocation();

        if (lastLocation != null) {
            return nearbyStoreApi.getLocalOffices(
                    lastLocation.getLatitude(),
                    lastLocation.getLongitude(),
                    limit);
        } else {
            // Two separate instances are created here: one is logged and a new one is emitted.
            Logger.logError(new LocationUnavailableException());
            return Observable.error(new LocationUnavailableException());
        }
    }

    @Override
    public Observable<LocalOfficeResponse> getNearestStore() {
        return fetchNearbyStores(1)
                .concatMap(localOfficeResponses -> {
                    // This guard is what keeps get(0) from throwing. Each non-empty list, for
                    // example three offices, yields only its first entry. concatMap keeps the
                    // emissions in order.
                    if (localOfficeResponses.size() == 0) {
                        UnknownRuntimeException exception = new UnknownRuntimeException();
                        Logger.logException(exception);
                        return Observable.error(exception);
                    }
                    return Observable.just(localOfficeResponses);
                })
                .map(localOfficeResponseList -> localOfficeResponseList.get(0));
    }
}
