/*
 * Runs the screen where an order is left without a handoff. It loads the delivery and two boolean
 * experiment flags, has the user capture or pick a photo into a local file, then submits the photo
 * and a note to complete the delivery. Results reach the screen only through LiveData fields, many
 * wrapped in OneTimeEvent, which the screen must observe to launch the camera or picker, request
 * permissions and show errors. Two image files are kept, one for the first photo and one for a
 * retake, and the isRetakingPhoto flag picks which one each photo step reads and writes.
 * setDeliveryId must come first, because later methods read the lateinit deliveryId.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.contactless

import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.LicenseFileUtils
import com.brarilio.driverapp.analytics.ImageFileUtils
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.intents.IntentResolver
import com.brarilio.driverapp.intents.MediaIntentFactory
import com.brarilio.driverapp.intents.RequestForResult
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.delivery.LocationSnapshotBuilder
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.tasks.enums.DeliveryLocation
import com.brarilio.driverapp.tasks.enums.FormStage
import com.brarilio.driverapp.tasks.enums.HandoffOption
import com.brarilio.driverapp.tasks.enums.PhotoSource
import com.brarilio.driverapp.ui.onDash.LeaveOrderPhotoEventsInfo
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.injection.navigation.DropOffTrace
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException

class ContactlessDropOffViewModel(
    private val taskManager: TaskManager,
    private val globalVariableManager: GlobalVariableManager,
    private val resourceProvider: ResourceProvider,
    private val imageFileUtils: ImageFileUtils,
    private val intentUtils: IntentResolver,
    private val photoIntentFactory: MediaIntentFactory,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val dropOffConfirmationPerformanceTracing: DropOffTrace,
    private val deliveryChatChannelViewModelDelegate: DeliveryChatController,
    private val photoCaptureLocationTracker: LocationSnapshotBuilder
) : ViewModel() {

    /**
     * First photo file. createLeaveOrderImageFile creates it on first need, and it is deleted and
     * reset to null on cancel or in onCleared.
     */
    private var leaveOrderImage: File? = null
    /**
     * Separate file for a retake, so cancelling a retake deletes only this file and leaves the
     * first photo in place.
     */
    private var retakeLeaveOrderImage: File? = null
    /**
     * Assigned only by setDeliveryId with a non-null value. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deliveryId: String
    /**
     * Filled from the experiment flag in fetchDelivery (false when the flag outcome has no value)
     * or through setAllowMultipleImageSources. handlePhotoRequest branches on it.
     */
    private var allowMultipleImageSources = false
    /**
     * Address instructions from the loaded delivery. updatePhotoState shows the instructions
     * section for any non-null value, including an empty string.
     */
    private var dropOffNote: String? = null
    private var isContactlessDelivery: Boolean = false
    /**
     * Set by startRetake and reset to false only in onActivityCancel. While it is true, every
     * photo step uses the retake file.
     */
    private var isRetakingPhoto = false

    /**
     * True while the completion chain in submitDropOffDescription runs.
     */
    private val isLoading = MutableLiveData<Boolean>()
    /**
     * True while an image is being compressed or copied from the picker.
     */
    private val isProcessingImage = MutableLiveData<Boolean>()

    private val dismissEvent: MutableLiveData<OneTimeEvent<Any?>> = MutableLiveData()
    private val photoPreview: MutableLiveData<ContactlessDropOffViewState> = MutableLiveData()
    private val photoFileEvent: MutableLiveData<OneTimeEvent<File>> = MutableLiveData()
    private val errorMessage = MutableLiveData<String>()
    private val orderCompletedId = MutableLiveData<String>()
    private val unattendedCompletedId = MutableLiveData<String>()
    private val multipleImagesNotAllowedEvent = MutableLiveData<OneTimeEvent<Any?>>()

    /**
     * Carries the target file that the custom camera should use.
     */
    private val cameraPhotoEvent = MutableLiveData<OneTimeEvent<File>>()
    /**
     * Carries a permission request code (273 or 546). The screen is expected to report the result
     * back through onRequestPermissionsResult.
     */
    private val requestCodeEvent = MutableLiveData<OneTimeEvent<Int>>()
    /**
     * Carries the picker intent, tagged with request code 102, so its result comes back through
     * onActivityResult.
     */
    private val launchIntentEvent = MutableLiveData<OneTimeEvent<RequestForResult>>()
    /**
     * Posted with null after a camera or picker result is handled. The type allows null, so
     * observers receive a null value rather than a wrapped event.
     */
    private val cancelEvent = MutableLiveData<OneTimeEvent<Any?>?>()

    /**
     * Holds the fetch and image-processing subscriptions, disposed in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the one in-flight completion request. It is disposed before a new one starts, so
     * repeated taps do not run two completions at once.
     */
    private var updateDisposable: Disposable? = null

    fun stopDropOffTracing() {
        dropOffConfirmationPerformanceTracing.setContactless(false)
    }

    fun getDismissEvent(): LiveData<OneTimeEvent<Any?>> {
        return dismissEvent
    }

    fun getIsLoadingLiveData(): LiveData<Boolean> {
        return isLoading
    }

    fun getPhotoPreview(): LiveData<ContactlessDropOffViewState> {
        return photoPreview
    }

    fun getDeliveryId(): String {
        return deliveryId
    }

    fun getCancelEventLiveData(): LiveData<OneTimeEvent<Any?>?> {
        return cancelEvent
    }

    fun getLaunchIntentEvent(): LiveData<OneTimeEvent<RequestForResult>> {
        return launchIntentEvent
    }

    fun getCameraPhotoEvent(): LiveData<OneTimeEvent<File>> {
        return cameraPhotoEvent
    }

    fun getRequestCodeEvent(): LiveData<OneTimeEvent<Int>> {
        return requestCodeEvent
    }

    fun getOrderCompletedId(): LiveData<String> {
        return orderCompletedId
    }

    fun getUnattendedCompletedId(): LiveData<String> {
        return unattendedCompletedId
    }

    fun getMultipleImagesNotAllowedEvent(): LiveData<OneTimeEvent<Any?>> {
        return multipleImagesNotAllowedEvent
    }

    fun getPhotoFileEvent(): LiveData<OneTimeEvent<File>> {
        return photoFileEvent
    }

    fun getIsProcessingImage(): LiveData<Boolean> {
        return isProcessingImage
    }

    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }

    /**
     * A null id is only logged, so deliveryId stays unset and no fetch starts. Otherwise the
     * location tracker is set to the contactless flow before the delivery is fetched.
     */
    fun setDeliveryId(deliveryId: String?) {
        if (deliveryId == null) {
            Logger.verbose(TAG, "deliveryId cannot be null")
        } else {
            this.deliveryId = deliveryId
            photoCaptureLocationTracker.setPhotoCaptureFlowType(HandoffOption.CONTACTLESS)
            fetchDelivery()
        }
    }

    fun setAllowMultipleImageSources(value: Boolean) {
        this.allowMultipleImageSources = value
    }

    fun dismiss() {
        dismissEvent.postValue(OneTimeEvent(null))
    }

    /**
     * One button serves both steps. If a photo file exists on disk, the note is submitted;
     * otherwise photo capture starts, which does nothing when shouldLaunchPhotoRequest is false.
     */
    fun submitLeaveOrder(shouldLaunchPhotoRequest: Boolean, inputText: String) {
        if (fileExists(getCurrentImageFile())) {
            submitDropOffDescription(inputText)
        } else {
            takePhoto(shouldLaunchPhotoRequest)
        }
    }

    /**
     * Completes the delivery by saving a signature with an empty location and an empty
     * description. Success posts the id; failure posts a generic error. Any earlier completion
     * request is disposed first.
     */
    fun completeUnattendedDelivery() {
        AnalyticsEvents.contactlessHandedOrderToCustomer(deliveryId, isContactlessDelivery)

        updateDisposable?.dispose()
        updateDisposable = taskManager.saveSignature(deliveryId, "", "")
            .subscribe { result ->
                if (result.isSuccess) {
                    unattendedCompletedId.postValue(deliveryId)
                } else {
                    errorMessage.postValue(resourceProvider.getString(R.string.error_generic_try_again))
                }
            }
    }

    /**
     * Compresses the current image at the globally configured quality, then rebuilds the view
     * state from the prepared file. A missing file is logged as FileNotFoundException and reported
     * as a generic error before any work starts.
     */
    fun processImageFile() {
        getCurrentImageFile().let { imageFile ->
            if (!fileExists(imageFile)) {
                Logger.logError(
                    FileNotFoundException("$TAG - Error while preparing image file to update UI")
                )
                errorMessage.postValue(resourceProvider.getString(R.string.error_generic_try_again))
                return
            }
            // The file is known to exist here. The let only narrows the nullable type for the
            // call.
            imageFile?.let {
                disposables.add(imageFileUtils.prepareJpegFileForUpload(
                    imageFile,
                    globalVariableManager.getPhotoCompressionQuality()
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { isProcessingImage.postValue(true) }
                    .subscribeBy(
                        onSuccess = {
                            isProcessingImage.postValue(false)

                            updatePhotoState(it)
                        },
                        onError = {
                            isProcessingImage.postValue(false)

                            val errorMessageText = ErrorMessages.getMessage(it)

                            errorMessage.postValue(errorMessageText)

                            Logger.logError(
                                it,
                                "$TAG - Error while processing image file - $errorMessageText"
                            )
                        }
                    ))
            }
        }
    }

    /**
     * Any denied entry aborts with the permission alert. Otherwise the request code picks the
     * retry: 273 reopens the camera, 546 the gallery, and any other code goes back through
     * handlePhotoRequest. Passing true makes the launch methods act instead of asking for
     * permission again.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissionResults: IntArray) {
        if (permissionResults.contains(PackageManager.PERMISSION_DENIED)) {
            errorMessage.postValue(resourceProvider.getString(R.string.permissions_needed_to_take_photo_alert))
            return
        }
        when (requestCode) {
            REQUEST_CODE_TAKE_PHOTO_PERMISSION -> {
                launchCamera(true)
            }
            REQUEST_CODE_PICK_PHOTO_PERMISSION -> {
                launchGallery(true)
            }
            else -> {
                handlePhotoRequest(true)
            }
        }
    }

    /**
     * Cancelling the camera or picker deletes only the file of the attempt in progress, so a
     * cancelled retake keeps the first photo. The retake flag is reset for every request code,
     * including unrelated ones.
     */
    fun onActivityCancel(requestCode: Int) {
        when (requestCode) {
            REQUEST_CODE_TAKE_PICTURE,
            REQUEST_CODE_PICK_PICTURE -> {
                if (isRetakingPhoto) {
                    deleteRetakeLeaveOrderImage()
                } else {
                    deleteLeaveOrderImage()
                }
            }
            else -> {
                /* do nothing */
            }
        }

        isRetakingPhoto = false
    }

    /**
     * Only codes 101 and 102 get past the first when; any other code posts a generic error and
     * returns.
     */
    fun onActivityResult(requestCode: Int, data: String?) {
        when (requestCode) {
            REQUEST_CODE_TAKE_PICTURE,
            REQUEST_CODE_PICK_PICTURE -> {
            }
            else -> {
                if (requestCode != REQUEST_CODE_TAKE_PICTURE ||
                    requestCode != REQUEST_CODE_PICK_PICTURE
                ) {
                    errorMessage.postValue(resourceProvider.getString(R.string.error_generic_try_again))
                }
                return
            }
        }

        when (requestCode) {
            REQUEST_CODE_TAKE_PICTURE -> {
                // A camera result needs no file work here; only cancelEvent is posted.
                cancelEvent.postValue(null)
            }
            REQUEST_CODE_PICK_PICTURE -> {
                val contentUri = Uri.parse(data)

                // When no current file has been created, the picked image is dropped without any
                // message.
                getCurrentImageFile()?.let { imageFile ->

                    if (contentUri != null) {
                        // Writes the picked content into the current image file on the io
                        // scheduler, with isProcessingImage true while it runs. Success posts null
                        // to cancelEvent; failure is only logged, and no error message is posted.
                        imageFileUtils.rotateUriToFile(contentUri, imageFile)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { isProcessingImage.postValue(true) }
                            .subscribe(
                                {
                                    isProcessingImage.postValue(false)
                                    cancelEvent.postValue(null)
                                },
                                { e ->
                                    isProcessingImage.postValue(false)
                                    Logger.logError(e, "Error while creating image file.")
                                }
                            )
                    }
                }
            }
        }
    }

    /**
     * The retake flag is set before handlePhotoRequest, so the new capture goes to the retake file
     * and the first photo is left untouched.
     */
    fun startRetake(shouldLaunchPhotoRequest: Boolean) {
        if (!shouldLaunchPhotoRequest) {
            return
        }

        isRetakingPhoto = true

        AnalyticsEvents.contactlessTapRetakePhoto(deliveryId, isContactlessDelivery)

        handlePhotoRequest(shouldLaunchPhotoRequest)
    }

    /**
     * The !! relies on fileExists having returned true, which presumes that fileExists reports
     * false for null.
     */
    fun onPhotoFileReady() {
        val currentImageFile = getCurrentImageFile()
        if (fileExists(currentImageFile)) {
            photoFileEvent.postValue(OneTimeEvent(currentImageFile!!))
        } else {
            errorMessage.postValue(resourceProvider.getString(R.string.error_generic_try_again))
        }
    }

    /**
     * Returns without logging when false. Otherwise it records the tap and routes through
     * handlePhotoRequest.
     */
    fun takePhoto(shouldLaunchPhotoRequest: Boolean) {
        if (!shouldLaunchPhotoRequest) {
            return
        }
        AnalyticsEvents.contactlessTapTakePhoto(deliveryId, isContactlessDelivery)

        handlePhotoRequest(shouldLaunchPhotoRequest)
    }

    /**
     * Subscriptions are disposed before both image files are deleted, so no photo file is left
     * behind once the screen goes away.
     */
    override fun onCleared() {
        disposables.dispose()
        deleteLeaveOrderImage()
        deleteRetakeLeaveOrderImage()
        super.onCleared()
    }

    /**
     * Waits for both the delivery and the experiment flags, then updates state on the main thread.
     * The flags, the note and the contactless flag are applied even when loading failed, with null
     * falling back to no note and false. On success the view starts in the no-photo state and the
     * tracker gets the address id. The view event is logged in either case.
     */
    private fun fetchDelivery() {
        disposables.add(
            Single.zip(
                taskManager.getDeliveryOnce(deliveryId),
                getExperimentsData(),
                BiFunction { deliveryResult: Outcome<Delivery>, experimentsData: ExperimentsData ->
                    deliveryResult to experimentsData
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (deliveryResult, experimentResults) ->
                    val delivery: Delivery? = deliveryResult.value

                    setAllowMultipleImageSources(experimentResults.shouldAllowMultipleImageSources)

                    this.dropOffNote = delivery?.deliveryAddress?.dasherInstructions
                    // The == true comparison turns a null delivery, or a null flag, into false.
                    this.isContactlessDelivery = delivery?.isContactlessDelivery == true

                    if (deliveryResult.isSuccess && delivery != null) {
                        updatePhotoState(null)

                        photoCaptureLocationTracker.setAddressId(delivery.deliveryAddress.addressId)
                        photoCaptureLocationTracker.setPhotoCaptured(experimentResults.shouldPassAdditionalLocationInfo)
                    } else {
                        Logger.verbose(TAG, "Failed to retrieve delivery")
                        errorMessage.postValue(resourceProvider.getString(R.string.error_generic_try_again))
                    }

                    AnalyticsEvents.contactlessDeliveryStepsView(deliveryId, isContactlessDelivery)
                }
        )
    }

    /**
     * A missing value in either Outcome defaults to false. For example, an outcome whose value is
     * null gives shouldAllowMultipleImageSources = false.
     */
    private fun getExperimentsData(): Single<ExperimentsData> {
        return Single.zip(
            dasherExperimentHelper.getBooleanExperiment(EXPERIMENT_MULTIPLE_IMAGE),
            dasherExperimentHelper.getBooleanExperiment(EXPERIMENT_CAPTURE_PHOTO_LOCATION),
            BiFunction { allowMultipleImageSources: Outcome<Boolean>, allowPassingAdditionalLocationInfo: Outcome<Boolean> ->
                ExperimentsData(
                    shouldAllowMultipleImageSources = allowMultipleImageSources.value ?: false,
                    shouldPassAdditionalLocationInfo = allowPassingAdditionalLocationInfo.value
                        ?: false
                )
            }
        )
    }

    private fun submitDropOffDescription(inputText: String) {
        // Trimmed before the length check, so "  hi  " counts as 2 characters. Up to 128
        // characters are allowed; 129 is rejected.
        var basicInstructions = inputText.trim()
        // Default text used for the rating and the signature when the trimmed note is empty.
        var description = resourceProvider.getString(R.string.cl_v4_default_dasher_message)

        if (basicInstructions.length > LEAVE_FOOD_DESCRIPTION_MAX_LENGTH) {
            errorMessage.postValue(resourceProvider.getString(R.string.leave_food_description_text_length_error))
            return
        }

        // The last analytics argument is true only when the default text was used.
        if (basicInstructions.isNotEmpty()) {
            description = basicInstructions
            AnalyticsEvents.contactlessFlowTapComplete(
                deliveryId,
                isContactlessDelivery,
                basicInstructions,
                false
            )
        } else {
            AnalyticsEvents.contactlessFlowTapComplete(
                deliveryId,
                isContactlessDelivery,
                description,
                true
            )
        }

        val currentImageFile = getCurrentImageFile()

        // The note checks and the tap analytics run before this photo check, so a missing photo is
        // reported only for a valid note.
        if (!fileExists(currentImageFile)) {
            errorMessage.postValue(resourceProvider.getString(R.string.leave_food_photo_error))
            return
        }

        AnalyticsEvents.dasherTapUnattendedDeliveryComplete(
            deliveryId,
            isContactlessDelivery
        )

        // the image should be valid at this point
        currentImageFile?.let { imageFile ->
            photoCaptureLocationTracker.onLocationState(FormStage.SUBMISSION)

            // The size comes from File.length(), in bytes, measured after any compression.
            val event = LeaveOrderPhotoEventsInfo(
                isContactlessDelivery,
                imageFile.length(),
                "jpeg",
                JPEG_MIME_TYPE,
                4
            )

            // The location snapshot is built only after the SUBMISSION stage has been recorded on
            // the tracker.
            val photoCaptureLocation = photoCaptureLocationTracker.build()
            updateDisposable?.dispose()
            // The chain runs in order: submit rating, save signature, send chat message, accept
            // delivery. Each step runs only if the previous one succeeded, and the first failure
            // goes to onError.
            updateDisposable =
                taskManager.submitRating(
                    deliveryId,
                    event,
                    imageFile.absolutePath,
                    photoCaptureLocation,
                    description
                )
                    .doOnSubscribe { isLoading.postValue(true) }
                    .flatMap { unattendedDeliveryResult ->
                        if (unattendedDeliveryResult.isSuccess) {
                            AnalyticsEvents.dasherCompletedUnattendedDeliverySuccess(deliveryId)

                            taskManager.saveSignature(
                                deliveryId,
                                DeliveryLocation.OTHER_LOCATION.deliveryLocationName,
                                description
                            )
                        } else {
                            AnalyticsEvents.dasherCompletedUnattendedDeliveryFailure(deliveryId)
                            // A failed rating becomes a failed outcome rather than an error, so
                            // the next flatMap turns it into Single.error.
                            Single.just(OutcomeEmpty.failure(unattendedDeliveryResult.error))
                        }
                    }.flatMap { signatureResult ->
                        if (signatureResult.isSuccess) {
                            // The chat message carries the image and the trimmed note as typed,
                            // which may be empty. It does not carry the default description.
                            deliveryChatChannelViewModelDelegate.sendMessage(
                                deliveryId,
                                imageFile,
                                JPEG_MIME_TYPE,
                                basicInstructions
                            )
                        } else {
                            Single.error(signatureResult.error)
                        }
                    }
                    .flatMapCompletable { outcomeStatus ->
                        if (outcomeStatus.isSuccess) {
                            // The chain completes when acceptDelivery completes, which triggers
                            // onComplete and posts the finished id.
                            taskManager.acceptDelivery(deliveryId)
                        } else {
                            Completable.error(outcomeStatus.error)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { error ->
                            isLoading.postValue(false)
                            errorMessage.postValue(resourceProvider.getString(R.string.error_generic_try_again))
                            val errorMsg = ErrorMessages.getMessage(error)
                            Logger.logError(
                                error,
                                "$TAG - Error completing Dx Leave order flow"
                            )
                            AnalyticsEvents.unableMarkDeliveryLocationShown(deliveryId, errorMsg)
                            dropOffConfirmationPerformanceTracing.stopWithError(errorMsg)
                        },
                        onComplete = {
                            dropOffConfirmationPerformanceTracing.setContactless(true)
                            isLoading.postValue(false)
                            orderCompletedId.postValue(deliveryId)
                            AnalyticsEvents.postCxWaitSubmitSuccess()
                        }
                    )
        }
    }

    /**
     * Builds the whole view state from one file. An existing file shows the preview and the
     * description view and labels the button to complete the delivery. A null or missing file
     * labels it to take a photo. Called with null after loading and with the prepared file after
     * processing.
     */
    private fun updatePhotoState(file: File?) {
        val isFilePresent = fileExists(file)
        val isCompleteButtonEnabled = isFilePresent
        val isDropOffNoteNotEmpty = dropOffNote != null
        val takePhotoActionText = if (isFilePresent) {
            resourceProvider.getString(R.string.complete_delivery_text)
        } else {
            resourceProvider.getString(R.string.dropoff_tasks_take_photo_action)
        }

        photoPreview.postValue(
            ContactlessDropOffViewState(
                dropOffInstructions = dropOffNote,
                showDropOffInstructions = isDropOffNoteNotEmpty,
                dropOffImageFile = file,
                showDropOffPhotoPreview = isFilePresent,
                shouldShowDescriptionView = isCompleteButtonEnabled,
                completeDeliveryButtonText = takePhotoActionText
            )
        )
    }

    /**
     * When the flag is on, posts multipleImagesNotAllowedEvent. Otherwise it goes straight to the
     * camera.
     */
    private fun handlePhotoRequest(shouldLaunchPhotoRequest: Boolean) {
        if (allowMultipleImageSources) {
            multipleImagesNotAllowedEvent.postValue(OneTimeEvent(null))
        } else {
            launchCamera(shouldLaunchPhotoRequest)
        }
    }

    /**
     * False asks the screen for permission with code 273, whose grant calls back here with true.
     * True marks the camera source and the initial stage, makes sure an image file exists and
     * posts it. A null file posts the generic error instead.
     */
    fun launchCamera(shouldLaunchPhotoRequest: Boolean) {
        if (shouldLaunchPhotoRequest) {
            photoCaptureLocationTracker.setImageSource(PhotoSource.CAMERA)
            photoCaptureLocationTracker.onLocationState(FormStage.INITIAL)

            AnalyticsEvents.contactlessImageSource(deliveryId, isContactlessDelivery, IMAGE_SOURCE_CAMERA)

            createLeaveOrderImageFile()

            getCurrentImageFile()?.let {
                cameraPhotoEvent.postValue(OneTimeEvent(it)) // launch custom camera
            } ?: errorMessage.postValue(resourceProvider.getString(R.string.error_generic))
        } else {
            requestCodeEvent.postValue(OneTimeEvent(REQUEST_CODE_TAKE_PHOTO_PERMISSION))
        }
    }

    /**
     * Reuses an existing File object, so repeated captures in the same mode write to the same
     * path. The retake flag picks which field is filled.
     */
    private fun createLeaveOrderImageFile() {
        if (isRetakingPhoto) {
            if (retakeLeaveOrderImage == null) {
                retakeLeaveOrderImage =
                    LicenseFileUtils.getFileInDir(FILE_RETAKE_LEAVE_ORDER_IMAGE)
            }
        } else {
            if (leaveOrderImage == null) {
                leaveOrderImage =
                    LicenseFileUtils.getFileInDir(FILE_LEAVE_ORDER_IMAGE)
            }
        }
    }

    /**
     * Resetting to null makes the next capture obtain a fresh File from getFileInDir.
     */
    private fun deleteLeaveOrderImage() {
        LicenseFileUtils.deleteIfExists(leaveOrderImage)
        leaveOrderImage = null
    }

    private fun deleteRetakeLeaveOrderImage() {
        LicenseFileUtils.deleteIfExists(retakeLeaveOrderImage)
        retakeLeaveOrderImage = null
    }

    /**
     * Single point that decides which file each photo step uses. Returns null until that file has
     * been created.
     */
    private fun getCurrentImageFile(): File? {
        return if (isRetakingPhoto) retakeLeaveOrderImage else leaveOrderImage
    }

    private fun fileExists(file: File?): Boolean {
        return LicenseFileUtils.fileExists(file)
    }

    /**
     * Same permission pattern as launchCamera, using code 546. The image file is created before
     * the picker opens, so onActivityResult has a destination to write into.
     */
    fun launchGallery(shouldLaunchPhotoRequest: Boolean) {
        if (shouldLaunchPhotoRequest) {
            photoCaptureLocationTracker.setImageSource(PhotoSource.GALLERY)
            photoCaptureLocationTracker.onLocationState(FormStage.INITIAL)

            AnalyticsEvents.contactlessImageSource(deliveryId, isContactlessDelivery, IMAGE_SOURCE_GALLERY)

            createLeaveOrderImageFile()
            launchPhotoIntent()
        } else {
            requestCodeEvent.postValue(OneTimeEvent(REQUEST_CODE_PICK_PHOTO_PERMISSION))
        }
    }

    /**
     * Posts the intent only when some activity can resolve it; otherwise it posts a generic error.
     */
    private fun launchPhotoIntent() {
        val photoPicker = photoIntentFactory.pickImageIntent()
        if (intentUtils.canResolve(photoPicker)) {
            launchIntentEvent.postValue(
                OneTimeEvent(
                    RequestForResult(
                        photoPicker,
                        REQUEST_CODE_PICK_PICTURE
                    )
                )
            )
        } else {
            errorMessage.postValue(resourceProvider.getString(R.string.error_generic_try_again))
        }
    }

    /**
     * Pairs the two experiment flags so that Single.zip can return them as one value.
     */
    private data class ExperimentsData(
        val shouldAllowMultipleImageSources: Boolean,
        val shouldPassAdditionalLocationInfo: Boolean
    )

    companion object {
        private const val TAG = "ContactlessDropOffViewModel"

        private const val IMAGE_SOURCE_GALLERY =
            "gallery"

        private const val IMAGE_SOURCE_CAMERA =
            "camera"

        private const val JPEG_MIME_TYPE = "image/jpeg"

        /**
         * Codes 101 and 102 are matched in onActivityResult and onActivityCancel. Codes 273 and
         * 546 are matched in onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_TAKE_PICTURE = 101
        private const val REQUEST_CODE_PICK_PICTURE = 102
        private const val REQUEST_CODE_TAKE_PHOTO_PERMISSION = 273
        private const val REQUEST_CODE_PICK_PHOTO_PERMISSION = 546

        /**
         * Maximum note length in characters, checked after trimming.
         */
        private const val LEAVE_FOOD_DESCRIPTION_MAX_LENGTH = 128

        /**
         * Distinct names keep a retake from overwriting the first photo.
         */
        private const val FILE_LEAVE_ORDER_IMAGE = "leave_order_image.jpeg"
        private const val FILE_RETAKE_LEAVE_ORDER_IMAGE = "retake_leave_order_image.jpeg"

        /**
         * Experiment keys, read once in each fetchDelivery call.
         */
        private const val EXPERIMENT_MULTIPLE_IMAGE = "android_dx_allow_multiple_image_sources"
        private const val EXPERIMENT_CAPTURE_PHOTO_LOCATION = "android_dx_capture_photo_location_info"
    }
}
