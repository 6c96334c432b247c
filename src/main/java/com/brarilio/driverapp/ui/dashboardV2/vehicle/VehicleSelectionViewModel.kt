/*
 * Runs a three-step vehicle picker (make, model, color, headed "1 of 3" to "3 of 3"), then a
 * preview and registration, and hands each outcome to the screen through LiveData. The screen must
 * call initialize first: it fixes the onboarding mode and starting state and subscribes to the
 * dasher state. Each fetch method asks VehiclesManager for options, maps them through
 * VehicleItemMapper into VehicleSelectionItem rows and posts a VehicleSelectionViewState. The list
 * callbacks store the chosen make, model and color, which showPreview and registerVehicle read.
 * isOnboarding decides whether later steps post onboarding events or a plain back event.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.Vehicle
import com.brarilio.driverapp.core.models.domain.VehicleColorsData
import com.brarilio.driverapp.core.models.domain.VehicleInformation
import com.brarilio.driverapp.core.models.domain.VehicleMakesData
import com.brarilio.driverapp.core.models.domain.VehicleModelsData
import com.brarilio.driverapp.core.telemetry.VehicleRegistrationTelemetry
import com.brarilio.driverapp.delivery.DasherPreferences
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.VehiclesManager
import com.brarilio.driverapp.ui.dashboardV2.vehicle.adapter.VehicleListCallbacks
import com.brarilio.driverapp.ui.dashboardV2.vehicle.mapper.VehicleItemMapper
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class VehicleSelectionViewModel(
    private val vehiclesManager: VehiclesManager,
    private val resourceProvider: ResourceProvider,
    private val dasherStateManager: DasherStateManager,
    private val vehicleUIMapper: VehicleItemMapper,
    private val vehicleRegistrationTelemetry: VehicleRegistrationTelemetry,
    private val dasherPreferencesManager: DasherPreferences,
    private val mainScheduler: Scheduler
) : ViewModel(), VehicleListCallbacks {

    /**
     * Set only in initialize; observeDasherState, showOnboardingState, updateOnboardingState and
     * resetSelection branch on it.
     */
    var isOnboarding: Boolean = false
        private set
    /**
     * Assigned in initialize and read by showOnboardingState and updateOnboardingState, so
     * reaching either before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var vehicleOnboardingViewState: VehicleOnboardingViewState

    /**
     * Each event is a private MutableLiveData exposed read-only through the LiveData getter
     * beneath it, so only this class can post values.
     */
    private val onboardingCompleteEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val onboardingComplete: LiveData<OneTimeEvent<Unit>>
        get() = onboardingCompleteEvent
    private val onboardingUpdateEvent = MutableLiveData<OneTimeEvent<VehicleOnboardingViewState>>()
    val onboardingUpdate: LiveData<OneTimeEvent<VehicleOnboardingViewState>>
        get() = onboardingUpdateEvent
    private val onboardingStateEvent = MutableLiveData<OneTimeEvent<VehicleOnboardingViewState>>()
    val onboardingState: LiveData<OneTimeEvent<VehicleOnboardingViewState>>
        get() = onboardingStateEvent

    private val finishEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val finish: LiveData<OneTimeEvent<Unit>>
        get() = finishEvent
    private val onboardingDoneEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val onboardingDone: LiveData<OneTimeEvent<Unit>>
        get() = onboardingDoneEvent
    private val clearSelectionEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val selectionCleared: LiveData<OneTimeEvent<Unit>>
        get() = clearSelectionEvent
    private val makeChangedEvent = MutableLiveData<OneTimeEvent<String>>()
    val makeChanged: LiveData<OneTimeEvent<String>>
        get() = makeChangedEvent
    private val modelChangedEvent = MutableLiveData<OneTimeEvent<String>>()
    val modelChanged: LiveData<OneTimeEvent<String>>
        get() = modelChangedEvent
    private val backEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val back: LiveData<OneTimeEvent<Unit>>
        get() = backEvent
    private val colorSelectedEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val colorSelected: LiveData<OneTimeEvent<Unit>>
        get() = colorSelectedEvent
    private val previewEvent = MutableLiveData<OneTimeEvent<VehicleSelectionViewState>>()
    val preview: LiveData<OneTimeEvent<VehicleSelectionViewState>>
        get() = previewEvent

    private val makeListEvent = MutableLiveData<OneTimeEvent<VehicleSelectionViewState>>()
    val makeList: LiveData<OneTimeEvent<VehicleSelectionViewState>>
        get() = makeListEvent

    private val modelListEvent = MutableLiveData<OneTimeEvent<VehicleSelectionViewState>>()
    val modelList: LiveData<OneTimeEvent<VehicleSelectionViewState>>
        get() = modelListEvent

    private val colorListEvent = MutableLiveData<OneTimeEvent<VehicleSelectionViewState>>()
    val colorList: LiveData<OneTimeEvent<VehicleSelectionViewState>>
        get() = colorListEvent

    private val addVehicleEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val addVehicle: LiveData<OneTimeEvent<Unit>>
        get() = addVehicleEvent

    /**
     * Not wrapped in OneTimeEvent: it holds the current loading flag. postValue delivers on the
     * main thread, and if several posts arrive before delivery, only the last value reaches
     * observers.
     */
    private val loadingState = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = loadingState

    private val errorMessageEvent = MutableLiveData<OneTimeEvent<String>>()
    val errorMessage: LiveData<OneTimeEvent<String>>
        get() = errorMessageEvent

    /**
     * Collects every Rx subscription this class makes so onCleared can drop them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * An empty string means nothing chosen yet. The list callbacks fill these; clearSelection and
     * resetSelection empty them.
     */
    var selectedMake: String = ""
        private set
    var selectedModel: String = ""
        private set
    var selectedColor: String = ""
        private set
    /**
     * Written from the dasher state; registerVehicle takes the dasher id from its own zip instead
     * of reading this field.
     */
    private var dasherId: String = ""

    fun initialize(
        isVehicleOnboarding: Boolean,
        isEditingVehicle: Boolean,
        hasSkippedVehicleOnboarding: Boolean,
        startingPoint: Int?,
        startingPointBusyness: String?
    ) {
        this.isOnboarding = isVehicleOnboarding
        // Null inputs fall back to -1 and "", so initialize(true, false, false, null, null) yields
        // startingPoint -1 with an empty busyness string.
        this.vehicleOnboardingViewState = VehicleOnboardingViewState(
            startingPoint ?: -1, startingPointBusyness ?: "", isVehicleOnboarding, isEditingVehicle,
            hasSkippedVehicleOnboarding = hasSkippedVehicleOnboarding
        )
        // Subscribing last means isOnboarding is already set when the dasher result is handled.
        observeDasherState()
    }

    private fun observeDasherState() {
        // dasherStateOrError is also passed to Single.zip, so it is a Single and this handler runs
        // at most once per initialize call.
        disposables.add(
            dasherStateManager.dasherStateOrError
                .subscribeOn(mainScheduler)
                .subscribe { dasherOutcome ->
                    setDasherId(dasherOutcome.value?.id ?: "")
                    // Onboarding records the first-time preference and an impression before
                    // posting onboardingComplete; otherwise the flow ends with onboardingDone.
                    if (isOnboarding) {
                        dasherPreferencesManager.setFirstTimeVehicleOnboarding()
                        vehicleRegistrationTelemetry.trackOnboardingImpression()
                        onboardingCompleteEvent.postValue(OneTimeEvent(Unit))
                    } else {
                        onboardingDoneEvent.postValue(OneTimeEvent(Unit))
                    }
                }
        )
    }

    /**
     * Called after a successful registration: onboarding shows the stored onboarding state, and
     * any other flow just goes back.
     */
    private fun showOnboardingState() {
        if (isOnboarding) {
            onboardingStateEvent.postValue(OneTimeEvent(vehicleOnboardingViewState))
        } else {
            backEvent.postValue(OneTimeEvent(Unit))
        }
    }

    /**
     * The text comes from a string resource at post time, so it follows the current locale.
     */
    private fun showGenericError() {
        errorMessageEvent.postValue(
            OneTimeEvent(resourceProvider.getString(R.string.error_generic_try_again))
        )
    }

    /**
     * With null data nothing is posted and the loading flag is left as it was; the fetch methods
     * pass only non-null values.
     */
    private fun showColorSelection(colorOptionsData: List<VehicleColorsData>?) {
        colorOptionsData?.let {
            val listOfItems = mutableListOf<VehicleSelectionItem>()
            colorOptionsData.forEach { payload ->
                listOfItems.add(VehicleSelectionItem.VehicleColor(vehicleUIMapper.toColorItem(payload)))
            }
            loadingState.postValue(false)
            colorListEvent.postValue(
                OneTimeEvent(
                    VehicleSelectionViewState(
                        headerTitle = resourceProvider.getString(R.string.vehicle_selection_header_color),
                        headerSequence = resourceProvider.getFormattedString(R.string.vehicle_selection_step, 3, 3),
                        showHeaderSequence = true,
                        enableCancel = true,
                        vehicleMakeModelColorPreview = "",
                        listView = listOfItems,
                        showListItems = listOfItems.isNotEmpty()
                    )
                )
            )
        }
    }

    private fun showMakeSelection(vehicleMakesData: VehicleMakesData?) {
        vehicleMakesData?.let {
            val listOfItems = mutableListOf<VehicleSelectionItem>()
            // Flattens sections into one list, each header followed by its makes, so sections of 2
            // and 3 options give 2+3 makes plus 2 headers, 7 rows.
            vehicleMakesData.sections.forEach { payload ->
                listOfItems.add(VehicleSelectionItem.VehicleMakeHeader(vehicleUIMapper.toHeaderItem(payload.title)))
                payload.options.forEach { text ->
                    listOfItems.add(VehicleSelectionItem.VehicleMake(vehicleUIMapper.toMakeItem(payload.title, text)))
                }
            }
            // Loading is turned off just before the list is posted.
            loadingState.postValue(false)
            makeListEvent.postValue(
                OneTimeEvent(
                    VehicleSelectionViewState(
                        headerTitle = resourceProvider.getString(R.string.vehicle_selection_header_make),
                        headerSequence = resourceProvider.getFormattedString(R.string.vehicle_selection_step, 1, 3),
                        showHeaderSequence = true,
                        enableCancel = true,
                        vehicleMakeModelColorPreview = "",
                        listView = listOfItems,
                        showListItems = listOfItems.isNotEmpty()
                    )
                )
            )
        }
    }
    /**
     * Models arrive as a flat options list with no section headers.
     */
    private fun showModelSelection(vehicleModelsData: VehicleModelsData?) {
        vehicleModelsData?.let {
            val listOfItems = mutableListOf<VehicleSelectionItem>()
            vehicleModelsData.options.forEach { payload ->
                listOfItems.add(VehicleSelectionItem.VehicleModel(vehicleUIMapper.toModelItem(payload)))
            }
            loadingState.postValue(false)
            modelListEvent.postValue(
                OneTimeEvent(
                    VehicleSelectionViewState(
                        headerTitle = resourceProvider.getString(R.string.vehicle_selection_header_model),
                        headerSequence = resourceProvider.getFormattedString(R.string.vehicle_selection_step, 2, 3),
                        showHeaderSequence = true,
                        enableCancel = true,
                        vehicleMakeModelColorPreview = "",
                        listView = listOfItems,
                        showListItems = listOfItems.isNotEmpty()
                    )
                )
            )
        }
    }

    fun setDasherId(dasherId: String) {
        this.dasherId = dasherId
    }

    /**
     * Builds a header-only state with no list and cancel disabled; the info string gets color,
     * make, model in that order, so "Blue", "MakeA", "ModelB" fill the format arguments in that
     * sequence.
     */
    fun showPreview() {
        previewEvent.postValue(
            OneTimeEvent(
                VehicleSelectionViewState(
                    headerTitle = resourceProvider.getString(R.string.vehicle_selection_preview_header),
                    headerSequence = "",
                    showHeaderSequence = false,
                    enableCancel = false,
                    vehicleMakeModelColorPreview = resourceProvider.getFormattedString(
                        R.string.vehicle_selection_info,
                        selectedColor,
                        selectedMake,
                        selectedModel
                    ),
                    listView = emptyList(),
                    showListItems = false
                )
            )
        )
    }

    // Pairs the dasher state with the primary vehicle so both can be used for the update.
    private object DasherVehicleZipper :
        BiFunction<Outcome<Dasher>, Outcome<Vehicle>, Pair<Outcome<Dasher>, Outcome<Vehicle>>> {
        /**
         * Keeps both Outcomes unchanged, failed ones included, so the flatMap below decides how to
         * handle missing values.
         */
        override fun apply(dasher: Outcome<Dasher>, vehicle: Outcome<Vehicle>) =
            Pair(dasher, vehicle)
    }

    /**
     * Reads the dasher and primary vehicle together, builds a VehicleInformation from the current
     * selections and sends it with updateVehicle; the inner Single's Outcome then picks the
     * screen's next step.
     */
    fun registerVehicle() {
        // The confirm tap is tracked before any network work, whatever the result.
        vehicleRegistrationTelemetry.trackConfirmRegisterTap()
        disposables.add(
            Single.zip(dasherStateManager.dasherStateOrError, vehiclesManager.getPrimaryVehicle(), DasherVehicleZipper)
                .doOnSubscribe { loadingState.postValue(true) }
                .flatMap { result ->
                    val dasher = result.first.value?.id ?: ""
                    val vehicle = result.second.value
                    // Without a primary vehicle the type id falls back to -1 and the vehicle id to
                    // 0; the selections are read when the flatMap runs.
                    val vehicleToUpdate = VehicleInformation(
                        vehicle?.vehicleTypeId ?: -1,
                        vehicle?.id ?: 0,
                        selectedMake, selectedModel, selectedColor
                    )
                    vehiclesManager.updateVehicle(dasher, vehicleToUpdate)
                }
                .observeOn(mainScheduler)
                .subscribe { outcome ->
                    loadingState.postValue(false)
                    if (outcome.isSuccess) {
                        // The next screen is posted before fetchVehicles refreshes the stored
                        // vehicle list.
                        showOnboardingState()
                        vehiclesManager.fetchVehicles()
                    } else {
                        showGenericError()
                    }
                }

        )
    }

    /**
     * Tracks the edit tap and empties the three selections, then posts selectionCleared; unlike
     * resetSelection it never leaves the flow.
     */
    fun clearSelection() {
        vehicleRegistrationTelemetry.trackConfirmEditTap()
        selectedMake = ""
        selectedModel = ""
        selectedColor = ""
        clearSelectionEvent.postValue(OneTimeEvent(Unit))
    }

    /**
     * Posts the same onboardingDone event the non-onboarding dasher path uses.
     */
    fun completeVehicleSelection() {
        vehicleRegistrationTelemetry.trackOnboardingRegisterTap()
        onboardingDoneEvent.postValue(OneTimeEvent(Unit))
    }

    fun requestAddVehicle() {
        addVehicleEvent.postValue(OneTimeEvent(Unit))
    }

    /**
     * The skipped flag is stored in the kept state, so a later showOnboardingState also carries
     * hasSkippedVehicleOnboarding = true.
     */
    fun updateOnboardingState() {
        vehicleRegistrationTelemetry.trackOnboardingSkipTap()
        // copy changes only hasSkippedVehicleOnboarding and keeps the starting point, busyness and
        // mode flags from initialize.
        vehicleOnboardingViewState = vehicleOnboardingViewState.copy(hasSkippedVehicleOnboarding = true)
        if (isOnboarding) {
            onboardingUpdateEvent.postValue(OneTimeEvent(vehicleOnboardingViewState))
        } else {
            backEvent.postValue(OneTimeEvent(Unit))
        }
    }

    /**
     * Empties the selections without telemetry, then re-posts onboardingComplete during onboarding
     * or goes back otherwise.
     */
    fun resetSelection() {
        selectedMake = ""
        selectedModel = ""
        selectedColor = ""
        if (isOnboarding) {
            onboardingCompleteEvent.postValue(OneTimeEvent(Unit))
        } else {
            backEvent.postValue(OneTimeEvent(Unit))
        }
    }

    /**
     * Despite its name, it loads color options from fetchVehiclesByColor(color) and shows the
     * color step.
     */
    fun fetchMakesForColor(color: String) {
        loadingState.postValue(true)
        disposables.add(
            vehiclesManager.fetchVehiclesByColor(color)
                .observeOn(mainScheduler)
                .subscribe { result ->
                    val colorOptions = result.value
                    // A success that carries a null value counts as failure, so the list step is
                    // never shown with missing data.
                    if (result.isSuccess && colorOptions != null) {
                        showColorSelection(colorOptions)
                    } else {
                        loadingState.postValue(false)
                        showGenericError()
                    }
                }
        )
    }

    /**
     * Loads the sectioned make list for step one; failure clears loading and shows the generic
     * error.
     */
    fun fetchAllMakes() {
        loadingState.postValue(true)
        disposables.add(
            vehiclesManager.fetchVehicleOptions()
                .observeOn(mainScheduler)
                .subscribe { result ->
                    val makeOptions = result.value
                    if (result.isSuccess && makeOptions != null) {
                        showMakeSelection(makeOptions)
                    } else {
                        loadingState.postValue(false)
                        showGenericError()
                    }
                }
        )
    }

    /**
     * Loads the models for the given make into step two, with the same success and failure
     * handling as the other fetches.
     */
    fun fetchModels(make: String) {
        loadingState.postValue(true)
        disposables.add(
            vehiclesManager.fetchVehicleModels(make)
                .observeOn(mainScheduler)
                .subscribe { result ->
                    val options = result.value
                    if (result.isSuccess && options != null) {
                        showModelSelection(options)
                    } else {
                        loadingState.postValue(false)
                        showGenericError()
                    }
                }
        )
    }

    /**
     * Stores the color and tracks the confirm impression, then posts colorSelected.
     */
    override fun onColorSelected(color: String) {
        selectedColor = color
        vehicleRegistrationTelemetry.trackConfirmImpression()
        colorSelectedEvent.postValue(OneTimeEvent(Unit))
    }

    /**
     * Only the make is replaced; a model chosen earlier stays in selectedModel.
     */
    override fun onMakeSelected(make: String) {
        selectedMake = make
        makeChangedEvent.postValue(OneTimeEvent(make))
    }

    /**
     * The posted string is the raw model value the list passed in.
     */
    override fun onModelSelected(model: String) {
        selectedModel = model
        modelChangedEvent.postValue(OneTimeEvent(model))
    }

    /**
     * Clearing disposes every pending fetch and registration, so none of their handlers run after
     * the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
