/*
 * Accepts a starting point when its encodedPolylines is not empty, the same test
 * StartingPointHasNamePredicate applies.
 */
package com.brarilio.driverapp.ui.dashboardV2

import com.brarilio.driverapp.core.models.domain.PreDashStartingPoint

internal object StartingPointNameNotEmptyPredicate : (PreDashStartingPoint) -> Boolean {
    override fun invoke(staringPoint: PreDashStartingPoint): Boolean {
        return staringPoint.encodedPolylines.isNotEmpty()
    }
}
