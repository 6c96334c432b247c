/*
 * Maps any Throwable straight to a failed Outcome typed for CateringSetupData, keeping the
 * original error and doing no logging.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.CateringSetupData
import io.reactivex.functions.Function

object DeliveryErrorResultMapper : Function<Throwable, @JvmSuppressWildcards Outcome<CateringSetupData>> {
    override fun apply(error: Throwable): Outcome<CateringSetupData> {
        return Outcome.failure(error)
    }
}
