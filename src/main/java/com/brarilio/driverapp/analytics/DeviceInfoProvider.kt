/*
 * Builds a map of device hardware identifiers from Build fields, plus the board platform, which is
 * read from a system property through reflection. Reflection failures go to telemetry.
 */
package com.brarilio.driverapp.analytics

import android.os.Build
import com.brarilio.driverapp.core.telemetry.DeviceUtilsTelemetry

class DeviceInfoProvider(private val deviceUtilsTelemetry: DeviceUtilsTelemetry) {

    /**
     * Rebuilt on every read, so each access repeats the reflective lookup for device_soc.
     */
    val deviceInfo: Map<String, String?>
        get() =
            mapOf(
                "manufacturer" to Build.MANUFACTURER,
                "hardware" to Build.HARDWARE,
                "device" to Build.DEVICE,
                "device_model" to Build.MODEL,
                "device_board" to Build.BOARD,
                "device_soc" to boardPlatform
            )

    private val boardPlatform: String
        get() = getSystemProperty("ro.board.platform")

    /**
     * Reads a system property through reflection.
     *
     * @return the property value or "unknown" if it can't be read.
     */
    private fun getSystemProperty(propName: String): String {
        // This default also stays when invoke returns null or a non-String.
        var line = "unknown"
        try {
            val p = Class.forName("android.os.SystemProperties")
            val get = p.getMethod("get", *arrayOf<Class<*>>(String::class.java))
            (get.invoke(null, *arrayOf<Any>(propName)) as? String)?.let { line = it }
        } catch (e: Exception) {
            // Any exception is tracked and swallowed, so callers still get the default.
            deviceUtilsTelemetry.trackReflectionError(e)
        }

        return line
    }
}
