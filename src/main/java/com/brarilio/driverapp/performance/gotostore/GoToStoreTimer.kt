/*
 * Gives each go-to-store timer the string used both as its map key and as its trace name.
 */
package com.brarilio.driverapp.performance.gotostore

enum class GoToStoreTimer(val value: String) {
    SET_INIT_LOCATION_TIME("going_to_restaurant_init_location_time"),
    CURRENT_TASK("going_to_restaurant_current_task_time"),
    OBSERVE_DELIVERY_UPDATES_TIME("going_to_restaurant_observe_delivery_updates_time"),
    OBSERVE_DELIVERY_STATE_UPDATES_TIME("going_to_restaurant_observe_delivery_state_updates_time"),
    REFRESH_DASH_STATE_TIME("going_to_restaurant_dash_state_time"),
    REFRESH_LOCATION_TIME("going_to_restaurant_refresh_location_time"),
    REFRESH_DELIVERY_STATE_TIME("going_to_restaurant_refresh_delivery_state_time"),
    RECENT_DASH_UPDATES("going_to_restaurant_recent_dash_updates_time"),
    LOCATION_CHANGED("going_to_restaurant_location_changed_time"),
    FETCH_CURRENT_DELIVERY_PAY("going_to_restaurant_fetch_current_delivery_pay_time"),
    /**
     * This name is used as the final trace point rather than as a required trace.
     */
    TOTAL_GO_TO_STORE_LOAD_TIME("going_to_restaurant_total_time")
}
