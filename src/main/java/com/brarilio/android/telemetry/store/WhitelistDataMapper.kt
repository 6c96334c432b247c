/*
 * Turns the whitelist JSON into WhitelistedData, made of a map from group name to its set of
 * LoggerType plus a set of users. When parsing yields null or fails with a syntax error, it logs
 * and returns a default WhitelistedData instead of throwing.
 */
package com.brarilio.android.telemetry.store

import com.brarilio.android.logging.Logger
import com.brarilio.android.telemetry.exceptions.TelemetryException
import com.brarilio.android.telemetry.types.LoggerType
import com.brarilio.android.telemetry.types.WhitelistedData
import com.brarilio.android.telemetry.types.WhitelistedResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

internal class WhitelistDataMapper(private val gson: Gson) {

    fun parse(rawData: String): WhitelistedData {
        // Only JsonSyntaxException is caught here; any other exception from parsing reaches the
        // caller.
        try {
            val response = gson.fromJson(rawData, WhitelistedResponse::class.java)

            return if (response != null) {

                // A null group name becomes the empty-string key and null systems become an empty
                // set; if two groups share a name, associate keeps the later one.
                val whitelistedGroups = response.groups.associate { group ->
                    Pair(group.name.orEmpty(), LinkedHashSet<LoggerType>().apply { addAll(group.systems.orEmpty()) })
                }

                val users = HashSet<String>().apply { addAll(response.users) }

                WhitelistedData(whitelistedGroups, users)
            } else {
                Logger.logError(TelemetryException("Gson returned null when parsing Whitelisted data: [$rawData]"))
                WhitelistedData()
            }
        } catch (ex: JsonSyntaxException) {
            Logger.verbose("WhitelistedDataMapper", "Unable to parse whitelisted data due to ${ex.message}")
            return WhitelistedData()
        }
    }
}
