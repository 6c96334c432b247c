/*
 * Loads the delivery being dropped off and fans it out to the screen's part models, which the
 * fragment observes directly. loadDelivery fetches once by id; bindDelivery stores the delivery
 * and posts the action bar title and name, the pay text or its hide signal, and the compartment.
 * It then binds every part model in the GOING_TO_CX state. Map taps read the stored delivery to
 * build a hand-off event. Part-model subscriptions are dropped in onDestroyView, while the load
 * subscription lives until onCleared.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.navigation.common.model.MarkerAction
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.common.models.MapPadding
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.telemetry.DropOffMarkersTelemetry
import com.brarilio.driverapp.core.telemetry.PayWidgetTelemetry
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.DirectionsManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.MapProviderController
import com.brarilio.driverapp.delivery.RemoteConfigHelper
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.performance.droppingoff.DroppingOffTrace
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanDialogUiModel
import com.brarilio.driverapp.ui.onDash.common.o.ActionBarViewState
import com.brarilio.driverapp.ui.onDash.common.o.MapLocationEvent
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel
import com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModelDelegate
import com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel
import com.brarilio.driverapp.ui.onDash.common.views.paywidget.PayWidgetUiModel
import com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions.AlcoholInstructionsViewModelImpl
import com.brarilio.driverapp.ui.onDash.droppingoff.views.cxunavailableview.CxUnavailableViewModelDelegate
import com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions.DasherInstructionsViewModel
import com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction.DroppingOffActionViewModel
import com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions.GiftInstructionsViewModel
import com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay.ReturnPayModelImpl
import com.brarilio.driverapp.util.PreferenceStore
import com.brarilio.driverapp.util.ResourceProvider
import com.google.android.gms.maps.model.Marker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The drop-off screen's model: it loads the delivery being dropped off and hands it to the models
 * of the screen's parts (customer actions, address and dasher instructions, order items, return
 * pay, customer unavailable, the drop-off buttons, gift and alcohol instructions), which the
 * fragment binds to its views. The screen's own state is the action bar, the pay texts, the
 * first-time overlay and the map hand-off.
 */
