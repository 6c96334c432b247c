/*
 * Keeps a delivery's picking data in the local database and syncs it with the shop-delivery API,
 * offering each operation as an RxJava Single of an Outcome or OutcomeStatus. Fetched responses
 * are written in one transaction and then read back, so callers get items from the stored rows,
 * not from the response. Later reads and updates touch only the database, while finishing picking
 * reads every item back and posts it to one of two endpoints, chosen by the shop-state row's
 * useV2Endpoints flag. That shop-state row is shared by the store, update and finish paths, and
 * observers hear of it only through the publish subject. Most failures come back as failed
 * Outcomes, with HTTP error bodies mapped to domain exceptions by their first reason.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.ShopDeliveryApi
import com.brarilio.driverapp.api.errors.WrappedException
import com.brarilio.driverapp.checkout.error.ChainedRuntimeException
import com.brarilio.driverapp.checkout.error.ChainedRuntimeFailure
import com.brarilio.driverapp.checkout.error.IllegalStateFailure
import com.brarilio.driverapp.checkout.error.NoSpecialInstructionsException
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.entities.PickItemEntity
import com.brarilio.driverapp.core.database.entities.PickItemWeightEntity
import com.brarilio.driverapp.core.models.domain.CheckoutInstructions
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.OrderItemGroup
import com.brarilio.driverapp.core.models.domain.PickInstruction
import com.brarilio.driverapp.core.models.domain.PickItemData
import com.brarilio.driverapp.core.models.domain.PickedWeight
import com.brarilio.driverapp.core.models.domain.ShopState
import com.brarilio.driverapp.core.models.enums.OrderErrorCode
import com.brarilio.driverapp.core.models.enums.PendingSubDialogShownState
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.models.enums.ShopState as ShopStateEnum
import com.brarilio.driverapp.core.models.network.response.PickItemErrorResponse
import com.brarilio.driverapp.core.models.network.response.ShopDeliveryResponse
import com.brarilio.driverapp.core.models.network.response.ShopDeliveryResponseV2
import com.brarilio.driverapp.core.requests.bodies.FinishPickBody
import com.brarilio.driverapp.core.requests.bodies.FinishPickBodyV2
import com.brarilio.driverapp.delivery.errors.OutOfStockCancellationException
import com.brarilio.driverapp.selfhelp.v1.ItemNotFoundException
import com.brarilio.driverapp.selfhelp.v1.ItemSkuNotRecognizedException
import com.brarilio.driverapp.selfhelp.v1.OrderAlreadyCompletedException
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.mapper.DeliveryItemMapper
import com.brarilio.driverapp.mapper.GroupMapper
import com.brarilio.driverapp.mapper.LoyaltyMapper
import com.brarilio.driverapp.mapper.MonetaryFieldsMapper
import com.brarilio.driverapp.mapper.OrderItemMapper
import com.brarilio.driverapp.mapper.ShopStateMapper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import java.util.concurrent.Callable

/**
 * All DAO work runs inside map or flatMap, so it happens on the subscriber's thread at
 * subscription time, not when the method is called.
 */
