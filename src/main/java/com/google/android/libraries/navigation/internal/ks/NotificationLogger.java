/*
 * Handles one notification log intent: it records the interaction, cancels or dismisses the
 * notification when asked, and then fires the notification's own target. Method a runs the gesture
 * check, recording and sending in that order. It always calls the finish callback, even for a
 * non-log intent or after an exception. Recording reads every extra through NotificationIntents,
 * hands them to eventDispatcher, and then handles cancellation.
 */
package com.google.android.libraries.navigation.internal.ks;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.libraries.navigation.internal.clientinfo.w;
import com.google.android.libraries.navigation.internal.util.n_2;
import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.diagnostics2.x;

public class NotificationLogger implements com.google.android.libraries.navigation.internal.kt.g_2 {
    private static final com.google.android.libraries.navigation.internal.zx.b LOG = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ks/a");
    private final Context context;
    private final com.google.android.libraries.navigation.internal.kt.f_2 eventDispatcher;
    private final com.google.android.libraries.navigation.internal.kn.c notificationCanceller;
    private final com.google.android.libraries.navigation.internal.kc.c pendingIntentFactory;

    public NotificationLogger(Application context, com.google.android.libraries.navigation.internal.kc.c pendingIntentFactory, com.google.android.libraries.navigation.internal.kt.f_2 eventDispatcher, com.google.android.libraries.navigation.internal.kn.c notificationCanceller) {
        this.context = context;
        this.pendingIntentFactory = pendingIntentFactory;
        this.eventDispatcher = eventDispatcher;
        this.notificationCanceller = notificationCanceller;
    }

    private final void recordIntentMetadata(Intent intent) {
        boolean dismissNotification;
        com.google.android.libraries.navigation.internal.kt.h_2 intentMetadata = NotificationIntents.getIntentMetadata(intent);
        // Missing metadata is reported and replaced with an UNKNOWN_ORIGIN entry flagged false, so
        // the dispatch below still runs with a non-null value.
        if (intentMetadata == null) {
            n_2.a(LOG, "intentMetadata should always be populated");
            intentMetadata = com.google.android.libraries.navigation.internal.kt.h_2.a(com.google.android.libraries.navigation.internal.kc.a.UNKNOWN_ORIGIN, false);
        }
        int notificationId = NotificationIntents.getLoggingId(intent, 0);
        String notificationTag = NotificationIntents.getNotificationTag(intent);
        x loggedImpression = NotificationIntents.getLoggedImpression(intent);
        af loggingState = NotificationIntents.getLoggingState(intent);
        com.google.android.libraries.navigation.internal.kt.c backoff = NotificationIntents.getBackoff(intent);
        com.google.android.libraries.navigation.internal.kt.f_2 eventDispatcher = this.eventDispatcher;
        // This path always passes kt.e_2.a as the event type.
        eventDispatcher.a(intentMetadata, notificationId, notificationTag, loggedImpression, loggingState, backoff, com.google.android.libraries.navigation.internal.kt.e_2.a);
        com.google.android.libraries.navigation.internal.kc.a origin = intentMetadata.a();
        // Only the three click origins cancel through notificationCanceller, keyed by the logging
        // id and tag; other origins leave the notification to the dismissal check below.
        if (origin == com.google.android.libraries.navigation.internal.kc.a.NOTIFICATION_CONTENT_CLICK || origin == com.google.android.libraries.navigation.internal.kc.a.NOTIFICATION_ACTION_CLICK || origin == com.google.android.libraries.navigation.internal.kc.a.NOTIFICATION_REMOTE_VIEWS_CLICK) {
            this.notificationCanceller.a(notificationId, notificationTag);
        }
        // A second, independent dismissal that needs both a nonzero logging_notification_id and
        // the dismiss flag. For example, id 7 with the flag true cancels notification 7. Id 0
        // cancels nothing even with the flag set, and id 7 without the flag also does nothing.
        int notificationIdToDismiss = NotificationIntents.getNotificationId(intent, 0);
        if (notificationIdToDismiss != 0 && NotificationIntents.getDismissNotification(intent, false)) {
            dismissNotification = true;
        } else {
            dismissNotification = false;
        }
        if (dismissNotification) {
            cancelNotification(notificationIdToDismiss);
        }
    }

    private void sendNotificationIntent(Intent intent) {
        com.google.android.libraries.navigation.internal.kc.b notificationIntent = NotificationIntents.getNotificationIntent(intent, this.context);
        com.google.android.libraries.navigation.internal.kc.c pendingIntentFactory = this.pendingIntentFactory;
        // notificationIntent may be null here when the intent had no wrapped target; a null
        // PendingIntent from the factory means nothing is sent.
        PendingIntent pendingIntent = pendingIntentFactory.a(notificationIntent);
        if (pendingIntent == null) {
            return;
        }
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException ignored) {
            // A cancelled pending intent is simply not sent.
        }
    }

    /**
     * Non-log intents return early, but the finally block still runs finishCallback, so the caller
     * always gets its callback. Any Exception is logged and stops the later steps; a failure while
     * recording, for instance, means the target intent is not sent.
     */
    @Override
    public void a(Intent intent, Runnable finishCallback) {
        try {
            if (!NotificationIntents.isNotificationLogIntent(intent)) {
                return;
            }
            checkGestureType(intent);
            recordIntentMetadata(intent);
            sendNotificationIntent(intent);
        } catch (Exception exception) {
            n_2.a(LOG, "Could not log notification intent: %s", exception);
        } finally {
            finishCallback.run();
        }
    }

    private static void checkGestureType(Intent intent) {
        com.google.android.libraries.navigation.internal.kt.h_2 intentMetadata = NotificationIntents.getIntentMetadata(intent);
        w eventKey;
        if (intentMetadata == null) {
            eventKey = null;
        } else {
            eventKey = intentMetadata.a().f;
        }
        // The gesture type is read here but no action is taken for it.
        if (w.TAP.equals(eventKey)) {
            return;
        }
        if (w.SWIPE.equals(eventKey)) {
        }
    }

    private final void cancelNotification(int notificationId) {
        // Cancels by id alone, which matches only a notification posted without a tag. The
        // CLOSE_SYSTEM_DIALOGS broadcast then asks the system to collapse its dialogs, such as the
        // notification shade.
        NotificationManagerCompat.from(this.context).cancel(notificationId);
        Intent intent = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        this.context.sendBroadcast(intent);
    }
}
