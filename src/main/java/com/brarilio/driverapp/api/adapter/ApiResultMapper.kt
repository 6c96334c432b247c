/*
 * Turns a Retrofit Result into an Observable, a Single, or a Single of Outcome or OutcomeStatus.
 * It decides success or failure from the transport error, the HTTP status and, for typed bodies,
 * whether a body is present. Every public converter first picks an error and then calls
 * reportSuccess or reportError before it builds its reactive value. Telemetry is therefore emitted
 * when the converter runs, not when the returned stream is subscribed. Both reporters get latency
 * and correlation headers through the private Response extensions. toSingle and toOutcomeSingle
 * share resolveError, toObservable repeats a similar decision inline, and the two status
 * converters use a variant that ignores the body.
 */
package com.brarilio.driverapp.api.adapter

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.api.errors.WrappedException
import com.brarilio.driverapp.api.http.copy
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result

/**
 * Maps the Retrofit [Result] wrapper to reactive types
 * ([Observable], [Single], or a [Single] of [Outcome] / [OutcomeStatus]), reporting request outcomes to
 * [ServiceHealthTelemetry].
 *
 * All failure accounting and reporting is centralized here. Specifically:
 * 1. Failures recorded to `ServiceHealthTelemetry`
 * 2. Error-body capture via [okhttp3.ResponseBody.copy]
 * 3. Latency + correlation-header attribution
 */
