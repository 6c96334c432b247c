/*
 * Keeps the delivery id and photo for a store-closed report, records telemetry, uploads the photo,
 * and exposes the outcome as LiveData. `setDeliveryAndPhoto` must succeed before `submitPhoto`,
 * because `submitPhoto` reads lateinit fields that are only set when both inputs are non-null.
 * During an upload, `progress` is posted true and then false. The upload then ends with either a
 * pay summary or a navigate-back event. One-shot results are wrapped in `Event` so each is
 * consumed once.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry.StoreClosedAction
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry.StoreClosedSource
import com.brarilio.driverapp.delivery.DasherStateManager
import io.reactivex.Scheduler
import io.reactivex.disposables.SerialDisposable
import java.io.File

class StoreClosedViewModel(
    private val dasherStateManager: DasherStateManager,
    private val dasherReportStoreClosedTelemetry: DasherReportStoreClosedTelemetry,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Setting a new subscription disposes the previous one, so only the latest upload can post
     * results; everything is disposed in `onCleared`.
     */
    private val disposables = SerialDisposable()

    /**
     * Both fields are assigned together and only when both inputs are non-null; reading them
     * before that throws.
     */
    private lateinit var deliveryId: String
    private lateinit var photo: File

    private val navigateBackLiveData = MutableLiveData<Event<Unit>>()
    val navigateBack: LiveData<Event<Unit>>
        get() = navigateBackLiveData

    private val submitResultLiveData = MutableLiveData<Event<StoreClosedPaySummary>>()
    val submitResult: LiveData<Event<StoreClosedPaySummary>>
        get() = submitResultLiveData

    private val photoLiveData = MutableLiveData<File>()
    val photoPreview: LiveData<File>
        get() = photoLiveData

    private val progressLiveData = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean>
        get() = progressLiveData

    private val messageLiveData = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = messageLiveData

    fun setDeliveryAndPhoto(deliveryId: String?, photo: File?) {
        // Telemetry is sent before validation, so it is also reported when `deliveryId` is null.
        dasherReportStoreClosedTelemetry.reportScreenShown(StoreClosedSource.SUBMIT_PHOTO_SCREEN, deliveryId)
        if (deliveryId == null || photo == null) {
            navigateBackLiveData.postValue(Event(Unit))
        } else {
            this.deliveryId = deliveryId
            this.photo = photo

            // `postValue` delivers on the main thread later, so it works from any calling thread.
            photoLiveData.postValue(this.photo)
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun submitPhoto() {
        dasherReportStoreClosedTelemetry.reportAction(StoreClosedSource.SUBMIT_PHOTO_SCREEN, StoreClosedAction.SUBMIT_PHOTO, deliveryId)
        // `doOnSubscribe` posts true when the upload starts. `observeOn` moves the result to
        // `mainScheduler`. `doFinally` posts false on completion, error or disposal.
        disposables.set(
            dasherStateManager.uploadDocument(photo, deliveryId)
                .doOnSubscribe { progressLiveData.postValue(true) }
                .observeOn(mainScheduler)
                .doFinally { progressLiveData.postValue(false) }
                .subscribe { outcome ->
                    val storeClosedPay = outcome.value
                    // `outcome.value` may be null, so every pay field below is read through safe
                    // calls.
                    val otherPay = storeClosedPay?.otherPayFields
                    val totalPay = storeClosedPay?.totalPayFields
                    // A summary needs all of these: a non-null value, `isShowPayToDasher` true,
                    // and both pay fields present. For example, a value with `isShowPayToDasher`
                    // false goes to navigate-back.
                    if (storeClosedPay != null && storeClosedPay.isShowPayToDasher && otherPay != null && totalPay != null) {
                        submitResultLiveData.postValue(
                            Event(
                                StoreClosedPaySummary(
                                    otherPay = otherPay.getDisplayString(), totalPay = totalPay.getDisplayString(),
                                    deliveryId = deliveryId
                                )
                            )
                        )
                    } else {
                        // This branch is any upload result that does not qualify for a pay
                        // summary.
                        navigateBackLiveData.postValue(Event(Unit))
                    }
                }
        )
    }
}
