/*
 * Manages sign-in state for an authorization-code login on top of AuthRepository. initialize()
 * checks the cached token, may verify it, and publishes an AuthStatus on stateSubject. It then
 * emits one success on verifyResults and completes it. The repository-backed public calls wrap
 * verifyResults in Single.fromObservable, so calls made before initialize() finishes wait until it
 * does. buildAuthUrl records the state value that isValidRedirect and loginWithCode later compare
 * against; initialize also schedules background refresh and a foreground verification timer whose
 * period comes from verificationIntervalSubject.
 */
package com.brarilio.android.identity.manager

import android.net.Uri
import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.core.anyInChainMatches
import com.brarilio.android.identity.auth.AuthRepository
import com.brarilio.android.identity.auth.Token
import com.brarilio.android.identity.auth.User
import com.brarilio.android.identity.backgroundworkers.IdentityRefreshScheduler
import com.brarilio.android.identity.error.AccessTokenExpiredException
import com.brarilio.android.identity.error.ExpiredTokenException
import com.brarilio.android.identity.error.IdentityException
import com.brarilio.android.identity.error.InvalidRedirectUrlException
import com.brarilio.android.identity.error.NoCachedTokenException
import com.brarilio.android.identity.switchmap.CalendarHelper
import com.brarilio.android.identity.switchmap.IdentityUrls
import com.brarilio.android.logging.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * expiryWindow is compared with dateHelper.hoursBetween, so it is a count of hours.
 * initialTokenVerificationMins only seeds verificationIntervalSubject, which sets how often
 * initialize() runs periodic verification.
 */
