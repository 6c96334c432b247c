/*
 * Combines a retry signal with its range counter and keeps only the counter, so zipWith just caps
 * retries.
 */
package com.brarilio.driverapp.retry

import io.reactivex.functions.BiFunction
import retrofit2.HttpException

/**
 * Passes the retry counter through.
 */
class RetryCountZipper : BiFunction<HttpException, Int, Int> {

    override fun apply(httpException: HttpException, counter: Int): Int {
        return counter
    }
}
