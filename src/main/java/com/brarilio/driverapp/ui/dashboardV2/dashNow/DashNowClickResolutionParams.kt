/*
 * Bundles four Outcome results, the starting points, the dasher and two experiment flags, into one
 * immutable value used when resolving a Dash Now click.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.StartingPoints

data class DashNowClickResolutionParams(
    val vehicleRegistrationStartingPointsOutcome: Outcome<StartingPoints>,
    val dasherOutcome: Outcome<Dasher>,
    val isDxRestRequirementExperiment: Outcome<Boolean>,
    val shouldRemoveCheckListScreenExperiment: Outcome<Boolean>
) {}
