/*
 * Reads the extras a notification log intent carries, and each getter first checks that the intent
 * is one. A log intent is a VIEW intent whose data URI has the scheme notification.log. For any
 * other intent every getter returns null, 0 or false without touching extras. Serializable extras
 * are type-checked, so a wrong type reads as absent. The metadata and the wrapped target intent
 * come from a nested extras_bundle.
 */
package com.google.android.libraries.navigation.internal.ks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.diagnostics2.x;
import com.google.android.libraries.navigation.internal.zt.ai;

import java.io.Serializable;

public final class NotificationIntents {
    /**
     * For example, action VIEW with data notification.log:x passes. The same data under another
     * action fails, as does a null data URI or a scheme of https. A null action also fails because
     * equals is called on the literal.
     */
    public static boolean isNotificationLogIntent(Intent intent) {
        return "android.intent.action.VIEW".equals(intent.getAction()) && intent.getData() != null && "notification.log".equals(intent.getData().getScheme());
    }

    public static com.google.android.libraries.navigation.internal.kt.h_2 getIntentMetadata(Intent intent) {
        if (!isNotificationLogIntent(intent)) {
            return null;
        }
        // A missing extras_bundle means no metadata; the metadata and notification_intent entries
        // both live in this bundle rather than in the top-level extras.
        Bundle bundle = (Bundle) intent.getParcelableExtra("extras_bundle");
        if (bundle == null) {
            return null;
        }
        return (com.google.android.libraries.navigation.internal.kt.h_2) bundle.getParcelable("intent_metadata");
    }

    public static af getLoggingState(Intent intent) {
        af loggingInfo;
        if (!isNotificationLogIntent(intent)) {
            return null;
        }
        if (!intent.hasExtra("logging")) {
            return null;
        }
        Serializable serializableExtra = intent.getSerializableExtra("logging");
        // The instanceof check makes a value of any other type read as null instead of throwing,
        // and it also covers a stored null.
        if (serializableExtra instanceof af) {
            loggingInfo = (af) serializableExtra;
        } else {
            loggingInfo = null;
        }
        return loggingInfo;
    }

    public static x getLoggedImpression(Intent intent) {
        x loggedImpression;
        if (!isNotificationLogIntent(intent)) {
            return null;
        }
        if (!intent.hasExtra("logged_impression")) {
            return null;
        }
        Serializable serializableExtra = intent.getSerializableExtra("logged_impression");
        if (serializableExtra instanceof x) {
            loggedImpression = (x) serializableExtra;
        } else {
            loggedImpression = null;
        }
        return loggedImpression;
    }

    public static com.google.android.libraries.navigation.internal.kt.c getBackoff(Intent intent) {
        com.google.android.libraries.navigation.internal.kt.c backoff;
        if (!isNotificationLogIntent(intent)) {
            return null;
        }
        if (!intent.hasExtra("backoff")) {
            return null;
        }
        Serializable serializableExtra = intent.getSerializableExtra("backoff");
        if (serializableExtra instanceof com.google.android.libraries.navigation.internal.kt.c) {
            backoff = (com.google.android.libraries.navigation.internal.kt.c) serializableExtra;
        } else {
            backoff = null;
        }
        return backoff;
    }

    public static ChimeThread getChimeThread(Intent intent) {
        if (!isNotificationLogIntent(intent)) {
            return null;
        }
        // Both keys must be present, or no ChimeThread is made. Each value passes through ai.b
        // before use, and the thread id goes first to match the ChimeThread constructor.
        if (!intent.hasExtra("chime_thread_id") || !intent.hasExtra("chime_account")) {
            return null;
        }
        String threadId = ai.b(intent.getStringExtra("chime_thread_id"));
        String account = ai.b(intent.getStringExtra("chime_account"));
        return new ChimeThread(threadId, account);
    }

    public static String getNotificationTag(Intent intent) {
        if (!isNotificationLogIntent(intent)) {
            return null;
        }
        // May be null when no tag was put on the intent; the event dispatcher pairs the tag with
        // logging_id as its registry key.
        return intent.getStringExtra("logging_notification_tag");
    }

    public static com.google.android.libraries.navigation.internal.kc.b getNotificationIntent(Intent intent, Context context) {
        if (!isNotificationLogIntent(intent)) {
            return null;
        }
        Bundle bundle = (Bundle) intent.getParcelableExtra("extras_bundle");
        if (bundle == null) {
            return null;
        }
        // A bundle without notification_intent yields null, and NotificationLogger then hands that
        // null to its pending intent factory.
        com.google.android.libraries.navigation.internal.kc.b notificationIntent = (com.google.android.libraries.navigation.internal.kc.b) bundle.getParcelable("notification_intent");
        if (notificationIntent == null) {
            return null;
        }
        // Carry any remote input results over to the wrapped intent.
        Bundle remoteInputResults = RemoteInput.getResultsFromIntent(intent);
        if (remoteInputResults != null) {
            // One single-key RemoteInput is built per result key, so every result in the bundle is
            // copied onto the wrapped intent returned by c(). An intent without remote input
            // results skips this loop.
            for (String str : remoteInputResults.keySet()) {
                RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder(str).build()}, notificationIntent.c(), remoteInputResults);
            }
        }
        Intent targetIntent = notificationIntent.c();
        ClassLoader classLoader = context.getClassLoader();
        // Uses the app's class loader so that custom parcelables in the target's extras can be
        // unmarshalled.
        targetIntent.setExtrasClassLoader(classLoader);
        // The returned object is rebuilt through g().a().b() rather than being notificationIntent
        // itself.
        return notificationIntent.g().a().b();
    }

    /**
     * Reads logging_notification_id, the id NotificationLogger uses for dismissal, which is
     * distinct from logging_id below; an absent extra gives 0.
     */
    public static int getNotificationId(Intent intent, int defaultValue) {
        if (!isNotificationLogIntent(intent)) {
            return 0;
        }
        return intent.getIntExtra("logging_notification_id", 0);
    }

    public static int getLoggingId(Intent intent, int defaultValue) {
        if (!isNotificationLogIntent(intent)) {
            return 0;
        }
        // An absent logging_id reads as 0, which the dispatcher treats as nothing to count.
        return intent.getIntExtra("logging_id", 0);
    }

    public static boolean getDismissNotification(Intent intent, boolean defaultValue) {
        if (!isNotificationLogIntent(intent)) {
            return false;
        }
        // Defaults to false, so dismissal needs the flag set explicitly.
        return intent.getBooleanExtra("logging_dismiss_notification", false);
    }
}
