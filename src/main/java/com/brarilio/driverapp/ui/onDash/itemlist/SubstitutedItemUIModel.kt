/*
 * Holds the id, name, image and quantity text for a substituted item.
 */
package com.brarilio.driverapp.ui.onDash.itemlist

data class SubstitutedItemUIModel(
    val id: Long,
    val name: String,
    val imageUrl: String,
    val quantityDisplayString: CharSequence
)
