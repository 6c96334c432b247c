/*
 * Turns a list of ItemListRow values into Epoxy models, one model per row. The kind of model
 * depends on the row's subtype. Header and detail rows get the shared callbacks; lite rows are
 * display-only.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter

import com.airbnb.epoxy.TypedEpoxyController
import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow

class PickItemListController(private val callbacks: PickItemCallbacks?) : TypedEpoxyController<List<ItemListRow>>() {

    /**
     * A null list builds no models. A row of any subtype not matched below adds nothing.
     */
    override fun buildModels(itemList: List<ItemListRow>?) {
        if (itemList != null) {
            for (row in itemList) {
                when (row) {
                    is ItemListRow.CategoryHeader -> {
                        add(CategoryHeaderViewModel().apply {
                            // Epoxy uses these ids to diff rows between builds, so each row's id
                            // should be unique and stable across rebuilds.
                            id(row.id)
                            setData(row)
                            // The callbacks may be null; they are passed on unchanged.
                            setPickCallbacks(callbacks)
                        })
                    }
                    is ItemListRow.ItemRow -> {
                        add(ItemDetailsViewModel().apply {
                            id(row.id)
                            setData(row)
                            setPickCallbacks(callbacks)
                        })
                    }
                    is ItemListRow.LiteItemRow -> {
                        // Lite rows get no callbacks, so they cannot report selection or note
                        // changes.
                        add(ItemViewModel().apply {
                            id(row.id)
                            setData(row)
                        })
                    }
                }
            }
        }
    }
}
