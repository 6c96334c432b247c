/*
 * Wraps an error as a failed Outcome<Boolean>, without logging it.
 */
package com.brarilio.driverapp.ui.dashboardV2

import com.brarilio.android.core.Outcome
import io.reactivex.functions.Function

internal object ThrowableToBooleanResultMapper : Function<Throwable, Outcome<Boolean>> {
    override fun apply(it: Throwable): Outcome<Boolean> {
        return Outcome.failure(it)
    }
}
