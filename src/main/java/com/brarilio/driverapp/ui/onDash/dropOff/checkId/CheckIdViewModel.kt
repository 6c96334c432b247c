/*
 * Runs the customer ID check at drop-off. It loads the delivery, the dasher and four boolean
 * experiments together, then takes an ID either from a scanned barcode or from two date pickers.
 * Both input paths end in submitIdCheck, which checks the birth and expiry dates against the
 * delivery's minimum age. It then redirects a dasher who scanned an ID with their own birth date,
 * records an expired or under-age attempt, or completes the drop-off. loadDelivery must finish
 * before any method that reads the lateinit delivery, and results reach the screen through
 * LiveData with Rx results observed on mainScheduler.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.barcode.data.BarcodeData
import com.brarilio.android.barcode.data.BarcodeInitialViewState
import com.brarilio.android.barcode.data.BarcodeScanState
import com.brarilio.android.barcode.exception.ScanException
import com.brarilio.android.core.Event
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.IdentificationInfo
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.delivery.errors.DateParseException
import com.brarilio.driverapp.delivery.errors.NullMessageException
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.injection.reporting.CheckIdMetric
import com.brarilio.driverapp.injection.reporting.CheckIdTrace
import com.brarilio.driverapp.mapper.LicenseBarcodeParser
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.tasks.enums.IdScanError
import com.brarilio.driverapp.ui.common.datePicker.PickerViewState
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdInvalidFragmentParams
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.IdentityChecker
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import java.util.Calendar
import java.util.Date

/**
 * Every Rx result in this class is observed on the injected mainScheduler, and performanceTracing
 * is used only around the combined load in loadDelivery.
 */
