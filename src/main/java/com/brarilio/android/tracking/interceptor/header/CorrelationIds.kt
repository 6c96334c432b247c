/*
 * Generates and attaches tracing ids: a correlation id and a client request id that are new for
 * each request, and a session id that is created once when this object initialises and then
 * reused. Every id ends with a short code chosen by client type.
 */
package com.brarilio.android.tracking.interceptor.header

import com.brarilio.android.core.AppType
import com.brarilio.android.logging.Logger
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.UUID
import okhttp3.Request
import okhttp3.Response

@Instrumented
internal object CorrelationIds {

    private val sessionId = UUID.randomUUID().toString()

    // Short code of the client app appended to the generated ids
    private fun categoryCode(targetType: AppType): String {
        // This when has no else branch, so adding an AppType constant will not compile until that
        // constant gets a code here.
        return when (targetType) {
            AppType.CONSUMER -> "dd-and"
            AppType.MERCHANT -> "mx-and"
            AppType.CAVIAR -> "cv-and"
            AppType.DASHER -> "dx-and"
            AppType.SHOPPER -> "sx-and"
            AppType.SANDBOX -> "and"
            AppType.MX_PORTAL -> "mxp-and"
        }
    }

    fun addHeaders(builder: Request.Builder, targetType: AppType, correlationId: String): Request.Builder {
        val categoryCode = categoryCode(targetType)
        val requestId = "${UUID.randomUUID()}-$categoryCode"
        Logger.warn("CorrelationIdInterceptor", "x-session-id = $sessionId")
        Logger.warn("CorrelationIdInterceptor", "x-client-request-id = $requestId")
        Logger.warn("CorrelationIdInterceptor", "x-correlation-id = $correlationId")
        return builder
            .header("x-session-id", "$sessionId-$categoryCode")
            .header("x-client-request-id", requestId)
            .header("x-correlation-id", correlationId)
    }

    fun generateCorrelationId(targetType: AppType): String {
        return "${UUID.randomUUID()}-" + categoryCode(targetType)
    }

    fun ensureCorrelationHeader(response: Response, correlationId: String): Response {
        // The header is added only when the server's value is missing or blank and an id was
        // actually generated, so a server-supplied id always wins.
        return if (response.header("x-correlation-id").isNullOrBlank() && correlationId.isNotBlank()) {
            response.newBuilder()
                .header("x-correlation-id", correlationId)
                .build()
        } else response
    }

}
