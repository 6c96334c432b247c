/*
 * Function object that forwards any throwable to the exception logger.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import com.brarilio.android.logging.Logger

internal object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.logException(throwable)
    }
}
