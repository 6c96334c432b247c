package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.api.DasherPayoutApi
import com.brarilio.driverapp.core.models.domain.DasherPayoutData
import com.brarilio.driverapp.core.models.network.response.DasherPayoutResponse
import com.brarilio.driverapp.mapper.PayoutMapper
import io.reactivex.Single
import io.reactivex.functions.Function

class PayoutRepository(private val dasherPayoutAPI: DasherPayoutApi) {

    fun getDasherPayouts(): Single<Outcome<List<DasherPayoutData>>> {
        // The full list is mapped. Any error comes back as an error Outcome, not a failed Single.
        return dasherPayoutAPI.getDasherPayouts(getFirstFailedOrFirstEntry = false)
            .map(PayoutListMapper)
            .onErrorReturn(PayoutListErrorMapper)
    }

    fun getDasherPayout(): Single<Outcome<DasherPayoutData>> {
        // Uses newFlow true and reduces the response to one payout through FirstPayoutMapper.
        // Errors are returned as an Outcome.
        return dasherPayoutAPI.getDasherPayouts(getFirstFailedOrFirstEntry = true)
            .map(FirstPayoutMapper)
            .onErrorReturn(PayoutErrorMapper)
    }

    private object PayoutListMapper : Function<List<DasherPayoutResponse>, Outcome<List<DasherPayoutData>>> {
        /**
         * Any list, including an empty one, yields success.
         */
        override fun apply(response: List<DasherPayoutResponse>): Outcome<List<DasherPayoutData>> {
            return Outcome.success(PayoutMapper.toPayouts(response))
        }
    }


    private object PayoutListErrorMapper : Function<Throwable, Outcome<List<DasherPayoutData>>> {
        override fun apply(it: Throwable): Outcome<List<DasherPayoutData>> {
            return Outcome.error(it)
        }
    }

    private object FirstPayoutMapper : Function<List<DasherPayoutResponse>, Outcome<DasherPayoutData>> {
        override fun apply(response: List<DasherPayoutResponse>): Outcome<DasherPayoutData> {
            val payoutResponse = response.firstOrNull()
            // A null result becomes an error Outcome rather than a success.
            return if (payoutResponse == null) {
                Outcome.error(Throwable("No payout data found"))
            } else {
                Outcome.success(PayoutMapper.toPayout(payoutResponse))
            }
        }
    }

    private object PayoutErrorMapper : Function<Throwable, Outcome<DasherPayoutData>> {
        override fun apply(it: Throwable): Outcome<DasherPayoutData> {
            return Outcome.error(it)
        }
    }

    private companion object
}
