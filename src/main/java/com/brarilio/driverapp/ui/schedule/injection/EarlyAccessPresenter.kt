/*
 * Presenter contract for the early-access dialog: lifecycle callbacks plus attaching its view.
 */
package com.brarilio.driverapp.ui.schedule.injection

import com.brarilio.driverapp.analytics.LifecycleCallbacks

interface EarlyAccessPresenter : LifecycleCallbacks {

    fun attachView(view: EarlyAccessView)
}
