package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DeliveryAgreementsEntity
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType

abstract class DeliveryAgreementDao {

    abstract fun insertAll(agreements: List<DeliveryAgreementsEntity>): LongArray

    abstract fun getByDeliveryId(deliveryId: String): List<DeliveryAgreementsEntity>

    /**
     * Removes the one agreement of the delivery; the delivery's other agreements stay. This returns
     * nothing, so callers get no count of changed rows.
     */
    abstract fun deleteAgreement(deliveryId: String, agreement: DeliveryAgreementType)

    /**
     * The ids among deliveryIds that carry the agreement.
     */
    abstract fun getDeliveryIdsByAgreementType(deliveryIds: List<String>, agreement: DeliveryAgreementType): List<String>

    abstract fun deleteByDeliveryId(deliveryId: String)
}
