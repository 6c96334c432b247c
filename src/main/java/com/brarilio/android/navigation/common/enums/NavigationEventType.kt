/*
 * Fixes the navigation event names as sixteen enum constants, so callers pick a constant and
 * report its value rather than a free-form string. Each value is the lower-case form of its
 * constant's name, so NAVIGATION_STARTED is reported as navigation_started.
 */
package com.brarilio.android.navigation.common.enums

/**
 * The navigation events the app reports; value is the name the event is reported under.
 */
enum class NavigationEventType(val value: String) {
    NAVIGATION_ARRIVED_AT_WAYPOINT("navigation_arrived_at_waypoint"),
    NAVIGATION_AUDIO_GUIDANCE_CHANGED("navigation_audio_guidance_changed"),
    NAVIGATION_BOTTOM_SHEET_AUTO_EXPANDED("navigation_bottom_sheet_auto_expanded"),
    NAVIGATION_BOTTOM_SHEET_COLLAPSED("navigation_bottom_sheet_collapsed"),
    NAVIGATION_BOTTOM_SHEET_EXPANDED("navigation_bottom_sheet_expanded"),
    NAVIGATION_BOTTOM_SHEET_HALF_EXPANDED("navigation_bottom_sheet_half_expanded"),
    NAVIGATION_DELAY_CATEGORY_CHANGED("navigation_delay_category_changed"),
    NAVIGATION_FAILED_TO_CREATE_WAYPOINT("navigation_failed_to_create_waypoint"),
    NAVIGATION_FAILED_TO_START("navigation_failed_to_start"),
    NAVIGATION_LIGHTING_MODE_CHANGED("navigation_lighting_mode_changed"),
    NAVIGATION_MAP_TYPE_CHANGED("navigation_map_type_changed"),
    NAVIGATION_ROUTE_CHANGED("navigation_route_changed"),
    NAVIGATION_STARTED("navigation_started"),
    NAVIGATION_STOPPED("navigation_stopped"),
    NAVIGATION_SWIPE_UP_ED_SHOWN("navigation_swipe_up_ed_shown"),
    /**
     * The list ends without a semicolon because the enum declares no members after its entries.
     */
    NAVIGATION_TOTAL_TRAVEL_DISTANCE("navigation_total_travel_distance")
}
