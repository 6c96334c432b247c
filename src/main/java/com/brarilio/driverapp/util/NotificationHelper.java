/*
 * Builds, posts and cancels the app's system notifications. Each shown notification passes through
 * showNotificationWithIntent, which builds it with the channel type's own builder and sets its
 * flags in buildNotification. It then posts it under the name and id that the channel derives from
 * a tag; critical channels also play the default notification sound. showDeliveryUpdate turns a
 * task's action into a pick-up, drop-off or return message. The default and floating-widget
 * builders return notifications without posting them. The NotificationManager is fetched on first
 * use and then reused.
 */
package com.brarilio.driverapp.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.engagement.appinfo.extras.NotificationExtras;
import com.brarilio.driverapp.notification.NotificationAction;
import com.brarilio.driverapp.notification.NotificationChannelType;
import com.brarilio.driverapp.notification.NotificationId;
import com.brarilio.driverapp.notification.NotificationPriority;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.tasks.Task;

public class NotificationHelper {

    /**
     * Application context taken once for each helper; it is used for strings, the system service
     * and pending intents.
     */
    private Context context = DoorDashApp.getInstance();
    /**
     * Filled on first use by getNotificationManager; every method here reads it through that
     * getter.
     */
    private NotificationManager notificationManager;

    private Notification buildNotification(String title, String text, String contentText, PendingIntent pendingIntent, Bundle[] actions, NotificationChannelType channelType) {
        Logger.warn("NotificationHelper", "buildNotification: %s: %s channel=%s", title, text, String.valueOf(channelType));

        Notification notification = channelType.buildNotification(context, getNotificationManager(), title, text, contentText, pendingIntent, actions);
        // Plain assignment rather than OR, so any flags set by the channel builder are replaced
        // before the flags below are added.
        notification.flags = Notification.FLAG_SHOW_LIGHTS; // Default

        // A critical notification while the app is in the background is made insistent, repeating
        // its sound, and is not auto-cancelled; every other notification is auto-cancelled, so
        // tapping it dismisses it.
        if (channelType.priority() == NotificationPriority.CRITICAL && DoorDashApp.getInstance().isAppBackgrounded()) {
            notification.flags |= Notification.FLAG_INSISTENT;
        } else {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }

        return notification;
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    private String getString(int resId) {
        return context.getString(resId);
    }

    private String getFormattedString(int stringResId, Object... formatArgs) {
        return context.getString(stringResId, formatArgs);
    }

    private void playDefaultRingtone() {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(context, notification);
        r.play();
    }

    private void postNotification(Notification notification, NotificationChannelType channelType, String tag) {
        NotificationId notificationId = channelType.notificationId(tag);
        // Exceptions from posting or from the ringtone are logged and swallowed, so the caller
        // never sees them.
        try {
            getNotificationManager().notify(notificationId.getName(), notificationId.getId(), notification);

            // The sound plays only after notify returns, so a post that throws plays nothing.
            if (channelType.priority() == NotificationPriority.CRITICAL) {
                playDefaultRingtone();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Uses the STATUS channel with no pending intent and no actions, and is returned unposted for
     * the caller to use.
     */
    public Notification buildDefaultNotification() {
        return buildNotification(
                getString(R.string.push_notification_title_generic),
                getString(R.string.dash_service_notification_message),
                null, null, null, NotificationChannelType.STATUS
        );
    }

    public void cancelNotification(NotificationId notificationId) {
        getNotificationManager().cancel(notificationId.getName(), notificationId.getId());
    }

    public void cancelNotificationForTag(String tag) {
        cancelNotification(NotificationId.fromTag(tag));
    }

    /**
     * Clears both the DEFAULT and DASH_STATUS ids.
     */
    public void cancelDefaultNotifications() {
        cancelNotification(NotificationId.DEFAULT);
        cancelNotification(NotificationId.DASH_STATUS);
    }

    /**
     * Cancels the same DASH_STATUS id that showDeliveryUpdate clears when a task has no delivery.
     */
    public void cancelContactNotification() {
        cancelNotification(NotificationId.DASH_STATUS);
    }

    public void showDeliveryUpdate(Task task) {
        String body = null;
        Delivery delivery = task.getStore();
        // With no delivery, the status notification is removed rather than replaced.
        if (delivery == null) {
            // We can't provide any precise information without order details
            cancelNotification(NotificationId.DASH_STATUS);
        } else {
            String name = DeliveryLabels.getLocationName(delivery);
            // 1 = pick up, 2 = drop off, 3 = return
            switch (task.getAction()) {
                case 1:
                    body = getFormattedString(R.string.push_notification_pick_up_display_text_format, name);
                    break;
                case 2:
                    body = getFormattedString(R.string.push_notification_drop_off_display_text_format, name);
                    break;
                case 3:
                    body = getFormattedString(R.string.push_notification_return_display_text_format, name);
                    break;
            }

            // Any action other than 1, 2 or 3 leaves body null, so nothing is shown and any
            // earlier status notification stays in place.
            if (body != null) {
                showNotification(getString(R.string.push_notification_title_delivery_update), body, NotificationChannelType.STATUS);
            }
        }
    }

    /**
     * Uses the passed context rather than the helper's, and request code 0 for its pending intent;
     * the broadcast action and the FLOATING_WIDGET action travel in the extras.
     */
    public Notification buildFloatingWidgetNotification(Context context, String broadcastEventIntent) {
        Bundle extras = new Bundle();
        NotificationExtras.NotificationStringKey.INTENT_ACTION.putValue(extras, broadcastEventIntent);
        NotificationExtras.notificationActionKey.putValue(extras, NotificationAction.FLOATING_WIDGET);
        PendingIntent pendingIntent = NotificationAction.pendingIntent(context, extras, 0);

        return NotificationChannelType.FLOATING_WIDGET.buildNotification(context, getNotificationManager(),
                context.getString(R.string.floating_widget_notification_title),
                context.getString(R.string.floating_widget_notification_message),
                null,
                pendingIntent,
                null);
    }

    public void showNotification(String title, String message, NotificationChannelType channelType) {
        // No extras and request code 101; the message serves as both text and content text, and a
        // null tag is passed for the channel's id lookup.
        PendingIntent pendingIntent = NotificationAction.pendingIntent(context, null, 101);
        showNotificationWithIntent(title, message, message, pendingIntent, null, channelType, null);
    }

    public void showNotificationWithIntent(final String title, final String text, String contentText, PendingIntent pendingIntent, Bundle[] actions, NotificationChannelType channelType, String tag) {
        Logger.warn("NotificationHelper", "showNotification: %s: %s channel=%s", title, text, String.valueOf(channelType));

        Notification notification = buildNotification(title, text, contentText, pendingIntent, actions, channelType);
        postNotification(notification, channelType, tag);
    }

    public void showNotificationWithExtras(final String title, final String text, String contentText, Bundle extras, Bundle[] actions, NotificationChannelType channelType, String tag) {
        Logger.warn("NotificationHelper", "showNotification: %s: %s channel=%s", title, text, String.valueOf(channelType));

        // Uses the same request code, 101, as showNotification, with the caller's extras attached.
        PendingIntent pendingIntent = NotificationAction.pendingIntent(context, extras, 101);
        showNotificationWithIntent(title, text, contentText, pendingIntent, actions, channelType, tag);
    }
}
