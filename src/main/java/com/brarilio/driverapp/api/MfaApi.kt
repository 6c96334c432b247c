/*
 * Sends and verifies multi-factor codes. Each method packs its arguments into a map posted as the
 * request body, then passes the emitted Result with the endpoint path and POST type to the
 * injected mapper for a typed response Single. The two calls are independent here; any ordering
 * between sending and verifying is left to callers.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.models.network.response.MFASendCodeResponse
import com.brarilio.driverapp.core.models.network.response.MFAVerifyCodeResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST

class MfaApi(private val retrofit: Retrofit, private val retrofitResultHelper: ApiResultMapper) {
    private val mfaService: MfaService by lazy { retrofit.create(MfaService::class.java) }

    fun requestCode(channel: String, action: String, force: Boolean): Single<MFASendCodeResponse> {
        val params = HashMap<String, Any>()
        params["channel"] = channel
        params["action"] = action
        // force stays a Boolean inside the Any-typed map, so the body converter decides how it is
        // written.
        params["force"] = force

        return mfaService.requestCode(params)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it, "v1/mfa/send", ServiceHealthTelemetry.HttpMethodType.POST
                )
            }
    }

    fun verifyCode(action: String, code: String): Single<MFAVerifyCodeResponse> {
        val params = HashMap<String, Any>()
        params["action"] = action
        params["code"] = code
        return mfaService.verifyCode(params)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it, "v1/mfa/verify", ServiceHealthTelemetry.HttpMethodType.POST
                )
            }
    }

    /**
     * Keeps Map<String, Any> from turning into a wildcard type in the Java signature, which
     * Retrofit refuses for parameter types.
     */
    @JvmSuppressWildcards
    interface MfaService {
        @POST("v1/mfa/verify")
        fun verifyCode(@Body params: Map<String, Any>): Single<Result<MFAVerifyCodeResponse>>

        @POST("v1/mfa/send")
        fun requestCode(@Body params: Map<String, Any>): Single<Result<MFASendCodeResponse>>
    }
}
