package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.MaskedContactEntity

abstract class MaskedContactDao {

    abstract fun insert(entry: MaskedContactEntity): Long

    /**
     * The lookup needs both the delivery id and the masking code.
     */
    abstract fun getEntry(deliveryId: String, maskingCode: String): MaskedContactEntity?

    abstract fun update(entry: MaskedContactEntity): Int
}
