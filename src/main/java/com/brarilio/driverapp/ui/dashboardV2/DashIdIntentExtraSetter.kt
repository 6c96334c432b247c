package com.brarilio.driverapp.ui.dashboardV2

import android.content.Intent
import com.brarilio.driverapp.analytics.ResultCallback
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery

internal class DashIdIntentExtraSetter(private val scheduledDelivery: ScheduledDelivery) :
    ResultCallback<Intent> {
    override fun onResult(intent: Intent) {
        // Readers must use the "dash_id" key; the value is the delivery's id.
        intent.putExtra("dash_id", scheduledDelivery.id)
    }
}
