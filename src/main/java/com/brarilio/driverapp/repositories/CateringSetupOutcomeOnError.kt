/*
 * Converts an error from the catering setup stream into a failure Outcome, so downstream code
 * receives it as a value.
 */
package com.brarilio.driverapp.repositories

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.CateringSetupData
import io.reactivex.functions.Function

internal class CateringSetupOutcomeOnError : Function<Throwable, Outcome<CateringSetupData>> {

    override fun apply(error: Throwable): Outcome<CateringSetupData> {
        return Outcome.failure(error)
    }
}
