/*
 * Describes each notification channel the app posts to and builds notifications for it. Each
 * constant supplies the channel's id, its localized name and description, and a
 * NotificationPriority that decides sound, vibration and importance; some also override the
 * notification id rule and the category. buildNotification is the entry point: on Android 8.0 and
 * later it first registers the channel if it is missing, then fills a NotificationCompat builder
 * from the priority and the given text, and adds one button per extras bundle, each wired through
 * NotificationAction.pendingIntent.
 */
package com.brarilio.driverapp.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.engagement.appinfo.extras.NotificationExtras;

public enum NotificationChannelType {
    /**
     * New orders get CRITICAL priority and the alarm category; each tag turns into its own id
     * through its hashCode, and a null tag gives the fixed id 3.
     */
    NEW_ORDER {
        public String channelId() {
            return "dasher-notification-channel-new-order";
        }

        public String channelName(Context context) {
            return context.getString(R.string.push_notification_channel_name_new_order);
        }

        public String channelDescription(Context context) {
            return context.getString(R.string.push_notification_channel_description_new_order);
        }

        public NotificationPriority priority() {
            return NotificationPriority.CRITICAL;
        }

        public NotificationId notificationId(String tag) {
            return NotificationId.fromTag(tag);
        }

        public String category() {
            return NotificationCompat.CATEGORY_ALARM;
        }
    },
    /**
     * notificationId is not overridden, so every chat notification gets the DEFAULT id 1.
     */
    IN_APP_CHAT {
        public String channelId() {
            return "dasher-notification-channel-inapp-chat";
        }

        public String channelName(Context context) {
            return context.getString(R.string.push_notification_channel_name_inapp_chat);
        }

        public String channelDescription(Context context) {
            return context.getString(R.string.push_notification_channel_description_inapp_chat);
        }

        public NotificationPriority priority() {
            return NotificationPriority.HIGH;
        }

        public String category() {
            return NotificationCompat.CATEGORY_MESSAGE;
        }
    },
    /**
     * Overrides neither notificationId nor category, so it uses id 1 and the reminder category.
     */
    DELIVERY_UPDATE {
        public String channelId() {
            return "dasher-notification-channel-delivery-update";
        }

        public String channelName(Context context) {
            return context.getString(R.string.push_notification_channel_name_delivery_update);
        }

        public String channelDescription(Context context) {
            return context.getString(R.string.push_notification_channel_description_delivery_update);
        }

        public NotificationPriority priority() {
            return NotificationPriority.HIGH;
        }
    },
    TIP_UPDATE {
        public String channelId() {
            return "dasher-notification-channel-post-tips-update";
        }

        public String channelName(Context context) {
            return context.getString(R.string.push_notification_channel_name_post_tips_update);
        }

        public String channelDescription(Context context) {
            return context.getString(R.string.push_notification_channel_description_post_tips_update);
        }

        public NotificationPriority priority() {
            return NotificationPriority.MEDIUM;
        }

        // Unlike NEW_ORDER, a null tag maps to DEFAULT (id 1) instead of the fallback id 3 that
        // fromTag gives.
        public NotificationId notificationId(String tag) {
            if (tag == null) {
                return NotificationId.DEFAULT;
            }
            return NotificationId.fromTag(tag);
        }
    },
    DASH_UPDATE {
        public String channelId() {
            return "dasher-notification-channel-dash-update";
        }

        public String channelName(Context context) {
            return context.getString(R.string.push_notification_channel_name_dash_update);
        }

        public String channelDescription(Context context) {
            return context.getString(R.string.push_notification_channel_description_dash_update);
        }

        public NotificationPriority priority() {
            return NotificationPriority.MEDIUM;
        }
    },
    /**
     * LOW priority means no sound and no vibration, and every status notification shares the
     * DASH_STATUS id 2 whatever the tag.
     */
    STATUS {
        public String channelId() {
            return "dasher-notification-channel-status";
        }

        public String channelName(Context context) {
            return context.getString(R.string.push_notification_channel_name_status);
        }

        public String channelDescription(Context context) {
            return context.getString(R.string.push_notification_channel_description_status);
        }

        public NotificationPriority priority() {
            return NotificationPriority.LOW;
        }

        public NotificationId notificationId(String tag) {
            return NotificationId.DASH_STATUS;
        }

        public String category() {
            return NotificationCompat.CATEGORY_STATUS;
        }
    },
    /**
     * Fixed id 4 whatever the tag, with LOW priority as well.
     */
    FLOATING_WIDGET {
        public String channelId() {
            return "dasher-notification-channel-floating-widget";
        }

        public String channelName(Context context) {
            return context.getString(R.string.floating_widget_notification_channel_name_status);
        }

        public String channelDescription(Context context) {
            return context.getString(R.string.floating_widget_notification_channel_description_status);
        }

        public NotificationPriority priority() {
            return NotificationPriority.LOW;
        }

        public NotificationId notificationId(String tag) {
            return NotificationId.FLOATING_WIDGET;
        }
    },
    /**
     * Fixed id 5 whatever the tag.
     */
    MESSAGES {
        public String channelId() {
            return "dasher-notification-messages";
        }

        public String channelName(Context context) {
            return context.getString(R.string.push_notification_channel_name_announcements);
        }

        public String channelDescription(Context context) {
            return context.getString(R.string.push_notification_channel_description_messages);
        }

        public NotificationPriority priority() {
            return NotificationPriority.MEDIUM;
        }

        public NotificationId notificationId(String tag) {
            return NotificationId.DX_MESSAGES;
        }

        public String category() {
            return NotificationCompat.CATEGORY_MESSAGE;
        }
    };

