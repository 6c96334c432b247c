package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DasherEquipmentEntity

abstract class ReceiptDao {

    abstract fun insertReceipts(receipts: List<DasherEquipmentEntity>): LongArray

    abstract fun getReceipts(deliveryId: String): List<DasherEquipmentEntity>

    /**
     * Rows are removed by delivery id, the same key that getReceipts reads.
     */
    abstract fun deleteReceipts(deliveryId: String)
}
