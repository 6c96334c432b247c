/*
 * Turns pick-list domain data into list rows, item detail models and styled quantity text for the
 * picking screens. buildPickList picks grouping by pick-list group or by item category, and both
 * paths go through addCategoryItems, which calls buildItemUiModel for each item. buildItemUiModel
 * draws on toStateTag, buildQuantityText, buildWeightMessage and buildExtraInfo. Quantity and
 * weight text depends on the requested and fulfilled unit types in an item's fulfillment info, and
 * falls back to the raw requested and picked quantities when that info is null.
 * setCategoryExpanded works on rows already built, inserting or removing the item rows held by one
 * header.
 */
package com.brarilio.driverapp.ui.onDash.pickitems

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import com.brarilio.android.dls.tag.TagView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.PickItemData
import com.brarilio.driverapp.core.models.domain.PickedWeight
import com.brarilio.driverapp.core.models.domain.SubstitutedItemData
import com.brarilio.driverapp.core.models.domain.datamodel.ShopDeliverPickList
import com.brarilio.driverapp.core.models.enums.FulfillmentUnitType
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.ui.onDash.itemlist.ItemLabelUIModel
import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow
import com.brarilio.driverapp.ui.onDash.itemlist.SubstitutedItemUIModel
import com.brarilio.driverapp.ui.onDash.pickItemDetails.ItemDetailsUIModel
import com.brarilio.driverapp.util.ResourceProvider
import kotlin.math.abs

/** Maps [PickItemData] and [ShopDeliverPickList] to UI models. */
class PickItemMapper(val resourceProvider: ResourceProvider) {

    // --- Public mapping API ---

    // Items are grouped by pick-list group only when every item belongs to a known group.
    fun buildPickList(pickList: ShopDeliverPickList): List<ItemListRow> {
        // True only if every item has a non-empty groupId that matches some group's id, so a
        // single ungrouped or unknown item sends the whole list to category grouping. An empty
        // item list also gives true, which leads to groupByPickList; it then yields no rows
        // because every group is skipped.
        val useGroups = pickList.items.all { item ->
            !item.groupId.isNullOrEmpty() && pickList.groups.any { it.id == item.groupId }
        }
        return if (useGroups) groupByPickList(pickList) else groupByCategory(pickList.items)
    }

    /**
     * Gives a flat list of LiteItemRow in input order, with no category headers and none of the
     * state tags, substitution info or weight text that buildItemUiModel adds.
     */
    fun buildItemList(items: List<PickItemData>): List<ItemListRow> {
        return items.map { item ->
            ItemListRow.LiteItemRow(
                id = item.id,
                name = item.name,
                imageUrl = item.imageUrl,
                quantityDisplayString = buildQuantityText(item),
                showWeightNeeded = item.state == PickState.WEIGHT_PENDING
            )
        }
    }

    /**
     * Builds one full row. The row shows as disabled when the item is REFUNDED or carries
     * substitution data; the substitution data also fills the substitutedItem block. Only PICKED
     * sets picked, and only WEIGHT_PENDING sets the weight-needed warning.
     */
    fun buildItemUiModel(itemData: PickItemData, categoryId: String): ItemListRow.ItemRow {
        val tagModel = toStateTag(itemData.state)
        val substitutedUiModel = buildExtraInfo(itemData.substitutedItemData)
        val isSubstitutedTag = substitutedUiModel != null
        val isStrikeThrough = itemData.state == PickState.REFUNDED || isSubstitutedTag
        val requestedQuantityDisplayString = buildQuantityText(itemData)
        val weightValidityMessageText = buildWeightMessage(itemData)
        val doShowWeightWarning = itemData.state == PickState.WEIGHT_PENDING

        return ItemListRow.ItemRow(
            id = itemData.id,
            categoryId = categoryId,
            name = itemData.name,
            imageUrl = itemData.imageUrl,
            picked = itemData.state == PickState.PICKED,
            quantityDisplayString = requestedQuantityDisplayString,
            labelUIModel = tagModel,
            substitutedItem = substitutedUiModel,
            doShowSubstitutedItem = isSubstitutedTag,
            doShowItemDisabledState = isStrikeThrough,
            itemWeight = weightValidityMessageText,
            showWeightNeeded = doShowWeightWarning
        )
    }

