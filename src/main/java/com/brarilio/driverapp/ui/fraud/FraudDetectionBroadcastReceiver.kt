/*
 * Opens FraudReactionActivity when one of two fraud broadcast actions arrives and the app is in
 * the foreground. The action string is passed along as the "type_of_fraud" extra.
 */
package com.brarilio.driverapp.ui.fraud

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brarilio.driverapp.DoorDashApp

class FraudDetectionBroadcastReceiver : BroadcastReceiver() {

    private val fraudActions = listOf<String>(
        "com.brarilio.driverapp.ui.e_d",
        "com.brarilio.driverapp.ui.g_s_d"
    )

    override fun onReceive(context: Context, intent: Intent) {
        // Do not show the fraud reaction activity when app is in the background
        if (DoorDashApp.getInstance().isAppBackgrounded()) {
            return
        }
        val action = intent.action ?: return
        // Any other action is ignored.
        if (!fraudActions.contains(action)) return

        val i = Intent(context, FraudReactionActivity::class.java)
        i.putExtra("type_of_fraud", action)
        // NEW_TASK is required to start an activity from a receiver context; REORDER_TO_FRONT
        // brings an existing instance forward instead of stacking another.
        i.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(i)
    }
}
