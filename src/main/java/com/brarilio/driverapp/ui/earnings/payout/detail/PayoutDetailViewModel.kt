/*
 * Loads one payout's details together with the dasher's state, two experiment flags and an
 * optional payout configuration, and publishes the results as screen state. loadPayoutDetail
 * builds a PaymentResultModel by zipping the dasher state with both flags. It may then add the
 * payout configuration from loadStatuses, adds the payout list, and on the main scheduler turns
 * the matching payout into the date, detail model, banner and Japan tax text. The load sets
 * selectedDate and isProp22Ca, and updateWeekPosition reads them, so week navigation does nothing
 * until a load has found the payout. Clicks on the banner's CTA are sent to a web view, to help,
 * or to a weekly-earnings position.
 */
package com.brarilio.driverapp.ui.earnings.payout.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DasherPayoutData
import com.brarilio.driverapp.core.models.domain.PayoutDateCalculator
import com.brarilio.driverapp.core.models.enums.BannerStyle
import com.brarilio.driverapp.core.models.enums.PayoutConfigCtaActionType
import com.brarilio.driverapp.core.models.enums.PayoutStatus
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse
import com.brarilio.driverapp.core.telemetry.PayoutsTelemetry
import com.brarilio.driverapp.delivery.DasherPayoutManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.OrderRepository
import com.brarilio.driverapp.delivery.WeeklyPayCache
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.PreferenceStore
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import java.util.Locale

/**
 * Each private MutableLiveData is exposed only as a read-only LiveData. One-shot navigation
 * signals are wrapped in Event so they are handled once and not replayed when the view is
 * recreated.
 */
