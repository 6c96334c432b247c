/*
 * Turns domain DeliveryItems into adapter rows. isOrderDetails picks the row subclass, and alcohol
 * items get a tag.
 */
package com.brarilio.driverapp.ui.onDash.common.orderitems

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DeliveryItem
import com.brarilio.driverapp.util.ResourceProvider

object OrderItemRowMapper {

    fun mapItemGroups(
        items: Map<String, List<DeliveryItem>>,
        resourceProvider: ResourceProvider,
        isOrderDetails: Boolean
    ): List<OrderItemRow> {
        // Rows follow the map's iteration order, with each key as a header followed by its items.
        // So {"A": [x, y], "B": [z]} gives Header A, x, y, Header B, z, and an empty list still
        // gives a lone header.
        return items.entries
            .flatMap { set ->
                listOf(OrderItemRow.OrderItemHeader(header = set.key)) + mapOrderItems(set.value, resourceProvider, isOrderDetails)
            }
    }

    fun mapOrderItems(
        items: List<DeliveryItem>,
        resourceProvider: ResourceProvider,
        isOrderDetails: Boolean
    ): List<OrderItemRow> {
        return items.map { item ->
            val orderItemTag =
                if (item.isAlcohol) TagInfo(
                    tagText = resourceProvider.getString(R.string.alcohol_text),
                    tagIcon = R.drawable.ic_alcohol
                )
                else null

            // The count text is the quantity with an x suffix, so quantity 3 becomes "3x".
            val orderItem = OrderItemDetails(
                orderItemCount = "${item.quantity}x",
                orderItemName = item.name,
                orderItemInstructions = item.description,
                orderItemTag = orderItemTag
            )

            if (isOrderDetails) {
                OrderItemRow.OrderDetailsOrderItem(orderItem)
            } else {
                OrderItemRow.OrderItem(orderItem)
            }
        }
    }

}
