/*
 * Keeps the catering setup state for one delivery and exposes it as LiveData. It fetches the
 * delivery to build view states, hands out a camera file, prepares and submits the captured photo,
 * and requests a bypass when submission fails and the bypass status allows it. All Rx results are
 * observed on the main thread and pushed with postValue, so observers get them on a later
 * main-thread pass. Every subscription goes into one CompositeDisposable that onCleared disposes.
 * photoFile is shared state: requestCameraFile creates it, and both upload paths do nothing until
 * it exists.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.ImageFileUtils
import com.brarilio.driverapp.analytics.LicenseFileUtils
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.delivery.BypassManager
import com.brarilio.driverapp.delivery.HintManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel
import com.brarilio.driverapp.util.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import java.io.File

class CateringSetupViewModel(
    app: Application,
    private val deliveryId: String,
    private val taskManager: TaskManager,
    private val bypassManager: BypassManager,
    private val hintManager: HintManager,
    private val imageFileUtils: ImageFileUtils,
    private val commandoModeViewModelDelegate: BypassViewModel
) : AndroidViewModel(app) {

    companion object {
        /**
         * Every bypass request and cancel made from uploadSetupPhoto uses this single type.
         */
        private val bypassType = BypassType.CATERING_SETUP
    }

    private val disposables = CompositeDisposable()

    /**
     * Created lazily by requestCameraFile and reused for every later capture.
     */
    private var photoFile: File? = null
    private val viewState = MutableLiveData<CateringSetupViewState>()
    /**
     * Filled only by refreshDelivery with the guideline URL; pay stays null and both flags stay
     * false.
     */
    private val guidelineState = MutableLiveData<CateringSetupViewState>()
    private val deliveryErrorEvent = MutableLiveData<Any>()
    private val cameraFileEvent = MutableLiveData<OneTimeEvent<File>>()
    private val photoErrorEvent = MutableLiveData<Any>()
    private val loading = MutableLiveData<Boolean>()
    private val capturedPhoto = MutableLiveData<File>()
    private val isUploading = MutableLiveData<Boolean>()
    private val errorMessage = MutableLiveData<String>()
    /**
     * These events carry a null payload inside OneTimeEvent; only the signal matters.
     */
    private val finishEvent = MutableLiveData<OneTimeEvent<Any?>>()
    private val bypassEvent = MutableLiveData<OneTimeEvent<Any?>>()
    private val photoUploadedEvent = MutableLiveData<OneTimeEvent<Any?>>()

    /**
     * Prepares the captured file on imageFileUtils and reports the outcome through loading,
     * isUploading, capturedPhoto and photoErrorEvent. It does nothing when photoFile is null.
     */
    private fun uploadPhoto() {
        photoFile?.let { file ->
            disposables.add(
                imageFileUtils.prepareFileForUpload(file)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Set when the subscription starts, before the file is prepared.
                        loading.postValue(true)
                        isUploading.postValue(false)
                    }
                    .subscribe(
                        { uploadedImagePath ->
                            AnalyticsEvents.cateringFoodSetupTakePhotoSuccess(deliveryId)
                            // On success isUploading ends as true; on failure it ends as false.
                            capturedPhoto.postValue(uploadedImagePath)
                            loading.postValue(false)
                            isUploading.postValue(true)
                        },
                        { throwable ->
                            Logger.logError(throwable, "Error while processing image file.")
                            AnalyticsEvents.cateringFoodSetupTakePhotoFailure(deliveryId, throwable.localizedMessage)
                            // Carries null; the start fragment turns it into a generic error
                            // toast.
                            photoErrorEvent.postValue(null)
                            loading.postValue(false)
                            isUploading.postValue(false)
                        }
                    )
            )
        }
    }

    private fun postGuidelineState(delivery: Delivery) {
        CateringSetupViewState(
            setupExtraPay = null,
            guidelinePhotoUrl = delivery.cateringSetupInstructionUrl
        ).let { viewState ->
            guidelineState.postValue(viewState)
        }
    }

    private fun postDeliveryState(delivery: Delivery) {

        // Example: a unitAmount of 0 still produces a display string, but doShowSetupPay below
        // becomes false, so the fragment hides it.
        val extraPay = delivery.eligibleCateringSetupPayMonetaryFields.getDisplayString()

        CateringSetupViewState(
            setupExtraPay = extraPay,
            guidelinePhotoUrl = delivery.cateringSetupInstructionUrl,
            doShowCateringIntroView = consumeIntroFlag(),
            doShowSetupPay = delivery.eligibleCateringSetupPayMonetaryFields.unitAmount > 0
        ).let { viewState.postValue(it) }

    }

    /**
     * Reads the seen flag and then marks it. Example: an unseen tutorial returns true on the first
     * call and false on later calls, as long as the mark is kept.
     */
    private fun consumeIntroFlag(): Boolean = (!hintManager.isCateringTutorialSeen()).also {
        hintManager.markCateringTutorialSeen()
    }

    fun getUploading(): LiveData<Boolean> {
        return isUploading
    }

    fun getGuidelineState(): LiveData<CateringSetupViewState> {
        return guidelineState
    }

    fun getBypassEvent(): LiveData<OneTimeEvent<Any?>> {
        return bypassEvent
    }

    fun getCameraFileEvent(): LiveData<OneTimeEvent<File>> = cameraFileEvent

    fun getPhotoUploadedEvent(): LiveData<OneTimeEvent<Any?>> {
        return photoUploadedEvent
    }

    fun getFinishEvent(): LiveData<OneTimeEvent<Any?>> {
        return finishEvent
    }

    fun getViewState(): LiveData<CateringSetupViewState> {
        return viewState
    }

    fun getDeliveryErrorEvent(): LiveData<Any> {
        return deliveryErrorEvent
    }

    fun getPhotoErrorEvent(): LiveData<Any> {
        return photoErrorEvent
    }

    fun getLoadingState(): LiveData<Boolean> {
        return loading
    }

    fun getCapturedPhoto(): LiveData<File> {
        return capturedPhoto
    }

    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }

    /**
     * Fetches the delivery once and posts only guidelineState. A failed fetch or a missing value
     * logs the error and posts deliveryErrorEvent.
     */
    fun refreshDelivery() {
        disposables.add(
            taskManager.getDeliveryOnce(deliveryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when {
                        // A successful result without a value is treated like a failure.
                        result.isSuccess && result.value != null -> {
                            postGuidelineState(result.value)
                        }
                        else -> {
                            Logger.logError(result.error, "Error while fetching a delivery")
                            deliveryErrorEvent.postValue(null)
                        }
                    }
                }
        )

        // Starts right after the fetch is subscribed and does not wait for it.
        uploadPhoto()
    }

    /**
     * Like refreshDelivery, but builds the full viewState with pay and intro flag. It does not
     * touch the photo.
     */
    fun loadDelivery() {
        disposables.add(
            taskManager.getDeliveryOnce(deliveryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when {
                        result.isSuccess && result.value != null -> {
                            // Each successful load calls consumeIntroFlag, so the tutorial flag is
                            // consumed here.
                            postDeliveryState(result.value)
                        }
                        else -> {
                            Logger.logError(result.error, "Error while fetching a delivery")
                            deliveryErrorEvent.postValue(null)
                        }
                    }
                }
        )
    }

    fun dismissSetup() {
        // dismissSetup and finishSetup post the same signal, which makes the start fragment finish
        // the activity.
        finishEvent.postValue(OneTimeEvent(null))
    }

    fun finishSetup() {
        finishEvent.postValue(OneTimeEvent(null))
    }

    fun requestCameraFile() {
        // The file is created only once; later calls reuse it, so each capture targets the same
        // file name.
        if (photoFile == null) {
            photoFile = LicenseFileUtils.getFileInDir("catering_setup_image.png")
        }

        // If the file still could not be created, a photo error is posted instead of a camera
        // event.
        photoFile?.let {
            cameraFileEvent.postValue(OneTimeEvent(it))
        } ?: photoErrorEvent.postValue(null)
    }

    fun onBypassRequested() {
        bypassEvent.postValue(OneTimeEvent(null))
    }

    fun uploadSetupPhoto() {
        // Without a captured file, nothing is submitted and no state changes.
        val path = photoFile?.absolutePath ?: return

        // getCustomerInfo receives the photo path and the MIME type "image/png".
        val customerInfoCall = taskManager.getCustomerInfo(deliveryId, path, "image/png")

        disposables.add(
            Singles.zip(
                customerInfoCall,
                bypassManager.fetchBypassStatus()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loading.postValue(true)
                    isUploading.postValue(false)
                }
                .subscribe { (result, bypassResult) ->
                    when {
                        result.isSuccess -> {
                            AnalyticsEvents.cateringFoodSetupSubmitPhotoSuccess(deliveryId)
                            loading.postValue(false)
                            isUploading.postValue(false)
                            photoUploadedEvent.postValue(OneTimeEvent(null))
                        }
                        else -> {
                            Logger.logError(result.error, "Error uploading setup photo")
                            // The same readable message goes to analytics and, when no bypass
                            // happens, to errorMessage.
                            val prettyError = ErrorMessages.getMessage(result.error)
                            AnalyticsEvents.cateringFoodSetupSubmitPhotoFailure(deliveryId, prettyError)
                            loading.postValue(false)
                            isUploading.postValue(true)

                            // A null status value counts as false. Example: a failure with status
                            // true requests a bypass for CATERING_SETUP and then disables it; with
                            // false or null, the readable error is posted instead.
                            if (bypassResult.value == true) {
                                requestBypass(bypassType, deliveryId)
                                cancelBypass(bypassType)
                            } else {
                                errorMessage.postValue(prettyError)
                            }
                        }
                    }
                }
        )
    }

    override fun onCleared() {
        // Stops every pending fetch and upload so no callback posts after the view model is gone.
        disposables.dispose()
    }

    //region commando mode
    fun getCommandoModeEvents(): LiveData<OneTimeEvent<String>> {
        // Passes the delegate's result stream through unchanged.
        return commandoModeViewModelDelegate.getResult()
    }

    fun requestBypass(bypassType: BypassType, deliveryId: String) {
        // Records the bypass state for this delivery before the message for that type is posted.
        commandoModeViewModelDelegate.trackBypassState(bypassType, deliveryId)
        commandoModeViewModelDelegate.postBypassMessage(bypassType)
    }

    fun cancelBypass(bypassType: BypassType) {
        // Turns off the bypass for the given type in the delegate.
        commandoModeViewModelDelegate.setBypassEnabled(bypassType, false)
    }
    //endregion
}
