/*
 * Fetches a customer image bitmap for a URI through the delivery repository, subscribing on the IO
 * scheduler so the fetch runs off the calling thread.
 */
package com.brarilio.driverapp.delivery

import android.graphics.Bitmap
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.delivery2.DeliveryRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DeliveryImageLoader(private val deliveryRepository: DeliveryRepository) {

    fun loadBitmap(uri: String): Single<Outcome<Bitmap>> {
        return deliveryRepository.getCustomerImage(uri)
            .subscribeOn(Schedulers.io())
    }
}
