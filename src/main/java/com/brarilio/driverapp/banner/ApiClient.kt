package com.brarilio.driverapp.banner

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.brarilio.android.ddchat.model.push.DDChatPushNotification
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.notification.NotificationChannelType
import com.brarilio.driverapp.delivery.DeliveryChatManager
import com.brarilio.driverapp.ui.login.LauncherActivity
import com.brarilio.driverapp.util.NotificationHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Collection of callbacks to interact with the chat API (DDChat).
 */
class ApiClient constructor(private val context: Context, private val notificationHelper: NotificationHelper, private val deliveryChatManager: DeliveryChatManager) {

    /**
     * Handles the data of a received push message.
     *
     * @param data Contents of the push message.
     * @return `true` if the notification was processed by chat.
     */
    fun onPushReceived(data: Map<String, String>): Boolean {
        // Null from getPushNotification means the data is not a chat push, so false leaves the
        // message for the caller to handle.
        deliveryChatManager.getPushNotification(context, data)?.let { pushNotification ->
            showNotification(pushNotification)
            return true
        }
        return false
    }

    fun startObserving() {
        // switchMap drops the previous new-message stream each time the start state changes. A
        // state other than true, or no chat config, yields no notifications.
        deliveryChatManager.observeStartState()
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { startOutcome ->
                if (startOutcome.value == true) {
                    deliveryChatManager.getChatConfig()?.newMessages ?: Observable.empty()
                } else Observable.empty()
            }
            .subscribe { pushNotificationOutcome ->
                pushNotificationOutcome.value?.let {
                    showNotification(it)
                }
            }
    }

    private fun showNotification(pushNotificationData: DDChatPushNotification) {
        val parentIntent = Intent(context, LauncherActivity::class.java)
        parentIntent.action = Intent.ACTION_MAIN
        parentIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // The request code comes from the channel, so with FLAG_UPDATE_CURRENT only a later
        // notification for the same channel replaces the extras of the earlier PendingIntent.
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(parentIntent)
        stackBuilder.addNextIntent(pushNotificationData.intent)

        // Back stack with the launcher activity below the chat intent; falls back to the chat intent alone.
        val requestCode = pushNotificationData.channelUrl.hashCode()
        val contentIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT)
            ?: PendingIntent.getActivity(context, requestCode, pushNotificationData.intent, PendingIntent.FLAG_UPDATE_CURRENT)

        logNotificationShown(pushNotificationData)

        notificationHelper.showNotificationWithIntent(
            pushNotificationData.title,
            pushNotificationData.message,
            null,
            contentIntent,
            null,
            NotificationChannelType.IN_APP_CHAT,
            null
        )
    }

    private fun logNotificationShown(pushNotificationData: DDChatPushNotification) {
        AnalyticsEvents.chatPushReceived(
            pushNotificationData.channelUrl,
            pushNotificationData.messageId.toString(),
            pushNotificationData.message
        )
    }
}
