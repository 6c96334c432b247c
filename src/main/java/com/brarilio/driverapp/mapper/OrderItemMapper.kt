package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.requests.bodies.ItemFulfilledResult
import com.brarilio.driverapp.core.requests.bodies.PickItemResult
import com.brarilio.driverapp.core.database.aggregate.ItemWithSubstituteQuery
import com.brarilio.driverapp.core.database.entities.ContinuousQuantity
import com.brarilio.driverapp.core.database.entities.DiscreteQuantity
import com.brarilio.driverapp.core.database.entities.FulfillmentInfoEntity
import com.brarilio.driverapp.core.database.entities.PickItemEntity
import com.brarilio.driverapp.core.database.entities.PickItemWeightEntity
import com.brarilio.driverapp.core.models.domain.ContinuousQuantityInfo
import com.brarilio.driverapp.core.models.domain.DiscreteQuantityInfo
import com.brarilio.driverapp.core.models.domain.FulfillmentInfo
import com.brarilio.driverapp.core.models.domain.PickItemData
import com.brarilio.driverapp.core.models.domain.PickedWeight
import com.brarilio.driverapp.core.models.domain.PriceData
import com.brarilio.driverapp.core.models.domain.SubstitutedItemData
import com.brarilio.driverapp.core.models.enums.FulfillmentUnitType
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.models.enums.PurchaseType
import com.brarilio.driverapp.core.models.enums.SubstitutionPreference
import com.brarilio.driverapp.core.models.network.response.ContinuousQuantityResponse
import com.brarilio.driverapp.core.models.network.response.DiscreteQuantityResponse
import com.brarilio.driverapp.core.models.network.response.FulfillmentUnit
import com.brarilio.driverapp.core.models.network.response.OrderItemEligibleSubstitutionResponse
import com.brarilio.driverapp.core.models.network.response.PickItemRequestedResponse
import com.brarilio.driverapp.core.models.network.response.PickItemResponse
import com.brarilio.driverapp.core.models.network.response.QuantityInfoResponse
import com.brarilio.driverapp.core.models.network.response.ResponseUnitType
import com.brarilio.driverapp.core.models.network.response.SubstitutionStatus

/**
 * Holds no fields; each function builds new objects only from its arguments, so calls need no
 * setup or order.
 */
object OrderItemMapper {

    /**
     * Convert entity to domain model
     */
    fun toDomainItem(
        itemEntity: PickItemEntity,
        substitute: PickItemEntity?,
        weights: List<PickItemWeightEntity>?
    ): PickItemData {
        // Nulls become neutral values. A missing category or imageUrl becomes "", a null
        // substitute gives null substitutedItemData, and null weights give an empty itemWeights
        // list. isPotentialSubstitution is true for any row that has a parentItemId, such as the
        // rows built by toEntityList or toSubstitutionEntities.
        return PickItemData(
            id = itemEntity.id,
            uuid = itemEntity.uuid,
            name = itemEntity.name,
            category = itemEntity.category ?: "",
            imageUrl = itemEntity.imageUrl ?: "",
            priceData = itemEntity.priceInfo.toDomainAmount(),
            state = itemEntity.state,
            quantityPicked = itemEntity.quantityPicked,
            quantityRequested = itemEntity.quantityRequested,
            substitutedItemData = substitute.toItemSnapshot(),
            substitutionPreference = itemEntity.cxSubstitutionPreference,
            groupId = itemEntity.groupId,
            fulfillmentInfo = itemEntity.fulfillmentInfo.toDomainPackage(),
            itemWeights = weights.toDomainOptions(),
            isWeightRequired = itemEntity.isWeightRequired,
            isPotentialSubstitution = itemEntity.parentItemId != null
        )
    }

    /**
     * Convert list of entities to domain models
     */
    fun toDomainItems(items: List<PickItemEntity>?): List<PickItemData> {
        // Null and empty input both give an empty list. No substitute or weights are passed, so
        // substitutedItemData is null and itemWeights is empty for every item.
        if (items.isNullOrEmpty()) return emptyList()
        return items.map { toDomainItem(it, null, null) }
    }

    /**
     * Convert query result (item, substitute and weights) to domain model
     */
    fun toDomainItemFromQuery(query: ItemWithSubstituteQuery): PickItemData {
        return toDomainItem(query.itemEntity, query.substitutedItem, query.itemWeights)
    }

