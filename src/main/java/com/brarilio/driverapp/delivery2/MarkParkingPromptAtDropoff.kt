/*
 * Database step that records the parking prompt as shown at dropoff for one delivery and returns a
 * success or failure status.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.delivery.errors.IllegalStateMessageException
import io.reactivex.functions.Function

class MarkParkingPromptAtDropoff(private val deliveryId: String) : Function<DasherDatabase, OutcomeStatus> {
    override fun apply(db: DasherDatabase): OutcomeStatus {
        // Any positive count of updated rows succeeds; zero rows fails with
        // IllegalStateMessageException.
        return if (db.deliveryDao.markParkingPromptShownAtDropoff(deliveryId) > 0) {
            OutcomeStatus.success()
        } else {
            OutcomeStatus.failure(IllegalStateMessageException("Failed to mark parking prompt shown at dropoff for $deliveryId"))
        }
    }
}
