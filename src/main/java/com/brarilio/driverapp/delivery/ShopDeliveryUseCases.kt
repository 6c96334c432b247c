/*
 * Wraps shop-and-deliver picking operations as RxJava Singles over ShopDeliveryRepository, and
 * most of them subscribe on the injected ioScheduler. Methods that need a shift read the last
 * shift from DeliveryRepository first. If there is none, they return an already-built failure with
 * InvalidStateRuntimeException and never reach the repository. Many methods only record a shop
 * flow step through storeShopStateOutcome. Private BiFunction objects merge paired results, and
 * failures mostly travel onward as Outcome or OutcomeEmpty values that callers must check.
 */
package com.brarilio.driverapp.delivery

import com.bumptech.glide.load.model.GlideUrl
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.driverapp.analytics.AuthenticatedImageLoader
import com.brarilio.driverapp.analytics.ContextHelper
import com.brarilio.driverapp.analytics.GlideProvider
import com.brarilio.driverapp.checkout.error.ChainedRuntimeFailure
import com.brarilio.driverapp.core.models.domain.CheckoutInstructions
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.OrderItemGroup
import com.brarilio.driverapp.core.models.domain.PickInstruction
import com.brarilio.driverapp.core.models.domain.PickItemData
import com.brarilio.driverapp.core.models.domain.PickedWeight
import com.brarilio.driverapp.core.models.domain.ShopState
import com.brarilio.driverapp.core.models.domain.datamodel.ShopDeliverPickList
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.models.enums.ShopState as ShopFlowState
import com.brarilio.driverapp.mapper.ShopStateMapper
import com.brarilio.driverapp.delivery.errors.InvalidStateRuntimeException
import com.brarilio.driverapp.delivery.errors.MissingWeightException
import com.brarilio.driverapp.delivery.errors.OutOfStockException
import com.brarilio.driverapp.delivery2.DeliveryRepository
import com.brarilio.driverapp.delivery2.ShopDeliveryRepository
import com.brarilio.driverapp.ui.onDash.confirmitems.ItemsNotOutOfStockException

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * Every public Single built here gets subscribeOn(ioScheduler), except observeShopState.
 * glideWrapper supplies the Glide manager used for preloading, and glideUrlFactory turns a barcode
 * URL string into an Outcome of GlideUrl.
 */
