package com.brarilio.driverapp.analytics

import android.os.Build

/**
 * Tells an emulator from a device by the build properties that emulator images set.
 */
object BuildFlavor {

    fun isEmulator(): Boolean = detectEmulator(mutableMapOf())

    /**
     * Puts each build property that marks an emulator into details, under its name, and returns
     * whether any did.
     */
    fun detectEmulator(details: MutableMap<String, Any>): Boolean {
        val checks = mapOf(
            "fingerprint" to (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")),
            "model" to (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for")),
            "manufacturer" to Build.MANUFACTURER.contains("Genymotion"),
            "brand_device" to (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")),
            "product" to (Build.PRODUCT == "google_sdk" || Build.PRODUCT.startsWith("sdk")),
            "hardware" to (Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu")
        )
        checks.filterValues { it }.forEach { (name, _) ->
            details[name] = when (name) {
                "fingerprint" -> Build.FINGERPRINT
                "model" -> Build.MODEL
                "manufacturer" -> Build.MANUFACTURER
                "brand_device" -> Build.BRAND + "/" + Build.DEVICE
                "product" -> Build.PRODUCT
                else -> Build.HARDWARE
            }
        }
        return checks.containsValue(true)
    }
}
