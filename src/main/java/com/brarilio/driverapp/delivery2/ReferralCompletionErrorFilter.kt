/*
 * Logs each error, using a fixed message when the error has none, and returns true, so
 * onErrorComplete turns every error into completion.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.logging.Logger
import io.reactivex.functions.Predicate

object ReferralCompletionErrorFilter : Predicate<Throwable> {
    override fun test(it: Throwable): Boolean {
        Logger.logError(it, it.message ?: "Error marking referral completion status")
        return true
    }
}
