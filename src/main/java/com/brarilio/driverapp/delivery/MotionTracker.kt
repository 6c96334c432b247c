/*
 * Registers for activity-recognition updates every 5 seconds, delivered by broadcast to
 * MotionReceiver. Results are republished through a BehaviorSubject, which replays the latest
 * result to each new subscriber. Results reach subscribers only when something calls
 * onActivityResult. Start and stop use the same PendingIntent, so removal cancels the earlier
 * request.
 */
package com.brarilio.driverapp.delivery

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.receivers.MotionReceiver
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class MotionTracker(context: Context) {
    /**
     * Lazy, so the client is only created on the first start or stop call.
     */
    private val activityRecognitionClient: ActivityRecognitionClient by lazy {
        ActivityRecognition.getClient(context)
    }

    /**
     * Built once with a fixed request code and FLAG_UPDATE_CURRENT, so request and removal refer
     * to the same PendingIntent.
     */
    private val motionPendingIntent: PendingIntent =
        PendingIntent.getBroadcast(
            context,
            1,
            Intent(context, MotionReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

    private val resultSubject: BehaviorSubject<Outcome<ActivityRecognitionResult>> =
        BehaviorSubject.create()

    private fun startMotionUpdates() {
        Logger.warn(TAG, "startMotionUpdates")
        activityRecognitionClient.requestActivityUpdates(
            ACTIVITY_RECOGNITION_INTERVAL_MILLIS,
            motionPendingIntent
        )
    }

    private fun stopMotionUpdates() {
        Logger.warn(TAG, "stopMotionUpdates")
        activityRecognitionClient.removeActivityUpdates(motionPendingIntent)
    }

    /**
     * A null result is ignored, so only success Outcomes are ever emitted.
     */
    fun onActivityResult(result: ActivityRecognitionResult?) {
        if (null != result) {
            Logger.warn(TAG, "onActivityRecognitionResult $result")
            resultSubject.onNext(Outcome.success(result))
        }
    }

    fun getResults(): Observable<Outcome<ActivityRecognitionResult>> = resultSubject

    fun restartMotionUpdates() {
        // Removing the earlier registration first means the new request starts from a single
        // registration.
        stopMotionUpdates()
        startMotionUpdates()
    }

    fun stopTracking() {
        stopMotionUpdates()
    }

    companion object {
        private const val TAG = "MotionTracker"
        private const val ACTIVITY_RECOGNITION_INTERVAL_MILLIS = 5000L
    }
}
