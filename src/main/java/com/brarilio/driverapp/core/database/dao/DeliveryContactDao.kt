package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DeliveryContactEntity

abstract class DeliveryContactDao {

    abstract fun insertAll(contacts: List<DeliveryContactEntity>)

    /**
     * The dropoff contacts of the delivery (contact_type 2).
     */
    abstract fun getContacts(deliveryId: String): List<DeliveryContactEntity>

    /**
     * Removes every contact of the delivery and returns how many rows were removed.
     */
    abstract fun deleteByDeliveryId(deliveryId: String): Int

    /**
     * The pickup, that is store, contacts of the delivery (contact_type 1).
     */
    abstract fun getStoreContacts(deliveryId: String): List<DeliveryContactEntity>
}
