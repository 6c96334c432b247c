/*
 * Turns any throwable into a failed Boolean Outcome, without logging it.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import io.reactivex.functions.Function

object ErrorToBooleanResultMapper : Function<Throwable, Outcome<Boolean>> {
    override fun apply(it: Throwable) = Outcome.failure<Boolean>(it)
}
