/*
 * Callback the early-assign presenter invokes when its detail view is dismissed.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed

interface DismissListener {
    fun onDismissed()
}
