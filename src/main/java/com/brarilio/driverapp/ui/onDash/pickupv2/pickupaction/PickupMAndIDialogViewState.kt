/*
 * Holds the title, optional description and items text, and a show flag for a pickup confirmation
 * dialog. Equality compares all four fields. hashCode folds them in the usual multiply-by-31 way,
 * counting a null string as 0, so equal states always hash equally.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction

class PickupMAndIDialogViewState(
    val titleText: String,
    val descriptionText: String?,
    val itemsText: String?,
    val doShowDescriptionAndItemsText: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickupMAndIDialogViewState) return false

        if (titleText != other.titleText) return false
        if (descriptionText != other.descriptionText) return false
        if (itemsText != other.itemsText) return false
        if (doShowDescriptionAndItemsText != other.doShowDescriptionAndItemsText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleText.hashCode()
        result = 31 * result + (descriptionText?.hashCode() ?: 0)
        result = 31 * result + (itemsText?.hashCode() ?: 0)
        // The flag adds 1 for true and 0 for false. For example, two states that differ only in
        // the flag get hashes one apart.
        result = 31 * result + (if (doShowDescriptionAndItemsText) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PickupMAndIDialogViewState(" +
            "titleText=$titleText, " +
            "descriptionText=$descriptionText, " +
            "itemsText=$itemsText, " +
            "doShowDescriptionAndItemsText=$doShowDescriptionAndItemsText" +
            ")"
    }
}
