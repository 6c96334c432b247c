/*
 * A Consumer that, on any error, sends one analytics event for the delivery with the contactless
 * flag from the photo events info and false. The Throwable itself is not read.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.ui.onDash.LeaveOrderPhotoEventsInfo
import io.reactivex.functions.Consumer

class DeliveryErrorNotifier(private val deliveryId: String, private val photoEventsInfo: LeaveOrderPhotoEventsInfo) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        AnalyticsEvents.unattendedRequestAwsLink(deliveryId, photoEventsInfo.isContactless, false)
    }
}
