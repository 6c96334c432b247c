/*
 * Fetches depot queue info for a delivery and returns it as an Outcome. The API's response is
 * turned into a success through ConfigMapper, and any error in the stream becomes an error
 * Outcome, so the caller gets a value instead of a failed Single.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.api.DeliveryApiService
import com.brarilio.driverapp.core.models.domain.DepotQueueInfo
import com.brarilio.driverapp.core.models.network.response.DepotQueueInfoResponse
import com.brarilio.driverapp.mapper.ConfigMapper
import io.reactivex.Single
import io.reactivex.functions.Function

class DepotQueueRepository(
    private val deliveryApi: DeliveryApiService
) {

    fun getDepotQueue(deliveryId: String): Single<Outcome<DepotQueueInfo>> {
        return deliveryApi
            .getDepotQueueInfo(deliveryId)
            .map(DepotQueueMapper)
            .onErrorReturn(DepotQueueErrorMapper)
    }

    private object DepotQueueMapper : Function<DepotQueueInfoResponse, Outcome<DepotQueueInfo>> {
        override fun apply(response: DepotQueueInfoResponse): Outcome<DepotQueueInfo> {
            return Outcome.success(ConfigMapper.toConfig(response))
        }
    }

    /**
     * Converts upstream errors, including any thrown while mapping the response, into an error
     * Outcome.
     */
    private object DepotQueueErrorMapper : Function<Throwable, Outcome<DepotQueueInfo>> {
        override fun apply(error: Throwable): Outcome<DepotQueueInfo> = Outcome.error(error)
    }
}
