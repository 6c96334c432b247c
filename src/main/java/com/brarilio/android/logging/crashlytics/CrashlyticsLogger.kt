/*
 * Forwards breadcrumbs, plain logs and errors to the Crashlytics log, and prefixes each line with
 * a category tag.
 */
package com.brarilio.android.logging.crashlytics

import com.brarilio.android.logging.BreadcrumbDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger : BreadcrumbDelegate {

    override fun leaveBreadcrumb(message: String) {
        logToCrashlytics("[NAVIGATION]", message)
    }

    override fun log(message: String) {
        logToCrashlytics("[LOG]", message)
    }

    override fun error(message: String) {
        logToCrashlytics("[ERROR]", message)
    }

    /**
     * Joins tag and message with one space, e.g. "[ERROR] timeout".
     */
    private fun logToCrashlytics(tag: String, message: String) {
        FirebaseCrashlytics.getInstance().log("$tag $message")
    }
}
