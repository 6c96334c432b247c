/*
 * Turns a delivery's items into adapter rows. Items are grouped by bundle key, with blank keys
 * going to the given default. If there are two or more groups, each gets a header row followed by
 * its item rows. Otherwise the items are listed flat, in input order, with no header.
 */
package com.brarilio.driverapp.ui.floatingwidget.list

import com.brarilio.driverapp.core.models.domain.DeliveryItem

fun buildListItems(
    deliveryItemList: List<DeliveryItem>,
    defaultBundleKey: String,
): List<FloatingWidgetItemListAdapter.ListItem> {

    val items: MutableList<FloatingWidgetItemListAdapter.ListItem> = ArrayList()

    val entryMap = groupByBundle(deliveryItemList, defaultBundleKey)

    // check if we have only one set
    if (entryMap.size > 1) {
        val nonEmptyEntries = entryMap.entries.filter { !it.value.isEmpty() }

        for (entry in nonEmptyEntries) {
            // add an entry for the header
            val headerEntry = FloatingWidgetItemListAdapter.GroupOrderListItem(
                entry.key,
                entry.value.size,
            )
            items.add(headerEntry)

            entry.value.forEach { deliveryItem ->
                // add an entry for each item of the set
                items.add(
                    FloatingWidgetItemListAdapter.DeliveryListItem(
                        deliveryItem,
                        false
                    )
                )
            }
        }
    } else {
        // An empty input also reaches this branch and produces an empty list.
        deliveryItemList.forEach { deliveryItem ->
            items.add(
                FloatingWidgetItemListAdapter.DeliveryListItem(
                    deliveryItem,
                    false
                )
            )
        }
    }

    return items
}

private fun groupByBundle(
    deliveryItemList: List<DeliveryItem>,
    defaultBundleKey: String
): MutableMap<String, ArrayList<DeliveryItem>> {
    val entryMap: MutableMap<String, ArrayList<DeliveryItem>> = HashMap()
    deliveryItemList.forEach { deliveryItem ->
        val key =
            if (deliveryItem.bundleKey.isBlank()) defaultBundleKey else deliveryItem.bundleKey
        if (entryMap.containsKey(key)) {
            val list = entryMap[key]
            list?.add(deliveryItem)
        } else {
            entryMap[key] = arrayListOf(deliveryItem)
        }
    }
    return entryMap
}
