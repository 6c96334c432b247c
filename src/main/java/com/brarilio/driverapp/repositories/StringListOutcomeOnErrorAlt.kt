/*
 * Maps any throwable to a failure Outcome of a string list, keeping the error and logging nothing.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import io.reactivex.functions.Function

internal class StringListOutcomeOnErrorAlt : Function<Throwable, Outcome<List<String>>> {

    override fun apply(error: Throwable): Outcome<List<String>> {
        return Outcome.failure(error = error)
    }
}
