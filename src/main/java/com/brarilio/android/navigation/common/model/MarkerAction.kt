package com.brarilio.android.navigation.common.model

/**
 * Indicate what action will be taken when a map pin is clicked.
 */
enum class MarkerAction {
    /**
     * Do nothing.
     */
    NO_ACTION,

    /**
     * Shows the info window only.
     */
    SHOW_INFO_WINDOW_ONLY,

    /**
     * Default provider-specific action.
     */
    DEFAULT
}
