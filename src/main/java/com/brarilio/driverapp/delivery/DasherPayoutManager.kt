/*
 * Fetches payout data from the repository on the IO scheduler and normalizes each Outcome so that
 * a success passed on always carries non-null data, for a list of payouts or a single payout. Each
 * call returns a cold Single that does nothing until it is subscribed.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.DasherPayoutData
import com.brarilio.driverapp.delivery2.PayoutRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class DasherPayoutManager(
    private val dasherPayoutRepository: PayoutRepository
) {

    fun getPayouts(): Single<Outcome<List<DasherPayoutData>>> {
        return dasherPayoutRepository.getDasherPayouts()
            .subscribeOn(Schedulers.io())
            .map(PayoutsListMapper)
    }

    fun getPayout(): Single<Outcome<DasherPayoutData>> {
        return dasherPayoutRepository.getDasherPayout()
            .subscribeOn(Schedulers.io())
            .map(PayoutMapper)
    }

    /**
     * Keeps a success only when its value is non-null; for example, a success holding null comes
     * out as a failure built from outcome.error, and any non-success keeps that same error.
     */
    private object PayoutsListMapper :
        Function<Outcome<List<DasherPayoutData>>, Outcome<List<DasherPayoutData>>> {
        override fun apply(outcome: Outcome<List<DasherPayoutData>>): Outcome<List<DasherPayoutData>> {
            val data = outcome.value
            return if (outcome.isSuccess && data != null) {
                Outcome.success(data)
            } else {
                Outcome.failure(outcome.error)
            }
        }
    }

    /**
     * Applies the same rule as the list mapper to a single payout.
     */
    private object PayoutMapper : Function<Outcome<DasherPayoutData>, Outcome<DasherPayoutData>> {
        override fun apply(outcome: Outcome<DasherPayoutData>): Outcome<DasherPayoutData> {
            val data = outcome.value
            return if (outcome.isSuccess && data != null) {
                Outcome.success(data)
            } else {
                Outcome.failure(outcome.error)
            }
        }
    }
}
