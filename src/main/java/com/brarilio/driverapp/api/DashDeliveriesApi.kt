/*
 * Downloads every delivery of a dash by requesting fixed-size pages and joining them in offset
 * order. getDashDeliveries starts at offset 0. fetchDeliveriesPage maps each raw Retrofit Result
 * through ApiResultMapper.toSingle and, while a page is full, requests the next offset and zips
 * that page behind the current one. The field query parameters come from FieldExpander and are
 * rebuilt for every page.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.collections.MultiValueMap
import com.brarilio.driverapp.core.expansion.FieldExpander
import com.brarilio.driverapp.core.models.network.response.DeliveryDetailsResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

class DashDeliveriesApi(
    retrofit: Retrofit,
    private val retrofitResultHelper: ApiResultMapper
) {

    private val rxDeliveryService by lazy {
        retrofit.create(DashDeliveriesService::class.java)
    }

    interface DashDeliveriesService {

        @GET("/v1/dashes/{dash_id}/deliveries/")
        fun getAllDeliveries(
            @Path("dash_id") dashId: String,
            @QueryMap queryParams: MultiValueMap<String, Any>
        ): Single<Result<List<DeliveryDetailsResponse>>>

    }

    // Loads pages one after another until a page comes back shorter than the page size, then merges them.
    private fun fetchDeliveriesPage(dashId: String, offset: Int): Single<List<DeliveryDetailsResponse>> {
        // Limit and offset are added on top of the field parameters derived from
        // DeliveryDetailsResponse.
        val queryParams = FieldExpander.buildQueryParams(DeliveryDetailsResponse::class.java)
        queryParams.put("limit", DELIVERIES_LIMIT_PER_PAGE)
        queryParams.put("offset", offset)
        return rxDeliveryService.getAllDeliveries(dashId, queryParams)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it,
                    "/v1/dashes/{dash_id}/deliveries/",
                    HttpMethodType.GET
                )
            }.flatMap { deliveries ->
                if (deliveries.size < DELIVERIES_LIMIT_PER_PAGE) {
                    return@flatMap Single.just(deliveries)
                } else {
                    // Each full page adds a nested zip, so a failure on any later page fails the
                    // whole result, and no partial list is emitted.
                    return@flatMap Single.zip(
                        Single.just(deliveries),
                        fetchDeliveriesPage(dashId, offset + DELIVERIES_LIMIT_PER_PAGE),
                        BiFunction<List<DeliveryDetailsResponse>, List<DeliveryDetailsResponse>, List<DeliveryDetailsResponse>> { deliveries1, deliveries2 ->
                            val mergedList = arrayListOf<DeliveryDetailsResponse>()
                            mergedList.addAll(deliveries1)
                            mergedList.addAll(deliveries2)

                            mergedList.toList()
                        }
                    )
                }
            }
    }

    fun getDashDeliveries(dashId: String): Single<List<DeliveryDetailsResponse>> {
        return fetchDeliveriesPage(dashId, 0)
    }

    companion object {
        /**
         * Serves both as the limit sent to the server and as the threshold that decides whether
         * another page is requested.
         */
        internal const val DELIVERIES_LIMIT_PER_PAGE = 5
    }
}