    /**
     * Uses the substitute's own data and category for the row, then swaps in the quantity text of
     * the item it replaces. The row therefore shows the amount that was first requested rather
     * than the substitute's amount.
     */
    fun buildSubstituteItem(
        itemData: PickItemData,
        substituteItemData: PickItemData
    ): ItemListRow.ItemRow {
        val parentQuantityString = buildQuantityText(itemData)
        return buildItemUiModel(substituteItemData, substituteItemData.category)
            .copy(quantityDisplayString = parentQuantityString)
    }

    fun buildItemDetails(itemData: PickItemData): ItemDetailsUIModel {
        val fulfillmentType = itemData.fulfillmentInfo
        val (itemDetails, addButtonText) =
            if (fulfillmentType == null) {
                // toInt truncates toward zero, so a requested 2.9 reads as 2.
                val qtyStr = resourceProvider.getFormattedString(
                    R.string.pick_item_quantity,
                    itemData.quantityRequested.toInt()
                )
                val itemName =
                    resourceProvider.getFormattedString(
                        R.string.pick_item_details_item_name,
                        qtyStr,
                        itemData.name
                    )
                val buttonText =
                    resourceProvider.getFormattedString(R.string.pick_item_details_button_add_item, qtyStr)
                itemName to buttonText
            } else {
                // The first matching branch wins. The first three branches share the same text:
                // the discrete package quantity, or 1 when that is missing. Together the second
                // and third branches take every FIXED_PACKAGE_EACH request that the first leaves,
                // so else only sees requests in other units that are not measurement on both
                // sides.
                when {
                    fulfillmentType.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                        fulfillmentType.unitFulfilled == FulfillmentUnitType.FIXED_PACKAGE_EACH -> {
                        val qty = fulfillmentType.discreteQuantityInfo?.quantity ?: 1
                        val qtyStr = resourceProvider.getFormattedString(R.string.pick_item_quantity, qty)
                        val itemName =
                            resourceProvider.getFormattedString(
                                R.string.pick_item_details_item_name,
                                qtyStr,
                                itemData.name
                            )
                        val buttonText =
                            resourceProvider.getFormattedString(R.string.pick_item_details_button_add_item, qtyStr)
                        itemName to buttonText
                    }
                    fulfillmentType.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                        FulfillmentUnitType.isMeasurement(fulfillmentType.unitFulfilled) -> {
                        val qty = fulfillmentType.discreteQuantityInfo?.quantity ?: 1
                        val qtyStr = resourceProvider.getFormattedString(R.string.pick_item_quantity, qty)
                        val itemName =
                            resourceProvider.getFormattedString(
                                R.string.pick_item_details_item_name,
                                qtyStr,
                                itemData.name
                            )
                        val buttonText =
                            resourceProvider.getFormattedString(R.string.pick_item_details_button_add_item, qtyStr)
                        itemName to buttonText
                    }
                    fulfillmentType.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                        !FulfillmentUnitType.isMeasurement(fulfillmentType.unitFulfilled) -> {
                        val qty = fulfillmentType.discreteQuantityInfo?.quantity ?: 1
                        val qtyStr = resourceProvider.getFormattedString(R.string.pick_item_quantity, qty)
                        val itemName =
                            resourceProvider.getFormattedString(
                                R.string.pick_item_details_item_name,
                                qtyStr,
                                itemData.name
                            )
                        val buttonText =
                            resourceProvider.getFormattedString(R.string.pick_item_details_button_add_item, qtyStr)
                        itemName to buttonText
                    }
                    FulfillmentUnitType.isMeasurement(fulfillmentType.unitRequested) &&
                        FulfillmentUnitType.isMeasurement(fulfillmentType.unitFulfilled) -> {
                        // Continuous quantity defaults to 1.0, and the unit text is always the
                        // pounds string. The button asks for a weight instead of naming a
                        // quantity.
                        val quantity = fulfillmentType.continuousQuantityInfo?.quantity ?: 1.0
                        val itemName =
                            resourceProvider.getFormattedString(
                                R.string.pick_item_details_item_name,
                                resourceProvider.getFormattedString(
                                    R.string.pick_item_state_item_weight_requested,
                                    quantity,
                                    resourceProvider.getString(R.string.enter_item_weight_unit_pounds)
                                ),
                                itemData.name
                            )
                        val buttonText = resourceProvider.getString(R.string.pick_item_state_weight_needed)
                        itemName to buttonText
                    }
                    else -> {
                        val qtyStr = resourceProvider.getFormattedString(
                            R.string.pick_item_quantity,
                            itemData.quantityRequested.toInt()
                        )
                        val itemName =
                            resourceProvider.getFormattedString(
                                R.string.pick_item_details_item_name,
                                qtyStr,
                                itemData.name
                            )
                        val buttonText =
                            resourceProvider.getFormattedString(R.string.pick_item_details_button_add_item, qtyStr)
                        itemName to buttonText
                    }
                }
            }
        // The change-quantity control shows unless the requested unit is a measurement; with no
        // fulfillment info it always shows.
        val hasCounter =
            fulfillmentType == null || !FulfillmentUnitType.isMeasurement(fulfillmentType.unitRequested)
        val imageUrl = itemData.imageUrl
        // Items already waiting on a substitution, or that are themselves potential substitutes,
        // get no item-unavailable button.
        val hasSubstitutionDropdown =
            itemData.state != PickState.PENDING_SUBSTITUTION && !itemData.isPotentialSubstitution

        return ItemDetailsUIModel(
            itemDetails = itemDetails,
            imageUrl = imageUrl,
            addButtonText = addButtonText,
            showItemUnavailableButton = hasSubstitutionDropdown,
            showChangeQuantityButton = hasCounter
        )
    }

