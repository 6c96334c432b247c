package com.brarilio.driverapp.ui.chat.holder

import android.app.Activity
import com.salesforce.android.knowledge.ui.h_2

/**
 * Passed to the knowledge UI builder in startLiveChat and keeps the launching activity.
 */
class SalesforceUiClientCallback(private val activity: Activity) :
    com.salesforce.android.service.common.utilities.b.a.d<h_2> {
    override fun l(source: com.salesforce.android.service.common.utilities.b.a<*>?, uIClient: h_2) {
        uIClient.e(activity)
    }
}
