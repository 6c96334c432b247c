/*
 * Fetches support chat configuration for a submarket, optionally with a delivery id, and emits the
 * decoded SupportChatConfigResponse after ApiResultMapper.toSingle has handled the raw Retrofit
 * Result.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.models.network.response.SupportChatConfigResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.QueryMap

class SupportChatConfigApi(
    retrofit: Retrofit,
    private val retrofitResultHelper: ApiResultMapper
) {

    private val service: SupportChatService by lazy {
        retrofit.create(SupportChatService::class.java)
    }

    interface SupportChatService {
        /**
         * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
         * rather than from the host root, as the other endpoints here are.
         */
        @GET("v1/support_chat_configuration/")
        fun getSupportChatConfig(
            @QueryMap queryParams: MutableMap<String, Any>
        ): Single<Result<SupportChatConfigResponse>>
    }

    fun fetchSupportChatConfig(submarketId: Int, deliveryId: String?): Single<SupportChatConfigResponse> {
        val queryParams = HashMap<String, Any>()
        queryParams["target"] = "dasher"
        queryParams["submarket"] = submarketId
        // A null deliveryId leaves the delivery key out of the query entirely rather than sending
        // an empty value.
        deliveryId?.let {
            queryParams["delivery"] = it
        }
        return service.getSupportChatConfig(queryParams)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "v1/support_chat_configuration/",
                    ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
    }
}
