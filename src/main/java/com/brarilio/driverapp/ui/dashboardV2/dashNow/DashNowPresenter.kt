/*
 * Drives a screen that offers immediate dash time slots for one starting point and creates the
 * dash the driver picks. On each resume, loadData zips three single-shot requests into a
 * DashNowViewState that the view draws: time slots built from the primary vehicle's slots at spId,
 * a cached pay campaign list and a fetched campaign header. fetchTimeSlots turns the first
 * supplied slot into half-hour end times and stores that slot's end in endTime, which the zip
 * combiner then reads. attachView has to run before onResume because every callback reaches the
 * lateinit view. The selection lives in selectedTimeSlot and slotIndex, and createDash keeps only
 * its latest request observed.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.LifecycleCallbacks
import com.brarilio.driverapp.core.models.domain.DashNowViewState
import com.brarilio.driverapp.core.models.domain.PayCampaign
import com.brarilio.driverapp.core.models.domain.PayCampaignHeader
import com.brarilio.driverapp.core.models.domain.PreDashStartingPoint
import com.brarilio.driverapp.core.models.domain.TimeSlotsExplanation
import com.brarilio.driverapp.core.models.domain.Vehicle
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.PayCampaignManager
import com.brarilio.driverapp.delivery.PreDashManager
import com.brarilio.driverapp.delivery.SpoofingDetector
import com.brarilio.driverapp.delivery.TimeSlotManager
import com.brarilio.driverapp.delivery.VehiclesManager
import com.brarilio.driverapp.ui.common.BasePresenter
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.injection.navigation.DashNowTrace
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * Implements LifecycleCallbacks so that onResume, onPause and onDestroy start and stop the load,
 * the emulation check and the dash request.
 */
