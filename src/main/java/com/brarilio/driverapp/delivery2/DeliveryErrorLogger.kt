/*
 * Logs any error through Logger.logException and passes the same Throwable into a failed Outcome
 * typed for DeliveryReturnInfo. Callers therefore see the error both in the logs and in the
 * result.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.DeliveryReturnInfo
import io.reactivex.functions.Function

object DeliveryErrorLogger :
    Function<Throwable, @JvmSuppressWildcards Outcome<DeliveryReturnInfo>> {
    override fun apply(error: Throwable): Outcome<DeliveryReturnInfo> {
        Logger.logException(error)
        return Outcome.failure(error)
    }
}
