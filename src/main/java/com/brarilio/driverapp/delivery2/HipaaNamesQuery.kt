/*
 * Database step that asks the agreement DAO which of the given delivery ids carry the HIPAA
 * agreement type; the result is that list of ids.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType
import io.reactivex.functions.Function

/**
 * Query the db for names in HIPAA deliveries
 */
class HipaaNamesQuery(
    private val deliveryIds: List<String>
) : Function<DasherDatabase, List<String>> {
    override fun apply(db: DasherDatabase) = db.deliveryAgreementDao.getDeliveryIdsByAgreementType(
        deliveryIds,
        DeliveryAgreementType.HIPAA
    )
}