    /**
     * Convert list of query results to domain models
     */
    fun toDomainItemsFromQueries(queries: List<ItemWithSubstituteQuery>?): List<PickItemData> {
        // Null and empty input both give an empty list; otherwise each query is mapped in order,
        // one result per query.
        if (queries.isNullOrEmpty()) return emptyList()
        return queries.map { toDomainItemFromQuery(it) }
    }

    /**
     * Convert network response to item entity
     */
    fun toOrderItemEntity(
        response: PickItemResponse,
        parentItemId: Long? = null,
        deliveryId: String,
        cxApprovedSubstitution: Boolean = false,
        isPartOfRequestedOrder: Boolean = true
    ) = PickItemEntity(
        uuid = response.uuid.orEmpty(),
        deliveryId = deliveryId,
        name = response.name.orEmpty(),
        quantityRequested = response.quantityRequested,
        category = response.category,
        imageUrl = response.imageUrl,
        priceInfo = PickItemEntity.PriceEntity(
            currencyCode = response.price?.currencyCode.orEmpty(),
            unitAmount = response.price?.unitAmount ?: 0,
            displayString = response.price?.displayString.orEmpty(),
            decimalPlaces = response.price?.decimalPlaces ?: 0
        ),
        state = PickState.toPickState(response.pickState),
        substitutedItemId = null,
        cxSubstitutionPreference = toResolutionAction(response.substitutionPreference),
        parentItemId = parentItemId,
        quantityPicked = 0.0,
        cxApprovedSubstitution = cxApprovedSubstitution,
        groupId = when (isPartOfRequestedOrder) {
            true -> response.groupId
            false -> null
        },
        fulfillmentInfo = null,
        isWeightRequired = false
    )

    /**
     * Convert network response list to entities
     */
    fun toEntityList(
        responseList: List<PickItemResponse>,
        parentItemId: Long,
        deliveryId: String,
    ): List<PickItemEntity> {
        // Every entity in the list gets the same parentItemId and cxApprovedSubstitution true.
        // isPartOfRequestedOrder keeps its default of true, so each response's groupId is kept.
        return responseList.map { item ->
            toOrderItemEntity(
                response = item,
                cxApprovedSubstitution = true,
                parentItemId = parentItemId,
                deliveryId = deliveryId,
            )
        }
    }

    /**
     * Convert entity to items summary response
     */
    fun toItemSummary(query: ItemWithSubstituteQuery): PickItemResult =
        PickItemResult(
            itemUuid = query.itemEntity.uuid,
            state = PickState.fromPickState(query.itemEntity.state),
            quantityPicked = query.resolveQuantity(),
            substitutedItemUuid = query.substitutedItem?.uuid
        )

    /**
     * Convert entity to item fulfilled response
     */
    fun toItemDisplay(query: ItemWithSubstituteQuery): ItemFulfilledResult {
        // The state is sent as a string label from toStateLabel, and quantityFulfilled holds the
        // list that buildNetworkItems picks by fulfillment units.
        return ItemFulfilledResult(
            uuid = query.itemEntity.uuid,
            state = query.itemEntity.state.toStateLabel(),
            substitutedItemUuid = query.substitutedItem?.uuid,
            quantityFulfilled = query.buildNetworkItems()
        )
    }

    /**
     * Convert network response to entity
     */
    private fun ContinuousQuantityResponse.toEntityMeasurement(): ContinuousQuantity? =
        ContinuousQuantity(
            quantity, unit
        )

    /**
     * Convert entity to domain model
     */
    private fun ContinuousQuantity.toDomainMeasurement(): ContinuousQuantityInfo? =
        ContinuousQuantityInfo(
            quantity = quantity,
            unit = unit
        )

    /**
     * Convert entity to domain model
     */
    private fun DiscreteQuantity.toDomainQuantity(): DiscreteQuantityInfo? =
        DiscreteQuantityInfo(
            quantity = quantity,
            unit = unit
        )

    /**
     * Copies quantity and unit unchanged; toPackageEntity calls it only when the response carries
     * a discrete quantity.
     */
    private fun DiscreteQuantityResponse.toEntityQuantity(): DiscreteQuantity? = DiscreteQuantity(quantity, unit)

