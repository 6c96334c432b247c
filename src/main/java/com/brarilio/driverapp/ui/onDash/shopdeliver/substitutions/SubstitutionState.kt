/*
 * Row types for the substitution list: the singleton rows carry no data, and only OriginalItem
 * wraps an item's UI model.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions

import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow

sealed class SubstitutionState {
    object Header2 : SubstitutionState()
    data class OriginalItem(val pickUIModel: ItemListRow.ItemRow) : SubstitutionState()
    object Placeholder2 : SubstitutionState()
    object Banner : SubstitutionState()
    object Footer : SubstitutionState()
    object Separator : SubstitutionState()
}
