/*
 * Receives broadcasts and, when an intent carries an activity-recognition result, extracts it and
 * hands it to MotionTracker. Injection runs at the start of every onReceive, so motionTracker is
 * set before it is used.
 */
package com.brarilio.driverapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.delivery.MotionTracker
import com.google.android.gms.location.ActivityRecognitionResult
import javax.inject.Inject

class MotionReceiver : BroadcastReceiver() {

    @Inject
    lateinit var motionTracker: MotionTracker

    override fun onReceive(context: Context?, intent: Intent?) {
        val doorDashApp = DoorDashApp.getInstance()
        doorDashApp.appComponent.injectMotionReceiver(this)

        // hasResult is checked first, so the non-null assertion on the intent only runs when a
        // result is present.
        if (ActivityRecognitionResult.hasResult(intent)) {
            val extractResult = ActivityRecognitionResult.extractResult(intent!!)
            motionTracker.onActivityResult(extractResult)
        }
    }
}