    /**
     * Convert price entity to domain model
     */
    private fun PickItemEntity.PriceEntity.toDomainAmount(): PriceData =
        PriceData(unitAmount, currencyCode, displayString, decimalPlaces)

    /**
     * Convert entity to item snapshot domain model
     */
    private fun PickItemEntity?.toItemSnapshot(): SubstitutedItemData? =
        this?.let { entity ->
            SubstitutedItemData(
                id = entity.id,
                uuid = entity.uuid,
                name = entity.name,
                imageUrl = entity.imageUrl ?: "",
                state = entity.state,
                quantityRequested = entity.resolveWeight(),
                quantityPicked = entity.quantityPicked,
            )
        }

    /**
     * Convert substitution status from the network response to domain model
     */
    private fun toResolutionAction(status: SubstitutionStatus?): SubstitutionPreference =
        when (status) {
            // UNSPECIFIED maps to REFUND_CUSTOMER, and through the else branch so do null and any
            // unlisted status. toEntity passes null on purpose, which gives every substitute the
            // REFUND_CUSTOMER preference.
            SubstitutionStatus.UNSPECIFIED -> SubstitutionPreference.REFUND_CUSTOMER
            SubstitutionStatus.CONTACT_CUSTOMER -> SubstitutionPreference.CONTACT_CUSTOMER
            SubstitutionStatus.REFUND_CUSTOMER -> SubstitutionPreference.REFUND_CUSTOMER
            SubstitutionStatus.SELECT_SUBSTITUTION -> SubstitutionPreference.SELECT_SUBSTITUTION
            else -> SubstitutionPreference.REFUND_CUSTOMER
        }

    /**
     * Convert pick state to its request label
     */
    private fun PickState.toStateLabel(): String =
        when (this) {
            // The three in-progress states share one label, so the receiver cannot tell them
            // apart. The when has no else branch, so a new PickState constant will not compile
            // until it is mapped here.
            PickState.NONE,
            PickState.WEIGHT_PENDING,
            PickState.PENDING_SUBSTITUTION -> "STATE_UNSPECIFIED"

            PickState.PICKED -> "STATE_PICKED"
            PickState.REFUNDED -> "STATE_REFUNDED"
            PickState.SUBSTITUTED -> "STATE_SUBSTITUTED"
        }

    /**
     * Convert entity + weights to network response
     */
    private fun ItemWithSubstituteQuery.buildNetworkItems(): List<QuantityInfoResponse> {
        // Kept in a local so the null check in the first branch below smart-casts it to a non-null
        // value.
        val substitution = substitutedItem
        val package_ = itemEntity.fulfillmentInfo.toDomainPackage()

        // The first matching branch wins, so the order matters. A substituted item reports its
        // substitute's picked count as packages, whatever its units; for example, quantityPicked
        // 2.7 truncates to 2. Each/each units give one package entry. Each/fixed-measurement gives
        // a count plus only the first weight. Fixed/fixed gives just that first weight, or 0.0 if
        // there are none. Each/loose gives one entry per weight, so no weights gives an empty
        // list. Any other pair of units reports nothing.
        return when {
            // Case 1: Substitution exists
            itemEntity.state == PickState.SUBSTITUTED && substitution != null ->
                listOf(
                    QuantityInfoResponse(
                        discreteQuantity = DiscreteQuantityResponse(
                            quantity = substitution.quantityPicked.toInt(),
                            unit = "package"
                        ),
                        continuousQuantity = null
                    )
                )

            // Case 2: No package
            package_ == null ->
                listOf(
                    QuantityInfoResponse(
                        discreteQuantity = DiscreteQuantityResponse(
                            quantity = itemEntity.quantityPicked.toInt(),
                            unit = "package"
                        ),
                        continuousQuantity = null
                    )
                )

            // Case 3: Requested and fulfilled units are both each
            package_.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                    package_.unitFulfilled == FulfillmentUnitType.FIXED_PACKAGE_EACH ->
                listOf(
                    QuantityInfoResponse(
                        discreteQuantity = DiscreteQuantityResponse(
                            quantity = itemEntity.quantityPicked.toInt(),
                            unit = "package"
                        ),
                        continuousQuantity = null
                    )
                )

            // Case 4: Requested unit is Each and fulfilled unit is a weight measurement
            package_.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                    FulfillmentUnitType.isFixedMeasurement(package_.unitFulfilled) ->
                listOf(
                    QuantityInfoResponse(
                        discreteQuantity = DiscreteQuantityResponse(
                            quantity = itemEntity.quantityPicked.toInt(),
                            unit = "each"
                        ),
                        continuousQuantity = ContinuousQuantityResponse(
                            quantity = itemWeights.firstOrNull()?.weightEntered ?: 0.0,
                            unit = "lbs"
                        )
                    )
                )

            // Case 5: Requested unit is a weight measurement and fulfilled unit is a weight measurement
            FulfillmentUnitType.isFixedMeasurement(package_.unitRequested) &&
                    FulfillmentUnitType.isFixedMeasurement(package_.unitFulfilled) ->
                listOf(
                    QuantityInfoResponse(
                        discreteQuantity = null,
                        continuousQuantity = ContinuousQuantityResponse(
                            quantity = itemWeights.firstOrNull()?.weightEntered ?: 0.0,
                            unit = "lbs"
                        )
                    )
                )

            // Case 6: Requested unit is each and fulfilled unit is a loose measurement,
            // one entry per entered weight
            package_.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                    FulfillmentUnitType.isLooseMeasurement(package_.unitFulfilled) ->
                itemWeights.map { weight ->
                    QuantityInfoResponse(
                        discreteQuantity = null,
                        continuousQuantity = ContinuousQuantityResponse(
                            quantity = weight.weightEntered,
                            unit = "lbs"
                        )
                    )
                }

            // Case 7: Unspecified
            else -> emptyList()
        }
    }

