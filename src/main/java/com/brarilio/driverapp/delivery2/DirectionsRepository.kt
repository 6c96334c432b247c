package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.driverapp.api.MapsApi
import com.brarilio.driverapp.core.models.network.response.GeocodeResponse
import com.brarilio.driverapp.mapper.DirectionsMapper
import com.brarilio.driverapp.delivery.errors.NoResultsException
import com.brarilio.driverapp.models.domain.Directions
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class DirectionsRepository(
    private val googleMapsApi: MapsApi
) {

    // Fetched directions per route, together with the time they were stored
    private val routeCache = hashMapOf<Route, Pair<DateTime, Directions>>()

    /**
     * Takes no lock itself; inside this class it is only called while holding the routeCache
     * monitor.
     */
    fun removeRoute(route: Route) {
        routeCache.remove(route)
    }

    fun geocodeAddress(addressOrLatLng: String, deliveryUuid: String): Single<Outcome<String>> {
        return googleMapsApi.getGeocode(addressOrLatLng, deliveryUuid)
            .map(GeocodeAddressMapper)
            .onErrorReturn(GeocodeErrorMapper)
    }

    fun getDirections(origin: LatLng, destination: LatLng, deliveryUuid: String): Single<Outcome<Directions>> =
        requestRoute(Route(listOf(origin, destination)), listOf(deliveryUuid))

    fun getRouteDirections(route: List<LatLng>, deliveryUuids: List<String>): Single<Outcome<Directions>> {
        return requestRoute(Route(route), deliveryUuids)
    }

    /**
     * The route list is also the cache key, so point order matters: the same points in another
     * order are fetched and cached separately.
     */
    private fun requestRoute(route: Route, deliveryUuids: List<String>): Single<Outcome<Directions>> {
        return Single.just(route).subscribeOn(Schedulers.io()).flatMap { routeToRequest ->
            loadRoute(routeToRequest, deliveryUuids)
        }
    }

    private fun loadRoute(route: Route, deliveryUuids: List<String>): Single<Outcome<Directions>> {
        // Only the lookup is locked. The network call runs outside it, so two concurrent requests
        // for one route can both fetch, and the later store wins.
        synchronized(routeCache) {
            if (routeCache.containsKey(route)) {
                routeCache[route]?.run {
                    // An expired entry is left in place and is overwritten once a fresh fetch
                    // succeeds.
                    if (!isExpired(first)) return Single.just(Outcome.success(second))
                } ?: run {
                    removeRoute(route)
                }
            }
        }

        // An empty route makes first() throw here, before RouteErrorMapper is attached. With one
        // point, from and to are the same and there are no waypoints.
        val from = route.route.first()
        val to = route.route.last()
        // Points between the first and the last one are sent as waypoints
        val waypoints = if (route.route.size > 2) {
            // For example, with 4 points, indices 1 and 2 become waypoints.
            route.route.subList(1, route.route.size - 1)
        } else {
            emptyList()
        }

        return googleMapsApi.getGoogleDirections(from, to, waypoints, deliveryUuids)
            .map {
                val directions = DirectionsMapper.toDirections(it)
                if (directions != null) {
                    synchronized(routeCache) { cacheRoute(route, DateTime.now(), directions) }
                    Outcome.success(directions)
                } else {
                    Outcome.error(StartingPointException("there is no a single route in response"))
                }
            }
            .onErrorReturn(RouteErrorMapper)
    }

    /**
     * Takes no lock itself; loadRoute calls it under the routeCache monitor.
     */
    fun cacheRoute(
        route: Route,
        dateTime: DateTime,
        directions: Directions
    ) {
        routeCache[route] = Pair(dateTime, directions)
    }

    private fun isExpired(directionsTime: DateTime): Boolean {
        return directionsTime.D0(60).o0(DateTime.now())
    }

    data class Route(val route: List<LatLng>)

    private object RouteErrorMapper : Function<Throwable, Outcome<Directions>> {
        override fun apply(error: Throwable): Outcome<Directions> {
            Logger.v("DirectionsRepository", "Failed to fetch route", error)
            return Outcome.error(error)
        }
    }

    private object GeocodeAddressMapper : Function<GeocodeResponse, Outcome<String>> {
        override fun apply(response: GeocodeResponse): Outcome<String> =
            if (response.results.isNullOrEmpty()) {
                Outcome.error(NoResultsException())
            } else {
                // Only the first result's placeId is used. Null or empty results yield
                // NoResultsException.
                Outcome.success(response.results.first().placeId)
            }
    }

    private object GeocodeErrorMapper : Function<Throwable, Outcome<String>> {
        override fun apply(error: Throwable): Outcome<String> = Outcome.error(error)
    }

}
