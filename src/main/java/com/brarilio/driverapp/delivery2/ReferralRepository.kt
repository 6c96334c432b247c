/*
 * Calls ReferralApi and keeps the last referral details response in memory for sixty minutes. List
 * and post requests subscribe on the io scheduler, while the summary and completion requests do
 * not, and completion errors are logged and swallowed.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.driverapp.api.ReferralApi
import com.brarilio.driverapp.core.models.network.response.ReferralDetailsResponse
import com.brarilio.driverapp.core.models.network.response.ReferralResponse
import com.brarilio.driverapp.core.models.network.response.ReferralStatusResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

/**
 * Deals with retrieving and submitting referral info
 *
 */

class ReferralRepository(private val referralApi: ReferralApi) {

    /**
     * Both fields are set together on a successful details fetch; a null cachedAt makes the cache
     * count as stale.
     */
    private var cachedAt: DateTime? = null
    private var referralDetails: ReferralDetailsResponse? = null

    private fun isCacheStale(): Boolean {
        // Example: details cached 61 minutes ago are stale, and details cached 59 minutes ago are
        // not.
        val cachedAtInstant = cachedAt?.plusMinutes(60)
        return cachedAtInstant?.isBeforeNow() ?: true
    }

    fun fetchReferralList(): Single<List<ReferralResponse>> {
        return referralApi.getReferrals()
            .subscribeOn(Schedulers.io())
    }

    fun fetchReferralDetails(code: String?): Single<ReferralDetailsResponse> {
        // A non-null code always skips the cache, yet its result still overwrites the cached
        // details.
        return if (isCacheStale() || code != null) {
            referralApi.getReferralDetail(code)
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    referralDetails = it
                    cachedAt = DateTime.now()
                }.onErrorResumeNext { error ->
                    if (referralDetails != null) {
                        Single.just(referralDetails!!)
                    } else {
                        Single.error(error)
                    }
                }
        } else {
            // Reached only when code is null and the cache is fresh, which needs an earlier
            // successful fetch, so referralDetails is set.
            Single.just(referralDetails!!)
        }
    }

    fun fetchReferralSummary(isCod: Boolean): Single<ReferralStatusResponse> =
        referralApi.getReferralStatus(isCod)

    fun markReferralCompleted(): Completable =
        referralApi.markReferralStatus().onErrorComplete(ReferralCompletionErrorFilter)

    fun postReferral(params: Map<String, Any>): Single<List<ReferralResponse>> {
        return referralApi.postReferrals(params)
            .subscribeOn(Schedulers.io())
    }
}
