/*
 * A thin layer over the Sentry and Firebase Crashlytics SDKs that SentryLogger calls. It starts
 * Sentry with a beforeSend filter, captures exceptions with or without a message, sets the user
 * and adds named contexts to the current scope. Scope changes apply to events captured after them.
 */
package com.brarilio.android.logging.sentry

import com.brarilio.android.core.CommonCore
import com.brarilio.android.logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.Message
import io.sentry.protocol.User

internal class SentryWrapper {

    /**
     * Computed on every access, with no caching.
     */
    val isDebugMode: Boolean
        get() = Logger.isDebug()

    fun addContext(key: String, data: Map<String, String>) {
        // The callback writes the map into the current scope under key.
        Sentry.configureScope(ScopeContextCallback(key, data))
    }

    internal fun disableCrashlytics() {
        FirebaseCrashlytics.getInstance()
            .setCrashlyticsCollectionEnabled(false)
    }

    internal fun initSentry(enableSentry: Boolean) {
        // The app context has to be available from CommonCore before initialisation.
        val context = CommonCore.getAppContext()
        SentryAndroid.init(
            context,
            SentryOptionsConfiguration<SentryOptions>(
                enableSentry
            )
        )
    }

    /**
     * Reports the throwable to Sentry, attaching [msg] as the event message when it is not blank.
     */
    internal fun captureException(throwable: Throwable, msg: String = "") {
        // An empty or whitespace-only message, such as the default "", takes the plain capture
        // path with no message attached.
        if (msg.isNotBlank()) {
            // An explicit event is built so the message can be set on it before capture.
            val event = SentryEvent(throwable).apply {
                this.message = Message().apply {
                    message = msg
                }
            }
            Sentry.captureEvent(event)
        } else {
            Sentry.captureException(throwable)
        }
    }

    /**
     * Used to set user identifier (email, user id) for the purpose of logging.
     *
     * @param userEmail Email address.
     * @param userId User identifier.
     */
    fun setUserInfo(userId: String, userEmail: String) {
        val user = User().apply {
            this.id = userId
            this.email = userEmail
        }
        // Replaces the user on the current scope for later events.
        Sentry.setUser(user)
    }

    internal class ScopeContextCallback(
        private val key: String,
        private val data: Map<String, String>
    ) : ScopeCallback {

        override fun run(scope: Scope) {
            // Sets the map as the context named key.
            scope.setContexts(key, data)
        }
    }

    internal class SentryOptionsConfiguration<T : SentryOptions>(
        private val enabledSentry: Boolean
    ) : Sentry.OptionsConfiguration<SentryAndroidOptions> {
        override fun configure(options: SentryAndroidOptions) {
            // Returning null from this callback drops the event, and returning the event sends it.
            options.beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                if (enabledSentry) {
                    event
                } else {
                    // If sentry is not enabled, debug events are dropped
                    when (event.level) {
                        // When disabled, events at any level other than DEBUG are still sent, and
                        // so are events with no level.
                        SentryLevel.DEBUG -> null
                        else -> event
                    }
                }
            }
        }
    }
}