    /**
     * Copies the list, replacing the header whose id equals categoryId with a copy carrying the
     * new isExpanded. On expand, the header's stored item rows are inserted right after it. On
     * collapse, the header is remembered, and its rows are taken out once the loop is done.
     */
    fun setCategoryExpanded(
        uiModelList: List<ItemListRow>,
        categoryId: String,
        isExpanded: Boolean
    ): List<ItemListRow> {
        val result = mutableListOf<ItemListRow>()
        var activeCategory: ItemListRow.CategoryHeader? = null
        for (item in uiModelList) {
            if (item is ItemListRow.CategoryHeader && item.id == categoryId) {
                result.add(item.copy(isExpanded = isExpanded))
                if (isExpanded) result.addAll(item.items) else activeCategory = item
            } else {
                result.add(item)
            }
        }
        // removeAll matches by equality against the rows stored in the header, so every equal row
        // anywhere in the list goes. If several headers share the id, only the last one's rows are
        // removed.
        activeCategory?.let { result.removeAll(it.items) }
        return result
    }

    // --- Grouping ---

    private fun groupByCategory(items: List<PickItemData>): List<ItemListRow> {
        val result = mutableListOf<ItemListRow>()
        items.groupBy { it.category }.forEach { (category, groupItems) ->
            addCategoryItems(groupItems, category, result)
        }
        return result
    }

    /**
     * Groups are shown in ascending sortOrder, and groups with no matching items get no header.
     * Items whose groupId matches no group never appear, but buildPickList only calls this when
     * every item matches.
     */
    private fun groupByPickList(pickList: ShopDeliverPickList): List<ItemListRow> {
        val result = mutableListOf<ItemListRow>()
        val itemsByGroup = pickList.items.groupBy { it.groupId }
        val sortedGroups = pickList.groups.sortedBy { it.sortOrder }
        for (group in sortedGroups) {
            val groupName = group.name
            val groupItems = itemsByGroup[group.id]
            if (groupItems.isNullOrEmpty()) continue
            addCategoryItems(groupItems, groupName, result)
        }
        return result
    }

