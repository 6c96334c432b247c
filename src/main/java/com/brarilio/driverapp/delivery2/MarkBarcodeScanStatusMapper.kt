/*
 * Updates the barcode scan status of one delivery through the DAO and turns the number it returns
 * into an OutcomeStatus.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.delivery.errors.InvalidStateMessageException
import io.reactivex.functions.Function

class MarkBarcodeScanStatusMapper(private val deliveryId: String) :
    Function<@JvmSuppressWildcards DasherDatabase, @JvmSuppressWildcards OutcomeStatus> {
    override fun apply(db: DasherDatabase): OutcomeStatus {
        // Only a result of exactly 1 counts as success. A result of 0, or any other count, becomes
        // an InvalidStateMessageException naming the delivery id.
        return if (db.deliveryDao.updateBarcodeScanStatus(deliveryId) == 1) {
            OutcomeStatus.success()
        } else {
            OutcomeStatus.failure(InvalidStateMessageException("Failed to mark barcode items scan status for $deliveryId"))
        }
    }
}
