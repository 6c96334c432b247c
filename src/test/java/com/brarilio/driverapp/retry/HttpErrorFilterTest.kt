package com.brarilio.driverapp.retry

import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import retrofit2.Response

class HttpErrorFilterTest {
    private fun httpError(code: Int) =
        HttpException(Response.error<Any>(code, ResponseBody.create(MediaType.parse("application/json"), "{}")))

    /** The retry chain of RetryCallAdapterFactory: 429 only, at most two retries. */
    private fun attemptsUntilGivingUp(code: Int): Int {
        var attempts = 0
        Single.defer { attempts++; Single.error<Any>(httpError(code)) }
            .retryWhen { errors -> errors.flatMap(HttpErrorFilter).zipWith(Flowable.range(0, 2), RetryErrorZipper())
                    .flatMap { Flowable.timer(1, TimeUnit.MILLISECONDS) }
            }
            .onErrorReturnItem(Unit)
            .blockingGet()
        return attempts
    }

    @Test
    fun `only a 429 is retried, twice at most`() {
        assertEquals(3, attemptsUntilGivingUp(429))
        assertEquals(1, attemptsUntilGivingUp(500))
        assertEquals(1, attemptsUntilGivingUp(401))
    }
}
