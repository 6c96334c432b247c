/*
 * Loads the items to scan for a delivery and submits scanned barcodes, each as an RxJava Single
 * that is subscribed on the io scheduler. getDeliveryItems first reads a boolean experiment and
 * then calls one of two delivery endpoints. Each endpoint's response goes through its own mapper,
 * so both branches yield BarcodeItems. Failures from the experiment lookup or either endpoint
 * become Outcome.error.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.api.DeliveryApiService
import com.brarilio.driverapp.core.models.domain.BarcodeItem
import com.brarilio.driverapp.core.models.domain.datamodel.BarcodeItems
import com.brarilio.driverapp.mapper.fromBarcodes
import com.brarilio.driverapp.mapper.fromResponse
import com.brarilio.driverapp.di.DasherExperimentHelper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class BarcodeRepository constructor(
    private val deliveryApi: DeliveryApiService,
    private val experimentHelper: DasherExperimentHelper
) {
    fun getDeliveryItems(deliveryId: String): Single<Outcome<BarcodeItems>> {
        return experimentHelper.getBooleanExperiment("android_dx_enable_scan_more_items_option").subscribeOn(Schedulers.io())
            .flatMap { result ->
                if (result.value == true) {
                    deliveryApi.getDeliveryItemsWithSettings(deliveryId).map { response ->
                        Outcome.success(fromResponse(response))
                    }
                } else {
                    // This branch also runs when the experiment value is null, because the check
                    // above compares the value with true.
                    deliveryApi.getDeliveryBarcodeItems(deliveryId).map { response ->
                        Outcome.success(fromBarcodes(response))
                    }
                }
            }
            .onErrorReturn { error -> Outcome.error(error) }
    }

    /**
     * Errors are not wrapped in an Outcome here, so they reach the subscriber as onError.
     */
    fun submitBarcodes(deliveryId: String, items: List<BarcodeItem>): Single<List<BarcodeItem>> {
        return deliveryApi.submitItems(deliveryId, items)
            .subscribeOn(Schedulers.io())
    }
}
