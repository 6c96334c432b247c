/*
 * Deletes every row through the delivery DAO and reports success; a thrown DAO exception
 * propagates to the caller instead of becoming a failure status.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.core.database.DasherDatabase
import io.reactivex.functions.Function

internal class ClearZonesStatus : Function<DasherDatabase, OutcomeStatus> {

    override fun apply(database: DasherDatabase): OutcomeStatus {
        database.deliveryDao.deleteAll()
        return OutcomeStatus.success()
    }
}
