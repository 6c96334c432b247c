@file:JvmName("ChatChannelMapper")

package com.brarilio.driverapp.mapper

import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels

/**
 * Converts a list of domain-level Delivery objects into a list of DDChatChannelMetadata objects,
 * keeping only the deliveries whose first bag item is textable
 */
fun toChatChannelMetadata(deliveryList: List<Delivery>): List<DDChatChannelMetadata> {
    // Only the first bag item decides. Filtering runs before distinct, which relies on Delivery
    // equality. A missing delivery time becomes 0 and a missing order id becomes "".
    return deliveryList
        .filter { delivery -> DeliveryLabels.getBagItems(delivery)?.get(0)?.isTextable == true }
        .distinct()
        .map { delivery ->
            DDChatChannelMetadata(
                orderDeliveryTimeMillis = delivery.dynamicDeliveryTime?.time ?: 0,
                cxUserName = DeliveryLabels.getDisplayName(delivery),
                deliveryUuid = delivery.id,
                orderUuid = delivery.orderId ?: ""
            )
        }
}
