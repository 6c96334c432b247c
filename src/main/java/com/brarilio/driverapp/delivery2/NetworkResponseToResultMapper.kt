package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.CommunicationLog
import com.brarilio.driverapp.core.models.network.response.CommunicationLogResponse
import com.brarilio.driverapp.mapper.SummaryMapper
import io.reactivex.functions.Function

/**
 * Wraps the mapped CommunicationLog as success; an exception thrown by SummaryMapper goes to the
 * stream's error path, not Outcome.failure.
 */
object NetworkResponseToResultMapper :
    Function<@JvmSuppressWildcards CommunicationLogResponse, @JvmSuppressWildcards Outcome<CommunicationLog>> {
    override fun apply(response: CommunicationLogResponse): Outcome<CommunicationLog> {
        val deliveryDetails = SummaryMapper.toDomainSummary(response)
        return Outcome.success(deliveryDetails)
    }
}
