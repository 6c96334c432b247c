/*
 * Turns any Throwable into a failed Outcome typed for String, carrying the same error unchanged.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import io.reactivex.functions.Function

object ErrorToStringResultMapper : Function<Throwable, @JvmSuppressWildcards Outcome<String>> {
        override fun apply(error: Throwable): Outcome<String> {
            return Outcome.failure(error)
        }
}
