/*
 * Reads one named global variable from the server and returns it as an untyped Gson JsonElement,
 * leaving parsing to the caller. The lazily created Retrofit service yields a raw Result, which
 * ApiResultMapper.toSingle converts into the emitted value.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import com.google.gson.JsonElement
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path

class GlobalVariableApi(
    retrofit: Retrofit,
    private val retrofitResultHelper: ApiResultMapper
) {

    private val service by lazy {
        retrofit.create(GlobalVariableService::class.java)
    }

    interface GlobalVariableService {
        /**
         * The name is substituted into the path, and Retrofit URL-encodes it as a path segment by
         * default.
         */
        @GET("/v1/globalvars/variables/{global_var_name}/")
        fun getGlobalVariable(
            @Path("global_var_name") globalVarName: String
        ): Single<Result<JsonElement>>
    }

    fun getGlobalVariable(globalVarName: String): Single<JsonElement> {
        return service.getGlobalVariable(globalVarName)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v1/globalvars/variables/{global_var_name}/",
                    ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
    }
}
