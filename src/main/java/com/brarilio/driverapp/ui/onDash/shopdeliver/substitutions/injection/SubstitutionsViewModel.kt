/*
 * Builds and drives a screen for choosing a substitute for one shopped item. `loadSubstitutions`
 * zips the item's outcome with the candidate items and turns them into a list of
 * `SubstitutionState` rows. It publishes the errors, selections and results of each user action
 * through `OneTimeEvent` `LiveData`. `loadSubstitutions` must run first: it stores `deliveryId`
 * and `deliveryTimestamp`, and `onItemSelected` and `saveNote` do nothing while `deliveryId` is
 * null. Every subscription observes on the injected io scheduler, so values are published with
 * `postValue`. All subscriptions live in `compositeDisposable` except the item-details lookup,
 * which is held alone so each new selection can replace it; `onCleared` releases both.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.PickItemData
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.ui.onDash.pickItemDetails.DeliveryItemRef
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper
import com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter.PickItemCallbacks
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionState
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles

class SubstitutionsViewModel(
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val shopDeliveryTelemetry: ShopDeliveryTelemetry,
    private val pickItemUIMapper: PickItemMapper,
    private val ioScheduler: Scheduler,
    private val resourceProvider: ResourceProvider,
) :
    ViewModel(),
    PickItemCallbacks {

    /**
     * Rows for the screen; each successful load replaces the whole list rather than appending to
     * it.
     */
    private val substitutionsLiveData = MutableLiveData<List<SubstitutionState>>()

    private val errorMessageLiveData = MutableLiveData<OneTimeEvent<String>>()

    private val errorMessage: LiveData<OneTimeEvent<String>> = errorMessageLiveData

    private val successMessageLiveData = MutableLiveData<OneTimeEvent<String>>()

    private val itemDetailsLiveData = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Null until `loadSubstitutions` runs, which keeps `onItemSelected` and `saveNote` inert
     * before data exists.
     */
    private var deliveryId: String? = null

    /**
     * Timestamp of the item being substituted. It is also used as that item's id in
     * `getItemOutcome`, `updateItemState` and `DeliveryItemRef`, and stays 0 until loaded.
     */
    private var deliveryTimestamp: Long = 0L

    /**
     * Kept outside `compositeDisposable` so a new selection can dispose only the previous lookup
     * without touching other work.
     */
    private var itemDetailsDisposable: Disposable? = null

    /**
     * Set to the loaded item's uuid; `saveNote` sends it as the note text to telemetry, or an
     * empty string if nothing was loaded.
     */
    private var note: String? = null

    /**
     * Uses `postValue` because callers run on the io scheduler, not the main thread.
     */
    private fun showGenericError() {
        val message = resourceProvider.getString(R.string.error_generic)
        errorMessageLiveData.postValue(OneTimeEvent(message))
    }

    fun getItemDetailsLiveData(): LiveData<OneTimeEvent<DeliveryItemRef>> {
        return itemDetailsLiveData
    }

    fun getErrorMessageLiveData(): LiveData<OneTimeEvent<String>> {
        return errorMessage
    }

    /**
     * Both requests are keyed by the same timestamp, and `zip` emits only after both finish, so
     * the list is built from one consistent pair.
     */
    fun loadSubstitutions(deliveryId: String, orderTimeStamp: Long) {
        this.deliveryId = deliveryId
        deliveryTimestamp = orderTimeStamp

        compositeDisposable.add(
            Singles.zip(
                shopDeliveryManager.getItemOutcome(orderTimeStamp),
                shopDeliveryManager.getItemsByOrderId(orderTimeStamp)
            )
                .observeOn(ioScheduler)
                .subscribe { result ->
                    val item = result.first.value
                    val items = result.second.value
                    // A failure or null value from either source takes the error path. The error
                    // that gets logged is the first source's if it failed, otherwise the second's.
                    if (!result.first.isSuccess || item == null || !result.second.isSuccess || items == null) {
                        Logger.logError(if (!result.first.isSuccess || item == null) result.first.error else result.second.error)
                        showGenericError()
                    } else {
                        note = item.uuid

                        // This local list shadows the zip result. Row order is `Header2`, original
                        // item, `Separator`, `Placeholder2`, then each candidate followed by a
                        // `Separator`; for example, three candidates give 4 + 6 = 10 rows and no
                        // candidates give 4.
                        val result = mutableListOf<SubstitutionState>()
                        result.add(SubstitutionState.Header2)
                        // The original item is shown in its unpicked form
                        val cleanedItem = item.copy(
                            state = PickState.NONE,
                            quantityPicked = 0.0,
                            substitutedItemData = null
                        )
                        result.add(
                            SubstitutionState.OriginalItem(
                                pickItemUIMapper.buildItemUiModel(
                                    cleanedItem,
                                    cleanedItem.category
                                )
                            )
                        )
                        result.add(SubstitutionState.Separator)
                        result.add(SubstitutionState.Placeholder2)
                        // Each candidate is reset to `PickState.NONE` and built against the
                        // cleaned original, so no prior pick state leaks into the rows.
                        items.forEach {
                            result.add(
                                SubstitutionState.OriginalItem(
                                    pickItemUIMapper.buildSubstituteItem(
                                        cleanedItem,
                                        it.copy(state = PickState.NONE)
                                    )
                                )
                            )
                            result.add(SubstitutionState.Separator)
                        }
                        substitutionsLiveData.postValue(result)
                    }
                }
        )
    }

    /**
     * Runs two independent actions: an async lookup used only for telemetry, and a navigation
     * event posted immediately whether or not that lookup succeeds.
     */
    override fun onItemSelected(itemId: Long) {
        deliveryId?.let { deliveryId ->
            itemDetailsDisposable?.dispose()
            itemDetailsDisposable = shopDeliveryManager.getItemOutcome(itemId)
                .observeOn(ioScheduler)
                .subscribe { result ->
                    result.value?.let {
                        // Tapping the original item, whose id equals `deliveryTimestamp`, is not
                        // counted as a substitution click.
                        if (result.isSuccess && itemId != deliveryTimestamp) {
                            shopDeliveryTelemetry.trackItemSubstitutionClick(it.uuid, deliveryId)
                        }
                    }
                }
            // Both branches carry the original's timestamp as `itemId`; `referenceId` is null for
            // the original and the tapped id for any other item.
            if (itemId == deliveryTimestamp) {
                itemDetailsLiveData.postValue(
                    OneTimeEvent(
                        DeliveryItemRef(
                            deliveryId = deliveryId,
                            itemId = deliveryTimestamp,
                            referenceId = null
                        )
                    )
                )
            } else {
                itemDetailsLiveData.postValue(
                    OneTimeEvent(
                        DeliveryItemRef(
                            deliveryId = deliveryId,
                            itemId = deliveryTimestamp,
                            referenceId = itemId
                        )
                    )
                )
            }
        }
    }

    /**
     * Note toggles have no effect on this screen.
     */
    override fun onNoteChanged(categoryId: String, checked: Boolean) = Unit

    /**
     * Marks the original item `REFUNDED`. The click telemetry is sent before the update and
     * regardless of its outcome; success posts `deliveryId` as the success event, while failure
     * logs the error and shows the generic message.
     */
    fun saveNote() {
        deliveryId?.let { deliveryId ->
            val noteText = note ?: ""

            shopDeliveryTelemetry.trackNoSubstitutionAvailableClick(noteText, deliveryId)

            compositeDisposable.add(
                shopDeliveryManager.updateItemState(deliveryTimestamp, PickState.REFUNDED)
                    .observeOn(ioScheduler)
                    .subscribe { result ->
                        if (result.isSuccess) {
                            shopDeliveryTelemetry.trackItemUnavailable(
                                noteText,
                                deliveryId,
                            )

                            shopDeliveryTelemetry.trackNoApprovedSubsAvailable(
                                noteText,
                                deliveryId
                            )

                            successMessageLiveData.postValue(OneTimeEvent(deliveryId))
                        } else {
                            shopDeliveryTelemetry.logItemUnavailableError(
                                noteText,
                                result.error
                            )
                            Logger.logError(result.error)
                            showGenericError()
                        }
                    }
            )
        }
    }

    /**
     * Looks up the item only to get its uuid for the image-error telemetry; a missing `deliveryId`
     * is reported as an empty string.
     */
    override fun onItemUpdateFailed(throwable: Throwable, itemTimeStamp: Long) {
        compositeDisposable.add(
            shopDeliveryManager.getItemOutcome(itemTimeStamp)
                .observeOn(ioScheduler)
                .subscribe { result ->
                    val item = result.value
                    if (result.isSuccess && item != null) {
                        shopDeliveryTelemetry.logPreapprovedSubsImageError(
                            throwable,
                            item.uuid,
                            deliveryId ?: ""
                        )
                    } else {
                        Logger.logError(result.error, "Unable to fetch item details")
                    }
                }
        )
    }

    /**
     * Looks up the item and reports `trackPreapprovedSubsImageLoaded` with its uuid; a failed
     * lookup is only logged.
     */
    override fun onItemDeselected(itemTimestamp: Long) {
        compositeDisposable.add(
            shopDeliveryManager.getItemOutcome(itemTimestamp)
                .observeOn(ioScheduler)
                .subscribe { result ->
                    val item = result.value
                    if (result.isSuccess && item != null) {
                        shopDeliveryTelemetry.trackPreapprovedSubsImageLoaded(
                            item.uuid,
                            deliveryId ?: ""
                        )
                    } else {
                        Logger.logError(result.error, "Unable to fetch item details")
                    }
                }
        )
    }

    /**
     * `clear` disposes current subscriptions but leaves the composite usable. The item-details
     * lookup is disposed separately because it was never added to the composite.
     */
    override fun onCleared() {
        itemDetailsDisposable?.dispose()
        compositeDisposable.clear()
        super.onCleared()
    }

    fun getSubstitutions(): LiveData<List<SubstitutionState>> =
        substitutionsLiveData

    fun getSuccessMessage(): LiveData<OneTimeEvent<String>> =
        successMessageLiveData
}
