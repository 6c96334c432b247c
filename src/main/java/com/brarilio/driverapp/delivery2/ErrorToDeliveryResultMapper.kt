/*
 * Maps any Throwable directly to a failed Outcome typed for CommunicationLog, keeping the original
 * error and adding no logging.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.CommunicationLog
import io.reactivex.functions.Function

object ErrorToDeliveryResultMapper :
    Function<Throwable, @JvmSuppressWildcards Outcome<CommunicationLog>> {
    override fun apply(error: Throwable): Outcome<CommunicationLog> {
        return Outcome.failure(error)
    }
}
