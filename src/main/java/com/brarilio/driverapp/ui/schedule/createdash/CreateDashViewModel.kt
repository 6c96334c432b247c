/*
 * Drives the screen where a user picks start and end times inside an offered time slot at a
 * starting point and schedules a dash. loadParameter must run first: it stores the slot and
 * navigation source, then starts two parallel loads, one for the slot's allowed bounds and one for
 * the starting point whose name goes into the header text. The view then sets the start and end
 * times through the setters and calls createDash, which sends a new slot to DashManager. Results
 * reach the UI through LiveData posted with postValue, and every subscription is held in one
 * CompositeDisposable that is cleared in onCleared.
 */
package com.brarilio.driverapp.ui.schedule.createdash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.theme.toDateTime
import com.brarilio.driverapp.core.extensions.display.toIso8601UtcString
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.core.telemetry.DashSummaryTelemetry
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.StartingPointManager
import com.brarilio.driverapp.delivery.TimeSlotManager
import com.brarilio.driverapp.ui.common.ShiftTimeIntervalViewState
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Date

class CreateDashViewModel(
    private val startingPointManager: StartingPointManager,
    private val timeSlotManager: TimeSlotManager,
    private val resourceProvider: ResourceProvider,
    private val dashSummaryTelemetry: DashSummaryTelemetry,
    private val dashManager: DashManager
) : ViewModel() {

    /**
     * Set only by loadParameter; createTimeSlot and both loads read it, and reading it before it
     * is set throws because it is lateinit.
     */
    private lateinit var selectedTimeSlot: TimeSlotAtSp
    /**
     * Null until the view calls setStartTime; createDash posts a failed result instead of sending
     * a request while either bound is null.
     */
    private var startTime: Date? = null
    private var endTime: Date? = null

    /**
     * Both loads started by loadParameter post true when subscribed and false when done, so the
     * first to finish clears it while the other may still be running; postValue also merges values
     * posted before the main thread handles them, keeping only the last.
     */
    private val _loading = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String>()
    private val _successMessage = MutableLiveData<String>()
    private val _createDashResult = MutableLiveData<OneTimeEvent<CreateDashUiModel>>()
    private val _timeSlot = MutableLiveData<ShiftTimeIntervalViewState>()
    private val _dashSaved = MutableLiveData<Boolean>()
    /**
     * Stays NONE unless loadParameter supplies a source; only DASH_SUMMARY changes the header text
     * and turns on summary telemetry.
     */
    private var entryPoint: CreateDashFragment.NavigationSource = CreateDashFragment.NavigationSource.NONE

    /**
     * Holds every subscription this ViewModel starts so that onCleared can dispose of them
     * together.
     */
    private val disposables = CompositeDisposable()

    val dashSaved: LiveData<Boolean>
        get() = _dashSaved
    val timeSlot: LiveData<ShiftTimeIntervalViewState>
        get() = _timeSlot
    val successMessage: LiveData<String>
        get() = _successMessage
    val errorMessage: LiveData<String>
        get() = _errorMessage
    val createDashResult: LiveData<OneTimeEvent<CreateDashUiModel>>
        get() = _createDashResult
    val loading: LiveData<Boolean>
        get() = _loading

    fun setEndTime(newEndTime: Date) {
        endTime = newEndTime
    }

    fun setStartTime(newStartTime: Date) {
        startTime = newStartTime
    }

    /**
     * Keeps the starting point of the slot given to loadParameter and replaces only its times, so
     * this screen cannot move the dash to another starting point.
     */
    private fun createTimeSlot(start: Date, end: Date): TimeSlotAtSp {
        return TimeSlotAtSp(
            startingPointId = selectedTimeSlot.startingPointId,
            startDateTime = start.toDateTime(),
            endDateTime = end.toDateTime()
        )
    }

    /**
     * Fetches the starting point to build the header message. Coming from the dash summary, the
     * text names the starting point plus the offered slot's start and end, each formatted by
     * DateUtils.formatTime; from any other source it names the starting point only.
     */
    private fun loadStartingPoint(startingPointId: Int) {
        disposables.add(
            startingPointManager.getStartingPoint(startingPointId)
                .doOnSubscribe { _loading.postValue(true) }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { outcome ->
                    _loading.postValue(false)

                    val startingPoint = outcome.value
                    // A successful outcome that carries no value still takes the failure branch.
                    if (outcome.isSuccess && startingPoint != null) {
                        val message =
                            if (entryPoint == CreateDashFragment.NavigationSource.DASH_SUMMARY) {
                                val timeslotStartTimeFormated = DateUtils.formatTime(selectedTimeSlot.startDateTime)
                                val timeslotEndTimeFormated = DateUtils.formatTime(selectedTimeSlot.endDateTime)
                                resourceProvider.getFormattedString(
                                    R.string.choose_a_time_to_dash_for_available_time_description,
                                    startingPoint.name, timeslotStartTimeFormated, timeslotEndTimeFormated
                                )
                            } else {
                                resourceProvider.getFormattedString(
                                    R.string.schedule_dash_starting_point_title,
                                    startingPoint.name
                                )
                            }
                        _successMessage.postValue(message)
                    } else {
                        if (startingPointManager.isCacheFresh()) startingPointManager.refreshCache()
                        Logger.logError(outcome.error)
                        _errorMessage.postValue(resourceProvider.getString(R.string.schedule_dash_msg_general_failure))
                    }
                }
        )
    }

    /**
     * Asks TimeSlotManager for the start and end allowed within the selected slot, exposes them as
     * a ShiftTimeIntervalViewState and sets dashSaved to true. On failure, or on success with no
     * value, it posts an unsuccessful CreateDashUiModel.
     */
    private fun loadTimeSlotBounds() {
        disposables.add(
            timeSlotManager.getTimeSlotInterval(selectedTimeSlot)
                .doOnSubscribe { _loading.postValue(true) }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { outcome ->
                    _loading.postValue(false)
                    val timeSlotDateTimeInterval = outcome.value
                    if (outcome.isSuccess && timeSlotDateTimeInterval != null) {
                        val timeSlotValue = ShiftTimeIntervalViewState(
                            startTime = timeSlotDateTimeInterval.startTime.toDate(),
                            endTime = timeSlotDateTimeInterval.endTime.toDate()
                        )
                        _timeSlot.postValue(timeSlotValue)
                        _dashSaved.postValue(true)
                    } else {
                        val defaultErrorMessage =
                            resourceProvider.getString(R.string.dash_now_error_empty_time_slots)
                        // The error's own message, when present, only goes to the verbose log; the
                        // posted result always carries the default text.
                        val errorMessage = outcome.error.message ?: defaultErrorMessage
                        _createDashResult.postValue(
                            OneTimeEvent(
                                CreateDashUiModel(
                                    false,
                                    defaultErrorMessage
                                )
                            )
                        )
                        Logger.verbose("CreateDashViewModel", errorMessage)
                    }
                }
        )
    }

    /**
     * Needs both setters and a non-null loadParameter call first. It builds the new slot from the
     * chosen times and creates the dash. Success posts a model carrying the requested times;
     * failure posts text to errorMessage. Both paths send analytics, and from the dash summary
     * they also send telemetry.
     */
    fun createDash() {
        val start = startTime
        val end = endTime
        if (start == null || end == null) {
            val message = resourceProvider.getString(R.string.dash_now_error_empty_time_slots)
            Logger.logError(IllegalStateException("CreateDashViewModel selectedTimeSlot input is invalid"))
            _createDashResult.postValue(OneTimeEvent(CreateDashUiModel(false, message)))
        } else {
            val time = createTimeSlot(start, end)
            // Captured before subscribing, so both callbacks use the source that was set when the
            // request started.
            val isFromDashSummary = entryPoint == CreateDashFragment.NavigationSource.DASH_SUMMARY
            disposables.add(
                dashManager.createDash(time)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe { _loading.postValue(true) }
                    .subscribe(
                        { scheduledDelivery: ScheduledDelivery? ->
                            _loading.postValue(false)
                            val message =
                                resourceProvider.getString(R.string.schedule_dash_msg_create_dash_success)
                            val result = CreateDashUiModel(
                                isSuccess = true,
                                message = message,
                                startTime = time.startDateTime,
                                endTime = time.endDateTime
                            )
                            _createDashResult.postValue(OneTimeEvent(result))

                            val startingPointId = time.startingPointId
                            // A null response still counts as success; the id and the other
                            // reported fields then fall back to empty strings.
                            val scheduledDeliveryId = scheduledDelivery?.id ?: ""
                            AnalyticsEvents.schedulePromoPeakPay(startingPointId, scheduledDeliveryId)
                            if (isFromDashSummary) {
                                // Success telemetry reports the times the server returned,
                                // converted to ISO 8601 UTC, while the failure branch below
                                // reports the requested times.
                                val startTimeUTC = scheduledDelivery?.scheduledStartTime?.toDateTime()?.toIso8601UtcString()
                                    ?: ""
                                val endTimeUTC = scheduledDelivery?.scheduledEndTime?.toDateTime()?.toIso8601UtcString() ?: ""
                                val tipCount = scheduledDelivery?.tipCount?.toString() ?: ""

                                // dash id, start time, end time, tip count
                                dashSummaryTelemetry.reportScheduleCreateSuccess(
                                    scheduledDeliveryId,
                                    startTimeUTC,
                                    endTimeUTC,
                                    tipCount
                                )
                            }
                        },
                        { error: Throwable ->
                            _loading.postValue(false)
                            // The text from ErrorMessages is shown through errorMessage and reused
                            // in the analytics event and the failure telemetry.
                            val message = ErrorMessages.getMessage(error)
                            Logger.logError(error)
                            _errorMessage.postValue(message)
                            val startingPointId = time.startingPointId
                            AnalyticsEvents.scheduleErrorAlertOnPeakPayDetails(
                                startingPointId, message, error.localizedMessage
                            )
                            if (isFromDashSummary) {
                                val startDateTimeUTC = time.startDateTime.toIso8601UtcString()
                                val endDateTimeUTC = time.endDateTime.toIso8601UtcString()
                                val startingPointIdValue = time.startingPointId.toString()
                                dashSummaryTelemetry.reportScheduleCreateFail(
                                    startDateTimeUTC,
                                    endDateTimeUTC,
                                    startingPointIdValue,
                                    message
                                )
                            }
                        }
                    )
            )
        }
    }

    fun loadParameter(parameter: CreateShiftParameter?) {
        // A null parameter leaves selectedTimeSlot unset and starts no loads; the UI only receives
        // a generic-error result.
        if (parameter == null) {
            Logger.logError(IllegalStateException("CreateDashViewModel timeSlotResponse is null"))
            val defaultErrorMessage = resourceProvider.getString(R.string.error_generic_try_again)
            _createDashResult.postValue(OneTimeEvent(CreateDashUiModel(false, defaultErrorMessage)))
        } else {
            selectedTimeSlot = parameter.timeSlotForShift
            entryPoint = parameter.navigatedFrom
            // Both loads start at once and run in parallel; selectedTimeSlot and entryPoint are
            // assigned first because both callbacks read them.
            loadTimeSlotBounds()
            loadStartingPoint(selectedTimeSlot.startingPointId)
        }
    }

    override fun onCleared() {
        // Disposing of pending requests stops their callbacks from posting to LiveData after the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }
}
