/*
 * Loads the current dash through DashManager and turns the paused shift into LiveData for the
 * pause screen: message text, a lost-location flag, the pause length, a view state and, for the
 * consecutive-declines reason, a per-minute countdown. refreshShift is the entry point, and each
 * successful fetch stores currentShift. endDashPause, openShiftDetails, endPauseEarly and
 * resumeDash act on that stored shift. The pause reason comes from the shift's customerNote and
 * the pause end time from its estimatedPickupTime. The Rx subscriptions share one
 * CompositeDisposable and, with the countdown timer and the check-out delegate, are released in
 * onCleared.
 */
package com.brarilio.driverapp.ui.onDash.pauseLimit

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.telemetry.PauseTelemetry
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.ui.onDash.injection.EndDashListener
import com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel
import com.brarilio.driverapp.ui.onDash.timeline.ShiftBusynessAndPeakPayUiModel
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.util.isUnclaimed
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * A [ViewModel] for driving the pause countdown view.
 */
class LimitPauseViewModel(
    private val dashManager: DashManager,
    private val resourceProvider: ResourceProvider,
    private val pauseTelemetry: PauseTelemetry,
    private val supplyCrisisDashCheckOutViewModelDelegate: EndDashViewModel
) : ViewModel(), EndDashListener {

    /**
     * Holds the refresh and resume subscriptions so that onCleared can drop them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned only by a successful refreshShift, so it stays null until the first fetch returns.
     */
    private var currentShift: ScheduledDelivery? = null
    /**
     * Kept so that a later refresh cancels the previous timer before starting another one.
     */
    private var countDownTimer: CountDownTimer? = null

    val viewState: MutableLiveData<LimitPauseViewState> = MutableLiveData()

    val errorMessage: MutableLiveData<String> = MutableLiveData()

    val pauseMessage = MutableLiveData<String>()

    val minutesSecondaryText = MutableLiveData<String>()

    val lostLocation = MutableLiveData<Boolean>()

    /**
     * Set true when a resume request is subscribed or an early check-out starts, and false when a
     * resume result arrives.
     */
    private val resumeInProgress = MutableLiveData<Boolean>()
    private val _resumeCompletedEvents = MutableLiveData<Unit>()
    val resumeCompletedEvents: LiveData<Unit> = _resumeCompletedEvents

    private val _countdownText = MutableLiveData<TextValue>()
    val countdownTextLive: LiveData<TextValue> = _countdownText

    private val _titleText = MutableLiveData<String>()
    val titleTextLive: LiveData<String> = _titleText

    private val _declineLimitReachedEvents = MutableLiveData<Unit>()
    val declineLimitReachedEvents: LiveData<Unit> = _declineLimitReachedEvents

    private val _declineLimitText = MutableLiveData<TextValue>()
    val declineLimitTextLive: LiveData<TextValue> = _declineLimitText

    private fun startCountdown(shift: ScheduledDelivery) {
        // Only the consecutive-declines reason gets a countdown; other reasons return before any
        // telemetry is sent.
        if (shift.customerNote != "multiple_consecutive_declines_by_dasher") return

        pauseTelemetry.trackPause("multiple_consecutive_declines_by_dasher")

        // A value of zero or less means the pause has already run out, which the else branch
        // handles without a timer.
        val secondsRemaining = secondsUntilEnd(shift)

        if (secondsRemaining > 0) {
            _declineLimitReachedEvents.postValue(Unit)
            countDownTimer?.cancel()
            // Runs for the remaining time with one tick per minute; for example, 300 seconds gives
            // a 300000 ms timer.
            countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(secondsRemaining.toLong()), TICK_INTERVAL_MILLIS) {
                override fun onFinish() {
                    handleDeclineLimitReached(shift)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Shows the time left rounded up to whole minutes.
                    _countdownText.postValue(TextValue(millisToRoundedMinutes(millisUntilFinished).toString()))
                }
            }
            countDownTimer?.start()
        } else {
            // The remaining time is zero, negative or unknown because there is no
            // estimatedPickupTime, so the limit is handled at once.
            handleDeclineLimitReached(shift)
        }
    }

    private fun handleDeclineLimitReached(shift: ScheduledDelivery) {
        pauseTelemetry.trackPauseTimeout("multiple_consecutive_declines_by_dasher")
        // stopCount is read as seconds here: 600 becomes "10", and toMinutes truncates, so 90
        // becomes "1".
        _declineLimitText.postValue(TextValue(TimeUnit.SECONDS.toMinutes(shift.stopCount.toLong()).toString()))
        // Ends the pause by fetching the upcoming dash again and removing the current shift.
        endDashPause()
    }

    private fun secondsUntilEnd(shift: ScheduledDelivery): Int {
        // Seconds from now until estimatedPickupTime; a null time gives 0.
        return shift.estimatedPickupTime?.let {
            DateUtils.elapsed(DateUtils.now(), it, TimeUnit.SECONDS).toInt()
        } ?: 0
    }

    private fun millisToRoundedMinutes(millisUntilFinished: Long): Int {
        // Rounds up to whole minutes. 125000 ms is 125 s, which is 2 full minutes with 5 s left
        // over, so the result is 3; 120000 ms gives exactly 2. Sub-second parts are dropped first,
        // so 120999 ms also gives 2.
        val secondsUntilDone = (millisUntilFinished / 1000).toInt()
        val minutesUntilDone = secondsUntilDone / 60
        return if (secondsUntilDone % 60 > 0) minutesUntilDone + 1 else minutesUntilDone
    }

    /**
     * allowedMASeconds takes stopCount, and remainingMASeconds takes the same seconds-to-end value
     * the countdown uses.
     */
    private fun emitViewState(shift: ScheduledDelivery) {
        AnalyticsEvents.pauseWithCountdown(shift.customerNote)
        viewState.postValue(
            LimitPauseViewState(
                allowedMASeconds = shift.stopCount,
                remainingMASeconds = secondsUntilEnd(shift)
            )
        )
    }

    /**
     * Shows the lost location text with a settings action, or the default text with the resume time.
     */
    private fun updatePauseMessage() {
        currentShift?.let { shift ->

            val resumeTime = shift.dropoffTime
            val reason = shift.customerNote

            AnalyticsEvents.pause(reason)

            // Only this reason shows the location text and the settings button; every other
            // reason, including null, shows the resume time taken from dropoffTime.
            if (reason == "lost_dasher_location") {
                val primaryText = resourceProvider.getString(R.string.dash_pause_lost_location)
                pauseMessage.postValue(primaryText)
                lostLocation.postValue(true)
            } else {
                val primaryText = resourceProvider.getFormattedString(R.string.dash_pause_default, DateUtils.formatTime12(resumeTime))
                pauseMessage.postValue(primaryText)
                lostLocation.postValue(false)
            }
        }
    }

    /**
     * Formats the pause length as minutes, adding seconds when it is not a whole number of minutes.
     */
    private fun updateMinutesText(shift: ScheduledDelivery) {
        // stopCount is read as seconds: 150 gives 2 minutes and 30 seconds through the two-value
        // string, and 120 gives 2 through the minutes-only string.
        val stopCount = shift.stopCount
        val minutes = stopCount / 60
        val seconds = stopCount % 60

        if (seconds == 0) {
            minutesSecondaryText.postValue(
                resourceProvider.getFormattedString(R.string.dash_limit_pause_minutes_secondary_text, minutes)
            )
        } else {
            minutesSecondaryText.postValue(
                resourceProvider.getFormattedString(
                    R.string.dash_limit_pause_minutes_seconds_secondary_text,
                    minutes,
                    seconds
                )
            )
        }
    }

    fun endDashPause() {
        // The upcoming dash is fetched even when no shift is loaded; only the removal below needs
        // a shift id.
        dashManager.fetchUpcomingDash()
        val shiftId = currentShift?.id
        if (shiftId != null) {
            dashManager.removeShift(shiftId)
        }
    }

    fun openShiftDetails() {
        AnalyticsEvents.endDash()
        val currentShiftId = currentShift?.id
        if (currentShiftId != null) {
            // Hands the end-dash request to the check-out delegate through onEndDashClick.
            onEndDashClick(currentShiftId)
        }
    }

    fun endPauseEarly() {
        // Telemetry is sent even when no shift is loaded, with an empty reason in that case.
        pauseTelemetry.trackEndDash(currentShift?.customerNote ?: "")
        val currentShiftId = currentShift?.id
        if (currentShiftId != null) {
            dashManager.checkOutDash(currentShiftId)
            resumeInProgress.postValue(true)
        }
    }

    /**
     * The fragment calls this from onResume, so each return to the screen fetches the shift again
     * and restarts the countdown.
     */
    fun refreshShift() {
        disposables.add(
            dashManager.requireCurrentDash()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { shift ->
                        currentShift = shift
                        // An unclaimed shift and a failed fetch both post null to errorMessage,
                        // and the fragment treats any emission there as the signal to show its
                        // error layout.
                        if (isUnclaimed(shift)) {
                            errorMessage.postValue(null)
                        } else {
                            // updatePauseMessage reads currentShift, so it relies on the
                            // assignment just above.
                            emitViewState(shift)
                            updatePauseMessage()
                            updateMinutesText(shift)
                            startCountdown(shift)
                        }
                    },
                    { error ->
                        Logger.verbose("LimitPauseViewModel", "Failed to retrieve Shift info on refresh: %s", error)
                        errorMessage.postValue(null)
                    }
                )
        )
    }

    fun resumeDash() {
        val currentShift = currentShift
        if (currentShift != null) {
            val shiftId = currentShift.id
            val momentOfSilenceCode = currentShift.customerNote ?: ""
            pauseTelemetry.trackResumeDash(momentOfSilenceCode)

            // doOnSubscribe marks the resume as in progress before the request runs, and the
            // result callback clears the flag and posts a completion event whatever
            // result.isSuccess is.
            disposables.add(dashManager.resumeDash(shiftId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { resumeInProgress.postValue(true) }
                .subscribe(
                    { result ->
                        Logger.info("LimitPauseViewModel", "Resume Dash result - ${result.isSuccess}")
                        resumeInProgress.postValue(false)
                        _resumeCompletedEvents.postValue(Unit)
                    }
                )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        // Stops the timer so it cannot call handleDeclineLimitReached after the view model is
        // cleared.
        countDownTimer?.cancel()
        countDownTimer = null
        // Releases the check-out delegate; resetCheckOutState starts it again.
        clearCheckOutState()
    }

    /* Passthrough functions to the check-out delegate */

    fun getSupplyCrisisInfo(): LiveData<OneTimeEvent<ShiftBusynessAndPeakPayUiModel>> {
        // This getter and the ones below return the delegate's streams unchanged, so observers
        // receive the delegate's events directly.
        return supplyCrisisDashCheckOutViewModelDelegate.busyDialogDataStream
    }

    fun getSupplyCrisisAlert(): LiveData<OneTimeEvent<ShiftBusynessAndPeakPayUiModel>> {
        return supplyCrisisDashCheckOutViewModelDelegate.busyPeakPayDialogDataStream
    }

    fun getCheckOutShift(): LiveData<OneTimeEvent<ScheduledDelivery>> {
        return supplyCrisisDashCheckOutViewModelDelegate.newPostDashDataStream
    }

    fun getCheckOutShiftDetails(): LiveData<OneTimeEvent<ScheduledDelivery>> {
        return supplyCrisisDashCheckOutViewModelDelegate.postDashDataStream
    }

    fun getCheckOutError(): LiveData<OneTimeEvent<ShiftBusynessAndPeakPayUiModel>> {
        return supplyCrisisDashCheckOutViewModelDelegate.notBusyPeakPayDialogDataStream
    }

    override fun onEndDashClick(shiftId: String, isConsideredEarly: Boolean) {
        supplyCrisisDashCheckOutViewModelDelegate.onEndDashClick(shiftId, isConsideredEarly)
    }

    fun getResumeInProgress(): LiveData<Boolean> = resumeInProgress

    fun getCheckOutResult(): LiveData<OneTimeEvent<Boolean>> {
        return supplyCrisisDashCheckOutViewModelDelegate.loadingState
    }

    fun getCheckOutMessage(): LiveData<OneTimeEvent<String>> {
        return supplyCrisisDashCheckOutViewModelDelegate.errorMessageData
    }

    fun clearCheckOutState() {
        supplyCrisisDashCheckOutViewModelDelegate.release()
    }

    fun resetCheckOutState() {
        supplyCrisisDashCheckOutViewModelDelegate.start()
    }

    companion object {
        /**
         * One minute, so the countdown text changes once a minute.
         */
        private val TICK_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
