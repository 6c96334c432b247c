/*
 * Loads one delivery and exposes it as LiveData for the order details screen. loadDelivery either
 * posts an error for a null id, or stores the id, starts a one-time fetch and records a view
 * event. The result, observed on the main scheduler, becomes a store contact model and an order
 * number flag, and is handed to the order items delegate that also serves OrderItemsProvider.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.orderdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.enums.OrderSource
import com.brarilio.driverapp.core.telemetry.AtStoreTelemetry
import com.brarilio.driverapp.core.extensions.display.getBrandLogoRes
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsProvider
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.android.logging.Logger
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class OrderDetailsViewModel(
    private val taskManager: TaskManager,
    private val resourceProvider: ResourceProvider,
    private val atStoreTelemetry: AtStoreTelemetry,
    private val orderItemsViewModelDelegate: OrderItemsViewModel,
    private val mainScheduler: Scheduler
) : ViewModel(), OrderItemsProvider by orderItemsViewModelDelegate {

    /**
     * Never set when loadDelivery gets null, hence the isInitialized check in reportAtStore.
     */
    private lateinit var deliveryId: String
    private val compositeDisposable = CompositeDisposable()

    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage
    private val mutableStoreContact = MutableLiveData<OrderDetailsStoreContactUiModel>()
    val storeContact: LiveData<OrderDetailsStoreContactUiModel> = mutableStoreContact
    private val mutableShouldDisplayOrderNumber = MutableLiveData<Boolean>()
    val shouldDisplayOrderNumber: LiveData<Boolean> = mutableShouldDisplayOrderNumber


    private fun handleDelivery(delivery: Delivery) {
        updateStoreContact(delivery)
        orderItemsViewModelDelegate.populate(delivery, true)
    }

    private fun updateStoreContact(delivery: Delivery) {
        // Filling the placeholder with an empty string and trimming keeps only the label text,
        // without a number or surrounding spaces.
        val pickUpLabel = resourceProvider.getFormattedString(
            com.brarilio.driverapp.R.string.pick_up_order_number,
            ""
        )
        val pickupLabel = pickUpLabel.trim()
        val orderSource = OrderSource.lookup(delivery.deliverySourceName)
        val brandLogo = getBrandLogoRes(orderSource)
        val displayName =
            DeliveryLabels.getDisplayName(
                delivery
            )
        val orderNumber = delivery.orderId

        val orderDetailsStoreContactUi =
            OrderDetailsStoreContactUiModel(
                brandLogo, displayName, pickupLabel, orderNumber
            )
        mutableStoreContact.postValue(orderDetailsStoreContactUi)
        // A null or empty orderId gives false, which hides both the label and the number.
        mutableShouldDisplayOrderNumber.postValue(!orderNumber.isNullOrEmpty())
    }

    private fun fetchDelivery(deliveryId: String) {
        this.deliveryId = deliveryId
        compositeDisposable.add(
            taskManager
                .getDeliveryOnce(deliveryId)
                .observeOn(mainScheduler)
                .subscribe(
                    Consumer { deliveryOutcome ->
                        deliveryOutcome.value?.let { handleDelivery(it) }
                    }
                )
        )
    }

    override fun onCleared() {
        // Disposes the pending fetch so handleDelivery is not called after clearing.
        compositeDisposable.clear()
    }

    fun reportAtStore() {
        if (!::deliveryId.isInitialized) return
        atStoreTelemetry.trackShowOrderClosed(deliveryId)
    }

    fun loadDelivery(deliveryId: String?) {
        // A null id posts a generic error and logs a NullPointerException instead of fetching.
        if (deliveryId == null) {
            mutableErrorMessage.postValue(
                resourceProvider.getString(
                    com.brarilio.driverapp.R.string.error_generic_couldnot_process_try_again
                )
            )
            Logger.logError(NullPointerException("deliveryId cannot be null"))
            return
        }
        this.deliveryId = deliveryId
        fetchDelivery(deliveryId)
        // Tracked as soon as the fetch starts, whether or not a delivery is later returned.
        atStoreTelemetry.trackShowOrderViewed(deliveryId)
    }
}
