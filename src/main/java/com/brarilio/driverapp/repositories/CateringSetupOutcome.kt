/*
 * Maps the first catering setup response to domain data via DriverInfoMapper, wrapped in a success
 * Outcome.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.CateringSetupData
import com.brarilio.driverapp.core.models.network.response.CateringSetupStateResponse
import com.brarilio.driverapp.mapper.DriverInfoMapper
import io.reactivex.functions.Function

internal class CateringSetupOutcome : Function<List<CateringSetupStateResponse>, Outcome<CateringSetupData>> {

    override fun apply(verifications: List<CateringSetupStateResponse>): Outcome<CateringSetupData> {
        // first() throws NoSuchElementException on an empty list, so callers need at least one
        // response.
        return Outcome.success(DriverInfoMapper.toDomain(verifications.first()))
    }
}
