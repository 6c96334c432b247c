/*
 * Turns a raw JSON response into a DeviceFilter whose map sends each filter key to the set of
 * devices filtered under it. parseDeviceFilters decodes through the instrumented Gson wrapper,
 * then hands the response's activeFilters to mapDeviceIds. A JsonSyntaxException is logged and a
 * null decode is absorbed, both yielding an empty DeviceFilter().
 */
package com.brarilio.driverapp.parsers

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.DeviceFilter
import com.brarilio.driverapp.core.models.network.response.ActiveFilterResponse
import com.brarilio.driverapp.core.models.network.response.DeviceFilterResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object DeviceFilterParser {

    fun parseDeviceFilters(rawResponse: String): DeviceFilter {
        val gson = Gson()
        return try {
            GsonInstrumentation.fromJson(gson, rawResponse, DeviceFilterResponse::class.java)?.let { responseObject ->
                DeviceFilter(
                    activeFilters = mapDeviceIds(responseObject.activeFilters)
                )
            } ?: DeviceFilter()
        } catch (e: JsonSyntaxException) {
            Logger.error(TAG, "Unable to parse filtered devices due to ${e.localizedMessage}")
            DeviceFilter()
        }
    }

    /**
     * Later filters overwrite earlier ones sharing a key, e.g. key a with devices [1, 2] then key
     * a with [3] leaves a -> {3}; a null list gives an empty map.
     */
    private fun mapDeviceIds(activeFilters: List<ActiveFilterResponse>?): Map<String, Set<String>> {
        return mutableMapOf<String, Set<String>>().apply {
            activeFilters?.map { filter ->
                filter.filterKeys.map { key ->
                    put(key, filter.filteredDevices.toSet())
                }
            }
        }
    }

    private const val TAG = "DeviceFilterParser"
}
