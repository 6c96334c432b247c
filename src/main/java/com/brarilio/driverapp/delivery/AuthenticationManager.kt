/*
 * Connects the identity layer to the rest of the app's authentication. startTokenVerification
 * passes remote-config interval values to identity. getToken and observeAuthState turn identity's
 * outcome-wrapped state into simpler Outcome and OutcomeStatus results. The first call to
 * observeAuthState also starts a subscription that forwards each latest token to the
 * TokenAuthenticator. clearCache removes the stored token entries on ioScheduler and reports the
 * result only through log entries.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.identity.Identity
import com.brarilio.android.identity.manager.AuthStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.auth.JwtFormatter
import com.brarilio.driverapp.auth.TokenAuthenticator
import com.brarilio.driverapp.launch.errors.NotSignedInException
import com.brarilio.driverapp.util.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class AuthenticationManager(
    private val identity: Identity,
    private val authTokenProcessor: TokenAuthenticator,
    val networkAuthFailedObservable: Observable<OutcomeStatus>,
    private val sharedPreferencesHelper: PreferenceStore,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val ioScheduler: Scheduler
) {

    companion object {
        private const val TAG = "AuthenticationManager"
    }

    /**
     * Holds the interval-config subscriptions, and each call to startTokenVerification adds one
     * more.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Becomes non-null after the first observeAuthState call, so token forwarding is set up once
     * per instance however often that method runs.
     */
    private var tokenUpdatesDisposable: Disposable? = null
    /**
     * Only the latest clearCache chain is kept, because each new call disposes the previous one
     * before starting its own.
     */
    private var cacheDisposable: Disposable? = null

    /**
     * Observes the token refresh interval config and sets this value in
     * [identity] when it's emitted.
     */
    fun startTokenVerification() {
        compositeDisposable.add(remoteConfigHelper.tokenVerificationIntervalMinutes.subscribe { intervalOutcome ->
            val minutes = intervalOutcome.value
            // A failed outcome and a success with a null value both go to the error log, and
            // identity is not called in either case.
            if (intervalOutcome.isSuccess && minutes != null) {
                Logger.warn(TAG, "Setting token verification interval to $minutes minutes")
                identity.setTokenRefreshInterval(minutes)
            } else {
                Logger.logError(intervalOutcome.throwable, "Failed to set token verification interval")
            }
        })
    }

    fun getToken(): Single<Outcome<String>> {
        return identity.observeAuthState()
            .map { authState ->
                val authToken = authState.value
                // A missing, failed or blank access token becomes an error Outcome while the
                // Single itself still succeeds, so callers must check isSuccess.
                if (!authState.isSuccess || authToken == null || authToken.accessToken.isBlank()) {
                    Outcome.error<String>(NoSuchElementException("No auth token found"))
                } else {
                    val formattedToken = JwtFormatter.formatJwt(authToken.accessToken)
                    Outcome.success(formattedToken)
                }
            }
    }

    fun observeAuthState(): Single<OutcomeStatus> {
        if (tokenUpdatesDisposable == null) {
            // Every token that identity emits, not just the first, is reformatted and handed to
            // authTokenProcessor on ioScheduler.
            tokenUpdatesDisposable = identity.observeLatestToken()
                .observeOn(ioScheduler)
                .subscribeBy(
                    onNext = { token ->
                        authTokenProcessor.setAuthToken(JwtFormatter.formatJwt(token.accessToken))
                    }
                )
        }

        return identity
            .observeUserState()
            .map { authStateOutcome ->
                val authStatus = authStateOutcome.value
                // Only AUTHORIZED counts as signed in. Any other status, a null value or a failed
                // outcome gives NotSignedInException.
                if (!authStateOutcome.isSuccess || authStatus == null || authStatus != AuthStatus.AUTHORIZED) {
                    OutcomeStatus.error(NotSignedInException())
                } else {
                    OutcomeStatus.success()
                }
            }
    }

    fun clearCache() {
        Logger.info(TAG, "Clear cache.")
        cacheDisposable?.dispose()

        // Both preference keys are removed before identity.observeErrors() is chained, and the
        // whole chain runs on ioScheduler. An exception from either step reaches the error
        // callback.
        cacheDisposable = Completable
            .fromAction {
                sharedPreferencesHelper.remove("sp-auth-token")
                sharedPreferencesHelper.remove("sp-auth-token-expire-time")
            }
            .andThen(identity.observeErrors())
            .subscribeOn(ioScheduler)
            .subscribe(
                { Logger.info(TAG, "CredentialsRepository cache has been cleared.") },
                { error -> Logger.logError(error, "Failed to clear CredentialsRepository cache") }
            )
    }

}
