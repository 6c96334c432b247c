/*
 * Pairs a list of item groups with a list of pick items and compares them by value through both
 * lists.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

import com.brarilio.driverapp.core.models.domain.OrderItemGroup
import com.brarilio.driverapp.core.models.domain.PickItemData

class ShopDeliverPickList (
    val groups: List<OrderItemGroup>,
    val items: List<PickItemData>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShopDeliverPickList) return false

        // Both lists must have equal elements in the same order, and the group and item classes'
        // equals decide what counts as equal.
        if (groups != other.groups) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // The groups' list hash is scaled by 31 before the items' hash is added, so moving
        // elements between the two lists changes the result.
        var result = groups.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShopDeliverPickList(groups=$groups, items=$items)"
    }
}
