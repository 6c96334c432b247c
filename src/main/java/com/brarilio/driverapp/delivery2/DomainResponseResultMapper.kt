/*
 * Converts a catering setup state network response into its domain form through DriverInfoMapper
 * and wraps it in a successful Outcome. A mapping exception is not caught here and reaches the
 * caller.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.CateringSetupData
import com.brarilio.driverapp.core.models.network.response.CateringSetupStateResponse
import com.brarilio.driverapp.mapper.DriverInfoMapper
import io.reactivex.functions.Function

object DomainResponseResultMapper :
    Function<@JvmSuppressWildcards CateringSetupStateResponse, @JvmSuppressWildcards Outcome<CateringSetupData>> {
    override fun apply(response: CateringSetupStateResponse): Outcome<CateringSetupData> {
        val cateringSetupData = DriverInfoMapper.toDomain(response)
        return Outcome.success(cateringSetupData)
    }
}