    /**
     * Picked quantity of the substitute when the item was substituted, else of the item itself
     */
    private fun ItemWithSubstituteQuery.resolveQuantity(): Double {
        // Kept in a local so the check below smart-casts it to a non-null value.
        val substitute = substitutedItem
        // The substitute counts only when the state is SUBSTITUTED and the substitute row exists;
        // a substitute present in any other state is ignored. Unlike buildNetworkItems, the Double
        // is kept whole, so 2.7 stays 2.7.
        return if (itemEntity.state == PickState.SUBSTITUTED && substitute != null) {
            substitute.quantityPicked
        } else {
            itemEntity.quantityPicked
        }
    }

    /**
     * Any fulfillmentInfo takes precedence over quantityRequested. A discrete quantity of 3 gives
     * 3.0, and fulfillmentInfo without a discrete quantity gives 1.0. Substitutes built by
     * toEntity have quantityRequested 0.0 but inherit their parent's fulfillmentInfo, so their
     * snapshot shows the parent's discrete quantity or 1.0 rather than 0.0.
     */
    private fun PickItemEntity.resolveWeight(): Double {
        return fulfillmentInfo?.run {
            discreteQuantity?.quantity?.toDouble() ?: 1.0
        } ?: quantityRequested
    }

    /**
     * Convert entity to domain model
     */
    private fun FulfillmentInfoEntity?.toDomainPackage(): FulfillmentInfo? =
        this?.let { info ->
            FulfillmentInfo(
                unitRequested = info.unitRequested ?: FulfillmentUnitType.FIXED_PACKAGE_EACH,
                unitFulfilled = info.unitFulfilled ?: FulfillmentUnitType.FIXED_PACKAGE_EACH,
                approximateQuantityRequested = info.approximateFulfillmentQuantity,
                maxFulfillmentQuantity = info.maxFulfillmentQuantity,
                minFulfillmentQuantity = info.minFulfillmentQuantity,
                purchaseType = info.purchaseType ?: PurchaseType.UNIT,
                discreteQuantityInfo = info.discreteQuantity?.toDomainQuantity(),
                continuousQuantityInfo = info.continuousQuantity?.toDomainMeasurement(),
            )
        }

    /**
     * Convert network response to entity
     */
    private fun PickItemRequestedResponse.toPackageEntity(): FulfillmentInfoEntity =
        this.let { info ->
            FulfillmentInfoEntity(
                unitRequested = unitRequested.toPackageType(),
                unitFulfilled = unitFulfilled.toPackageType(),
                approximateFulfillmentQuantity = approximateFulfillmentQuantity ?: 1.0,
                maxFulfillmentQuantity = maxFulfillmentQuantity ?: 1.0,
                minFulfillmentQuantity = minFulfillmentQuantity ?: 0.0,
                purchaseType = info.purchaseType.toUnitType(),
                discreteQuantity = quantityRequested?.discreteQuantity?.toEntityQuantity(),
                continuousQuantity = quantityRequested?.continuousQuantity?.toEntityMeasurement()
            )
        }

