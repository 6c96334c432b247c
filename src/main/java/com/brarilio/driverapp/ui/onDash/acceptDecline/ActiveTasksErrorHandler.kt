/*
 * RxJava error consumer that logs failures to get active tasks at verbose level, using fallback
 * text when the message is null.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import com.brarilio.android.logging.Logger
import io.reactivex.functions.Consumer

internal object ActiveTasksErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.verbose("AcceptDeclineViewModel", "Failed to get active tasks: ${t.message
            ?: "unknown error"}")
    }
}
