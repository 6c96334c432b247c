/*
 * Writes the two optional values to the delivery row through the DAO's location update, passing
 * nulls through as given. It reports success whenever that call returns without throwing, because
 * its result is not checked.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.core.database.DasherDatabase
import io.reactivex.functions.Function

class DeliveryFieldsUpdater(
    private val deliveryId: String,
    private val firstValue: String?,
    private val secondValue: String?
) : Function<@JvmSuppressWildcards DasherDatabase, @JvmSuppressWildcards OutcomeStatus> {
    override fun apply(dasherDatabase: DasherDatabase): OutcomeStatus {
        dasherDatabase.deliveryDao.updateDeliveryLocation(deliveryId, firstValue, secondValue)
        return OutcomeStatus.success()
    }
}
