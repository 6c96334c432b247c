/*
 * Combines the two experiment lookups into CheckInViewModel.ExperimentsData for Single.zip. The
 * checklist flag comes first and the vehicle selection flag second, and a null value is read as
 * false.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import com.brarilio.android.core.Outcome
import io.reactivex.functions.BiFunction

internal object ExperimentsCombiner : BiFunction<Outcome<Boolean>, Outcome<Boolean>, CheckInViewModel.ExperimentsData> {
    override fun apply(isSfMandateCheck: Outcome<Boolean>, isVehicleSelection: Outcome<Boolean>): CheckInViewModel.ExperimentsData =
        CheckInViewModel.ExperimentsData(isSfMandateCheck.value ?: false, isVehicleSelection.value ?: false)
}
