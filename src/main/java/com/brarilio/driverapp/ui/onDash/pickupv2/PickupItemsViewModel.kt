/*
 * Stores the delivery id in start, loads that delivery once and hands it to bindDelivery, which
 * sets up each part model the first time. Two later events fetch the delivery again: the barcode
 * summary result in onIntentReceived and the restored bundle in restoreState. Those reloads
 * refresh only the header, pickup action, parking and barcode scan state. Survey calls go straight
 * to the wait survey delegate, and map taps turn the delivery's drop-off address into a
 * MapLocationEvent. onCleared stops this model's loads and then releases each part model.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.android.navigation.common.model.MarkerAction
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.SurveyQuestionChoiceData
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.telemetry.AtStoreTelemetry
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.delivery.DasherPreferences
import com.brarilio.driverapp.delivery.DirectionsManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.injection.navigation.AtStorePerformanceTracing
import com.brarilio.driverapp.injection.navigation.PickUpTrace
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.performance.pickupitems.PickupItemsPerformance
import com.brarilio.driverapp.ui.bannerinstructionsview.BannerInstructionsViewState
import com.brarilio.driverapp.ui.common.survey.item.SurveyItem
import com.brarilio.driverapp.ui.onDash.common.o.ActionBarViewState
import com.brarilio.driverapp.ui.onDash.common.o.MapLocationEvent
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel
import com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModelImpl
import com.brarilio.driverapp.ui.onDash.pickup.survey.DxWaitSurveyViewModelDelegate
import com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview.AgeVerificationViewModel
import com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview.AtStoreContactViewModelImpl
import com.brarilio.driverapp.ui.onDash.pickupv2.barcode.BarcodeScanViewModelImpl
import com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsidePickupViewModel
import com.brarilio.driverapp.ui.onDash.pickupv2.dropoff.DropoffDetailsUiModel
import com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview.MxContactViewModelImpl
import com.brarilio.driverapp.ui.onDash.pickupv2.parking.ParkingViewModelImpl
import com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview.PaymentComponentViewModel
import com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModelDelegate
import com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey.PickupSurveyViewModel
import com.brarilio.driverapp.util.ResourceProvider
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tapandpay.TapAndPayClient
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * The unified pickup-at-store screen's model: it loads the delivery the dasher is picking up and
 * hands it to the models of the screen's parts (pickup action, customer and store contact,
 * payment, age check, order items, instructions, parking, barcode scan, curbside, wait survey),
 * which the fragment binds to its views. Its own state is the action bar, the drop-off preview,
 * the minimum-tip banner and the map hand-off; the wait survey dialog shares it with the screen.
 */
