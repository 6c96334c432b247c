/*
 * The six states that a pizza-bag equipment row can display and request.
 */
package com.brarilio.driverapp.ui.onDash.pickup.pizzabag

enum class PizzaBagEquipmentState {
    UNKNOWN_STATE,
    DX_WITH_PIZZA_BAG,
    DX_WITHOUT_PIZZA_BAG,
    DX_RECEIVED_PIZZA_BAG_FROM_MX,
    DX_AND_MX_HAS_NO_PIZZA_BAGS,
    CONTINUE_PICKUP
}