internal class IdentityManager(
    private val clientId: String,
    private val redirectUrl: String,
    private val deviceId: String,
    private val layout: ClientType,
    private val refreshIntervalMins: Long,
    private val expiryWindow: Long,
    initialTokenVerificationMins: Long,
    private val localeString: String,
    private val repository: AuthRepository,
    private val refreshWorkerHelper: IdentityRefreshScheduler,
    private val dateHelper: CalendarHelper,
    private val envConfig: NetworkEnvironmentPrefs,
) {

    /**
     * Backs isAuthorized and is changed only through its setter; AtomicBoolean makes reads and
     * writes from different threads visible to each other.
     */
    private val authorized = AtomicBoolean(false)
    /**
     * Acts as the initialization gate: initialize() emits one success and completes it.
     * ReplaySubject replays that to late subscribers, so calls after startup pass straight
     * through.
     */
    private val verifyResults = ReplaySubject.create<OutcomeEmpty>()
    /**
     * A BehaviorSubject keeps the latest AuthStatus, so awaitAuthState gets the current value at
     * once when one exists.
     */
    val stateSubject = BehaviorSubject.create<AuthStatus>()

    /**
     * distinctUntilChanged and switchMap in initialize() turn each new value into a fresh interval
     * timer. Values set before initialize() are kept, and the latest one is used when it
     * subscribes.
     */
    private val verificationIntervalSubject = BehaviorSubject.createDefault<Long>(initialTokenVerificationMins)
    val verifyResultSubject: ReplaySubject<OutcomeEmpty>
        get() = verifyResults

    private val disposables = CompositeDisposable()
    /**
     * Base parameters for every analytics event; buildErrorParams copies it instead of mutating
     * it.
     */
    private val loggingParams = hashMapOf<String, String>("clientId" to clientId)

    var isAuthorized: Boolean
        get() = authorized.get()
        set(value) {
            authorized.set(value)
        }

    // State variables
    private var opaqueState: String = ""

    /**
     * Repeating the current value has no effect because of distinctUntilChanged; a different value
     * restarts the timer with a full new period.
     */
    fun setVerificationIntervalMins(minutes: Long) {
        verificationIntervalSubject.onNext(minutes)
    }

    /**
     * Yields true when there is no token or no expiration date, and when the clock has passed the
     * expiration. A failed getToken therefore counts as expired.
     */
    private fun checkTokenExpired(): Single<Boolean> {
        return repository.getToken().map { outcome ->
            val expirationTime = outcome.value?.expirationDate
            val now = dateHelper.getTime()
            expirationTime == null || now.after(expirationTime)
        }
    }

    /**
     * Runs refreshToken as a fire-and-forget subscription. If it takes more than 15 seconds, the
     * timeout error goes to the error callback rather than the outcome branch.
     */
    private fun refreshTokenSubscription() {
        val disposable = refreshToken()
            .timeout(15, TimeUnit.SECONDS)
            .subscribe(
                { outcome ->
                    if (outcome.isSuccess) {
                        Logger.info(LOG_TAG, "Token refresh successful.")
                    } else {
                        Logger.verbose(LOG_TAG, "Token refresh failed: ${outcome.throwable.message}")
                    }
                },
                { throwable ->
                    Logger.logError(throwable, "Token refresh failed unexpectedly!")
                },
            )
        disposables.add(disposable)
    }

    /**
     * Used when startup verification fails. Missing or expired token errors anywhere in the cause
     * chain sign the user out. Any other error, such as a failed network call, keeps the user
     * AUTHORIZED while the cached token is not expired, and records an event noting that.
     */
    private fun mapErrorToState(throwable: Throwable, expired: Boolean): AuthStatus {
        return if (throwable.anyInChainMatches { this is NoCachedTokenException || this is AccessTokenExpiredException || this is ExpiredTokenException }) {
            AuthStatus.UNAUTHORIZED
        } else {
            if (!expired) {
                Logger.logEventWithError("identity_cached_token_based_authorization", throwable) { emptyMap() }
                AuthStatus.AUTHORIZED
            } else {
                AuthStatus.UNAUTHORIZED
            }
        }
    }

    /**
     * Success(true) means the token is unexpired and will expire within expiryWindow hours. For
     * example, with expiryWindow 24, a token expiring in 10 hours gives true, and one expiring in
     * 48 hours gives false.
     */
    private fun checkTokenValidity(): Single<Outcome<Boolean>> {
        return repository.getToken().map { cachedTokenResult ->
            val expirationDate = cachedTokenResult.value?.expirationDate
            val now = dateHelper.getTime()

            if (cachedTokenResult.isSuccess && expirationDate != null && now.before(expirationDate)) {
                val hoursUntilExpiry = dateHelper.hoursBetween(now, expirationDate)
                Outcome.success(hoursUntilExpiry <= expiryWindow)
            } else {
                Outcome.error(cachedTokenResult.throwable)
            }
        }
    }

    /**
     * Passes the verify outcome through unchanged and reacts only through side effects. A success
     * triggers a refresh check. An expired access token triggers a full refresh. A missing cached
     * token publishes UNAUTHORIZED. Other errors are only logged, and the state is left as it was.
     */
    private fun buildVerifyTokenFlow(): Single<OutcomeEmpty> {
        return repository.verifyToken()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { tokenResult ->
                when {
                    tokenResult.isSuccess -> {
                        Logger.recordEvent("identity_verify", isSuccess = true) { loggingParams }

                        // This nested subscription is not awaited, so the returned Single
                        // completes without waiting for the refresh check.
                        repository.refreshIfNeeded()
                            .subscribe(
                                { Logger.info(LOG_TAG, "Completed Refresh check successfully.") },
                                { Logger.info(LOG_TAG, "Refresh check failed.") },
                            )
                    }

                    // Matches only the error itself, unlike mapErrorToState, which walks the whole
                    // cause chain.
                    !tokenResult.isSuccess && tokenResult.error is AccessTokenExpiredException -> {
                        Logger.logEventWithError("identity_verify", tokenResult.error) { buildErrorParams(tokenResult.error) }
                        refreshTokenSubscription()
                    }

                    !tokenResult.isSuccess && tokenResult.error is NoCachedTokenException -> {
                        stateSubject.onNext(AuthStatus.UNAUTHORIZED)
                    }

                    else -> { Logger.logEventWithError("identity_verify", tokenResult.error) { buildErrorParams(tokenResult.error) } }
                }
            }
    }

    /**
     * Called on each timer tick. Each call is an independent verification with a 15-second
     * timeout, and verifyToken still waits on the initialization gate.
     */
    private fun startVerifyTokenSubscription() {
        val disposable = verifyToken()
            .timeout(15, TimeUnit.SECONDS)
            .subscribe(
                { outcome ->
                    if (outcome.isSuccess) {
                        Logger.info(LOG_TAG, "Recurring token verification successful.")
                    } else {
                        Logger.verbose(LOG_TAG, "Recurring token verification failed: ${outcome.error.message}")
                    }
                },
                { throwable ->
                    Logger.logError(throwable, "Token verification failed unexpectedly!")
                },
            )
        disposables.add(disposable)
    }

    /**
     * A correlationId is added only when the error is an IdentityException with a non-empty id;
     * every other error gets just the base parameters.
     */
    private fun buildErrorParams(throwable: Throwable): HashMap<String, String> {
        return HashMap(loggingParams)
            .apply {
                (throwable as? IdentityException)?.let { identityException ->
                    if (identityException.correlationId.isNotEmpty()) {
                        put("correlationId", identityException.correlationId)
                    }
                }
            }
    }

    /**
     * Gives the milliseconds from the system clock to expiry as text. A token expiring 90 000 ms
     * from now yields "90000", and an already expired token gives a negative number.
     */
    private fun formatRemainingTime(token: Token): String {
        return Date().let { now ->
            token.expirationDate.time - now.time
        }.toString()
    }

    private fun getInitObservable(): Observable<OutcomeEmpty> {
        return verifyResults
    }

    /**
     * `redirectUrl` here is the configured property. The URL must start with it, ignoring case,
     * carry a `code` parameter, and carry a `state` equal to the value stored by the last
     * buildAuthUrl call.
     */
    fun isValidRedirect(urlToCheck: String): Boolean {
        val result = if (urlToCheck.startsWith(redirectUrl, ignoreCase = true)) {
            val uri = Uri.parse(urlToCheck)
            uri.queryParameterNames.contains("code") && uri.getQueryParameter("state") == opaqueState
        } else {
            false
        }

        return result
    }

    /**
     * Waits on the gate and logs how long the current token has left. It then renews the session
     * and maps the result to state. Success publishes AUTHORIZED, ExpiredTokenException publishes
     * UNAUTHORIZED, and other failures are only logged, keeping the current state. The renew
     * outcome is returned to the caller.
     */
    fun refreshToken(): Single<Outcome<Token>> {
        return Single.fromObservable(getInitObservable()).subscribeOn(Schedulers.io())
            .doOnSuccess {
                // Log how long the current token remains valid before refreshing it
                val disposable = repository.getToken().map { refreshOutcome ->
                    val currentToken = refreshOutcome.value
                    if (refreshOutcome.isSuccess && currentToken != null) {
                        Logger.recordEvent("identity_refresh_attempt", isSuccess = true) {
                            hashMapOf(
                                "token_validity_remaining_time" to formatRemainingTime(currentToken),
                                "clientId" to clientId,
                            )
                        }
                    }
                }.subscribe()

                // The validity log runs in its own subscription, so renewSession does not wait for
                // it.
                disposables.add(disposable)
            }.flatMap {
                repository.renewSession()
            }.doOnSuccess { outcome ->
                when {
                    outcome.isSuccess -> {
                        Logger.recordEvent("identity_refresh", isSuccess = true) { loggingParams }
                        stateSubject.onNext(AuthStatus.AUTHORIZED)
                    }

                    !outcome.isSuccess && outcome.throwable is ExpiredTokenException -> {
                        Logger.logEventWithError("identity_refresh", outcome.throwable) { buildErrorParams(outcome.throwable) }
                        stateSubject.onNext(AuthStatus.UNAUTHORIZED)
                    }

                    else -> { Logger.logEventWithError("identity_refresh", outcome.throwable) { buildErrorParams(outcome.throwable) } }
                }
            }
    }

    fun logout(): Single<OutcomeEmpty> {
        return Single.fromObservable(getInitObservable()).subscribeOn(Schedulers.io())
            .flatMap {
                repository.logout().subscribeOn(Schedulers.io())
            }.doOnSuccess {
                // Runs for any emitted outcome, including a failed logout, so local state always
                // becomes UNAUTHORIZED once the repository answers.
                stateSubject.onNext(AuthStatus.UNAUTHORIZED)
            }
    }

    /**
     * Never yields an error outcome. If no state arrives within 10 seconds, or any error occurs,
     * it reports UNAUTHORIZED.
     */
    fun awaitAuthState(): Single<Outcome<AuthStatus>> {
        return Single.fromObservable(getInitObservable()).subscribeOn(Schedulers.io())
            .flatMap { stateSubject.firstOrError().timeout(10, TimeUnit.SECONDS) }
            .map { authStatus ->
                Outcome.success(authStatus)
            }.onErrorReturn { Outcome.success(AuthStatus.UNAUTHORIZED) }
    }

    fun getTokenOutcome(): Single<Outcome<Token>> {
        return Single.fromObservable(getInitObservable()).subscribeOn(Schedulers.io())
            .flatMap {
                repository.getToken()
            }
            .map { outcome ->
                when {
                    // Uses the system clock. A cached token that has passed its expiration becomes
                    // an AccessTokenExpiredException error instead of being handed out.
                    outcome.isSuccess && outcome.value?.expirationDate?.before(Date()) == true -> {
                        Outcome.error(AccessTokenExpiredException())
                    }

                    else -> {
                        outcome
                    }
                }
            }
    }

    fun getUser(): Single<Outcome<User>> {
        return Single.fromObservable(getInitObservable())
            .subscribeOn(Schedulers.io())
            .flatMap { repository.getUser() }
    }

    /**
     * No subscribeOn is needed here because buildVerifyTokenFlow moves the repository call onto
     * the io scheduler itself.
     */
    fun verifyToken(): Single<OutcomeEmpty> {
        return Single.fromObservable(getInitObservable())
            .flatMap { buildVerifyTokenFlow() }
    }

    fun buildAuthUrl(clientType: ClientType?, opaqueCode: String): String {
        // Stores the state value for the redirect check, so this must run before loginWithCode for
        // the same attempt. A later call replaces it, and an earlier redirect then fails.
        opaqueState = opaqueCode
        return Uri.parse("${IdentityUrls.getBaseUrl(envConfig.environment)}auth").buildUpon().apply {
            appendQueryParameter("client_id", clientId)
            appendQueryParameter("response_type", "code")
            appendQueryParameter("scope", "*")
            appendQueryParameter("redirect_uri", redirectUrl)
            appendQueryParameter("device", deviceId)
            appendQueryParameter("state", opaqueCode)

            if (clientType == null) {
                // A null clientType falls back to the layout given to the constructor.
                appendQueryParameter("layout", layout.value)
            } else {
                appendQueryParameter("layout", clientType.value)
            }

            if (localeString.isNotBlank()) {
                // The `intl` parameter is left out entirely when the locale string is blank.
                appendQueryParameter("intl", localeString)
            }
        }.build().toString()
    }

    /**
     * The parameter shadows the property of the same name. In this body `redirectUrl` is the
     * incoming URL, while isValidRedirect still compares against the configured one.
     */
    fun loginWithCode(redirectUrl: String): Single<Outcome<Token>> {
        if (!isValidRedirect(redirectUrl)) {
            // An invalid redirect returns at once, without waiting on the initialization gate or
            // contacting the repository.
            return Single.just(Outcome.error(InvalidRedirectUrlException(redirectUrl)))
        }

        val uri = Uri.parse(redirectUrl)
        // isValidRedirect already required a `code` parameter, so the fallback only applies when
        // that parameter has no value. `method` is optional and is used only for logging.
        val code = uri.getQueryParameter("code") ?: ""
        val method = uri.getQueryParameter("method") ?: ""

        return Single.fromObservable(getInitObservable()).subscribeOn(Schedulers.io())
            .flatMap { repository.signInWithCode(code) }
            .map { outcome ->
                when {
                    outcome.isSuccess -> {
                        // The copy keeps `loginMethod` out of the shared base parameters.
                        Logger.recordEvent("identity_code_login", isSuccess = true) { HashMap(loggingParams).apply { put("loginMethod", method) } }
                        stateSubject.onNext(AuthStatus.AUTHORIZED)
                    }

                    else -> { Logger.logEventWithError("identity_code_login", outcome.throwable) { buildErrorParams(outcome.throwable) }
                        stateSubject.onNext(AuthStatus.UNAUTHORIZED)
                    }
                }
                // The repository outcome is returned unchanged; the branches above only log and
                // publish state.
                outcome
            }
    }

    /**
     * Emits nothing until the gate opens, then forwards only successful token updates; failed
     * updates are dropped silently.
     */
    fun observeAuthorizedToken(): Observable<Token> {
        return getInitObservable().subscribeOn(Schedulers.io())
            .flatMap {
                repository.tokenUpdates()
                    .filter { outcome -> outcome.isSuccess }
                    .map { result -> result.value }
            }
    }

    fun initialize() {
        // Step 1: Verify the cached token only when it is valid and close to expiry
        val disposable = checkTokenValidity()
            .flatMap { isTokenValid ->
                when {
                    // The token is verified against the server only when it is near expiry. Any
                    // other result from checkTokenValidity goes down the failure path below.
                    isTokenValid.isSuccess && isTokenValid.value == true -> {
                        buildVerifyTokenFlow()
                    }

                    else -> {
                        Single.just(OutcomeEmpty.error(isTokenValid.throwable))
                    }
                }
            }.flatMap { verification ->
                when {
                    verification.isSuccess -> {
                        // A successful verification is treated as not expired without checking the
                        // clock.
                        Single.just(Pair(verification, false))
                    }

                    else -> {
                        // The expiry check runs only on failure, to feed mapErrorToState.
                        checkTokenExpired().map { Pair(verification, it) }
                    }
                }
            }
            .subscribe { pair ->
                val verification = pair.first
                val expired = pair.second

                when {
                    verification.isSuccess -> {
                        Logger.info(LOG_TAG, "Identity initialized with valid token.")
                        Logger.recordEvent("identity_init", isSuccess = true) { loggingParams }
                        stateSubject.onNext(AuthStatus.AUTHORIZED)
                    }

                    else -> {
                        Logger.info(LOG_TAG, "Identity failed to initialize with valid token.")
                        // A missing cached token is the normal signed-out case, so it is not
                        // logged as an error event.
                        if (verification.error !is NoCachedTokenException) {
                            Logger.logEventWithError("identity_init", verification.error) { buildErrorParams(verification.error) }
                        }

                        val mappedState = mapErrorToState(verification.error, expired)
                        stateSubject.onNext(mappedState)
                    }
                }

                // State is published before the gate opens, so awaitAuthState callers released
                // here find a value at once. onComplete is needed because Single.fromObservable
                // succeeds only when the source completes.
                verifyResults.onNext(OutcomeEmpty.success())
                verifyResults.onComplete()
            }

        disposables.add(disposable)

        // Step 2: Setup background work for refresh
        refreshWorkerHelper.schedule(refreshIntervalMins)

        // Step 3: Start periodic verification in foreground
        val verifySubscription = verificationIntervalSubject
            .distinctUntilChanged()
            .switchMap { minutes ->
                Observable.interval(minutes, minutes, TimeUnit.MINUTES)
            }
            .subscribe {
                // The first tick comes one full period after subscription. For example, with 30
                // minutes, verification runs at 30, 60, 90 minutes and so on. This is separate
                // from the startup verification and the scheduled background refresh.
                startVerifyTokenSubscription()
            }

        disposables.add(verifySubscription)
    }

    companion object {
        private const val LOG_TAG = "IdentityManager"
    }
}
