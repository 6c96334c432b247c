/*
 * Wraps the Google Play advertising id lookup in a Single that reports failure as a value: the id
 * becomes a success Outcome, and any error, including a null id, is logged and turned into a
 * failure Outcome.
 */
package com.brarilio.android.identity.switchmap

import android.content.Context
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single

internal class AdvertisingIdProvider(private val applicationContext: Context) {

    fun getAdvertisingId(): Single<Outcome<String>> {
        // fromCallable defers the blocking lookup until subscription, so callers choose the thread
        // with subscribeOn.
        return Single.fromCallable {
            AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id!!
        }
            .map(SuccessMapper)
            .onErrorReturn(ErrorMapper)
    }

    private object SuccessMapper : io.reactivex.functions.Function<String, Outcome<String>> {
        override fun apply(it: String): Outcome<String> {
            return Outcome.success(it)
        }
    }

    private object ErrorMapper : io.reactivex.functions.Function<Throwable, Outcome<String>> {
        override fun apply(error: Throwable): Outcome<String> {
            Logger.logError(error, "GPS ADs Id not present")
            return Outcome.failure(error)
        }
    }
}
