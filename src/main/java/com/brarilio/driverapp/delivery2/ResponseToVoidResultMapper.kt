/*
 * Returns a plain successful OutcomeStatus for any catering setup state response it receives,
 * without reading the response.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.core.models.network.response.CateringSetupStateResponse
import io.reactivex.functions.Function

object ResponseToVoidResultMapper :
    Function<@JvmSuppressWildcards CateringSetupStateResponse, @JvmSuppressWildcards OutcomeStatus> {
    override fun apply(response: CateringSetupStateResponse): OutcomeStatus {
        return OutcomeStatus.success()
    }
}
