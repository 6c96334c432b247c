/*
 * Rebuilds a rest requirement Outcome as a new success or failure typed as Outcome<out
 * DasherRestRequirement>.
 */
package com.brarilio.driverapp.ui.dashboardV2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.DasherRestRequirement
import io.reactivex.functions.Function

internal object ResultUnwrapper : Function<Outcome<DasherRestRequirement>, Outcome<out DasherRestRequirement>> {
    override fun apply(it: Outcome<DasherRestRequirement>): Outcome<out DasherRestRequirement> {
        return if(it.isSuccess)
            // A successful outcome must hold a non-null value, or the !! throws.
            Outcome.success<DasherRestRequirement>(it.value!!)
        else
            Outcome.failure<DasherRestRequirement>(it.error)
    }
}
