/*
 * Declares what a Dash Now screen must support: a loading indicator, time slots with a selected
 * position, navigation, deep links, toasts, dialogs, the submit button state and event logging.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow

import com.brarilio.driverapp.core.models.domain.DashNowViewState

interface DashNowView {

    fun setLoadingVisible(isVisible: Boolean)

    fun showTimeSlots(data: DashNowViewState, selectedPosition: Int)

    fun onDashSelected(dashId: String)

    fun navigateToScreen(screenName: String)

    fun openDeepLink(deepLink: String, source: String)

    fun showToast(resId: String)

    fun showDialog(message: String)

    fun setSubmitEnabled(isSubmitEnabled: Boolean)

    fun logEvent(eventName: String)
}
