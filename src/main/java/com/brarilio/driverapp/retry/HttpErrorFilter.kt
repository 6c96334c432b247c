/*
 * Serves as the flatMap step inside retryWhen. A 429 HttpException is re-emitted as a retry
 * signal; any other throwable errors the handler, which ends the retries.
 */
package com.brarilio.driverapp.retry

import io.reactivex.Flowable
import io.reactivex.functions.Function
import retrofit2.HttpException

/**
 * Filters error to only 429 error codes.
 */
object HttpErrorFilter : Function<Throwable, Flowable<HttpException>> {

    override fun apply(error: Throwable): Flowable<HttpException> {
        return if (error is HttpException && error.code() == 429) {
            Flowable.just(error)
        } else {
            Flowable.error(error)
        }
    }
}
