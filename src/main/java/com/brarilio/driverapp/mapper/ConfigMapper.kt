/*
 * Converts a depot queue info network response into the domain model, substituting 60 queue
 * seconds, position 1 and an empty check-in code when those fields are null.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.DepotQueueInfo
import com.brarilio.driverapp.core.models.network.response.DepotQueueInfoResponse

object ConfigMapper {

    @JvmStatic
    fun toConfig(response: DepotQueueInfoResponse): DepotQueueInfo =
        DepotQueueInfo(
            queueTimeSeconds = response.queueTimeSeconds ?: 60,
            queuePosition = response.queuePosition ?: 1,
            checkInCode = response.checkInCode.orEmpty(),
            checkedInAt = response.checkedInAt
        )
}
