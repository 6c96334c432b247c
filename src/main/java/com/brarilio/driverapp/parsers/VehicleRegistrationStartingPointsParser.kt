/*
 * Decodes a raw JSON array of integers into StartingPoints through the instrumented Gson wrapper,
 * using a TypeToken subclass to keep the List<Int> type. A null decode yields StartingPoints with
 * an empty list, and so does malformed JSON, after its syntax error is logged.
 */
package com.brarilio.driverapp.parsers

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.StartingPoints
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.google.gson.reflect.TypeToken

@Instrumented
object VehicleRegistrationStartingPointsParser {

    fun parseStartingPoints(rawResponse: String): StartingPoints {
        val gson = Gson()
        return try {
            GsonInstrumentation.fromJson<List<Int>>(
                gson,
                rawResponse,
                StartingPointsTypeToken().type
            )?.let { list ->
                StartingPoints(
                    startingPoints = list
                )
            } ?: StartingPoints(emptyList())
        } catch (e: JsonSyntaxException) {
            Logger.error(TAG, "Unable to parse checkin filters due to ${e.localizedMessage}")
            StartingPoints(emptyList())
        }
    }

    private const val TAG = "VehicleRegistrationStartingPointsParser"
    /**
     * Subclassing keeps the List<Int> argument available to Gson at runtime.
     */
    private class StartingPointsTypeToken : TypeToken<List<Int>>()
}
