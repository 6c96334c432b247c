/*
 * Drives the checklist a driver works through at drop-off before finishing a delivery.
 * loadDropOffTasks zips two boolean experiments with the cached delivery and records its age, ID
 * image and geofence fields. buildTaskList then creates one Single per required task and zips them
 * into a list, which publishTaskList wraps in a DropOffTasksViewState. Taps and screen results
 * come back through the public methods, which update local flags or the bypass flags held by the
 * BypassViewModel delegate and often reload the list. Navigation is requested by posting the
 * delivery id or a OneTimeEvent to the matching LiveData, and initDeliveryId must supply a
 * non-null id before onResume or any tap.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.tasks

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.core.models.domain.CateringSetupData
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType
import com.brarilio.driverapp.core.models.enums.ScanMode
import com.brarilio.driverapp.core.telemetry.DropOffTasksTelemetry
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel
import com.brarilio.driverapp.ui.common.verifyId.VerifyIdActivityData
import com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupStatus
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.injection.navigation.DropOffTrace
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles

/**
 * Every bypass check, set and clear in this class goes through the BypassViewModel delegate, so
 * bypass flags are not stored in any field here.
 */
class DropOffTasksViewModel constructor(

    private val taskManager: TaskManager,
    private val resourceProvider: ResourceProvider,
    private val experimentHelper: DasherExperimentHelper,
    private val commandoModeViewModelDelegate: BypassViewModel,
    private val dropOffConfirmationPerformanceTracing: DropOffTrace,
    private val dropOffTasksTelemetry: DropOffTasksTelemetry

) : ViewModel() {

    /**
     * Posted only by publishTaskList. onContinueClicked reads its current value to tell whether
     * the list contains a barcode item.
     */
    private val _tasksState = MutableLiveData<DropOffTasksViewState>()
    val tasksState: LiveData<DropOffTasksViewState>
        get() = _tasksState

    /**
     * Set to true when a task load or an abandon subscribes. Only a successful task load sets it
     * back to false.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    /**
     * Receives the delivery id when onContinueClicked finds drop-off not allowed or a barcode scan
     * still open.
     */
    private val _pendingStepId = MutableLiveData<String>()
    val pendingStepId: LiveData<String>
        get() = _pendingStepId

    /**
     * This and the other String request streams carry only the delivery id. Because LiveData keeps
     * its last value, an observer that attaches later receives the last posted id again.
     */
    private val _parkingDetailsRequest = MutableLiveData<String>()
    val parkingDetailsRequest: LiveData<String>
        get() = _parkingDetailsRequest

    private val _idScanRequest = MutableLiveData<String>()
    val idScanRequest: LiveData<String>
        get() = _idScanRequest

    /**
     * Carries the delivery id, the customer reference image URL (empty when none is known) and the
     * minimum age taken from the last loaded delivery.
     */
    private val _verifyIdRequest = MutableLiveData<OneTimeEvent<VerifyIdActivityData>>()
    val verifyIdRequest: LiveData<OneTimeEvent<VerifyIdActivityData>>
        get() = _verifyIdRequest

    private val _manualIdRequest = MutableLiveData<String>()
    val manualIdRequest: LiveData<String>
        get() = _manualIdRequest

    private val _barcodeScanRequest = MutableLiveData<String>()
    val barcodeScanRequest: LiveData<String>
        get() = _barcodeScanRequest

    private val _cateringSetupRequest = MutableLiveData<String>()
    val cateringSetupRequest: LiveData<String>
        get() = _cateringSetupRequest

    private val _signatureRequest = MutableLiveData<String>()
    val signatureRequest: LiveData<String>
        get() = _signatureRequest

    /**
     * The first value is the delivery id and the second is the current note text, which
     * onDeliveryNoteTapped posts only when a note has been set.
     */
    private val _deliveryNoteRequest = MutableLiveData<Pair<String, String>>()
    val deliveryNoteRequest: LiveData<Pair<String, String>>
        get() = _deliveryNoteRequest

    private val _continueRequest = MutableLiveData<OneTimeEvent<Unit>>()
    val continueRequest: LiveData<OneTimeEvent<Unit>>
        get() = _continueRequest

    private val _completeRequest = MutableLiveData<OneTimeEvent<Unit>>()
    val completeRequest: LiveData<OneTimeEvent<Unit>>
        get() = _completeRequest

    /**
     * The payload is always null; only the arrival of the event matters.
     */
    private val _refreshRequest = MutableLiveData<OneTimeEvent<Any?>>()
    val refreshRequest: LiveData<OneTimeEvent<Any?>>
        get() = _refreshRequest

    private val disposables = CompositeDisposable()

    /**
     * Must be set through initDeliveryId before any load or tap. Reading it uninitialized throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deliveryId: String

    /**
     * Set to true by a confirm tap, or forced to true in buildTaskList when the receiver
     * confirmation step is off. No code here sets it back to false, so once true it stays true.
     */
    private var customerIdMatched: Boolean = false

    /**
     * Passed to the age verification builders as the completion flag, so setting it to true shows
     * the ID task as done on the next load.
     */
    private var manualEntryEnabled: Boolean = false
    /**
     * Read by createBarcodeTask and by onContinueClicked to decide whether continue may proceed.
     */
    private var barcodeScanCompleted: Boolean = false
    /**
     * Copied from the cached delivery's geofence flag on each load. It stays false until a load
     * finds a cached delivery, which blocks continue.
     */
    private var dropOffAllowed: Boolean = false
    /**
     * Any non-empty value satisfies the signature task, whatever isDeliveryPaid reports.
     */
    private var signature: String? = null
    /**
     * Stays null until createNoteTask first seeds it from the delivery. After that it holds the
     * driver's edits across reloads.
     */
    private var deliveryNote: String? = null
    /**
     * True while an abandon request is in flight. loadDropOffTasks returns early while it is set.
     */
    private var abandoningDelivery = false
    /**
     * When true, PERSONA deliveries get the scan or manual entry task instead of the in-app verify
     * task.
     */
    private var photoIdRequestDisabled = false

    /**
     * Default used only until a load finds a cached delivery. It is sent to the verify screen as
     * minAge.
     */
    private var minimumAge: Int = 21
    /**
     * Customer age verification image URL from the cached delivery. It is sent as an empty string
     * when null.
     */
    private var verifyIdReference: String? = null

    /**
     * Rebuilds the whole list on every resume, so flags changed by screen results show up when the
     * screen returns.
     */
    fun onResume() {
        Logger.debug(Tag, "onResume")
        loadDropOffTasks()
    }

    /**
     * A null id is only logged and returned, which leaves deliveryId uninitialized.
     */
    fun initDeliveryId(deliveryId: String?) {
        if (deliveryId == null) {
            Logger.error(Tag, "deliveryId cannot be null")
            return
        }
        this.deliveryId = deliveryId
    }

    /**
     * The photo ID disable extra takes priority, then the abandon extra. Any other result,
     * including a null intent, turns on manual entry, which then counts as ID verification done.
     * Manual entry is not reloaded here; it takes effect on the next load.
     */
    fun onActivityResultIntent(intent: Intent?) {
        if (intent != null && intent.getBooleanExtra("KEY_DISABLE_VERIFY_PHOTO_ID_REQUEST", false)) {
            onPhotoIdRequestDisabled()
        } else {
            if (intent?.getBooleanExtra("extra_abandon_delivery", false) == true) {
                abandonDelivery()
                dropOffTasksTelemetry.trackUnderage(deliveryId)
            } else {
                setManualEntryEnabled(true)
            }
        }
    }

    /**
     * Only the photo ID disable extra is handled; any other result from the photo ID screen is
     * ignored.
     */
    fun onPhotoIdIntentResult(intent: Intent?) {
        if (intent != null && intent.getBooleanExtra("KEY_DISABLE_VERIFY_PHOTO_ID_REQUEST", false)) {
            onPhotoIdRequestDisabled()
        }
    }

    /**
     * A null isBypassed counts as false and clears the parking bypass. The list is then reloaded
     * to show the new state.
     */
    fun onParkingDetailsConfirmed(isBypassed: Boolean?) {
        setBypassEnabled(
            BypassType.PARKING_DETAILS,
            true == isBypassed
        )
        loadDropOffTasks()
    }

    fun setManualEntryEnabled(enabled: Boolean) {
        manualEntryEnabled = enabled
    }

    /**
     * Sets abandoningDelivery before subscribing so that resumes during the request do not reload
     * the list. On success nothing more happens here. On failure the flag is cleared, the list is
     * reloaded and a generic error is shown.
     */
    fun abandonDelivery() {
        Logger.debug(Tag, "abandonDelivery")
        abandoningDelivery = true
        disposables.add(
            taskManager.abandonDelivery(deliveryId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _loading.postValue(true) }
                .subscribe { abandonResult ->
                    abandoningDelivery = false
                    // The flag was already cleared on the line above, so this reload is not
                    // skipped by the guard.
                    if (!abandonResult.isSuccess) {
                        loadDropOffTasks()
                        _errorMessage.postValue(resourceProvider.getString(R.string.error_generic_try_again))
                        Logger.logError(
                            abandonResult.error,
                            "DropOffTasksViewModel - Error abandoning the delivery"
                        )
                    }
                }
        )
    }

    /**
     * Runs the three sources in parallel and builds the list from them. All LiveData writes use
     * postValue, so the result reaches observers on the main thread.
     */
    private fun loadDropOffTasks() {
        if (abandoningDelivery) {
            return
        }
        disposables.add(
            Singles.zip(
                experimentHelper.getBooleanExperiment("android_alcohol_compliance"),
                experimentHelper.getBooleanExperiment("android_dx_dropoff_step_confirm_receiver"),
                fetchCachedDelivery(deliveryId)
            ).flatMap { (alcoholComplianceExperiment, confirmReceiverExperiment, cachedDeliveryResponse) ->
                val cachedD = cachedDeliveryResponse.value
                // When the cache has no delivery, the age, image and geofence values from the last
                // load are kept and buildTaskList returns the failure.
                if (cachedD != null) {
                    minimumAge = cachedD.orderCartMinimumAgeRequirement
                    verifyIdReference = cachedD.cxAgeVerificationImageUrl
                    dropOffAllowed = cachedD.isDropoffGeofenceAllowed
                    dropOffTasksTelemetry.trackDropOffView(deliveryId, cachedD.deliverySourceName)
                }

                // A missing experiment value counts as off.
                val runAlcoholComplianceExperiment =
                    alcoholComplianceExperiment.value ?: false
                // The receiver confirmation step only applies when no customer age verification is set.
                val runDxDropOffStepEnabled = confirmReceiverExperiment.value == true &&
                        cachedD?.cxAgeVerification == CxAgeVerificationType.NONE

                buildTaskList(
                    cachedDeliveryResponse,
                    runAlcoholComplianceExperiment,
                    runDxDropOffStepEnabled
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _loading.postValue(true) }
                .doOnSuccess { _loading.postValue(false) }
                .subscribe { outcome ->
                    val list = outcome.value
                    // A null list means buildTaskList returned a failure. Its error is logged and
                    // mapped to a user message.
                    if (list != null) {
                        publishTaskList(list)
                    } else {
                        val resultError = outcome.error
                        Logger.error(
                            Tag,
                            "Unexpected error loading delivery task list: %s",
                            resultError
                        )
                        _errorMessage.postValue(ErrorMessages.getMessage(resultError))
                    }
                }
        )
    }

    /**
     * When bypass is true, the bypass is set and the signature is left unchanged. Otherwise the
     * signature is stored as given, including null, and the bypass is not touched.
     */
    fun onSignatureUpdated(sig: String?, bypassEnabled: Boolean) {
        if (bypassEnabled) {
            setBypassEnabled(BypassType.DELIVERY_SIGNATURE, bypassEnabled)
        } else {
            signature = sig
        }
    }

    fun setDeliveryNote(updatedNote: String?) {
        deliveryNote = updatedNote
    }

    /**
     * The help menu shows when any item is age verification, catering or in-app ID verification.
     * The footer button is enabled only when every item is completed or bypassed. For example,
     * parking done and signature open gives a disabled footer; an empty list gives an enabled
     * footer and a hidden help menu.
     */
    private fun publishTaskList(items: List<DropOffTaskItem>) {
        val title = resourceProvider.getString(R.string.dropoff_tasks_title)
        val description = resourceProvider.getString(R.string.dropoff_tasks_description)
        val action = resourceProvider.getString(R.string.dropoff_tasks_action_text)

        val hasDoShowAction = items.any {
            it.itemType is DropOffItemType.AgeVerification ||
                    it.itemType is DropOffItemType.CateringSetup ||
                    it.itemType is DropOffItemType.InAppIdVerification
        }

        val doneAction = items.all { it.isCompletedOrBypassed }

        _tasksState.postValue(
            DropOffTasksViewState(
                headerTitle = title,
                headerDescription = description,
                dropOffTasksList = items,
                footerActionButtonText = action,
                shouldShowHelpMenu = hasDoShowAction,
                shouldEnableFooterActionButton = doneAction
            )
        )
    }

    /**
     * Reads the delivery once, as a Single, rather than as a stream.
     */
    private fun fetchCachedDelivery(deliveryId: String): Single<Outcome<Delivery>> {
        return this.taskManager.getDeliveryOnce(deliveryId)
    }

    /**
     * Adds one Single per required task in a fixed order: parking, ID confirmation, age or ID
     * verification, barcode, catering, signature and note. Single.zip keeps that source order in
     * the result list. A missing delivery short-circuits to a failure that carries the cache
     * error.
     */
    private fun buildTaskList(
        cachedDeliveryResponse: Outcome<Delivery>,
        hasAlcoholComplianceExperiment: Boolean,
        runDxDropOffStepEnabled: Boolean
    ): Single<Outcome<List<DropOffTaskItem>>> {
        val delivery: Delivery = cachedDeliveryResponse.value
            ?: return Single.just(Outcome.failure(cachedDeliveryResponse.error))

        val taskBuilders = mutableListOf<Single<DropOffTaskItem>>()
        if (hasParkingRequirement(delivery)) {
            taskBuilders.add(Single.just(createParkingTask(delivery)))
        }

        // A minimum age of 0 or less means no ID tasks are added.
        if (requiresAgeVerification(delivery)) {
            if (runDxDropOffStepEnabled) {
                taskBuilders.add(
                    Single.just(
                        createAgeConfirmTask(
                            customerIdMatched,
                            deliveryRequiredAge = delivery.orderCartMinimumAgeRequirement
                        )
                    )
                )
            } else {
                // With no confirmation step there is nothing to confirm, so the match is assumed.
                // This enables the scan task's actions.
                customerIdMatched = true
            }

            // manualEntryEnabled is the completion flag, so this item is done only after a manual
            // entry result or a bypass.
            taskBuilders.add(
                Single.just(
                    buildTaskItem(
                        idMatched = customerIdMatched,
                        idVerificationCompleted = manualEntryEnabled,
                        showFallbackButton = hasAlcoholComplianceExperiment,
                        idVerificationMethodType = delivery.idVerificationMethodType,
                        cxAgeVerification = delivery.cxAgeVerification,
                        photoIdDisabled = photoIdRequestDisabled
                    )
                )
            )
        }

        if (requiresBarcodeScan(delivery)) {
            taskBuilders.add(Single.just(createBarcodeTask(barcodeScanCompleted)))
        }

        // When the catering bypass is on, the item is built directly as NEED_SUPPORT with no
        // timeline call. Otherwise the timeline value is resolved, and a null value gives
        // NOT_STARTED.
        if (requiresCateringSetup(delivery)) {
            taskBuilders.add(
                if (isBypassEnabled(BypassType.CATERING_SETUP)) Single.just(
                    buildCateringTask(
                        CateringSetupStatus.NEED_SUPPORT
                    )
                )
                else taskManager.getDeliveryTimeline(delivery.id).map { resp ->
                    val cateringSetupStatus = resolveCateringSetup(resp.value)
                    buildCateringTask(cateringSetupStatus)
                }
            )
        }

        if (requiresSignature(delivery)) {
            // An isDeliveryPaid error becomes false, so one failed call does not fail the whole
            // zip. The item then depends only on a stored signature or a bypass.
            val fRx = taskManager.isDeliveryPaid(delivery.id)
                .onErrorReturn { false }
                .map { hasReceipts -> buildSignatureTask(hasReceipts) }
            taskBuilders.add(fRx)
        }

        if (requiresDeliveryNote(delivery)) {
            taskBuilders.add(Single.just(createNoteTask(delivery)))
        }

        // Reached when the delivery needs no task at all. The exception is logged but the load
        // still succeeds, and publishTaskList then enables the footer with an empty list.
        return if (taskBuilders.size == 0) {
            Logger.logException(IllegalStateException("Unexpected empty list"))
            Single.just(
                Outcome.success(listOf())
            )
        } else {
            // The zip function receives an untyped array. Each element is cast back by type check
            // and logs a view event, on every load.
            Single.zip(taskBuilders) {
                val list = mutableListOf<DropOffTaskItem>()
                it.forEach { item ->
                    if (item is DropOffTaskItem) {
                        dropOffTasksTelemetry.trackItemView(delivery.id, item.itemType.key)
                        list.add(item)
                    }
                }
                Outcome.success(list.toList())
            }
        }
    }

    /**
     * A requirement of 0 or less counts as none.
     */
    private fun requiresAgeVerification(delivery: Delivery): Boolean = delivery.orderCartMinimumAgeRequirement > 0

    private fun requiresCateringSetup(delivery: Delivery): Boolean = delivery.isCateringSetupRequired

    private fun requiresDeliveryNote(delivery: Delivery): Boolean = delivery.isDeliveryNotesEnabled

    private fun requiresBarcodeScan(delivery: Delivery): Boolean = delivery.isBarcodeScanningRequired

    private fun hasParkingRequirement(delivery: Delivery): Boolean = delivery.deliveryAddress.showParkingPrompt

    private fun requiresSignature(delivery: Delivery): Boolean =
        delivery.isSignatureRequired || delivery.isSignatureRequired

    /**
     * Only COMPLETE and WAIVED count as done. NEED_SUPPORT and NOT_STARTED leave the action
     * visible.
     */
    private fun isCateringSetupDone(cateringSetupStatus: CateringSetupStatus): Boolean = when {
        cateringSetupStatus == CateringSetupStatus.COMPLETE ||
                cateringSetupStatus == CateringSetupStatus.WAIVED -> true
        else -> false
    }

    /**
     * A stored non-empty signature satisfies the task on its own. Otherwise the flag passed in
     * from isDeliveryPaid decides.
     */
    private fun isSignatureSatisfied(hasSignature: Boolean): Boolean = when {
        !TextUtils.isEmpty(signature) -> true
        hasSignature -> true
        else -> false
    }

    /**
     * With the ID check bypass on, a tap clears the bypass instead of opening the scanner. The tap
     * event records the bypass state as it was before clearing.
     */
    private fun onScanIdTapped(ageVerificationItem: DropOffItemType.AgeVerification) {
        val bypass = isBypassEnabled(BypassType.ALCOHOL_ID_CHECK)

        if (bypass) {
            clearBypass(BypassType.ALCOHOL_ID_CHECK)
        } else {
            dropOffTasksTelemetry.trackCheckIdTap(deliveryId)
            _idScanRequest.postValue(deliveryId)
        }
        dropOffTasksTelemetry.trackTapEvent(
            ageVerificationItem.analyticsEvent,
            "Sent when the scan customer ID drop off task item is tapped",
            deliveryId,
            bypass
        )
    }

    /**
     * Posts continue without the geofence and barcode checks that onContinueClicked applies.
     */
    fun emitContinue() {
        _continueRequest.postValue(OneTimeEvent(Unit))
    }

    /**
     * Sends the reference image and minimum age from the last load, or "" and the default age when
     * no delivery has loaded yet.
     */
    private fun onVerifyCustomerTapped(taskItem: DropOffItemType.InAppIdVerification) {
        val ckey = isBypassEnabled(BypassType.ALCOHOL_ID_CHECK)
        if (ckey) {
            clearBypass(BypassType.ALCOHOL_ID_CHECK)
        } else {
            _verifyIdRequest.postValue(
                OneTimeEvent(
                    VerifyIdActivityData(
                        deliveryId = deliveryId,
                        imageUrl = verifyIdReference ?: "",
                        minAge = minimumAge,
                    )
                )
            )
        }

        dropOffTasksTelemetry.trackTapEvent(
            taskItem.analyticsEvent,
            "Sent when verify customer drop off task item is tapped",
            deliveryId,
            ckey
        )
    }

    /**
     * Reloads at once so a PERSONA delivery switches from the verify task to the scan or manual
     * task.
     */
    private fun onPhotoIdRequestDisabled() {
        photoIdRequestDisabled = true
        loadDropOffTasks()
    }

    fun onBarcodeScanResult(complete: Boolean) {
        if (complete) setBypassEnabled(BypassType.BARCODE_SCAN, complete)
        else barcodeScanCompleted = true
    }

    /**
     * When the bypass is on, a tap clears it; otherwise it asks for the signature screen. The tap
     * event records the earlier bypass state in both cases.
     */
    private fun onSignatureTapped() {
        val ckey = isBypassEnabled(BypassType.DELIVERY_SIGNATURE)
        if (ckey) {
            clearBypass(BypassType.DELIVERY_SIGNATURE)
        } else {
            _signatureRequest.postValue(deliveryId)
        }
        dropOffTasksTelemetry.trackTapEvent(
            DropOffItemType.Signature.analyticsEvent,
            "Sent when the signature drop off task item is tapped",
            deliveryId,
            ckey
        )
    }

    /**
     * Unlike the other tap handlers, this one tracks the tap only when no bypass was cleared, so
     * the event always reports false.
     */
    private fun onParkingDetailsTapped() {
        val ckey = isBypassEnabled(BypassType.PARKING_DETAILS)
        if (ckey) {
            clearBypass(BypassType.PARKING_DETAILS)
        } else {
            _parkingDetailsRequest.postValue(deliveryId)
            dropOffTasksTelemetry.trackTapEvent(
                DropOffItemType.ParkingDetails.analyticsEvent,
                "Sent when parking details drop off task item is tapped",
                deliveryId,
                ckey
            )
        }
    }

    /**
     * Does nothing until createNoteTask has seeded the note, which happens on the first load of a
     * delivery with notes enabled.
     */
    private fun onDeliveryNoteTapped() {
        deliveryNote?.let {
            _deliveryNoteRequest.postValue(Pair(deliveryId, it))
            dropOffTasksTelemetry.trackTapEvent(
                DropOffItemType.DeliveryNotes.analyticsEvent,
                "Sent when delivery note drop off task item is tapped",
                deliveryId,
                false
            )
        }
    }

    /**
     * Clearing the bypass here is not reloaded here, so the catering item changes only on the next
     * load.
     */
    private fun onCateringSetupTapped() {
        val ckey = isBypassEnabled(BypassType.CATERING_SETUP)
        if (ckey) {
            clearBypass(BypassType.CATERING_SETUP)
        } else {
            _cateringSetupRequest.postValue(deliveryId)
        }
        dropOffTasksTelemetry.trackTapEvent(
            DropOffItemType.CateringSetup.analyticsEvent,
            "Sent when catering setup drop off task item is tapped",
            deliveryId,
            ckey
        )
    }

    /**
     * Same pattern as the other tap handlers: a set bypass is cleared, otherwise the barcode
     * scanner is requested.
     */
    private fun onBarcodeScanTapped() {
        val ckey = isBypassEnabled(BypassType.BARCODE_SCAN)
        if (ckey) {
            clearBypass(BypassType.BARCODE_SCAN)
        } else {
            _barcodeScanRequest.postValue(deliveryId)
        }
        dropOffTasksTelemetry.trackTapEvent(
            DropOffItemType.BarcodeScan.analyticsEvent,
            "Sent when barcode scan drop off task item is tapped",
            deliveryId,
            ckey
        )
    }

    /**
     * Marks the customer as matched and reloads, which completes the confirmation item and enables
     * the scan task's actions.
     */
    private fun onConfirmIdMatched(taskItem: DropOffItemType.IdConfirmation) {
        val ckey = isBypassEnabled(BypassType.ALCOHOL_ID_CHECK)
        dropOffTasksTelemetry.trackTapEvent(
            taskItem.analyticsEvent,
            "Sent when customer ID match confirmed drop off task item is tapped",
            deliveryId,
            ckey
        )
        customerIdMatched = true
        loadDropOffTasks()
    }

    /**
     * With the ID check bypass on, the request clears it instead of opening manual entry.
     */
    private fun onManualIdRequested() {
        if (isBypassEnabled(BypassType.ALCOHOL_ID_CHECK)) {
            clearBypass(BypassType.ALCOHOL_ID_CHECK)
        } else {
            _manualIdRequest.postValue(deliveryId)
        }
    }

    /**
     * Exposes the delegate's result stream so the screen can observe bypass outcomes.
     */
    fun getBypassLiveData(): LiveData<OneTimeEvent<String>> {
        return commandoModeViewModelDelegate.getResult()
    }

    fun setBypassEnabled(bypassType: BypassType, value: Boolean) {
        commandoModeViewModelDelegate.setBypassEnabled(bypassType, value)
    }

    /**
     * Clearing is the same as setting the bypass to false on the delegate.
     */
    fun clearBypass(bypassType: BypassType) {
        commandoModeViewModelDelegate.setBypassEnabled(bypassType, false)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun isBypassEnabled(bypassType: BypassType): Boolean =
        commandoModeViewModelDelegate.isBypassEnabled(bypassType)

    /**
     * A confirmed ID match item triggers a refresh, and a confirmed age verification item opens
     * manual entry. Any other type, or null, is ignored.
     */
    fun onTaskConfirmed(itemType: DropOffItemType?) {
        when {
            itemType is DropOffItemType.IdConfirmation -> onDropOffFinished()
            itemType == DropOffItemType.AgeVerification -> onManualIdRequested()
        }
    }

    /**
     * Singleton items are matched with ==, and items whose instance is passed on are matched by
     * type. A type with no branch is ignored.
     */
    fun onTaskItemTapped(itemType: DropOffItemType) {
        when {
            itemType == DropOffItemType.ParkingDetails -> onParkingDetailsTapped()
            itemType is DropOffItemType.IdConfirmation -> onConfirmIdMatched(itemType)
            itemType is DropOffItemType.AgeVerification -> handleIdVerificationTap(itemType)
            itemType is DropOffItemType.InAppIdVerification -> onVerifyCustomerTapped(itemType)
            itemType == DropOffItemType.BarcodeScan -> onBarcodeScanTapped()
            itemType == DropOffItemType.CateringSetup -> onCateringSetupTapped()
            itemType == DropOffItemType.Signature -> onSignatureTapped()
            itemType == DropOffItemType.DeliveryNotes -> onDeliveryNoteTapped()
        }
    }

    // An enabled age verification item starts the ID scan, otherwise manual entry.
    private fun handleIdVerificationTap(itemType: DropOffItemType.AgeVerification) {
        when {
            itemType.enabled -> onScanIdTapped(itemType)
            else -> onManualIdRequested()
        }
    }

    /**
     * Tracks that the ID check was not confirmed and asks the screen to refresh.
     */
    private fun onDropOffFinished() {
        dropOffTasksTelemetry.trackIdCheckNotConfirmed(deliveryId)
        emitRefresh()
    }

    /**
     * Public so the screen can also trigger a refresh directly.
     */
    fun emitRefresh() {
        _refreshRequest.postValue(OneTimeEvent(null))
    }

    /**
     * The action is hidden once the scan is completed. A bypass counts toward the footer but does
     * not show the item as complete.
     */
    private fun createBarcodeTask(hasBarcodeScanCompleted: Boolean): DropOffTaskItem {
        val bypass = isBypassEnabled(BypassType.BARCODE_SCAN)

        return DropOffTaskItem(
            itemType = DropOffItemType.BarcodeScan,
            title = resourceProvider.getString(R.string.dropoff_barcode_title),
            description = resourceProvider.getString(R.string.dropoff_tasks_barcode_scan_message),
            actionText = resourceProvider.getString(R.string.dropoff_barcode_title),
            doShowAction = !hasBarcodeScanCompleted,
            doShowAsComplete = hasBarcodeScanCompleted,
            isCompletedOrBypassed = hasBarcodeScanCompleted || bypass
        )
    }

    /**
     * Drop-off must be allowed and any required barcode scan completed. Otherwise the pending
     * step is shown and the confirmation trace is closed as not contactless.
     */
    fun onContinueClicked() {
        // When no barcode scan was recorded, the check passes only if the published list has no
        // barcode item. Before any list is published the value is null, null == true is false, and
        // continue is blocked.
        val barcodeDone = barcodeScanCompleted ||
            _tasksState.value?.dropOffTasksList?.none { it.itemType == DropOffItemType.BarcodeScan } == true
        if (dropOffAllowed && barcodeDone) {
            _continueRequest.postValue(OneTimeEvent(Unit))
            _completeRequest.postValue(OneTimeEvent(Unit))
        } else {
            _pendingStepId.postValue(deliveryId)
            // Marks the confirmation trace as not contactless on every blocked attempt.
            endConfirmationTrace()
        }
    }

    private fun endConfirmationTrace() {
        dropOffConfirmationPerformanceTracing.setContactless(false)
    }

    /**
     * Checks the bypass again because the timeline call runs after the earlier check. For example,
     * a waived setup gives WAIVED, a setup photo URL gives COMPLETE, and null data gives
     * NOT_STARTED.
     */
    private fun resolveCateringSetup(
        cateringSetupData: CateringSetupData?
    ) = if (isBypassEnabled(BypassType.CATERING_SETUP)) {
        CateringSetupStatus.NEED_SUPPORT
    } else {
        when {
            cateringSetupData?.isSetupWaived == true -> CateringSetupStatus.WAIVED
            cateringSetupData != null && !cateringSetupData.setupPhotoUrl
                .isNullOrEmpty() -> CateringSetupStatus.COMPLETE
            else -> CateringSetupStatus.NOT_STARTED
        }
    }

    private fun createNoteTask(delivery: Delivery): DropOffTaskItem {
        // Seeds the note only once, so later reloads keep the driver's edited text instead of the
        // server's.
        if (deliveryNote == null) {
            deliveryNote = delivery.deliveryNotes ?: ""
        }
        // A null server note becomes "", so hasValidNotesSet is false and the save label is shown.
        val hasValidNotesSet = !deliveryNote.isNullOrEmpty()

        return DropOffTaskItem(
            itemType = DropOffItemType.DeliveryNotes,
            title = resourceProvider.getString(R.string.dropoff_note_title),
            description = resourceProvider.getString(R.string.dropoff_note_description),
            actionText = if (hasValidNotesSet) {
                resourceProvider.getString(R.string.dropoff_note_edit)
            } else {
                resourceProvider.getString(R.string.dropoff_note_button_save)
            },
            doShowAction = true,
            doShowAsComplete = hasValidNotesSet,
            isCompletedOrBypassed = true,
        )
    }

    /**
     * Catering with the bypass on counts toward the footer but is not shown as complete, since
     * NEED_SUPPORT is not a done status.
     */
    private fun buildCateringTask(cateringSetupStatus: CateringSetupStatus): DropOffTaskItem {
        val isCateringSetupCompleted = isCateringSetupDone(cateringSetupStatus)
        val bypass = isBypassEnabled(BypassType.CATERING_SETUP)

        return DropOffTaskItem(
            itemType = DropOffItemType.CateringSetup,
            title = resourceProvider.getString(R.string.dropoff_tasks_catering_setup_title),
            description = resourceProvider.getString(R.string.dropoff_tasks_catering_setup_message),
            actionText = resourceProvider.getString(R.string.dropoff_tasks_catering_setup_title),
            doShowAction = !isCateringSetupCompleted,
            doShowAsComplete = isCateringSetupCompleted,
            isCompletedOrBypassed = isCateringSetupCompleted || bypass
        )
    }

    /**
     * Non-empty parking instructions mark the task done and appear in the description. Otherwise
     * the generic description and the add label are shown.
     */
    private fun createParkingTask(delivery: Delivery): DropOffTaskItem {
        val parkingDetails = delivery.deliveryAddress.parkingInstructions
        val hasParkingDetails = parkingDetails.isNotEmpty()
        val bypass = isBypassEnabled(BypassType.PARKING_DETAILS)

        return DropOffTaskItem(
            itemType = DropOffItemType.ParkingDetails,
            title = resourceProvider.getString(R.string.dropoff_tasks_parking_details_title),
            description = when {
                hasParkingDetails -> resourceProvider.getFormattedString(
                    R.string.dropoff_tasks_parking_details_description_format,
                    parkingDetails
                )
                else -> resourceProvider.getString(R.string.dropoff_tasks_parking_details_description)
            },
            actionText = when {
                hasParkingDetails -> resourceProvider.getString(R.string.dropoff_tasks_edit_parking_details_action)
                else -> resourceProvider.getString(R.string.dropoff_tasks_parking_details_title)
            },
            doShowAction = true,
            doShowAsComplete = hasParkingDetails,
            isCompletedOrBypassed = hasParkingDetails || bypass
        )
    }

    /**
     * With the signature bypass on, the action label changes to call support and the item counts
     * as done even without a signature.
     */
    private fun buildSignatureTask(hasSignature: Boolean): DropOffTaskItem {
        val isSignatureSatisfied = isSignatureSatisfied(hasSignature)
        val bypassSignatureCapture = isBypassEnabled(BypassType.DELIVERY_SIGNATURE)

        val actionText = when {
            bypassSignatureCapture -> resourceProvider.getString(R.string.commando_mode_call_support)
            else -> resourceProvider.getString(R.string.dropoff_tasks_signature_title)
        }

        return DropOffTaskItem(
            itemType = DropOffItemType.Signature,
            title = resourceProvider.getString(R.string.dropoff_tasks_signature_title),
            description = resourceProvider.getString(R.string.dropoff_tasks_signature_message),
            actionText = actionText,
            doShowAction = !isSignatureSatisfied,
            doShowAsComplete = isSignatureSatisfied,
            isCompletedOrBypassed = isSignatureSatisfied || bypassSignatureCapture
        )
    }

    /**
     * Used for PERSONA deliveries while photo ID requests are enabled. Completion comes from the
     * manual entry flag or the ID check bypass.
     */
    private fun createVerifyIdTask(
        alcoholComplianceCompleted: Boolean
    ): DropOffTaskItem {
        val bypass = isBypassEnabled(BypassType.ALCOHOL_ID_CHECK)
        val title = resourceProvider.getString(R.string.verify_id_title)
        val description = resourceProvider.getString(R.string.verify_cx_id_task_description)
        val actionText = resourceProvider.getString(R.string.verify_cx_id_task_action)
        val finished = alcoholComplianceCompleted || bypass
        return DropOffTaskItem(
            itemType = DropOffItemType.InAppIdVerification,
            title = title,
            description = description,
            actionText = actionText,
            secondaryActionText = null,
            doShowAction = !alcoholComplianceCompleted,
            doShowAsComplete = alcoholComplianceCompleted,
            isCompletedOrBypassed = finished,
            doShowSecondaryAction = false
        )
    }

    /**
     * Chooses the age task. NONE or a disabled PERSONA request gives the scan task for
     * SCAN_PRIMARY and manual entry for any other mode. An enabled PERSONA request gives the
     * in-app verify task.
     */
    fun buildTaskItem(
        idMatched: Boolean,
        idVerificationCompleted: Boolean,
        showFallbackButton: Boolean,
        idVerificationMethodType: ScanMode,
        cxAgeVerification: CxAgeVerificationType,
        photoIdDisabled: Boolean
    ): DropOffTaskItem = when (cxAgeVerification) {
        CxAgeVerificationType.NONE -> when (idVerificationMethodType) {
            ScanMode.SCAN_PRIMARY -> createAlcoholScanTask(idMatched, idVerificationCompleted, showFallbackButton)
            else -> createManualIdEntryTask(manualEntryEnabled)
        }
        // Without the photo ID request the customer is checked with the scan or manual entry task.
        CxAgeVerificationType.PERSONA -> if (photoIdDisabled) {
            when (idVerificationMethodType) {
                ScanMode.SCAN_PRIMARY -> createAlcoholScanTask(idMatched, idVerificationCompleted, showFallbackButton)
                else -> createManualIdEntryTask(manualEntryEnabled)
            }
        } else {
            createVerifyIdTask(idVerificationCompleted)
        }
    }

    /**
     * Disposes all pending loads and abandon requests so their callbacks do not run after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Sets a flag on the shared AgeVerification item, so the task built last decides where
     * handleIdVerificationTap sends the next tap.
     */
    private fun createManualIdEntryTask(alcoholComplianceCompleted: Boolean): DropOffTaskItem {
        val bypass = isBypassEnabled(BypassType.ALCOHOL_ID_CHECK)
        // A disabled age verification item sends taps to manual entry instead of the ID scan.
        DropOffItemType.AgeVerification.enabled = false
        val title = resourceProvider.getString(R.string.dropping_off_enter_id_details_button)
        val description = resourceProvider.getString(R.string.dropoff_tasks_alcohol_id_manual_message)
        val actionText = resourceProvider.getString(R.string.enter_details_manually_button)
        val finished = alcoholComplianceCompleted || bypass
        return DropOffTaskItem(
            itemType = DropOffItemType.AgeVerification,
            title = title,
            description = description,
            actionText = actionText,
            secondaryActionText = null,
            doShowAction = !alcoholComplianceCompleted,
            doShowAsComplete = alcoholComplianceCompleted,
            isCompletedOrBypassed = finished,
            doShowSecondaryAction = false
        )
    }

    /**
     * Only the match flag completes this item; no bypass applies. The secondary help action shows
     * while the match is not yet confirmed.
     */
    private fun createAgeConfirmTask(
        customerIdMatched: Boolean,
        deliveryRequiredAge: Int
    ): DropOffTaskItem {
        val title = resourceProvider.getString(R.string.dropoff_tasks_alcohol_id_confirm_title)
        val description = resourceProvider.getFormattedString(
            R.string.dropoff_tasks_alcohol_id_confirm_message,
            deliveryRequiredAge
        )
        val actionText = resourceProvider.getString(R.string.dropoff_tasks_alcohol_id_confirm_action)
        val secondaryActionText = resourceProvider.getString(R.string.button_need_help)
        return DropOffTaskItem(
            itemType = DropOffItemType.IdConfirmation,
            title = title,
            description = description,
            actionText = actionText,
            secondaryActionText = secondaryActionText,
            doShowAction = !customerIdMatched,
            doShowAsComplete = customerIdMatched,
            isCompletedOrBypassed = customerIdMatched,
            doShowSecondaryAction = !customerIdMatched
        )
    }

    /**
     * areActionsEnabled follows the match flag. For example, with the confirmation step on and no
     * match yet, the scan actions are disabled. The manual entry button shows only when the
     * fallback experiment is on and the ID check is not yet done.
     */
    private fun createAlcoholScanTask(
        confirmAge: Boolean,
        alcoholComplianceCompleted: Boolean,
        showFallbackButton: Boolean
    ): DropOffTaskItem {
        val bypass = isBypassEnabled(BypassType.ALCOHOL_ID_CHECK)
        val showConfirmedText = alcoholComplianceCompleted.not() && showFallbackButton

        // An enabled age verification item sends taps to the ID scan.
        DropOffItemType.AgeVerification.enabled = true

        val title = resourceProvider.getString(R.string.dropoff_tasks_alcohol_id_scan_title)
        val description = resourceProvider.getString(R.string.dropoff_tasks_alcohol_id_scan_message)
        val actionText = resourceProvider.getString(R.string.dropoff_tasks_alcohol_id_scan_title)
        val finished = alcoholComplianceCompleted || bypass
        val manualEntryText = resourceProvider.getString(R.string.enter_details_manually_button)

        return DropOffTaskItem(
            itemType = DropOffItemType.AgeVerification,
            title = title,
            description = description,
            actionText = actionText,
            secondaryActionText = if (showFallbackButton) manualEntryText else null,
            areActionsEnabled = confirmAge,
            doShowAction = !alcoholComplianceCompleted,
            doShowAsComplete = alcoholComplianceCompleted,
            isCompletedOrBypassed = finished,
            doShowSecondaryAction = showConfirmedText
        )
    }

    /**
     * Log tag used by every Logger call in this class.
     */
    private companion object {
        const val Tag = "DropOffTasksViewModel"
    }
}