    /**
     * Each constant must supply these four; notificationId and category below have defaults that a
     * constant may override.
     */
    public abstract String channelDescription(Context context);

    public abstract String channelId();

    public abstract String channelName(Context context);

    public abstract NotificationPriority priority();

    /**
     * The tag is ignored here and id 1 is returned.
     */
    public NotificationId notificationId(String tag) {
        return NotificationId.DEFAULT;
    }

    public String category() {
        return NotificationCompat.CATEGORY_REMINDER;
    }

    /**
     * Builds the channel only when the system has none with this id. Existing channels are left as
     * they are, so changing importance, vibration or lights here has no effect on a device where
     * the channel was already created. It uses channel APIs from Android 8.0, and
     * buildNotification only calls it on that level or higher.
     */
    private void ensureChannel(Context context, NotificationManager notificationManager) {
        if (notificationManager.getNotificationChannel(channelId()) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId(), channelName(context), priority().importance());
            notificationChannel.setDescription(channelDescription(context));
            // Only priorities with a vibration pattern turn vibration on; LOW has a null pattern.
            if (priority().hasVibration()) {
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(priority().vibrationPattern());
            }
            notificationChannel.enableLights(true);
            // -65536 is the ARGB int 0xFFFF0000, the same value as Color.RED.
            notificationChannel.setLightColor(-65536);
            // 1 is Notification.VISIBILITY_PUBLIC, so the full content is shown on the lock
            // screen.
            notificationChannel.setLockscreenVisibility(1);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * The button's icon and label come from its own bundle, and its tap target comes from
     * NotificationAction.pendingIntent, which is given request code i.
     */
    private NotificationCompat.Action toButtonAction(Context context, Bundle bundle, int i) {
        return new NotificationCompat.Action(NotificationExtras.buttonIconKey.getValue(bundle), NotificationExtras.buttonTextKey.getValue(bundle), NotificationAction.pendingIntent(context, bundle, i));
    }

    public Notification buildNotification(Context context, NotificationManager notificationManager, String title, String content, String ticker, PendingIntent pendingIntent, Bundle[] extras) {
        NotificationCompat.Builder buildCompat;
        // Channels exist only from API 26; there the channel's importance governs, while older
        // versions take the priority on the notification itself.
        if (Build.VERSION.SDK_INT >= 26) {
            ensureChannel(context, notificationManager);
            buildCompat = new NotificationCompat.Builder(context, channelId());
        } else {
            buildCompat = new NotificationCompat.Builder(context);
            buildCompat.setPriority(priority().notificationPriority());
        }
        if (priority().hasVibration()) {
            buildCompat.setVibrate(priority().vibrationPattern());
        }
        if (priority().hasSound()) {
            // 2 is RingtoneManager.TYPE_NOTIFICATION, the user's default notification sound.
            buildCompat.setSound(RingtoneManager.getDefaultUri(2));
        }
        // Only CRITICAL returns false, so re-posting a new-order notification sounds again, while
        // all other channels alert only on the first post.
        buildCompat.setOnlyAlertOnce(priority().onlyAlertOnce());
        buildCompat.setLights(-65536, 3000, 3000);
        buildCompat.setContentTitle(title);
        buildCompat.setContentText(content);
        buildCompat.setContentIntent(pendingIntent);
        // The content text doubles as the ticker; the ticker parameter instead becomes the
        // expanded big text, and only when it is non-empty.
        buildCompat.setTicker(content);
        buildCompat.setCategory(category());
        // Tapping the notification dismisses it.
        buildCompat.setAutoCancel(true);
        if (!TextUtils.isEmpty(ticker)) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(ticker);
            buildCompat.setStyle(bigTextStyle);
        }
        buildCompat.setSmallIcon(R.drawable.ic_notification_36);
        buildCompat.setColor(ContextCompat.getColor(context, R.color.dd_red));
        if (extras != null && extras.length > 0) {
            // Request codes start at 1001 and go up by one per button so the buttons'
            // PendingIntents stay separate, for example three bundles get 1001, 1002 and 1003.
            int i = 1001;
            for (Bundle toButtonAction : extras) {
                buildCompat.addAction(toButtonAction(context, toButtonAction, i));
                i++;
            }
        }
        return buildCompat.build();
    }
}
