/*
 * Presenter contract: attach binds a view, an optional dismiss listener and a delivery id; dismiss
 * and error events follow.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed

import com.brarilio.driverapp.analytics.LifecycleCallbacks

interface EarlyAssignPresenter : LifecycleCallbacks {
    fun attach(view: EarlyAssignView, listener: DismissListener?, deliveryId: String)
    fun onDismiss()
    fun onError()
}
