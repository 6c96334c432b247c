/*
 * Loads one delivery by id from the database and converts it with DeliveryMapper2 into a
 * DeliveryReturnInfo wrapped in a successful Outcome. A missing entity is reported as a failed
 * Outcome rather than thrown.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.models.domain.DeliveryReturnInfo
import com.brarilio.driverapp.delivery.errors.MessageOnlyException
import com.brarilio.driverapp.mapper.DeliveryMapper2
import io.reactivex.functions.Function

class DeliveryLookupLoader(private val deliveryId: String) : Function<DasherDatabase, @JvmSuppressWildcards Outcome<DeliveryReturnInfo>> {
    override fun apply(db: DasherDatabase): Outcome<DeliveryReturnInfo> {
        val deliveryEntity = db.deliveryDao.getById(deliveryId)
        // A null entity means the lookup found nothing for this id. Returning a failure here
        // ensures the mapper never receives null.
        return if (deliveryEntity == null) {
            Outcome.failure(MessageOnlyException("delivery does not exist in database"))
        } else {
            val deliveryDetails = DeliveryMapper2.toDetailsDomain(deliveryEntity)
            Outcome.success(deliveryDetails)
        }
    }
}
