package com.brarilio.android.telemetry.common

/**
 * Provides information about the system build version.
 */
class ApiLevelProvider {
    fun getApiLevel(): Int {
        // Every call throws; no API level is ever returned.
        throw NullPointerException()
    }
}
