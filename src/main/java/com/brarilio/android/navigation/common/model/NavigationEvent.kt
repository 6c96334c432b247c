/*
 * Names navigation lifecycle and card events. Each constant carries a string value that can differ
 * from its name.
 */
package com.brarilio.android.navigation.common.model

/**
 * Navigation lifecycle events
 */
enum class NavigationEvent(val value: String) {
    NAVIGATION_STARTED("navigation_started"),
    /**
     * The value is "navigation_ended", not "navigation_stopped", so lookups by string must use the
     * value.
     */
    NAVIGATION_STOPPED("navigation_ended"),
    NAVIGATION_ARRIVED_AT_WAYPOINT("navigation_arrived_at_waypoint"),
    NAVIGATION_LIGHTING_MODE_CHANGED("navigation_lighting_mode_changed"),
    NAVIGATION_DELAY_CATEGORY_CHANGED("navigation_delay_category_changed"),
    NAVIGATION_ROUTE_CHANGED("navigation_route_changed"),
    /**
     * The bottom-sheet constants use "card_" values with no navigation prefix, and half expanded
     * maps to "card_compressed".
     */
    NAVIGATION_BOTTOM_SHEET_AUTO_EXPANDED("card_auto_expanded"),
    NAVIGATION_BOTTOM_SHEET_EXPANDED("card_expanded"),
    NAVIGATION_BOTTOM_SHEET_COLLAPSED("card_collapsed"),
    NAVIGATION_BOTTOM_SHEET_HALF_EXPANDED("card_compressed"),
    NAVIGATION_TERMS_AND_CONDITIONS_REJECTED("terms_and_conditions_rejected"),
    NAVIGATION_FAILED_TO_START("navigation_failed_to_start"),
    NAVIGATION_FAILED_TO_CREATE_WAYPOINT("navigation_failed_to_create_waypoint"),
    /**
     * This value also has no navigation prefix.
     */
    NAVIGATION_MAP_TYPE_CHANGED("map_type_changed"),
    NAVIGATION_SWIPE_UP_ED_SHOWN("card_swipe_up_education_shown"),
    NAVIGATION_TOTAL_TRAVEL_DISTANCE("navigation_total_travel_distance"),
    NAVIGATION_AUDIO_GUIDANCE_CHANGED("navigation_audio_guidance_changed")
}
