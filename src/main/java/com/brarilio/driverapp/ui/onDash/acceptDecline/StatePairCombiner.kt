/*
 * BiFunction that pairs two Directions outcomes unchanged, in argument order, so that two streams'
 * latest results can be combined into one value.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.models.domain.Directions
import io.reactivex.functions.BiFunction

internal object StatePairCombiner : BiFunction<Outcome<Directions>, Outcome<Directions>, Pair<Outcome<Directions>, Outcome<Directions>>> {
    override fun apply(t1: Outcome<Directions>, t2: Outcome<Directions>): Pair<Outcome<Directions>, Outcome<Directions>> {
        return t1 to t2
    }
}
