package com.brarilio.android.core

/**
 * Description of the different apps in order to properly identify the host application.
 */
enum class AppType(val type: String) {
    /**
     * Each type is a lowercase string, separate from the constant name.
     */
    CONSUMER("consumer"),
    DASHER("dasher"),
    MERCHANT("merchant"),
    SHOPPER("shopper"),
    SANDBOX("sandbox"),
    CAVIAR("caviar"),
    MX_PORTAL("mx_portal"),
}
