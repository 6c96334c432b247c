package com.brarilio.android.navigation.common.model

/**
 * Enum class representing different navigation error types
 */
enum class NavigationErrorType {
    LOCATION_PERMISSION_MISSING,
    NETWORK_ERROR,
    NOT_AUTHORIZED,
    TERMS_NOT_ACCEPTED,
    /**
     * Covers every error that no specific constant above matches.
     */
    OTHER
}
