/*
 * Three helpers over a list of DeliveryItem: one checks whether more than one distinct bundleKey
 * appears, one sums quantities, and one groups items by bundleKey.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import com.brarilio.driverapp.core.models.domain.DeliveryItem

fun hasMultipleBundleKeys(deliveryItems: List<DeliveryItem>): Boolean {
    // A null key counts as its own value here, unlike in groupByBundleKey; e.g. keys [null, "A"]
    // give true.
    return deliveryItems.map { it.bundleKey }.toHashSet().size > 1
}

fun totalQuantity(deliveryItems: List<DeliveryItem>): Int {
    return deliveryItems.fold(0, { sum, item -> sum + item.quantity })
}

fun groupByBundleKey(
    deliveryItems: List<DeliveryItem>,
    defaultBundleKey: String
): Map<String, ArrayList<DeliveryItem>> {
    // Within each group, items keep their input order, but a HashMap gives no order among groups.
    val bundleMap = HashMap<String, ArrayList<DeliveryItem>>()
    deliveryItems.map {
        // items without a bundle key fall under the default key
        val key = if (it.bundleKey.isNullOrBlank()) defaultBundleKey else it.bundleKey
        if (bundleMap.containsKey(key)) {
            bundleMap[key]?.add(it)
        } else {
            bundleMap.put(key, arrayListOf(it))
        }
    }
    return bundleMap
}
