/*
 * Holds the state and rules for proving that a store is closed with a photo, and exposes each
 * outcome to the screen as LiveData. loadDelivery must run first because the other actions read
 * deliveryId for telemetry and results. takePhoto either prepares a file, a Uri and a capture
 * intent in launchCamera, or emits a denied event. After the camera returns, savePhoto downsamples
 * the remembered file off the main thread and emits a confirmation. Failures surface as
 * camera-error events or toast strings, and the RxJava work sits in a CompositeDisposable that is
 * cleared with the view model.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FileUriProvider
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.analytics.ImageFileUtils
import com.brarilio.driverapp.analytics.LicenseFileUtils
import com.brarilio.driverapp.intents.IntentResolver
import com.brarilio.driverapp.intents.MediaIntentFactory
import com.brarilio.driverapp.core.models.domain.StoreClosedConfirmation
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry.StoreClosedAction
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry.StoreClosedSource
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class VerifyStoreClosedViewModel(
    private val intentUtils: IntentResolver,
    private val photoIntentFactory: MediaIntentFactory,
    private val application: Application,
    private val imageFileUtils: ImageFileUtils,
    private val fileUtils: FileUriProvider,
    private val dasherReportStoreClosedTelemetry: DasherReportStoreClosedTelemetry,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Event-wrapped streams are one-off signals the fragment reads through getContentIfNotHandled;
     * progressData carries plain Boolean state.
     */
    private val photoSavedData = MutableLiveData<Event<StoreClosedConfirmation>>()
    val photoSavedEvents: LiveData<Event<StoreClosedConfirmation>> = photoSavedData

    private val deliveryIdData = MutableLiveData<Event<String>>()
    val deliveryIdEvents: LiveData<Event<String>> = deliveryIdData

    private val cameraErrorData = MutableLiveData<Event<Unit>>()
    val cameraErrorEvents: LiveData<Event<Unit>> = cameraErrorData

    private val toastMessageData = MutableLiveData<Event<String>>()
    val toastMessages: LiveData<Event<String>> = toastMessageData

    /**
     * Has no initial value, so observers see nothing until the first save posts true.
     */
    private val progressData = MutableLiveData<Boolean>()
    val progressStates: LiveData<Boolean> = progressData

    private val cameraDeniedData = MutableLiveData<Event<Unit>>()
    val cameraDeniedEvents: LiveData<Event<Unit>> = cameraDeniedData

    private val cameraIntentData = MutableLiveData<Event<Intent>>()
    val cameraIntents: LiveData<Event<Intent>> = cameraIntentData

    private val disposables = CompositeDisposable()

    /**
     * Set only by loadDelivery; onCantTakePhoto, takePhoto and a successful save read it and throw
     * if it is still unset.
     */
    private lateinit var deliveryId: String

    /**
     * Kept between launchCamera and savePhoto because the camera writes into this file; it stays
     * null if no file could be made, and then savePhoto does nothing.
     */
    private var photoFile: File? = null

    private fun launchCamera() {
        // The name uses the current time, for example store_closed_image_1700000000000.jpeg, so
        // each launch gets a new file.
        val photoDir =
            LicenseFileUtils.getFileInDir(FormatUtils.formatUs("store_closed_image_%d.jpeg", System.currentTimeMillis()))
        if (photoDir == null) {
            cameraErrorData.postValue(Event(Unit))
            return
        } else {
            // Stored before the Uri check, so a later Uri failure still leaves this file as
            // photoFile.
            photoFile = photoDir
        }

        val photoUri = fileUtils.createUriForFile(photoDir)
        if (photoUri == null) {
            cameraErrorData.postValue(Event(Unit))
            return
        }

        val intent = photoIntentFactory.imageCaptureIntent(photoUri)
        // Without a resolvable camera app the fragment gets the error event instead of an intent
        // that cannot start.
        if (intentUtils.canResolve(intent)) {
            // Granted before posting so the camera app can write to the Uri once the fragment
            // launches the intent.
            intentUtils.grantUriToResolvers(intent, photoUri)
            cameraIntentData.postValue(Event(intent))
        } else {
            cameraErrorData.postValue(Event(Unit))
        }
    }

    fun onCantTakePhoto() {
        dasherReportStoreClosedTelemetry.reportAction(
            StoreClosedSource.VERIFY_STORE_CLOSED_SCREEN,
            StoreClosedAction.CANT_TAKE_PHOTO,
            deliveryId
        )
        // Echoes the id so the fragment can open its help dialog for this delivery.
        deliveryIdData.postValue(Event(deliveryId))
    }

    fun loadDelivery(deliveryId: String) {
        dasherReportStoreClosedTelemetry.reportScreenShown(StoreClosedSource.VERIFY_STORE_CLOSED_SCREEN, deliveryId)
        this.deliveryId = deliveryId
    }

    fun onPermissionResult(hasPermission: Boolean) {
        if (!hasPermission) {
            toastMessageData.postValue(Event(application.getString(R.string.permissions_needed_to_take_photo_alert)))
        } else {
            // Retries with true, which runs takePhoto again and so reports another TAKE_PHOTO
            // action.
            takePhoto(true)
        }
    }

    fun savePhoto() {
        // subscribeOn moves the downsampling to ioScheduler; doOnSubscribe posts true, and
        // doFinally posts false after either success or error, since postValue accepts any thread.
        photoFile?.let { file ->
            disposables.add(
                imageFileUtils
                    .downsampleFileForUpload(file)
                    .subscribeOn(ioScheduler)
                    .doOnSubscribe { progressData.postValue(true) }
                    .observeOn(mainScheduler)
                    .doFinally { progressData.postValue(false) }
                    .subscribe({ result ->
                        val storeClosedConfirmation =
                            StoreClosedConfirmation(result, deliveryId)
                        // Pairs the downsampled result with the delivery id for the upload screen.
                        photoSavedData.postValue(Event(storeClosedConfirmation))
                    }, {
                        toastMessageData.postValue(Event(application.getString(R.string.error_generic_try_again)))
                    })
            )
        }
    }

    override fun onCleared() {
        // Disposes any save still running so its callbacks stop posting once the view model is
        // gone.
        disposables.clear()
        super.onCleared()
    }

    fun takePhoto(hasPermission: Boolean) {
        dasherReportStoreClosedTelemetry.reportAction(
            StoreClosedSource.VERIFY_STORE_CLOSED_SCREEN,
            StoreClosedAction.TAKE_PHOTO,
            deliveryId
        )
        // hasPermission comes from the fragment's check of all required permissions.
        if (hasPermission) {
            launchCamera()
        } else {
            cameraDeniedData.postValue(Event(Unit))
        }
    }
}
