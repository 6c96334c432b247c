/*
 * Reads every id through the database's delivery DAO and wraps the list in a success Outcome; a
 * DAO exception is not caught here.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.database.DasherDatabase
import io.reactivex.functions.Function

internal class AllZoneIdsOutcome : Function<DasherDatabase, Outcome<List<String>>> {

    override fun apply(db: DasherDatabase): Outcome<List<String>> {
        return Outcome.success(value = db.deliveryDao.getAllIds())
    }
}
