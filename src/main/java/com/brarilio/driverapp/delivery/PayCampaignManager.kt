package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.PayCampaign
import com.brarilio.driverapp.core.models.domain.PayCampaignHeader
import com.brarilio.driverapp.core.models.domain.ProactivePayCampaign
import com.brarilio.driverapp.core.models.network.response.PayCampaignResponse
import com.brarilio.driverapp.mapper.RuleSetMapper
import com.brarilio.driverapp.delivery.errors.LocationExplanationException
import com.brarilio.driverapp.delivery2.PayCampaignRepository
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import java.util.NoSuchElementException

/**
 * PayCampaignManager fetches pay campaigns from [PayCampaignRepository], keeps them in memory grouped by
 * starting point and builds the header objects shown for them.
 */
class PayCampaignManager(
    private val payCampaignRepository: PayCampaignRepository,
    private val resourceProvider: ResourceProvider
) {
    // time of the completion of the last fetch call
    private var lastFetchedAt: DateTime? = null
    private var groupedCampaigns: Map<Int, List<PayCampaign>> = emptyMap()

    /**
     *  [getActivePayCampaignList] will get list of the pay campaigns and create header object
     *  that will display on the UI.
     */
    fun getActivePayCampaignList(): Single<Outcome<PayCampaignHeader>> {
        return getPayCampaignList()
            .map { payCampaignListResult ->
                val payCampaignList = payCampaignListResult.value
                if (payCampaignListResult.isSuccess && payCampaignList != null) {
                    Outcome.success(summarize(payCampaignList))
                } else {
                    Outcome.failure(payCampaignListResult.error)
                }
            }
    }

    /**
     * [getPayCampaignList] will fetch all pay campaigns and return them.
     */
    fun getPayCampaignList(): Single<Outcome<List<PayCampaign>>> {
        return payCampaignRepository.fetchCampaignList()
            .subscribeOn(Schedulers.io())
            .map { payCampaignListResponse: List<PayCampaignResponse> ->
                if (payCampaignListResponse.isNotEmpty()) {
                    Outcome.success(
                        RuleSetMapper.toDomainDetailsList(payCampaignListResponse)
                    )
                } else {
                    Outcome.failure(NoSuchElementException("Response list is empty."))
                }
            }
            .onErrorReturn {
                Logger.logException(it)
                Outcome.failure(it)
            }
    }

    /**
     * [getPayCampaignForStore] will fetch the pay campaigns and return the activated one
     * for the given starting point.
     */
    fun getPayCampaignForStore(startingPointId: Int): Single<Outcome<ProactivePayCampaign>> {
        return payCampaignRepository.fetchCampaigns()
            .subscribeOn(Schedulers.io())
            .map { payCampaignsListResult ->
                val payCampaignList = payCampaignsListResult.value
                // An empty but successful list also goes to the failure branch.
                if (payCampaignsListResult.isSuccess && !payCampaignList.isNullOrEmpty()) {
                    // Filter out PayCampaigns that have not been activated yet
                    val activePayCampaigns = RuleSetMapper.toDomainRuleSets(payCampaignList)
                        .filter {
                            !it.activationTime.isAfter(DateTime.now())
                        }
                    // Only the first active campaign for the starting point is returned, in the
                    // order the mapper produced. Any later matches are ignored.
                    val payCampaign = activePayCampaigns.firstOrNull { payCampaign ->
                        startingPointId == payCampaign.startingPointId
                    }
                    if (payCampaign != null) {
                        // isDone from the repository result is carried through unchanged.
                        Outcome.success(payCampaign, payCampaignsListResult.isDone())
                    } else {
                        Outcome.failure(
                            LocationExplanationException(
                                "PayCampaignManager", "Pay campaign is not available for SP: $startingPointId"
                            )
                        )
                    }
                } else {
                    Outcome.failure(payCampaignsListResult.error)
                }
            }
    }

    /**
     * [getNextUpdateTime] will return the time of when to expect the next pay campaign update
     */
    fun getNextUpdateTime(): Outcome<DateTime> {
        val nextUpdateTimeSlot = payCampaignRepository.getValidUntilDate()
        return if (nextUpdateTimeSlot != null) {
            Outcome.success(nextUpdateTimeSlot)
        } else {
            Outcome.failure(NoSuchElementException("No next update time found"))
        }
    }

    /**
     *  [getPayCampaignListByStartingPoint] will take starting point id and return
     *  list of the pay campaign details by that store.
     */
    fun getPayCampaignListByStartingPoint(startingPointId: Int): Single<Outcome<PayCampaignHeader>> {
        return getCampaignListForStartingPoint(startingPointId)
            .subscribeOn(Schedulers.io())
            .map { payCampaignsListResult ->
                val campaignsList = payCampaignsListResult.value
                // An empty list takes the failure branch. This includes the empty list returned
                // for an unknown starting point.
                if (payCampaignsListResult.isSuccess && !campaignsList.isNullOrEmpty()) {
                    Outcome.success(summarize(campaignsList))
                } else {
                    Outcome.failure(payCampaignsListResult.error)
                }
            }
            .onErrorReturn {
                Outcome.failure(it)
            }
    }

    /**
     * [getCampaignListForStartingPoint] will take StartingPoint Id and return list of the PayCampaigns from that store,
     * taken from [getPayCampaignMap]. An empty list is returned if there are none for that StartingPoint.
     */
    fun getCampaignListForStartingPoint(startingPointId: Int): Single<Outcome<List<PayCampaign>>> {
        return getPayCampaignMap()
            .map { map -> Outcome.success(map[startingPointId] ?: emptyList()) }
            .onErrorReturn {
                Logger.logException(it)
                Outcome.failure(it)
            }
    }

    /**
     * [getPayCampaignMap] will return 'Map' of starting point id to list of the PayCampaigns. The cached map is
     * returned while it hasn't expired, otherwise the campaigns are fetched again and cached.
     */
    private fun getPayCampaignMap(): Single<Map<Int, List<PayCampaign>>> {
        // Immediately return the cache of groupedCampaigns if the cache hasn't expired
        return if (isCacheExpired()) {
            // Whether to fetch is decided when this method is called, not when the Single is
            // subscribed. The map and timestamp are only stored on success, so a failed fetch
            // leaves the cache expired and the next call fetches again.
            payCampaignRepository.fetchCampaignDetails()
                .subscribeOn(Schedulers.io())
                .map { payCampaignsList -> // Transform response objects to domain PayCampaigns
                    RuleSetMapper.toDomainDetailsList(payCampaignsList)
                }
                .map { payCampaignDetailsList -> // Create map of starting point id to payCampaignDetails
                    payCampaignDetailsList.groupBy { payCampaign -> payCampaign.startingPointId }
                }
                .doOnSuccess { map -> cacheCampaignMap(map) }
        } else {
            Single.just(groupedCampaigns)
        }
    }

    /**
     * [getPayCampaignsByType] will return 'ProactivePayCampaign' objects grouped by starting point name.
     */
    fun getPayCampaignsByType(): Observable<Outcome<Map<String, List<ProactivePayCampaign>>>> {
        // This may emit many times. Each emission is mapped again, and its isDone flag is passed
        // through.
        return payCampaignRepository.observeCampaigns()
            .subscribeOn(Schedulers.io())
            .map { payCampaignsListResult ->
                val payCampaignsList = payCampaignsListResult.value
                if (payCampaignsListResult.isSuccess && payCampaignsList != null) {
                    val rewardCampaignList = RuleSetMapper.toDomainRuleSets(payCampaignsList)
                    // Create map of starting point name to RewardCampaignsList
                    val campaignByStorefront = rewardCampaignList.groupBy {
                        // Campaigns with the same starting point name are merged into one list,
                        // even if their starting point ids differ.
                        it.startingPointName
                    }
                    Outcome.success(campaignByStorefront, payCampaignsListResult.isDone())
                } else {
                    Outcome.failure(payCampaignsListResult.error)
                }
            }
    }

    /**
     * Get a PayCampaign by its id
     */
    fun getPayCampaignById(payCampaignId: Int): Single<Outcome<ProactivePayCampaign>> {
        return payCampaignRepository.getCampaignById(payCampaignId)
            .subscribeOn(Schedulers.io())
            .map { campaignResult ->

                val campaignDetailsWithId = campaignResult.value

                if (campaignResult.isSuccess && campaignDetailsWithId != null) {
                    val domainObject = RuleSetMapper.toDomainRuleSet(
                        campaignDetailsWithId.payCampaign,
                        campaignDetailsWithId.payCampaignDetails
                    )
                    Outcome.success(domainObject)
                } else {
                    Outcome.failure(campaignResult.error)
                }
            }
    }

    /**
     * Evicts the campaigns cached in memory and clears the repository cache.
     */
    fun clear() {
        // With no timestamp, isCacheExpired returns true, so the next map request fetches again.
        lastFetchedAt = null
        groupedCampaigns = emptyMap()

        // Clear the repository cache as well.
        payCampaignRepository.clearCache().subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Returns true if nothing has been fetched yet or the last fetch is older than the cache lifetime.
     */
    fun isCacheExpired(): Boolean {
        lastFetchedAt?.let {
            val oneHourAgo = it.plusMinutes(60)
            // A null result from D0 is treated as expired.
            return oneHourAgo?.isBeforeNow() ?: true
        }

        // Nothing fetched yet counts as expired.
        return true
    }

    // Active campaigns take priority; fall back to the inactive campaigns for the header
    // in case the store has no active campaigns
    private fun summarize(campaignList: List<PayCampaign>): PayCampaignHeader {
        val activeCampaignList = campaignList.filter { payCampaign ->
            payCampaign.isPayCampaignActive
        }
        val replacementList = campaignList.filter { payCampaign ->
            !payCampaign.isPayCampaignActive
        }
        val isCampaignActive = activeCampaignList.isNotEmpty()
        // If any campaign is active, only the active ones feed the header; otherwise only the
        // inactive ones do. For example, 2 active and 3 inactive campaigns give a header built
        // from the 2 active ones only.
        val assignedList = if (isCampaignActive) activeCampaignList else replacementList
        val minHourlyPayList = assignedList.mapNotNull { payCampaign -> payCampaign.minHourlyPayMonetaryFields }
        // This is null when no assigned campaign has minHourlyPayFields, which sends the header to
        // the peak pay branch.
        val highestMinHourlyPay = minHourlyPayList.maxBy { minHourlyPayFields ->
            minHourlyPayFields.unitAmount
        }

        val peakPayList = assignedList.mapNotNull { payCampaign -> payCampaign.peakPayMonetaryFields }
        // The guard is needed because reduce throws on an empty list. A null sum is passed on to
        // the subtitle format.
        val sumOfPeakPay = if (peakPayList.isNotEmpty()) {
            peakPayList.reduce { total, peakPayFields -> total.plus(peakPayFields) }
        } else {
            null
        }

        val numOfCampaignsWithMinHourlyPay = assignedList.mapNotNull { payCampaignDetails ->
            payCampaignDetails.peakPayMonetaryFields
        }.size

        // A highest min hourly amount of 0 also falls through to the peak pay header.
        return if (highestMinHourlyPay != null && highestMinHourlyPay.unitAmount > 0) {
            PayCampaignHeader(
                title = resourceProvider.getString(R.string.pay_campaign_number_of_min_hourly_offers_title),
                subtitle = resourceProvider.getFormattedString(
                    R.string.pay_campaign_number_of_min_hourly_offers_subtitle,
                    highestMinHourlyPay.getDisplayString()
                ),
                active = isCampaignActive
            )
        } else {
            PayCampaignHeader(
                title = resourceProvider.getQuantityText(
                    R.plurals.pay_campaign_number_of_peak_pays_offers_title,
                    numOfCampaignsWithMinHourlyPay,
                    numOfCampaignsWithMinHourlyPay
                ),
                subtitle = resourceProvider.getFormattedString(
                    R.string.pay_campaign_number_of_peak_pays_offers_subtitle,
                    sumOfPeakPay?.getDisplayString()
                ),
                active = isCampaignActive
            )
        }
    }

    /**
     * [cacheCampaignMap] will take a map of PayCampaigns, where 'key' is SP id and have list of the PayCampaigns.
     * This map will be used to retrieve PayCampaigns for given StartingPoint
     */
    private fun cacheCampaignMap(map: Map<Int, List<PayCampaign>>) {
        // The timestamp and the map are always replaced together here, and clear() resets both, so
        // a timestamp is never kept without the map it belongs to.
        lastFetchedAt = DateTime.now()
        groupedCampaigns = map
    }
}
