/*
 * Exposes observable order-items UI state that views can watch.
 */
package com.brarilio.driverapp.ui.onDash.common.orderitems

import androidx.lifecycle.LiveData

interface OrderItemsProvider {
    val orderItemsLiveData: LiveData<OrderItemsUiModel>
}