class ShopDeliveryRepository(
    private val shopDeliveryApi: ShopDeliveryApi,
    private val dasherDatabase: DasherDatabase,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val gson: Gson,
) {

    /**
     * Fed only by emitShopState; a PublishSubject replays nothing, so an observer that subscribes
     * after an emission misses it.
     */
    private val shopStatePublishSubject: PublishSubject<Outcome<ShopState>> = PublishSubject.create()

    // Maps known API error codes in an HTTP error body to domain exceptions.
    private fun toDomainError(throwable: Throwable): Throwable {
        // The body is read as a string only for retrofit HttpExceptions; any other throwable, or
        // an HTTP error with an empty body, is returned unchanged.
        val errorBodyString: String? =
            if (throwable is HttpException) throwable.response()?.errorBody()?.string() else null

        // Null and empty bodies both skip parsing, since there is no error code to look for.
        return if (!errorBodyString.isNullOrEmpty()) {
            try {
                // Gson can return null here, for example for a body of "null", and hasErrorCode
                // then treats it as having no code.
                val errorResponse: PickItemErrorResponse? =
                    gson.fromJson(errorBodyString, PickItemErrorResponse::class.java)

                // ORDER_COMPLETED is checked before BARCODE_ITEM_NOT_FOUND, but both look at the
                // same first reason, so at most one can match.
                when {
                    hasErrorCode(OrderErrorCode.ORDER_COMPLETED, errorResponse) ->
                        OrderAlreadyCompletedException()

                    hasErrorCode(OrderErrorCode.BARCODE_ITEM_NOT_FOUND, errorResponse) ->
                        ItemNotFoundException()

                    else ->
                        throwable
                }
            } catch (e: JsonSyntaxException) {
                // A body that is not valid JSON counts as having no known code, and the original
                // HttpException is kept.
                throwable
            }
        } else {
            throwable
        }
    }

    /**
     * Compares only the reason of the first detail to the enum constant's name, ignoring case; a
     * missing response, empty details or null reason gives null, and Kotlin's nullable String
     * equals then returns false.
     */
    private fun hasErrorCode(code: OrderErrorCode, response: PickItemErrorResponse?) =
        response
            ?.details
            ?.firstOrNull()
            ?.reason
            .equals(code.name, ignoreCase = true)

    /**
     * Replaces every stored row for the delivery with the v1 response: instructions, checkout
     * instructions, item groups, the shop-state row and the items with their substitutions.
     */
    private fun storeShopState(
        response: ShopDeliveryResponse,
        deliveryId: String
    ) {
        val itemDao = dasherDatabase.pickItemDao
        val groupDao = dasherDatabase.orderItemGroupDao
        val deliveryItemDao = dasherDatabase.pickInstructionDao
        val loyaltyDao = dasherDatabase.checkoutInstructionDao()

        // Each table is cleared and refilled in one transaction, so a reader never sees a delivery
        // with old items but new groups, or a half-written list.
        dasherDatabase.runInTransaction {
            val photoEntities = DeliveryItemMapper.toEntities(deliveryId, response.instructions.orEmpty())
            deliveryItemDao.deleteByDeliveryId(deliveryId)
            deliveryItemDao.insertPhotos(photoEntities)
            val loyaltyEntity = LoyaltyMapper.toEntityLoyalty(deliveryId, response.checkoutInstructions)
            loyaltyDao.deleteByDeliveryId(deliveryId)
            loyaltyEntity?.let { loyaltyDao.insertOrder(it) }
            val groupEntities = GroupMapper.toEntityGroups(response.itemGroups, deliveryId)
            // Items are marked as part of the requested order whenever the response carries at
            // least one group; a null or empty group list gives size 0 and false.
            val hasItemGroups = (groupEntities?.size ?: 0) > 0
            groupDao.deleteByDeliveryId(deliveryId)
            // An empty group list only clears the old groups, because the insert is skipped.
            groupEntities?.takeIf { it.isNotEmpty() }?.let { groupDao.insertProducts(it) }
            // Creates or updates the shop-state row in the same transaction, keeping the barcode
            // URL in step with the items.
            saveShopInstructions(response, deliveryId)
            // Items are deleted after the groups and instructions and then inserted one by one,
            // because each substitution needs the row id the insert returns for its main item.
            itemDao.deleteByDeliveryId(deliveryId)
            response.items.orEmpty().forEach { item ->
                val mainItemId = itemDao.insertItem(
                    OrderItemMapper.toOrderItemEntity(
                        response = item,
                        deliveryId = deliveryId,
                        isPartOfRequestedOrder = hasItemGroups
                    )
                )
                // Substitutions are stored as their own rows that point back to mainItemId; an
                // item without substitutions inserts an empty list.
                val subEntities = OrderItemMapper.toEntityList(item.eligibleSubstitutions.orEmpty(), mainItemId, deliveryId)
                itemDao.insertItems(subEntities)
            }
        }
    }

    /**
     * The v2 counterpart of storeShopState; here the mapping of instructions, checkout
     * instructions and groups is done before the transaction, so only database writes run inside
     * it.
     */
    private fun storeShopStateV2(
        response: ShopDeliveryResponseV2,
        deliveryId: String
    ) {
        val itemDao = dasherDatabase.pickItemDao
        val groupDao = dasherDatabase.orderItemGroupDao
        val deliveryItemDao = dasherDatabase.pickInstructionDao
        val loyaltyDao = dasherDatabase.checkoutInstructionDao()

        val photoEntities = DeliveryItemMapper.toEntities(deliveryId, response.instructions.orEmpty())
        val loyaltyEntity = LoyaltyMapper.toEntityLoyalty(deliveryId, response.checkoutInstructions)
        val groupEntities = GroupMapper.toEntityGroups(response.itemGroups, deliveryId)

        // The steps keep the same order as in v1, so both flows leave the tables in the same
        // shape.
        dasherDatabase.runInTransaction {
            deliveryItemDao.deleteByDeliveryId(deliveryId)
            deliveryItemDao.insertPhotos(photoEntities)
            loyaltyDao.deleteByDeliveryId(deliveryId)
            loyaltyEntity?.let { loyaltyDao.insertOrder(it) }
            val hasItemGroups = (groupEntities?.size ?: 0) > 0
            groupDao.deleteByDeliveryId(deliveryId)
            groupEntities?.takeIf { it.isNotEmpty() }?.let { groupDao.insertProducts(it) }
            // The v2 save marks a newly created shop-state row with useV2Endpoints true, which
            // later picks the finish endpoint in prepareFinishPicking.
            saveShopInstructionsV2(response, deliveryId)
            itemDao.deleteByDeliveryId(deliveryId)
            response.items.orEmpty().forEach { item ->
                val mainItemId =
                    itemDao.insertItem(
                        OrderItemMapper.toItemEntity(
                            response = item,
                            deliveryId = deliveryId,
                            isPartOfRequestedOrder = hasItemGroups
                        )
                    )
                // The substitution mapper takes the whole v2 item, not just a substitution list,
                // and links each row to mainItemId.
                val itemsList = OrderItemMapper.toSubstitutionEntities(item, mainItemId, deliveryId)
                itemDao.insertItems(itemsList)
            }
        }
    }

    /**
     * Pushes the stored shop state to observers; if the row is missing, nothing is emitted and no
     * error is raised.
     */
    private fun emitShopState(deliveryId: String) {
        dasherDatabase.shopDeliverStateDao
            .getCustomer(deliveryId)
            ?.let { shopState -> shopStatePublishSubject.onNext(Outcome.success(ShopStateMapper.toShopState(shopState))) }
    }

    /**
     * Picks the API version from the cached experiment flag, which counts as off when no value is
     * cached; both paths store the response first and then answer from the database.
     */
    private fun fetchDeliveryFromNetwork(
        deliveryId: String,
        shiftId: String
    ): Single<List<PickItemData>> {

        val isCoreV2FlowEnabled = dasherExperimentHelper.getCachedBoolean(
            "android_dx_dsd_core_flow_v2",
            false
        )

        return if (isCoreV2FlowEnabled) {
            // map followed by flatMap of the inner Single makes the read start only after the
            // store has finished; a failed store ends the chain with that error.
            shopDeliveryApi.fetchPickItemsV3(deliveryId = deliveryId)
                .map { storeShopStateV2(it, deliveryId) }
                .map { loadCachedItems(deliveryId = deliveryId) }
                .flatMap { it }
        } else {
            // The v1 endpoint also takes the shift id; the v3 call above takes only the delivery
            // id.
            shopDeliveryApi.fetchPickItems(deliveryId = deliveryId, shiftId = shiftId)
                .map { storeShopState(it, deliveryId) }
                .map { loadCachedItems(deliveryId = deliveryId) }
                .flatMap { it }
        }
    }

    /**
     * Looks up a scanned barcode for the given item, stores the returned item as a child row of
     * it, and returns that row read back from the database.
     */
    private fun fetchItemFromNetwork(
        deliveryId: String,
        item: PickItemEntity,
        barcode: String?,
        shiftId: String?
    ): Single<Outcome<PickItemData>> =
        shopDeliveryApi.getItemByBarcode(
            deliveryId,
            item.uuid,
            barcode.orEmpty(),
            shiftId.orEmpty()
        )
            .map { response ->
                response.scannedItem?.let { orderItem ->
                    var insertedId = 0L

                    // The id is captured through the local var because this runInTransaction
                    // overload returns nothing; it stays 0 only if the insert itself throws.
                    dasherDatabase.runInTransaction {
                        val pickItemEntity = OrderItemMapper.toOrderItemEntity(
                            response = orderItem,
                            parentItemId = item.id,
                            deliveryId = deliveryId
                        )
                        insertedId = dasherDatabase.pickItemDao.insertItem(pickItemEntity)
                    }

                    // Reading back by the new id returns the row as stored, so the domain item
                    // shows database defaults as well as the mapped fields.
                    dasherDatabase.pickItemDao.getItemById(insertedId)
                        ?.let { pickItemQuery ->
                            Outcome.success(
                                OrderItemMapper.toDomainItem(
                                    itemEntity = pickItemQuery.itemEntity,
                                    substitute = null,
                                    weights = null
                                )
                            )
                        }
                        ?: Outcome.failure(
                            ChainedRuntimeException(
                                "The inserted item wasn't found in the database."
                            )
                        )
                } ?: Outcome.failure(
                    ItemSkuNotRecognizedException()
                )
            }
            .onErrorReturn { error ->
                val domainError = toDomainError(error)
                // Every failure, including network ones, is logged once and turned into a failed
                // Outcome, so this Single completes normally.
                Logger.logError(domainError)
                Outcome.failure(domainError)
            }

    /**
     * The payload is built when this method is called; prepareFinishPicking calls it inside
     * flatMap, so the item query runs during subscription.
     */
    private fun submitPickingOrder(
        database: DasherDatabase,
        deliveryId: String,
        shiftId: String?,
    ) = buildPickingPayload(database, deliveryId, shiftId)
        .let { shopDeliveryApi.finishPick(deliveryId, it) }
        .map { finishPickResponse ->
            if (finishPickResponse.shouldCancel == true) {
                // shouldCancel is nullable; only an explicit true cancels, and a null or false
                // reply counts as success.
                OutcomeStatus.failure(OutOfStockCancellationException())
            } else {
                OutcomeStatus.success()
            }
        }

    /**
     * The v2 finish path sends no shift id and uses the display mapping of each item in place of
     * the summary mapping.
     */
    private fun submitPickingDsd(
        database: DasherDatabase,
        deliveryId: String
    ) = buildPickingDsdPayload(database, deliveryId)
        .let { shopDeliveryApi.finishPickItems(deliveryId, it) }
        .map { finishPickResponse ->
            if (finishPickResponse.shouldCancel == true) {
                OutcomeStatus.failure(OutOfStockCancellationException())
            } else {
                OutcomeStatus.success()
            }
        }

    /**
     * Sends every stored item of the delivery, whatever its pick state; a null shiftId is sent as
     * an empty string.
     */
    private fun buildPickingPayload(
        database: DasherDatabase,
        deliveryId: String,
        shiftId: String?
    ): FinishPickBody =
        FinishPickBody(
            shiftId.orEmpty(),
            database.pickItemDao.getItems(deliveryId).map { OrderItemMapper.toItemSummary(it) }
        )

    private fun buildPickingDsdPayload(
        database: DasherDatabase,
        deliveryId: String
    ): FinishPickBodyV2 =
        FinishPickBodyV2(
            database.pickItemDao.getItems(deliveryId).map { OrderItemMapper.toItemDisplay(it) }
        )

    /**
     * Single.just holds only the database object; the query in map runs on subscription, so each
     * subscriber gets the rows current at that moment.
     */
    private fun loadCachedItems(deliveryId: String): Single<List<PickItemData>> =
        Single.just(dasherDatabase)
            .map { database ->
                OrderItemMapper.toDomainItemsFromQueries(
                    queries = database.pickItemDao.getItems(deliveryId)
                )
            }

    /**
     * An empty instruction list is treated as a logged failure, not as an empty success; database
     * exceptions are not caught and reach the subscriber as an error.
     */
    fun getShopInstructions(deliveryId: String): Single<Outcome<List<PickInstruction>>> =
        Single.just(dasherDatabase.pickInstructionDao)
            .map { deliveryDao ->
                val photos = deliveryDao.getPhotos(deliveryId)
                if (photos.isEmpty()) {
                    val throwable = IllegalStateFailure("No shop instructions found for deliveryId: $deliveryId")
                    Logger.logError(throwable)
                    Outcome.failure(throwable)
                } else {
                    Outcome.success(DeliveryItemMapper.toDomainList(photos))
                }
            }

    fun getMonetaryFields(deliveryId: String, shiftId: String): Single<Outcome<MonetaryFields>> {
        return shopDeliveryApi.getDasherPay(deliveryId, shiftId)
            .map {
                // A pay that the mapper cannot turn into MonetaryFields gives null and becomes a
                // WrappedException failure.
                val monetaryFields = MonetaryFieldsMapper.responseToDomainModel(it.actualPay)
                if (monetaryFields != null) {
                    Outcome.success(monetaryFields)
                } else {
                    Outcome.failure(WrappedException("Unable to parse the excepted monetary field"))
                }
            }
            .onErrorReturn { Outcome.failure(it) }
    }

    /**
     * No groups for the delivery gives a success with whatever the mapper makes of the empty query
     * result, not a failure.
     */
    fun getDeliveryAdjustments(deliveryId: String): Single<Outcome<List<OrderItemGroup>>> =
        Single.just(dasherDatabase.orderItemGroupDao)
            .map { deliveryDao ->
                Outcome.success(
                    GroupMapper.toDomainGroups(
                        groups = deliveryDao.getOrderGroups(deliveryId)
                    )
                )
            }
            .onErrorReturn { Outcome.failure(it) }

    /**
     * Only items whose stored state matches pickState are returned; no match is still a success.
     */
    fun getItemsByPickState(deliveryId: String, pickState: PickState): Single<Outcome<List<PickItemData>>> =
        Single.just(dasherDatabase)
            .map { database ->
                Outcome.success(
                    OrderItemMapper.toDomainItems(
                        database.pickItemDao.getItemsByState(deliveryId, pickState)
                    )
                )
            }.onErrorReturn { Outcome.failure(it) }

    /**
     * Cache first: the network is asked only when the database holds no items for the delivery,
     * and a fetch that returns an empty list is still a success.
     */
    fun getItemsOrFetch(deliveryId: String, shiftId: String): Single<Outcome<List<PickItemData>>> =
        loadCachedItems(deliveryId)
            .flatMap { items -> if (items.isEmpty()) fetchDeliveryFromNetwork(deliveryId, shiftId) else Single.just(items) }
            .map { Outcome.success(it) }
            .onErrorReturn { error ->
                val domainError = toDomainError(error)
                // Errors from either the cache read or the fetch are mapped, logged and returned
                // as a failed Outcome.
                Logger.logError(domainError)
                Outcome.failure(domainError)
            }

    /**
     * A missing row is not a failure: callers get a freshly made empty shop state, which is not
     * saved to the database.
     */
    fun getShopStateOutcome(deliveryId: String): Single<Outcome<ShopState>> =
        Single.just(dasherDatabase)
            .map { database ->
                database.shopDeliverStateDao.getCustomer(deliveryId)?.let {
                    Outcome.success(value = ShopStateMapper.toShopState(it))
                } ?: Outcome.success(value = ShopStateMapper.createEmptyShopState(deliveryId))
            }

    /**
     * serialize makes onNext calls that come from different threads reach observers one at a time.
     */
    fun observeShopState(): Observable<Outcome<ShopState>> = shopStatePublishSubject.serialize()

    fun clearItemState(deliveryId: String): Single<OutcomeStatus> =
        Single.just(dasherDatabase.pickItemDao)
            .map {
                // Works on every item of the delivery in one DAO call; its result is not checked,
                // so success only means it did not throw.
                it.refundItemsForPendingSubstitution(deliveryId)
                OutcomeStatus.success()
            }
            .onErrorReturn { OutcomeStatus.failure(it) }

    /**
     * Replaces all stored weights of the item and marks it PICKED, all in one transaction.
     */
    fun saveItemWeights(itemId: Long, weights: List<PickedWeight>): Single<OutcomeStatus> =
        Single.just(dasherDatabase)
            .map { database ->
                database.runInTransaction {
                    // Weights are mapped before the delete, so a mapping error leaves the old
                    // weights in place.
                    val weightEntities = weights.map { weight ->
                        PickItemWeightEntity(
                            id = 0L,
                            parentId = itemId,
                            weightEntered = weight.pickedWeight,
                            weightExpected = weight.expectedWeight
                        )
                    }
                    // Deleting first means an empty weights list clears the item's weights and
                    // still marks it picked.
                    database.pickItemWeightDao.deleteByParentId(itemId)
                    database.pickItemWeightDao.insertBatches(weightEntities)
                    // The update count is ignored, so a missing itemId still reports success.
                    database.pickItemDao.updateItemState(itemId, PickState.PICKED)
                }
                OutcomeStatus.success()
            }
            .onErrorReturn { OutcomeStatus.failure(it) }

    /**
     * Called from storeShopState inside its transaction; a new row starts in INSTRUCTIONS with v1
     * endpoints.
     */
    fun saveShopInstructions(response: ShopDeliveryResponse, deliveryId: String) {
        with(dasherDatabase.shopDeliverStateDao) {
            val shopStateEntity = getCustomer(id = deliveryId)
            if (shopStateEntity == null) {
                insertCustomer(
                    customer = ShopStateMapper.createEntity(
                        deliveryId = deliveryId,
                        newState = ShopStateEnum.INSTRUCTIONS,
                        itemId = null,
                        barcodeUrl = response.barcodeUrl,
                        useV2Endpoints = false
                    )
                )
            } else {
                // An existing row keeps its state, item id and endpoint flag; only the barcode URL
                // is refreshed from the response.
                updateCustomer(
                    customer = shopStateEntity.copy(
                        barcodeUrl = response.barcodeUrl
                    )
                )
            }
        }
    }

    /**
     * Same as saveShopInstructions except that a new row is marked for v2 endpoints; an existing
     * row keeps the flag it already has.
     */
    fun saveShopInstructionsV2(response: ShopDeliveryResponseV2, deliveryId: String) {
        with(dasherDatabase.shopDeliverStateDao) {
            val shopStateEntity = getCustomer(id = deliveryId)
            if (shopStateEntity == null) {
                insertCustomer(
                    customer = ShopStateMapper.createEntity(
                        deliveryId = deliveryId,
                        newState = ShopStateEnum.INSTRUCTIONS,
                        itemId = null,
                        barcodeUrl = response.barcodeUrl,
                        useV2Endpoints = true
                    )
                )
            } else {
                updateCustomer(
                    customer = shopStateEntity.copy(
                        barcodeUrl = response.barcodeUrl
                    )
                )
            }
        }
    }

    /**
     * Sets the item's state and clears its stored weights; the weights are deleted outside any
     * transaction and even when the state update matched no row.
     */
    fun updateItemPickState(itemId: Long, state: PickState): Single<OutcomeStatus> {
        return Single.just(dasherDatabase)
            .map { database ->
                val updateItemCount = when (state) {
                    // WEIGHT_PENDING changes only the state; any other state also clears the
                    // substitute and resets the quantity to 0.0.
                    PickState.WEIGHT_PENDING -> database.pickItemDao.updateItemState(itemId, state)
                    else -> database.pickItemDao.updateItemWithSubstitute(itemId, null, 0.0, state)
                }
                database.pickItemWeightDao.deleteByParentId(itemId)

                // Exactly one updated row counts as success; 0 (unknown id) gives a logged
                // failure.
                if (updateItemCount == 1) {
                    OutcomeStatus.success()
                } else {
                    val throwable =
                        ChainedRuntimeException(
                            "updateItemState to db was unsuccessful for itemId: $itemId and pickState: $state"
                        )
                    Logger.logError(throwable)
                    OutcomeStatus.failure(throwable)
                }
            }
            .onErrorReturn { OutcomeStatus.failure(it) }
    }

    /**
     * Links a substitute to an item and moves the picked quantity onto the substitute, so the
     * original item's quantity becomes 0.0.
     */
    fun updateItemSubstitute(itemId: Long, substituteId: Long, quantityPicked: Double): Single<OutcomeStatus> =
        Single.just(dasherDatabase)
            .map { database ->
                database.runInTransaction {
                    val updatePickItem = database.pickItemDao.updateItemWithSubstitute(
                        itemId = itemId,
                        substitutedItemId = substituteId,
                        quantity = 0.0
                    )
                    val updatePickItemSubstitute =
                        database.pickItemDao.updateQuantityPicked(substituteId, quantityPicked)

                    // Throwing inside runInTransaction rolls back both updates, so an item is
                    // never left linked to a substitute whose quantity was not saved;
                    // onErrorReturn then turns the exception into a failure.
                    if (updatePickItem != 1 || updatePickItemSubstitute != 1) {
                        throw ChainedRuntimeException(
                            "updateItemSubstitute to db was unsuccessful for itemId: $itemId and substituteId: $substituteId"
                        )
                    }
                }
                OutcomeStatus.success()
            }
            .onErrorReturn { OutcomeStatus.failure(it) }

    /**
     * Asks the UI to show the pending-substitution dialog by setting the row's flag to
     * NEEDS_TO_BE_SHOWN and emitting the new state.
     */
    fun requestShopStateDisplay(deliveryId: String): Single<OutcomeStatus> =
        Single.just(dasherDatabase)
            .map { db ->
                val shopStateEntity = db.shopDeliverStateDao.getCustomer(deliveryId)
                // A dialog already marked ALREADY_SHOWN is not requested again and gets the same
                // failure as a missing row.
                if (shopStateEntity == null || shopStateEntity.pendingJitFundingDialogShownState == PendingSubDialogShownState.ALREADY_SHOWN) {
                    OutcomeStatus.failure(ChainedRuntimeException("Unable to find the shop state for the DSD order."))
                } else {
                    val newState = shopStateEntity.copy(pendingJitFundingDialogShownState = PendingSubDialogShownState.NEEDS_TO_BE_SHOWN)
                    db.shopDeliverStateDao.updateCustomer(newState)
                    // Emits after the update, so observers read the new flag from the database.
                    emitShopState(deliveryId)
                    OutcomeStatus.success()
                }
            }

    /**
     * A weighted item goes to WEIGHT_PENDING until saveItemWeights marks it PICKED; others become
     * PICKED at once.
     */
    fun updateQuantityPicked(itemId: Long, quantity: Double, requiresWeight: Boolean): Single<OutcomeStatus> =
        Single.just(dasherDatabase)
            .map {
                val pickState = if (requiresWeight) PickState.WEIGHT_PENDING else PickState.PICKED
                val updateCount = it.pickItemDao.updateQuantityPicked(itemId, quantity, pickState)

                // Anything other than exactly one updated row is logged as a failure, for example
                // 0 for an unknown itemId.
                if (updateCount != 1) {
                    val throwable =
                        ChainedRuntimeException(
                            "updateQuantityPicked to db was unsuccessful for itemId: $itemId and quantityPicked: $quantity"
                        )
                    Logger.logError(throwable)
                    OutcomeStatus.failure(throwable)
                } else {
                    OutcomeStatus.success()
                }
            }
            .onErrorReturn { OutcomeStatus.failure(it) }

    /**
     * Writes the whole state through the update call only, so a row that does not exist yet is not
     * created here.
     */
    fun saveShopState(updatedShopState: ShopState): Single<OutcomeStatus> =
        Single.just(dasherDatabase.shopDeliverStateDao)
            .map {
                it.updateCustomer(ShopStateMapper.toEntity(updatedShopState))
                OutcomeStatus.success()
            }
            .onErrorReturn {
                OutcomeStatus.failure(it)
            }


    /**
     * Sets the screen state of the shop flow and the item it refers to, creating the row when it
     * is missing.
     */
    fun storeShopStateOutcome(deliveryId: String, newState: ShopStateEnum, itemId: Long? = null): Single<OutcomeStatus> =
        Single.just(dasherDatabase)
            .map { database ->
                // Read and write in one transaction: the pick list's store (saveShopInstructions) may insert the row
                // meanwhile, and a row read as missing here would then replace it, its barcode URL lost.
                val result = database.runInTransaction(Callable { with(database.shopDeliverStateDao) {
                    val shopStateEntity = getCustomer(id = deliveryId)
                    if (shopStateEntity == null) {

                        // A row created here takes its endpoint version from the experiment flag
                        // at this moment, and no barcode URL is given to the mapper.
                        val useV2 = dasherExperimentHelper.getCachedBoolean(
                            "android_dx_dsd_core_flow_v2",
                            false
                        )

                        insertCustomer(
                            customer = ShopStateMapper.createEntity(
                                deliveryId = deliveryId,
                                newState = newState,
                                itemId = itemId,
                                useV2Endpoints = useV2,
                            )
                        )
                        OutcomeStatus.success()
                    } else {
                        // itemId defaults to null, so a call without it clears any item id stored
                        // earlier.
                        updateCustomer(
                            customer = shopStateEntity.copy(
                                state = newState,
                                itemId = itemId
                            )
                        )
                        OutcomeStatus.success()
                    }
                } })
                // The Callable overload of runInTransaction returns the block's value, so the
                // OutcomeStatus is built inside the transaction and returned after commit.
                result
            }
            .onErrorReturn { OutcomeStatus.failure(it) }

    /**
     * Checks are made in order: every item must have a state, then the shop-state row must exist,
     * and only then is the finish request sent.
     */
    fun prepareFinishPicking(deliveryId: String, shiftId: String): Single<OutcomeStatus> =
        Single.just(dasherDatabase)
            .flatMap { database ->
                val countItemsWithoutState = "Items present without state for $deliveryId"
                // Any item without a state, for example one never picked or skipped, blocks
                // submission with a ChainedRuntimeFailure and no network call.
                if (database.pickItemDao.countItemsWithoutState(deliveryId) > 0) {
                    Single.just(OutcomeStatus.failure(ChainedRuntimeFailure(countItemsWithoutState)))
                } else {
                    val shopStateEntity = database.shopDeliverStateDao.getCustomer(deliveryId)
                    if (shopStateEntity == null) {
                        Single.just(OutcomeStatus.failure(ChainedRuntimeException("Unable to find the shop state for the DSD order.")))
                    } else {
                        // The endpoint follows the flag stored in the row, not the current
                        // experiment value, so an order started on one version finishes on it.
                        if (shopStateEntity.useV2Endpoints) {
                            submitPickingDsd(database, deliveryId)
                        } else {
                            submitPickingOrder(database, deliveryId, shiftId)
                        }
                    }
                }
            }
            .onErrorReturn {
                OutcomeStatus.failure(toDomainError(it))
            }

    /**
     * A missing item is logged and returned as a failure; other database errors become failures
     * without logging.
     */
    fun getItem(itemId: Long): Single<Outcome<PickItemData>> =
        Single.just(dasherDatabase)
            .map { dasherDb ->
                with(dasherDb.pickItemDao) {
                    getItemById(itemId)?.let { item ->
                        Outcome.success(OrderItemMapper.toDomainItemFromQuery(query = item))
                    } ?: run {
                        val throwable = ChainedRuntimeException("no item details found for itemId: $itemId")
                        Logger.logError(throwable)
                        Outcome.failure(throwable)
                    }
                }
            }
            .onErrorReturn { Outcome.failure(it) }

    /**
     * If the local item is gone, the result is a failure without any network call. Otherwise the
     * barcode is checked as a replacement for the item (its uuid).
     */
    fun verifyItemBarcode(
        deliveryId: String,
        itemId: Long,
        barcode: String,
        shiftId: String
    ): Single<Outcome<PickItemData>> =
        Single.just(dasherDatabase.pickItemDao)
            .flatMap { database ->
                database.getItemById(itemId)?.let { item ->
                    fetchItemFromNetwork(deliveryId, item = item.itemEntity, barcode = barcode, shiftId = shiftId)
                } ?: Single.just(Outcome.failure(ChainedRuntimeException("The item is no longer in the database.")))
            }

    /**
     * Returns the items stored as substitutes of itemId; none gives a success with the mapped
     * empty result.
     */
    fun getBarcodeItems(itemId: Long): Single<Outcome<List<PickItemData>>> =
        Single.just(dasherDatabase)
            .map { dasherDb ->
                Outcome.success(
                    OrderItemMapper.toDomainItems(
                        dasherDb.pickItemDao.getSubstitutes(itemId)
                    )
                )
            }
            .onErrorReturn { Outcome.failure(it) }

    fun getCheckoutInstructions(
        deliveryId: String
    ): Single<Outcome<CheckoutInstructions>> =
        Single.just(dasherDatabase.checkoutInstructionDao())
            .map {
                // The entity may be absent; the mapper is called on it anyway, and a null result
                // means there are no special instructions.
                val loyaltyEntity = it.getCheckoutInstructions(deliveryId)
                val loyalty = with(LoyaltyMapper) { loyaltyEntity.toDomainLoyalty() }
                if (loyalty == null) {
                    // No stored checkout instructions is reported as
                    // NoSpecialInstructionsException, so callers can tell it apart from other
                    // failures.
                    Outcome.failure(NoSpecialInstructionsException())
                } else {
                    Outcome.success(loyalty)
                }
            }
}
