/*
 * Source of the single nearest store, as an Observable.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.core.models.network.response.LocalOfficeResponse;

import io.reactivex.Observable;

public interface NearbyStoreSource {
    Observable<LocalOfficeResponse> getNearestStore();
}
