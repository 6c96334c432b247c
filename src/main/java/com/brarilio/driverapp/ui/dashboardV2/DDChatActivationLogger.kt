/*
 * Logs at verbose level, under the DashboardViewModel tag, whether DDChat activation succeeded or
 * failed, chosen by the isSuccess flag of the OutcomeStatus it receives.
 */
package com.brarilio.driverapp.ui.dashboardV2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import io.reactivex.functions.Consumer

internal object DDChatActivationLogger : Consumer<OutcomeStatus> {
    override fun accept(status: OutcomeStatus) {
        if (status.isSuccess) {
            Logger.verbose("DashboardViewModel", "DDChat user is active or activated")
        } else {
            Logger.verbose("DashboardViewModel", "DDChat user activation failed on Home page.")
        }
    }
}
