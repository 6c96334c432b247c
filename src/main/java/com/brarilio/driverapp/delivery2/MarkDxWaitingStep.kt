/*
 * Database step that flags a delivery as waiting and reports the result of the update as an
 * OutcomeStatus.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.checkout.error.InvalidStateException
import com.brarilio.driverapp.core.database.DasherDatabase
import io.reactivex.functions.Function

class MarkDxWaitingStep(private val deliveryId: String) : Function<DasherDatabase, OutcomeStatus> {
    override fun apply(database: DasherDatabase): OutcomeStatus {
        // Success requires exactly one updated row; zero rows or several rows both give an
        // InvalidStateException failure.
        return if (database.deliveryDao.markDxWaiting(deliveryId) == 1) {
            OutcomeStatus.success()
        } else {
            OutcomeStatus.failure(InvalidStateException("Couldn't mark Dx waiting for customer - $deliveryId"))
        }
    }
}
