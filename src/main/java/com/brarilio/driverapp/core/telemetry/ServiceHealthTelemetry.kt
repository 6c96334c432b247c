/*
 * Reports service-layer HTTP outcomes as error signals in three groups: successful calls, failed
 * calls with their throwable, and responses that could not be deserialized. Each report method
 * builds a property map from the request path, HTTP method, status code and response time. It then
 * merges the given headers into that map and logs it on the matching signal.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.ErrorSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class ServiceHealthTelemetry : TelemetryGroup("ServiceHealthTelemetry") {

    /**
     * Each type string equals its constant's name and is sent as the HttpMethod property.
     */
    enum class HttpMethodType(val type: String) {
        GET("GET"),
        POST("POST"),
        PATCH("PATCH"),
        PUT("PUT"),
        DELETE("DELETE")
    }

    private val successHealthGroup = SignalGroup<ErrorSignal>(
        name = "app-service-health-success",
        description = "Success health group for service layer."
    )

    private val failureHealthGroup = SignalGroup<ErrorSignal>(
        name = "app-service-health-failure",
        description = "Failure health group for service layer."
    )

    private val deserializationFailureGroup = SignalGroup<ErrorSignal>(
        name = "app-deserialization-failure",
        description = "Deserialization failure group for service layer."
    )

    private val deserializationErrorEvent = ErrorSignal(
        name = "m_deserialization_error",
        description = "Indicates deserialization failure for service layer.",
        groups = setOf(deserializationFailureGroup)
    ).also { it.register() }

    private val apiSuccessEvent = ErrorSignal(
        name = "m_api_health_success",
        description = "Indicates success health event for service layer",
        groups = setOf(successHealthGroup)
    ).also { it.register() }

    private val apiFailureEvent = ErrorSignal(
        name = "m_api_health_failure",
        description = "Indicates failure health event for service layer",
        groups = setOf(failureHealthGroup)
    ).also { it.register() }

    /**
     * A null statusCode or errorBody is sent as the string "unknown", and a null response time is
     * sent as 0. As a result, HttpStatusCode may hold an Int or a String, and a missing time looks
     * the same as 0 ms.
     */
    fun reportApiFailure(path: String, httpMethodType: HttpMethodType, error: Throwable, statusCode: Int?, errorBody: String?, responseTimeMillis: Long?, headers: Map<String, String>, additionalDescription: String) {
        val eventProperties = mutableMapOf<String, Any>()
        eventProperties["EncodedPath"] = path
        eventProperties["HttpMethod"] = httpMethodType.type
        eventProperties["HttpStatusCode"] = statusCode ?: "unknown"
        eventProperties["HttpErrorBody"] = errorBody ?: "unknown"
        eventProperties["HttpResponseTimeMillis"] = responseTimeMillis ?: 0L
        eventProperties["AdditionalDescription"] = additionalDescription

        // Headers are merged last, so a header whose name matches a fixed key replaces that key's
        // value; for example, a header "HttpMethod" to "X" overrides "GET".
        eventProperties.putAll(headers)

        // The throwable goes to logError together with the properties, whereas the success path
        // calls logEvent on its signal.
        apiFailureEvent.logError(error) {
            eventProperties
        }
    }

    fun reportApiSuccess(path: String, httpMethodType: HttpMethodType, statusCode: Int?, responseTimeMillis: Long?, headers: Map<String, String>, additionalDescription: String) {

        val eventProperties = mutableMapOf<String, Any>()
        eventProperties["EncodedPath"] = path
        eventProperties["HttpMethod"] = httpMethodType.type
        eventProperties["HttpStatusCode"] = statusCode ?: "unknown"
        eventProperties["HttpResponseTimeMillis"] = responseTimeMillis ?: 0L
        eventProperties["AdditionalDescription"] = additionalDescription

        eventProperties.putAll(headers)

        apiSuccessEvent.logEvent { eventProperties }
    }

    /**
     * Sends neither an error body nor an additional description, only the common request fields
     * plus headers. The same null defaults as in the other reports apply.
     */
    fun reportDeserializationFailure(error: Throwable, path: String, httpMethodType: HttpMethodType, statusCode: Int?, responseTimeMillis: Long?, headers: Map<String, String>) {
        val commonEventProps = mutableMapOf<String, Any>()
        commonEventProps["EncodedPath"] = path
        commonEventProps["HttpMethod"] = httpMethodType.type
        commonEventProps["HttpStatusCode"] = statusCode ?: "unknown"
        commonEventProps["HttpResponseTimeMillis"] = responseTimeMillis ?: 0L
        commonEventProps.putAll(headers)

        // The prepared properties, headers included, are logged with the error.
        deserializationErrorEvent.logError(error) {
            commonEventProps
        }
    }
}
