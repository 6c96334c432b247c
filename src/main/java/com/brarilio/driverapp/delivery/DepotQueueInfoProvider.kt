/*
 * Fetches depot queue info for a delivery on the io scheduler, logs any Outcome that is not a
 * success, and passes every Outcome on unchanged.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.DepotQueueInfo
import com.brarilio.driverapp.delivery2.DepotQueueRepository
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class DepotQueueInfoProvider(
    private val repository: DepotQueueRepository
) {

    fun getDepotQueueInfo(deliveryId: String): Single<Outcome<DepotQueueInfo>> {
        return repository.getDepotQueue(deliveryId)
            .subscribeOn(Schedulers.io())
            .doOnSuccess(DepotQueueErrorLogger)
    }

    private object DepotQueueErrorLogger : Consumer<Outcome<DepotQueueInfo>> {
        override fun accept(depotQueueOutcome: Outcome<DepotQueueInfo>) {
            // This runs through doOnSuccess, so it only sees emitted Outcomes; an Rx error from
            // the repository is not logged here.
            if (!depotQueueOutcome.isSuccess) {
                Logger.logError(depotQueueOutcome.error, "Failed to obtain DepotQueueInfo")
            }
        }
    }
}
