/*
 * Turns a bound delivery into an address card and a stored navigation target. bind picks the
 * address for the state: drop-off when going to the customer, pickup when going to the merchant.
 * It then stores a MapLocationEvent, clears earlier fetches and loads extra instructions. Their
 * result, whether success or error, goes through buildViewState into uiState. onPinAdjustClicked
 * starts performance traces and calls navigate, which either hands the delivery id to
 * navigationManager or posts a navigation event that stops the main trace. Until bind runs,
 * delivery and deliveryStateType are null and every click handler does nothing.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Event
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.MapProviderController
import com.brarilio.driverapp.delivery.NavigationEventPublisher
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.onDash.common.o.MapLocationEvent
import com.brarilio.driverapp.util.AddressUtils
import com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace.ScreenType
import com.brarilio.driverapp.injection.navigation.R2CPerformanceTrace
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Every mutable field below is replaced by bind and read by the click handlers and navigate.
 */
class AddressInstructionsViewModelDelegate(
    private val context: Context,
    dasherStateManager: DasherStateManager,
    private val navPreferencesManager: MapProviderController,
    private val addressAdditionalInstructionsLoader: AddressInstructionsProvider,
    private val navigationManager: NavigationEventPublisher,
    private val pickUpDropOffInAppNavPerformanceTracing: InAppNavPickUpDropOffTrace,
    private val d2RPerformanceTracing: D2RPerformanceTracing,
    private val r2CPerformanceTracing: R2CPerformanceTrace,
    private val mainScheduler: Scheduler
) : AddressInstructionsViewModel {

    private var delivery: Delivery? = null
    private var deliveryStateType: DeliveryStateType? = null // Needed for InAppNavPickUpDropOffTrace trace to tag the screen type
    private var address: DeliveryAddress? = null
    /**
     * Null until bind finds an address for the state; while null, postPendingNavigation posts
     * nothing and stops no trace.
     */
    private var navigationTarget: MapLocationEvent? = null
    /**
     * Cleared on each bind so a late result for an earlier delivery cannot post over the newer
     * state.
     */
    private var fetchDisposables: CompositeDisposable = CompositeDisposable()
    private var imageDisposables: CompositeDisposable = CompositeDisposable()

    private val viewStateMutable = MutableLiveData<AddressInstructionsViewState>()
    /**
     * Exposes the same LiveData; writes use postValue, so they may come from any thread.
     */
    override val uiState: MutableLiveData<AddressInstructionsViewState> = viewStateMutable

    /**
     * Wrapped in Event so each image tap is consumed once by its observer.
     */
    private val dropOffImageMutable = MutableLiveData<Event<DropOffImage>>()
    override val events: MutableLiveData<Event<DropOffImage>> = dropOffImageMutable

    /**
     * Only the two travelling states carry an address; any other state returns null, so no
     * instructions are fetched and no view state is posted.
     */
    private fun getAddressForState(type: DeliveryStateType, delivery: Delivery): DeliveryAddress? {
        return when (type) {
            DeliveryStateType.GOING_TO_CX -> delivery.deliveryAddress
            DeliveryStateType.GOING_TO_MX -> delivery.pickupAddress
            else -> null
        }
    }

    /**
     * Same mapping as getAddressForState; UNKNOWN means onPinAdjustClicked starts neither the D2R
     * nor the R2C trace.
     */
    private fun toTrackingType(type: DeliveryStateType): ScreenType {
        return when (type) {
            DeliveryStateType.GOING_TO_CX -> ScreenType.DROP_OFF
            DeliveryStateType.GOING_TO_MX -> ScreenType.PICK_UP
            else -> ScreenType.UNKNOWN
        }
    }

    /**
     * One-shot events, so a screen that re-observes does not navigate twice.
     */
    private val navigationMutable = MutableLiveData<Event<MapLocationEvent>>()
    val navigation: MutableLiveData<Event<MapLocationEvent>> = navigationMutable

    /**
     * Uses the target prepared in bind; the trace is stopped only when a target exists and an
     * event is actually posted.
     */
    private fun postPendingNavigation() {
        navigationTarget?.let {
            navigationMutable.postValue(Event(it))
            pickUpDropOffInAppNavPerformanceTracing.stopWithSuccess()
        }
    }

    /**
     * Builds a target from caller coordinates, always flagged true with an empty address string,
     * ignoring the stored navigationTarget.
     */
    private fun postNavigation(lng: LatLng, deliveryId: String) {
        val target = MapLocationEvent(
            true,
            lng.latitude,
            lng.longitude,
            "",
            deliveryId
        )
        navigationMutable.postValue(Event(target))
        pickUpDropOffInAppNavPerformanceTracing.stopWithSuccess()
    }

    /**
     * Reads the address field set by bind, not a parameter, so bind must assign it first.
     */
    private fun fetchAdditionalInstructions(delivery: Delivery, deliveryStateType: DeliveryStateType) {
        val address = address ?: return

        val addressAdditionalInstructions = addressAdditionalInstructionsLoader.getAddressInstructions(
            deliveryStateType = deliveryStateType,
            deliveryId = delivery.id,
            deliveryAddress = address
        ).observeOn(mainScheduler)

        val disposable = addressAdditionalInstructions.subscribeBy(
            onError = { throwable ->
                Logger.logError(throwable, "AddressInstructionsViewModelDelegate - Error fetching additional instructions")
                buildViewState(address, null)
            },
            onSuccess = {
                buildViewState(address, it)
            }
        )

        // Kept so the next bind's clear or disposeSubscriptions cancels a request still in flight.
        fetchDisposables.add(disposable)
    }

    private fun buildViewState(
        address: DeliveryAddress,
        addressAdditionalInstructionsUiModel: AddressAdditionalInstructionsUiModel?
    ) {
        val aptSuiteLabel: String? = AddressUtils.getAptSuiteLabel(address, context)

        // When there is no model or no override, an empty string is passed as the override.
        val addressLine1 = AddressUtils.getShortName(
            address,
            addressAdditionalInstructionsUiModel?.shortNameOverride ?: ""
        )
        val addressLine2 = AddressUtils.buildShortAddress(
            address,
            addressAdditionalInstructionsUiModel?.shortNameOverride ?: ""
        )

        // Example: label null gives subpremise "" and doShowSubpremise false; after a fetch error
        // the model is null, so doShowExpandButton is false.
        val uiState = AddressInstructionsViewState(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            subpremise = aptSuiteLabel ?: "",
            doShowSubpremise = !aptSuiteLabel.isNullOrEmpty(),
            doShowExpandButton = (addressAdditionalInstructionsUiModel?.doShowAddressInstructions == true),
            addressAdditionalInstructionsUiModel = addressAdditionalInstructionsUiModel
        )

        // Several posts before the main thread runs leave observers with only the latest state.
        viewStateMutable.postValue(uiState)
    }

    /**
     * Does nothing for a null address. Otherwise the target counts as valid if navigationPoint has
     * valid coordinates or the location is overridden.
     */
    private fun storeNavigationTarget(
        address: DeliveryAddress?,
        deliveryId: String
    ) {
        address?.let {
            val isNavPointValid = AddressUtils.hasValidCoordinates(it.navigationPoint)
            val latLng = AddressUtils.toLatLng(address)
            navigationTarget = MapLocationEvent(
                isNavPointValid || it.isLocationOverriden,
                latLng.latitude,
                latLng.longitude,
                AddressUtils.getAddressString(it),
                deliveryId
            )
        }
    }

    /**
     * Ignored before bind. The analytics call always uses the delivery address id, even when the
     * bound state is going to the merchant.
     */
    override fun onImageClicked(item: ImageItemState) {
        delivery?.id?.let { deliveryId ->
            val dropOffImage = DropOffImage(
                deliveryId = deliveryId,
                imageId = item.id
            )

            AnalyticsEvents.dropOffAddressImagesThumbnailTapped(
                deliveryId,
                delivery?.deliveryAddress?.addressId,
                item.id
            )

            dropOffImageMutable.postValue(Event(dropOffImage))
        }
    }

    override fun onPinAdjustClicked() {
        val deliveryStateType = this.deliveryStateType
        // Clicks that arrive before bind are logged and dropped, with no trace started.
        if (deliveryStateType == null) {
            Logger.verbose("AddressInstructionsViewModelDelegate", "onAddressInstructionsNavigateButtonClicked(): currentDeliveryStateType is not ready yet")
            return
        }

        val screenType = toTrackingType(deliveryStateType)
        pickUpDropOffInAppNavPerformanceTracing.setScreenType(screenType)
        // The trace starts before navigate so that postNavigation or postPendingNavigation can
        // stop it with success.
        pickUpDropOffInAppNavPerformanceTracing.startTrace()

        // The extra traces start only for providers other than Google navigation: PICK_UP starts
        // D2R and DROP_OFF starts R2C.
        if (navPreferencesManager.currentProvider != DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION) {
            when (screenType) {
                ScreenType.PICK_UP -> d2RPerformanceTracing.startTrace()
                ScreenType.DROP_OFF -> r2CPerformanceTracing.beginTrace()
                else -> {/* no-op: Tracing not available for unknown navigation */ }
            }
        }

        navigate()
    }

    /**
     * With Google navigation, only the delivery id is handed over: no event is posted and the
     * in-app trace is not stopped here. Otherwise explicit coordinates take priority over the
     * stored target.
     */
    fun navigate(lng: LatLng? = null) {
        delivery?.let { deliveryIt ->
            if (navPreferencesManager.currentProvider == DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION) {
                navigationManager.setDeliveryId(deliveryIt.id)
            } else if (lng != null) {
                postNavigation(lng, deliveryIt.id)
            } else {
                postPendingNavigation()
            }
        }
    }

    /**
     * Fields are assigned before storeNavigationTarget and the fetch, because both rely on the new
     * address. clear runs before the new fetch so only the latest request can post.
     */
    fun bind(delivery: Delivery, deliveryStateType: DeliveryStateType) {
        this.delivery = delivery
        this.deliveryStateType = deliveryStateType
        this.address = getAddressForState(deliveryStateType, delivery)
        storeNavigationTarget(address, delivery.id)

        fetchDisposables.clear()
        fetchAdditionalInstructions(delivery, deliveryStateType)
    }

    /**
     * Uses dispose, not clear: later additions are disposed at once, so a fetch started by a later
     * bind would be cancelled.
     */
    fun disposeSubscriptions() {
        fetchDisposables.dispose()
        imageDisposables.dispose()
    }
}
