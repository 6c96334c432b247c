/*
 * Attaches a stored Authorization header to each outgoing OkHttp request and, when OkHttp calls
 * the authenticator after an unauthorized response, tries once to get a fresh access token from
 * Identity and resend. The authenticate path reads the failed body to detect a verification (MFA)
 * error and counts the chain of earlier responses. It then returns either a retried request with
 * the new header or null to give up. The authToken field is shared state: setAuthToken or a
 * successful renewal writes it, and both intercept and the retry path read it through
 * addAuthHeader. Giving up after a retry, or on an expired token, emits on
 * unauthorizedNetworkResponseEvents.
 */
package com.brarilio.driverapp.auth

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.identity.Identity
import com.brarilio.android.identity.error.ExpiredTokenException
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.api.errors.VerificationErrorChecker
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import io.reactivex.subjects.PublishSubject
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Acts as both Interceptor and Authenticator, so first sends and retries carry the same authToken.
 */
@Instrumented
class TokenAuthenticator(
    private val identity: Identity,
    private val unauthorizedNetworkResponseEvents: PublishSubject<OutcomeStatus>
) : Authenticator, Interceptor {
    // Authorization header value
    private var authToken: String? = null

    companion object {
        private const val TAG = "AuthTokenProcessor"
        private const val AUTHORIZATION = "Authorization"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Logs only whether a token is set, never its value.
        Logger.warn(TAG, ">> intercept(${request.url()}) authToken=${if (authToken.isNullOrEmpty()) "" else "<redacted>"}")

        val requestBuilder = request.newBuilder()
        // With a null token any existing Authorization header is stripped and the request goes out
        // without one.
        val newRequestBuilder = addAuthHeader(requestBuilder)
        return chain.proceed(
            if (newRequestBuilder !is Request.Builder) newRequestBuilder.build()
            else OkHttp3Instrumentation.build(newRequestBuilder)
        )
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        var request: Request? = null
        // The first 401 gives depth 1; if the retried request also gets a 401, that response links
        // to the first one, giving depth 2.
        val responseDepth = countPriorResponses(response)

        val httpUrl = response.request().url()
        Logger.warn(TAG, ">> authenticate($httpUrl) responseDepth=$responseDepth, responseCode=${response.code()}")
        // peekBody leaves the original body readable; an unknown length (-1) maps to
        // Long.MAX_VALUE to read it all, and a missing body reads 0 bytes, giving an empty string.
        val failureResponse = response.peekBody(response.body()?.contentLength()?.let { if (it < 0) Long.MAX_VALUE else it } ?: 0).string()

        // A verification error skips both the retry and the unauthorized event, so null is
        // returned silently.
        if (VerificationErrorChecker.hasVerificationError(VerificationErrorChecker.parseErrorsResponse(failureResponse))) {
            Logger.warn(TAG, ">> authenticate MFA 401 code received")
        } else {
            // Depth above 1 means this request was already retried once, so the retry is not
            // repeated.
            if (responseDepth > 1) {
                Logger.verbose(TAG, ">> authenticate ran out of tries for url: $httpUrl")
                unauthorizedNetworkResponseEvents.onNext(OutcomeStatus.success())
            } else {
                AnalyticsEvents.tokenRetryOnUnauthorized(responseDepth)
                // tryRenewToken blocks the calling OkHttp thread until Identity answers.
                when (tryRenewToken()) {
                    RefreshOutcome.TOKEN_REFRESH_SUCCESS -> {
                        // Rebuilds from the failed request so the renewed token replaces its old
                        // header.
                        val requestBuilder = response.request().newBuilder()
                        val newRequestBuilder = addAuthHeader(requestBuilder)
                        request =
                                if (newRequestBuilder !is Request.Builder) newRequestBuilder.build()
                                else OkHttp3Instrumentation.build(newRequestBuilder)
                    }
                    RefreshOutcome.INVALID_TOKEN -> {
                        Logger.verbose(TAG, ">> authenticate failed to renew token for url: $httpUrl")
                        unauthorizedNetworkResponseEvents.onNext(OutcomeStatus.success())
                    }
                    // this will leave the request as null
                    RefreshOutcome.TOKEN_REFRESH_FAILURE -> { /* no-op */
                    }
                }
            }
        }

        // Null tells OkHttp to stop retrying and deliver the unauthorized response to the caller.
        return request
    }

    /**
     * Expects the full header value, such as the output of JwtFormatter.formatJwt.
     */
    fun setAuthToken(jwtToken: String) {
        authToken = jwtToken
    }

    private fun tryRenewToken(): RefreshOutcome {
        val outcome = identity.observeUserProfile().blockingGet()

        val token = outcome.value
        val accessToken = token?.accessToken

        Logger.warn(TAG, ">> tryRenewToken outcome=${outcome.value}")
        return when {
            // Treats a successful outcome with a null or empty access token the same as a failed
            // one.
            !outcome.isSuccess || accessToken.isNullOrEmpty() -> {
                val errorMessage = if (outcome.isSuccess) "Invalid token: ${outcome.value}" else outcome.error.message
                AnalyticsEvents.tokenRetryBackendFailure(errorMessage)
                // Only an ExpiredTokenException yields INVALID_TOKEN; anything else yields
                // TOKEN_REFRESH_FAILURE, which makes authenticate return null without emitting an
                // event.
                if (outcome.error is ExpiredTokenException) {
                    RefreshOutcome.INVALID_TOKEN
                } else {
                    RefreshOutcome.TOKEN_REFRESH_FAILURE
                }
            }
            else -> {
                AnalyticsEvents.tokenRetryResultSuccess()
                // Stores the formatted value so later intercepts and the retry built in
                // authenticate use the new token.
                setAuthToken(JwtFormatter.formatJwt(accessToken))
                RefreshOutcome.TOKEN_REFRESH_SUCCESS
            }
        }
    }

    private fun addAuthHeader(builder: Request.Builder): Request.Builder {
        authToken?.let {
            // Removing before adding keeps exactly one Authorization header on the request.
            return builder.removeHeader(AUTHORIZATION)
                .addHeader(AUTHORIZATION, it)
        }
        return builder.removeHeader(AUTHORIZATION)
    }

    // Counts the response and its prior responses
    private fun countPriorResponses(response: Response?): Int {
        // Starts at 1 to count the given response itself, then adds one per linked earlier
        // response.
        var result = 1
        var priorResponse = response
        while (priorResponse?.priorResponse() != null) {
            result++
            priorResponse = priorResponse?.priorResponse()
        }
        return result
    }

    /**
     * Each value selects one branch in authenticate: retry, give up with an event, or give up
     * silently.
     */
    private enum class RefreshOutcome {
        TOKEN_REFRESH_SUCCESS,
        INVALID_TOKEN,
        TOKEN_REFRESH_FAILURE
    }
}
