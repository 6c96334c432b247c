/*
 * Extension-function wrappers that let interceptors call the CorrelationIds helpers fluently on
 * OkHttp request builders and responses. All of the logic lives in CorrelationIds.
 */
package com.brarilio.android.tracking.interceptor.header

import com.brarilio.android.core.AppType
import okhttp3.Request
import okhttp3.Response

internal fun Response.addCorrelationIdIfNotPresent(correlationId: String): Response {
    return CorrelationIds.ensureCorrelationHeader(this, correlationId)
}

internal fun Request.Builder.composeWithCorrelationId(targetType: AppType, correlationId: String): Request.Builder {
    return CorrelationIds.addHeaders(this, targetType, correlationId)
}
