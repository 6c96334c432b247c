package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DasherEquipmentEntity

abstract class DasherEquipmentDao {

    abstract fun insertAll(equipment: List<DasherEquipmentEntity>): LongArray

    abstract fun getByDeliveryId(deliveryId: String): List<DasherEquipmentEntity>

    /**
     * Rows are removed by delivery id, the same key that getByDeliveryId reads.
     */
    abstract fun deleteByDeliveryId(deliveryId: String)
}
