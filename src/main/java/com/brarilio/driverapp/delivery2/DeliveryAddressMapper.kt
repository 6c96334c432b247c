/*
 * Reads every stored delivery from the database and builds a map from delivery id to its domain
 * address, wrapped in a successful Outcome.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.mapper.DeliveryMapper2
import io.reactivex.functions.Function

object DeliveryAddressMapper : Function<DasherDatabase, Outcome<Map<String, DeliveryAddress>>> {
    override fun apply(db: DasherDatabase): Outcome<Map<String, DeliveryAddress>> {
        val map = mutableMapOf<String, DeliveryAddress>()
        db.deliveryDao.getAll().forEach {
            // A later row with the same id replaces the earlier entry, and an empty table gives an
            // empty map that still counts as success.
            map[it.id] = DeliveryMapper2.toAddressDomain(it.deliveryAddress)
        }

        return Outcome.success(map.toMap())
    }
}