    /**
     * Shared logic: create a CategoryHeader row for a category and populate its items.
     * Both groupByCategory and groupByPickList use this.
     */
    private fun addCategoryItems(
        categoryItems: List<PickItemData>,
        categoryKey: String,
        result: MutableList<ItemListRow>
    ) {
        // Sorting by a descending boolean puts NONE items first. The sort is stable, so other
        // items keep their relative order; for example [PICKED a, NONE b, REFUNDED c, NONE d]
        // becomes [b, d, a, c].
        val sorted = categoryItems.sortedByDescending { it.state == PickState.NONE }
        var isCategoryFinished = true
        // The map also clears isCategoryFinished as a side effect as soon as any item is NONE,
        // PENDING_SUBSTITUTION or WEIGHT_PENDING. Other states, such as PICKED or REFUNDED, leave
        // the category finished.
        val itemRows = sorted.map { item ->
            if (isCategoryFinished && (
                item.state == PickState.NONE ||
                    item.state == PickState.PENDING_SUBSTITUTION ||
                    item.state == PickState.WEIGHT_PENDING
                )
            ) {
                isCategoryFinished = false
            }
            // Every row gets categoryKey as its categoryId; under pick-list grouping this is the
            // group name, not the group id.
            buildItemUiModel(item, categoryKey)
        }
        // The header goes in before its rows and always keeps them in items. Finished categories
        // start collapsed with the completed icon, and setCategoryExpanded can reveal their rows
        // later.
        result.add(
            ItemListRow.CategoryHeader(
                id = categoryKey,
                name = categoryKey,
                isExpanded = !isCategoryFinished,
                doShowCompletedStatusIcon = isCategoryFinished,
                items = itemRows
            )
        )
        // Unfinished categories start expanded, so their rows follow the header directly in the
        // list.
        if (!isCategoryFinished) result.addAll(itemRows)
    }

    // --- State & quantity formatting ---

    fun toStateTag(state: PickState): ItemLabelUIModel {
        // The when is exhaustive over PickState, so a new state will not compile until it gets a
        // label here. Only REFUNDED, SUBSTITUTED and PENDING_SUBSTITUTION show a tag, and only
        // PENDING_SUBSTITUTION uses the warning style.
        return when (state) {
            PickState.NONE ->
                ItemLabelUIModel(doShowLabel = false)
            PickState.PICKED ->
                ItemLabelUIModel(doShowLabel = false)
            PickState.REFUNDED ->
                ItemLabelUIModel(R.string.pick_item_state_refunded, TagView.Type.INFORMATIONAL_EMPHASIS, doShowLabel = true)
            PickState.SUBSTITUTED ->
                ItemLabelUIModel(R.string.pick_item_state_substitute, TagView.Type.INFORMATIONAL_EMPHASIS, doShowLabel = true)
            PickState.PENDING_SUBSTITUTION ->
                ItemLabelUIModel(R.string.pick_item_state_pending_substitute, TagView.Type.WARNING_EMPHASIS, doShowLabel = true)
            PickState.WEIGHT_PENDING ->
                ItemLabelUIModel(doShowLabel = false)
        }
    }

