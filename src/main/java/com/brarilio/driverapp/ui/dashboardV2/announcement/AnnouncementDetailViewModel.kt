/*
 * Loads one announcement by id, maps it into an AnnouncementDetailUiModel, and reports load
 * failure or a finished read-marking through one-shot Event LiveData. markAnnouncementAsRead uses
 * the id stored by the most recent loadAnnouncement call. Both calls observe results on
 * mainScheduler. Each subscription is kept in one CompositeDisposable that is cleared when the
 * ViewModel is cleared.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.delivery.PayCampaignInteractor
import com.brarilio.driverapp.util.DateHelper
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class AnnouncementDetailViewModel(
    private val announcementManager: PayCampaignInteractor,
    private val resourceProvider: ResourceProvider,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private val mutableAnnouncement: MutableLiveData<AnnouncementDetailUiModel> = MutableLiveData()
    val announcement: LiveData<AnnouncementDetailUiModel>
        get() = mutableAnnouncement

    private val mutableMarkedEvent = MutableLiveData<Event<Unit>>()
    val markedEvent: LiveData<Event<Unit>>
        get() = mutableMarkedEvent

    private val mutableErrorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>>
        get() = mutableErrorMessage

    private val disposables = CompositeDisposable()

    /**
     * Written by loadAnnouncement and read again by markAnnouncementAsRead, so both calls refer to
     * the same announcement.
     */
    private var announcementId: String = ""

    fun loadAnnouncement(announcementId: String) {
        this.announcementId = announcementId
        fetchAnnouncement()
    }

    private fun fetchAnnouncement() {
        disposables.add(announcementManager.getAnnouncement(announcementId)
            .observeOn(mainScheduler)
            .subscribeBy { announcementOutcome ->
                val announcementValue = announcementOutcome.value
                // A success outcome whose value is null takes the error branch, the same as a
                // failed outcome.
                if (announcementOutcome.isSuccess && announcementValue != null) {
                    val dateString = DateHelper.monthAndDayString(announcementValue.creationTime)
                    // doShowImage is true only when imageUrl is non-empty. The creation time comes
                    // through DateHelper as a month-and-day string.
                    mutableAnnouncement.postValue(
                        AnnouncementDetailUiModel(
                            title = announcementValue.title,
                            body = announcementValue.body,
                            imageUrl = announcementValue.imageUrl,
                            creationTimeString = dateString,
                            doShowImage = announcementValue.imageUrl.isNotEmpty()
                        )
                    )

                    AnalyticsEvents.viewAnnouncement(announcementValue)
                } else {
                    // Every failure posts the same generic error text, wrapped in an Event so it
                    // is handled once.
                    mutableErrorMessage.postValue(Event(resourceProvider.getString(R.string.error_generic)))
                }
            })
    }

    fun markAnnouncementAsRead() {
        disposables.add(announcementManager.getCampaignAnnouncement(announcementId)
            .observeOn(mainScheduler)
            .subscribeBy { announcementEntityOutcome ->
                val announcementValue = announcementEntityOutcome.value
                if (announcementEntityOutcome.isSuccess && announcementValue != null) {
                    AnalyticsEvents.announcementTapDone(announcementValue)
                }
                // The marked event is posted whether or not the lookup succeeded; only the
                // analytics call depends on success.
                mutableMarkedEvent.postValue(Event(Unit))
            })
    }

    override fun onCleared() {
        // Disposing the pending subscriptions stops results from posting to LiveData after the
        // ViewModel is gone.
        disposables.clear()
    }
}
