/*
 * Loads the summary of a finished dash and turns it into display text and one-time LiveData events
 * for the screen. One of the two start methods must run first: each sets the lateinit shiftId and
 * then zips the summary fetch, the extreme-lateness experiment and the dasher state.
 * bindShiftSummary formats the check-in time, duration, delivery count and total pay, and fetches
 * a currency first when the total is missing. With the post-dash experience flag on, it then loads
 * the next scheduled dash, falling back to a peak pay campaign for the dash's starting point. The
 * loading flag and fields such as dashId, dasherName and currentDash are filled by earlier loads
 * and read by later steps.
 */
package com.brarilio.driverapp.ui.onDash.postDash

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.theme.nonNullMessage
import com.brarilio.driverapp.analytics.theme.toDateTime
import com.brarilio.driverapp.core.extensions.display.toIso8601UtcString
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DateTimeInterval
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.ProactivePayCampaign
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.domain.ShiftSummaryData
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.core.telemetry.DashSummaryTelemetry
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.PayCampaignManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import com.brarilio.driverapp.util.DateTimeProvider
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DashSummaryViewModel(
    application: Application,
    private val dashManager: DashManager,
    private val dasherStateManager: DasherStateManager,
    private val resourceProvider: ResourceProvider,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val payCampaignManager: PayCampaignManager,
    private val retrofitErrorHelper: ErrorMessageProvider,
    private val dashSummaryTelemetry: DashSummaryTelemetry,
    private val mainScheduler: Scheduler,
    private val dateTimeProvider: DateTimeProvider
) : AndroidViewModel(application) {

    /**
     * Starting point id copied from the shift summary. loadCurrentDash asks for a pay campaign
     * with it, and only turns loading off when it is still null.
     */
    private var dashId: Int? = null
    /**
     * Collects the summary, upcoming-dash, campaign and currency subscriptions so that onCleared
     * can drop them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Mirrors the last setLoading call. While it is true, reserveTimeSlot returns at once, so a
     * second request cannot overlap a running one.
     */
    private var loading = false
    private val _paymentsSummaryLiveData = MutableLiveData<DashSummaryViewState>()
    val paymentsSummaryLiveData: LiveData<DashSummaryViewState>
        get() = _paymentsSummaryLiveData

    private val _dashSummaryLiveData = MutableLiveData<OneTimeEvent<DashSummaryUiModel>>()
    val dashSummaryLiveData: LiveData<OneTimeEvent<DashSummaryUiModel>>
        get() = _dashSummaryLiveData

    /**
     * Posted only from the error branch of loadShiftSummary, when any of the three zipped sources
     * fails.
     */
    private val _shiftSummaryErrorEvent = MutableLiveData<Unit>()
    val shiftSummaryErrorEvent: LiveData<Unit>
        get() = _shiftSummaryErrorEvent

    private val _eligibilityLiveData = MutableLiveData<OneTimeEvent<Boolean>>()
    val eligibilityLiveData: LiveData<OneTimeEvent<Boolean>>
        get() = _eligibilityLiveData

    private val _peakPayLiveData = MutableLiveData<OneTimeEvent<NextPeakPayUiModel>>()
    val peakPayLiveData: LiveData<OneTimeEvent<NextPeakPayUiModel>>
        get() = _peakPayLiveData

    /**
     * Posted once for each successful reservation in reserveTimeSlot; failures go to
     * errorMessageLiveData instead.
     */
    private val timeSlotEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val timeSlotLiveData: LiveData<OneTimeEvent<Unit>>
        get() = timeSlotEvent

    private val _errorMessageLiveData = MutableLiveData<OneTimeEvent<String>>()
    val errorMessageLiveData: LiveData<OneTimeEvent<String>>
        get() = _errorMessageLiveData

    /**
     * Set by either start method before loading begins. Reading it earlier, as showUpcomingDash
     * does for telemetry, throws UninitializedPropertyAccessException.
     */
    private lateinit var shiftId: String
    /**
     * Filled from the dasher's id in loadShiftSummary. Telemetry sends an empty string while it is
     * null.
     */
    private var dasherName: String? = null
    /**
     * Last pay campaign shown as peak pay. updatePeakPayInterval does nothing while this is null.
     */
    private var currentDash: ProactivePayCampaign? = null

    /**
     * Kept apart from disposables so a new reservation can dispose only the previous reservation.
     */
    private var slotDisposable: Disposable? = null

    /**
     * publishEligibility reports true only when this and isSummaryEligible are both true. Both
     * stay false until loadShiftSummary succeeds.
     */
    private var extremeLatenessEnabled = false

    private var isSummaryEligible = false

    /**
     * Only startWithPostDashExperience assigns this. startWithShiftId leaves the current value,
     * which is false on a new instance. It selects between the two summary layouts in
     * bindShiftSummary and showPaymentsSummary.
     */
    private var postDashExperienceEnabled: Boolean = false

    private val _loadingLiveData = MutableLiveData<OneTimeEvent<Boolean>>()
    val loadingLiveData: LiveData<OneTimeEvent<Boolean>>
        get() = _loadingLiveData

    private val _upcomingDashLiveData = MutableLiveData<OneTimeEvent<UpcomingScheduleDashUiModel>>()
    val upcomingDashLiveData: LiveData<OneTimeEvent<UpcomingScheduleDashUiModel>>
        get() = _upcomingDashLiveData

    /**
     * Context for the DateUtils time-range formatting in showUpcomingDash and showPeakPay.
     */
    private val appContext: Context get() = getApplication<Application>().applicationContext

    fun startWithShiftId(shiftId: String) {
        this.shiftId = shiftId
        loadShiftSummary()
    }

    /**
     * Re-publishes the current campaign with a new time window and isUpdated set to true.
     * currentDash itself is not replaced, so a later call starts again from the original campaign.
     * A null interval or a null campaign posts nothing.
     */
    fun updatePeakPayInterval(interval: DateTimeInterval?) {
        currentDash?.let { dash ->
            interval?.apply {
                val updatedDash = dash.copy(
                    activationTime = interval.startTime,
                    activeUntilTime = interval.endTime
                )
                showPeakPay(updatedDash, true)
            }
        }
    }

    /**
     * Before the shift summary has loaded, both flags are false, so this posts false and sends no
     * telemetry.
     */
    fun publishEligibility() {
        val isEligible = extremeLatenessEnabled && isSummaryEligible
        _eligibilityLiveData.postValue(OneTimeEvent(isEligible))
        // logging eligibility event
        if (isEligible) {
            dashSummaryTelemetry.reportDeliveryIssuesWebView()
        }
    }

    fun reloadUpcomingDash() {
        loadUpcomingDash()
    }

    fun reserveTimeSlot(timeSlotForShift: TimeSlotAtSp) {
        if (loading) {
            return
        }

        // Disposes any earlier reservation so that only the latest result is posted.
        slotDisposable?.dispose()
        // Loading turns on at subscription and off in doFinally, whether the outcome succeeds or
        // fails. Results are handled on the main thread.
        slotDisposable = dashManager.createDashWithResult(timeSlotForShift)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .subscribe { outcome: Outcome<ScheduledDelivery> ->
                if (outcome.isSuccess) {
                    timeSlotEvent.postValue(OneTimeEvent(Unit))

                    val scheduledDelivery = outcome.value
                    // Missing times or ids become empty strings in telemetry rather than skipping
                    // the report.
                    val startTime = scheduledDelivery?.scheduledStartTime?.toDateTime()?.toIso8601UtcString() ?: ""
                    val endTime = scheduledDelivery?.scheduledEndTime?.toDateTime()?.toIso8601UtcString() ?: ""
                    val tipCount = scheduledDelivery?.tipCount?.toString() ?: ""
                    val deliveryId = scheduledDelivery?.id ?: ""
                    // The shiftId argument receives the new delivery's id, not this screen's
                    // shiftId.
                    dashSummaryTelemetry.reportScheduleCreateSuccess(
                        shiftId = deliveryId,
                        startTime = startTime,
                        endTime = endTime,
                        startingPointId = timeSlotForShift.startingPointId.toString()
                    )
                } else {
                    // The message from the error helper is both shown to the user and sent with
                    // the requested slot's own times, since a failed outcome has no delivery.
                    val errorMessage = retrofitErrorHelper.getErrorMessage(outcome.error)
                    _errorMessageLiveData.postValue(OneTimeEvent(errorMessage))

                    // report schedule create fail
                    dashSummaryTelemetry.reportScheduleCreateFail(
                        startTime = timeSlotForShift.startDateTime.toIso8601UtcString(),
                        endTime = timeSlotForShift.endDateTime.toIso8601UtcString(),
                        startingPointId = timeSlotForShift.startingPointId.toString(),
                        error = errorMessage
                    )
                }
            }
    }

    /**
     * The flag is read from the cached experiment value before loadShiftSummary, so
     * bindShiftSummary already sees it.
     */
    fun startWithPostDashExperience(shiftId: String) {
        postDashExperienceEnabled = dasherExperimentHelper.getCachedBoolean(
            "android_dx_post_dash_experience_v1", false
        )
        this.shiftId = shiftId
        loadShiftSummary()
    }

    fun setCurrentDash(dash: ProactivePayCampaign?) {
        this.currentDash = dash
    }

    /**
     * Disposes slotDisposable as well, because it is not part of disposables.
     */
    override fun onCleared() {
        disposables.clear()
        slotDisposable?.dispose()
    }

    /**
     * Fallback after loadUpcomingDash finds no scheduled dash. Both branches end with loading
     * turned off.
     */
    private fun loadCurrentDash() {
        dashId.let {
            if (it == null) {
                setLoading(false)
                return
            }

            disposables.add(
                payCampaignManager
                    .getPayCampaignForStore(it)
                    .observeOn(mainScheduler)
                    .subscribe { outcome ->
                        val nextDash = outcome.value
                        // Stored even when null, which clears an earlier campaign, so
                        // updatePeakPayInterval then does nothing.
                        setCurrentDash(nextDash)

                        if (nextDash == null) {
                            Logger.verbose("DashSummaryViewModel", outcome.error.nonNullMessage())
                            setLoading(false)
                        } else {
                            showPeakPay(nextDash, false)
                            setLoading(false)
                        }
                    }
            )
        }
    }

    /**
     * zip emits only after all three Singles succeed, and any failure goes to the error branch. A
     * missing experiment value counts as false.
     */
    private fun loadShiftSummary() {
        disposables.add(
            Singles.zip(
                dashManager.fetchDashSummary(shiftId),
                dasherExperimentHelper.getBooleanExperiment("android_dx_extreme_lateness_issues"),
                dasherStateManager.dasherStateOrError
            ).doOnSubscribe {
                setLoading(true)
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (shiftSummaryData: ShiftSummaryData,
                        extremeLatenessBoolOutcome: Outcome<Boolean>,
                        dasherStateOutcome: Outcome<Dasher>) ->

                        extremeLatenessEnabled = extremeLatenessBoolOutcome.value ?: false
                        dasherName = dasherStateOutcome.value?.id

                        // May post events and start further loads (loadUpcomingDash, or the
                        // currency fetch) before loading is turned off on the next line.
                        bindShiftSummary(shiftSummaryData)
                        setLoading(false)
                    },
                    { ex ->
                        Logger.verbose("DashSummaryViewModel", "Remote Dash fetching failed: %s", ex)
                        setLoading(false)
                        // Unit only signals failure; the exception is logged, not passed on.
                        _shiftSummaryErrorEvent.postValue(Unit)
                    }
                )
        )
    }

    /**
     * Prefers the next scheduled dash. Without one, it chains to loadCurrentDash, so loading stays
     * on until that finishes. There is no observeOn here, and results are posted with postValue,
     * which accepts background threads.
     */
    private fun loadUpcomingDash() {
        disposables.add(
            dashManager
                .getNextDash()
                .doOnSubscribe { setLoading(true) }
                .subscribe { outcome: Outcome<ScheduledDelivery> ->
                    val nextDash = outcome.value
                    if (nextDash != null) {
                        showUpcomingDash(nextDash)
                        setLoading(false)
                    } else {
                        Logger.verbose("DashSummaryViewModel", outcome.error.nonNullMessage())
                        loadCurrentDash()
                    }
                }
        )
    }

    /**
     * Shows a start–end range when the end time exists, otherwise only the 12-hour start time.
     */
    private fun showUpcomingDash(nextDash: ScheduledDelivery) {
        val nextDashStartSpName = nextDash.startingPointName
        val endTime = nextDash.scheduledEndTime

        val scheduledStartTime = nextDash.scheduledStartTime
        val startTime = if (endTime != null) {
            DateUtils.formatTimeRange(appContext, scheduledStartTime, endTime, false)
        } else {
            DateUtils.formatTime12(scheduledStartTime)
        }

        // Any start that is not today uses the "tomorrow" string, including a start several days
        // ahead.
        val isToday = DateUtils.isToday(scheduledStartTime)
        val subtitle = if (isToday) {
            resourceProvider.getFormattedString(
                R.string.today_from_time_in_sp_name, startTime, nextDashStartSpName
            )
        } else {
            resourceProvider.getFormattedString(
                R.string.tomorrow_from_time_in_sp_name, startTime, nextDashStartSpName
            )
        }

        val title = resourceProvider.getString(R.string.you_have_an_upcoming_dash_scheduled)

        _upcomingDashLiveData.postValue(
            OneTimeEvent(
                UpcomingScheduleDashUiModel(
                    scheduledDashShiftId = nextDash.id,
                    title = title,
                    subTitle = subtitle,
                    timeInfo = startTime
                )
            )
        )

        // logging shift reminder shown
        val reportDate = dateTimeProvider.now().toIso8601UtcString()
        // Reported each time the upcoming dash is shown, with this screen's shiftId, not the
        // upcoming dash's id.
        dashSummaryTelemetry.reportShiftReminderShown(
            dasherId = dasherName ?: "",
            timestamp = reportDate,
            shiftId = shiftId
        )
    }

    /**
     * isUpdated goes straight into shouldDisplayPeakPayScheduledUI: it is false from
     * loadCurrentDash and true from updatePeakPayInterval.
     */
    private fun showPeakPay(nextDash: ProactivePayCampaign, isUpdated: Boolean) {
        // peak pay info
        val timeRange = DateUtils.formatTimeRangeOf(
            appContext,
            nextDash.activationTime,
            nextDash.activeUntilTime
        )
        // Holds the formatted pay text, or an empty string when the amount is missing or zero.
        val numberOfHours = formatPeakPay(nextDash.amountMonetaryFields)
        val nextDashStartSpName = nextDash.startingPointName

        val today = dateTimeProvider.now()
        val campaignStartTime = nextDash.activationTime
        // Compares calendar dates: a campaign starting on today's local date gets the "today"
        // string, and any other date gets "tomorrow".
        val subtitle = if (today.toLocalDate().compareTo(LocalDate(campaignStartTime)) == 0) {
            resourceProvider.getFormattedString(
                R.string.peak_pay_price_today_from_time_in_sp_name,
                numberOfHours,
                timeRange,
                nextDashStartSpName
            )
        } else {
            resourceProvider.getFormattedString(
                R.string.peak_pay_price_tomorrow_from_time_in_sp_name,
                numberOfHours,
                timeRange,
                nextDashStartSpName
            )
        }

        val title = resourceProvider.getString(R.string.your_next_peak_pay_opportunity)

        val startingPointId = nextDash.startingPointId
        // The campaign's window and starting point are packed in the shape that reserveTimeSlot
        // accepts.
        val nextTimeSlotAtSp = TimeSlotAtSp(
            startingPointId,
            nextDash.activationTime,
            nextDash.activeUntilTime
        )
        _peakPayLiveData.postValue(
            OneTimeEvent(
                NextPeakPayUiModel(
                    title = title,
                    subTitle = subtitle,
                    peakPayPriceInfo = numberOfHours,
                    timeInfo = timeRange,
                    timeSlot = nextTimeSlotAtSp,
                    shouldDisplayPeakPayScheduledUI = isUpdated
                )
            )
        )

        // logging peak pay offer shown
        val reportDate = DateTime.now().toIso8601UtcString()
        // The timestamp on the line above uses DateTime.now() directly, unlike showUpcomingDash,
        // which uses dateTimeProvider.
        val value = nextDash.amountMonetaryFields?.getDisplayString() ?: ""
        val startTime = nextDash.activationTime.toIso8601UtcString()
        val endTime = nextDash.activeUntilTime.toIso8601UtcString()
        dashSummaryTelemetry.reportPeakPayShown(
            dasherId = dasherName ?: "",
            spId = startingPointId,
            timestamp = reportDate,
            peakPayAmount = value,
            startTime = startTime,
            endTime = endTime
        )
    }

    /**
     * Splits minutes into whole hours plus the remainder: 135 gives 2 and 15 (hour-minute string),
     * 120 gives 2 and 0 (hour-only string), and 45 gives 0 and 45 (minute-only string). Zero
     * minutes uses the minute string with 0.
     */
    private fun formatTimeWithDuration(timeFormat: SimpleDateFormat, elapsedMinutes: Long, startTime: Date): String {
        val elapsedHour = TimeUnit.MINUTES.toHours(elapsedMinutes)
        val elapsedRemainderMinutes = elapsedMinutes - TimeUnit.HOURS.toMinutes(elapsedHour)
        val timeStamp = timeFormat.format(startTime)
        return when {
            elapsedHour > 0 && elapsedRemainderMinutes > 0 -> {
                val formatStr = resourceProvider.getString(R.string.from_time_for_duration_with_hour_minute)
                formatStr.format(timeStamp, elapsedHour, elapsedRemainderMinutes)
            }
            elapsedHour > 0 -> {
                val formatStr = resourceProvider.getString(R.string.from_time_for_duration_with_hour)
                formatStr.format(timeStamp, elapsedHour)
            }
            else -> {
                val formatStr = resourceProvider.getString(R.string.from_time_for_duration_with_minute)
                formatStr.format(timeStamp, elapsedRemainderMinutes)
            }
        }
    }

    private fun formatPeakPay(amount: MonetaryFields?): String {
        // A zero unitAmount is treated like a missing amount, so showPeakPay gets empty pay text.
        if (amount == null || amount.unitAmount == 0) {
            return ""
        }
        return resourceProvider.getFormattedString(R.string.pay_campaign_peak_pay_format, amount.getDisplayString())
    }

    /**
     * Every change is posted as a new one-time event, even when the value is unchanged.
     */
    private fun setLoading(isLoading: Boolean) {
        loading = isLoading
        _loadingLiveData.postValue(OneTimeEvent(isLoading))
    }

    /**
     * Stores dashId and isSummaryEligible for later steps, then builds the description. That text
     * is empty when there is no check-in time.
     */
    private fun bindShiftSummary(shiftSummaryData: ShiftSummaryData) {
        dashId = shiftSummaryData.startingPointId

        isSummaryEligible = shiftSummaryData.hasExtremeLatenessIssues ?: false

        val checkInTime = shiftSummaryData.checkInTime
        val dashSummary = if (checkInTime != null) {
            // A missing check-out counts up to the current time, so an unfinished dash shows its
            // duration so far.
            val checkOutTime = shiftSummaryData.checkOutTime ?: Date()
            val elapsedMinutes = DateUtils.elapsed(checkInTime, checkOutTime, TimeUnit.MINUTES)
            val timeFormat = SimpleDateFormat(
                DateUtils.localizedPattern("h:mma"), Locale.getDefault()
            )

            if (postDashExperienceEnabled) {
                formatTimeWithDuration(timeFormat, elapsedMinutes, checkInTime)
            } else {
                // Truncates to whole hours before converting to float: 135 minutes becomes 2.0.
                val elapsedHour = TimeUnit.MINUTES.toHours(elapsedMinutes).toFloat()
                val formatStr = resourceProvider.getString(R.string.dash_summary_payments_dash_description)
                formatStr.format(timeFormat.format(checkInTime), elapsedHour)
            }
        } else {
            ""
        }

        // The count is passed both to choose the plural form and as the format argument.
        val numDeliveriesText = resourceProvider.getQuantityText(
            R.plurals.dash_summary_delivery_count_cap,
            shiftSummaryData.numDeliveries,
            shiftSummaryData.numDeliveries
        )

        val totalPays = shiftSummaryData.totalPayMonetaryFields
        // Without a total from the server, the currency is looked up first and a zero amount is
        // shown.
        if (totalPays != null) {
            showPaymentsSummary(
                totalPays,
                numDeliveriesText,
                dashSummary,
                shiftSummaryData
            )
        } else {
            fetchCurrencyAndShowSummary(numDeliveriesText, dashSummary, shiftSummaryData)
        }
    }

    private fun showPaymentsSummary(
        totalPays: MonetaryFields,
        numDeliveriesText: String,
        dashSummary: String,
        shiftSummaryData: ShiftSummaryData
    ) {
        // The post-dash layout gets the UI model, turns loading off and chains to the
        // upcoming-dash load. The other layout only posts the view state and loads nothing
        // further.
        if (postDashExperienceEnabled) {
            val dashSummaryUiModel = DashSummaryUiModel(
                totalPays.split(200),
                numDeliveriesText,
                dashSummary
            )
            _dashSummaryLiveData.postValue(OneTimeEvent(dashSummaryUiModel))
            setLoading(false)
            loadUpcomingDash()
        } else {
            val dashSummaryViewState = DashSummaryViewState(
                totalPay = totalPays.getDisplayString(),
                numberOfDeliveries = numDeliveriesText,
                descriptionText = dashSummary
            )
            _paymentsSummaryLiveData.postValue(dashSummaryViewState)
        }

        // logging dash total
        dashSummaryTelemetry.reportDashTotal(
            shiftSummaryData.numDeliveries,
            shiftSummaryData.totalPayMonetaryFields?.unitAmount ?: 0
        )
    }

    /**
     * Builds a zero total in the currency of the dasher's country, using countryShortname as the
     * Locale region. It returns without posting anything when the dasher or the country is
     * missing.
     */
    private fun fetchCurrencyAndShowSummary(
        numDeliveriesText: String,
        dashSummary: String,
        shiftSummaryData: ShiftSummaryData
    ) {
        disposables.add(
            dasherStateManager.dasherStateOrError.subscribe(
                { dasher ->
                    val value = dasher.value ?: return@subscribe
                    val currencyCode = value.countryShortname ?: return@subscribe
                    val currency = Currency.getInstance(Locale("", currencyCode))
                    // unitAmount is 0 and displayString is empty, so the dash total telemetry
                    // reports 0.
                    val totalPays = MonetaryFields(
                        unitAmount = 0,
                        currencyCode = currency.currencyCode,
                        displayString = "",
                        decimalPlaces = 1,
                        symbol = currency.symbol
                    )
                    showPaymentsSummary(
                        totalPays,
                        numDeliveriesText,
                        dashSummary,
                        shiftSummaryData
                    )
                }
            )
        )
    }
}
