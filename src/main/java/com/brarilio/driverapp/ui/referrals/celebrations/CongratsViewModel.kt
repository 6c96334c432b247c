/*
 * Loads referral status, turns it into three display strings for the congrats dialog, and sends an
 * acknowledgment when the user dismisses. start triggers the load and an impression event; the
 * load posts loading true on subscribe, then false, then either a view state or a generic error
 * message. dismiss logs a tap, replaces any running acknowledgment request, calls
 * markReferralsSeen and posts a one-time dismiss event without waiting for the reply. Strings come
 * from ResourceProvider and the remaining-days count from Joda-Time date math.
 */
package com.brarilio.driverapp.ui.referrals.celebrations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.ReferralStatus
import com.brarilio.driverapp.delivery.ReferralManager
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.Days

class CongratsViewModel(
    private val resourceProvider: ResourceProvider,
    private val referralManager: ReferralManager
) : ViewModel() {

    // ///////////////////
    // /// View state ///
    // ///////////////////

    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Exposed read-only so only this class posts loading changes.
     */
    val loadingState: LiveData<Boolean>
        get() = loadingLiveData

    private val viewStateLiveData = MutableLiveData<ReferralCongratsViewState>()
    val viewState: LiveData<ReferralCongratsViewState>
        get() = viewStateLiveData

    private val messageLiveData = MutableLiveData<String>()
    val message: LiveData<String>
        get() = messageLiveData

    /**
     * Wrapped in OneTimeEvent so a replayed value can be told apart from a new tap.
     */
    private val _dismissLiveData = MutableLiveData<OneTimeEvent<Any>>()
    val dismissLiveData: LiveData<OneTimeEvent<Any>>
        get() = _dismissLiveData

    private var acknowledgeDisposable: Disposable? = null
    /**
     * Holds only status loads; cleared when the view model is cleared.
     */
    private val disposables = CompositeDisposable()

    // /////////////////////////////
    // / Initialization & cleanup /
    // /////////////////////////////

    fun start() {
        // Each call adds a new load subscription and logs another impression.
        loadReferralDetails()
        AnalyticsEvents.referralCompletionImpression()
    }

    override fun onCleared() {
        disposables.clear()
        // acknowledgeDisposable is kept outside the composite because dismiss replaces it on every
        // tap, and it is left to finish: the dialog closes at once, before the server has it.
        super.onCleared()
    }

    // ///////////////////////////
    // / Processed functionality /
    // ///////////////////////////

    private fun loadReferralDetails() {
        // doOnSubscribe posts loading true at the moment of subscription, before the request
        // result arrives.
        val getStatusSingle = referralManager.getReferralStatus2(false)
            .doOnSubscribe {
                loadingLiveData.postValue(true)
            }
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            getStatusSingle.subscribeBy(onSuccess = { outcome: Outcome<ReferralStatus> ->
                val status = outcome.value

                loadingLiveData.postValue(false)

                if (outcome.isSuccess && status != null) {
                    // Both a success flag and a non-null status are required; a success with a
                    // null value takes the error branch.
                    viewStateLiveData.postValue(status.buildViewState())
                } else {
                    Logger.logError(
                        outcome.error,
                        "ReferralCompletionCongratsViewModel - Error loading referral details"
                    )
                    // The user sees only the generic message; the real cause goes to the log
                    // above.
                    messageLiveData.postValue(
                        resourceProvider.getString(R.string.error_generic)
                    )
                }
            })
        )
    }

    private fun ReferralStatus.buildViewState(): ReferralCongratsViewState {
        // Missing bonus fields put an empty string into the description rather than failing.
        val bonusMonetaryDisplay = referreeBonusMonetaryFields?.getDisplayString().orEmpty()
        val description = resourceProvider.getFormattedString(
            R.string.referral_congrats_description,
            bonusMonetaryDisplay
        )
        // Both sides become calendar dates, so time of day is ignored; an expiry later today
        // counts as 0 days.
        val currentDate = DateTime.now().toLocalDate()
        // The count runs from expiry to now, so an expiry 3 days ahead gives -3. Negating turns
        // this into 3, and a past expiry gives 0.
        val remainingDays = Days.daysBetween(
            expiresAt.toLocalDate(),
            currentDate
        ).getDays().run {
            maxOf(0, -this)
        }
        // Fills the progress text from the updated and target delivery counts, for example 3 and
        // 10.
        val deliveryCount = resourceProvider.getFormattedString(
            R.string.fractional_progress,
            updatedNumDeliveries, targetNumDeliveries
        )
        // remainingDays both picks the plural form and fills the number, so 1 uses the singular
        // form and 0 or 5 use the others.
        val deliveryCountLeft = resourceProvider.getQuantityText(
            R.plurals.remaining_days_text,
            remainingDays,
            remainingDays
        )
        return ReferralCongratsViewState(
            referralDescription = description,
            referralProgress = deliveryCount,
            referralRemainingDays = deliveryCountLeft
        )
    }

    fun dismiss() {
        AnalyticsEvents.referralCompletionTapGotIt()

        // Disposing the earlier request means repeated taps leave only the latest acknowledgment
        // running.
        acknowledgeDisposable?.dispose()
        // observeOn moves only the log callbacks to the io scheduler; it does not choose where the
        // request runs.
        acknowledgeDisposable = referralManager.markReferralsSeen()
            .observeOn(Schedulers.io())
            .subscribe({
                Logger.info(
                    tag = "ReferralCompletionCongratsViewModel",
                    message = "Referral completion acknowledged by the Dx"
                )
            }, { error ->
                Logger.logError(
                    error,
                    "ReferralCompletionCongratsViewModel - Error acknowledging referrals"
                )
            })

        // Posted right away, so the dialog closes whether or not the acknowledgment succeeds.
        _dismissLiveData.postValue(OneTimeEvent(Unit))
    }
}
