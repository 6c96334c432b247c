/*
 * Turns referral data from ReferralRepository into Outcome-wrapped domain models. Each fetch is
 * paired with DasherStateRepository's instant payout status, which supplies the currency code used
 * for mapping. Each fetch zips the two Singles, maps the pair, and catches errors from either
 * source or from mapping in onErrorReturn, so subscribers get an Outcome instead of an error
 * signal. isReferralEligible builds on getReferralStatus2 and reduces its Outcome to a Boolean.
 * markReferralsSeen returns the repository's Completable unwrapped, so its errors reach the
 * subscriber as errors.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.ReferralData
import com.brarilio.driverapp.core.models.domain.ReferralProgramDetails
import com.brarilio.driverapp.core.models.domain.ReferralStatus
import com.brarilio.driverapp.mapper.MonetaryFieldsMapper
import com.brarilio.driverapp.mapper.ReferralMapper
import com.brarilio.driverapp.delivery2.DasherStateRepository
import com.brarilio.driverapp.delivery2.ReferralRepository
import com.brarilio.driverapp.util.DasherCurrencyUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

class ReferralManager(
    private val referralRepository: ReferralRepository,
    private val dasherStateRepository: DasherStateRepository
) {

    /**
     * Fetch dasher's referral list
     */
    fun fetchReferralList(): Single<Outcome<List<ReferralData>>> =
        Singles.zip(
            referralRepository.fetchReferralList(),
            dasherStateRepository.getInstantPayoutStatus()
        )
            .observeOn(Schedulers.io())
            .map {
                // The payout status's value is passed on even when that Outcome is not a success;
                // only an error signal from a zipped Single reaches onErrorReturn.
                val currency = DasherCurrencyUtils.getCurrencyCode(it.second.value)
                Outcome.success(
                    it.first.map { referralResponse ->
                        ReferralMapper.toReferralData(referralResponse, currency)
                    }
                )
            }
            .onErrorReturn {
                // Logs the throwable, then hands the failure to the subscriber as an Outcome.error
                // value.
                Logger.logError(it, "Failed to fetch referral list.")
                Outcome.error(it)
            }

    /**
     * Fetch referral program details
     */
    fun getReferralProgram(referralId: String?): Single<Outcome<ReferralProgramDetails>> =
        Singles.zip(
            referralRepository.fetchReferralDetails(
                code = referralId
            ),
            dasherStateRepository.getInstantPayoutStatus()
        )
            .observeOn(Schedulers.io())
            .map {
                val currency = DasherCurrencyUtils.getCurrencyCode(it.second.value)
                Outcome.success(
                    ReferralMapper.toReferralSummary(it.first, currency)
                )
            }
            .onErrorReturn {
                Logger.logError(it, "Failed to fetch referral program details.")
                Outcome.error(it)
            }

    /**
     * Unlike the neighbouring fetches, this uses subscribeOn, so both zipped sources are
     * subscribed on the io scheduler, and it converts errors without logging them; isCod receives
     * the value of isHome.
     */
    fun getReferralStatus2(isHome: Boolean): Single<Outcome<ReferralStatus>> =
        Singles.zip(
            referralRepository.fetchReferralSummary(
                isCod = isHome
            ),
            dasherStateRepository.getInstantPayoutStatus()
        )
            .subscribeOn(Schedulers.io())
            .map {
                val currency = DasherCurrencyUtils.getCurrencyCode(it.second.value)
                Outcome.success(ReferralMapper.toStoreResponseDomain(it.first, currency))
            }
            .onErrorReturn { Outcome.error(it) }

    /**
     * With the default null, fetchReferralDetails is called with code = null, which is the same
     * call getReferralProgram makes for a null referralId.
     */
    fun getReferralEarnings(referralId: String? = null): Single<Outcome<MonetaryFields>> =
        Singles.zip(
            referralRepository.fetchReferralDetails(
                code = referralId
            ),
            dasherStateRepository.getInstantPayoutStatus()
        )
            .observeOn(Schedulers.io())
            .map {
                val currency = DasherCurrencyUtils.getCurrencyCode(it.second.value)
                Outcome.success(
                    MonetaryFieldsMapper.responseToDomainModelOrDefault(
                        response = it.first.referrerBonusMonetaryFields,
                        fallbackCurrencyCode = currency
                    )
                )
            }
            .onErrorReturn {
                Logger.logError(it, "Failed to fetch referral program details.")
                Outcome.error(it)
            }

    /**
     * Resolves to true only when the status lookup succeeded with a value, both delivery counts
     * are non-null, updatedNumDeliveries reaches targetNumDeliveries, and shownCongratulation is
     * false. For example, 10 of 10 with the congratulation not shown gives true, while 9 of 10, or
     * an already shown congratulation, gives false.
     */
    fun isReferralEligible(isHome: Boolean): Single<Boolean> =
        getReferralStatus2(isHome)
            .map {
                var isReferralEligible = false
                val referralStatus = it.value
                if (it.isSuccess && referralStatus != null) {
                    val updatedNumDeliveriesSize = referralStatus.updatedNumDeliveries
                    val targetNumDeliveriesSize = referralStatus.targetNumDeliveries
                    val isShownCongratulation = referralStatus.shownCongratulation
                    if (updatedNumDeliveriesSize != null) {
                        if (targetNumDeliveriesSize != null) {
                            if (updatedNumDeliveriesSize >= targetNumDeliveriesSize) {
                                if (!isShownCongratulation) {
                                    isReferralEligible = true
                                }
                            }
                        }
                    }
                } else {
                    // A failed or empty status gets only a verbose log here, and the result stays
                    // false.
                    Logger.verbose(
                        "ReferralManager",
                        it.error.message ?: "Error fetching referral status"
                    )
                }
                return@map isReferralEligible
            }

    /**
     * Errors from markReferralCompleted pass through as an error signal and are not wrapped in an
     * Outcome.
     */
    fun markReferralsSeen(): Completable {
        return referralRepository.markReferralCompleted()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Posts referral invites.
     * @param referralList The list of [ReferralData] to be sent for invites
     * @return A [Single] of [Outcome] with a list of [ReferralData]
     */
    fun postReferralInvites(
        referralList: List<ReferralData>
    ): Single<Outcome<List<ReferralData>>> =
        Singles.zip(
            Single.just(referralList),
            dasherStateRepository.getInstantPayoutStatus()
        )
            .subscribeOn(Schedulers.io())
            .map {
                // Single.just cannot fail, so at this step only the payout status source can make
                // the zip fail.
                val currency = DasherCurrencyUtils.getCurrencyCode(it.second.value)
                val paramMap = HashMap<String, Any>()
                // Each ReferralData is mapped to its response form with the same currency, and all
                // of them are sent as one list under the "referrals" key.
                paramMap["referrals"] = it.first.map { referral -> ReferralMapper.toReferralResponse(referral, currency) }
                // The currency travels with the request map, so the posted response can be mapped
                // back to ReferralData with the same code.
                Pair(paramMap, currency)
            }
            .flatMap { (paramMap, currency) ->
                referralRepository.postReferral(paramMap).map { Pair(it, currency) }
            }
            .map { Outcome.success(it.first.map { referralResponse -> ReferralMapper.toReferralData(referralResponse, it.second) }) }
            .onErrorReturn {
                // Failures in building the request, posting it or mapping the reply all end up
                // here.
                Logger.logError(it, "Unable to post referral invites")
                Outcome.error(it)
            }
}
