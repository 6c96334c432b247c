/*
 * Receives a row's checkbox change together with the item it belongs to.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock

interface OutOfStockCallbacks {
    fun onItemCheckedChanged(itemData: OutOfStockItem, checked: Boolean)
}
