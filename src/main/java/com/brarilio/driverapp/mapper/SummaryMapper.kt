/*
 * Copies the three contact flags from a communication log response into the domain
 * CommunicationLog one to one, with no defaults or checks.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.CommunicationLog
import com.brarilio.driverapp.core.models.network.response.CommunicationLogResponse

object SummaryMapper {
    fun toDomainSummary(response: CommunicationLogResponse): CommunicationLog {
        return CommunicationLog(
            shouldEnforceDxContactCx = response.shouldEnforceDxContactCx,
            dasherCalledConsumer = response.dasherCalledConsumer,
            dasherTextedConsumer = response.dasherTextedConsumer
        )
    }
}
