/*
 * OkHttp interceptor that, only while the shared flag is set, stamps each outgoing request with a
 * fresh correlation id plus session and request ids. It then copies that id onto the response if
 * the server did not echo one.
 */
package com.brarilio.android.tracking.interceptor

import com.brarilio.android.core.AppType
import com.brarilio.android.tracking.interceptor.header.CorrelationIds
import com.brarilio.android.tracking.interceptor.header.addCorrelationIdIfNotPresent
import com.brarilio.android.tracking.interceptor.header.composeWithCorrelationId
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds correlation-id headers when enabled.
 */
@Instrumented
class CorrelationIdInterceptor(
    private val targetType: AppType,
    private val shouldSendCorrelationId: AtomicBoolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // Generate a correlation-id only when enabled
        val correlationId = if (shouldSendCorrelationId.get()) {
            // A new id is made for every request, for example "<uuid>-mx-and" for MERCHANT.
            CorrelationIds.generateCorrelationId(targetType)
        } else {
            ""
        }
        
        // A blank id means the flag was off, so the request passes through untouched and the
        // response is also returned unchanged.
        val request = if (correlationId.isNotBlank()) {
            chain.request()
                .newBuilder()
                .composeWithCorrelationId(targetType, correlationId)
                .build()
        } else {
            chain.request()
        }

        // Make the call
        val response = chain.proceed(request)

        return response.addCorrelationIdIfNotPresent(correlationId)
    }
}
