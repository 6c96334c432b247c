/*
 * Success path of the unattended delivery photo flow: it sends a successful photo link analytics
 * event, then maps the response into photo data.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.domain.UnattendedDeliveryPhotoData
import com.brarilio.driverapp.core.models.network.response.UndeliveredPhotoResponse
import com.brarilio.driverapp.mapper.LocationMapper
import com.brarilio.driverapp.ui.onDash.LeaveOrderPhotoEventsInfo
import io.reactivex.functions.Function

/**
 * Map response to [UnattendedDeliveryPhotoData].
 */
class OnDashResponseMapper(
    private val deliveryId: String,
    private val eventsInfo: LeaveOrderPhotoEventsInfo
) : Function<UndeliveredPhotoResponse, Outcome<UnattendedDeliveryPhotoData>> {
    override fun apply(response: UndeliveredPhotoResponse): Outcome<UnattendedDeliveryPhotoData> {
        // Passing true here mirrors the false that OnDashErrorHandler sends for the same event.
        AnalyticsEvents.unattendedPassPhotoLink(
            deliveryId,
            eventsInfo.isContactless,
            true
        )

        // LocationMapper builds the domain UnattendedDeliveryPhotoData from the response.
        return Outcome.success(LocationMapper.mapLocation(response))
    }
}
