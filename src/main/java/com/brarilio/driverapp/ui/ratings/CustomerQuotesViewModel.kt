/*
 * Loads customer quotes page by page and exposes results and UI signals as LiveData. loadQuotes
 * fetches 20 comments at an offset, moves to mainScheduler and toggles the progress event around
 * the request. It then publishes the mapped page. A canLoadMore flag lets one request run at a
 * time and ends paging after a short page. Removal, list-change and progress signals are wrapped
 * in OneTimeEvent, and subscriptions are disposed in onCleared.
 */
package com.brarilio.driverapp.ui.ratings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.network.response.Quote
import com.brarilio.driverapp.core.telemetry.RatingsTelemetry
import com.brarilio.driverapp.mapper.RatingsMapper
import com.brarilio.driverapp.delivery.DasherStateManager
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class CustomerQuotesViewModel(
    private val dasherStateManager: DasherStateManager,
    private val ratingsTelemetry: RatingsTelemetry,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Cleared when a request starts. It is set again only when a successful page holds 20 or more
     * quotes. After a short page, an error or a null value it stays false, and later loadQuotes
     * calls do nothing.
     */
    private var canLoadMore = true

    private val quotesSource = MutableLiveData<List<Quote>>()
    val quotes: LiveData<List<Quote>> = quotesSource

    private val quoteRemovedSource = MutableLiveData<OneTimeEvent<Quote>>()
    val quoteRemoved: LiveData<OneTimeEvent<Quote>> = quoteRemovedSource

    private val quoteListChangedSource = MutableLiveData<OneTimeEvent<Boolean>>()
    val quoteListChanged: LiveData<OneTimeEvent<Boolean>> = quoteListChangedSource

    private val progressSource = MutableLiveData<OneTimeEvent<Boolean>>()
    val progressVisible: LiveData<OneTimeEvent<Boolean>> = progressSource

    override fun onCleared() {
        // Disposes a request still running so its callbacks no longer set LiveData.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun trackMoreInfoClick() {
        ratingsTelemetry.trackQuotesHelpSheetViewed()
    }

    fun trackSwipe() {
        ratingsTelemetry.trackQuotesFlagSheetViewed()
    }

    /**
     * Each call posts a fresh OneTimeEvent, so the fragment's getContentIfNotHandled check acts
     * once per signal.
     */
    fun notifyQuoteListChanged() {
        quoteListChangedSource.value = OneTimeEvent(true)
    }

    fun onQuoteRemoved(quoteRemoved: Quote) {
        quoteRemovedSource.value = OneTimeEvent(quoteRemoved)
    }

    fun onCreate() {
        loadQuotes()
    }

    fun loadQuotes(offset: Int = 0) {
        if (canLoadMore) {
            canLoadMore = false

            val disposable =
                dasherStateManager.getRatingComments(offset, 20) // hard code limit to 20
                    .observeOn(mainScheduler)
                    .doOnSubscribe {
                        progressSource.value = OneTimeEvent(true)
                    }
                    .doAfterSuccess {
                        progressSource.value = OneTimeEvent(false)
                    }
                    .doOnError {
                        progressSource.value = OneTimeEvent(false)
                    }
                    .subscribe {
                        val response = it.value
                        if (it.isSuccess && response != null) {
                            ratingsTelemetry.trackQuotesFromCustomerLoaded()
                            val quotes = RatingsMapper.toQuotes(response)
                            quotesSource.value = quotes
                            // With the limit of 20, a full page of 20 reopens paging. A page of 13
                            // marks the end, and the flag stays false.
                            if (quotes.size >= 20) canLoadMore = true
                        } else {
                            // Failures reach telemetry only when the error carries a message.
                            it.error.message?.apply {
                                ratingsTelemetry.trackQuotesFromCustomerLoadFailed(this)
                            }
                        }
                    }

            compositeDisposable.add(disposable)
        }
    }
}
