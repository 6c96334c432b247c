package com.brarilio.driverapp.analytics

import android.os.Build

/**
 * Tells an emulator from a device by the values android.os.Build reports.
 */
object BuildFlavor {

    fun isEmulator(): Boolean = detectEmulator(mutableMapOf())

    /**
     * Puts each Build value that looks like an emulator's into [details], under its field name,
     * and returns whether there was any.
     */
    @JvmStatic
    fun detectEmulator(details: MutableMap<String, Any>): Boolean {
        val suspects = mapOf(
            "fingerprint" to (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")),
            "model" to listOf("google_sdk", "Emulator", "Android SDK built for").any { Build.MODEL.contains(it) },
            "manufacturer" to Build.MANUFACTURER.contains("Genymotion"),
            "brand" to (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")),
            "product" to (Build.PRODUCT == "google_sdk" || Build.PRODUCT.startsWith("sdk")),
            "hardware" to (Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu")
        )
        val values = mapOf(
            "fingerprint" to Build.FINGERPRINT, "model" to Build.MODEL, "manufacturer" to Build.MANUFACTURER,
            "brand" to Build.BRAND, "product" to Build.PRODUCT, "hardware" to Build.HARDWARE
        )
        suspects.filterValues { it }.keys.forEach { details[it] = values.getValue(it) }
        return suspects.containsValue(true)
    }
}
