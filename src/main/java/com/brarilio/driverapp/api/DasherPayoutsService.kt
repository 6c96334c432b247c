/*
 * Declares a Retrofit GET for dasher payouts with caller-built query parameters, emitting the raw
 * Result that wraps a list of DasherPayoutResponse.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.core.collections.MultiValueMap
import com.brarilio.driverapp.core.models.network.response.DasherPayoutResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface DasherPayoutsService {

    @GET("/v3/dasher/dasher_payouts")
    fun fetchPayouts(@QueryMap queryParams: MultiValueMap<String, Any>): Single<Result<List<DasherPayoutResponse>>>
}
