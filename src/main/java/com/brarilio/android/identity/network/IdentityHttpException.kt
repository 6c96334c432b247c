package com.brarilio.android.identity.network

import retrofit2.HttpException
import retrofit2.Response

/**
 * An extension of [HttpException] that gives access to the response's correlationID.
 */
class IdentityHttpException(response: Response<*>) : HttpException(response) {

    /**
     * Uses the gRPC trailer header when X-Correlation-Id is absent or empty; otherwise empty
     * string.
     */
    val correlationId: String = (response.headers().get("X-Correlation-Id") ?: "")
        .ifEmpty { response.headers().get("Grpc-Trailer-X-Correlation-Id") ?: "" }
}
