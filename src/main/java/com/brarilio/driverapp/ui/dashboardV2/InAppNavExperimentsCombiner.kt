/*
 * Combines three experiment flag outcomes and the dasher outcome into one InAppNavPopupExperiments
 * for the in-app navigation popup.
 */
package com.brarilio.driverapp.ui.dashboardV2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.ui.inappnavigation.InAppNavPopupExperiments
import io.reactivex.functions.Function4

internal object InAppNavExperimentsCombiner : Function4<Outcome<Boolean>, Outcome<Boolean>, Outcome<Boolean>, Outcome<Dasher>, InAppNavPopupExperiments> {
    override fun apply(inAppNavExpOutcome: Outcome<Boolean>, inAppNavCommsExpOutcome: Outcome<Boolean>, inAppNavRepromptExpOutcome: Outcome<Boolean>, dasherOutcome: Outcome<Dasher>): InAppNavPopupExperiments {
        // Each flag is true only when its value is exactly true, so a null value counts as false;
        // isFirstDeliveryComplete is false when the dasher value or its flag is null or false.
        return InAppNavPopupExperiments(
            inAppNav = inAppNavExpOutcome.value == true,
            inAppNavComms = inAppNavCommsExpOutcome.value == true,
            inAppNavReprompt = inAppNavRepromptExpOutcome.value == true,
            isFirstDeliveryComplete = dasherOutcome.value?.isFirstDeliveryCompleteValue == true
        )
    }
}
