package com.brarilio.driverapp.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Wraps the [NotificationManagerCompat] for the given context, creating it lazily.
 */
class NotificationsChecker(context: Context) {

    /**
     * The manager is built on first use, so constructing this class does no lookup.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    fun areNotificationsEnabled(): Boolean =
        notificationManager.areNotificationsEnabled()
}