class CheckIdViewModel(
    private val taskManager: TaskManager,
    private val resourceProvider: ResourceProvider,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val dasherStateManager: DasherStateManager,
    private val mainScheduler: Scheduler,
    private val performanceTracing: CheckIdTrace
) : ViewModel() {

    /**
     * Assigned at the start of loadDelivery; reading it earlier, for example through an analytics
     * call in a scan handler, throws because it is lateinit.
     */
    lateinit var deliveryId: String
    /**
     * Only assigned when loadDelivery gets a non-null delivery; logDeliveryOpened and
     * onMenuItemSelected check isInitialized, but showIntro, loadManualEntryState, submitIdCheck
     * and handleUnderageIdAttempt read it directly.
     */
    private lateinit var delivery: Delivery
    /**
     * Holds every Rx subscription started here so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    // Dasher's own date of birth, used to detect a dasher scanning their own ID
    private var dateOfBirth: Date? = null

    // Customer's date of birth and ID expiry date as chosen in the date pickers
    private val pickerBirthDate: Calendar = Calendar.getInstance()
    /**
     * Both calendars start at the current date and time from Calendar.getInstance, so pickers and
     * hints show today until the user sets a date.
     */
    private val pickerExpiryDate: Calendar = Calendar.getInstance()

    /**
     * Overwritten by every submitIdCheck from isIdEligible and read by onContinueClicked; false
     * until a check has run.
     */
    private var isIdValid: Boolean = false

    private val _navigateToDeliveryEvent = MutableLiveData<Event<Any>>()
    val navigateEvent: LiveData<Event<Any>> = _navigateToDeliveryEvent

    private val _abandonConfirmedEvent = MutableLiveData<Event<Any>>()
    val abandonConfirmedEvent: LiveData<Event<Any>> = _abandonConfirmedEvent

    private val _submitSuccessEvent = MutableLiveData<Event<Any>>()
    val submitEvent: LiveData<Event<Any>> = _submitSuccessEvent

    private val _alcoholNotRequiredEvent = MutableLiveData<Event<Any>>()
    val alcoholNotRequiredEvent: LiveData<Event<Any>> = _alcoholNotRequiredEvent

    private val _invalidIdEvent = MutableLiveData<Event<IdInvalidFragmentParams>>()
    val invalidIdEvent: LiveData<Event<IdInvalidFragmentParams>> = _invalidIdEvent

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = _errorMessage

    private val _idCheckCompleteEvent = MutableLiveData<Event<Any>>()
    val idCheckCompleteEvent: LiveData<Event<Any>> = _idCheckCompleteEvent

    private val _isFormValid = MutableLiveData<Boolean>()
    val isFormValid: LiveData<Boolean> = _isFormValid

    private val _pickerState = MutableLiveData<Event<PickerViewState>>()
    val pickerState: LiveData<Event<PickerViewState>> = _pickerState

    private val _manualEntryState = MutableLiveData<ManualEntryViewState>()
    val manualEntryState: LiveData<ManualEntryViewState> = _manualEntryState

    private val _birthDateText = MutableLiveData<String>()
    val birthDateText: LiveData<String> = _birthDateText

    private val _expiryDateText = MutableLiveData<String>()
    val expiryDateText: LiveData<String> = _expiryDateText

    private val _deliveryNumber = MutableLiveData<Event<Int>>()
    val deliveryNumber: LiveData<Event<Int>> = _deliveryNumber

    private val _introText = MutableLiveData<String>()
    val introText: LiveData<String> = _introText

    private val _barcodeState = MutableLiveData<BarcodeInitialViewState>()
    val barcodeState: LiveData<BarcodeInitialViewState> = _barcodeState

    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgress

    private val _navigateToIdScanEvent = MutableLiveData<Event<String>>()
    /**
     * Carries the delivery id when a scanned ID matches the dasher's own birth date; the public
     * name differs from the backing field's name.
     */
    val deliveryIdError: LiveData<Event<String>> = _navigateToIdScanEvent

    private val _showSupportDialog = MutableLiveData<Boolean>()
    val showSupportDialog: LiveData<Boolean> = _showSupportDialog

    private val _showCancelDialog = MutableLiveData<Boolean>()
    val showCancelDialog: LiveData<Boolean> = _showCancelDialog

    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = _closeEvent

    /**
     * All flags are false until the experiment fetch in loadDelivery completes, so calls made
     * earlier behave as if every experiment were off.
     */
    var experiments = ExperimentsData(false, false, false, false)

    /**
     * A denied permission shows an error, a granted one does nothing, and any state not listed
     * here is ignored.
     */
    fun onBarcodeWorkflowResult(workflow: BarcodeScanState) {
        if (workflow is BarcodeScanState.Permission) {
            if (!workflow.granted) {
                showCameraPermissionError()
            }
        } else if (workflow is BarcodeScanState.Scanned) {
            handleScannedId(workflow.barcodeData)
        } else if (workflow is BarcodeScanState.Failed) {
            handleBarcodeError(workflow.exception)
        }
    }

    /**
     * Every failure path shows the user the same parse-error message but sends a different reason
     * to analytics: the validator's message, INVALID_DATES for unparseable dates, or EMPTY_DATES
     * for missing ones.
     */
    private fun handleScannedId(barcode: BarcodeData) {
        try {
            val idInfo = LicenseBarcodeParser.parseBarcode(barcode)
            val idError = IdentityChecker.validate(idInfo)
            if (idError == null) {
                submitIdCheck(idInfo, isManualEntry = false)
            } else {
                AnalyticsEvents.idCheckScanError(idError.message, deliveryId)
                _errorMessage.postValue(Event(resourceProvider.getString(R.string.check_id_photo_parse_error)))
            }
        } catch (e: DateParseException) {
            val error = IdScanError.INVALID_DATES.message
            AnalyticsEvents.idCheckScanError(error, deliveryId)
            _errorMessage.postValue(Event(resourceProvider.getString(R.string.check_id_photo_parse_error)))
        } catch (e: NullMessageException) {
            val error = IdScanError.EMPTY_DATES.message
            AnalyticsEvents.idCheckScanError(error, deliveryId)
            _errorMessage.postValue(Event(resourceProvider.getString(R.string.check_id_photo_parse_error)))
        }
    }

    private fun handleBarcodeError(exception: ScanException) {
        val error = exception.message
        AnalyticsEvents.idCheckScanError(error, deliveryId)
        _errorMessage.postValue(Event(resourceProvider.getString(R.string.check_id_photo_parse_error)))
    }

    private fun showCameraPermissionError() {
        _errorMessage.postValue(Event(resourceProvider.getString(R.string.barcode_capture_msg_access_to_camera_needed)))
    }

    /**
     * Shared end point of scanning and manual entry; it reads delivery and deliveryId, so
     * loadDelivery must have completed first.
     */
    private fun submitIdCheck(idInfo: IdentificationInfo, isManualEntry: Boolean) {
        val idCheckResult = IdentityChecker.checkDates(
            idInfo.birthDate,
            idInfo.expiryDate,
            delivery.orderCartMinimumAgeRequirement
        )

        // Computed before the branches so it is updated even when the own-ID redirect below is
        // taken.
        isIdValid = isIdEligible(idCheckResult)

        // dateOfBirth stays null until loadDelivery receives a dasher; the result for a null date
        // is whatever IdentityChecker.isSameDate returns.
        val dobMatch = IdentityChecker.isSameDate(dateOfBirth, idInfo.birthDate)

        // A scanned ID with the dasher's own date of birth is most likely the dasher's ID
        if (experiments.isScanOwnIdDisabledForDx && !isManualEntry && dobMatch) {
            // Sends the flow back to scanning with the delivery id; no drop-off or alcohol event
            // is submitted in this branch, and manual entries never reach it.
            _navigateToIdScanEvent.postValue(Event(deliveryId))
            AnalyticsEvents.contactlessDobMatchDxDob(deliveryId)
        } else if (idCheckResult.isExpired || idCheckResult.isUnderAge) {
            // Expiry takes precedence when both flags are set, so an ID that is both expired and
            // under-age is reported as EXPIRED_ID_ATTEMPTED.
            val alcoholEventType = if (idCheckResult.isExpired) {
                AlcoholEventType.EXPIRED_ID_ATTEMPTED
            } else {
                AlcoholEventType.UNDER_AGE_ID_ATTEMPTED
            }

            // Goes through submitAlcoholEvent, so the alcohol-events experiment can replace this
            // type with DEFAULT_TYPE before it is sent.
            submitAlcoholEvent(deliveryId, alcoholEventType)
            handleUnderageIdAttempt(alcoholEventType)

            if (isManualEntry) {
                AnalyticsEvents.idCheckManualSelectNotValid(
                    deliveryId,
                    idCheckResult.isUnderAge,
                    idCheckResult.isExpired
                )
            } else {
                AnalyticsEvents.idCheckScanNotValid(
                    deliveryId,
                    idCheckResult.isUnderAge,
                    idCheckResult.isExpired
                )
            }
        } else {
            // The drop-off request runs asynchronously and its result is only logged; the success
            // event is posted immediately without waiting for it.
            submitDeliveryIdCheck(deliveryId)
            _submitSuccessEvent.postValue(Event(""))

            if (isManualEntry) {
                AnalyticsEvents.idCheckManualSelectValid(deliveryId)
            } else {
                AnalyticsEvents.idCheckScanValid(deliveryId)
            }
        }
    }

    /**
     * Waits for both sources and keeps each Outcome value as it is, so either object may be null;
     * loadDelivery decides how to handle that.
     */
    private fun fetchDeliveryAndDasher(): Single<DasherAndDeliveryObj> {
        val deliveryObs = taskManager.getDeliveryOnce(deliveryId)
        val dasherObs = dasherStateManager.getDasherStateOrError()
        return Single.zip(
            deliveryObs,
            dasherObs,
            BiFunction {
                    deliveryResult: Outcome<Delivery>,
                    dasherResult: Outcome<Dasher> ->
                DasherAndDeliveryObj(deliveryResult.value, dasherResult.value)
            }
        )
    }

    /**
     * The four flags are fetched in parallel and combined in the same order as the ExperimentsData
     * constructor parameters; a flag whose value is null counts as false.
     */
    private fun fetchExperiments(): Single<ExperimentsData> {
        val abandonOb = dasherExperimentHelper
            .getBooleanExperiment("dx_abandon_check_id_for_underage_cx")

        val scanIdDxObs = dasherExperimentHelper
            .getBooleanExperiment("android_dx_disable_scanning_dasher_id")

        val alcoholCheckIdEventsObs = dasherExperimentHelper
            .getBooleanExperiment("android_dx_alcohol_id_check_events")

        val shouldShowAlcoholComplianceExperienceObs = dasherExperimentHelper
            .getBooleanExperiment("android_alcohol_compliance")

        return Single.zip(
            abandonOb,
            scanIdDxObs,
            alcoholCheckIdEventsObs,
            shouldShowAlcoholComplianceExperienceObs,
            Function4 { abandonExperiment,
                scanIdDxExperiment,
                alcoholCheckIdEvents,
                shouldShowAlcoholComplianceExperience ->
                ExperimentsData(
                    abandonExperiment.value ?: false,
                    scanIdDxExperiment.value ?: false,
                    alcoholCheckIdEvents.value ?: false,
                    shouldShowAlcoholComplianceExperience.value ?: false
                )
            }
        )
    }

    /**
     * When the alcohol-events experiment is off, every type becomes DEFAULT_TYPE. For example,
     * requestSupport then submits DEFAULT_TYPE instead of SUPPORT_REQUESTED. The outcome is only
     * logged and nothing is posted to the screen.
     */
    fun submitAlcoholEvent(deliveryId: String, eventType: AlcoholEventType) {
        val submittedEventType = if (!experiments.isAlcoholEventsEnabled) {
            AlcoholEventType.DEFAULT_TYPE
        } else {
            eventType
        }

        disposables.add(
            taskManager.completeDropOff(deliveryId, submittedEventType).observeOn(mainScheduler).subscribe {
                if (it.isSuccess) {
                    Logger.info("CheckIDViewModel", "Alcohol submission completed successfully")
                } else {
                    Logger.logError(it.throwable)
                }
            }
        )
    }

    /**
     * Completes the drop-off for the given id; success and failure are only logged, and nothing is
     * posted to the screen.
     */
    fun submitDeliveryIdCheck(deliveryId: String) {
        disposables.add(
            taskManager.dropOffDelivery(deliveryId).observeOn(mainScheduler).subscribe {
                if (it.isSuccess) {
                    Logger.info("CheckIDViewModel", "Alcohol submission completed successfully")
                } else {
                    Logger.logError(it.throwable)
                }
            }
        )
    }

    fun showProgressIndicator() {
        _showProgress.postValue(true)
    }

    /**
     * Does nothing until loadDelivery has stored a delivery.
     */
    fun logDeliveryOpened() {
        if (::delivery.isInitialized) {
            AnalyticsEvents.idCheckScanBack(delivery)
        }
    }

    /**
     * Builds the intro from the minimum-age explanation, a separator and the legal disclaimer. It
     * also posts the minimum age to deliveryNumber. Requires delivery to be loaded.
     */
    fun showIntro() {
        val disclaimerSeprator =
            resourceProvider.getString(R.string.separator_section_lf)

        val disclaimer =
            "${
            resourceProvider.getFormattedString(
                R.string.check_id_intro_explanation_primary,
                delivery.orderCartMinimumAgeRequirement
            )
            }$disclaimerSeprator" +
                "${
                resourceProvider.getString(R.string.check_id_legal_disclaimer)
                }"

        _introText.postValue(disclaimer)
        _deliveryNumber.postValue(Event(delivery.orderCartMinimumAgeRequirement))
    }

    /**
     * Stores the id first so that later calls can use it, then zips delivery, dasher and
     * experiments into one result observed on mainScheduler.
     */
    fun loadDelivery(deliveryId: String, fromIdCheckComplete: Boolean) {
        this.deliveryId = deliveryId
        disposables.add(
            Single.zip(
                fetchDeliveryAndDasher(),
                fetchExperiments(),
                BiFunction { deliveryAndDasherObj: DasherAndDeliveryObj,
                    experimentData: ExperimentsData
                    ->
                    Pair(deliveryAndDasherObj, experimentData)
                }
            )
                .observeOn(mainScheduler)
                .doOnSubscribe {
                    // The trace starts on subscribe, and doFinally ends it on success, error or
                    // disposal, so it spans the whole combined fetch.
                    performanceTracing.startTrace(CheckIdMetric.FETCH_DELIVERY_DASHER_EXPERIMENTS.value)
                }
                .doFinally {
                    performanceTracing.endTrace(CheckIdMetric.FETCH_DELIVERY_DASHER_EXPERIMENTS.value)
                }
                .subscribe { result ->
                    experiments = result.second
                    // A missing dasher leaves any earlier dateOfBirth in place.
                    result.first.dasherObj?.let { dateOfBirth = it.dateOfBirth }

                    if (result.first.deliveryObj != null) {
                        delivery = result.first.deliveryObj!!
                        // The fromIdCheckComplete flag chooses which screen event follows a
                        // successful load.
                        if (fromIdCheckComplete) {
                            _idCheckCompleteEvent.postValue(Event(""))
                        } else {
                            _navigateToDeliveryEvent.postValue(Event(""))
                        }
                    } else {
                        // Without a delivery the lateinit field stays unset, so methods that read
                        // it directly must not run after this branch.
                        _errorMessage.postValue(
                            Event(
                                resourceProvider.getString(
                                    R.string.error_generic_try_again
                                )
                            )
                        )
                        Logger.verbose("CheckIDViewModel", "Failed to retrieve delivery")
                    }
                }
        )
    }

    fun requestSupport() {
        submitAlcoholEvent(deliveryId, AlcoholEventType.SUPPORT_REQUESTED)
    }

    fun showSupportDialogNow() {
        _showSupportDialog.postValue(true)
    }

    /**
     * Passes the calendar object itself, so the picker opens on the last date set for that field.
     */
    fun openBirthDatePicker() {
        _pickerState.postValue(
            Event(
                PickerViewState(
                    pickerBirthDate,
                    DatePickerType.BIRTH_DATE.value
                )
            )
        )
    }

    fun openExpiryDatePicker() {
        _pickerState.postValue(
            Event(
                PickerViewState(
                    pickerExpiryDate,
                    DatePickerType.EXPIRY_DATE.value
                )
            )
        )
    }

    /**
     * isIdValid is true only when isIdEligible held at the last check; otherwise only an analytics
     * event is sent and no progress is shown.
     */
    fun onContinueClicked() {
        if (isIdValid) {
            _showProgress.postValue(true)
        } else {
            AnalyticsEvents.customerIdVerificationTapUnder21(deliveryId)
        }
    }

    fun onCancelClicked() {
        AnalyticsEvents.customerIdVerificationTapConfirmAge(deliveryId)
        _showCancelDialog.postValue(true)
    }

    fun onIdCheckComplete() {
        AnalyticsEvents.idCheckTapManualSelect(deliveryId)
        _idCheckCompleteEvent.postValue(Event(""))
    }

    /**
     * Prefers the informal localized name and falls back to the first name. The hints show the
     * picker calendars' current dates, which are today until a date is picked.
     */
    fun loadManualEntryState() {
        val consumerInformalName = delivery.consumerLocalizedNames?.informalName
        val consumerName = if (consumerInformalName != null) {
            consumerInformalName
        } else {
            delivery.consumerFirstName
        }
        val title = resourceProvider.getFormattedString(R.string.check_id_enter_information, consumerName)
        val description = resourceProvider.getString(R.string.check_id_manual_entry_description)

        val birthDateHintForm =
            DateUtils.formatWithPattern(pickerBirthDate.time, "LLL d, yyyy")
        val expiryDateHintForm =
            DateUtils.formatWithPattern(pickerExpiryDate.time, "LLL d, yyyy")

        _manualEntryState.postValue(
            ManualEntryViewState(
                description = description,
                title = title,
                dobHint = birthDateHintForm,
                expiryDateHint = expiryDateHintForm
            )
        )
    }

    fun onMenuItemSelected(item: MenuItem) {
        if (item.itemId == R.id.action_self_help) {
            if (::delivery.isInitialized) {
                AnalyticsEvents.idCheckScanHelp(delivery)
            }
        }
    }

    /**
     * Calendar.set keeps the time of day from when the calendar was created, and the month is
     * zero-based as Calendar expects, so 0 is January. The same pattern as the manual-entry hints
     * is used. An unknown identifier is only logged.
     */
    fun onPickerDateSet(pickerIdentifier: String, year: Int, month: Int, dayOfMonth: Int) {
        when (DatePickerType.fromValue(pickerIdentifier)) {
            DatePickerType.BIRTH_DATE -> {
                pickerBirthDate.set(year, month, dayOfMonth)

                val birthDateForm =
                    DateUtils.formatWithPattern(pickerBirthDate.time, "LLL d, yyyy")

                _birthDateText.postValue(
                    birthDateForm
                )
            }
            DatePickerType.EXPIRY_DATE -> {
                pickerExpiryDate.set(year, month, dayOfMonth)

                val expiryDateForm =
                    DateUtils.formatWithPattern(pickerExpiryDate.time, "LLL d, yyyy")

                _expiryDateText.postValue(
                    expiryDateForm
                )
            }
            DatePickerType.UNDEFINED -> {
                Logger.verbose("CheckIDViewModel", "Undefined picker identifier")
            }
        }
    }

    // Under-aged customers may be abandoned on returnable drive orders when the experiment is on
    private fun isIdEligible(result: CxIdValidationResult): Boolean {
        // All four conditions must hold. For example, an under-age customer on a drive order that
        // is not returnable gives false, and so does any adult customer.
        return experiments.isAbandonEnabledForUnderAgedCx &&
            result.isUnderAge &&
            delivery.isDriveOrder &&
            delivery.isReturnableDelivery
    }

    /**
     * Requires deliveryId and delivery to be loaded. The compliance experiment decides between the
     * invalid-ID screen, which carries the pay fields, and the plain not-required event.
     */
    fun handleUnderageIdAttempt(alcoholEventType: AlcoholEventType) {
        if (experiments.shouldShowAlcoholComplianceExperience) {
            _invalidIdEvent.postValue(
                Event(
                    IdInvalidFragmentParams(
                        deliveryId = deliveryId,
                        alcoholEventType = alcoholEventType,
                        payMonetaryFields = delivery.assignmentGuaranteedPayMonetaryFields
                    )
                )
            )
        } else {
            _alcoholNotRequiredEvent.postValue(Event(""))
        }
    }

    /**
     * Valid only when all three strings are non-null and contain a non-whitespace character, so a
     * string of spaces counts as missing.
     */
    fun validateForm(dobDate: String?, expiryDate: String?, backToBackExpiryDate: String?) {
        val isValid = !dobDate.isNullOrBlank() &&
            !expiryDate.isNullOrBlank() &&
            !backToBackExpiryDate.isNullOrBlank()

        _isFormValid.postValue(isValid)
    }

    fun onAbandonConfirmed() {
        AnalyticsEvents.idCheckTapScan(deliveryId)
        _abandonConfirmedEvent.postValue(Event(""))
    }

    /**
     * Requests a scanner that accepts QR codes only, shows progress and offers no keyboard entry.
     */
    fun showBarcodeScanner() {
        _barcodeState.postValue(
            BarcodeInitialViewState(
                doShowBarcodeProgress = true,
                doShowKeyboardInput = false,
                doSupportOnlyQRFormat = true
            )
        )
    }

    fun close() {
        _closeEvent.postValue(Event(Unit))
    }

    /**
     * Disposing here also stops observing drop-off or alcohol submissions still in flight, so
     * their results are no longer logged.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * The fields are nullable because the Outcome values they are copied from may be absent.
     */
    private data class DasherAndDeliveryObj(
        val deliveryObj: Delivery?,
        val dasherObj: Dasher?
    )

    /**
     * Parameter order matters because fetchExperiments builds this class positionally.
     */
    data class ExperimentsData(
        val isAbandonEnabledForUnderAgedCx: Boolean,
        val isScanOwnIdDisabledForDx: Boolean,
        val isAlcoholEventsEnabled: Boolean,
        val shouldShowAlcoholComplianceExperience: Boolean
    )

    /**
     * Manual entry reuses the scan path: the picked dates become an IdentificationInfo and go
     * through submitIdCheck with isManualEntry set, which skips the own-ID check.
     */
    fun submitManualEntry() {
        val dob = pickerBirthDate.time
        val expDate = pickerExpiryDate.time

        val idInfo = LicenseBarcodeParser.toDriverLicense(dob, expDate)

        submitIdCheck(idInfo, isManualEntry = true)
    }
}
