/*
 * Reports whether the user allows notifications for this app, using NotificationManagerCompat.
 */
package com.brarilio.android.ddchat.enummaps.misc

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationPermissionChecker {

    fun isNotificationEnabled(appContext: Context): Boolean {
        return NotificationManagerCompat.from(appContext).areNotificationsEnabled()
    }
}
