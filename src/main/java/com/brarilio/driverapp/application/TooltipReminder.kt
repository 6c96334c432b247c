/*
 * Produces a Single that emits true after the given number of seconds and is subscribed on the IO
 * scheduler. Any error is logged at verbose level and turned into false instead of reaching
 * subscribers as an error.
 */
package com.brarilio.driverapp.application

import com.brarilio.android.logging.Logger
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TooltipReminder {
    fun triggerAfterDelay(delaySeconds: Long): Single<Boolean> {
        return Single.just(true)
            .delay(delaySeconds, TimeUnit.SECONDS)
            .onErrorReturn(TooltipErrorHandler)
            .subscribeOn(Schedulers.io())
    }

    private object TooltipErrorHandler : Function<Throwable, Boolean> {
        override fun apply(throwable: Throwable): Boolean {
            // Log the error and emit false
            Logger.verbose(
                "TooltipTimerHelper",
                "Error triggering tooltip reminder: %s",
                throwable.message
            )

            return false
        }
    }
}
