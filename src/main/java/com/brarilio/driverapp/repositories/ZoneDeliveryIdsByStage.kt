/*
 * Loads rows by restaurant id, passing the deliveryId field, keeps rows matching the requested
 * pickup stage, and returns their ids.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.models.enums.PickupStage
import io.reactivex.functions.Function

internal class ZoneDeliveryIdsByStage(
    private val deliveryId: String,
    private val pickupStage: PickupStage
) : Function<DasherDatabase, List<String>> {

    override fun apply(database: DasherDatabase): List<String> {
        return database.deliveryDao.getByRestaurantId(deliveryId).filter { zoneEntity ->
            when (pickupStage) {
                // Only rows not yet confirmed at the store.
                PickupStage.PICKING_UP_GOING_TO_STORE -> {
                    zoneEntity.dasherConfirmedAtStoreTime == null
                }
                PickupStage.PICKING_UP_AT_STORE -> {
                    // Confirmed at the store but not yet picked up; rows with a pickup time match
                    // neither stage.
                    zoneEntity.dasherConfirmedAtStoreTime != null && zoneEntity.actualPickupTime == null
                }
            }
        }.map { it.id }
    }
}
