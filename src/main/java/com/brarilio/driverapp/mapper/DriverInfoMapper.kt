/*
 * Maps an optional catering setup response to domain data.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.CateringSetupData
import com.brarilio.driverapp.core.models.network.response.CateringSetupStateResponse

object DriverInfoMapper {
    /**
     * A null response yields an empty photo URL and isSetupWaived set to false.
     */
    fun toDomain(response: CateringSetupStateResponse?) =
        CateringSetupData(response?.setupPhotoUrl.orEmpty(), response?.isSetupWaived ?: false)
}
