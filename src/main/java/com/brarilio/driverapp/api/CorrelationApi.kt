/*
 * Registers a correlation ID against a set of delivery IDs with a single PUT and reports only
 * completion or failure. The Retrofit service is created lazily on first call. Each raw Result is
 * handed to ApiResultMapper with the endpoint path and HTTP method, and the mapped value is then
 * dropped by ignoreElement.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.PUT

class CorrelationApi(
    private val retrofit: Retrofit,
    private val retrofitResultHelper: ApiResultMapper
) {

    private val service: CorrelationService by lazy { retrofit.create(CorrelationService::class.java) }

    interface CorrelationService {
        @PUT("/v3/deliveries/correlation")
        fun putCorrelation(@Body params: Map<String, @JvmSuppressWildcards Any?>): Single<Result<Unit>>
    }

    fun registerCorrelation(
        correlationId: String,
        deliveryIds: List<String>
    ): Completable {
        val correlationUrl = "/v3/deliveries/correlation"
        // The map is sent as the request body, not as query parameters, and delivery_id holds the
        // whole list, e.g. ["a","b"], as one JSON array.
        val queryParameters = mapOf(
            "delivery_id" to deliveryIds,
            "delivery_correlation_id" to correlationId
        )

        return service.putCorrelation(queryParameters)
            .flatMap { result ->
                retrofitResultHelper.toUnitOutcomeSingle(result, correlationUrl, HttpMethodType.PUT)
            }
            .ignoreElement()
    }
}
