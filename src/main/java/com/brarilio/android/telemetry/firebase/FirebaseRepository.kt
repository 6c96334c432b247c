/*
 * Forwards events to Firebase Analytics and uses logMessage to set the analytics user id, not to
 * log any text.
 */
package com.brarilio.android.telemetry.firebase

import android.content.Context
import android.os.Bundle
import com.brarilio.android.telemetry.types.Logger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics Repository: each event goes out with its attributes as string parameters.
 */
internal class FirebaseRepository(context: Context) : Logger {

    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun logEvent(eventName: String, eventAttributes: Map<String, Any>) {
        val params = Bundle()
        // toString flattens numbers and booleans as well, so 3 becomes "3" and Firebase receives
        // no numeric parameters from here.
        eventAttributes.forEach { (key, value) -> params.putString(key, value.toString()) }
        analytics.logEvent(eventName, params)
    }

    override fun logMessage(userId: String) {
        analytics.setUserId(userId)
    }
}
