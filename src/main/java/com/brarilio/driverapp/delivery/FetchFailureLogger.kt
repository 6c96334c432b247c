/*
 * Logs a verbose line with the stored key and the error's message when it receives a fetch error
 * for that key.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.logging.Logger
import io.reactivex.functions.Consumer

class FetchFailureLogger(private val key: String) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.verbose("GlobalVariableManager", "Failed to fetch Global Variable: %s - %s", key, error.message)
    }
}