    private fun FulfillmentUnit?.toPackageType(): FulfillmentUnitType {
        if (this == null) return FulfillmentUnitType.FIXED_PACKAGE_UNSPECIFIED

        return when (this) {
            FulfillmentUnit.FIXED_PACKAGE_UNSPECIFIED -> FulfillmentUnitType.FIXED_PACKAGE_UNSPECIFIED
            FulfillmentUnit.FIXED_PACKAGE_EACH -> FulfillmentUnitType.FIXED_PACKAGE_EACH
            FulfillmentUnit.FIXED_PACKAGE_PACKAGE -> FulfillmentUnitType.FIXED_PACKAGE_PACKAGE
            FulfillmentUnit.LOOSE_PACKAGE_MEASUREMENT_LBS -> FulfillmentUnitType.LOOSE_PACKAGE_MEASUREMENT_LBS
            FulfillmentUnit.LOOSE_PACKAGE_MEASUREMENT_OZ -> FulfillmentUnitType.LOOSE_PACKAGE_MEASUREMENT_OZ
            FulfillmentUnit.LOOSE_PACKAGE_MEASUREMENT_KG -> FulfillmentUnitType.LOOSE_PACKAGE_MEASUREMENT_KG
            FulfillmentUnit.LOOSE_PACKAGE_MEASUREMENT_GRAM -> FulfillmentUnitType.LOOSE_PACKAGE_MEASUREMENT_GRAM
            FulfillmentUnit.FIXED_PACKAGE_MEASUREMENT_LBS -> FulfillmentUnitType.FIXED_PACKAGE_MEASUREMENT_LBS
            FulfillmentUnit.FIXED_PACKAGE_MEASUREMENT_OZ -> FulfillmentUnitType.FIXED_PACKAGE_MEASUREMENT_OZ
            FulfillmentUnit.FIXED_PACKAGE_MEASUREMENT_KG -> FulfillmentUnitType.FIXED_PACKAGE_MEASUREMENT_KG
            FulfillmentUnit.FIXED_PACKAGE_MEASUREMENT_GRAM -> FulfillmentUnitType.FIXED_PACKAGE_MEASUREMENT_GRAM
        }
    }

    private fun ResponseUnitType?.toUnitType(): PurchaseType {
        if (this == null) return PurchaseType.UNSPECIFIED

        return when (this) {
            ResponseUnitType.UNSPECIFIED -> PurchaseType.UNSPECIFIED
            ResponseUnitType.UNIT -> PurchaseType.UNIT
            ResponseUnitType.MEASUREMENT -> PurchaseType.MEASUREMENT
            ResponseUnitType.UNIT_TO_MEASUREMENT -> PurchaseType.UNIT_TO_MEASUREMENT
        }
    }

    /**
     * Whether weights have to be entered for the requested/fulfilled unit combination
     */
    private fun PickItemRequestedResponse.requiresWeighing(): Boolean {
        // Uses the same conversion as toPackageEntity, so this flag always agrees with the units
        // stored on the entity.
        val requested = unitRequested.toPackageType()
        val fulfilled = unitFulfilled.toPackageType()
        val each = FulfillmentUnitType.FIXED_PACKAGE_EACH
        // Since && binds tighter than ||, the result is true for three pairs: EACH requested with
        // a fixed or a loose measurement fulfilled, or a fixed measurement on both sides. These
        // are the pairs whose buildNetworkItems branches read itemWeights. For example, a null
        // requested unit becomes FIXED_PACKAGE_UNSPECIFIED, so it is not EACH and can pass only
        // through the fixed-measurement pair.
        return (requested != each || fulfilled != each) &&
                (requested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                        FulfillmentUnitType.isFixedMeasurement(fulfilled) ||
                        requested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                        FulfillmentUnitType.isLooseMeasurement(fulfilled) ||
                        FulfillmentUnitType.isFixedMeasurement(requested) &&
                        FulfillmentUnitType.isFixedMeasurement(fulfilled))
    }

