/*
 * Models the rows of an item list as a closed set: category headers, which also hold their own
 * item rows, full item rows, and lighter item rows. Because the class is sealed, a when over
 * ItemListRow can cover all three cases without an else branch.
 */
package com.brarilio.driverapp.ui.onDash.itemlist

sealed class ItemListRow {
    /**
     * id is a String, the same type as ItemRow.categoryId.
     */
    data class CategoryHeader(
        val id: String,
        val name: String,
        val isExpanded: Boolean,
        val doShowCompletedStatusIcon: Boolean,
        val items: List<ItemRow>,
    ) : ItemListRow()

    data class ItemRow(
        val id: Long,
        val categoryId: String,
        val name: String,
        val imageUrl: String,
        val picked: Boolean,
        val quantityDisplayString: CharSequence,
        val labelUIModel: ItemLabelUIModel,
        val substitutedItem: SubstitutedItemUIModel?,
        val doShowSubstitutedItem: Boolean,
        val doShowItemDisabledState: Boolean,
        val itemWeight: String?,
        val showWeightNeeded: Boolean
    ) : ItemListRow()

    /**
     * Keeps only the id, name, image, quantity and weight flag, with no category, pick, label or
     * substitution state.
     */
    data class LiteItemRow(
        val id: Long,
        val name: String,
        val imageUrl: String,
        val quantityDisplayString: CharSequence,
        val showWeightNeeded: Boolean
    ) : ItemListRow()
}
