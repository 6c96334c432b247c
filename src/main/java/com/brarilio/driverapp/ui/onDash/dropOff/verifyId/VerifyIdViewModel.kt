/*
 * Runs the ID check step of a drop-off by loading the image at the activity data's URL and
 * exposing the outcome as a Success or Error view state. setActivityData must run first, then
 * onViewCreated starts the load. The current state decides what retry and onContinue do: on Error
 * they reload the image or post the delivery id, and on Success they submit the drop-off or signal
 * done. Every result reaches the view through LiveData. Two CompositeDisposables keep the load and
 * submit subscriptions alive until onCleared.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.verifyId

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.telemetry.DropOffTasksTelemetry
import com.brarilio.driverapp.delivery.DeliveryImageLoader
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.ui.common.verifyId.VerifyIdActivityData
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class VerifyIdViewModel(
    private val cxAgeVerificationTaskManager: DeliveryImageLoader,
    private val taskManager: TaskManager,
    private val resourceProvider: ResourceProvider,
    private val dropOffTasksTelemetry: DropOffTasksTelemetry,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * lateinit, so setActivityData must store a non-null value before onViewCreated, retry,
     * onContinue or postErrorState run, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var verifyIdActivityData: VerifyIdActivityData

    private val viewStateLive = MutableLiveData<VerifyIdViewState>()
    val viewState: LiveData<VerifyIdViewState> = viewStateLive

    private val activityDataSetLive = MutableLiveData<Event<Unit>>()
    val activityDataSet: LiveData<Event<Unit>> = activityDataSetLive

    private val completedLive = MutableLiveData<Event<Unit>>()
    val completed: LiveData<Event<Unit>> = completedLive

    private val bitmapLive = MutableLiveData<Event<Bitmap>>()
    val bitmap: LiveData<Event<Bitmap>> = bitmapLive

    private val imageIdLive = MutableLiveData<Event<String>>()
    val imageId: LiveData<Event<String>> = imageIdLive

    private val doneLive = MutableLiveData<Event<Unit>>()
    val done: LiveData<Event<Unit>> = doneLive

    private val errorMessageLive = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageLive

    /**
     * Every submit from retry adds another subscription here, and they are all released together
     * only in onCleared.
     */
    private var submitDisposable = CompositeDisposable()

    private var loadDisposable = CompositeDisposable()

    /**
     * postValue lets this be called from any thread, and the text always comes from the generic
     * try-again resource.
     */
    private fun showGenericError() {
        errorMessageLive.postValue(resourceProvider.getString(R.string.error_generic_try_again))
    }

    /**
     * With null input the data stays unset: an IllegalStateException is logged and the generic
     * error is shown, so any later call that reads the data would throw.
     */
    fun setActivityData(activityData: VerifyIdActivityData?) {
        if (activityData != null) {
            this.verifyIdActivityData = activityData
            activityDataSetLive.postValue(Event(Unit))
        } else {
            Logger.logException(IllegalStateException("VerifyIdViewModel - VerifyIdActivityData cannot be null"))
            showGenericError()
        }
    }

    override fun onCleared() {
        // Disposing both stops pending load or submit callbacks from posting to LiveData after the
        // ViewModel is cleared.
        submitDisposable.dispose()
        loadDisposable.dispose()
        super.onCleared()
    }

    fun onViewCreated() {
        loadBitmap()
    }

    /**
     * Reads the current value, so nothing is posted while the state is Error or unset, or while a
     * posted Success has not yet been dispatched.
     */
    fun publishBitmapIfReady() {
        (viewStateLive.value as? VerifyIdViewState.Success)?.run {
            bitmapLive.postValue(Event(bitmap))
        }
    }

    /**
     * On Error the image is loaded again, on Success the drop-off is submitted again, and with no
     * state yet nothing happens.
     */
    fun retry() {
        viewStateLive.value?.let {
            when (it) {
                is VerifyIdViewState.Error -> loadBitmap()
                is VerifyIdViewState.Success -> {
                    submitVerification()
                }
            }
        }
    }

    private fun submitVerification() {
        submitDisposable.add(taskManager.dropOffDelivery(verifyIdActivityData.deliveryId)
            .observeOn(mainScheduler)
            .subscribe({ outcome ->
                if (outcome.isSuccess) {
                    // The flag is true only for a positive minAge, so 21 gives true and 0 gives
                    // false.
                    dropOffTasksTelemetry.trackIdVerified(verifyIdActivityData.deliveryId, verifyIdActivityData.minAge > 0)
                    completedLive.postValue(Event(Unit))
                } else {
                    showGenericError()
                }
            }, { error ->
                Logger.logException(error)
                showGenericError()
            })
        )
    }

    /**
     * Unlike retry, on Error this posts the delivery id through the imageId stream, and on Success
     * it records help telemetry and signals done.
     */
    fun onContinue() {
        viewStateLive.value?.let {
            when (it) {
                is VerifyIdViewState.Error -> {
                    imageIdLive.postValue(Event(verifyIdActivityData.deliveryId))
                }
                is VerifyIdViewState.Success -> {
                    dropOffTasksTelemetry.trackIdHelp(verifyIdActivityData.deliveryId, verifyIdActivityData.minAge > 0)
                    doneLive.postValue(Event(Unit))
                }
            }
        }
    }

    private fun loadBitmap() {
        loadDisposable.add(cxAgeVerificationTaskManager
            .loadBitmap(verifyIdActivityData.imageUrl)
            .observeOn(mainScheduler)
                .subscribe { outcome ->
                    val value = outcome.value
                    // A successful outcome that has a null value is treated as a failure and
                    // yields the Error state.
                    if (outcome.isSuccess && value != null) {
                        viewStateLive.postValue(VerifyIdViewState.Success(verifyIdActivityData.minAge, value))
                    } else {
                        viewStateLive.postValue(VerifyIdViewState.Error(verifyIdActivityData.minAge))
                    }
                })
    }

    /**
     * Forcing Error means the next retry reloads the image and the next onContinue posts the
     * delivery id.
     */
    fun postErrorState() {
        viewStateLive.postValue(VerifyIdViewState.Error(verifyIdActivityData.minAge))
    }
}
