/*
 * Fetches hot zones for an order count and an optional location, then converts the response into
 * an Outcome that carries the zones together with their next refresh time. A null or empty zone
 * list becomes an error Outcome. Failures of the request itself reach the subscriber as a Single
 * error, because flatMap only runs on successful responses and nothing here catches errors.
 */
package com.brarilio.driverapp.delivery2

import android.location.Location
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.api.DasherService
import com.brarilio.driverapp.core.models.domain.HotZonesWithRefreshTime
import com.brarilio.driverapp.core.models.network.response.HotZonesResponse
import com.brarilio.driverapp.delivery.errors.MessageRuntimeException
import com.brarilio.driverapp.mapper.toHotZones
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.atomic.AtomicReference
import org.joda.time.DateTime

class HotZoneRepository(private val dasherApi: DasherService) {

    private val lastFetched = AtomicReference<DateTime>()

    init {
        lastFetched.set(DateTime(0L))
    }

    fun getHotZones(
        orderCount: Int,
        userLocation: Location?
    ): Single<Outcome<HotZonesWithRefreshTime>> {
        // A null location sends null for both latitude and longitude.
        return dasherApi
            .getHotspots(
                orderCount,
                userLocation?.latitude,
                userLocation?.longitude
            )
            .flatMap(HotZoneResponseMapper)
    }

    private object HotZoneResponseMapper :
        Function<HotZonesResponse, Single<Outcome<HotZonesWithRefreshTime>>> {
        /**
         * Example: if a response's zones map to an empty list, takeUnless yields null and the
         * result is the "No Hotzone available" error. If the list is non-empty, it is paired with
         * the response's nextRefreshAt.
         */
        override fun apply(rawHotZones: HotZonesResponse): Single<Outcome<HotZonesWithRefreshTime>> =
            toHotZones(rawHotZones)?.takeUnless { it.isEmpty() }?.let { hotZones ->
                Single.just(
                    Outcome.success(
                        HotZonesWithRefreshTime(
                            rawHotZones.nextRefreshAt,
                            hotZones
                        )
                    )
                )
            } ?: Single.just(Outcome.error(MessageRuntimeException("No Hotzone available")))
    }
}
