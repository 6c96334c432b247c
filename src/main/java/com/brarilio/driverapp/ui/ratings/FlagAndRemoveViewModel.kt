/*
 * Drives the comment-flagging bottom sheet: it records telemetry for cancel and confirm, asks the
 * dasher state manager to flag the quote's comment, and publishes the flagged quote as a one-time
 * event. submitFlagAndRemove logs the attempt before starting the request. Results are handled on
 * the main thread, where success emits the quote through quoteResult and failure only logs and
 * tracks. One disposable holds the in-flight request, and onCleared disposes it.
 */
package com.brarilio.driverapp.ui.ratings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.network.response.Quote
import com.brarilio.driverapp.core.telemetry.RatingsTelemetry
import com.brarilio.driverapp.delivery.DasherStateManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class FlagAndRemoveViewModel(private val dasherStateManager: DasherStateManager, private val ratingsTelemetry: RatingsTelemetry) : ViewModel() {

    /**
     * Holds only the latest flag request, so it can be cancelled by a repeat submit or by
     * onCleared.
     */
    private var disposable: Disposable? = null
    /**
     * Wrapped in OneTimeEvent so the observing dialog reads each result through
     * contentIfNotHandled.
     */
    private val quoteLiveData = MutableLiveData<OneTimeEvent<Quote>>()
    val quoteResult: LiveData<OneTimeEvent<Quote>> = quoteLiveData

    override fun onCleared() {
        disposable?.dispose()
    }

    fun trackCancel() {
        ratingsTelemetry.trackQuotesFlagSheetCancelled()
    }

    fun submitFlagAndRemove(quote: Quote?) {
        // The confirm is tracked even when quote is null and no request follows.
        trackFlagAttempt()
        flagComment(quote)
    }

    // Flags the quote's comment; on success the quote is published through quoteResult.
    private fun flagComment(quote: Quote?) {
        // A null quote ends here silently, with no request, no result and no failure telemetry.
        if (quote == null) {
            return
        }
        // Cancels any earlier request, so two quick confirms leave only the latest subscription
        // active.
        disposable?.dispose()
        disposable = dasherStateManager.flagRatingComment(quote.id.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { outcomeStatus ->
                if (outcomeStatus.isSuccess) {
                    trackFlagSuccess()
                    Logger.info("QuoteFlagAndRemoveViewModel", "Comment flagged successfully!")
                    // The plain value setter is usable here because observeOn above delivers
                    // results on the main thread.
                    quoteLiveData.value = OneTimeEvent(quote)
                } else {
                    val message = outcomeStatus.error.message
                    // Failure telemetry is skipped when the error has no message, but the log line
                    // below is written either way.
                    if (message != null) {
                        trackFlagFailure(message)
                    }
                    Logger.verbose("QuoteFlagAndRemoveViewModel", "Flag comment operation failed!")
                }
            }
    }

    private fun trackFlagAttempt() {
        ratingsTelemetry.trackQuotesFlagSheetConfirmed()
    }

    private fun trackFlagSuccess() {
        ratingsTelemetry.trackQuotesFlagSucceeded()
    }

    private fun trackFlagFailure(error: String) {
        ratingsTelemetry.trackQuotesFlagFailed(error)
    }
}
