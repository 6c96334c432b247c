/*
 * Fetches ids by package id, using the deliveryId passed in, and returns them in a success
 * Outcome; DAO exceptions propagate uncaught.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.database.DasherDatabase
import io.reactivex.functions.Function

internal class ZoneIdsOutcome(
    private val deliveryId: String
) : Function<DasherDatabase, Outcome<List<String>>> {

    override fun apply(database: DasherDatabase): Outcome<List<String>> {
        return Outcome.success(database.deliveryDao.getIdsByPackageId(deliveryId))
    }
}
