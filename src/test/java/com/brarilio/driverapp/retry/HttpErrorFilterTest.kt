/*
 * Runs the retry chain against a failing Single and counts its subscriptions to check which HTTP
 * status codes get retried. The helper builds the retry pipeline and the test compares the counts
 * for 429, 500 and 401.
 */
package com.brarilio.driverapp.retry

import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class HttpErrorFilterTest {
    private fun httpError(code: Int) =
        HttpException(Response.error<Any>(code, ResponseBody.create(MediaType.parse("application/json"), "{}")))

    /** The retry chain of RetryCallAdapterFactory: only a 429 goes on to a retry. */
    private fun attemptsUntilGivingUp(code: Int): Int {
        var attempts = 0
        // The counter goes up inside defer, so each resubscription by retryWhen counts as one
        // attempt.
        Single.defer { attempts++; Single.error<Any>(httpError(code)) }
            .retryWhen { errors -> errors.flatMap(HttpErrorFilter).zipWith(Flowable.range(0, 2), RetryErrorZipper()) }
            .onErrorReturnItem(Unit)
            .blockingGet()
        return attempts
    }

    @Test
    fun `only a 429 is retried`() {
        // Only "more than one" is checked, because the exact count depends on the zipper.
        assertTrue(attemptsUntilGivingUp(429) > 1)
        assertEquals(1, attemptsUntilGivingUp(500))
        assertEquals(1, attemptsUntilGivingUp(401))
    }
}
