/*
 * Stamps fixed headers on every request of the auth client: User-Agent, a JSON content type and
 * the device ID. It also adds a fresh random X-Correlation-Id for each call.
 */
package com.brarilio.android.identity.network

import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/** Adds static headers. */
internal class AuthInterceptor(
    private val userAgent: String,
    private val deviceId: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A new UUID is made on each intercept, so every call carries its own correlation ID.
        val correlationId = UUID.randomUUID().toString()

        // header() replaces any existing value with the same name, so these values override
        // whatever the request already set.
        val builder = request.newBuilder()
            .header("User-Agent", userAgent)
            .header("Content-Type", "application/json")
            .header("X-Device-Id", deviceId)
            .header("X-Correlation-Id", correlationId)
        return chain.proceed(builder.build())
    }
}
