/*
 * Zips the rewards V1 flag outcome, a Dasher and the delayed dash flag into a Triple, in that
 * order.
 */
package com.brarilio.driverapp.ui.dashboardV2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.Dasher
import io.reactivex.functions.Function3

internal object RewardsV1Combiner : Function3<Outcome<Boolean>, Dasher, Boolean, Triple<Boolean, Dasher, Boolean>> {
    override fun apply(isDasherRewardsV1EnabledResult: Outcome<Boolean>, dasher: Dasher, allowDelayedDash: Boolean): Triple<Boolean, Dasher, Boolean> {
        // A null flag value counts as false.
        return Triple(isDasherRewardsV1EnabledResult.value ?: false, dasher, allowDelayedDash)
    }
}
