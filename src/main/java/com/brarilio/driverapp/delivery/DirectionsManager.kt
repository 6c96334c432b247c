/*
 * Thin wrapper over DirectionsRepository that applies subscribeOn(Schedulers.io()) to each
 * request. The repository work therefore runs on IO threads once subscribed, and its Outcome
 * results pass through unchanged.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.driverapp.delivery2.DirectionsRepository
import com.brarilio.driverapp.models.domain.Directions
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DirectionsManager(
    private val directionsRepository: DirectionsRepository
) {

    /**
     * Calls [DirectionsRepository.geocodeAddress] on the IO scheduler
     */
    fun geocodeAddress(addressOrLatLng: String, deliveryUuid: String): Single<Outcome<String>> =
        directionsRepository.geocodeAddress(addressOrLatLng, deliveryUuid)
            .subscribeOn(Schedulers.io())

    /**
     * Calls [DirectionsRepository.getDirections] on the IO scheduler
     * @return Directions to traverse the route from origin to destination
     */
    fun fetchDirections(origin: LatLng, destination: LatLng, deliveryUuid: String): Single<Outcome<Directions>> =
        directionsRepository.getDirections(origin, destination, deliveryUuid)
            .subscribeOn(Schedulers.io())

    /**
     * Multi-stop variant: passes the ordered route points and the delivery UUIDs to the repository
     * exactly as given.
     */
    fun fetchRouteDirections(route: List<LatLng>, deliveryUuids: List<String>): Single<Outcome<Directions>> =
        directionsRepository.getRouteDirections(route, deliveryUuids)
            .subscribeOn(Schedulers.io())
}
