/*
 * Database step that records the parking prompt as shown at pickup for one delivery and returns a
 * success or failure status.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.delivery.errors.IllegalStateMessageException
import io.reactivex.functions.Function

class MarkParkingPromptAtPickup(private val deliveryId: String) : Function<DasherDatabase, OutcomeStatus> {
    override fun apply(db: DasherDatabase): OutcomeStatus {
        // Unlike MarkDxWaitingStep, more than one updated row still counts as success; only zero
        // rows fails.
        return if (db.deliveryDao.markParkingPromptShownAtPickup(deliveryId) > 0) {
            OutcomeStatus.success()
        } else {
            OutcomeStatus.failure(IllegalStateMessageException("Failed to mark parking prompt shown at pickup for $deliveryId"))
        }
    }
}
