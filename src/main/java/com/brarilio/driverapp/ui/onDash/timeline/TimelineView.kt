/*
 * Screen contract that `TimelinePresenter` calls on the main thread to show campaign lists and
 * earnings, loading states, and the results or errors of end, pause and stop-orders actions.
 */
package com.brarilio.driverapp.ui.onDash.timeline

import com.brarilio.driverapp.core.models.domain.PayCampaign
import com.brarilio.driverapp.core.models.domain.PayCampaignHeader

interface TimelineView {

    fun showOrdersError()

    fun showDashOrders(campaigns: List<PayCampaign>)

    fun showEarnings(campaignHeader: PayCampaignHeader)

    fun showEarningsError()

    fun showStopOrdersError(message: String)

    fun showPauseDashError(message: String)

    fun onDashPaused()

    fun showPauseConfirmation()

    /**
     * Receives `autoAccepted` already resolved by the presenter, where null becomes true.
     */
    fun showEndDashDialog(dashId: String, autoAccepted: Boolean)

    fun onStopOrdersToggled()

    fun showLoading()

    fun hideLoading()

    fun onDashEndedSuccess()

    fun showStopOrdersJobError(message: String)

    fun showPauseDashJobError(message: String)

    fun hideLoadingForDash()

    fun onStopOrdersSuccess()

    fun onDashEnded()
}
