/*
 * Checks whether the caller runs on the main looper, logging the given label when it does not so
 * the caller can return early.
 */
package com.brarilio.android.performance

import android.os.Looper
import com.brarilio.android.logging.Logger

object PerformanceUtil {

    fun isOnMainThread(value: String): Boolean {
        return if (Looper.myLooper() == Looper.getMainLooper()) {
            true
        } else {
            Logger.verbose("PerformanceUtil", "$value FUNCTION SHOULD BE CALLED FROM THE MainThread!")
            false
        }
    }
}
