package com.brarilio.driverapp.analytics

/**
 * Build-time feature switch read by GlobalVariableManager: while it is on, task polling runs every
 * 10 seconds instead of at the server's period. It is off in this build.
 */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
