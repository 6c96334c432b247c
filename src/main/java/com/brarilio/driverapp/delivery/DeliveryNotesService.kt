/*
 * Passes a delivery's notes straight to DeliveryApiService.submitDeliveryNotes and returns its
 * Completable unchanged, with no scheduling or error handling added.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.driverapp.api.DeliveryApiService
import io.reactivex.Completable

class DeliveryNotesService(private val deliveryApi: DeliveryApiService) {

    fun updateDeliveryNotes(deliveryId: String, deliveryNotes: String): Completable {
        return deliveryApi.submitDeliveryNotes(deliveryId, deliveryNotes)
    }
}
