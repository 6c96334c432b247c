/*
 * Converts a post-assignment summary response into the domain PostAssignmentStatus through
 * ProfileInfoMapper and wraps it as a success; an exception thrown while mapping is not caught
 * here.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.PostAssignmentStatus
import com.brarilio.driverapp.core.models.network.response.PostAssignmentSummaryResponse
import com.brarilio.driverapp.mapper.ProfileInfoMapper
import io.reactivex.functions.Function

object DeliveryStatusMapper : Function<PostAssignmentSummaryResponse, Outcome<PostAssignmentStatus>> {
    override fun apply(response: PostAssignmentSummaryResponse) = Outcome.success(ProfileInfoMapper.toDomain(response))
}
