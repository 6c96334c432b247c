/*
 * Signs in with cached credentials. signInCached starts token verification and then waits on the
 * auth state. On success it records analytics and starts the Dasher state. On failure it maps the
 * error to a launch exception and clears the auth cache for known credential errors. Errors raised
 * by the auth state or the Dasher start come back as an error outcome rather than an error signal,
 * and results are delivered on the injected ioScheduler.
 */
package com.brarilio.driverapp.launch.di

import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.identity.error.InvalidCredentialsException
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.theme.nonNullMessage
import com.brarilio.driverapp.delivery.AuthenticationManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.errors.ErrorCodeException
import com.brarilio.driverapp.launch.errors.BackendUnavailableException
import com.brarilio.driverapp.launch.errors.LoginFailedException
import com.brarilio.driverapp.launch.errors.UnauthorizedException
import io.reactivex.Scheduler
import io.reactivex.Single
import java.net.HttpURLConnection

class AuthStep(
    private val authenticationManager: AuthenticationManager,
    private val dasherStateManager: DasherStateManager,
    private val ioScheduler: Scheduler
) {

    /**
     * perform the steps required to update and verify the auth tokens and Dasher state.
     * @return an [Single] with a [OutcomeEmpty] to indicate success.
     */
    private fun authAndCheckDasher(): Single<OutcomeEmpty> {
        // The auth result decides the branch: a successful result continues to the Dasher start,
        // and a failed one is passed to handleAuthError.
        return authenticationManager.observeAuthState()
            .flatMap { result ->
                if (result.isSuccess) {
                    Logger.warn("AuthStep", "Establishing connection with Dasher backend...")

                    // This records a successful initial token with no message; the matching
                    // failure event is sent from handleAuthError.
                    AnalyticsEvents.loginInitialAuthToken(true, null)

                    // The Dasher start's outcome, success or error, becomes the outcome of the
                    // whole sign-in.
                    dasherStateStep()
                } else {
                    handleAuthError(result.error)
                }
            }
            .onErrorReturn { OutcomeEmpty.error(it) }
            .observeOn(ioScheduler)
    }

    /**
     * Start the Dasher state when logging in as a Dasher
     */
    private fun dasherStateStep(): Single<OutcomeEmpty> {
        // Here doOnSuccess only logs and records analytics, and the outcome passes through
        // unchanged. An error signal from startDasherState is not seen here; onErrorReturn in
        // authAndCheckDasher turns it into an error outcome.
        return dasherStateManager.startDasherState()
            .doOnSuccess {
                if (it.isSuccess) {
                    AnalyticsEvents.loginDasherInit(true, null)
                    Logger.warn("AuthStep", "Connection with Dasher backend established!")
                } else {
                    val msg = it.error.message
                    AnalyticsEvents.loginDasherInit(false, msg)
                    Logger.warn("AuthStep", "Connection with Dasher backend failed: $msg")
                }
            }
    }

    /**
     * Handle an error from the auth steps.
     */
    private fun handleAuthError(e: Throwable): Single<OutcomeEmpty> {
        // For example, an ErrorCodeException with code 401 becomes UnauthorizedException, and 502
        // becomes BackendUnavailableException with the original cause. A code such as 500 becomes
        // a LoginFailedException carrying code 500. Both recognised credential failures clear the
        // auth cache first; any other throwable passes through as is, and the cache is kept.
        val failedException =
            when (e) {
                is ErrorCodeException -> {
                    authenticationManager.clearCache()
                    when (e.code) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> UnauthorizedException()
                        HttpURLConnection.HTTP_BAD_GATEWAY -> BackendUnavailableException(e.cause)
                        else -> LoginFailedException(e.nonNullMessage(), e.code)
                    }
                }
                is InvalidCredentialsException -> {
                    authenticationManager.clearCache()
                    UnauthorizedException()
                }
                else -> e
            }
        AnalyticsEvents.loginInitialAuthToken(false, failedException.message)
        // The failure is wrapped in a successful Single, so callers always get an outcome rather
        // than an error signal from this path.
        return Single.just(OutcomeEmpty.error(failedException))
    }

    /**
     * Kick off the AuthStep steps with the cached auth manager/token
     */
    fun signInCached(): Single<OutcomeEmpty> {
        // Wrapping the call in Single.just(...).flatMap delays startTokenVerification until
        // subscription. Calling signInCached alone does nothing, and each new subscription starts
        // verification again.
        return Single.just(authenticationManager).flatMap { manager ->
            manager.startTokenVerification()
            Logger.warn("AuthStep", "Attempting cached sign in with identity library...")
            authAndCheckDasher()
        }
    }
}