    /**
     * Null gives an empty list; otherwise each weight becomes one PickedWeight, in the same order,
     * with its entered and expected values.
     */
    private fun List<PickItemWeightEntity>?.toDomainOptions(): List<PickedWeight> {
        return this?.let { list ->
            list.map { option ->
                PickedWeight(
                    pickedWeight = option.weightEntered,
                    expectedWeight = option.weightExpected
                )
            }
        } ?: emptyList()
    }

    /**
     * Convert raw API response into order item model
     */
    fun toItemEntity(
        response: PickItemRequestedResponse,
        parentItemId: Long? = null,
        deliveryId: String,
        cxApprovedSubstitution: Boolean = false,
        isPartOfRequestedOrder: Boolean = true
    ) = PickItemEntity(
        uuid = response.uuid.orEmpty(),
        deliveryId = deliveryId,
        name = response.name.orEmpty(),
        quantityRequested = 0.0,
        category = response.category,
        imageUrl = response.imageUrl,
        priceInfo = PickItemEntity.PriceEntity(
            currencyCode = response.price?.currencyCode.orEmpty(),
            unitAmount = response.price?.unitAmount ?: 0,
            displayString = response.price?.displayString.orEmpty(),
            decimalPlaces = response.price?.decimalPlaces ?: 0
        ),
        state = PickState.NONE,
        substitutedItemId = null,
        parentItemId = parentItemId,
        quantityPicked = 0.0,
        cxSubstitutionPreference = toResolutionAction(response.substitutionPreference),
        cxApprovedSubstitution = cxApprovedSubstitution,
        fulfillmentInfo = response.toPackageEntity(),
        isWeightRequired = response.requiresWeighing(),
        groupId = when (isPartOfRequestedOrder) {
            // Same groupId rule as toOrderItemEntity. Here quantityRequested is always 0.0 and
            // state always NONE, whatever the response holds; the requested amount is carried in
            // fulfillmentInfo instead. Unlike toOrderItemEntity, this path fills fulfillmentInfo
            // and isWeightRequired.
            true -> response.groupId
            false -> null
        }
    )

    /**
     * Convert network response to new order items for a substitution.
     */
    fun toSubstitutionEntities(
        originalItem: PickItemRequestedResponse,
        parentItemId: Long,
        deliveryId: String,
    ): List<PickItemEntity> {
        // Null eligibleSubstitutions gives an empty list. Each substitution becomes its own entity
        // that shares parentItemId and has cxApprovedSubstitution true. Through toEntity it also
        // takes the parent's fulfillmentInfo, has no groupId, and keeps isWeightRequired false.
        return originalItem.eligibleSubstitutions?.map { substitution ->
            toEntity(
                parentItem = originalItem,
                substitution = substitution,
                parentItemId = parentItemId,
                cxApprovedSubstitution = true,
                deliveryId = deliveryId
            )
        } ?: emptyList()
    }

    /**
     * Convert a single eligible substitution into an item entity
     */
    fun toEntity(
        parentItem: PickItemRequestedResponse,
        substitution: OrderItemEligibleSubstitutionResponse,
        parentItemId: Long?,
        deliveryId: String,
        cxApprovedSubstitution: Boolean
    ) = PickItemEntity(
        uuid = substitution.uuid.orEmpty(),
        deliveryId = deliveryId,
        parentItemId = parentItemId,
        name = substitution.name.orEmpty(),
        quantityRequested = 0.0,
        category = null,
        imageUrl = substitution.imageUrl,
        priceInfo = PickItemEntity.PriceEntity(
            currencyCode = substitution.price?.currencyCode.orEmpty(),
            unitAmount = substitution.price?.unitAmount ?: 0,
            displayString = substitution.price?.displayString.orEmpty(),
            decimalPlaces = substitution.price?.decimalPlaces ?: 0
        ),
        quantityPicked = 0.0,
        cxSubstitutionPreference = toResolutionAction(null),
        fulfillmentInfo = parentItem.toPackageEntity(),
        cxApprovedSubstitution = cxApprovedSubstitution,
        state = PickState.NONE,
        substitutedItemId = null,
        groupId = null,
        isWeightRequired = false
    )

}
