/*
 * Runs the drop-off screen shown when the customer cannot be reached or the delivery is
 * contactless. It lets the driver photograph the order, add a description and complete the
 * delivery. loadDelivery must run first: it sets deliveryId and reads the experiment flags. Each
 * onResume then loads the delivery and its communication log, derives the order flags and posts
 * one of two view states. The camera path runs launchCamera, then onActivityResult, then a
 * prepared JPEG that is kept in photoFile. submitComments checks the shared flags and that file
 * before chaining rating, signature, chat message and acceptance calls. Every result reaches the
 * UI only through LiveData, mostly via postValue.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.AppUtils
import com.brarilio.driverapp.analytics.CameraHelper
import com.brarilio.driverapp.analytics.ImageFileUtils
import com.brarilio.driverapp.analytics.LicenseFileUtils
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.theme.toSingleLine
import com.brarilio.driverapp.core.models.domain.CommunicationLog
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.delivery.LocationSnapshotBuilder
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.tasks.enums.DeliveryLocation
import com.brarilio.driverapp.tasks.enums.FormStage
import com.brarilio.driverapp.tasks.enums.HandoffOption
import com.brarilio.driverapp.tasks.enums.PhotoSource
import com.brarilio.driverapp.ui.onDash.LeaveOrderPhotoEventsInfo
import com.brarilio.driverapp.ui.onDash.common.chat.ChatChannelViewState
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatSource
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent
import com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropOffConfirmationViewState
import com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropOffType
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Besides its own LiveData outputs, the class acts as a DeliveryChatSource by forwarding
 * channelState and unreadCount to the chat controller. Continuing state is posted as plain values,
 * while navigation, completion and close signals are wrapped in OneTimeEvent.
 */
