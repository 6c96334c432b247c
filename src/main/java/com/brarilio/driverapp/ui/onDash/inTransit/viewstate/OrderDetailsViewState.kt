/*
 * Order summary: item count, optional subtotal, optional items keyed by string, and flags for
 * descriptions, grouping and details.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.viewstate

import com.brarilio.driverapp.core.models.domain.DeliveryItem

data class OrderDetailsViewState(
    val itemCount: Int,
    val subtotal: String?,
    val deliveryItems: Map<String, List<DeliveryItem>>?,
    val doShowItemDescription: Boolean,
    val doShowItemsGrouped: Boolean,
    val doShowOrderDetails: Boolean
)
