/*
 * Global switch for custom traces, plus one lazily created app launch trace.
 */
package com.brarilio.driverapp.dasher.tracking

object CustomTraceSettings {
    var enabled: Boolean = false
        @JvmStatic set

    @JvmStatic
    val appLaunchTrace by lazy { AppLaunchTrace() }
}