class ShopDeliveryUseCases(
    private val shopDeliveryRepository: ShopDeliveryRepository,
    private val deliveryRepository: DeliveryRepository,
    private val glideWrapper: GlideProvider,
    private val ioScheduler: Scheduler,
    private val glideUrlFactory: AuthenticatedImageLoader
) {

    /**
     * Records the WAIT_FOR_CANCEL flow step for the delivery; the Single emits only the store
     * result.
     */
    fun waitForCancel(deliveryId: String): Single<OutcomeEmpty> {
        return shopDeliveryRepository.storeShopStateOutcome(deliveryId, ShopFlowState.WAIT_FOR_CANCEL)
            .subscribeOn(ioScheduler)
    }

    /**
     * Loads the pick items and the barcode URL together, then warms the Glide cache with the
     * barcode and every item image. Only the item load decides whether the result succeeds.
     */
    fun syncPickedItems(deliveryId: String, contextWrapper: ContextHelper): Single<OutcomeEmpty> {
        // The shift is read when the method is called, not when the Single is subscribed, so a
        // missing shift fails at once with no repository work.
        val shift=deliveryRepository.getLastShiftInfo()
            ?: return Single.just(OutcomeEmpty.failure(InvalidStateRuntimeException()))
        // zip waits for both sources. The outer subscribeOn applies to subscribing the whole zip,
        // so the item fetch and the barcode lookup start on the io scheduler.
        return Single.zip(
            shopDeliveryRepository.getItemsOrFetch(deliveryId, shift.id),
            fetchBarcodeGlideUrl(deliveryId),
            PickItemsBarcodeCombiner
        ).subscribeOn(ioScheduler)
            .map { result ->
                // pick items
                val (pickItemsOutcome, barcodeGlideUrlOutcome) = result
                // Either value can be null when its outcome failed, which is why each preload
                // below checks both isSuccess and null.
                val pickItems = pickItemsOutcome.value
                val barcodeGlideUrl = barcodeGlideUrlOutcome.value

                //download barcode
                if (barcodeGlideUrlOutcome.isSuccess && barcodeGlideUrl != null) {
                    // The cast sends the GlideUrl to Glide's load(Object) overload. preload only
                    // fills the cache, and its result is not awaited or checked.
                    glideWrapper
                        .getGlideManager(contextWrapper.context)
                        .load(barcodeGlideUrl as Any?)
                        .preload()
                }

                // download image
                if (pickItemsOutcome.isSuccess && pickItems != null && pickItems.isNotEmpty()) {
                    // Items with an empty imageUrl are skipped. The others each get their own
                    // preload request and are not de-duplicated.
                    pickItems
                        .filter { it.imageUrl.isNotEmpty() }
                        .forEach {
                            glideWrapper
                                .getGlideManager(contextWrapper.context)
                                .load(it.imageUrl)
                                .preload()
                        }
                }
                // A barcode failure is ignored here. For example, if the items load but the shop
                // state has no barcodeUrl, the result is still success.
                if (pickItemsOutcome.isSuccess)
                    OutcomeEmpty.success()
                else
                    OutcomeEmpty.failure(pickItemsOutcome.throwable)
            }
    }

    fun refreshDelivery(deliveryId: String): Single<OutcomeEmpty> {
        return shopDeliveryRepository.clearItemState(deliveryId)
            .subscribeOn(ioScheduler)
    }

    fun updateItemWeights(itemId: Long, weights: List<PickedWeight>): Single<OutcomeEmpty> {
        return shopDeliveryRepository.saveItemWeights(itemId, weights)
            .subscribeOn(ioScheduler)
    }

    fun updateItemState(itemId: Long, state: PickState): Single<OutcomeEmpty> {
        return shopDeliveryRepository.updateItemPickState(itemId, state)
            .subscribeOn(ioScheduler)
    }

    fun updateItemAmount(itemId: Long, substituteId: Long, quantity: Double): Single<OutcomeEmpty> {
        return shopDeliveryRepository.updateItemSubstitute(itemId, substituteId, quantity)
            .subscribeOn(ioScheduler)
    }

    fun clearSubstitutions(deliveryId: String): Single<OutcomeEmpty> {
        return shopDeliveryRepository.requestShopStateDisplay(deliveryId)
            .subscribeOn(ioScheduler)
    }

    fun updateItemPriceOverride(itemId: Long, price: Double, isOverride: Boolean): Single<OutcomeEmpty> {
        return shopDeliveryRepository.updateQuantityPicked(itemId, price, isOverride)
            .subscribeOn(ioScheduler)
    }

    fun updateShopState(updatedShopState: ShopState): Single<OutcomeEmpty> {
        return shopDeliveryRepository.saveShopState(updatedShopState)
            .subscribeOn(ioScheduler)
    }

    /**
     * Runs in three stages: fetch the items for the current shift, check that every item is in a
     * finishable state, then finish picking and read the shop state. The first failure
     * short-circuits and is returned as an error Outcome.
     */
    fun getShopStateOutcome(deliveryId: String, availableForSale: Boolean): Single<Outcome<ShopState>> {
        val shift=deliveryRepository.getLastShiftInfo()
            ?: return Single.just(Outcome.error(InvalidStateRuntimeException()))
        return shopDeliveryRepository.getItemsOrFetch(deliveryId, shift.id)
            .subscribeOn(ioScheduler)
            .flatMap { itemsOutcome ->

                val pendingItems = itemsOutcome.value
                // toStatus turns the failed item Outcome into an OutcomeEmpty, so both branches
                // give flatMap the same type.
                if (!itemsOutcome.isSuccess || pendingItems == null) {
                    return@flatMap Single.just(itemsOutcome.toStatus())
                }

                // availableForSale only matters to the all-refunded check inside
                // resolveEmptyOutcome.
                return@flatMap resolveEmptyOutcome(pendingItems, availableForSale)
            }
            .flatMap { outcome ->
                if (outcome.isSuccess) {
                    // The shift captured before the chain started is reused, so finishing uses the
                    // same shift id that was used to fetch the items.
                    fetchShopStateOutcome(deliveryId, shift)
                } else {
                    // This carries the validation error, such as MissingWeightException, out as
                    // the Outcome<ShopState> error.
                    Single.just(Outcome.error(outcome.throwable))
                }
            }
    }

    // Finishes picking, then emits the shop state unless finishing failed.
    private fun fetchShopStateOutcome(deliveryId: String, shift: DeliveryRepository.RepoShiftInfo): Single<Outcome<ShopState>> {
        // zipWith subscribes to both sources, so the shop state is read even when finishing fails;
        // PickFinishShopStateCombiner then discards it.
        return shopDeliveryRepository.prepareFinishPicking(deliveryId, shift.id)
            .zipWith(shopDeliveryRepository.getShopStateOutcome(deliveryId), PickFinishShopStateCombiner)
    }

    /**
     * Reads the stored shop state and asks glideUrlFactory for an authenticated GlideUrl of its
     * barcodeUrl. It has no subscribeOn of its own and runs wherever the caller's zip subscribes
     * it.
     */
    private fun fetchBarcodeGlideUrl(deliveryId: String): Single<Outcome<GlideUrl>> {
        return shopDeliveryRepository
            .getShopStateOutcome(deliveryId)
            .flatMap {
                val barcodeUrl = it.value?.barcodeUrl
                // A failed state, a null state or a null or empty barcodeUrl all produce an error
                // Outcome built from the state outcome's throwable.
                return@flatMap if (it.isSuccess && !barcodeUrl.isNullOrEmpty()) {
                    glideUrlFactory.fetchImage(barcodeUrl)
                } else {
                    Single.just(Outcome.error(it.throwable))
                }
            }
    }

    fun getShopInfo(deliveryId: String): Single<Outcome<CheckoutInstructions>> {
        return shopDeliveryRepository.getCheckoutInstructions(deliveryId)
            .subscribeOn(ioScheduler)
    }

    /**
     * Needs the shift id, so it fails with InvalidStateRuntimeException when no shift is stored.
     */
    fun getMonetaryFields(deliveryId: String): Single<Outcome<MonetaryFields>> {
        val shift=deliveryRepository.getLastShiftInfo()
            ?: return Single.just(Outcome.error(InvalidStateRuntimeException()))
        return shopDeliveryRepository.getMonetaryFields(deliveryId, shift.id)
            .subscribeOn(ioScheduler)
    }

    fun getDeliveryGroups(deliveryId: String): Single<Outcome<List<PickInstruction>>> {
        return shopDeliveryRepository.getShopInstructions(deliveryId)
            .subscribeOn(ioScheduler)
    }

    fun getItemOutcome(itemId: Long): Single<Outcome<PickItemData>> {
        return shopDeliveryRepository.getItem(itemId)
            .subscribeOn(ioScheduler)
    }

    /**
     * The barcode is checked for this delivery, item and shift. The repository decides what a
     * mismatch returns.
     */
    fun getItemByBarcode(deliveryId: String, itemId: Long, barcode: String): Single<Outcome<PickItemData>> {
        val shift=deliveryRepository.getLastShiftInfo()
            ?: return Single.just(Outcome.error(InvalidStateRuntimeException()))
        return shopDeliveryRepository.verifyItemBarcode(deliveryId, itemId, barcode, shift.id)
            .subscribeOn(ioScheduler)
    }

    fun getItemsByOrderId(orderId: Long): Single<Outcome<List<PickItemData>>> {
        return shopDeliveryRepository.getBarcodeItems(orderId)
            .subscribeOn(ioScheduler)
    }

    fun getPendingSubstitutionItems(deliveryId: String): Single<Outcome<List<PickItemData>>> {
        return shopDeliveryRepository.getItemsByPickState(deliveryId, PickState.PENDING_SUBSTITUTION)
            .subscribeOn(ioScheduler)
    }

    /**
     * Each source has its own subscribeOn, so items and adjustments are fetched independently
     * before ItemsGroupsCombiner merges them. A missing shift fails early, before either fetch.
     */
    fun getItemsWithGroups(deliveryId: String): Single<Outcome<ShopDeliverPickList>> {
        val shift=deliveryRepository.getLastShiftInfo()
            ?: return Single.just(Outcome.error(InvalidStateRuntimeException()))
        return Single.zip(
            shopDeliveryRepository.getItemsOrFetch(deliveryId, shift.id)
                .subscribeOn(ioScheduler),
            shopDeliveryRepository.getDeliveryAdjustments(deliveryId)
                .subscribeOn(ioScheduler),
            ItemsGroupsCombiner
        )
    }

    fun getWeightPendingItems(deliveryId: String): Single<Outcome<List<PickItemData>>> {
        return shopDeliveryRepository.getItemsByPickState(deliveryId, PickState.WEIGHT_PENDING)
            .subscribeOn(ioScheduler)
    }

    /**
     * onErrorReturn only catches errors thrown through the stream. An error Outcome emitted as a
     * normal value passes through unchanged and is not replaced by the default.
     */
    fun getShopStateOrDefault(deliveryId: String): Single<Outcome<ShopState>> {
        return shopDeliveryRepository.getShopStateOutcome(deliveryId)
            .onErrorReturn(CachedShopStateOnError(deliveryId))
            .subscribeOn(ioScheduler)
    }

    /**
     * Returned as the repository provides it, without ioScheduler, so the threading depends on the
     * repository stream.
     */
    fun observeShopState(): Observable<Outcome<ShopState>> {
        return shopDeliveryRepository.observeShopState()
    }

    fun markAllItemsOutOfStock(deliveryId: String): Single<OutcomeEmpty> {
        return shopDeliveryRepository.storeShopStateOutcome(deliveryId, ShopFlowState.ALL_ITEMS_OOS)
            .subscribeOn(ioScheduler)
    }

    fun startBarcodeScan(deliveryId: String): Single<OutcomeEmpty> {
        return shopDeliveryRepository.storeShopStateOutcome(deliveryId, ShopFlowState.BARCODE)
            .subscribeOn(ioScheduler)
    }

    fun checkout(deliveryId: String): Single<OutcomeEmpty> {
        return shopDeliveryRepository.storeShopStateOutcome(deliveryId, ShopFlowState.CHECKOUT)
            .subscribeOn(ioScheduler)
    }

    /**
     * The item-specific flow steps (contact customer, pick item, wait for customer substitution)
     * also store the itemId along with the step.
     */
    fun contactCustomerForSubstitution(deliveryId: String, itemId: Long): Single<OutcomeEmpty> {
        return shopDeliveryRepository.storeShopStateOutcome(deliveryId, ShopFlowState.CONTACT_CX_FOR_SUB, itemId)
            .subscribeOn(ioScheduler)
    }

    fun pickItem(deliveryId: String, itemId: Long): Single<OutcomeEmpty> {
        return shopDeliveryRepository.storeShopStateOutcome(deliveryId, ShopFlowState.ITEM, itemId)
            .subscribeOn(ioScheduler)
    }

    fun finishItemList(deliveryId: String): Single<OutcomeEmpty> {
        return shopDeliveryRepository.storeShopStateOutcome(deliveryId, ShopFlowState.ITEMLIST)
            .subscribeOn(ioScheduler)
    }

    fun getRewardsAndLoyalty(deliveryId: String): Single<OutcomeEmpty> {
        return shopDeliveryRepository.storeShopStateOutcome(deliveryId, ShopFlowState.REWARDS_AND_LOYALTY)
            .subscribeOn(ioScheduler)
    }

    fun waitForCustomerSubstitution(deliveryId: String, itemId: Long): Single<OutcomeEmpty> {
        return shopDeliveryRepository.storeShopStateOutcome(deliveryId, ShopFlowState.WAIT_FOR_CX_SUB, itemId)
            .subscribeOn(ioScheduler)
    }

    /**
     * Checks run in a fixed priority and only the first failing check is reported. For example, a
     * list with one NONE item and one weighed item without weights fails with "Items present
     * without state for 1", not MissingWeightException.
     */
    private fun resolveEmptyOutcome(
        pendingItems: List<PickItemData>,
        availableForSale: Boolean
    ): Single<OutcomeEmpty> {
        // check for refunded items
        val noneCount = pendingItems.filter { item -> item.state == PickState.NONE }.count()
        val pendingSubstitutionCount = pendingItems.filter { item -> item.state == PickState.PENDING_SUBSTITUTION }.count()
        // all() is true for an empty list, so an empty item list fails with OutOfStockException
        // when availableForSale is true, and otherwise passes every check.
        val allItemsAreRefundedItems = pendingItems.all { item -> item.state == PickState.REFUNDED }
        // Refunded items are exempt from the weight check. A weighed item with no recorded weights
        // blocks finishing in every other state.
        val weightedRequiredItemsWithoutWeight = pendingItems.any { item -> item.isWeightRequired && item.itemWeights.isEmpty() && item.state != PickState.REFUNDED }
        return if (allItemsAreRefundedItems && availableForSale) {
            Single.just(OutcomeEmpty.failure(OutOfStockException()))
        } else if (noneCount > 0) {
            Single.just(OutcomeEmpty.failure(ChainedRuntimeFailure("Items present without state for $noneCount")))
        } else if (weightedRequiredItemsWithoutWeight) {
            Single.just(OutcomeEmpty.failure(MissingWeightException()))
        } else if (pendingSubstitutionCount > 0) {
            Single.just(OutcomeEmpty.failure(ItemsNotOutOfStockException()))
        } else {
            Single.just(OutcomeEmpty.success())
        }
    }

    /**
     * The item outcome decides success. A failed or empty adjustments outcome is tolerated and
     * becomes an empty group list, so the pick list can still be shown without groups.
     */
    private object ItemsGroupsCombiner : BiFunction<Outcome<List<PickItemData>>, Outcome<List<OrderItemGroup>>, Outcome<ShopDeliverPickList>> {

        override fun apply(
            itemsOutcome: Outcome<List<PickItemData>>,
            groupsOutcome: Outcome<List<OrderItemGroup>>
        ): Outcome<ShopDeliverPickList> {
            val pendingItems = itemsOutcome.value
            return if (!itemsOutcome.isSuccess || pendingItems == null) {
                Outcome.error(itemsOutcome.throwable)
            } else {
                val groups = groupsOutcome.value
                Outcome.success(
                    ShopDeliverPickList(
                        groups ?: emptyList(),
                        pendingItems
                    )
                )
            }
        }
    }

    /**
     * Keeps both outcomes unchanged as a Pair, so the map in syncPickedItems can decide separately
     * for the barcode and the item images.
     */
    private object PickItemsBarcodeCombiner : BiFunction<
            Outcome<List<PickItemData>>,
            Outcome<GlideUrl>,
            Pair<Outcome<List<PickItemData>>, Outcome<GlideUrl>>> {

        override fun apply(
            pickItems: Outcome<List<PickItemData>>,
            barcodeGlideUrl: Outcome<GlideUrl>
        ): Pair<Outcome<List<PickItemData>>, Outcome<GlideUrl>> {
            return Pair(pickItems, barcodeGlideUrl)
        }
    }

    /**
     * A failed finish overrides the shop state with the finish error. Otherwise the shop state
     * outcome is returned as is, including when it is itself an error.
     */
    private object PickFinishShopStateCombiner : BiFunction<OutcomeEmpty, Outcome<ShopState>, Outcome<ShopState>> {
        override fun apply(finishPickOutcome: OutcomeEmpty, shopStateOutcome: Outcome<ShopState>): Outcome<ShopState> {
            return if (!finishPickOutcome.isSuccess) {
                Outcome.error(finishPickOutcome.throwable)
            } else {
                shopStateOutcome
            }
        }
    }

    /**
     * Turns any stream error into a successful Outcome holding the empty shop state that
     * ShopStateMapper creates for this delivery id. The original Throwable is discarded.
     */
    private class CachedShopStateOnError internal constructor(private val deliveryID: String) :
        Function<Throwable, Outcome<ShopState>> {
        override fun apply(error: Throwable): Outcome<ShopState> {
            val cachedShopState = ShopStateMapper.createEmptyShopState(deliveryID)
            return Outcome.success(cachedShopState)
        }
    }
}
