/*
 * Combines four stream values into one DashNowClickResolutionParams by casting them, in order, to
 * outcomes of starting points, the dasher and two Booleans.
 */
package com.brarilio.driverapp.ui.dashboardV2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.StartingPoints
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowClickResolutionParams
import io.reactivex.functions.Function4

class DashNowStateCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R {
        // Arguments must arrive in this order; an argument that is not an Outcome throws
        // ClassCastException, but the generic type arguments and the cast to R are unchecked.
        return DashNowClickResolutionParams(
            t1 as Outcome<StartingPoints>,
            t2 as Outcome<Dasher>,
            t3 as Outcome<Boolean>,
            t4 as Outcome<Boolean>
        ) as R
    }
}
