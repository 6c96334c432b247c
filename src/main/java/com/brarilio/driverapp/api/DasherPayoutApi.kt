/*
 * Fetches the dasher's payout list with one GET and converts the Result through ApiResultMapper.
 * DasherPayoutValidator then checks each successfully mapped list before it reaches the
 * subscriber.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.api.missingdata.DasherPayoutValidator
import com.brarilio.driverapp.core.collections.MultiValueMap
import com.brarilio.driverapp.core.models.network.response.DasherPayoutResponse
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType
import io.reactivex.Single
import retrofit2.Retrofit

class DasherPayoutApi(
    private val retrofit: Retrofit,
    private val retrofitResultHelper: ApiResultMapper
) {

    private val service: DasherPayoutsService by lazy { retrofit.create(DasherPayoutsService::class.java) }

    fun getDasherPayouts(getFirstFailedOrFirstEntry: Boolean): Single<List<DasherPayoutResponse>> {
        // Construct Query Parameters
        val queryParams = MultiValueMap<String, Any>().apply {
            put("getFirstFailedOrFirstEntry", getFirstFailedOrFirstEntry)
        }

        return service.fetchPayouts(queryParams)
            .flatMap {
                // The endpoint string is only a label for the mapper and the validator below;
                // fetchPayouts defines the actual request path, so the two must be kept in step.
                retrofitResultHelper.toSingle(it, "/v3/dasher/dasher_payouts", HttpMethodType.GET)
            }
            .doOnSuccess {
                // Runs as a side effect only after mapping succeeds; if it throws, doOnSuccess
                // delivers that throw to the subscriber as an error instead of the list.
                DasherPayoutValidator
                    .validateDasherPayouts(
                        response = it,
                        apiEndpoint = "/v3/dasher/dasher_payouts"
                    )
            }
    }
}
