/*
 * Maps order item groups between network responses, database rows tied to a delivery, and domain
 * models, checking the whole list at once on the way in.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.OrderItemGroupEntity
import com.brarilio.driverapp.core.models.domain.OrderItemGroup
import com.brarilio.driverapp.core.models.network.response.OrderItemGroupResponse

object GroupMapper {

    /**
     * A null name becomes an empty string and a null sortOrder becomes 0.
     */
    internal fun toDomainGroups(groups: List<OrderItemGroupEntity>): List<OrderItemGroup> {
        return groups.map { group ->
            OrderItemGroup(group.id, group.name.orEmpty(), group.sortOrder ?: 0)
        }
    }

    /**
     * A null input returns null. An empty list passes the check and returns an empty list. Each
     * row built is tagged with the given deliveryId.
     */
    internal fun toEntityGroups(groups: List<OrderItemGroupResponse>?, deliveryId: String): List<OrderItemGroupEntity>? {
        if (groups == null) {
            return null
        }

        // A single group without id or name discards the whole list
        val hasBadGroup = groups.any { it.id == null || it.name == null }
        if (hasBadGroup) {
            return null
        }

        return groups.mapNotNull { group ->
            if (group.id != null && group.name != null) {
                OrderItemGroupEntity(
                    id = group.id,
                    deliveryId = deliveryId,
                    name = group.name,
                    sortOrder = group.sortOrder
                )
            } else {
                null
            }
        }
    }
}
