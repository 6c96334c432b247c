/*
 * Maps a Dasher to its default starting point id as a successful Outcome.
 */
package com.brarilio.driverapp.ui.dashboardV2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.ui.dashboardV2.exceptions.MissingStartingPointException
import io.reactivex.functions.Function

internal object DasherIdResultMapper : Function<Dasher, Outcome<Int>> {
    override fun apply(dasher: Dasher): Outcome<Int> {
        // A null defaultStartingPointId gives a failed Outcome holding
        // MissingStartingPointException instead of an error.
        return dasher.defaultStartingPointId?.let { Outcome.success(it) } ?: Outcome.failure(
            MissingStartingPointException()
        )
    }
}
