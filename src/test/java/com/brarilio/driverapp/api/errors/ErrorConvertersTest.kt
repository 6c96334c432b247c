/*
 * Checks the app's error converters against error bodies from the local server. A Retrofit client
 * with Gson and RxJava 2 adapters calls two endpoints, and httpError blocks on each call and
 * returns its HttpException. The test feeds these to ErrorConverters and VerificationErrorChecker:
 * a 401 carrying a message, a 400 with only a field error, and a 401 with no verification error.
 */
package com.brarilio.driverapp.api.errors

import com.brarilio.driverapp.core.models.enums.MfaVerificationError
import com.google.gson.JsonObject
import io.reactivex.Single
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

/** The local server's error bodies, read by the app's error converters. */
class ErrorConvertersTest {
    /**
     * The token path starts with a slash, so Retrofit resolves it from the host root, while
     * updateUser's path is relative to the base URL.
     */
    interface Calls {
        @POST("/api/v1/auth/token")
        fun token(@Header("Authorization") secret: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Single<JsonObject>

        @PATCH("v1/users/me/")
        fun updateUser(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<JsonObject>
    }

    companion object {
        private lateinit var server: LocalServer
        private lateinit var retrofit: Retrofit

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalServer.start()
            // The app is not pointed at this server; only this Retrofit, built on its base URL,
            // calls it.
            retrofit = Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Returns the HttpException a failing call throws. A call that succeeds fails the test, and
     * any other exception propagates.
     */
    private fun httpError(call: Single<JsonObject>): HttpException =
        try {
            call.blockingGet()
            throw AssertionError("expected an HTTP error")
        } catch (e: HttpException) {
            e
        }

    @Test
    fun `a rejected request becomes the app's exceptions`() {
        val calls = retrofit.create(Calls::class.java)

        // A rejected nested code gives a 401 whose non-field message extractNonFieldError wraps as
        // an HttpMessageException.
        val badCode = httpError(calls.token("secret", mapOf("code" to mapOf("code" to "nope"))))
        assertEquals(401, badCode.code())
        val message = ErrorConverters.extractNonFieldError(retrofit, badCode)
        assertTrue(message is HttpMessageException)
        assertEquals("Invalid or expired code.", message!!.message)

        // a field error has no non-field message, and no MFA code
        val missing = httpError(calls.token("secret", mapOf()))
        assertEquals(400, missing.code())
        assertNull(ErrorConverters.extractNonFieldError(retrofit, missing))
        val codeError = ErrorConverters.extractErrorCode(retrofit, missing) as ErrorCodeException
        assertEquals(MfaVerificationError.UNDEFINED, codeError.code)

        val unauthorized = httpError(calls.updateUser(mapOf("email" to "x@example.com")))
        assertEquals(401, unauthorized.code())
        // The error body is read once into a string, since an OkHttp ResponseBody can only be
        // consumed once.
        val body = unauthorized.response()!!.errorBody()!!.string()
        assertFalse(VerificationErrorChecker.hasVerificationError(VerificationErrorChecker.parseErrorsResponse(body)))
    }
}
