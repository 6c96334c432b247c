/*
 * Builds a post-assignment status from a nullable summary response; a missing response or status
 * gives an empty title and empty description and footer lists.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.PostAssignmentStatus
import com.brarilio.driverapp.core.models.network.response.PostAssignmentSummaryResponse

object ProfileInfoMapper {
    fun toDomain(
            summaryResponse: PostAssignmentSummaryResponse?
    ) = PostAssignmentStatus(
            statusTitle = summaryResponse?.status?.title ?: "",
            statusDescription = summaryResponse?.status?.description ?: listOf(),
            statusFooter = summaryResponse?.status?.footer ?: listOf()
    )
}
