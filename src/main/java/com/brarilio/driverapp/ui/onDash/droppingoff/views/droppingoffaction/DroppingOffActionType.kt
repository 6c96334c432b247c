/*
 * Lists the actions the dropping-off view can show, each carrying its tap event name string.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction

enum class DroppingOffActionType(val tapEventName: String) {
    /**
     * DroppingOffActionView.setViewState has no branch for NAVIGATE, so this type leaves button
     * visibility as it was.
     */
    NAVIGATE("m_tap_dropping_off_navigate"),
    ARRIVED_AT_CUSTOMER("m_tap_dropping_off_arrived_at_cx"),
    ARRIVED_AT_STORE("m_tap_dropping_off_arrived_at_store"),
    COMPLETE_DELIVERY("m_tap_dropping_off_complete_delivery"),
    COMPLETE_DELIVERY_STEPS("m_tap_dropping_off_complete_delivery_tasks")
}