class PickupItemsViewModel(
    application: Application,
    private val taskManager: TaskManager,
    private val resourceProvider: ResourceProvider,
    private val atStoreTelemetry: AtStoreTelemetry,
    val atStoreContactViewModel: AtStoreContactViewModelImpl,
    val paymentComponentViewModel: PaymentComponentViewModel,
    val ageVerificationViewModel: AgeVerificationViewModel,
    val orderItemsViewModel: OrderItemsViewModel,
    val instructionsViewModel: InstructionsViewModelImpl,
    val mxContactViewModel: MxContactViewModelImpl,
    val pickupActionViewModel: PickupActionViewModelDelegate,
    val parkingViewModel: ParkingViewModelImpl,
    val pickupSurveyViewModel: PickupSurveyViewModel,
    private val waitSurveyViewModel: DxWaitSurveyViewModelDelegate,
    val curbsidePickupViewModel: CurbsidePickupViewModel,
    val barcodeScanViewModel: BarcodeScanViewModelImpl,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val pickupItemsPerformance: PickupItemsPerformance,
    private val pickUpTrace: PickUpTrace,
    private val locationTracker: LocationTracker,
    private val directionsManager: DirectionsManager,
    private val dasherPreferences: DasherPreferences,
    private val atStorePerformanceTracing: AtStorePerformanceTracing,
    private val fulfillmentTelemetry: FulfillmentComponentTelemetry
) : MapViewModel(application), LifecycleObserver {

    /**
     * Holds the initial load, every reload and the mark-done call; clearing it in onCleared
     * disposes them, so a late result is never bound after the screen is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by start even when null; reloadDelivery and onIntentReceived return early while it is
     * null.
     */
    private var deliveryId: String? = null
    /**
     * The last delivery that was bound; it stays null until a load succeeds, so refreshHeader and
     * onMapClick do nothing before then.
     */
    private var delivery: Delivery? = null

    /**
     * Every LiveData here is set with postValue, so calls are safe from any thread; if several
     * posts arrive before the main thread runs, observers see only the last one.
     */
    private val mutableError = MutableLiveData<String>()
    val error: LiveData<String> = mutableError
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableMapAction = MutableLiveData<OneTimeEvent<MapLocationEvent>>()
    val mapAction: LiveData<OneTimeEvent<MapLocationEvent>> = mutableMapAction
    private val mutableHeader = MutableLiveData<ActionBarViewState>()
    val header: LiveData<ActionBarViewState> = mutableHeader
    private val mutableDropOffInfo = MutableLiveData<DropoffDetailsUiModel>()
    val dropOffInfo: LiveData<DropoffDetailsUiModel> = mutableDropOffInfo
    /**
     * A null value means no banner is shown.
     */
    private val mutableBanner = MutableLiveData<BannerInstructionsViewState?>()
    val banner: LiveData<BannerInstructionsViewState?> = mutableBanner

    /** The delivery whose order the dasher asked to show to the store. */
    val atStoreContactState: LiveData<OneTimeEvent<String>> = atStoreContactViewModel.showOrderEvent

    // The wait survey dialog's state, from the survey delegate.
    val surveyItems: LiveData<List<SurveyItem>> = waitSurveyViewModel.getSurveyItems()
    val surveyVisible: LiveData<Boolean> = waitSurveyViewModel.getLoading()
    val waitSurvey: LiveData<OneTimeEvent<Boolean>> = waitSurveyViewModel.getFinishEvent()
    val surveyTitle: LiveData<String> = waitSurveyViewModel.getErrorMessage()

    /**
     * Loads the delivery; a null id (the fragment built without newInstance) loads nothing and
     * says so.
     */
    fun start(deliveryId: String?, tapAndPayClient: TapAndPayClient) {
        // The id is saved before the null check, so later reloads also see the null and do
        // nothing.
        this.deliveryId = deliveryId
        // The client is handed over before the load starts, so the payment component already has
        // it when loadPaymentComponent runs in bindDelivery.
        paymentComponentViewModel.setTapAndPayClient(tapAndPayClient)
        atStorePerformanceTracing.startTrace()
        if (deliveryId == null) {
            mutableError.postValue(resourceProvider.getString(R.string.error_no_delivery_found))
            return
        }
        // The loading flag is cleared again either in onDeliveryLoaded or in the error branch
        // below.
        mutableLoading.postValue(true)
        // The result is observed on uiScheduler, so bindDelivery and every part model it calls run
        // there.
        disposables.add(
            taskManager.getDeliveryOnce(deliveryId)
                .observeOn(uiScheduler)
                .subscribe({ outcome -> onDeliveryLoaded(outcome, true) }, {
                    // A failed stream gets the generic retry message, while a delivery that loaded
                    // empty gets the not-found message in onDeliveryLoaded.
                    mutableLoading.postValue(false)
                    mutableError.postValue(resourceProvider.getString(R.string.error_generic_try_again))
                })
        )
    }

    private fun onDeliveryLoaded(outcome: Outcome<Delivery>, firstLoad: Boolean) {
        // Loading is cleared before the outcome is checked, so the spinner stops on both success
        // and failure.
        mutableLoading.postValue(false)
        val loaded = outcome.value
        // A failed outcome and a successful one with no value are treated the same way.
        if (!outcome.isSuccess || loaded == null) {
            mutableError.postValue(resourceProvider.getString(R.string.error_no_delivery_found))
            return
        }
        bindDelivery(loaded, firstLoad)
    }

    /**
     * The steps above the firstLoad check run on every load and reload; the ones below it run only
     * for the load that start begins.
     */
    private fun bindDelivery(delivery: Delivery, firstLoad: Boolean) {
        this.delivery = delivery
        refreshHeader()
        pickupActionViewModel.setDelivery(delivery)
        parkingViewModel.bindDelivery(delivery, DeliveryStateType.AT_STORE)
        barcodeScanViewModel.setBarcodeScanState(
            BarcodeScanViewModelImpl.BarcodeScanState(
                delivery.id,
                delivery.isBarcodeScanningRequired,
                delivery.isBarcodeItemsScanningComplete,
                DeliveryStateType.AT_STORE
            )
        )
        // Reloads stop here, so order items, instructions, the surveys, curbside and the banner
        // are set up only once per start.
        if (!firstLoad) return
        atStoreContactViewModel.bindDelivery(delivery)
        paymentComponentViewModel.loadPaymentComponent(delivery)
        ageVerificationViewModel.bind(delivery)
        orderItemsViewModel.populate(delivery)
        instructionsViewModel.loadInstructions(delivery, DeliveryStateType.AT_STORE)
        mxContactViewModel.bindDelivery(delivery)
        pickupSurveyViewModel.startSurvey(delivery)
        curbsidePickupViewModel.startCurbsidePickup(delivery)

        val settings = delivery.pickupModalSettings
        mutableBanner.postValue(
            settings.minTipDisplayText.takeIf { it.isNotBlank() }?.let {
                BannerInstructionsViewState(icon = null, title = it)
            }
        )
        val dropOff = delivery.deliveryAddress
        // The camera moves only when drop-off details are to be shown, but the drop-off info is
        // posted either way, carrying the flag, so the view can hide it.
        if (settings.showDropoffDetails) {
            setCameraLatLng(LatLng.create(dropOff.latitude, dropOff.longitude))
        }
        mutableDropOffInfo.postValue(DropoffDetailsUiModel(settings.showDropoffDetails, dropOff.printableAddress))
    }

    /** Posts the action bar of the delivery again, as when the screen is back on top. */
    fun refreshHeader() {
        val delivery = delivery ?: return
        // The header shows the restaurant name and the pickup address, not the drop-off address.
        mutableHeader.postValue(ActionBarViewState(delivery.restaurantName, delivery.pickupAddress.printableAddress))
    }

    /** Reloads the delivery as the app now keeps it, so the pickup checks and prompts follow it. */
    private fun reloadDelivery(then: (Delivery) -> Unit = {}) {
        // Without an id from start, nothing is fetched and the callback never runs.
        val deliveryId = deliveryId ?: return
        disposables.add(
            taskManager.getDeliveryOnce(deliveryId)
                .observeOn(uiScheduler)
                .subscribe({ outcome ->
                    outcome.value?.let {
                        bindDelivery(it, false)
                        then(it)
                    }
                }, { mutableError.postValue(resourceProvider.getString(R.string.error_generic_try_again)) })
        )
    }

    /**
     * The barcode summary came back with its packages sent: the delivery's scan is marked complete,
     * as at the customer, and the scan state and its bypass go to the pickup action.
     */
    fun onIntentReceived(data: Intent?) {
        // The intent reaches the pickup action only after the mark call succeeds and the reload
        // returns a delivery, so the scan flag it receives is the one read after that call.
        val deliveryId = deliveryId ?: return
        disposables.add(
            taskManager.markDeliveryDone(deliveryId).subscribe({ _ ->
                reloadDelivery { pickupActionViewModel.handleIntent(data, it.isBarcodeItemsScanningComplete) }
            }, { mutableError.postValue(resourceProvider.getString(R.string.error_generic_try_again)) })
        )
    }

    /** The parking stall dialog was confirmed: its bypass goes to the pickup action. */
    fun restoreState(bundle: Bundle?) {
        // The bundle is passed on first; the reload then re-binds the header, pickup action,
        // parking and barcode state from the delivery as it is stored now.
        pickupActionViewModel.handleBundle(bundle)
        reloadDelivery()
    }

    /**
     * These survey calls forward directly to the delegate, so the survey state lives only there.
     */
    fun loadSurvey(deliveryId: String) = waitSurveyViewModel.loadSurvey(deliveryId)

    fun showSurvey() = waitSurveyViewModel.onSubmitClicked()

    fun setSurveyVisible(isCancelled: Boolean) = waitSurveyViewModel.onSurveyDismissed(isCancelled)

    fun onWaitSurveySelectionChange(isSelected: Boolean, choiceData: SurveyQuestionChoiceData) =
        waitSurveyViewModel.onChoiceToggled(isSelected, choiceData)

    fun onDxInputTextChange(inputText: String, choiceData: SurveyQuestionChoiceData) =
        waitSurveyViewModel.onOtherInputChanged(inputText, choiceData)

    /** A tap on the drop-off map hands navigation to the driver's map app. */
    override fun onMapClick(latLng: LatLng) {
        // A tap before any delivery has loaded does nothing.
        val delivery = delivery ?: return
        val address = delivery.deliveryAddress
        // Only coordinates of exactly 0.0, 0.0 count as missing; for example, 0.0, 12.5 still has
        // coordinates because the longitude is not zero.
        val hasCoordinates = address.latitude != 0.0 || address.longitude != 0.0
        mutableMapAction.postValue(
            OneTimeEvent(MapLocationEvent(hasCoordinates, address.latitude, address.longitude, address.printableAddress, delivery.id))
        )
    }

    /**
     * A tap on any marker only shows its info window.
     */
    override fun getMarkerType(marker: Marker): MarkerAction = MarkerAction.SHOW_INFO_WINDOW_ONLY

    /**
     * Long presses on the map are ignored.
     */
    override fun onMapLongClick(latLng: LatLng) {
    }

    override fun onCleared() {
        // This model's subscriptions are cleared before the part models are released, so a pending
        // load cannot bind a delivery into a part that has already been disposed.
        disposables.clear()
        atStoreContactViewModel.detach()
        atStoreContactViewModel.dispose()
        paymentComponentViewModel.dispose()
        instructionsViewModel.dispose()
        pickupActionViewModel.disposeSubscriptions()
        pickupSurveyViewModel.cancelReminder()
        waitSurveyViewModel.disposeSubscriptions()
        curbsidePickupViewModel.cancelWaitTimer()
        curbsidePickupViewModel.dispose()
        // The parent class is cleared last, after every part model has been released.
        super.onCleared()
    }
}
