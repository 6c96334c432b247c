package com.brarilio.android.identity.network

import retrofit2.HttpException
import retrofit2.Response

/**
 * Wraps [HttpException] to parse out the correlation ID.
 */
class ApiException internal constructor(
    response: Response<*>
) : HttpException(response) {
    /**
     * This is the Correlation ID used by the call, taken from the correlation header or, if that is empty, from the
     * gRPC trailer header.
     */
    val correlationId: String
    /**
     * The gRPC trailer header is used only when X-Correlation-Id is missing or empty. If both are
     * absent, correlationId is an empty string, never null.
     */
    init {
        val headerId = response.headers()["X-Correlation-Id"] ?: ""
        correlationId = when (headerId.isEmpty()) {
            true -> response.headers()["Grpc-Trailer-X-Correlation-Id"] ?: ""
            else -> headerId
        }
    }
}
