/*
 * Turns a list of out-of-stock items into Epoxy row models, each bound to its item and to the
 * shared OutOfStockCallbacks.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock

import com.airbnb.epoxy.TypedEpoxyController
import com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.epoxyviews.RequirementViewModel

class AllItemsOutOfStockEpoxyController(private val callbacks: OutOfStockCallbacks) : TypedEpoxyController<List<OutOfStockItem>>() {

    override fun buildModels(data: List<OutOfStockItem>?) {
        // Null data builds no rows; each row's Epoxy id is the item id, so rows match up across
        // setData calls.
        data?.forEach { outOfStockItem ->
            when (outOfStockItem) {
                is OutOfStockItem.Requirement -> {
                    add(
                        RequirementViewModel()
                            .id(outOfStockItem.id)
                            .data(outOfStockItem)
                            .callback(callbacks)
                    )
                }
            }
        }
    }
}
