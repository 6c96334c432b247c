/*
 * Fetches additional instructions for one delivery in a given delivery state, then checks the
 * parsed body before emitting it. The Retrofit service is created lazily on first use and returns
 * the raw Result. ApiResultMapper.toSingle turns that Result into the response Single, and
 * DeliveryInstructionsValidator then runs on the successful value.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.api.missingdata.DeliveryInstructionsValidator
import com.brarilio.driverapp.core.models.network.response.DeliveryInstructionsResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class AdditionalInstructionsApi(
    private val retrofit: Retrofit,
    private val retrofitResultHelper: ApiResultMapper
) {

    private val instructionsService by lazy {
        retrofit.create(AdditionalInstructionsService::class.java)
    }

    interface AdditionalInstructionsService {

        @GET("/v5/deliveries/{delivery_id}/additional_instructions")
        fun fetchInstructions(
            @Path("delivery_id") deliveryId: String,
            @Query("delivery_state") deliveryState: String
        ): Single<Result<DeliveryInstructionsResponse>>
    }

    fun fetchAdditionalInstructions(
        deliveryId: String,
        deliveryState: String
    ): Single<DeliveryInstructionsResponse> {
        // Validation runs in doOnSuccess, so it only sees bodies that toSingle emitted; if the
        // validator throws, the Single fails with that exception instead of emitting the response.
        return instructionsService.fetchInstructions(deliveryId, deliveryState)
            .flatMap { result ->
                retrofitResultHelper.toSingle(
                    result,
                    "/v5/deliveries/{delivery_id}/additional_instructions",
                    ServiceHealthTelemetry.HttpMethodType.GET
                )
            }.doOnSuccess {
                DeliveryInstructionsValidator.validate(it, "/v5/deliveries/{delivery_id}/additional_instructions")
            }
    }
}
