/*
 * Loads the bypass state from the commando_mode endpoint. The Retrofit call yields a Result, and
 * ApiResultMapper.toSingle turns it into a Single of the response, given the path template and
 * GET. BypassStateConsumer then sees each successful response before the caller does.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.models.network.response.BypassStateResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET

class BypassStateApi(retrofit: Retrofit, private val retrofitResultHelper: ApiResultMapper) {

    /**
     * Lazy, so retrofit.create runs once, on the first getBypassState call, not in the
     * constructor.
     */
    private val service: BypassStateService by lazy {
        retrofit.create(BypassStateService::class.java)
    }

    fun getBypassState(): Single<BypassStateResponse> {
        return service.getBypassState()
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v3/dasher/commando_mode/",
                    HttpMethodType.GET
                )
            }
            .doOnSuccess(BypassStateConsumer)
    }

    interface BypassStateService {
        @GET("/v3/dasher/commando_mode/")
        fun getBypassState(): Single<Result<BypassStateResponse>>
    }
}
