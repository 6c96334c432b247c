/*
 * Builds map marker configurations for one address from a JSON object keyed by address id, each
 * value a list of marker entries. parseMarkers decodes with the instrumented Gson wrapper, using a
 * TypeToken for the generic map type. buildMarkers then keeps only the entries whose key equals
 * addressID and renders one labeled icon per marker. A JsonSyntaxException is logged and a null
 * decode is absorbed, both yielding an empty list.
 */
package com.brarilio.driverapp.parsers

import android.content.Context
import android.graphics.Color
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.google.models.MarkerConfig
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.network.response.AddressMarkersResponse
import com.brarilio.driverapp.ui.onDash.droppingoff.markers.MarkerIconGenerator
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.google.gson.reflect.TypeToken

@Instrumented
object DropOffMarkersParser {

    fun parseMarkers(
        context: Context,
        rawResponse: String,
        addressID: String,
    ): List<MarkerConfig> {
        val gson = Gson()
        return try {
            GsonInstrumentation.fromJson<Map<String, List<AddressMarkersResponse>>>(
                gson,
                rawResponse,
                DropOffMarkersTypeToken().type
            )?.let { responseObject ->
                buildMarkers(context, responseObject, addressID)
            } ?: emptyList()
        } catch (e: JsonSyntaxException) {
            Logger.error(TAG, "Unable to parse dropoff markers filters due to ${e.localizedMessage}")
            emptyList()
        }
    }

    private fun buildMarkers(
        context: Context,
        markers: Map<String, List<AddressMarkersResponse>>,
        addressId: String,
    ): List<MarkerConfig> {
        // One generator, styled once with white text and the BlackText style, renders every marker
        // icon in this call.
        val iconGenerator = MarkerIconGenerator(context).apply {
            setTextColor(Color.WHITE)
            setTextStyle(R.style.BlackText)
        }

        return markers.filter {
            it.key == addressId
        }.flatMap { entry ->
            entry.value
        }.map { entity ->
            // the marker label is the second space-separated part of the title
            val labelParts = entity.title.orEmpty().split(" ")
            // Titles with one word or none get an empty label, e.g. "Stop 4 rear" gives "4" while
            // "Stop" gives "".
            val label = if (labelParts.size > 1) {
                labelParts[1]
            } else {
                ""
            }
            val icon = iconGenerator.makeIcon(label)
            // If wrapping the bitmap throws, the exception is logged and the marker is still built
            // with a null icon.
            val markerIcon = try {
                MarkerConfig.MarkerIcon.Bitmap(icon)
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
            MarkerConfig(
                position = LatLng.create(entity.latitude, entity.longitude),
                title = entity.title,
                icon = markerIcon
            )
        }
    }

    private const val TAG = "DropOffMarkersParser"
    /**
     * Subclassing captures the full generic type so Gson can decode the nested map and list.
     */
    private class DropOffMarkersTypeToken : TypeToken<Map<String, List<AddressMarkersResponse>>>()
}