class DashNowPresenter(
    private val payCampaignManager: PayCampaignManager,
    private val dashManager: DashManager,
    private val timeSlotManager: TimeSlotManager,
    private val preDashManager: PreDashManager,
    private val resourceProvider: ResourceProvider,
    private val fraudDetector: SpoofingDetector,
    private val vehiclesManager: VehiclesManager,
    private val locationTracker: LocationTracker,
    private val dashNowPerformanceTracing: DashNowTrace
) : BasePresenter(), LifecycleCallbacks {

    /**
     * Set only by attachView, and requireView returns it directly, so any use before attachView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var view: DashNowView

    /**
     * Stored only in dash-now mode after a successful load; while it is null, onTimeSlotSelected
     * stops after updating the button text.
     */
    var dashNowModel: DashNowViewState? = null

    /**
     * The slot that onStartDashClicked submits. The first successful dash-now load creates it,
     * running from now to the first generated end time; later loads only replace its starting
     * point and end.
     */
    var selectedTimeSlot: TimeSlotAtSp? = null

    /**
     * Copied from attachView. It decides whether a load auto-selects a slot and navigates, and
     * whether picking a slot only changes the selection or creates a dash at once.
     */
    private var isDashNowMode = false

    /**
     * Guards onStartDashClicked against repeat taps while a load or a dash creation is running.
     */
    private var isLoading = false

    private var dashDisposable: Disposable? = null

    /**
     * Read by loadSpDetails and by all three zipped requests on every loadData call, so it needs
     * its real value before onResume.
     */
    var spId: Int = -1
    /**
     * Passed unchanged into each DashNowViewState.
     */
    var timeZoneId = ""

    /**
     * Starts at 1. When creation fails, createDash shows the earliest-shift error strings only for
     * index 1.
     */
    private var slotIndex = 1

    /**
     * End time of the first time slot received for the starting point.
     */
    private var endTime: DateTime? = null

    fun attachView(view: DashNowView, isDashNowModePersonalized: Boolean) {
        this.view = view
        isDashNowMode = isDashNowModePersonalized
        view.setLoadingVisible(isDashNowModePersonalized)
    }

    override fun onResume() {
        if (isDashNowMode) {
            // The location cache refresh is requested only in dash-now mode, while the emulation
            // check starts on every resume and stops in onPause.
            locationTracker.requestCacheRefresh()
        }
        fraudDetector.startEmulationCheck()
        loadData()
    }

    private fun loadData() {
        setLoading(true)

        // load extra data, not dependent on the remaining calls
        loadSpDetails()

        val cachedPayCampaignObs = payCampaignManager.getCampaignListForStartingPoint(spId)
        val fetchedPayCampaignObs = payCampaignManager.getPayCampaignListByStartingPoint(spId)
        val timeSlotsObs = fetchTimeSlots(spId)

        // The combiner runs only after all three sources emit, so fetchTimeSlots has already run
        // buildTimeSlotsResult and endTime reflects this load.
        disposables.add(
                Single.zip(timeSlotsObs, cachedPayCampaignObs, fetchedPayCampaignObs) { timeSlotsResult: Outcome<List<DateTime>>,
                                                                                    payCampaignsResult: Outcome<List<PayCampaign>>,
                                                                                    payCampaignsHeaderResult: Outcome<PayCampaignHeader> ->

                    val timeSlotList = timeSlotsResult.value
                    // A failed slot result, including a failed vehicle lookup, fails the whole
                    // view state; pay campaign failures never do.
                    if (timeSlotsResult.isSuccess && timeSlotList != null) {

                        // Returns a failure for an empty list even when the result itself
                        // succeeded.
                        if (timeSlotList.isEmpty()) {
                            return@zip emptyTimeSlotsError<DashNowViewState>()
                        }

                        val payCampaignsList = if (payCampaignsResult.isSuccess) {
                            payCampaignsResult.value
                        } else null

                        val payCampaigns: List<PayCampaign>
                        // Campaigns come only from the cached list. A non-empty list sends the
                        // incentive event; failure, null or an empty list sends the no-incentive
                        // event.
                        if (payCampaignsList?.isNotEmpty() == true) {
                            payCampaigns = payCampaignsList
                            AnalyticsEvents.sendSimpleEvent("m_home_dash_now_prompt_tap_dash_until_incentive")
                        } else {
                            payCampaigns = emptyList()
                            AnalyticsEvents.sendSimpleEvent("m_home_dash_now_prompt_tap_dash_until_noincentive")
                        }

                        // The header value is read even when its result failed, and campaigns show
                        // only when a header exists and at least one campaign is present.
                        val shouldDisplayPayCampaigns = payCampaignsHeaderResult.value != null && payCampaigns.isNotEmpty()

                        // Carries the first supplied slot's end as stored by buildTimeSlotsResult,
                        // not the last generated end time.
                        val timeSlotsExplanation = TimeSlotsExplanation(true, endTime?.toDate())

                        return@zip Outcome.success(
                                DashNowViewState(
                                        payCampaignsHeaderResult.value,
                                        payCampaigns,
                                        timeSlotList,
                                        shouldDisplayPayCampaigns,
                                        timeSlotsExplanation,
                                        timeZoneId
                                )
                        )
                    } else {
                        // Wraps the slot error's message in a new IllegalStateException and keeps
                        // the original error as its cause.
                        return@zip Outcome.failure<DashNowViewState>(IllegalStateException(timeSlotsResult.error.localizedMessage, timeSlotsResult.error))
                    }

                }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { viewStateResult ->
                            setLoading(false)
                            val viewState = viewStateResult.value
                            if (viewStateResult.isSuccess && viewState != null) {
                                if (isDashNowMode) {
                                    dashNowModel = viewState
                                    // Index 0 always exists here, because both the combiner and
                                    // buildTimeSlotsResult fail on empty lists.
                                    val endDateTime = viewState.timeSlots[0]
                                    if (selectedTimeSlot == null) {
                                        // Example: at 10:10 with a first generated end of 11:00,
                                        // the selection runs from 10:10 to 11:00 at spId.
                                        selectedTimeSlot = TimeSlotAtSp(spId, DateTime.now(), endDateTime)
                                    } else {
                                        // An existing selection keeps its object and start time;
                                        // only its starting point and end are replaced, and
                                        // slotIndex is left unchanged.
                                        selectedTimeSlot?.apply {
                                            startingPointId = spId
                                            this.endDateTime = endDateTime
                                        }
                                    }
                                    val formatTime12 = DateUtils.formatTime12(endDateTime.toDate())
                                    val buttonText = resourceProvider.getFormattedString(R.string.dash_until_time, formatTime12)
                                    requireView().navigateToScreen(buttonText)
                                }
                                // Draws in both modes, highlighting slotIndex.
                                requireView().showTimeSlots(viewState, slotIndex)
                            } else {
                                // Falls back to the generic error string when the exception has no
                                // localized message; the error only goes to the view's log and to
                                // the trace.
                                val errorMessage = viewStateResult.error.localizedMessage ?: resourceProvider.getString(R.string.error_generic)
                                requireView().logEvent(errorMessage)
                                dashNowPerformanceTracing.stopWithError(errorMessage)
                            }
                        }
        )
    }

    /**
     * Stores the flag read by onStartDashClicked and passes the same value to the view's
     * setSubmitEnabled.
     */
    private fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        view.setSubmitEnabled(isLoading)
    }

    /**
     * When the vehicle lookup fails, the slot request is skipped and its error goes through
     * fetchTimeSlotsError like a slot fetch failure. Either way the result carries the fetch error
     * string with the original error as cause.
     */
    private fun fetchTimeSlots(startingPointId: Int): Single<Outcome<List<DateTime>>> =
            vehiclesManager.getPrimaryVehicle()
                    .flatMap { vehicleResult: Outcome<Vehicle> ->
                        val vehicle = vehicleResult.value
                        if (vehicleResult.isSuccess && vehicle != null) {
                            timeSlotManager.fetchTimeSlots(vehicle.vehicleTypeId, listOf(startingPointId))
                        } else {
                            Single.just(Outcome.failure(vehicleResult.error))
                        }
                    }
                    .map { timeSlotsResult ->
                        if (timeSlotsResult.isSuccess) {
                            // Turns a successful result into half-hour end times; as a side
                            // effect, buildTimeSlotsResult also writes endTime.
                            buildTimeSlotsResult(timeSlotsResult.value)
                        } else {
                            fetchTimeSlotsError(timeSlotsResult.error)
                        }
                    }

    /**
     * Runs apart from the zip, so its result never delays or fails the load. On success it shows
     * the starting point name as a toast, or an empty string when the name is absent; failures are
     * ignored.
     */
    private fun loadSpDetails() {
        disposables.add(preDashManager.fetchStartingPoint(spId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { startingPointResult: Outcome<PreDashStartingPoint> ->
                    if (startingPointResult.isSuccess) {
                        val startingPoint = startingPointResult.value
                        view.showToast(startingPoint?.name.orEmpty())
                    }
                }
        )
    }

    /**
     * In dash-now mode a tap updates the button text and, once a model is loaded and the index has
     * changed, the selection and highlight. Otherwise the tap creates a dash at once and shows a
     * dialog on success.
     */
    fun onTimeSlotSelected(timeSlot: TimeSlotAtSp, index: Int) {
        if (isDashNowMode) {
            val endTimeExplained = DateUtils.formatTime12(timeSlot.endDateTime.toDate())
            val buttonText = resourceProvider.getFormattedString(R.string.dash_until_time, endTimeExplained)
            requireView().navigateToScreen(buttonText)

            // The navigation above still happens when no model is loaded.
            val viewModel = dashNowModel ?: return
            if (slotIndex != index) {
                selectedTimeSlot = timeSlot
                slotIndex = index
                requireView().showTimeSlots(viewModel, index)
            }
        } else {
            createDash(timeSlot, index, false)
        }
    }

    /**
     * Ignored while loading or when nothing is selected. The start time is reset to now so that a
     * slot chosen earlier starts at the moment of the tap.
     */
    fun onStartDashClicked() {
        if (isLoading) return
        selectedTimeSlot?.also { timeSlotAtSp ->
            timeSlotAtSp.startDateTime = DateTime.now()
            createDash(timeSlotAtSp, slotIndex, isDashNowMode)
        }
    }

    private fun createDash(slot: TimeSlotAtSp, index: Int, isDashNow: Boolean) {
        // Only the latest create request stays observed. This disposable is kept outside
        // disposables, so onDestroy disposes it explicitly.
        dashDisposable?.dispose()
        // setLoading(true) runs on subscription and is cleared only on error, so after a success
        // the presenter stays loading and further start taps are ignored.
        dashDisposable = dashManager.createImmediateDash(slot)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setLoading(true) }
                .subscribe({ deliveryDetails ->
                    AnalyticsEvents.sendSimpleEvent("m_dash_now_create_dash_success")
                    // A dash-now creation passes the new id to onDashSelected; other picks show a
                    // dialog with it.
                    if (isDashNow) requireView().onDashSelected(deliveryDetails.id)
                    else requireView().showDialog(deliveryDetails.id)
                }, { error ->
                    setLoading(false)
                    val errorMessage = ErrorMessages.getMessage(error)
                    AnalyticsEvents.sendReasonEvent("m_dash_now_create_dash_error", errorMessage)
                    Logger.verbose(TAG, "Unable to create the dash: %s", errorMessage)
                    // A failure at index 1 shows fixed earliest-shift strings and a fixed trace
                    // reason; other indexes show the mapped error message.
                    if (index == 1) {
                        requireView().openDeepLink(resourceProvider.getString(R.string.dash_now_create_earliest_shift_error_title),
                                resourceProvider.getString(R.string.dash_now_create_earliest_shift_error_message))
                        dashNowPerformanceTracing.stopWithError("No opens slots available")
                    } else {
                        requireView().openDeepLink(resourceProvider.getString(R.string.dash_now_create_shift_error_title),
                                errorMessage)
                        dashNowPerformanceTracing.stopWithError(errorMessage)
                    }
                })
    }

    /**
     * buildTimeSlotsResult() builds time slots from current time to the first supplied time slot.
     * Time slots are built in 30 minutes intervals.
     */
    private fun buildTimeSlotsResult(selectedSlots: List<TimeSlotAtSp>?): Outcome<List<DateTime>> {
        if (selectedSlots == null || selectedSlots.isEmpty()) {
            AnalyticsEvents.dashNowEmptyTimeSlot()
            return emptyTimeSlotsError()
        }

        val firstTimeSlotFromSp = selectedSlots.first()
        endTime = DateTime(firstTimeSlotFromSp.endDateTime) // end time of the first supplied time slot

        val currentTime = DateTime.now()
        val firstTimeSlotEndTime = currentTime.plusMinutes(30) //add 30min from now as first 30min time slot's end time

        // Requires the supplied slot to end strictly after now plus 30 minutes. For example, at
        // 10:10 an end of 10:40 or earlier fails, while 10:41 goes on to generation.
        if (endTime?.isAfter(firstTimeSlotEndTime) == true) {
            val timeSlots = generateTimeSlots(firstTimeSlotEndTime)
            // Generation can still come back empty: at 10:10 with an end of 10:41, the only
            // candidate rounds to 11:00, which is past the end, so this returns the empty-slots
            // error.
            return if (timeSlots.isNotEmpty()) {
                Outcome.success(timeSlots)
            } else {
                emptyTimeSlotsError()
            }
        } else {
            AnalyticsEvents.dashNowEmptyTimeSlot()
            return emptyTimeSlotsError()
        }
    }

    /**
     * Produces end times on half-hour clock boundaries after now plus 30 minutes, up to and
     * including endTime. Example: at 10:10 with endTime 12:00, the first end is 10:40, the range
     * is 80 and numSlots is (80+30-1)/30 = 3. The offsets give 11:10, 11:40 and 12:10, which round
     * down to 11:00, 11:30 and 12:00, and 12:00 is kept because it is not after endTime.
     */
    private fun generateTimeSlots(firstTimeSlotEndTime: DateTime): List<DateTime> {
        val range = Minutes.minutesBetween(firstTimeSlotEndTime, endTime)
        val rangeInMinutes = range.minutes

        val rangePlusFirstTimeSlotDuration = rangeInMinutes + 30

        val numSlots = (rangePlusFirstTimeSlotDuration - 1) / 30
        val rangeStartMillis = firstTimeSlotEndTime.withTimeAtStartOfDay().millis
        val generatedTimeSlots: MutableList<DateTime> = ArrayList()
        for (min in 1..numSlots) {
            val minuteOffset = min * 30
            val currentSlotEndTime = firstTimeSlotEndTime.plusMinutes(minuteOffset)
            // Rounds the slot end down to a 30-minute boundary (1800000 ms), measured from
            // midnight of firstTimeSlotEndTime's day.
            val minutesToAdd = ((currentSlotEndTime.millis - rangeStartMillis) / 1800000).toInt() * 30
            val timeSlotItem = firstTimeSlotEndTime.withTimeAtStartOfDay().plusMinutes(minutesToAdd)
            // Stops at the first rounded time past endTime, which can happen because numSlots
            // counts up to 29 minutes beyond the range.
            if (timeSlotItem.isAfter(endTime)) break
            generatedTimeSlots.add(timeSlotItem)
        }
        return generatedTimeSlots
    }

    /**
     * Generic so that the same failure serves both the combiner's view-state type and the
     * time-slot list type.
     */
    private fun <T> emptyTimeSlotsError(): Outcome<T> =
            Outcome.failure(IllegalStateException(resourceProvider.getString(R.string.dash_now_error_empty_time_slots)))

    private fun fetchTimeSlotsError(error: Throwable): Outcome<List<DateTime>> =
            Outcome.failure(IllegalStateException(resourceProvider.getString(R.string.dash_now_error_fetch_time_slots), error))

    override fun onPause() {
        super.onPause()
        fraudDetector.stopEmulationCheck()
    }

    override fun onDestroy() {
        dashDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Returns the lateinit view and throws if attachView has not run.
     */
    fun requireView(): DashNowView = view

    companion object {
        private const val TAG = "DashNowPresenter"
    }
}