class DroppingOffViewModel(
    app: Application,
    private val taskManager: TaskManager,
    private val dashManager: DashManager,
    private val locationTracker: LocationTracker,
    private val preferenceStore: PreferenceStore,
    private val directionsManager: DirectionsManager,
    val customerActions: CustomerActionsViewModel,
    val addressInstructions: AddressInstructionsViewModelDelegate,
    val dasherInstructions: DasherInstructionsViewModel,
    val returnPay: ReturnPayModelImpl,
    val orderItems: OrderItemsViewModel,
    val cxUnavailable: CxUnavailableViewModelDelegate,
    val dropOffAction: DroppingOffActionViewModel,
    val giftInstructions: GiftInstructionsViewModel,
    val alcoholInstructions: AlcoholInstructionsViewModelImpl,
    private val mapProviderController: MapProviderController,
    private val droppingOffTrace: DroppingOffTrace,
    private val inAppNavTrace: InAppNavPickUpDropOffTrace,
    private val dasherStateManager: DasherStateManager,
    private val resourceProvider: ResourceProvider,
    private val payWidgetTelemetry: PayWidgetTelemetry,
    private val dropOffMarkersTelemetry: DropOffMarkersTelemetry,
    private val experimentHelper: DasherExperimentHelper,
    private val remoteConfigHelper: RemoteConfigHelper
) : MapViewModel(app), LifecycleObserver {

    /**
     * Holds only the delivery load subscription; cleared in onCleared, not when the view is
     * destroyed.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null until a load succeeds; onMapClick does nothing while it is null.
     */
    private var delivery: Delivery? = null

    val toastMessage = MutableLiveData<OneTimeEvent<String>>()
    val showFirstTimeEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val removeFirstTimeEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val returnToStoreEvent = MutableLiveData<OneTimeEvent<String>>()
    // The map taps and the address view's directions button both hand off to the map app.
    val mapLaunchEvent = MediatorLiveData<OneTimeEvent<MapLocationEvent>>().apply {
        // The address view's event is consumed here and re-wrapped, so the fragment sees it once
        // through mapLaunchEvent. As with any MediatorLiveData source, it is forwarded only while
        // mapLaunchEvent has an active observer.
        addSource(addressInstructions.navigation) { event -> event.getContentIfNotHandled()?.let { value = OneTimeEvent(it) } }
    }
    /**
     * Passed straight through from the alcohol instructions model.
     */
    val alcoholScanDialogEvent: LiveData<OneTimeEvent<AlcoholScanDialogUiModel>> = alcoholInstructions.scanDialogEvent
    val compartmentTitle = MutableLiveData<String>()
    val hourlyPayInfoEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val actionBarViewState = MutableLiveData<ActionBarViewState>()
    val dashPayString = MutableLiveData<String>()
    val deliveryPayString = MutableLiveData<String>()
    /**
     * Unit signals carry no data; each post tells the view to hide that pay section.
     */
    val hideDeliveryPay = MutableLiveData<Unit>()
    val hourlyPayWidgetModel = MutableLiveData<PayWidgetUiModel>()
    val hideHourlyPay = MutableLiveData<Unit>()

    fun onCreate() {
        // Hourly pay starts hidden when the screen is created.
        hideHourlyPay.postValue(Unit)
    }

    /**
     * A null id (the fragment built without newInstance) loads nothing and says so.
     */
    fun loadDelivery(deliveryId: String?) {
        if (deliveryId == null) {
            toastMessage.postValue(OneTimeEvent(resourceProvider.getString(R.string.error_no_delivery_found)))
            return
        }
        // One fetch, observed on the main thread. A success with a value binds it; a success with
        // no value, or a failure outcome, shows the not-found toast; an error shows the generic
        // try-again toast.
        disposables.add(
            taskManager.getDeliveryOnce(deliveryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ outcome ->
                    val loaded = outcome.value
                    if (outcome.isSuccess && loaded != null) {
                        bindDelivery(loaded)
                    } else {
                        toastMessage.postValue(OneTimeEvent(resourceProvider.getString(R.string.error_no_delivery_found)))
                    }
                }, {
                    toastMessage.postValue(OneTimeEvent(resourceProvider.getString(R.string.error_generic_try_again)))
                })
        )
    }

    private fun bindDelivery(delivery: Delivery) {
        this.delivery = delivery
        // Checked in order, so a delivery that is both a return and contactless gets the return
        // title.
        val title = when {
            delivery.isReturnDelivery -> R.string.dropping_off_return_to_store_title
            delivery.isContactlessDelivery -> R.string.dropping_off_leave_it_at_the_door_title
            else -> R.string.dropping_off_hand_it_to_the_customer_title
        }
        actionBarViewState.postValue(
            ActionBarViewState(resourceProvider.getString(title), "${delivery.consumerFirstName} ${delivery.consumerLastName}".trim())
        )
        // Zero or negative pay hides the delivery pay section instead of showing an amount.
        if (delivery.actualPay > 0) {
            deliveryPayString.postValue(delivery.actualPayMonetaryFields.getDisplayString())
        } else {
            hideDeliveryPay.postValue(Unit)
        }
        // A blank indicator posts nothing, so compartmentTitle keeps any earlier value.
        if (delivery.compartmentIndicator.isNotBlank()) compartmentTitle.postValue(delivery.compartmentIndicator)

        // Every part model gets the same delivery, and these two also get the GOING_TO_CX state.
        customerActions.bindDelivery(delivery, DeliveryStateType.GOING_TO_CX)
        addressInstructions.bind(delivery, DeliveryStateType.GOING_TO_CX)
        dasherInstructions.loadInstructions(delivery)
        returnPay.updateFromDelivery(delivery)
        orderItems.populate(delivery)
        cxUnavailable.updateDelivery(delivery)
        dropOffAction.loadDelivery(delivery)
        giftInstructions.setDelivery(delivery)
        alcoholInstructions.subscribeToCompliance(delivery)

        // A return delivery first explains how to hand the order back at the store.
        if (delivery.isReturnDelivery && !delivery.isReturnInfoShown) {
            // Posted only while the return info has not been shown; the event carries the delivery
            // id.
            returnToStoreEvent.postValue(OneTimeEvent(delivery.id))
        }
        // The first-time overlay is not shown again once the delivery is on screen.
        removeFirstTimeEvent.postValue(OneTimeEvent(Unit))
    }

    fun setMapPadding(padding: MapPadding) {
        // Writes the padding field inherited from MapViewModel.
        mutableMapPaddingLiveData.postValue(padding)
    }

    fun onBottomSheetExpanded() {
        // Pairs with onMapLaunched, which calls onViewHidden on the same model.
        customerActions.onViewVisible()
    }

    fun onBottomSheetTapped() {
        // A tap on the sheet and an explicit dismiss both clear the first-time overlay.
        removeFirstTimeEvent.postValue(OneTimeEvent(Unit))
    }

    fun onFirstTimeDismissed() {
        removeFirstTimeEvent.postValue(OneTimeEvent(Unit))
    }

    fun onHourlyPayClicked() {
        hourlyPayInfoEvent.postValue(OneTimeEvent(Unit))
    }

    fun onMapLaunched() {
        customerActions.onViewHidden()
    }

    /**
     * A tap on the map hands navigation to the driver's map app: by coordinates when the address
     * has them, else by the printable address.
     */
    override fun onMapClick(latLng: LatLng) {
        val delivery = delivery ?: return
        val address = delivery.deliveryAddress
        // Only (0.0, 0.0) counts as no coordinates; for example latitude 0.0 with longitude 12.5
        // still launches by coordinates, and the printable address is sent either way.
        val hasCoordinates = address.latitude != 0.0 || address.longitude != 0.0
        mapLaunchEvent.postValue(
            OneTimeEvent(MapLocationEvent(hasCoordinates, address.latitude, address.longitude, address.printableAddress, delivery.id))
        )
    }

    /**
     * Every marker only shows its info window, whatever marker is tapped.
     */
    override fun getMarkerType(marker: Marker): MarkerAction = MarkerAction.SHOW_INFO_WINDOW_ONLY

    /**
     * Long presses on the map are ignored.
     */
    override fun onMapLongClick(latLng: LatLng) {
    }

    fun onDestroyView() {
        // Stops the part models' work with the view; the delivery load here is not disposed until
        // onCleared.
        customerActions.onStop()
        addressInstructions.disposeSubscriptions()
        cxUnavailable.disposeSubscriptions()
        dasherInstructions.dispose()
        dropOffAction.disposeOutcome()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
