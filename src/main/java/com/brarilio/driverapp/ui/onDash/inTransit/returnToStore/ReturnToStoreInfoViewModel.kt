/*
 * Loads a delivery's return info through TaskManager and publishes it to the UI as a
 * ReturnInfoViewState, plus a status signal after markReturnInfoShown succeeds. loadReturnInfo
 * must run first because it records the delivery id that markReturnInfoShown later reads. Results
 * are observed on the main thread, and every subscription goes into one CompositeDisposable that
 * onCleared disposes.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.returnToStore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DeliveryReturnInfo
import com.brarilio.driverapp.core.models.enums.DeliveryReturnType
import com.brarilio.driverapp.delivery.TaskManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ReturnToStoreInfoViewModel(private val taskManager: TaskManager) : ViewModel() {

    private val statusMessage = MutableLiveData<String>()
    private val returnInfo = MutableLiveData<ReturnInfoViewState>()
    private val disposables = CompositeDisposable()
    /**
     * Set only by loadReturnInfo; calling markReturnInfoShown before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentDeliveryId: String

    fun getStatusMessage(): LiveData<String> = statusMessage

    fun getReturnInfo(): LiveData<ReturnInfoViewState> = returnInfo

    fun markReturnInfoShown() {
        taskManager.declineDelivery(currentDeliveryId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Posts null rather than text, so observers receive a null message as the
                // completion signal.
                statusMessage.postValue(null)
            }, { _ ->
                Logger.verbose(TAG, "Failed to mark return info as shown for delivery %s", currentDeliveryId)
            }).run { disposables.add(this) }
    }

    fun loadReturnInfo(deliveryId: String) {
        currentDeliveryId = deliveryId
        taskManager.getDeliveryCharges(deliveryId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { outcome ->
                val value = outcome.value
                // Both the success flag and a non-null value are required; a success with no value
                // is logged like a failure and leaves the view state unchanged.
                if (outcome.isSuccess && value != null) {
                    showReturnInfo(value)
                } else {
                    Logger.verbose(TAG, "Failed to retrieve return info from cache")
                }
            }.run { disposables.add(this) }
    }

    /**
     * Maps the domain model field by field and derives the picture and visibility flags from it.
     */
    fun showReturnInfo(returnInfo: DeliveryReturnInfo) {
        val instructionsTextPayInfo = returnInfo.returnPayDisplay
        val detailsTextPayInfo = returnInfo.instructionsDetailed
        val picResId = when (returnInfo.returnType) {
            DeliveryReturnType.CUSTOMER_UNAVAILABLE -> R.drawable.ic_return_customer_unavailable
            DeliveryReturnType.MULTI_DROPOFF -> R.drawable.ic_return_multi_dropoff
            DeliveryReturnType.COLD_CHAIN -> R.drawable.ic_return_cold_chain
            // NONE reuses the customer-unavailable image, the same drawable the view state uses by
            // default.
            DeliveryReturnType.NONE -> R.drawable.ic_return_customer_unavailable
        }
        val returnTitle = returnInfo.returnTitle
        val instructionsTitle = returnInfo.instructionsTitle
        val returnPayTilte = returnInfo.returnPayTitle

        this.returnInfo.postValue(
            ReturnInfoViewState(
                returnTitle = returnTitle,
                instructionsTitle = instructionsTitle,
                returnInfoImageRes = picResId,
                returnPayDisplay = instructionsTextPayInfo,
                returnPayTitle = returnPayTilte,
                instructionsDetailed = detailsTextPayInfo,
                doShowPayInfo = instructionsTextPayInfo.isNotEmpty(),
                doShowInstructionsDetailed = detailsTextPayInfo.isNotEmpty()
            )
        )
    }

    override fun onCleared() {
        // Disposing ends pending subscriptions so their callbacks no longer post into this cleared
        // view model.
        disposables.dispose()
    }

    companion object {
        private const val TAG = "ReturnToStoreInfoViewModel"
    }
}