class PayoutDetailViewModel(
    private val dasherPayoutManager: DasherPayoutManager,
    private val resourceProvider: ResourceProvider,
    private val bankAccountManager: OrderRepository,
    private val dasherStateManager: DasherStateManager,
    private val experimentHelper: DasherExperimentHelper,
    sharedPreferencesHelper: PreferenceStore,
    private val payCache: WeeklyPayCache,
    private val payoutsTelemetry: PayoutsTelemetry,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Posted only when the requested payout id is not in the loaded list, which includes the case
     * where the payout fetch failed.
     */
    private val errorMessage = MutableLiveData<String>()
    val errorMessageLiveData: LiveData<String> = errorMessage

    private val isLoading = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = isLoading

    private val detailUIModel = MutableLiveData<PayoutDetailUIModel>()
    val payoutDetailLiveData: LiveData<PayoutDetailUIModel> = detailUIModel

    /**
     * Carries the full date with year for the screen header, while the detail model's dates show
     * only month and day.
     */
    private val dateString = MutableLiveData<String>()
    val dateStringLiveData: LiveData<String> = dateString

    /**
     * Holds the first negative-style CTA from the payout config, paired with the prop22 flag
     * computed for that load.
     */
    private val banner =
        MutableLiveData<Pair<PayoutConfigResponse.EmbeddedCta, Boolean>>()
    val bannerLiveData: LiveData<Pair<PayoutConfigResponse.EmbeddedCta, Boolean>> = banner

    private val webViewUrlLiveData: MutableLiveData<Event<String?>> = MutableLiveData()
    val webViewUrl: LiveData<Event<String?>> = webViewUrlLiveData

    private val navigateToHelpLiveData: MutableLiveData<Event<Unit>> = MutableLiveData()
    val navigateToHelp: LiveData<Event<Unit>> = navigateToHelpLiveData

    /**
     * Only one of these two week-position streams fires per call, chosen by isProp22Ca.
     */
    private val primaryWeekPosition = MutableLiveData<Event<Pair<Int, Int>>>()
    val primaryWeekPositionLiveData: LiveData<Event<Pair<Int, Int>>> = primaryWeekPosition

    private val weekPosition = MutableLiveData<Event<Pair<Int, Int>>>()
    val weekPositionLiveData: LiveData<Event<Pair<Int, Int>>> = weekPosition

    /**
     * Emits false as well as true, so the view can hide the Japan tax section for other countries.
     */
    private val showJct = MutableLiveData<Event<Boolean>>()
    val showJctLiveData: LiveData<Event<Boolean>> = showJct

    private val paymentMadeText = MutableLiveData<Event<CountryTaxChangeComplianceUIModel>>()
    val paymentMadeTextLiveData: LiveData<Event<CountryTaxChangeComplianceUIModel>> = paymentMadeText

    /**
     * Holds the load subscription so onCleared can dispose it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays null until a load finds the payout. While it is null, updateWeekPosition is a no-op.
     */
    private var selectedDate: Date? = null
    /**
     * Written in the load chain before the payout list is fetched, and read later by
     * updateWeekPosition to pick the output stream.
     */
    private var isProp22Ca: Boolean = false

    fun loadPayoutDetail(payoutId: String) {
        loadPayoutDetail2(payoutId)
    }

    /**
     * The telemetry label is derived from the target URL, for example a target containing
     * "payment" is tracked as "bank_issue". With a null target nothing is tracked, but the routing
     * below still runs.
     */
    fun onPayoutActionClicked(action: PayoutConfigResponse.CtaAction) {
        action.target?.apply {
            // This local shadows the parameter only inside apply. From the type check onward,
            // action refers to the CtaAction parameter again.
            val action = if (contains("payment")) {
                "bank_issue"
            } else {
                "contact_support"
            }

            payoutsTelemetry.trackPrimaryButton("transfer_detail", action)
        }

        // A WEBVIEW action posts its target even when it is null. Any other type goes to help when
        // the target mentions help-topics, and otherwise to the weekly-earnings position.
        if (action.type == PayoutConfigCtaActionType.WEBVIEW) {
            webViewUrlLiveData.postValue(Event(action.target))
        } else {
            // The comparison with true sends a null target to the week-position branch.
            if (action.target?.contains("help-topics") == true) {
                navigateToHelpLiveData.postValue(Event(Unit))
            } else {
                updateWeekPosition()

                AnalyticsEvents.clickEarningsBanner("ballot_see_details")
            }
        }
    }

    fun updateWeekPosition() {
        selectedDate?.let {

            // Locate the month and week whose range contains the selected payout date
            var monthPosition = 0
            var weekPosition = 0
            payCache.getWeeklyPays().forEachIndexed { currentMonthPosition, monthlyPay ->
                monthlyPay.weeklyPays.forEachIndexed { currentWeekPosition, weeklyPay ->
                    if (DateUtils.isBetween(weeklyPay.startDate, weeklyPay.endDate, it)) {
                        monthPosition = currentMonthPosition
                        weekPosition = currentWeekPosition
                    }
                }
            }

            if (isProp22Ca) {
                primaryWeekPosition.postValue(Event(Pair(monthPosition, weekPosition)))
            } else {
                this.weekPosition.postValue(Event(Pair(monthPosition, weekPosition)))
            }

            AnalyticsEvents.tapWeeklyEarnings()
        }
    }

    /**
     * Each call adds a new subscription, and isLoading goes true on subscribe. The subscribe block
     * has no error handler, so an upstream error never resets isLoading to false.
     */
    private fun loadPayoutDetail2(payoutId: String) {
        disposables.add(
            Single.zip(
                dasherStateManager.getDasherStateOrError(),
                experimentHelper.getBooleanExperiment("android_prop22_updates2"),
                experimentHelper.getBooleanExperiment("android_dx_enable_dasher_direct_debit"),
                { t1: Outcome<Dasher>, t2: Outcome<Boolean>, t3: Outcome<Boolean> ->
                    PaymentResultModel(t1.value, t2.value ?: false, t3.value ?: false)
                }
            )
                .doOnSubscribe { isLoading.postValue(true) }
                .flatMap {
                    // Prop22 applies only when the earnings model is "prop22_ca" and the ballot
                    // experiment is on. A missing experiment value counts as false.
                    isProp22Ca = it.dasher?.earningsModel == "prop22_ca" && it.enableBallotPayUpdates
                    // The payout config is loaded only when prop22 or direct debit applies.
                    // Otherwise the model passes through unchanged.
                    if (!isProp22Ca && !it.enableDxDebit) {
                        Single.just(it)
                    } else {
                        // A failed or empty status result keeps the model without a payoutConfig,
                        // so no banner is posted later.
                        bankAccountManager.loadStatuses()
                            .map { result ->
                                result.takeIf { res ->
                                    res.isSuccess && res.value != null
                                }?.value?.run {
                                    it.copy(payoutConfig = this)
                                } ?: it
                            }
                    }
                }
                .flatMap { paymentResult ->
                    dasherPayoutManager.getPayouts()
                        .map { result ->
                            result.takeIf { res ->
                                res.isSuccess && res.value != null
                            }?.value?.run {
                                // A failed fetch leaves payoutList null, which leads to the
                                // generic error path below.
                                paymentResult.copy(payoutList = this)
                            } ?: paymentResult
                        }
                }
                .observeOn(mainScheduler)
                .subscribe { paymentResult ->
                    isLoading.postValue(false)

                    val payouts = paymentResult.payoutList
                    val dasher = paymentResult.dasher
                    // Takes the first payout whose id equals the requested one.
                    val payout = payouts?.firstOrNull { payoutId == it.payoutId }
                    if (payout != null) {
                        // Storing the initiated date here is what makes updateWeekPosition work
                        // after this load.
                        selectedDate = payout.initiatedOn

                        postPayoutDate(payout)
                        detailUIModel.postValue(buildPayoutDetail(payout))
                    } else {
                        Logger.verbose(
                            "PayoutDetailViewModel",
                            "Error retrieving failed payout"
                        )
                        // The same generic message covers both a missing list and an unknown id.
                        errorMessage.postValue(resourceProvider.getString(R.string.error_generic))
                    }

                    // Recomputed from the same inputs as the isProp22Ca field, and shadows it
                    // inside this block.
                    val isProp22Ca = (dasher?.earningsModel == "prop22_ca" && paymentResult.enableBallotPayUpdates)
                    // The banner is posted only when the config was loaded. The same applies to
                    // the missing-payout case.
                    paymentResult.payoutConfig?.let {
                        postBanner(it.embeddedCtas, isProp22Ca)
                    }

                    // Japan tax state is updated only when a dasher was returned.
                    dasher?.run {
                        updateJct(this)
                    }
                }
        )
    }

    private fun updateJct(dasher: Dasher) {
        // Matches the dasher's country against the ISO code of Locale.JAPAN, ignoring case.
        val isJapan = dasher.countryShortname.equals(Locale.JAPAN.country, ignoreCase = true)
        showJct.postValue(Event(isJapan))
        if (isJapan) {
            val madeForOn = resourceProvider.getFormattedString(
                R.string.payouts_transfers_payment_made_for_and_made_by,
                dasher.localizedNames?.formalName
            )

            // The second tax line always receives the fixed format argument 10, not a value taken
            // from the dasher or the payout.
            val taxLine2 = resourceProvider.getFormattedString(
                R.string.payouts_transfers_payment_jct_inclusive,
                10
            )
            paymentMadeText.postValue(
                Event(
                    CountryTaxChangeComplianceUIModel(
                        madeForOn,
                        taxLine2
                    )
                )
            )
            // Tracked on every load that resolves to Japan, not once per screen.
            payoutsTelemetry.trackJapanTaxShown()
        }
    }

    /**
     * Posts only the first CTA with NEGATIVE style. If the list is null or has no such CTA,
     * nothing is posted and any earlier banner value stays.
     */
    private fun postBanner(list: List<PayoutConfigResponse.EmbeddedCta>?, isProp22Ca: Boolean) {
        list?.firstOrNull {
            it.style == BannerStyle.NEGATIVE
        }?.run {
            banner.postValue(this to isProp22Ca)
        }
    }

    /**
     * Uses the year-bearing pattern, unlike the detail model's dates.
     */
    private fun postPayoutDate(payoutData: DasherPayoutData) {
        dateString.postValue(DateUtils.formatWithPattern(payoutData.initiatedOn, "MMM d, yyyy"))
    }

    /**
     * Missing period start or end falls back to initiatedOn, so a payout without a period shows a
     * range that starts and ends on the same day.
     */
    private fun buildPayoutDetail(payoutData: DasherPayoutData): PayoutDetailUIModel {
        return PayoutDetailUIModel(
            payoutId = payoutData.payoutId,
            isFailed = payoutData.isFailedPayout,
            status = PayoutStatus.fromType(payoutData.status),
            initiatedOn = DateUtils.formatWithPattern(payoutData.initiatedOn, "MMM d"),
            amount = payoutData.amount,
            depositType = getDepositTypeLabel(payoutData.payoutType),
            periodStart = DateUtils.formatWithPattern(
                payoutData.payoutPeriodStartTime ?: payoutData.initiatedOn,
                "MMM d"
            ),
            periodEnd = DateUtils.formatWithPattern(
                payoutData.payoutPeriodEndTime ?: payoutData.initiatedOn,
                "MMM d"
            ),
            statusRes = getPayoutIcon(payoutData.status)
        )
    }

    /**
     * A null status and any status other than PENDING or PAID both map to the failure icon.
     */
    private fun getPayoutIcon(status: String?): Int {
        return if (status == null) {
            R.drawable.ic_payout_failure
        } else {
            when (PayoutStatus.fromType(status)) {
                PayoutStatus.PENDING -> R.drawable.ic_payout_pending
                PayoutStatus.PAID -> R.drawable.ic_payout_success
                else -> R.drawable.ic_payout_failure
            }
        }
    }

    /**
     * The checks run in order, so the first match wins. Regular or unknown types are checked
     * before fast pay, and fast pay before direct-or-fast, so a fast-pay type gets the fast_pay
     * label rather than daily. Null and unmatched types fall back to the weekly label.
     */
    private fun getDepositTypeLabel(depositType: String?): String {
        return if (depositType == null) {
            resourceProvider.getString(R.string.weekley_deposite)
        } else {
            when {
                PayoutDateCalculator.isRegularOrUnknown(depositType) -> {
                    resourceProvider.getString(R.string.weekley_deposite)
                }
                PayoutDateCalculator.isFastPay(depositType) -> {
                    resourceProvider.getString(R.string.fast_pay)
                }
                PayoutDateCalculator.isDirectOrFastPay(depositType) -> {
                    resourceProvider.getString(R.string.daily)
                }
                else -> {
                    resourceProvider.getString(R.string.weekley_deposite)
                }
            }
        }
    }

    /**
     * Clearing disposes any in-flight load, so its results are not posted after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
