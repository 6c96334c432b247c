/*
 * Drives the drop-off screen of an active delivery: it loads the current task and the dasher
 * together, turns them into a DropOffState, and fills map, contact, item, earnings, tip and return
 * LiveData for the view. Each load of the current task fans out in one fixed order: route, state,
 * contact options, items, then return info. Delivery updates for the displayed delivery id restart
 * that load. The drop-off check gets a fresh location, asks the server whether drop-off is
 * allowed, and then either reloads the delivery or clears the refresh signal. Most subscriptions
 * share one CompositeDisposable, but the task load has its own Disposable, and onCleared releases
 * both.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.goingToDropOffLocation

import android.app.Application
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.brarilio.android.logging.Logger
import com.brarilio.android.map.MapLatLngBounds
import com.brarilio.android.map.MapPadding
import com.brarilio.android.map.MapUiState
import com.brarilio.android.map.MapViewModel
import com.brarilio.android.map.MarkerClickAction
import com.brarilio.driverapp.R
import com.brarilio.driverapp.experiments.ExperimentHelper
import com.brarilio.driverapp.experiments.runWithExperiment
import com.brarilio.driverapp.helpers.AddressHelper
import com.brarilio.driverapp.helpers.BoundsHelper
import com.brarilio.driverapp.managers.DashManager
import com.brarilio.driverapp.managers.DasherStateManager
import com.brarilio.driverapp.managers.DirectionsManager
import com.brarilio.driverapp.managers.LocationTracker
import com.brarilio.driverapp.managers.TaskManager
import com.brarilio.driverapp.models.domain.Dash
import com.brarilio.driverapp.models.domain.Dasher
import com.brarilio.driverapp.models.domain.DeepLinkType
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.DeliveryStage
import com.brarilio.driverapp.models.domain.DirectionsRoute
import com.brarilio.driverapp.models.domain.MoneyUtils
import com.brarilio.driverapp.models.domain.ReturnInfo
import com.brarilio.driverapp.models.network.DropOffCheckResponse
import com.brarilio.driverapp.tasks.ActiveTask
import com.brarilio.driverapp.ui.floatingwidget.overlay.FloatingWidgetHelper
import com.brarilio.driverapp.ui.floatingwidget.overlay.FloatingWidgetListener
import com.brarilio.driverapp.ui.onDash.inTransit.DeliveryDropOffStrategy
import com.brarilio.driverapp.ui.onDash.inTransit.DropOffStrategy
import com.brarilio.driverapp.ui.onDash.inTransit.ReturnDropOffStrategy
import com.brarilio.driverapp.ui.onDash.inTransit.details.models.ContactOptionsUiModel
import com.brarilio.driverapp.ui.onDash.inTransit.details.models.OrderItemsUiModel
import com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreUiModel
import com.brarilio.driverapp.ui.onDash.lookingForOrder.MarkerType
import com.brarilio.driverapp.ui.onDash.lookingForOrder.map.markers.MarkerFactory
import com.brarilio.driverapp.ui.tutorial.TutorialParameters
import com.brarilio.driverapp.ui.tutorial.launcher.TutorialHost
import com.brarilio.driverapp.ui.tutorial.launcher.TutorialLauncher
import com.brarilio.driverapp.util.DeliveryHelper
import com.brarilio.driverapp.util.Event
import com.brarilio.driverapp.util.SpanUtils
import com.brarilio.driverapp.util.Telemetry
import com.brarilio.driverapp.util.extensions.toLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import outcome.Outcome
import outcome.OutcomeEmpty

/**
 * The observer methods start only when the view calls onViewCreated; onCreate runs from the
 * lifecycle ON_CREATE event and only seeds the map with the last known location.
 */
