/*
 * Requests card and wallet data for the current dasher: a virtual card, a wallet token for a
 * device and card, and provisioning data for a wallet. Each public method calls the lazily built
 * Retrofit service, whose Single emits a Result, then flat-maps it through the injected mapper
 * with the endpoint path and HTTP method type. Only the token request also rewrites HTTP errors,
 * using the same Retrofit instance to read the error body.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.api.errors.ErrorConverters
import com.brarilio.driverapp.core.models.network.response.DigitalWalletTokenResponse
import com.brarilio.driverapp.core.models.network.response.PushTokenizeRequestDataResponse
import com.brarilio.driverapp.core.models.network.response.VirtualRedCardResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class DigitalWalletApi(val retrofit: Retrofit, private val retrofitResultHelper: ApiResultMapper) {
    /**
     * Built on first access; the same retrofit is kept public and is also used for the error
     * conversion in getDigitalWalletToken.
     */
    private val service: DigitalWalletService by lazy { retrofit.create(DigitalWalletService::class.java) }

    fun createVirtualCard(): Single<VirtualRedCardResponse> {
        return service.createVirtualRedCard().flatMap {
            retrofitResultHelper.toSingle(
                it,
                "/v1/dashers/me/virtual_purchase_card/",
                ServiceHealthTelemetry.HttpMethodType.POST
            )
        }
    }

    fun getDigitalWalletToken(stableHardwareId: String, cardToken: String): Single<DigitalWalletTokenResponse> {
        return service.getDigitalWalletToken(stableHardwareId, cardToken)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v1/dashers/me/digital_wallet_token/",
                    ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
            .onErrorResumeNext {
                // Prefer the server's error body over the raw HTTP error when it can be parsed
                if (it is HttpException) {
                    // A null from the converter means no usable error body, so the original
                    // HttpException is passed on unchanged; non-HTTP errors such as network
                    // failures take the else branch untouched.
                    val dxError = ErrorConverters.extractErrorResponse(retrofit, it)
                    Single.error(dxError ?: it)
                } else {
                    Single.error(it)
                }
            }
    }

    fun getProvisionData(
        walletId: String,
        stableHardwareId: String,
        cardToken: String
    ): Single<PushTokenizeRequestDataResponse> {
        // The provisioning version is a literal, so it stays the same whatever build sends this
        // request.
        val body = mapOf(
            "wallet_id" to walletId,
            "stable_hardware_id" to stableHardwareId,
            "card_token" to cardToken,
            "provisioning_app_version" to "6.37.8"
        )
        return service.tokenize(body)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v1/dashers/me/google_pay_digital_wallet_provision_data/",
                    ServiceHealthTelemetry.HttpMethodType.POST
                )
            }
    }

    interface DigitalWalletService {
        /**
         * stableHardwareId goes out as the hardware_id query parameter, unlike the
         * stable_hardware_id body key used for provisioning.
         */
        @GET("/v1/dashers/me/digital_wallet_token/")
        fun getDigitalWalletToken(
            @Query("hardware_id") stableHardwareId: String,
            @Query("card_token") cardToken: String
        ): Single<Result<DigitalWalletTokenResponse>>

        @POST("/v1/dashers/me/google_pay_digital_wallet_provision_data/")
        fun tokenize(@Body body: Map<String, String>): Single<Result<PushTokenizeRequestDataResponse>>

        @POST("/v1/dashers/me/virtual_purchase_card/")
        fun createVirtualRedCard(): Single<Result<VirtualRedCardResponse>>
    }
}
