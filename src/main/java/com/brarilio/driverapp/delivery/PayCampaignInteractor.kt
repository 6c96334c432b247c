/*
 * Wraps announcement and dasher repositories plus a preference store, running repository work on
 * the injected ioScheduler. Announcement fetches first resolve the current dasher, then query
 * announcements by that dasher's id. The pay campaign read flag is persisted in preferences under
 * one key, while the seen flag lives only in this instance's memory.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.Announcement
import com.brarilio.driverapp.delivery.errors.WrappedMessageException
import com.brarilio.driverapp.delivery2.AnnouncementRepository
import com.brarilio.driverapp.delivery2.DasherStateRepository
import com.brarilio.driverapp.util.PreferenceStore
import io.reactivex.Scheduler
import io.reactivex.Single

class PayCampaignInteractor(
    private val announcementRepository: AnnouncementRepository,
    private val sharedPreferencesHelper: PreferenceStore,
    private val dasherStateRepository: DasherStateRepository,
    private val ioScheduler: Scheduler
) {
    /**
     * Held in memory only, so it starts false for every new interactor; the persisted read state
     * is kept separately.
     */
    private var payCampaignSeen = false

    /**
     * Fire-and-forget: the clear is subscribed here on ioScheduler, and the caller gets no
     * completion or error signal.
     */
    fun dismissAllAnnouncements() {
        announcementRepository
            .clearCache()
            .subscribeOn(ioScheduler)
            .subscribe()
    }

    fun getAnnouncement(announcementId: String): Single<Outcome<Announcement>> =
        announcementRepository.getAnnouncement(announcementId)
            .subscribeOn(ioScheduler)

    fun fetchDasherAnnouncements(): Single<Outcome<List<Announcement>>> {
        return dasherStateRepository.getInstantPayoutStatus()
            .subscribeOn(ioScheduler)
            .flatMap { dasherOutcome ->
                val dasherId = dasherOutcome.value?.id
                // Needs both a successful outcome and a non-null id; a success carrying no dasher
                // still takes the error branch, which reports failure as an error Outcome rather
                // than failing the Single.
                if (dasherOutcome.isSuccess && dasherId != null) {
                    announcementRepository.getAnnouncements(dasherId)
                } else {
                    val exception = WrappedMessageException("Failed to get dasher", dasherOutcome.error)
                    Single.just(Outcome.error(exception))
                }
            }
    }

    fun fetchDasherAnnouncementHistory(): Single<Outcome<List<Announcement>>> {
        return dasherStateRepository.getInstantPayoutStatus()
            .subscribeOn(ioScheduler)
            .flatMap { dasherOutcome ->
                val dasherId = dasherOutcome.value?.id
                if (dasherOutcome.isSuccess && dasherId != null) {
                    // Same dasher lookup as fetchDasherAnnouncements, but this one queries
                    // high-priority announcements.
                    announcementRepository.getHighPriorityAnnouncements(dasherId)
                } else {
                    val exception = WrappedMessageException("Failed to get dasher", dasherOutcome.error)
                    Single.just(Outcome.error(exception))
                }
            }
    }

    fun isPayCampaignRead(): Boolean {
        return sharedPreferencesHelper.getBoolean2(KEY_PAY_CAMPAIGN_READ_STATE, false)
    }

    fun getCampaignAnnouncement(announcementId: String): Single<Outcome<Announcement>> {
        // Returns the outcome of marking the announcement as read, so each call has that side
        // effect.
        return announcementRepository.markAnnouncementAsRead(announcementId)
            .subscribeOn(ioScheduler)
    }

    fun markPayCampaignSeen() {
        payCampaignSeen = true
    }

    fun savePayCampaignReadState() {
        sharedPreferencesHelper.putBoolean(KEY_PAY_CAMPAIGN_READ_STATE, true)
    }

    fun clearPayCampaignReadState() {
        sharedPreferencesHelper.putBoolean(KEY_PAY_CAMPAIGN_READ_STATE, false)
    }

    fun getPayCampaignSeen(): Boolean = payCampaignSeen

    companion object {
        private const val KEY_PAY_CAMPAIGN_READ_STATE = "pay_campaign_read_state"
    }
}
