/*
 * Maps an unattended delivery photo response to domain data, turning missing text into empty
 * strings and missing numbers into zero.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.UnattendedDeliveryPhotoData
import com.brarilio.driverapp.core.models.network.response.UndeliveredPhotoResponse
import java.util.Date

object LocationMapper {

    /**
     * A missing creation time becomes the current time at the moment of mapping.
     */
    fun mapLocation(response: UndeliveredPhotoResponse) = UnattendedDeliveryPhotoData(
            response.setupPhotoUrl ?: "",
            response.latitude ?: 0.0,
            response.longitude ?: 0.0,
            response.distanceFromCx ?: 0.0,
            response.accuracyMeters ?: 0.0F,
            response.createdAt ?: Date()
    )
}
