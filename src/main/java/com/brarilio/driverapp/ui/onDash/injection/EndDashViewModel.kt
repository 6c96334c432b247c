/*
 * Decides what to show when the driver asks to end a dash, and runs the checkout. onEndDashClick
 * loads the starting point's busyness and the pay campaign list, reusing the last result for 30
 * seconds. showEndDashDialog then turns busyness and total peak pay into one of three dialog
 * models, or checks out at once when the area is not busy and nothing pays extra. Checkout results
 * arrive on dashManager.checkoutSubject, which start must subscribe to first, and become an error
 * message or a post-dash event.
 */
package com.brarilio.driverapp.ui.onDash.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.i18n.localizers.currency.MonetaryFields
import com.brarilio.android.i18n.localizers.currency.getDisplayString
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.PayCampaign
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.domain.StartingPointBusynessForShift
import com.brarilio.driverapp.core.models.enums.BusyLevel
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.PayCampaignManager
import com.brarilio.driverapp.delivery.PreDashManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.ui.onDash.timeline.ShiftBusynessAndPeakPayUiModel
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.Singles

class EndDashViewModel(
    private val dashManager: DashManager,
    private val preDashManager: PreDashManager,
    private val payCampaignManager: PayCampaignManager,
    private val resourceProvider: ResourceProvider,
    private val experimentHelper: DasherExperimentHelper
) : EndDashListener {

    /**
     * True when a fetch or checkout starts and false when its result arrives; postValue works from
     * any thread, and values posted before the main thread runs keep only the latest.
     */
    private val loading = MutableLiveData<OneTimeEvent<Boolean>>()
    private val busyPeakPayDialog = MutableLiveData<OneTimeEvent<ShiftBusynessAndPeakPayUiModel>>()
    private val busyDialog = MutableLiveData<OneTimeEvent<ShiftBusynessAndPeakPayUiModel>>()
    private val notBusyPeakPayDialog = MutableLiveData<OneTimeEvent<ShiftBusynessAndPeakPayUiModel>>()
    private val endDashEvent = MutableLiveData<Unit>()
    private val newPostDash = MutableLiveData<OneTimeEvent<ScheduledDelivery>>()
    private val legacyPostDash = MutableLiveData<OneTimeEvent<ScheduledDelivery>>()
    private val errorMessage = MutableLiveData<OneTimeEvent<String>>()
    /**
     * Holds only the latest fetch from onEndDashClick; setting a new one disposes the previous, so
     * a quick second click cancels a fetch still in flight.
     */
    private val subscriptions = SerialDisposable()
    /**
     * Holds the checkoutSubject subscription from observeDash; release clears rather than disposes
     * it, so start can subscribe again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Last successful busyness and campaign results and the click time that fetched them;
     * lastFetchTime starts at 0, so the first click always fetches.
     */
    private var cachedDash: StartingPointBusynessForShift? = null
    private var cachedItems: List<PayCampaign>? = null
    private var lastFetchTime = 0L

    val busyDialogDataStream: LiveData<OneTimeEvent<ShiftBusynessAndPeakPayUiModel>>
        get() = busyDialog

    val busyPeakPayDialogDataStream: LiveData<OneTimeEvent<ShiftBusynessAndPeakPayUiModel>>
        get() = busyPeakPayDialog

    val newPostDashDataStream: LiveData<OneTimeEvent<ScheduledDelivery>>
        get() = newPostDash

    val postDashDataStream: LiveData<OneTimeEvent<ScheduledDelivery>>
        get() = legacyPostDash

    val endDashEventStream: LiveData<Unit>
        get() = endDashEvent

    val notBusyPeakPayDialogDataStream: LiveData<OneTimeEvent<ShiftBusynessAndPeakPayUiModel>>
        get() = notBusyPeakPayDialog

    val loadingState: LiveData<OneTimeEvent<Boolean>>
        get() = loading

    val errorMessageData: LiveData<OneTimeEvent<String>>
        get() = errorMessage

    /**
     * The checkout result arrives later on checkoutSubject, where observeDash turns this loading
     * flag off.
     */
    private fun endDashShift(shiftId: String) {
        dashManager.checkOutDash(shiftId)
        loading.postValue(OneTimeEvent(true))
    }

    private fun observeDash() {
        disposables.add(
            dashManager.checkoutSubject.subscribe A@{ dashEvent ->
                loading.postValue(OneTimeEvent(false))
                val dash = dashEvent.value
                // A failed event, or a successful one without a value, becomes an error message
                // and no post-dash event.
                if (!dashEvent.isSuccess || dash == null) {
                    errorMessage.postValue(OneTimeEvent(ErrorMessages.getMessage(dashEvent.error)))
                    return@A
                }
                // When the experiment flag is true the result goes to legacyPostDash; otherwise,
                // including the default false, it goes to newPostDash.
                if (experimentHelper.getCachedBoolean("android_dx_post_dash_experience_v1", false)) {
                    legacyPostDash.postValue(OneTimeEvent(dash))
                } else {
                    newPostDash.postValue(OneTimeEvent(dash))
                }
            }
        )
    }

    /**
     * A null submarket returns without posting anything.
     */
    private fun showEndDashDialog(shiftId: String, shouldResumeOnCancel: Boolean, submarket: StartingPointBusynessForShift?, campaigns: List<PayCampaign>?) {
        if (submarket == null) return

        val submarketName = submarket.spName
        val status = submarket.busynessStatus
        // Peak pay counts as present whenever the list has a campaign, even if none carries
        // monetary fields, in which case formattedPeakPayAmount stays null.
        val isPeakPay = !campaigns.isNullOrEmpty()

        // Sum the peak pay amounts of all campaigns
        var totalPeakPayAmount: MonetaryFields? = null
        // Campaigns without peak pay fields are skipped; each other one is rebuilt as a
        // MonetaryFields and combined with the running total through plus, starting from null.
        campaigns?.forEach { campaign ->
            val peakPay = campaign.peakPayMonetaryFields ?: return@forEach
            totalPeakPayAmount = MonetaryFields(
                peakPay.unitAmount,
                peakPay.currencyCode,
                peakPay.decimalPlaces,
                peakPay.getDisplayString()
            ).plus(totalPeakPayAmount)
        }
        val formattedPeakPayAmount: String? = totalPeakPayAmount?.getDisplayString()

        // BUSY or VERY_BUSY gives the busy peak pay dialog with peak pay and the busy dialog
        // without it; NORMAL or NOT_BUSY with peak pay gives the not busy peak pay dialog. Any
        // other status posts nothing.
        when {
            (status == BusyLevel.VERY_BUSY || status == BusyLevel.BUSY) && isPeakPay -> {
                busyPeakPayDialog.postValue(
                    OneTimeEvent(
                        ShiftBusynessAndPeakPayUiModel(
                            shouldResumeOnCancel = shouldResumeOnCancel,
                            endDashDialogTitle = resourceProvider.getString(R.string.end_dash_dialog_title_busy_peak_pay),
                            endDashDialogBody = String.format(
                                resourceProvider.getString(R.string.end_dash_dialog_body_busy_peak_pay),
                                formattedPeakPayAmount,
                                submarketName
                            )
                        )
                    )
                )
            }
            (status == BusyLevel.VERY_BUSY || status == BusyLevel.BUSY) && !isPeakPay -> {
                busyDialog.postValue(
                    OneTimeEvent(
                        ShiftBusynessAndPeakPayUiModel(
                            shouldResumeOnCancel = shouldResumeOnCancel,
                            endDashDialogTitle = resourceProvider.getString(R.string.end_dash_dialog_title_busy),
                            endDashDialogBody = String.format(
                                resourceProvider.getString(R.string.end_dash_dialog_body_busy),
                                submarketName
                            )
                        )
                    )
                )
            }
            (status == BusyLevel.NORMAL || status == BusyLevel.NOT_BUSY) && isPeakPay -> {
                notBusyPeakPayDialog.postValue(
                    OneTimeEvent(
                        ShiftBusynessAndPeakPayUiModel(
                            shouldResumeOnCancel = shouldResumeOnCancel,
                            endDashDialogTitle = resourceProvider.getString(R.string.end_dash_dialog_title_not_busy_peak_pay),
                            endDashDialogBody = String.format(
                                resourceProvider.getString(R.string.end_dash_dialog_body_not_busy_peak_pay),
                                formattedPeakPayAmount
                            )
                        )
                    )
                )
            }
            (status == BusyLevel.NORMAL || status == BusyLevel.NOT_BUSY) && !isPeakPay -> {
                // With nothing to report, no dialog is built: endDashEvent is posted and checkout
                // starts at once, while the dialog branches do not call endDashShift here.
                endDashEvent.postValue(Unit)
                endDashShift(shiftId)
            }
        }
    }

    override fun onEndDashClick(shiftId: String, shouldResumeOnCancel: Boolean) {
        val currentTime = System.currentTimeMillis()
        // Example: a last fetch at 100000 ms and a click at 120000 ms differ by 20000, under the
        // 30000 threshold, so the cache is reused; a click at 130000 fetches again. With abs, a
        // clock set far backwards also triggers a fetch.
        val fetchDataNeeded = Math.abs(currentTime - lastFetchTime) >= FETCH_DASH_DATA_TIME_THRESHOLD
        if (!fetchDataNeeded) {
            showEndDashDialog(shiftId, shouldResumeOnCancel, cachedDash, cachedItems)
        } else {
            // Both requests run together and the handler runs once both succeed.
            subscriptions.set(
                Singles.zip(preDashManager.fetchStartingPointBusyness(shiftId), payCampaignManager.getPayCampaignList())
                    .doOnSubscribe {
                        loading.postValue(OneTimeEvent(true))
                    }
                    .subscribe { (dashSubmarketResult, payItemsResult) ->
                        loading.postValue(OneTimeEvent(false))

                        // When busyness has no value, nothing is cached or shown and lastFetchTime
                        // stays unchanged, so the next click fetches again; the campaign list may
                        // be null and is cached as is.
                        dashSubmarketResult.value?.let { dash ->
                            cachedDash = dash

                            cachedItems = payItemsResult.value
                            // Records the click time, not the completion time, so the 30 second
                            // window starts at the click.
                            lastFetchTime = currentTime

                            showEndDashDialog(shiftId, shouldResumeOnCancel, cachedDash, cachedItems)
                        }
                    }
            )
        }
    }

    /**
     * Cancels any fetch in flight, stops checkout results and resets lastFetchTime so the next
     * click refetches; start must be called again to get checkout results.
     */
    fun release() {
        subscriptions.set(null)
        disposables.clear()
        lastFetchTime = 0L
    }

    /**
     * Each call adds another subscription, so calling it twice without release posts every
     * checkout result twice.
     */
    fun start() {
        observeDash()
    }

    private companion object {
        /**
         * time threshold of [FETCH_DASH_DATA_TIME_THRESHOLD] we use to determine if we need to fetch for updated dash data
         */
        private const val FETCH_DASH_DATA_TIME_THRESHOLD = 30000 // 30 seconds
    }
}
