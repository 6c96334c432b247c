/*
 * Out-of-stock list rows; Requirement is a checkable message row identified by id.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock

sealed class OutOfStockItem(open val id: Int) {

    data class Requirement(
        override val id: Int,
        val message: String,
        val isChecked: Boolean
    ) : OutOfStockItem(id)
}