class ApiResultMapper(
    private val serviceHealthTelemetry: ServiceHealthTelemetry
) {

    /** Convenience: `sentRequestAtMillis → receivedResponseAtMillis`, or null when unavailable. */
    private fun <T> Response<T>?.latencyMillis(): Long? =
        this?.raw()
            ?.let { raw -> raw.receivedResponseAtMillis() - raw.sentRequestAtMillis() }

    /**
     * Picks the error for a backend response: the Retrofit-supplied
     * [Result.error] takes precedence; otherwise the HTTP status is
     * consulted; success with a null body is treated as an unrecognized
     * API error. Returns null when the response is healthy.
     */
    private fun <T> resolveError(
        result: Result<T>,
        response: Response<T>?,
        body: T?
    ): Throwable? = when {
        // A transport or conversion failure reported by Retrofit wins over the status code. When
        // isError is true Retrofit leaves response() null, so without this branch the case would
        // fall through to the generic WrappedException.
        result.isError -> result.error()
        response != null && !response.isSuccessful -> HttpException(response)
        // A 2xx with a null body, such as a 204, does not count as healthy here and falls to the
        // else branch.
        response != null && response.isSuccessful && body != null -> null
        else -> WrappedException("Unrecognized backend api error")
    }

    /**
     * Keeps only headers listed in correlationHeaderNames. OkHttp's toMultimap lowercases names,
     * so the lowercase list matches whatever casing the server used.
     */
    private fun <T> Response<T>?.extractHeaders(): Map<String, String> {
        val responseHeaders = this?.headers() ?: return emptyMap()

        return responseHeaders.toMultimap()
            .filter { (k, v) -> !k.isNullOrEmpty() && !v.isNullOrEmpty() && correlationHeaderNames.contains(k) }
            .mapValues { (_, v) -> v.joinToString() }
    }

    /**
     * Emits the body once on success or errors with the chosen throwable. Either way the telemetry
     * report is sent here, before any subscriber exists.
     */
    @JvmOverloads
    @Throws(IOException::class)
    fun <T> toObservable(
        result: Result<T>,
        path: String,
        httpMethodType: HttpMethodType,
        additionalDescription: String = "",
    ): Observable<T> {
        val response = result.response()
        var error = result.error()
        val body = response?.body()

        // A Retrofit error is kept only when isError is true and the error is non-null; otherwise
        // the status and body decide, as in resolveError.
        if (!result.isError || error == null) {
            error = when {
                response != null && !response.isSuccessful -> HttpException(response)
                response != null && response.isSuccessful && body != null -> null
                else -> WrappedException("Unrecognized backend api error")
            }
        }

        return if (error == null) {
            reportSuccess(path, httpMethodType, response, additionalDescription)
            // Reaching this point means body is non-null, because a 2xx with a null body produces
            // WrappedException above.
            Observable.just(body)
        } else {
            reportError(error, path, httpMethodType, response, additionalDescription)
            Observable.error(error)
        }
    }

    /**
     * Converts to a [Single] that errors on backend failure and emits
     * the body value on success. Failures are reported to
     * [ServiceHealthTelemetry].
     */
    @JvmOverloads
    @Throws(IOException::class)
    fun <T> toSingle(
        result: Result<T>,
        path: String,
        httpMethodType: HttpMethodType,
        additionalDescription: String = "",
    ): Single<T> {
        val response = result.response()
        val body = response?.body()
        val error = resolveError(result, response, body)

        return if (error == null) {
            reportSuccess(path, httpMethodType, response, additionalDescription)
            Single.just(body)
        } else {
            reportError(error, path, httpMethodType, response, additionalDescription)
            Single.error(error)
        }
    }

    @Throws(IOException::class)
    fun toUnitOutcomeSingle(
        result: Result<Unit>,
        path: String,
        httpMethodType: HttpMethodType,
        additionalDescription: String = "",
    ): Single<OutcomeStatus> {
        var error = result.error()
        val response = result.response()

        if (!result.isError || error == null) {
            error = when {
                response != null && !response.isSuccessful -> HttpException(response)
                response != null && response.isSuccessful -> null
                else -> WrappedException("Unrecognized backend api error")
            }
        }

        return if (error == null) {
            reportSuccess(path, httpMethodType, response, additionalDescription)
            Single.just(OutcomeStatus.success())
        } else {
            reportError(error, path, httpMethodType, response, additionalDescription)
            // Failures travel as an OutcomeStatus value, so the returned Single itself never
            // signals onError.
            Single.just(OutcomeStatus.failure(error))
        }
    }

    /**
     * [Void]-result counterpart of [toUnitOutcomeSingle]; it also
     * emits an [OutcomeStatus].
     */
    @JvmOverloads
    @Throws(IOException::class)
    fun toVoidOutcomeSingle(
        result: Result<Void>,
        path: String,
        httpMethodType: HttpMethodType,
        additionalDescription: String = "",
    ): Single<OutcomeStatus> {
        var error = result.error()
        val response = result.response()

        if (!result.isError || error == null) {
            error = when {
                response != null && !response.isSuccessful -> HttpException(response)
                // As in the Unit variant, any 2xx counts as success whatever the body, and a null
                // response without a Retrofit error becomes WrappedException.
                response != null && response.isSuccessful -> null
                else -> WrappedException("Unrecognized backend api error")
            }
        }

        return if (error == null) {
            reportSuccess(path, httpMethodType, response, additionalDescription)
            Single.just(OutcomeStatus.success())
        } else {
            reportError(error, path, httpMethodType, response, additionalDescription)
            // As in toUnitOutcomeSingle, failure is emitted as a value rather than as an onError
            // signal.
            Single.just(OutcomeStatus.failure(error))
        }
    }

    /**
     * Converts to a `Single<Outcome<T>>`: success carries the response
     * body value; failure wraps the throwable via [Outcome.failure].
     * Reports outcomes to [ServiceHealthTelemetry] in the same shape as
     * [toSingle].
     */
    @JvmOverloads
    @Throws(IOException::class)
    fun <T> toOutcomeSingle(
        result: Result<T>,
        path: String,
        httpMethodType: HttpMethodType,
        additionalDescription: String = "",
    ): Single<Outcome<T>> {
        val response = result.response()
        val body = response?.body()
        val error = resolveError(result, response, body)

        // resolveError returns null only when body is non-null, so the first branch covers every
        // healthy response. The failure branch keeps the stream successful and carries the
        // throwable inside Outcome.
        val outcomeSingle: Single<Outcome<T>> = when {
            error == null && body != null -> {
                reportSuccess(path, httpMethodType, response, additionalDescription)
                Single.just(Outcome.success(body))
            }

            error != null -> {
                reportError(error, path, httpMethodType, response, additionalDescription)
                Single.just(Outcome.failure(error))
            }

            else -> {
                // Defensive catch-all: both Throwable and Value are null, which means our Throwable Extraction logic is broken.
                val errorMsg = "Both Throwable and Value are null, Throwable Extraction logic is broken"
                val e = IllegalStateException(errorMsg)
                reportError(e, path, httpMethodType, response, additionalDescription)
                Single.just(Outcome.failure(e))
            }
        }
        return outcomeSingle
    }

    @Suppress("MaxLineLength")
    @Throws(IOException::class)
    fun <T> reportError(
        error: Throwable,
        path: String,
        httpMethodType: HttpMethodType,
        response: Response<T>?,
        additionalDescription: String
    ) {
        // Latency and headers are derived once, before dispatch. Both are null or empty when there
        // is no response, as with a network failure.
        val latencyMillis = response.latencyMillis()
        val headers = response.extractHeaders()
        // JSON parse failures go to a separate deserialization report that carries no error body
        // and no additionalDescription. All other errors include a copy of the error body, so the
        // original body stays readable.
        when (error) {
            is JsonParseException,
            is MalformedJsonException ->
                serviceHealthTelemetry.reportDeserializationFailure(error, path, httpMethodType, response?.code(), latencyMillis, headers)

            else ->
                serviceHealthTelemetry.reportApiFailure(
                    path,
                    httpMethodType,
                    error,
                    response?.code(),
                    response?.errorBody()?.copy()?.string(),
                    latencyMillis,
                    headers,
                    additionalDescription
                )
        }
    }

    fun <T> reportSuccess(
        path: String,
        httpMethodType: HttpMethodType,
        response: Response<T>?,
        additionalDescription: String
    ) {
        // A success report carries the status code, latency and correlation headers, but never a
        // body.
        serviceHealthTelemetry.reportApiSuccess(
            path = path,
            httpMethodType = httpMethodType,
            statusCode = response?.code(),
            responseTimeMillis = response.latencyMillis(),
            headers = response.extractHeaders(),
            additionalDescription = additionalDescription
        )
    }

    companion object {
        /**
         * These names are matched against lowercased header names, so each entry must be
         * lowercase.
         */
        private val correlationHeaderNames = listOf("x-correlation-id")
    }
}
