/*
 * OkHttp interceptor that rebuilds every request with headers driven by the environment settings
 * (workspace and tenant id). While the shared flag is set, it also adds the correlation, session
 * and client-request ids. The flag is read once per call, so toggling it affects only later
 * requests. When the server left x-correlation-id missing or blank, the generated id is added to
 * the response.
 */
package com.brarilio.android.tracking.interceptor

import com.brarilio.android.core.AppType
import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.android.tracking.interceptor.header.CorrelationIds
import com.brarilio.android.tracking.interceptor.header.addCorrelationIdIfNotPresent
import com.brarilio.android.tracking.interceptor.header.composeWithCorrelationId
import com.brarilio.android.tracking.interceptor.header.composeWithSignadotWorkspace
import com.brarilio.android.tracking.interceptor.header.composeWithTenantId
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the Signadot workspace, tenant-id and, when enabled, correlation-id headers.
 */
@Instrumented
class HeadersInterceptor(
    private val targetType: AppType,
    private val envConfig: NetworkEnvironmentPrefs,
    private val shouldSendCorrelationId: AtomicBoolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // Generate a correlation-id only when enabled
        val correlationId = if (shouldSendCorrelationId.get()) {
            CorrelationIds.generateCorrelationId(targetType)
        } else {
            ""
        }

        // Build the request with the Signadot, tenant-id and correlation-id headers
        val request = chain.request()
            .newBuilder()
            .apply {
                // Each compose helper returns either the builder unchanged or the builder with a
                // header set. Their return values are discarded inside apply, which works because
                // OkHttp's header() mutates this same builder.
                composeWithSignadotWorkspace(envConfig.environment, envConfig.signadotHeader)
                composeWithTenantId(
                    envConfig.primaryTenantId, envConfig.subTenantId
                )
                if (correlationId.isNotBlank()) {
                    composeWithCorrelationId(targetType, correlationId)
                }
            }.build()

        // Make the call
        val response = chain.proceed(request)

        return response.addCorrelationIdIfNotPresent(correlationId)
    }
}
