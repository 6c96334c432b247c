/*
 * Loads one picked item's fulfillment details, turns them into weight-entry rows, checks the
 * entered weights against each row's bounds, and then either stores them or marks the item as
 * weight-pending. initialize records the ids and subscribes to the item outcome, and every
 * successful outcome rebuilds the rows in uiModels. saveItemWeights writes the weights only when
 * every row is in range; otherwise it flags the rows and sends error telemetry. markWeightPending
 * changes the pick state instead. Both success paths post the delivery id to saveResult.
 * deliveryId, itemId and itemDetails are shared by these paths and are filled by initialize and by
 * the subscription.
 */
package com.brarilio.driverapp.ui.onDash.itemweight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.FulfillmentInfo
import com.brarilio.driverapp.core.models.domain.PickItemData
import com.brarilio.driverapp.core.models.domain.PickedWeight
import com.brarilio.driverapp.core.models.enums.FulfillmentUnitType
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.models.enums.ThresholdStatus
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

class EnterItemWeightViewModel(
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val shopDeliveryTelemetry: ShopDeliveryTelemetry,
    private val resourceProvider: ResourceProvider,
    private val mainScheduler: Scheduler
) : ViewModel() {

    // region private fields

    private var deliveryId: String? = null
    /**
     * Stays 0 until initialize runs; both write calls send whatever value is here.
     */
    private var itemId: Long = 0

    private val uiModelsLiveData = MutableLiveData<List<ItemWeightUiModel>>()
    private val saveResultLiveData = MutableLiveData<OneTimeEvent<String>>()

    /**
     * The last item from a successful outcome, or null until the first one arrives; the telemetry
     * calls read it for the uuid and the fulfillment fields.
     */
    private var itemDetails: PickItemData? = null
    /**
     * Kept apart from compositeDisposable so that a repeated tap disposes the earlier request
     * before it starts a new one.
     */
    private var stateUpdateDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null

    /**
     * Holds the item-outcome subscriptions until onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    // endregion private fields

    // region public observables

    val uiModels: LiveData<List<ItemWeightUiModel>>
        get() = uiModelsLiveData

    val saveResult: LiveData<OneTimeEvent<String>>
        get() = saveResultLiveData

    // endregion public observables

    // region private functions

    private fun createPackageWeights(fulfillmentInfo: FulfillmentInfo, itemQuantity: Int): List<ItemWeightUiModel> {
        val units = resourceProvider.getString(R.string.enter_item_weight_unit_pounds)

        val uiModels = mutableListOf<ItemWeightUiModel>()

        // Without discrete quantity info this counts as 1, and it only selects the title style.
        // Example: 3 requested and 2 picked gives two rows, titled with index 1 and 2, while 1
        // requested gives the single title on every row.
        val requestedQuantity = fulfillmentInfo.discreteQuantityInfo?.quantity ?: 1
        // When itemQuantity is 0 or negative the range is empty and no rows are produced.
        for (i in 1..itemQuantity) {

            val title = if (requestedQuantity == 1) {
                resourceProvider.getString(R.string.enter_item_package_weight_single)
            } else {
                resourceProvider.getFormattedString(R.string.enter_item_package_weight_multiple, i)
            }

            val description = resourceProvider.getFormattedString(
                R.string.enter_item_package_weight_description,
                fulfillmentInfo.approximateQuantityRequested,
                units
            )

            // Every package row gets the same expected, min and max values, so each package is
            // checked against the item-level bounds.
            val uiModel = ItemWeightUiModel(
                index = i,
                units = units,
                title = title,
                description = description,
                expectedWeight = fulfillmentInfo.approximateQuantityRequested,
                maxWeight = fulfillmentInfo.maxFulfillmentQuantity,
                minWeight = fulfillmentInfo.minFulfillmentQuantity,
                errorText = resourceProvider.getFormattedString(
                    R.string.enter_item_package_weight_error_description,
                    fulfillmentInfo.approximateQuantityRequested,
                    units
                )
            )

            uiModels.add(uiModel)
        }

        return uiModels
    }

    /**
     * Produces exactly one row, with the requested approximate quantity shown in the description
     * and the error text.
     */
    private fun createLooseByWeightItems(fulfillmentInfo: FulfillmentInfo): List<ItemWeightUiModel> {
        val units = resourceProvider.getString(R.string.enter_item_weight_unit_pounds)
        val title = resourceProvider.getString(R.string.enter_loose_item_weight_title)
        val description = resourceProvider.getFormattedString(
            R.string.enter_loose_item_by_weight_description,
            fulfillmentInfo.approximateQuantityRequested,
            units
        )

        val uiModel = ItemWeightUiModel(
            index = 1,
            units = units,
            title = title,
            description = description,
            expectedWeight = fulfillmentInfo.approximateQuantityRequested,
            maxWeight = fulfillmentInfo.maxFulfillmentQuantity,
            minWeight = fulfillmentInfo.minFulfillmentQuantity,
            errorText = resourceProvider.getFormattedString(
                R.string.enter_item_package_weight_error_description,
                fulfillmentInfo.approximateQuantityRequested,
                units
            )
        )

        return listOf(uiModel)
    }

    /**
     * Produces one row whose description and error text carry no numbers, unlike the by-weight
     * row.
     */
    private fun createLooseByEachItems(fulfillmentInfo: FulfillmentInfo): List<ItemWeightUiModel> {
        val units = resourceProvider.getString(R.string.enter_item_weight_unit_pounds)
        val title = resourceProvider.getString(R.string.enter_loose_item_weight_title)
        val description = resourceProvider.getString(R.string.enter_loose_item_by_each_weight_description)

        val uiModel = ItemWeightUiModel(
            index = 1,
            units = units,
            title = title,
            description = description,
            expectedWeight = fulfillmentInfo.approximateQuantityRequested,
            maxWeight = fulfillmentInfo.maxFulfillmentQuantity,
            minWeight = fulfillmentInfo.minFulfillmentQuantity,
            errorText = resourceProvider.getString(R.string.enter_loose_item_by_each__weight_error_description)
        )

        return listOf(uiModel)
    }

    /**
     * Both bounds count as out of range here. Example with min 0.9 and max 1.1: "0.9" gives
     * BELOW_MIN_THRESHOLD, "1.1" gives OVER_MAX_THRESHOLD, blank or "abc" gives BLANK, and "1.0"
     * gives UNKNOWN.
     */
    private fun getWeightStatus(uiModel: ItemWeightUiModel): ThresholdStatus {
        val enteredWeight = uiModel.parseEnteredWeight()
        return if (enteredWeight == null) {
            ThresholdStatus.BLANK
        } else {
            when {
                enteredWeight <= uiModel.minWeight -> ThresholdStatus.BELOW_MIN_THRESHOLD
                enteredWeight >= uiModel.maxWeight -> ThresholdStatus.OVER_MAX_THRESHOLD
                else -> ThresholdStatus.UNKNOWN
            }
        }
    }

    /**
     * Null text and text that does not parse both return null, so callers treat them the same way.
     */
    private fun ItemWeightUiModel.parseEnteredWeight(): Double? {
        return try {
            enteredWeight?.toDouble()
        } catch (e: NumberFormatException) {
            null
        }
    }

    private fun ItemWeightUiModel.isWithinRange(): Boolean {
        val enteredWeight = parseEnteredWeight()
        // The bounds are strict, so with min 0.9 a weight of exactly 0.9 fails the check.
        return enteredWeight != null && enteredWeight > minWeight && enteredWeight < maxWeight
    }

    /**
     * The subscription stays open, so each later successful outcome replaces all rows and drops
     * the text typed into the old row objects. Failed outcomes and null values leave the current
     * rows in place.
     */
    private fun observeItemDetails() {
        compositeDisposable += shopDeliveryManager.getItemOutcome(itemId)
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                val newItem = outcome.value
                if (outcome.isSuccess && newItem != null) {
                    itemDetails = newItem

                    val newUiModels = buildItemWeights(newItem)
                    uiModelsLiveData.postValue(newUiModels)
                }
            }
    }

    /**
     * Sends telemetry only and writes nothing; it runs after the weights were stored. Unparseable
     * entries are reported as 0.0, and units is empty when there are no rows.
     */
    private fun saveWeights(uiModels: List<ItemWeightUiModel>) {

        val deliveryIdValue = deliveryId.orEmpty()
        val itemDetailsValue = itemDetails
        val fulfillmentInfo = itemDetailsValue?.fulfillmentInfo

        if (itemDetailsValue != null && fulfillmentInfo != null) {
            val itemQuantity = itemDetailsValue.quantityPicked.toInt()
            val weights = uiModels.map { it.parseEnteredWeight() ?: 0.0 }
            val requestedQuantity = fulfillmentInfo.discreteQuantityInfo?.quantity ?: 1
            shopDeliveryTelemetry.trackWeightedItemInputDelayed(
                itemDetailsValue.uuid,
                deliveryIdValue,
                weights,
                fulfillmentInfo.approximateQuantityRequested,
                fulfillmentInfo.minFulfillmentQuantity,
                fulfillmentInfo.maxFulfillmentQuantity,
                uiModels.firstOrNull()?.units.orEmpty(),
                itemQuantity,
                requestedQuantity,
                fulfillmentInfo.unitRequested,
                fulfillmentInfo.unitFulfilled
            )
        } else {
            shopDeliveryTelemetry.logItemDetailsMissing(
                itemDetailsValue?.uuid.orEmpty(),
                deliveryIdValue
            )
        }
    }

    // only report weights out of range
    private fun reportWeightErrors(uiModels: List<ItemWeightUiModel>) {
        val deliveryIdValue = deliveryId.orEmpty()

        uiModels.forEach { uiModel ->
            val withinRange = uiModel.isWithinRange()
            if (!withinRange) {
                shopDeliveryTelemetry.trackWeightedItemInputError(
                    itemDetails?.uuid.orEmpty(),
                    deliveryIdValue,
                    uiModel.parseEnteredWeight() ?: 0.0,
                    uiModel.expectedWeight,
                    uiModel.maxWeight,
                    uiModel.minWeight,
                    getWeightStatus(uiModel)
                )
            }
            // Every row, in range or not, receives a new validity event, so the flags from an
            // earlier attempt are replaced.
            uiModel.setValidity(!withinRange)
        }
    }

    private fun allWithinRange(uiModels: List<ItemWeightUiModel>): Boolean {
        // For an empty list this returns true, so with no rows saveItemWeights would send an empty
        // weight list.
        return uiModels.all { it.isWithinRange() }
    }

    private fun toWeightEntries(uiModels: List<ItemWeightUiModel>): List<PickedWeight> {
        // Pairs each row's entered weight, or 0.0 if it does not parse, with its expected weight,
        // keeping the row order.
        return uiModels.map { uiModel ->
            PickedWeight(
                uiModel.parseEnteredWeight() ?: 0.0,
                uiModel.expectedWeight
            )
        }
    }

    /**
     * A requested FIXED_PACKAGE_EACH item gives one by-each row when it is fulfilled loose, or one
     * row per picked unit when it is fulfilled fixed. Loose-for-loose gives one by-weight row. A
     * null fulfillmentInfo, or fulfillment by FIXED_PACKAGE_EACH, is logged and yields an empty
     * list, and any other combination also yields an empty list.
     */
    private fun buildItemWeights(itemDetails: PickItemData): List<ItemWeightUiModel> {
        val uiModels = mutableListOf<ItemWeightUiModel>()

        val fulfillmentInfo = itemDetails.fulfillmentInfo
        if (fulfillmentInfo == null || fulfillmentInfo.unitFulfilled == FulfillmentUnitType.FIXED_PACKAGE_EACH) {
            Logger.verbose(TAG, "Unexpected null fulfillmentInfo on itemDetails.")
        } else if (fulfillmentInfo.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH) {
            // Dealing with a package being fulfilled "by-weight"
            if (FulfillmentUnitType.isLooseMeasurement(fulfillmentInfo.unitFulfilled)) {
                // request by EACH but fulfill by WEIGHT
                uiModels.addAll(createLooseByEachItems(fulfillmentInfo))
            } else if (FulfillmentUnitType.isFixedMeasurement(fulfillmentInfo.unitFulfilled)) {
                uiModels.addAll(createPackageWeights(fulfillmentInfo, itemDetails.quantityPicked.toInt()))
            }
        } else {
            // Dealing with a LOOSE by WEIGHT item.
            if (FulfillmentUnitType.isLooseMeasurement(fulfillmentInfo.unitRequested)
                && FulfillmentUnitType.isLooseMeasurement(fulfillmentInfo.unitFulfilled)
            ) {
                // request by weight and fulfill by weight
                uiModels.addAll(createLooseByWeightItems(fulfillmentInfo))
            }
        }

        return uiModels
    }

    // endregion private functions

    // region public functions

    fun saveItemWeights() {
        // Does nothing until initialize has run and the first rows have loaded.
        val deliveryIdValue = deliveryId ?: return
        val uiModels = uiModelsLiveData.value ?: return

        if (allWithinRange(uiModels)) {
            val weights = toWeightEntries(uiModels)
            // Any earlier write still in progress is disposed, so its result is never delivered.
            saveDisposable?.dispose()
            saveDisposable = shopDeliveryManager.updateItemWeights(itemId, weights)
                .observeOn(mainScheduler)
                .subscribe { result ->
                    if (result.isSuccess) {
                        // Success telemetry and the closing event happen only after the write
                        // succeeds; a failure leaves the sheet open.
                        saveWeights(uiModels)
                        saveResultLiveData.postValue(OneTimeEvent(deliveryIdValue))
                    } else {
                        val id = itemDetails?.uuid.orEmpty()
                        shopDeliveryTelemetry.logSaveItemWeightError(
                            id,
                            deliveryIdValue,
                            result.error
                        )
                        Logger.logError(result.error, "Unable to save item weights into the database")
                    }
                }
        } else {
            // Report weight error for a specific view
            reportWeightErrors(uiModels)
        }
    }

    /**
     * Needs no rows, so the driver can defer the weights even before the item details load; the
     * tracking call is skipped then, but the state update still runs.
     */
    fun markWeightPending() {
        val deliveryIdValue = deliveryId ?: return

        val itemDetailsValue = itemDetails
        val fulfillmentInfo = itemDetailsValue?.fulfillmentInfo
        if (itemDetailsValue != null && fulfillmentInfo != null) {
            shopDeliveryTelemetry.trackWeightedItemInput(
                itemDetailsValue.uuid,
                deliveryIdValue,
                fulfillmentInfo.unitRequested,
                fulfillmentInfo.unitFulfilled
            )
        }

        stateUpdateDisposable?.dispose()
        stateUpdateDisposable = shopDeliveryManager.updateItemState(itemId, PickState.WEIGHT_PENDING)
            .observeOn(mainScheduler)
            .subscribe { result ->
                if (result.isSuccess) {
                    saveResultLiveData.postValue(OneTimeEvent(deliveryIdValue))
                } else {
                    val id = itemDetails?.uuid.orEmpty()
                    shopDeliveryTelemetry.logItemUnavailableError(
                        id,
                        result.error
                    )
                    Logger.verbose(TAG, "Unable to update item state. ${result.error}")
                }
            }
    }

    /**
     * The fragment calls this from onAttach. Each call adds another item subscription, and the
     * earlier ones stay active until onCleared.
     */
    fun initialize(deliveryId: String, itemId: Long) {
        this.deliveryId = deliveryId
        this.itemId = itemId

        observeItemDetails()
    }

    override fun onCleared() {
        // clear disposes the held subscriptions while leaving the container usable.
        compositeDisposable.clear()
        stateUpdateDisposable?.dispose()
        saveDisposable?.dispose()
        super.onCleared()
    }

    // endregion public functions

    companion object {
        private const val TAG = "EnterItemWeightViewModel"
    }
}
