package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.logging.Logger

abstract class TelemetryGroup(private val groupName: String) {

    fun logRegistration() {
        Logger.info("Telemetry", "$groupName properly registered.")
    }

    companion object {
        /** Adds the "dd" prefix to [key] unless it already starts with it. */
        @JvmStatic
        fun prefixKey(key: String): String {
            // Case-sensitive check: "abc" becomes "ddabc", "ddabc" stays as is, and "DDabc"
            // becomes "ddDDabc".
            return if (!key.startsWith("dd")) "dd$key" else key
        }

        private val reservedKeys = setOf(
            "eventType", "type", "timestamp", "category", "accountId", "appId", "appName", "uuid", "sessionId",
            "osName", "osVersion", "osMajorVersion", "deviceManufacturer", "deviceModel", "memUsageMb", "carrier",
            "newRelicVersion", "interactionDuration", "install", "upgradeFrom", "platform", "platformVersion",
            "lastInteraction", "osBuild", "runTime", "architecture", "appBuild"
        )

        private val newRelicPrefixes = arrayOf("newRelic", "nr.")

        /** True if [key] is a reserved attribute name or starts with a New Relic prefix. */
        @JvmStatic
        fun isReservedKey(key: String): Boolean {
            // Exact, case-sensitive match, so "EventType" is not treated as reserved.
            if (reservedKeys.contains(key)) return true
            // Prefix match, so both "nr.x" and "newRelicFoo" count as reserved.
            for (prefix in newRelicPrefixes) {
                if (key.startsWith(prefix)) return true
            }
            return false
        }
    }
}
