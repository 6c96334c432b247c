/*
 * Drives a screen that shows one week of pay. selectWeek picks the week from the pay cache; on a
 * cache miss it loads all pay items, regroups them into the cache and looks the week up again.
 * onViewCreated then either builds a summary and pay rows from the cached week, or reloads the
 * week's date range and publishes a UI state model. Row taps become one-time events, and a
 * referral tap first combines a remote flag with the dasher's state. selectWeek must run before
 * onViewCreated, and subscriptions held in disposables end in onCleared.
 */
package com.brarilio.driverapp.ui.earnings.week

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.DurationFormatter
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.PayData
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.OrderRepository
import com.brarilio.driverapp.delivery.RemoteConfigHelper
import com.brarilio.driverapp.delivery.WeeklyPayCache
import com.brarilio.driverapp.models.domain.CurrencyFormatter
import com.brarilio.driverapp.models.domain.MonthlyPay
import com.brarilio.driverapp.models.domain.WeeklyPay
import com.brarilio.driverapp.ui.rewards.reason.JobPayTextProvider
import com.brarilio.driverapp.ui.rewards.reason.isDasherChallenge
import com.brarilio.driverapp.ui.rewards.reason.isReferral
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class WeeklyEarningsViewModel(
    private val payCache: WeeklyPayCache,
    private val resourceProvider: ResourceProvider,
    private val earningsUIHelper: JobPayTextProvider,
    private val weekPayHelper: WeeklyPay.DateRangeFormatter,
    private val durationUtils: DurationFormatter,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val dasherStateManager: DasherStateManager,
    private val bankAccountManager: OrderRepository,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Set by selectWeek from the cache, or once the weeks are loaded when the cache lacks the
     * week. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var weeklyPay: WeeklyPay

    /**
     * Set on each selectWeek call. It picks the server reload over local rendering in
     * onViewCreated, drops other payments from the list and stops an empty list from posting
     * noDataEvent.
     */
    private var fromServer = false

    /**
     * Paired posts: true when a load or referral check subscribes, false when its result or error
     * arrives.
     */
    private val loadingEvent = MutableLiveData<OneTimeEvent<Boolean>>()
    val loading: LiveData<OneTimeEvent<Boolean>>
        get() = loadingEvent

    private val _listItems = MutableLiveData<List<PayItem>>()
    val listItems: LiveData<List<PayItem>>
        get() = _listItems

    /**
     * Filled only on the server path, from the range load's result through toUiModel.
     */
    private val stateLiveData = MutableLiveData<BallotPayWeekSummaryUiModel>()
    val state: LiveData<BallotPayWeekSummaryUiModel>
        get() = stateLiveData

    /**
     * onViewCreated also reads its current value: once it holds an event, later calls return
     * without rendering.
     */
    private val _noDataEvent = MutableLiveData<OneTimeEvent<Any?>>()
    val noDataEvent: LiveData<OneTimeEvent<Any?>>
        get() = _noDataEvent

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    private val _dashPayEvent = MutableLiveData<OneTimeEvent<PayData.DashPayData>>()
    val dashPayEvent: LiveData<OneTimeEvent<PayData.DashPayData>>
        get() = _dashPayEvent

    private val _jobPayEvent = MutableLiveData<OneTimeEvent<PayData.JobPayData>>()
    val jobPayEvent: LiveData<OneTimeEvent<PayData.JobPayData>>
        get() = _jobPayEvent

    private val _referralEvent = MutableLiveData<OneTimeEvent<Any?>>()
    val referralEvent: LiveData<OneTimeEvent<Any?>>
        get() = _referralEvent

    private val challengeIdEvent = MutableLiveData<OneTimeEvent<Int>>()
    val challengeId: LiveData<OneTimeEvent<Int>>
        get() = challengeIdEvent

    /**
     * Filled only on the local path, by populateSummary.
     */
    private val _summary = MutableLiveData<WeekSummary>()
    val summary: LiveData<WeekSummary>
        get() = _summary

    private var disposable: Disposable? = null
    private val disposables = CompositeDisposable()

    private val incentivesErrorEvent = MutableLiveData<OneTimeEvent<Any?>>()
    val incentivesError: LiveData<OneTimeEvent<Any?>>
        get() = incentivesErrorEvent

    /**
     * Uses the raw amount through CurrencyFormatter when it is positive and the fields are null or
     * have a zero unit amount, and otherwise uses the fields' display string. With null fields and
     * a zero or negative amount it returns an empty string. Example: 1250 with null fields gives
     * formatCurrency(1250); 0 with null fields gives "".
     */
    private fun formatPayAmount(amount: Int, fields: MonetaryFields?): String {
        return when {
            amount > 0 && (fields?.unitAmount ?: 0) == 0 ->
                CurrencyFormatter.formatCurrency(amount)
            fields != null ->
                fields.getDisplayString()
            else -> ""
        }
    }

    /**
     * Makes one row per dash pay entry and one per job pay entry, in list order. Each row keeps
     * its source entry so that a tap can hand it to onPayClicked.
     */
    private fun buildPayItems(): PayItems {
        val dashItems = ArrayList<PayItem.DashPayItem>()
        val otherItems = ArrayList<PayItem.OtherPayItem>()
        weeklyPay.dashPayItems.forEach {
            val dateLine = it.dayOfPay
            val amount = formatPayAmount(it.amount, it.monetaryFields)
            dashItems.add(PayItem.DashPayItem(dateLine, amount, it))
        }
        weeklyPay.jobPayItems.forEach {
            val title = earningsUIHelper.getTitle(it)
            val amount = formatPayAmount(it.amount, it.monetaryFields)
            val dateLine = when {
                // Challenge entries show no date line.
                isDasherChallenge(it) -> ""
                else -> it.dayOfPay
            }
            otherItems.add(PayItem.OtherPayItem(title, amount, dateLine, it))
        }
        return PayItems(dashItems, otherItems)
    }

    /**
     * Loads the week by its start and end dates. Results are handled on mainScheduler, so the
     * state can be set with setValue.
     */
    private fun fetchWeeklyPay() {

        val updateWeeklyPayDisposable = bankAccountManager
            .loadRange(weeklyPay.startDate, weeklyPay.endDate)
            .observeOn(mainScheduler)
            .doOnSubscribe {
                loadingEvent.postValue(OneTimeEvent(true))
            }
            .subscribe { outcome ->
                val item = outcome.value
                // A failure or an empty value changes neither the state nor the rows; only the
                // loading flag is cleared below.
                if (outcome.isSuccess && item != null) {
                    val dateRange = weeklyPay.formatDateRangeResolved(resourceProvider)
                    val summary = toUiModel(item, dateRange, durationUtils)
                    stateLiveData.value = summary
                    publishItems()
                }
                loadingEvent.postValue(OneTimeEvent(false))
            }
        disposables.add(updateWeeklyPayDisposable)
    }

    /**
     * Builds the week's summary text on the local path. Every amount goes through formatPayAmount,
     * so a field can come out as an empty string.
     */
    private fun populateSummary() {
        val weekDates = resourceProvider.getFormattedString(
            R.string.weekly_earnings_week_dates_format,
            weekPayHelper.format(weeklyPay)
        )

        val totalPayment = formatPayAmount(weeklyPay.totalAmount, weeklyPay.totalEarnings)
        val dashSubtotal = formatPayAmount(weeklyPay.dashSubtotal, weeklyPay.dashPayFields)

        // The adjustment row shows for adjusted weeks or when there is a positive adjustment amount.
        val showAdjustment = weeklyPay.dashBonusFields?.let {
            // Worked cases. Bonus unit amount 500, adjustment 500, not adjusted: shown. Both 0,
            // not adjusted: hidden. When the two values differ, the row shows if the week is
            // adjusted or the adjustment is above zero.
            if (it.unitAmount == weeklyPay.dashAdjustment) {
                if (weeklyPay.isAdjustment) {
                    true
                } else {
                    it.unitAmount > 0
                }
            } else {
                weeklyPay.isAdjustment || weeklyPay.dashAdjustment > 0
            }
        } ?: when {
            weeklyPay.isAdjustment -> true
            else -> weeklyPay.dashAdjustment > 0
        }
        val adjustmentTotal = formatPayAmount(weeklyPay.dashAdjustment, weeklyPay.dashBonusFields)

        // totalWaitTime is held in seconds and is turned into milliseconds before formatting.
        val waitTime = durationUtils.formatHoursMinutes(TimeUnit.SECONDS.toMillis(weeklyPay.totalWaitTime))
        val wit = durationUtils.formatHoursMinutes(weeklyPay.totalTips)
        val totalDeliveries = weeklyPay.totalMinutes.toString()
        // This text holds a value only when maxDeliveries is 2, and it names the week's end date;
        // in all other cases it is empty.
        val failedDeliveryText = if (weeklyPay.maxDeliveries == 2) {
            val formattedDate = DateUtils.formatWeekdayMonthDay(weeklyPay.endDate)
            resourceProvider.getFormattedString(R.string.payments_week_failed_payment, formattedDate)
        } else {
            ""
        }

        // postValue hands the summary over asynchronously, so observers see it after this call
        // returns.
        _summary.postValue(
            WeekSummary(
                weekDates,
                totalPayment,
                dashSubtotal,
                adjustmentTotal,
                showAdjustment,
                waitTime,
                wit,
                totalDeliveries,
                failedDeliveryText
            )
        )
    }

    /**
     * Row order is a leading EmptyPayItem and then the dash rows, followed by a DividerPayItem and
     * then the other rows. Example: two dash rows and one other row, not from the server, gives
     * [Empty, d1, d2, Divider, o1]. The analytics event fires only when the list is not empty.
     */
    private fun publishItems() {
        val payItems = buildPayItems()
        val dashEarnings = payItems.dashEarnings
        val otherPayments = payItems.otherPayments

        val list = ArrayList<PayItem>()

        if (dashEarnings.isNotEmpty()) {
            list.add(PayItem.EmptyPayItem)
            list.addAll(dashEarnings)
        }

        // Other payments are left out when the week is loaded from the server.
        if (!fromServer && otherPayments.isNotEmpty()) {
            list.add(PayItem.DividerPayItem)
            list.addAll(otherPayments)
        }

        if (!list.isNullOrEmpty()) {
            _listItems.postValue(list)

            // The total prefers the unit amount of totalEarnings and falls back to totalAmount.
            // totalTips is read as milliseconds and sent in seconds.
            AnalyticsEvents.viewWeeklyEarnings(
                weeklyPay.startDate.time,
                weeklyPay.endDate.time,
                weeklyPay.totalEarnings?.unitAmount ?: weeklyPay.totalAmount,
                weeklyPay.dashPayCount,
                weeklyPay.totalWaitTime,
                TimeUnit.MILLISECONDS.toSeconds(weeklyPay.totalTips)
            )
        } else if (!fromServer) {
            // On the server path an empty list posts nothing, and the screen keeps whatever it
            // showed before.
            _noDataEvent.postValue(OneTimeEvent(null))
        }
    }

    private fun updateUi() {
        populateSummary()
        publishItems()
    }

    /**
     * The result is true only when the remote flag and the dasher's own setting are both true. A
     * null value counts as false, and an error in either source turns into success(false), so the
     * referral tap falls back to the job pay detail.
     */
    private fun canShowReferralDetail(): Single<Outcome<Boolean>> {
        return Single.zip(
            remoteConfigHelper.isReferralVisibilityEnabled,
            dasherStateManager.dasherStateOrError,
            BiFunction<Outcome<Boolean>, Outcome<Dasher>, Outcome<Boolean>> { featureOutcome, dasherOutcome ->
                val isEnabled = featureOutcome.value ?: false
                val shouldShowReferralVisibility = dasherOutcome.value?.shouldShowReferralVisibility ?: false
                Outcome.success(isEnabled && shouldShowReferralVisibility)
            }
        ).onErrorReturn { Outcome.success(false) }
    }

    fun onBallotClicked() {
        AnalyticsEvents.clickEarningsAdjustmentPush("ballot")
    }

    /**
     * On a cache hit this only stores the week; nothing is rendered until onViewCreated runs.
     */
    fun selectWeek(year: Int, weekOfOdd: Int, fromServer: Boolean) {
        this.fromServer = fromServer

        val week = payCache.findWeeklyPay(year, weekOfOdd)
        if (week == null) {
            // Opened before my pay filled the cache (from a push): the weeks load first.
            disposables.add(bankAccountManager.loadItems().observeOn(mainScheduler).subscribe { outcome ->
                outcome.value?.let { payCache.setWeeklyPays(MonthlyPay.groupByMonth(it.payments, it.weeklyEarningsPotential)) }
                val loaded = payCache.findWeeklyPay(year, weekOfOdd)
                if (loaded == null) {
                    // setValue, not postValue, so a later onViewCreated sees the event at once and
                    // returns early.
                    _noDataEvent.value = OneTimeEvent(null)
                } else {
                    weeklyPay = loaded
                    // The view may already have called onViewCreated and returned early, so
                    // rendering is started from here once the week is known.
                    onViewCreated()
                }
            })
        } else {
            weeklyPay = week
        }
    }

    /**
     * Dash rows emit their data directly. Job rows take one of three routes: a challenge emits its
     * id, a referral runs the visibility check, and any other entry posts a generic error.
     */
    fun onPayClicked(pay: PayData) {
        when (pay) {
            is PayData.DashPayData ->
                _dashPayEvent.postValue(OneTimeEvent(pay))
            is PayData.JobPayData -> {
                if (isDasherChallenge(pay)) {
                    // The id is parsed from its string form; a value that is not a number gives a
                    // generic error and a logged exception instead of an event.
                    val challengeId = pay.id.toString().toIntOrNull()
                    if (challengeId == null) {
                        _errorMessage.postValue(resourceProvider.getString(R.string.error_generic))
                        Logger.logException(NumberFormatException("fail to parse challenge id: ${pay.id}"))
                    } else {
                        challengeIdEvent.postValue(OneTimeEvent(challengeId))
                    }
                } else if (isReferral(pay)) {
                    // Drops any check still running from an earlier tap, so only the latest tap
                    // posts a result. This handle is kept apart from the disposables and is
                    // disposed on its own in onCleared.
                    disposable?.dispose()
                    disposable = canShowReferralDetail()
                        .observeOn(mainScheduler)
                        .doOnSubscribe { loadingEvent.postValue(OneTimeEvent(true)) }
                        .subscribeBy(
                            onError = {
                                loadingEvent.postValue(OneTimeEvent(false))
                                incentivesErrorEvent.postValue(OneTimeEvent(null))
                                Logger.logError(it, "Unexpected error when loading incentives")
                            },
                            onSuccess = {
                                val canShowReferral = it.value ?: false
                                loadingEvent.postValue(OneTimeEvent(false))
                                if (canShowReferral) {
                                    _referralEvent.postValue(OneTimeEvent(null))
                                } else {
                                    _jobPayEvent.postValue(OneTimeEvent(pay))
                                }
                            }
                        )
                } else {
                    _errorMessage.postValue(resourceProvider.getString(R.string.error_generic))
                }
                // Recorded for every job row tap, including ones that end in an error; dash row
                // taps are not recorded.
                AnalyticsEvents.tapDashEarnings()
            }
        }
    }

    override fun onCleared() {
        // clear() disposes every tracked subscription, so results that arrive late post nothing.
        disposables.clear()
        disposable?.dispose()
    }

    fun onViewCreated() {
        // A week that is missing or still loading leaves weeklyPay uninitialized, so this early
        // return keeps both load paths from reading the lateinit property; the load calls this
        // again. selectWeek must therefore run before this method.
        if (_noDataEvent.value != null || !::weeklyPay.isInitialized) {
            return
        }
        // The choice made by the last selectWeek call: reload over the network, or render the
        // cached week.
        if (fromServer) {
            fetchWeeklyPay()
        } else {
            updateUi()
        }
    }

    /**
     * Holds the two row groups apart so that publishItems can add a header or divider before each
     * group and leave out the other payments.
     */
    private data class PayItems(
        val dashEarnings: List<PayItem.DashPayItem>,
        val otherPayments: List<PayItem.OtherPayItem>
    )
}