class CxUnavailableViewModel(
    private val taskManager: TaskManager,
    private val globalVariableManager: GlobalVariableManager,
    private val experimentHelper: DasherExperimentHelper,
    private val resourceProvider: ResourceProvider,
    private val imageFileUtils: ImageFileUtils,
    private val chatChannelDelegate: DeliveryChatController,
    private val photoCaptureLocationTracker: LocationSnapshotBuilder
) : ViewModel(), DeliveryChatSource {

    /**
     * Assigned only by loadDelivery when it receives a non-null id. Calling any public method that
     * reads it before that throws UninitializedPropertyAccessException, because it is lateinit.
     */
    lateinit var deliveryId: String
    /**
     * Written only through setUnattendedOrder, which loadDelivery calls with the alcohol-abandon
     * experiment flag. When true, it stops a return order from taking the contact-support branch
     * in postCxUnavailableState and onCallCustomer.
     */
    private var isUnattendedOrder = false
    /**
     * Copied from the delivery on every updateViewState call. It selects the contactless layout or
     * the customer-unavailable layout, and it sets the analytics label sent on completion.
     */
    var isContactless = false
        private set
    /**
     * True only for marketplace deliveries that are returnable or whose cart contains alcohol. It
     * is recomputed in updateViewState before any state is built.
     */
    var isReturnOrder = false
        private set
    /**
     * Mirrors isReturnableDelivery whether or not the order is a marketplace order. A returnable
     * marketplace delivery therefore has both this flag and isReturnOrder set.
     */
    var isCantHandOrder = false
        private set
    /**
     * True when the communication log enforces contact and the driver has neither called nor
     * texted. Example: enforce true, called false, texted true gives false. While true,
     * submitComments refuses to submit. subscribeToDelivery and refreshDeliveryState both write
     * it, and only the former also requires isDriveClOrder to be false.
     */
    private var cxNotContactable = false
    /**
     * Set in loadDelivery and false until that result arrives, so state built earlier treats the
     * order as a regular one. When true, it selects the address-header layout and keeps
     * cxNotContactable false in subscribeToDelivery.
     */
    private var isDriveClOrder = false

    /**
     * Each of these holds the latest subscription of one action. It is disposed before being
     * reassigned, so a repeated tap replaces the earlier request instead of running alongside it.
     * All of them are disposed in onCleared.
     */
    private var completeDisposable: Disposable? = null
    private var abandonDisposable: Disposable? = null
    private var fetchDisposable: Disposable? = null
    private var contactCxDisposable: Disposable? = null
    private var chatChannelDisposable: Disposable? = null

    /**
     * Holds the delivery loads and the photo processing. It is cleared rather than disposed in
     * onPause, so those requests stop while paused but the container stays usable for the next
     * onResume.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The mutable holders stay private and are exposed read-only below. They are written with
     * postValue so any thread may update them. Several posts made before the main thread runs
     * deliver only the last value.
     */
    private val uiStateLiveData = MutableLiveData<CxUnavailableViewState>()
    private val _dropoffTasksLiveData = MutableLiveData<ContactlessViewState>()
    private val buttonStateLiveData = MutableLiveData<WaitTimerCompleteViewState>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorMessageLiveData = MutableLiveData<String>()
    private val _photoFileLiveData = MutableLiveData<File>()
    private val photoFileEventLiveData = MutableLiveData<OneTimeEvent<File>>()
    private val completionEventLiveData = MutableLiveData<OneTimeEvent<DropOffConfirmationViewState>>()
    private val uploadingLiveData = MutableLiveData<Boolean>()
    private val navigateToContactLiveData = MutableLiveData<OneTimeEvent<CallTextEvent>>()
    private val contactCxEventLiveData = MutableLiveData<OneTimeEvent<CallTextEvent>>()
    private val closeEventLiveData = MutableLiveData<OneTimeEvent<Any?>>()
    private val dialPhoneLiveData = MutableLiveData<Uri>()

    val uiState: LiveData<CxUnavailableViewState> = uiStateLiveData
    val dropoffTasksLiveData: LiveData<ContactlessViewState> = _dropoffTasksLiveData
    val buttonState: LiveData<WaitTimerCompleteViewState> = buttonStateLiveData
    val loading: LiveData<Boolean> = loadingLiveData
    val errorMessage: LiveData<String> = errorMessageLiveData
    val photoFileLiveData: LiveData<File> = _photoFileLiveData
    val photoFileEvent: LiveData<OneTimeEvent<File>> = photoFileEventLiveData
    val completionEvent: LiveData<OneTimeEvent<DropOffConfirmationViewState>> = completionEventLiveData
    val uploading: LiveData<Boolean> = uploadingLiveData
    val navigateToContact: LiveData<OneTimeEvent<CallTextEvent>> = navigateToContactLiveData
    val callCxEvent: LiveData<OneTimeEvent<CallTextEvent>> = contactCxEventLiveData
    val closeEvent: LiveData<OneTimeEvent<Any?>> = closeEventLiveData
    val dialPhoneEvent: LiveData<Uri> = dialPhoneLiveData

    /**
     * Both chat properties read straight through to the controller on each access, so no copy is
     * kept here.
     */
    override val channelState: LiveData<OneTimeEvent<ChatChannelViewState>>
        get() = chatChannelDelegate.channelState

    override val unreadCount: LiveData<Int>
        get() = chatChannelDelegate.unreadCount

    /**
     * The camera target file, created lazily in launchCamera. It is deleted by onPhotoRetake and
     * onCleared. While it is non-null, both state builders hide the take-photo action and the
     * contactless contact step, and submitComments requires it to exist on disk.
     */
    private var photoFile: File? = null

    /**
     * Counts the seconds from now until endTimerDate. A null date returns 0, and any non-positive
     * count is also returned as 0, so a timer that has already ended reads as 0 rather than a
     * negative number.
     */
    private fun remainingSeconds(endTimerDate: Date?): Int {
        if (endTimerDate == null) {
            return 0
        }

        val totalSeconds = DateUtils.elapsed(Date(), endTimerDate, TimeUnit.SECONDS).toInt()
        return if (totalSeconds > 0) {
            totalSeconds
        } else {
            0
        }
    }

    /**
     * Removes the file from disk if present and forgets the reference, so the next launchCamera
     * creates a fresh file.
     */
    private fun deletePhotoFile() {
        LicenseFileUtils.deleteIfExists(photoFile)
        photoFile = null
    }

    /**
     * Reads three boolean experiments together and combines them with ExperimentsDataMapper once
     * all three emit. The arguments map by position: abandon alcohol on return, enforce
     * driver–customer contact, capture photo location. If any Single errors, the zip errors.
     */
    private fun zipExperiments(): Single<ExperimentsData> {
        return Single.zip(
            experimentHelper.getBooleanExperiment("android_mp_alcohol_abandon_on_return"),
            experimentHelper.getBooleanExperiment("android_dx_enforce_dx_cx_communication"),
            experimentHelper.getBooleanExperiment("android_dx_capture_photo_location_info"),
            ExperimentsDataMapper
        )
    }

    /**
     * Builds the contactless layout. Drive-cl orders show the address as the header and enforce
     * contact. Other drive orders keep the given header description and also enforce contact. All
     * remaining orders get a leave-order section with chat and SMS turned off and no enforcement.
     */
    private fun postContactlessState(
        deliveryNullable: Delivery,
        showContactStepNumberTwo: Boolean,
        headerTitle: String,
        headerDescription: String,
        buttonText: String,
        isChatEnabled: Boolean,
        isPhoneEnabled: Boolean
    ) {
        val firstTaskStepNumber: String
        val secondTaskStepNumber: String
        // When the contact step is still required, or the order is a drive order, the photo step
        // is numbered two and the description step three. Otherwise they are numbered one and two.
        if (showContactStepNumberTwo || deliveryNullable.isDriveOrder) {
            firstTaskStepNumber = resourceProvider.getString(R.string.numeric_two)
            secondTaskStepNumber = resourceProvider.getString(R.string.numeric_three)
        } else {
            firstTaskStepNumber = resourceProvider.getString(R.string.numeric_one)
            secondTaskStepNumber = resourceProvider.getString(R.string.numeric_two)
        }

        val contactTitle = resourceProvider.getString(R.string.dropoff_tasks_contact_customer_title)
        val contactDescription = resourceProvider.getString(R.string.dropoff_tasks_contact_customer_description)

        // Drive-cl is tested first because a drive-cl order is also a drive order. It therefore
        // never reaches the second branch.
        val viewState: ContactlessViewState = if (isDriveClOrder) {
            // The header description is replaced by the printable address and hidden when that
            // address is empty.
            val parsedDeliveryAddress = deliveryNullable.deliveryAddress.printableAddress
            val driveClDescription =
                resourceProvider.getString(R.string.dropoff_tasks_contact_customer_description_for_drive_cl_order)
            // In every layout the contact step and the take-photo action disappear once photoFile
            // exists. The contact tick shows only when contact is no longer required.
            ContactlessViewState(
                headerTitle = headerTitle,
                headerDescription = parsedDeliveryAddress,
                showHeaderDescription = parsedDeliveryAddress.isNotEmpty(),
                shouldEnforceCommunication = true,
                showLeaveOrderSection = false,
                showContactCxStep = photoFile == null,
                doShowChatContactCxStep = isChatEnabled,
                doShowSmsContactCxStep = isPhoneEnabled,
                contactCxStepTitle = contactTitle,
                contactCxStepDescription = driveClDescription,
                showContactStepTick = !showContactStepNumberTwo,
                doShowTakePhotoAction = photoFile == null,
                takePhotoStepNumber = firstTaskStepNumber,
                addDescriptionStepNumber = secondTaskStepNumber,
                footerActionText = buttonText
            )
        } else if (deliveryNullable.isDriveOrder) {
            ContactlessViewState(
                headerTitle = headerTitle,
                headerDescription = headerDescription,
                showHeaderDescription = true,
                shouldEnforceCommunication = true,
                showLeaveOrderSection = false,
                showContactCxStep = photoFile == null,
                doShowChatContactCxStep = isChatEnabled,
                doShowSmsContactCxStep = isPhoneEnabled,
                contactCxStepTitle = contactTitle,
                contactCxStepDescription = contactDescription,
                showContactStepTick = !showContactStepNumberTwo,
                doShowTakePhotoAction = photoFile == null,
                takePhotoStepNumber = firstTaskStepNumber,
                addDescriptionStepNumber = secondTaskStepNumber,
                footerActionText = buttonText
            )
        } else {
            // Only this non-drive layout reads the leave-order strings. Its contact step keeps the
            // default title and description because chat and SMS are both off.
            val contactlessDescription = resourceProvider.getString(R.string.dropoff_tasks_description_contactless)
            val unattendedTitle = resourceProvider.getString(R.string.dropoff_tasks_subsection_title_contactless)
            val unattendedDescription = resourceProvider.getString(R.string.dropoff_tasks_subsection_message_contactless)
            ContactlessViewState(
                headerTitle = headerTitle,
                headerDescription = contactlessDescription,
                showHeaderDescription = true,
                shouldEnforceCommunication = false,
                showLeaveOrderSection = true,
                leaveOrderTitle = unattendedTitle,
                leaveOrderDescription = unattendedDescription,
                showContactCxStep = photoFile == null,
                doShowChatContactCxStep = false,
                doShowSmsContactCxStep = false,
                showContactStepTick = !showContactStepNumberTwo,
                doShowTakePhotoAction = photoFile == null,
                takePhotoStepNumber = firstTaskStepNumber,
                addDescriptionStepNumber = secondTaskStepNumber,
                footerActionText = buttonText
            )
        }

        _dropoffTasksLiveData.postValue(viewState)
    }

    /**
     * Builds the customer-unavailable layout in one of three variants. A return order that is not
     * unattended offers a support call as step two. A can't-hand order offers returning the order.
     * Any other order gets the photo and description flow with a hand-order action. A returnable
     * marketplace delivery matches both of the first two tests, and the first wins unless
     * isUnattendedOrder is true.
     */
    private fun postCxUnavailableState(
        deliveryNullable: Delivery,
        showContactStepNumberTwo: Boolean,
        headerTitle: String,
        buttonText: String,
        isChatEnabled: Boolean,
        isPhoneEnabled: Boolean
    ) {
        val remainingSeconds = remainingSeconds(deliveryNullable.customerUnavailableWaitTimerEnd)
        val uiState: CxUnavailableViewState

        val contactTitle = resourceProvider.getString(R.string.dropoff_tasks_contact_customer_title)
        val contactDescription = resourceProvider.getString(R.string.cx_unavailable_contact_cx_body)

        // The tick shows only when contact is no longer required and the wait timer has run out.
        // Example: with 30 seconds left it stays hidden even after the customer was contacted.
        val contactStep = !showContactStepNumberTwo && remainingSeconds == 0

        val unavailableHeaderDescription: String
        val title: String
        val description: String
        val action: String

        if (isReturnOrder && !isUnattendedOrder) {
            unavailableHeaderDescription =
                resourceProvider.getString(R.string.dropoff_tasks_return_order_header_description)
            title = resourceProvider.getString(R.string.cx_unavailable_return_order_title)
            description = resourceProvider.getString(R.string.cx_unavailable_contact_support_body)
            action = resourceProvider.getString(R.string.cx_unavailable_return_order_action_text)
            uiState = CxUnavailableViewState(
                headerTitle = headerTitle,
                headerDescription = unavailableHeaderDescription,
                doShowChatContactCxStep = isChatEnabled,
                doShowSmsContactCxStep = isPhoneEnabled,
                contactCxStepTitle = contactTitle,
                contactCxStepDescription = contactDescription,
                doShowContactStepTick = contactStep,
                waitTimerText = remainingSeconds,
                doShowStep2Group = true,
                step2Title = title,
                step2Description = description,
                step2ActionText = action,
                doShowHandOrderAction = false
            )
        } else if (isCantHandOrder) {
            unavailableHeaderDescription =
                resourceProvider.getString(R.string.dropoff_tasks_return_order_header_description)
            title = resourceProvider.getString(R.string.cx_unavailable_return_order_title)
            description = resourceProvider.getString(R.string.dropoff_tasks_return_order_description)
            action = resourceProvider.getString(R.string.cx_unavailable_return_order_action_text)
            uiState = CxUnavailableViewState(
                headerTitle = headerTitle,
                headerDescription = unavailableHeaderDescription,
                doShowChatContactCxStep = isChatEnabled,
                doShowSmsContactCxStep = isPhoneEnabled,
                contactCxStepTitle = contactTitle,
                contactCxStepDescription = contactDescription,
                doShowContactStepTick = contactStep,
                waitTimerText = remainingSeconds,
                doShowStep2Group = true,
                step2Title = title,
                step2Description = description,
                step2ActionText = action,
                doShowHandOrderAction = false
            )
        } else {
            // The photo and description steps are always numbered two and three in this branch,
            // whatever showContactStepNumberTwo says. The footer action is always shown.
            val headerDescription =
                resourceProvider.getString(R.string.dropoff_tasks_cant_hand_order_customer_title)
            description = resourceProvider.getString(R.string.dropoff_tasks_cant_hand_order_customer_description)
            // The take-photo action is hidden once a photo file exists, matching the contactless
            // layout.
            val opId1 = photoFile == null
            val action1 = resourceProvider.getString(R.string.numeric_two)
            val action2 = resourceProvider.getString(R.string.numeric_three)
            val opId2 = true
            uiState = CxUnavailableViewState(
                headerTitle = headerDescription,
                headerDescription = description,
                doShowChatContactCxStep = isChatEnabled,
                doShowSmsContactCxStep = isPhoneEnabled,
                contactCxStepTitle = contactTitle,
                contactCxStepDescription = contactDescription,
                doShowContactStepTick = contactStep,
                waitTimerText = remainingSeconds,
                doShowTakePhotoGroup = true,
                takePhotoStepNumber = action1,
                addDescriptionStepNumber = action2,
                doShowTakePhotoAction = opId1,
                doShowFooterAction = opId2,
                footerActionText = buttonText,
                doShowAddDescriptionGroup = true,
                doShowHandOrderAction = true
            )
        }

        uiStateLiveData.postValue(uiState)
    }

    /**
     * Derives the order flags, binds the chat controller to the delivery, decides which contact
     * channels to offer and then posts one layout. If any bag item is textable, exactly one of
     * chat or SMS is offered, depending on whether chat is available. Otherwise availability is
     * asked for asynchronously, SMS is never offered, and a null answer counts as no chat.
     */
    private fun updateViewState(
        deliveryNullable: Delivery,
        showContactStepNumberTwo: Boolean
    ) {
        val headerTitle: String
        val headerDescription: String
        val buttonText: String

        headerTitle = resourceProvider.getString(R.string.dropoff_tasks_title)
        headerDescription = resourceProvider.getString(R.string.dropoff_tasks_description_drive_contactless)
        buttonText = resourceProvider.getString(R.string.dropoff_tasks_action_text)

        // These flags must be written before the post methods run, because both of them and
        // onCallCustomer read the flags.
        isContactless = deliveryNullable.isContactlessDelivery

        val isMarketplaceOrder = deliveryNullable.isMarketplace()
        // Example: a marketplace order with alcohol that is not returnable gives isReturnOrder
        // true and isCantHandOrder false. A non-marketplace returnable order gives false and true.
        isReturnOrder = isMarketplaceOrder && (deliveryNullable.isReturnableDelivery || deliveryNullable.orderCartContainsAlcohol)
        isCantHandOrder = deliveryNullable.isReturnableDelivery

        val hasTextableNumber = DeliveryLabels.getBagItems(deliveryNullable).any {
            it.isTextable
        }
        // Bound before chat availability is read below.
        chatChannelDelegate.bindDelivery(deliveryNullable)
        if (hasTextableNumber) {
            val isChatEnabled = chatChannelDelegate.isChatAvailable
            val isPhoneEnabled = !isChatEnabled
            if (isContactless) {
                postContactlessState(
                    deliveryNullable = deliveryNullable,
                    showContactStepNumberTwo = showContactStepNumberTwo,
                    headerTitle = headerTitle,
                    headerDescription = headerDescription,
                    buttonText = buttonText,
                    isChatEnabled = isChatEnabled,
                    isPhoneEnabled = isPhoneEnabled
                )
            } else {
                postCxUnavailableState(
                    deliveryNullable = deliveryNullable,
                    showContactStepNumberTwo = showContactStepNumberTwo,
                    headerTitle = headerTitle,
                    buttonText = buttonText,
                    isChatEnabled = isChatEnabled,
                    isPhoneEnabled = isPhoneEnabled
                )
            }
        } else {
            // The previous availability check is disposed first, so an older answer cannot post
            // state after a newer one.
            chatChannelDisposable?.dispose()
            chatChannelDisposable = chatChannelDelegate.checkChatAvailable(hasTextableNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val isChatEnabled = it.value ?: false
                    val isPhoneEnabled = false
                    if (isContactless) {
                        postContactlessState(
                            deliveryNullable = deliveryNullable,
                            showContactStepNumberTwo = showContactStepNumberTwo,
                            headerTitle = headerTitle,
                            headerDescription = headerDescription,
                            buttonText = buttonText,
                            isChatEnabled = isChatEnabled,
                            isPhoneEnabled = isPhoneEnabled
                        )
                    } else {
                        postCxUnavailableState(
                            deliveryNullable = deliveryNullable,
                            showContactStepNumberTwo = showContactStepNumberTwo,
                            headerTitle = headerTitle,
                            buttonText = buttonText,
                            isChatEnabled = isChatEnabled,
                            isPhoneEnabled = isPhoneEnabled
                        )
                    }
                }
        }
    }

    /**
     * Called only from onCallCustomer for can't-hand orders. Success posts no event and only
     * clears the loading flag. An unsuccessful outcome posts a retry message and logs the error.
     */
    private fun abandonDelivery() {
        AnalyticsEvents.tapDropOffTasksReturn(deliveryId)

        abandonDisposable?.dispose()
        abandonDisposable = taskManager.abandonDelivery(deliveryId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingLiveData.postValue(true)
            }
            .subscribe { statusResponse ->
                loadingLiveData.postValue(false)

                if (!statusResponse.isSuccess) {
                    errorMessageLiveData.postValue(
                        resourceProvider.getString(R.string.error_generic_try_again)
                    )
                    Logger.logError(
                        statusResponse.error,
                        "CxUnavailableViewModel - Error abandoning the delivery"
                    )
                }
            }
    }

    /**
     * Runs on each onResume. It fetches the delivery once, pairs it with the delivery details'
     * communication log, and rebuilds the state. The subscription lives in compositeDisposable, so
     * onPause cancels a load still in flight.
     */
    private fun subscribeToDelivery() {
        compositeDisposable.add(
            taskManager.getDeliveryOnce(deliveryId)
                .zipWith(
                    taskManager.getDeliveryDetails(deliveryId),
                    DeliveryReturnStatusPairer
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingLiveData.postValue(true) }
                .subscribe { pair ->
                    loadingLiveData.postValue(false)
                    // When the delivery is missing, the error is logged, a generic message is
                    // posted and the previous state is left unchanged.
                    val deliveryNullable = pair.first.value

                    if (deliveryNullable == null) {
                        Logger.logError(pair.first.error)
                        errorMessageLiveData.postValue(
                            resourceProvider.getString(R.string.error_generic)
                        )
                    } else {
                        val communicationLog = pair.second.value
                        // Example: enforce true, not called, not texted and not a drive-cl order
                        // gives true. The contact step then counts as required and submission is
                        // blocked. A null log gives false.
                        cxNotContactable = communicationLog?.let {
                            it.shouldEnforceDxContactCx &&
                                !it.dasherCalledConsumer &&
                                !it.dasherTextedConsumer &&
                                !isDriveClOrder
                        } ?: false

                        updateViewState(
                            deliveryNullable = deliveryNullable,
                            showContactStepNumberTwo = cxNotContactable
                        )
                        // Gives the location tracker the address the photo location is checked
                        // against.
                        photoCaptureLocationTracker.setAddressId(deliveryNullable.deliveryAddress.addressId)
                    }
                }
        )
    }

    /**
     * Validates in a fixed order: contact requirement, then a photo file present on disk, then a
     * non-blank trimmed description, then at most 128 characters. The first failing check posts
     * its message and stops. Example: the input "  ok  " is trimmed to "ok" and passes both text
     * checks.
     */
    fun submitComments(dxComments: String) {
        val parsedComments = dxComments.trim()

        val photoFileNullable = photoFile

        if (cxNotContactable) {
            errorMessageLiveData.postValue(
                resourceProvider.getString(R.string.dropoff_tasks_contact_customer_error_message)
            )
        } else if (photoFileNullable == null || !LicenseFileUtils.fileExists(photoFileNullable)) {
            errorMessageLiveData.postValue(
                resourceProvider.getString(R.string.leave_food_photo_error)
            )
        } else if (parsedComments.isBlank()) {
            errorMessageLiveData.postValue(
                resourceProvider.getString(R.string.leave_food_description_error)
            )
        } else if (parsedComments.length > 128) {
            errorMessageLiveData.postValue(
                resourceProvider.getString(R.string.leave_food_description_text_length_error)
            )
        } else {
            // The non-null local is what the chain below captures, so a later change to the
            // property, such as a retake, does not swap the file being uploaded.
            val photoFile = photoFileNullable
            AnalyticsEvents.droppingOffCompleteDelivery(
                if (isContactless) "contactless" else "cx_unavailable",
                deliveryId
            )

            // Submission location state
            photoCaptureLocationTracker.onLocationState(FormStage.SUBMISSION)

            // The byte size of the photo on disk, reported in the photo metadata sent with the
            // rating.
            val fileSize = photoFile.length()

            // Metadata sent with the rating. The type and content type are fixed to JPEG, matching
            // the file that onActivityResult prepares.
            val formParamsObj = LeaveOrderPhotoEventsInfo(
                isContactless = isContactless,
                photoSize = fileSize,
                photoType = "jpeg",
                contentType = "image/jpeg",
                compressionRate = 3
            )

            // Built after the SUBMISSION stage is recorded, so the snapshot covers both the
            // capture and the submission stages.
            val location = photoCaptureLocationTracker.build()
            // submit photo
            completeDisposable?.dispose()
            // Runs in sequence: submit rating, then save the signature as OTHER_LOCATION with the
            // comments, then send the photo and comments as a chat message, then accept the
            // delivery. Each step starts only if the previous outcome succeeded. Any failure ends
            // in onError with a retry message, and completion posts a DELIVERY_COMPLETE
            // confirmation.
            completeDisposable = taskManager.submitRating(
                deliveryId,
                formParamsObj,
                photoFile.absolutePath,
                location,
                parsedComments
            )
                .doOnSubscribe { _ ->
                    loadingLiveData.postValue(true)
                    // Loading and uploading are raised together here and cleared together in both
                    // terminal callbacks.
                    uploadingLiveData.postValue(true)
                }
                .flatMap { unattendedSubmitResult ->
                    if (unattendedSubmitResult.isSuccess) {
                        // Success analytics fire before the signature is saved, so they record
                        // only that the rating step succeeded.
                        AnalyticsEvents.dasherCompletedUnattendedDeliverySuccess(deliveryId)
                        taskManager.saveSignature(
                            deliveryId,
                            DeliveryLocation.OTHER_LOCATION.deliveryLocationName,
                            parsedComments
                        )
                    } else {
                        AnalyticsEvents.dasherCompletedUnattendedDeliveryFailure(deliveryId)
                        // The failed rating outcome is passed down as a failure outcome, so the
                        // next step turns it into an Rx error without firing more analytics.
                        Single.just(OutcomeStatus.failure(unattendedSubmitResult.error))
                    }
                }
                .flatMap { saveStatus ->
                    if (saveStatus.isSuccess) {
                        chatChannelDelegate.sendMessage(
                            deliveryId,
                            photoFile,
                            "image/jpeg",
                            parsedComments
                        )
                    } else {
                        // Turning the failure into an error skips the chat message and acceptance
                        // steps and goes straight to onError.
                        Single.error(saveStatus.error)
                    }
                }
                .flatMapCompletable { status ->
                    if (status.isSuccess) {
                        // Acceptance is the only Completable step, so finishing it is what
                        // triggers onComplete and the confirmation event.
                        taskManager.acceptDelivery(deliveryId)
                    } else {
                        Completable.error(status.error)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        loadingLiveData.postValue(false)
                        uploadingLiveData.postValue(false)
                        errorMessageLiveData.postValue(
                            resourceProvider.getString(R.string.error_generic_try_again)
                        )

                        val errorMessage = ErrorMessages.getMessage(it)
                        Logger.logError(
                            it,
                            "CxUnavailableViewModel - Error completing Dx Leave order flow"
                        )
                        AnalyticsEvents.unableMarkDeliveryLocationShown(deliveryId, errorMessage)
                    },
                    onComplete = {
                        loadingLiveData.postValue(false)
                        uploadingLiveData.postValue(false)
                        val confirmState =
                            DropOffConfirmationViewState(deliveryId, DropOffType.DELIVERY_COMPLETE, false)
                        completionEventLiveData.postValue(OneTimeEvent(confirmState))

                        AnalyticsEvents.postCxWaitSubmitSuccess()
                    }
                )
        }
    }

    /**
     * Posts a navigation event to the call or text screen for the customer and records which step
     * the tap came from.
     */
    fun onContactCxClicked() {
        AnalyticsEvents.dasherInstructionsCallTappedWithStep(deliveryId, "cx_unavailable")
        navigateToContactLiveData.postValue(
            OneTimeEvent(CallTextEvent(deliveryId, "customer"))
        )
    }

    /**
     * Logs the message tap with the current unread count and then opens the chat channel. Only
     * when the result is not true, whether false or null, does it fall back to a call or text
     * event. A successful open posts nothing here.
     */
    fun subscribeToCxAvailability() {
        val messageCount = chatChannelDelegate.currentUnreadCount
        AnalyticsEvents.dasherInstructionsMessageTappedWithStep(deliveryId, "cx_unavailable", messageCount)

        contactCxDisposable?.dispose()
        contactCxDisposable = chatChannelDelegate.openChannel()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.value != true) {
                    contactCxEventLiveData.postValue(
                        OneTimeEvent(CallTextEvent(deliveryId, "customer"))
                    )
                }
            }
    }

    /**
     * Re-reads only the communication log. It recomputes cxNotContactable without the drive-cl
     * exemption and posts the button state. The photo action is enabled only for orders that are
     * neither return nor can't-hand, and only once contact is satisfied. Example: a can't-hand
     * order keeps it disabled however the log reads.
     */
    fun refreshDeliveryState() {
        fetchDisposable?.dispose()
        fetchDisposable = taskManager.getDeliveryDetails(deliveryId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingLiveData.postValue(true)
            }
            .subscribe {
                loadingLiveData.postValue(false)
                val communicationLog = it.value
                val showTextPhoneAction = communicationLog?.let { c -> c.shouldEnforceDxContactCx && !c.dasherCalledConsumer && !c.dasherTextedConsumer } ?: false
                cxNotContactable = showTextPhoneAction
                val uiState = WaitTimerCompleteViewState(
                    showContactStepTick = !cxNotContactable,
                    enableTakePhotoAction = !isReturnOrder && !isCantHandOrder && !cxNotContactable
                )
                buttonStateLiveData.postValue(uiState)
            }
    }

    /**
     * For contactless orders, saves a signature with empty location and text and then posts a
     * handed-to-customer confirmation carrying isDriveClOrder. Other orders just close the screen.
     */
    fun onHandedToCustomer() {
        AnalyticsEvents.tapDropOffTasksDismiss(deliveryId, true, isContactless)

        if (isContactless) {
            completeDisposable?.dispose()
            completeDisposable = taskManager.saveSignature(
                deliveryId,
                "",
                ""
            )
                .subscribe { completeStatusResponse ->
                    if (completeStatusResponse.isSuccess) {
                        val isHandedToCx = DropOffConfirmationViewState(deliveryId, DropOffType.HANDED_TO_CX, isDriveClOrder)
                        completionEventLiveData.postValue(OneTimeEvent(isHandedToCx))
                    } else {
                        errorMessageLiveData.postValue(
                            resourceProvider.getString(R.string.error_generic_try_again)
                        )
                    }
                }
        } else {
            closeEventLiveData.postValue(OneTimeEvent(null))
        }
    }

    /**
     * The permission result decides whether launchCamera opens the camera or shows the permissions
     * alert.
     */
    fun onPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        launchCamera(CameraHelper.arePermissionsGranted(permissions, grantResults))
    }

    /**
     * The old file is deleted first, so launchCamera creates a fresh file instead of reusing the
     * previous photo.
     */
    fun onPhotoRetake() {
        deletePhotoFile()
        launchCamera(true)
    }

    /**
     * Uses the same tests, in the same order, as postCxUnavailableState's first two branches. A
     * return order that is not unattended dials support, and a can't-hand order is abandoned. Any
     * other order does nothing.
     */
    fun onCallCustomer() {
        if (isReturnOrder && !isUnattendedOrder) {
            val uri = Uri.parse("tel:${AppUtils.getSupportPhoneNumber()}")
            dialPhoneLiveData.postValue(uri)
            AnalyticsEvents.tapDropOffTasksContactSupport(deliveryId)
        } else if (isCantHandOrder) {
            abandonDelivery()
        }
    }

    /**
     * Records the camera as the image source and the INITIAL form stage. It then reuses the
     * existing photoFile or creates one, and emits the file for the UI to capture into. A failed
     * creation posts a generic error. Analytics record whether a file was available.
     */
    fun launchCamera(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            photoCaptureLocationTracker.setImageSource(PhotoSource.CAMERA)
            photoCaptureLocationTracker.onLocationState(FormStage.INITIAL)
            if (photoFile == null) {
                photoFile = LicenseFileUtils.getFileInDir("leave_order_image.jpeg")
            }
            when (val photoFileNullable = photoFile) {
                null -> {
                    errorMessageLiveData.postValue(
                        resourceProvider.getString(R.string.error_generic)
                    )
                    AnalyticsEvents.unattendedVerificationTakePhoto(deliveryId, isContactless, false, true)
                }
                else -> {
                    photoFileEventLiveData.postValue(
                        OneTimeEvent(photoFileNullable)
                    )
                    AnalyticsEvents.unattendedVerificationTakePhoto(deliveryId, isContactless, true, true)
                }
            }
        } else {
            errorMessageLiveData.postValue(
                resourceProvider.getString(R.string.permissions_needed_to_take_photo_alert)
            )
        }
    }

    override fun onCleared() {
        compositeDisposable.clear()
        abandonDisposable?.dispose()
        fetchDisposable?.dispose()
        completeDisposable?.dispose()
        chatChannelDisposable?.dispose()
        deletePhotoFile()
        contactCxDisposable?.dispose()
        chatChannelDelegate.detach()
        super.onCleared()
    }

    fun onPause() {
        compositeDisposable.clear()
        chatChannelDelegate.dispose()
    }

    fun onResume() {
        subscribeToDelivery()
        chatChannelDelegate.refreshUnreadCount()
    }

    /**
     * Only request code 101 with RESULT_OK processes the photo. It is converted to an upload JPEG
     * at the configured compression quality, and the result is posted to photoFileLiveData. Any
     * other result drops the file reference, so the next launchCamera creates a new one.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            photoFile?.let { file ->

                val prepareJpegFileDisposable = imageFileUtils.prepareJpegFileForUpload(
                    file,
                    globalVariableManager.getPhotoCompressionQuality()
                ).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loadingLiveData.postValue(true) }

                // Added to compositeDisposable, so pausing the screen also cancels image
                // processing still in progress.
                compositeDisposable.add(
                    prepareJpegFileDisposable.subscribeBy(
                        onError = { t ->
                            loadingLiveData.postValue(false)
                            val errorMessage = ErrorMessages.getMessage(t)
                            errorMessageLiveData.postValue(errorMessage)
                            Logger.logError(
                                t,
                                "CxUnavailableViewModel - Error while processing image file - $errorMessage"
                            )
                            AnalyticsEvents.unattendedVerificationSubmitPhoto(deliveryId, isContactless, false, true)
                        },
                        onSuccess = {
                            loadingLiveData.postValue(false)
                            _photoFileLiveData.postValue(it)
                            AnalyticsEvents.unattendedVerificationSubmitPhoto(deliveryId, isContactless, true, true)
                        }
                    )
                )
            }
        } else {
            photoFile = null
        }
    }

    /**
     * A null id posts an error and logs. Otherwise it stores the id, sets the flow type and loads
     * the delivery together with the experiments. setUnattendedOrder and the location flag are
     * applied whether or not the delivery loaded. Chat binding, view analytics and isDriveClOrder
     * need a successful, non-null delivery.
     */
    fun loadDelivery(deliveryId: String?, isDomino: Boolean) {
        if (deliveryId == null) {
            errorMessageLiveData.postValue(
                resourceProvider.getString(R.string.error_generic_couldnot_process_try_again)
            )
            Logger.verbose(
                "CxUnavailableViewModel",
                "deliveryId cannot be null"
            )
        } else {
            this.deliveryId = deliveryId
            photoCaptureLocationTracker.setPhotoCaptureFlowType(HandoffOption.CX_UNAVAILABLE)

            compositeDisposable.add(
                Single.zip(
                    taskManager.getDeliveryOnce(deliveryId),
                    zipExperiments(),
                    DeliveryExperimentsPairer
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { pair ->
                        val deliveryObj = pair.first.value
                        val experimentsData = pair.second
                        setUnattendedOrder(experimentsData.shouldAbandonMpAlcoholOnReturn)
                        if (pair.first.isSuccess && deliveryObj != null) {
                            chatChannelDelegate.bindDelivery(deliveryObj)
                            AnalyticsEvents.dropOffTasksView(
                                if (deliveryObj.isContactlessDelivery) "contactless" else "cx_unavailable",
                                deliveryId,
                                deliveryObj.source.value
                            )

                            // Check if delivery order is DriveCl order
                            isDriveClOrder = experimentsData.shouldEnforceDxContactingCx &&
                                deliveryObj.isContactlessDelivery &&
                                deliveryObj.isDriveOrder && isDomino
                        }
                        // Applied even when the delivery failed to load, since it depends only on
                        // the experiments.
                        photoCaptureLocationTracker.setPhotoCaptured(experimentsData.shouldPassAdditionalLocationInfo)
                    }
            )
        }
    }

    fun setUnattendedOrder(isUnattendedOrder: Boolean) {
        this.isUnattendedOrder = isUnattendedOrder
    }

    fun trackDeliveryView() {
        AnalyticsEvents.editDropOffTasksAddDescription(deliveryId)
    }

    fun dismissCxUnavailable() {
        AnalyticsEvents.tapDropOffTasksDismiss(deliveryId, false, isContactless)
        closeEventLiveData.postValue(OneTimeEvent(null))
    }

    /**
     * A stateless pair builder used to zip the delivery outcome with the communication log
     * outcome.
     */
    private object DeliveryReturnStatusPairer :
        BiFunction<Outcome<Delivery>, Outcome<CommunicationLog>, Pair<Outcome<Delivery>, Outcome<CommunicationLog>>> {
        override fun apply(
            res1: Outcome<Delivery>,
            res2: Outcome<CommunicationLog>
        ): Pair<Outcome<Delivery>, Outcome<CommunicationLog>> {
            return res1 to res2
        }
    }

    /**
     * A stateless pair builder that keeps the delivery outcome next to the experiment flags so
     * both reach one subscriber.
     */
    private object DeliveryExperimentsPairer :
        BiFunction<Outcome<Delivery>, ExperimentsData, Pair<Outcome<Delivery>, ExperimentsData>> {
        override fun apply(
            deliveryObj: Outcome<Delivery>,
            experimentResults: ExperimentsData
        ): Pair<Outcome<Delivery>, ExperimentsData> {
            return deliveryObj to experimentResults
        }
    }

    /**
     * Any outcome without a value becomes false. Example: a failed enforcement lookup gives
     * shouldEnforceDxContactingCx false, which also keeps isDriveClOrder false.
     */
    private object ExperimentsDataMapper :
        Function3<Outcome<Boolean>, Outcome<Boolean>, Outcome<Boolean>, ExperimentsData> {
        override fun apply(
            enableAlcoholReturn: Outcome<Boolean>,
            experimentEnforcingDxAndCx: Outcome<Boolean>,
            experimentCaptureAdditionalLocationInfo: Outcome<Boolean>
        ): ExperimentsData = ExperimentsData(
            enableAlcoholReturn.value ?: false,
            experimentEnforcingDxAndCx.value ?: false,
            experimentCaptureAdditionalLocationInfo.value ?: false
        )
    }

    /**
     * The three experiment flags, in the same order as the zip in zipExperiments.
     */
    private data class ExperimentsData(
        val shouldAbandonMpAlcoholOnReturn: Boolean,
        val shouldEnforceDxContactingCx: Boolean,
        val shouldPassAdditionalLocationInfo: Boolean
    )
}
