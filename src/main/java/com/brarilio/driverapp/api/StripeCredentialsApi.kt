/*
 * Fetches payment configuration for the current dasher from the stripe_credentials endpoint and
 * emits the decoded PaymentConfigResponse. The service proxy is created lazily on the first call,
 * and ApiResultMapper.toSingle turns the raw Retrofit Result into the returned Single.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.models.network.response.PaymentConfigResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET

class StripeCredentialsApi(
    retrofit: Retrofit,
    private val retrofitResultHelper: ApiResultMapper
) {

    private val stripeCredentialsApi by lazy {
        retrofit.create(StripeCredentialsService::class.java)
    }

    interface StripeCredentialsService {
        /**
         * The endpoint takes no parameters, so every call issues the same GET.
         */
        @GET("/v1/dashers/me/stripe_credentials/")
        fun getStripeCredentials(): Single<Result<PaymentConfigResponse>>
    }

    fun getStripeCredentials(): Single<PaymentConfigResponse> {
        return stripeCredentialsApi.getStripeCredentials()
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v1/dashers/me/stripe_credentials/",
                    ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
    }
}
