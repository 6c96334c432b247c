/*
 * Drops the HttpException and returns the range counter, so zipping with range only limits the
 * retry count.
 */
package com.brarilio.driverapp.retry

import io.reactivex.functions.BiFunction
import retrofit2.HttpException

/**
 * Passes the retry counter through.
 */
class RetryErrorZipper : BiFunction<HttpException, Int, Int> {

    override fun apply(httpException: HttpException, counter: Int): Int {
        return counter
    }
}