class GoingToDropOffLocationViewModel(
    app: Application,
    private val taskManager: TaskManager,
    private val dashManager: DashManager,
    private val dasherStateManager: DasherStateManager,
    private val locationTracker: LocationTracker,
    private val deliveryHelper: DeliveryHelper,
    private val directionsManager: DirectionsManager,
    private val experimentHelper: ExperimentHelper,
    private val tutorialLauncher: TutorialLauncher
) : MapViewModel(app), LifecycleObserver, TutorialHost {

    /**
     * Held apart from the composite so that every call to observeCurrentTask can dispose the
     * previous task load before it starts a new one.
     */
    private var currentTaskDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    /**
     * Mirrors the latest state that observeCurrentTask built; onFloatingWidgetAction re-emits it
     * as a one-off state event.
     */
    var currentState: DropOffState? = null

    /**
     * Holds null when there is no active delivery or loading failed; several actions below read
     * its deliveryId and do nothing while it is null.
     */
    val dropOffStateLiveData = MutableLiveData<DropOffState?>()
    val earningsLiveData = MutableLiveData<String?>()
    val tipSummaryLiveData = MutableLiveData<String?>()
    val addressLiveData = MutableLiveData<String?>()
    val subtitleLiveData = MutableLiveData<String?>()
    /**
     * Receives currentState each time the navigate action passes the overlay permission check.
     */
    private val _stateEventLiveData = MutableLiveData<DropOffState?>()
    val stateEventLiveData: LiveData<DropOffState?>
        get() = _stateEventLiveData
    /**
     * Carries the listener the view should call back once it has dealt with the overlay
     * permission.
     */
    private val _floatingWidgetPermissionLiveData = MutableLiveData<FloatingWidgetListener?>()
    val floatingWidgetPermissionLiveData: LiveData<FloatingWidgetListener?>
        get() = _floatingWidgetPermissionLiveData
    /**
     * These String signals are set to null, not to text; observers react to the setValue call
     * itself, since LiveData notifies active observers on every set, even when the value does not
     * change.
     */
    val supportSuccessLiveData = MutableLiveData<String?>()
    val dropOffErrorLiveData = MutableLiveData<String?>()
    val supportErrorLiveData = MutableLiveData<String?>()
    val dialogLiveData = MutableLiveData<String?>()
    val progressLiveData = MutableLiveData<String?>()
    val supportFormLiveData = MutableLiveData<String?>()
    private val _contactOptionsLiveData = MutableLiveData<ContactOptionsUiModel?>()
    val contactOptionsLiveData: LiveData<ContactOptionsUiModel?>
        get() = _contactOptionsLiveData
    /**
     * Deep links are wrapped in Event so the view can tell a link it has already handled from a
     * new one.
     */
    private val _deepLinkLiveData = MutableLiveData<Event<String>?>()
    val deepLinkLiveData: LiveData<Event<String>?>
        get() = _deepLinkLiveData
    private val _itemsLiveData = MutableLiveData<OrderItemsUiModel?>()
    val itemsLiveData: LiveData<OrderItemsUiModel?>
        get() = _itemsLiveData
    private val _returnToStoreLiveData = MutableLiveData<ReturnToStoreUiModel?>()
    val returnToStoreLiveData: LiveData<ReturnToStoreUiModel?>
        get() = _returnToStoreLiveData
    private val _refreshLiveData = MutableLiveData<Any?>()
    val refreshLiveData: LiveData<Any?>
        get() = _refreshLiveData
    private val _resetLiveData = MutableLiveData<Any?>()
    val resetLiveData: LiveData<Any?>
        get() = _resetLiveData
    private val _confirmLiveData = MutableLiveData<String?>()
    val confirmLiveData: LiveData<String?>
        get() = _confirmLiveData

    /**
     * Owns every subscription except the task load; onCleared clears it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set while a drop-off check is running so that repeated retries do not start parallel checks;
     * the result handler resets it through setRequestingDropOffCheck(false).
     */
    private var isDropOffCheckInFlight: Boolean = false
    private val applicationContext: Application = getApplication<Application>()

    /**
     * Both widget actions re-enter onFloatingWidgetAction, so the permission check runs again
     * after the view has handled the permission request.
     */
    private val floatingWidgetCallback = object : FloatingWidgetListener {
        override fun onPrimaryAction() {
            onFloatingWidgetAction()
        }

        override fun onSecondaryAction() {
            onFloatingWidgetAction()
        }
    }

    /**
     * Seeds the map with the last known fix, if there is one, before any route is loaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        locationTracker.lastKnownLocation?.let { currentLocation ->
            updateCurrentLocation(currentLocation.toLatLng())
        }
    }

    /**
     * Starts the task, dash and delivery-update subscriptions, sends the screen-view event, then
     * asks for the first-dash tutorial.
     */
    fun onViewCreated() {
        observeCurrentTask()
        observeMostRecentDash()
        observeActiveDeliveryChanges()
        Telemetry.sendDropOffScreenViewed()
        loadTutorial(FIRST_DASH_TUTORIAL)
    }

    /**
     * A tap anywhere on the map is handled the same way as the widget's navigate action.
     */
    override fun onMapClick(latLng: LatLng) {
        onFloatingWidgetAction()
    }

    /**
     * If an overlay permission is still needed, publishes the callback instead of the state, and
     * the navigation event waits until the callback fires and the check passes.
     */
    fun onFloatingWidgetAction() {
        Telemetry.sendNavigateToDropOffClicked()
        if (FloatingWidgetHelper.shouldRequestOverlayPermission(applicationContext)) {
            _floatingWidgetPermissionLiveData.value = floatingWidgetCallback
        } else {
            _stateEventLiveData.value = currentState
        }
    }

    fun onCustomerIdVerificationNotNecessary() {
        Telemetry.sendEvent("m_customer_id_verification_not_necessary")
    }

    /**
     * Logs the opening only when a state exists, but sends the form signal in every case.
     */
    fun onSupportFormOpened() {
        dropOffStateLiveData.value?.let { dropOffState ->
            Telemetry.sendUnableToDeliverOpened(dropOffState.deliveryId, dropOffState.restaurantId)
        }
        supportFormLiveData.value = null
    }

    fun onDialogDismissed() {
        _resetLiveData.value = null
    }

    fun onMessageCustomer() {
        Telemetry.sendMessageCustomerClicked()
    }

    fun onCallCustomer() {
        Telemetry.sendCallCustomerClicked()
    }

    fun onChatOpened() {
        Telemetry.sendChatOpened()
    }

    fun onNotifyCustomer() {
        Telemetry.sendNotifyCustomerClicked()
    }

    /**
     * Telemetry needs a current delivery id; the confirm signal is sent even without one.
     */
    fun onConfirmDelivery() {
        dropOffStateLiveData.value?.let { dropOffState ->
            Telemetry.sendConfirmDeliveryClicked(dropOffState.deliveryId)
        }
        _confirmLiveData.value = null
    }

    fun onReportIssue() {
        Telemetry.sendReportIssueClicked()
    }

    /**
     * Goes through the same in-flight guard as any other drop-off check.
     */
    fun onRetryDropOffCheck() {
        Telemetry.sendRetryDropOffCheckClicked()
        requestDropOffCheck()
    }

    fun onTrackDelivery() {
        Telemetry.sendTrackDeliveryClicked()
    }

    /**
     * Does nothing while no drop-off state exists, because the support request needs that state's
     * delivery id.
     */
    fun reportUnableToFinish(reason: String, otherDetail: String) {
        dropOffStateLiveData.value?.let { dropOffState ->
            val deliveryUuid = dropOffState.deliveryId
            val restaurantId = dropOffState.restaurantId
            Telemetry.sendUnableToFinishDelivery(deliveryUuid, restaurantId, reason, otherDetail)
            // The fixed reason code from UnableReason is sent next to the dasher's chosen reason
            // and free-text detail.
            postDasherSupportRequest(
                deliveryUuid, UnableReason.UNABLE_FINISH_CURRENT_DELIVERY.value, reason, otherDetail
            )
        }
    }

    /**
     * Same flow as reportUnableToFinish, but sends the UNABLE_MARK_DELIVERED code.
     */
    fun reportUnableToMarkDelivered(reason: String, otherDetail: String) {
        dropOffStateLiveData.value?.let { dropOffState ->
            val deliveryUuid = dropOffState.deliveryId
            val restaurantId = dropOffState.restaurantId
            Telemetry.sendUnableToMarkDelivered(deliveryUuid, restaurantId, reason, otherDetail)
            postDasherSupportRequest(
                deliveryUuid, UnableReason.UNABLE_MARK_DELIVERED.value, reason, otherDetail
            )
        }
    }

    /**
     * For returns, loads the return info, emits its deep link unless the delivery has already
     * handled it, and shows the return-to-store details.
     */
    fun loadReturnInfo(delivery: Delivery) {

        // Skip load for non return items
        if (!delivery.isReturn) {
            return
        }

        // Results arrive on the main thread because the LiveData writes below use setValue.
        disposables.add(
            taskManager.getReturnInfo(delivery.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Outcome<ReturnInfo>> { info ->
                    val returnInfo = info.value
                    // A failed or empty result leaves the return-to-store UI as it was.
                    if (info.isSuccessful && returnInfo != null) {
                        if (!delivery.returnLinkOpened) {
                            // Link into customer's app
                            emitDeepLink(returnInfo)
                        }

                        // Show the return-to-store details
                        showReturnToStore(returnInfo)
                    }
                })
        )
    }

    /**
     * A link typed NONE is never emitted.
     */
    private fun emitDeepLink(addressInfo: ReturnInfo) {
        if (addressInfo.deepLinkType == DeepLinkType.NONE) {
            return
        }

        _deepLinkLiveData.value = Event(addressInfo.deepLink)
    }

    /**
     * The title and more-info sections are shown only when their text is non-empty; for example,
     * an empty instructions string sets showMoreInfo to false.
     */
    private fun showReturnToStore(addressInfo: ReturnInfo) {
        val instruction = addressInfo.instructions
        val title = addressInfo.title
        val subtitle = addressInfo.subtitle
        val phone = addressInfo.phone
        val showSpace = instruction.isNotEmpty()
        val showTitle = title.isNotEmpty()
        val viewModel = ReturnToStoreUiModel(
            instructions = instruction,
            title = title,
            subTitle = subtitle,
            address = phone,
            showMoreInfo = showSpace,
            showTitle = showTitle
        )
        _returnToStoreLiveData.value = viewModel
    }

    /**
     * Loads the active task and the dasher together; Single.zip emits only when both succeed and
     * goes to the error consumer if either one fails.
     */
    private fun observeCurrentTask() {

        // Without this, a reload started by a delivery update could race an earlier load and
        // overwrite newer state.
        currentTaskDisposable?.dispose()

        currentTaskDisposable = Single.zip(
            taskManager.currentActiveTaskAsync,
            dasherStateManager.getDasher(),
            BiFunction<ActiveTask, Dasher, Pair<ActiveTask, Dasher>> { task, dasher ->
                Pair(task, dasher)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Pair<ActiveTask, Dasher>> { (response, dasher) ->
                val task = response.delivery
                // A task with no delivery means nothing is left to drop off, so the screen state
                // is cleared.
                if (task != null) {
                    getDropOffStrategy(task).let { strategy ->

                        // Set navigation coordinate and retrieve route
                        showDropOffRoute(task)

                        // Update data bindings
                        currentState = buildState(task, dasher, strategy)
                        // currentState is assigned before LiveData so that a navigate tap between
                        // the two sees the new state.
                        dropOffStateLiveData.value = currentState

                        // Update customer options
                        updateContactOptions(task)

                        // Update list of items
                        updateItems(task)

                        // Check if delivery needs to process a return
                        loadReturnInfo(task)
                    }
                } else {
                    dropOffStateLiveData.value = null
                }
            },
                Consumer<Throwable> {
                    Logger.error("GoingToDropOffLocationViewModel", "Failed to retrieve current task")
                    // Any failure in the task or dasher load clears the state, which also disables
                    // the actions that need a delivery id.
                    dropOffStateLiveData.value = null
                })

        // Each task load also asks the dash manager to refresh the current dash.
        dashManager.refreshCurrentDash()
    }

    /**
     * Does nothing when no delivery is shown.
     */
    private fun reloadCurrentDelivery() {
        dropOffStateLiveData.value?.let { state ->
            loadDelivery(state.deliveryId)
        }
    }

    /**
     * The experiment result and the active task are combined; the experiment chooses which tip
     * amount the summary shows.
     */
    private fun showTipSummary() {
        disposables += runWithExperiment(
            experimentHelper.getExperiment("android_dx_tip_cap_summary"),
            taskManager.currentActiveTaskAsync
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Pair<Outcome<Boolean>, ActiveTask>> { (showDelight, task) ->
                val showFixedMessage = showDelight.value ?: true
                task.delivery?.let { curTask ->
                    val summaryText = if (showFixedMessage)
                        MoneyUtils.formatMoney(curTask.tipSummaryAmount)
                    else
                        MoneyUtils.formatMoney(curTask.tipAmount)

                    tipSummaryLiveData.value = summaryText
                }
            }, Consumer<Throwable> { error ->
                Logger.error("GoingToDropOffLocationViewModel", "failed to retrieve current task %s", error)
            })
    }

    /**
     * Sent after a rejected drop-off check.
     */
    private fun clearRefreshSignal() {
        _refreshLiveData.value = null
    }

    /**
     * Reacts only to updates for the delivery on screen and reloads the whole task for them, so
     * the route, state, contacts, items and return info all refresh together.
     */
    private fun observeActiveDeliveryChanges() {

        disposables.add(
            taskManager.deliveryUpdates
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Outcome<Delivery>> { task ->
                    task.value?.let { concreteTask ->
                        if (concreteTask.id == dropOffStateLiveData.value?.deliveryId) {
                            observeCurrentTask()
                        }
                    }
                })
        )
    }

    /**
     * Earnings change only on a successful dash with a value, but the tip summary is reloaded on
     * every emission, failed ones included.
     */
    private fun observeMostRecentDash() {
        disposables += dashManager.mostRecentDash.observeOn(
            AndroidSchedulers.mainThread()
        )
            .subscribe(Consumer<Outcome<Dash>> {
                if (it.isSuccessful) {
                    it.value?.let { dash ->
                        earningsLiveData.value = MoneyUtils.formatMoney(dash.totalPay)
                    }
                }
                showTipSummary()
            })
    }

    /**
     * Asks the server whether the dasher may drop off here, using a fresh location, and does
     * nothing when no state exists.
     */
    private fun requestDropOffCheck() {
        dropOffStateLiveData.value?.let { state ->
            if (isDropOffCheckInFlight) {
                // A check is already running; this call is dropped, not queued.
                return
            }

            isDropOffCheckInFlight = true
            val deliveryUuid = state.deliveryId
            // Signals the view before the request starts.
            dialogLiveData.value = null

            disposables += requestDeliveryDropOffCheck(deliveryUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Outcome<DropOffCheckResponse>> { deliveryCheck ->
                    val deliveryCheckOpt = deliveryCheck.value
                    // In both branches the in-flight flag is cleared before any reload, so a later
                    // retry is accepted.
                    if (deliveryCheck.isSuccessful && deliveryCheckOpt != null) {
                        progressLiveData.value = null
                        trackDeliveryAction(deliveryUuid, deliveryCheckOpt.canDropOff)
                        setRequestingDropOffCheck(false)

                        // An allowed drop-off reloads the delivery; a rejected one is logged and
                        // the refresh signal is cleared.
                        if (deliveryCheckOpt.canDropOff) {
                            reloadCurrentDelivery()
                        } else {
                            Telemetry.sendDropOffCheckRejected(deliveryUuid)
                            clearRefreshSignal()
                        }
                    } else {
                        progressLiveData.value = null
                        Logger.error(deliveryCheck.throwable, "Failure while requesting deliveryDropOffCheck")
                        setRequestingDropOffCheck(false)
                        // A failed check still reloads the delivery, so the screen follows the
                        // server's view.
                        reloadCurrentDelivery()
                    }
                })
        }
    }

    /**
     * Builds the check as one Single: one location fix, then the server request with that
     * location.
     */
    private fun requestDeliveryDropOffCheck(deliveryUuid: String): Single<Outcome<DropOffCheckResponse>> {

        // The update is requested only when the stream is subscribed, and the first emission is
        // taken; after 20000 ms with no emission the timeout error is raised.
        return locationTracker.locationUpdates
            .doOnSubscribe { locationTracker.requestLocationUpdate() }
            .firstOrError()
            .timeout(20000, TimeUnit.MILLISECONDS)
            .doOnSuccess(Consumer<Outcome<Location>> {
                Telemetry.sendLocationFetched(true, null)
            })
            .onErrorReturn(Function<Throwable, Outcome<Location>> { error ->
                Telemetry.sendLocationFetched(false, error.message)
                // A timeout or location error does not fail the check; it turns into an empty
                // outcome, and the next step falls back to the last known fix.
                Outcome.of(null)
            })
            .flatMap(Function<Outcome<Location>, Single<Outcome<DropOffCheckResponse>>> { locationResult ->
                val location = if (locationResult.isSuccessful) locationResult.value else locationTracker.lastKnownLocation

                // A location from a mock provider is only reported to telemetry; the check still
                // goes ahead with it.
                checkMockLocation(location)

                // The location may still be null here if no fix exists at all.
                taskManager.requestDropOffCheck(deliveryUuid, location)
            })
    }

    /**
     * Draws the route from the last known fix to the delivery address, or frames both points when
     * no route is available.
     */
    private fun showDropOffRoute(task: Delivery) {
        val currentLocation = locationTracker.lastKnownLocation
        val deliveryAddress = task.deliveryAddress
        val destination = AddressHelper.getLatLng(deliveryAddress)
        // With no location fix, the map is left unchanged.
        if (currentLocation == null) {
            return
        }

        disposables.add(
            directionsManager.getDirections(currentLocation.toLatLng(), destination)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Outcome<DirectionsRoute>> { result ->
                    val route = result.value
                    if (result.isSuccessful && route != null) {
                        drawRoute(currentLocation, destination, route)
                    } else {
                        Logger.error(
                            "GoingToDropOffLocationViewModel",
                            "Failed to update map route markers: ${result.throwable}"
                        )
                        // Without a route, frame the current location and the destination
                        val latLngBoundsBuilder = LatLngBounds.builder()
                        // The fallback framing includes both points, so neither the dasher nor the
                        // destination is off screen.
                        latLngBoundsBuilder.include(currentLocation.toLatLng())
                        latLngBoundsBuilder.include(destination)
                        val markers = mutableListOf(
                            MarkerFactory.createMarker(applicationContext, destination, MarkerType.CURRENT_DROPOFF_LOCATION)
                        )
                        // Uses the same padding factor and bounds arguments as drawRoute, so both
                        // paths frame the map the same way.
                        val bounding = BoundsHelper.addPadding(latLngBoundsBuilder.build(), 0.4)
                        val mapLatLngBounds = MapLatLngBounds(bounding, true, 350)
                        mapUiStateLiveData.value = MapUiState(
                            bounds = mapLatLngBounds,
                            markers = mapOf("markers" to markers)
                        )
                    }
                })
        )
    }

    /**
     * A null or empty contact list publishes nothing, so the view keeps any earlier options.
     */
    private fun updateContactOptions(task: Delivery) {
        if (task.contactList.isNullOrEmpty()) {
            return
        }

        val contactList = task.contactList
        val canMessage = contactList.find { it.isMessageable } != null
        val canCall = contactList.find { it.isCallable } != null
        // The warning appears when either channel is missing; for example, contacts that are only
        // callable give showMessage false, showCall true and showContactWarning true.
        val showContactWarning = !canMessage || !canCall
        val options = ContactOptionsUiModel(
            deliveryId = task.id,
            showCall = canCall,
            showMessage = canMessage,
            showContactWarning = showContactWarning
        )
        _contactOptionsLiveData.value = options
    }

    /**
     * Publishes the item list grouped by category.
     */
    private fun updateItems(task: Delivery) {
        // Items without a category are grouped under the "other items" label
        val itemsByCategory = task.items.groupBy { item ->
            if (item.category.isEmpty()) {
                applicationContext.getString(R.string.delivery_details_other_items_label)
            } else {
                item.category
            }
        }
        // The count comes from the delivery's itemCount, not from the size of the list.
        val itemCount: Int = task.itemCount
        val subtotal = MoneyUtils.formatMoney(task.subtotal)
        // Categories are shown only when there are at least two groups; for example, one "Drinks"
        // item plus two uncategorized items make two keys, "Drinks" and the other-items label.
        val showCategories = itemsByCategory.keys.size > 1
        val hasItems = !task.items.isNullOrEmpty()

        _itemsLiveData.value = OrderItemsUiModel(itemCount, subtotal, itemsByCategory, hasItems, showCategories)
    }

    /**
     * Reports mock locations; a null location is ignored.
     */
    private fun checkMockLocation(location: Location?) {
        location?.apply {
            if (isFromMockProvider) {
                Telemetry.sendMockLocationDetected()
            }
        }
    }

    /**
     * Gets the dasher first because the result event needs the dasher's id next to the delivery
     * id.
     */
    private fun trackDeliveryAction(deliveryId: String, canDropOff: Boolean) {
        disposables.add(
            dasherStateManager.getDasher().observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Dasher> {
                Telemetry.sendDropOffCheckResult(deliveryId, it.id, canDropOff)
            })
        )
    }

    /**
     * Refreshes the delivery on the server side; the returned delivery is used here only for
     * telemetry and the progress and error signals.
     */
    private fun loadDelivery(deliveryUuid: String) {
        dialogLiveData.value = null
        disposables.add(
            taskManager.refreshDelivery(deliveryUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Outcome<Delivery>> { response ->
                    val delivery = response.value
                    // A failed call and a successful empty result are both treated as refresh
                    // failures.
                    if (!response.isSuccessful || delivery == null) {
                        Telemetry.sendDeliveryRefreshFailed(deliveryUuid)
                        progressLiveData.value = null
                        dropOffErrorLiveData.value = null
                    } else {
                        progressLiveData.value = null
                        Telemetry.sendDeliveryRefreshed(delivery.id)
                    }
                })
        )
    }

    /**
     * Sends a support request; success only signals the view, while failure publishes the error
     * message and logs it.
     */
    private fun postDasherSupportRequest(
        deliveryUuid: String,
        unableReason: String,
        selectedReason: String,
        otherReasonDetail: String
    ) {
        disposables += dasherStateManager.postDasherSupportRequest(
            deliveryUuid, unableReason, selectedReason, otherReasonDetail
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<OutcomeEmpty>
            { response ->
                if (response.isSuccessful) supportSuccessLiveData.value = null
                else {
                    // The message is the localized text of the throwable, with "Error: " in front.
                    supportErrorLiveData.value =
                        "Error: ${response.throwable.localizedMessage}"
                    Logger.error(response.throwable, "postDasherSupportRequest error occurred")
                }
            })
    }

    /**
     * The composite is cleared, and the task load is disposed separately because it is not part of
     * the composite; the tutorial is also dismissed so it does not outlive the screen.
     */
    override fun onCleared() {
        disposables.clear()

        currentTaskDisposable?.dispose()
        pendingDisposable?.dispose()
        dismissTutorial()
    }

    override fun onMapLongClick(latLng: LatLng) {
    }

    /**
     * Marker taps only show the info window.
     */
    override fun onMarkerClick(marker: Marker): MarkerClickAction =
        MarkerClickAction.SHOW_INFO_WINDOW_ONLY

    /**
     * The title text comes from the strategy, so returns and deliveries differ here.
     */
    private fun getDropOffInstructions(strategy: DropOffStrategy, task: Delivery): String =
        strategy.getTitle(task)

    /**
     * Return deliveries get the return strategy; every other delivery gets the delivery strategy.
     */
    fun getDropOffStrategy(delivery: Delivery): DropOffStrategy = when {
        delivery.isReturn -> ReturnDropOffStrategy(applicationContext)
        else -> DeliveryDropOffStrategy(deliveryHelper, applicationContext)
    }

    /**
     * -1 means no icon, and buildState checks for it to decide whether the cash icon is visible.
     */
    private fun getCashIconRes(delivery: Delivery): Int =
        if (delivery.isCashOrder) R.drawable.ic_money else -1

    /**
     * Picks the instruction text: the cash-collection message for cash orders, empty text for
     * returns, otherwise the address on one line.
     */
    private fun getInstructionText(delivery: Delivery): String {
        return if (delivery.isCashOrder) {
            val cashText = MoneyUtils.formatCash(delivery.cashToCollect)
            applicationContext.getString(
                R.string.cash_order_drop_off_instructions, cashText, delivery.consumerFirstName
            )
        } else if (delivery.isReturn) {
            ""
        } else {
            // Line breaks become spaces; for example, "12 Main St\nApt 4" becomes "12 Main St Apt
            // 4".
            delivery.deliveryAddress.formattedAddress.replace("\n", " ")
        }
    }

    // Cash orders get the amount to collect highlighted within the instructions
    private fun getFormattedInstructions(delivery: Delivery): CharSequence {
        val instructions = getInstructionText(delivery)
        var formatted: CharSequence = instructions
        if (delivery.isCashOrder) {
            // Formats the amount exactly as getInstructionText did, so the bolded substring
            // matches the text inside the message.
            val cashDollarsText = MoneyUtils.formatCash(delivery.cashToCollect)
            formatted = SpanUtils.boldSubstring(instructions, cashDollarsText)
        }
        return formatted
    }

    /**
     * Publishes the map state for a route: the drop-off marker, the route polyline and
     * bounds framing the route.
     */
    private fun drawRoute(
        location: Location,
        destination: LatLng,
        polylineBundle: DirectionsRoute
    ) {

        // Marker at the drop-off location
        val markers = mutableListOf(
            MarkerFactory.createMarker(
                applicationContext,
                destination,
                MarkerType.CURRENT_DROPOFF_LOCATION
            )
        )
        // Route polyline
        val polyline = PolylineOptions().apply {
            // Every encoded segment is decoded and appended to one PolylineOptions, so a route
            // made of several segments is drawn as one continuous line.
            polylineBundle.polylines.forEach { stringPoly ->
                addAll(PolyUtil.decode(stringPoly))
            }

            color(ContextCompat.getColor(applicationContext, R.color.map_polyline))
        }

        // Bounds from the route, or from the current location and the destination
        val latLngBoundBuilder = LatLngBounds.builder()
        // The route's own bounds are used when it has them; otherwise the frame falls back to the
        // two end points.
        if (polylineBundle.bounds != null) {
            with(polylineBundle.bounds) {
                latLngBoundBuilder.include(LatLng(northeast.lat, northeast.lng))
                latLngBoundBuilder.include(LatLng(southwest.lat, southwest.lng))
            }
        } else {
            latLngBoundBuilder.include(location.toLatLng())
            latLngBoundBuilder.include(destination)
        }

        // Applies padding to the map within the bounding box
        val bounding = BoundsHelper.addPadding(latLngBoundBuilder.build(), 0.4)

        // Same padding and bounds arguments as the no-route path in showDropOffRoute.
        val mapLatLngBounds = MapLatLngBounds(bounding, true, 350)

        // Publish the map state
        val myState = MapUiState(
            bounds = mapLatLngBounds,
            markers = mapOf("markers" to markers),
            routes = mapOf("routes" to listOf(polyline))
        )

        // One write replaces markers, routes and bounds together.
        mapUiStateLiveData.value = myState
    }

    /**
     * Builds the full screen state for one delivery; the visibility flags are computed from the
     * same values they control.
     */
    private fun buildState(
        task: Delivery,
        dasher: Dasher,
        strategy: DropOffStrategy
    ): DropOffState {
        // The contact info row shows when the address has a non-blank subpremise.
        val dropOffContactInfo = !task.deliveryAddress.subpremise.isBlank()
        // The customer flag is set from non-blank drop-off notes on the address.
        val customerId = !task.deliveryAddress.dropOffNotes.isBlank()
        val dropOffInstructions = getFormattedInstructions(task)
        // Blank instructions hide the instructions row; returns always have blank instructions.
        val dropOffInstructionsVisible = !dropOffInstructions.isBlank()
        val cashToCollectIcon = getCashIconRes(task)
        val cashToCollectIconVisible = cashToCollectIcon != -1

        // All drop-off info
        val dropOffInfoVisible =
            dropOffContactInfo || customerId || dropOffInstructionsVisible || cashToCollectIconVisible

        // Right-to-left layout is on when the plaintext address reads right-to-left or when the
        // address itself is marked right-to-left.
        val rtlEnabledForPlaintextAddresses: Boolean =
            task.deliveryAddress?.let { AddressHelper.isRightToLeft(it.plaintextAddress) } ?: false

        val destination = AddressHelper.getLatLng(task.deliveryAddress)

        // Arguments are positional, so their order must match the DropOffState constructor
        // parameter by parameter.
        return DropOffState(
            task.id,
            task.restaurantId,
            dasher.id,
            task.isReturn,
            getDropOffInstructions(strategy, task),
            task.fullName,
            AddressHelper.getStreetLine(task.deliveryAddress),
            AddressHelper.getCityLine(task.deliveryAddress),
            AddressHelper.getLocalizedAddress(task.deliveryAddress, applicationContext),
            AddressHelper.getCopyableAddress(task.deliveryAddress),
            task.deliveryAddress.subpremise,
            dropOffContactInfo,
            task.deliveryAddress.dropOffNotes,
            customerId,
            strategy.getIconResId(),
            cashToCollectIcon,
            cashToCollectIconVisible,
            dropOffInstructions,
            dropOffInstructionsVisible,
            dropOffInfoVisible,
            getString(R.string.slider_button_dropoff_arrive_confirm),
            destination.latitude,
            destination.longitude,
            task.orderCartMinimumAgeRequirement,
            task.orderCartContainsAlcohol,
            task.isLoyaltyCustomer,
            task.deliveryAddress.ageVerification != null,
            task.deliveryAddress.ageVerification,
            rtlEnabledForPlaintextAddresses || task.deliveryAddress.isRightToLeft
        )
    }

    /**
     * Forwards the view's padding to the shared map state.
     */
    fun setMapPadding(mapPadding: MapPadding) {
        mapPaddingLiveData.value = mapPadding
    }

    /**
     * Called by the check result handler with false; callers passing true also block new checks.
     */
    fun setRequestingDropOffCheck(requestingDropOffCheck: Boolean) {
        isDropOffCheckInFlight = requestingDropOffCheck
    }

    private fun getString(resId: Int): String {
        return applicationContext.getString(resId)
    }

    /**
     * Each value is the reason code sent as unableReason in postDasherSupportRequest.
     */
    enum class UnableReason(val value: String) {
        UNABLE_FINISH_CURRENT_DELIVERY("unable_finish_current_delivery"),
        UNABLE_MARK_DELIVERED("unable_mark_delivered")
    }

    /**
     * The tutorial methods delegate to tutorialLauncher, so its events reach the view through this
     * LiveData.
     */
    override fun getTutorialLiveData(): LiveData<Event<TutorialParameters>> {
        return tutorialLauncher.getTutorialEvents()
    }

    override fun loadTutorial(tutorialParameters: TutorialParameters) {
        tutorialLauncher.launch(tutorialParameters)
    }

    override fun dismissTutorial() {
        tutorialLauncher.dismiss()
    }

    companion object {
        /**
         * The tutorial for the deliver-order stage that onViewCreated requests.
         */
        private val FIRST_DASH_TUTORIAL = TutorialParameters(
            "first_dash_experience",
            DeliveryStage.DELIVER_ORDER.value,
            300L
        )
    }
}
