/*
 * Gives each pickup-items timer the string used as its trace name and map key.
 */
package com.brarilio.driverapp.performance.pickupitems

enum class PickupItemsTimer(val value: String) {
    SETUP_TAP_AND_PAY("pickup_items_setup_tap_and_pay_time"),
    OBSERVE_DELIVERY_UPDATES("pickup_items_observe_delivery_updates_time"),
    OBSERVE_DELIVERY_STATE_UPDATES("pickup_items_observe_delivery_state_updates_time"),
    REFRESH_DELIVERY_STATE("pickup_items_refresh_delivery_state_time"),
    TOTAL_PICKUP_ITEMS_LOAD_TIME("pickup_items_total_time"),
}
