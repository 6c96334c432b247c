/*
 * Display calls made by the early-assign presenter: a time window between two dates, the loading
 * state and an error.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed

import java.util.Date

interface EarlyAssignView {
    fun showTimeWindow(d1: Date, d2: Date)
    fun setLoading(isLoading: Boolean)
    fun showError()
}