    /**
     * A picked value of zero, or one within tolerance of the request, gives the plain requested
     * text. Otherwise the text reads picked, two separators, then requested. Both numbers are
     * truncated for display, so requested 2.5 against picked 2.0 counts as a mismatch yet shows 2
     * next to a struck-through 2.
     */
    fun formatQuantity(requested: Double, picked: Double): CharSequence {
        val requestedStr = resourceProvider.getFormattedString(R.string.pick_item_quantity, requested.toInt())
        val sequence: CharSequence = if (picked != 0.0 && !isWithinTolerance(requested, picked)) {
            val pickedStr = resourceProvider.getFormattedString(R.string.pick_item_quantity, picked.toInt())
            val line2 = StringBuilder(pickedStr).append(separatorText).append(separatorText).append(requestedStr).toString()
            val fullText =
                resourceProvider.getFormattedString(R.string.pick_item_state_requested_amount, line2)
            // The spans cover the requested text at the end of line2 in the formatted string.
            // Both spans use the same range, so the struck-through part is also the part drawn in
            // the tertiary colour.
            val startIndex = fullText.indexOf(line2) + line2.length - requestedStr.length
            SpannableStringBuilder(fullText).also { spannable ->
                spannable.setSpan(
                    StrikethroughSpan(),
                    startIndex,
                    startIndex + requestedStr.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(tertiaryTextColor),
                    startIndex,
                    startIndex + requestedStr.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            resourceProvider.getFormattedString(R.string.pick_item_state_requested_amount, requestedStr)
        }
        return sequence
    }

    private fun isWithinTolerance(requested: Double, picked: Double): Boolean {
        // The bound is strict, so requested 1.0 and picked 1.004 count as equal, while a gap of
        // 0.01 shows both values.
        return abs(requested - picked) < 0.005
    }

    /**
     * Branch order matters. A substituted item with no fulfillment info passes picked as 0.0, so
     * it shows only the requested amount. FIXED_PACKAGE_EACH requests prefer the discrete quantity
     * and fall back to approximateQuantityRequested. Requests that are measurement on both sides
     * show a pounds weight with no strikethrough. Any other unit pairing yields an empty string.
     */
    private fun buildQuantityText(item: PickItemData): CharSequence {
        val ft = item.fulfillmentInfo

        return when {
            item.substitutedItemData != null && ft == null ->
                formatQuantity(item.quantityRequested, 0.0)

            ft == null ->
                formatQuantity(item.quantityRequested, item.quantityPicked)

            ft.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                ft.unitFulfilled == FulfillmentUnitType.FIXED_PACKAGE_EACH ->
                formatQuantity(
                    requested = ft.discreteQuantityInfo?.quantity?.toDouble()
                        ?: ft.approximateQuantityRequested,
                    picked = item.quantityPicked
                )

            ft.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                FulfillmentUnitType.isMeasurement(ft.unitFulfilled) ->
                formatQuantity(
                    requested = ft.discreteQuantityInfo?.quantity?.toDouble()
                        ?: ft.approximateQuantityRequested,
                    picked = item.quantityPicked
                )

            FulfillmentUnitType.isMeasurement(ft.unitRequested) &&
                FulfillmentUnitType.isMeasurement(ft.unitFulfilled) -> {
                val qty = ft.continuousQuantityInfo?.quantity
                    ?: ft.approximateQuantityRequested
                resourceProvider.getFormattedString(
                    R.string.pick_item_state_requested_amount,
                    resourceProvider.getFormattedString(
                        R.string.pick_item_state_item_weight_requested,
                        qty,
                        resourceProvider.getString(R.string.enter_item_weight_unit_pounds)
                    )
                )
            }

            ft.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                !FulfillmentUnitType.isMeasurement(ft.unitFulfilled) ->
                formatQuantity(
                    requested = ft.discreteQuantityInfo?.quantity?.toDouble()
                        ?: ft.approximateQuantityRequested,
                    picked = item.quantityPicked
                )

            else -> ""
        }
    }

    // --- Weight formatting ---

    private fun buildMultipleWeightsMessage(item: PickItemData): String {
        // Only reached from buildWeightMessage with two or more weights, so index 0 exists; the
        // size-1 check hands a single weight on to buildSingleWeightMessage. Formatted weights are
        // folded left in pairs, so [w0, w1, w2] becomes f(f(w0, w1), w2) before the outer wrapper
        // is applied.
        val pickedItemWeights = item.itemWeights.map { formatItemWeight(it) }
        if (pickedItemWeights.size == 1) {
            return buildSingleWeightMessage(item) ?: ""
        }
        var result = pickedItemWeights[0]
        for (i in 1 until pickedItemWeights.size) {
            val prevResult = result
            result = resourceProvider.getFormattedString(
                R.string.pick_item_weight_multiple_items,
                prevResult,
                pickedItemWeights[i]
            )
        }
        return resourceProvider.getFormattedString(
            R.string.pick_item_state_actual_item_weight_over_error,
            result
        )
    }

    /**
     * A picked weight counts as in range within 0.5 pounds of the expected weight, with both ends
     * included. With expected 2.0, picked 1.4 is under, 1.5 and 2.5 use the plain weight text, and
     * 2.6 is over.
     */
    private fun formatItemWeight(pickedWeight: PickedWeight): String {
        val unitName = resourceProvider.getString(R.string.enter_item_weight_unit_pounds)
        return if (pickedWeight.pickedWeight + 0.5 < pickedWeight.expectedWeight) {
            resourceProvider.getFormattedString(
                R.string.pick_item_state_item_weight_under,
                pickedWeight.pickedWeight,
                unitName,
                pickedWeight.expectedWeight
            )
        } else if (pickedWeight.pickedWeight > pickedWeight.expectedWeight + 0.5) {
            resourceProvider.getFormattedString(
                R.string.pick_item_state_item_weight_over,
                pickedWeight.pickedWeight,
                unitName,
                pickedWeight.expectedWeight
            )
        } else {
            resourceProvider.getFormattedString(
                R.string.pick_item_state_item_weight_requested,
                pickedWeight.pickedWeight,
                unitName
            )
        }
    }

    /**
     * Only the first recorded weight is used, and the result is null when none were recorded. The
     * same outer format wraps under, over and in-range text alike.
     */
    private fun buildSingleWeightMessage(item: PickItemData): String? {
        val pickedWeight = item.itemWeights.firstOrNull()
        return if (pickedWeight != null) {
            val formattedWeightMessage = formatItemWeight(pickedWeight)
            resourceProvider.getFormattedString(
                R.string.pick_item_state_actual_item_weight_over_error,
                formattedWeightMessage
            )
        } else {
            null
        }
    }

    /**
     * Null without fulfillment info, and null for FIXED_PACKAGE_EACH on both sides. Cases with a
     * measurement fulfilled unit look only at the first weight. FIXED_PACKAGE_EACH fulfilled in
     * another non-measurement unit chooses by how many weights exist. Any other unit pairing gives
     * null.
     */
    private fun buildWeightMessage(item: PickItemData): String? {
        val fulfillmentInfo = item.fulfillmentInfo ?: return null
        val pickedItemWeights = item.itemWeights

        return when {
            fulfillmentInfo.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                fulfillmentInfo.unitFulfilled == FulfillmentUnitType.FIXED_PACKAGE_EACH ->
                null
            fulfillmentInfo.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                FulfillmentUnitType.isMeasurement(fulfillmentInfo.unitFulfilled) ->
                buildSingleWeightMessage(item)
            FulfillmentUnitType.isMeasurement(fulfillmentInfo.unitRequested) &&
                FulfillmentUnitType.isMeasurement(fulfillmentInfo.unitFulfilled) ->
                buildSingleWeightMessage(item)
            fulfillmentInfo.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                !FulfillmentUnitType.isMeasurement(fulfillmentInfo.unitFulfilled) ->
                when (pickedItemWeights.size) {
                    0 -> null
                    1 -> buildSingleWeightMessage(item)
                    else -> buildMultipleWeightsMessage(item)
                }
            else -> null
        }
    }

    /**
     * The replaced item's quantity text comes from its own requested and picked values through
     * formatQuantity, with the same strikethrough rule. The result is null when there is no
     * substitution, which buildItemUiModel uses to decide on the disabled state.
     */
    private fun buildExtraInfo(substitutedItemData: SubstitutedItemData?): SubstitutedItemUIModel? {
        return if (substitutedItemData != null) {
            val qty = formatQuantity(
                substitutedItemData.quantityRequested,
                substitutedItemData.quantityPicked
            )
            SubstitutedItemUIModel(
                substitutedItemData.id,
                substitutedItemData.name,
                substitutedItemData.imageUrl,
                qty
            )
        } else {
            null
        }
    }

    /**
     * Read from resources on first use and then cached for the life of this mapper.
     */
    private val tertiaryTextColor: Int by lazy {
        resourceProvider.getColor(R.color.dls_text_tertiary)
    }

    /**
     * Resolved once, on first use, and placed twice between the picked and requested amounts in
     * formatQuantity.
     */
    private val separatorText: String by lazy {
        resourceProvider.getString(R.string.separator_space)
    }
}
