/*
 * Keeps the signed-in user and token in a local database, fetches and renews them through the auth
 * client, and broadcasts token changes to subscribers. Public calls return Single values whose
 * errors become Outcome or OutcomeEmpty error values instead of failing the stream, using the
 * nested mapper objects. Network calls go through withRetry. Their results are then written with
 * saveCachedUser and saveCachedToken, and the token is read back from the database so callers get
 * the stored copy. Successful sign-in or renewal, and logout, push a new value into one
 * BehaviorSubject that tokenUpdates exposes, and verifyToken seeds it from the database when its
 * latest value is an error.
 */
package com.brarilio.android.identity.auth

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.identity.database.IdentityDatabase
import com.brarilio.android.identity.database.TokenEntity
import com.brarilio.android.identity.database.UserEntity
import com.brarilio.android.identity.error.AccessTokenExpiredException
import com.brarilio.android.identity.error.ExpiredTokenException
import com.brarilio.android.identity.error.IdentityException
import com.brarilio.android.identity.error.InvalidCredentialsException
import com.brarilio.android.identity.error.NoCachedTokenException
import com.brarilio.android.identity.error.NoCachedUserException
import com.brarilio.android.identity.mapper.EntityMapper
import com.brarilio.android.identity.network.ApiException
import com.brarilio.android.identity.network.AuthClient
import com.brarilio.android.identity.network.AuthResponse
import com.brarilio.android.identity.network.RefreshTokenResponse
import com.brarilio.android.identity.network.UserResponse
import com.brarilio.android.logging.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import retrofit2.HttpException

/** Repository responsible for all authentication and user session data. */
@Suppress("TooManyFunctions")
internal class AuthRepository(
    private val database: IdentityDatabase,
    private val authService: AuthClient
) {
    /**
     * Starts out holding a NoCachedTokenException error, so a subscriber arriving before any
     * sign-in, renewal or verifyToken at once receives a no-token outcome. After that it replays
     * only the latest outcome.
     */
    private val tokenUpdatesSubject: BehaviorSubject<Outcome<Token>> =
        BehaviorSubject.createDefault(Outcome.error(NoCachedTokenException()))

    /**
     * Every push in this class goes through this serialized wrapper, because onNext can be called
     * from different io threads at the same time. Reads of the current value use the underlying
     * subject directly.
     */
    private val tokenUpdatesSerialized: Subject<Outcome<Token>> = tokenUpdatesSubject.toSerialized()

    /**
     * Clears the stored user and token and tells tokenUpdates subscribers there is no token. A
     * database error becomes an error OutcomeEmpty instead of failing the Single.
     */
    fun logout(): Single<OutcomeEmpty> {
        return Single.just(database)
            .subscribeOn(Schedulers.io())
            .map { db ->
                db.runInTransaction {
                    // Both tables are cleared in one transaction, so the stored user and token are
                    // removed together.
                    db.userDao().deleteAll()
                    db.tokenDao().deleteAll()
                }
                // Emitted only after the transaction has finished, so subscribers see the
                // logged-out state only once the rows are gone.
                tokenUpdatesSerialized.onNext(Outcome.error(NoCachedTokenException()))
                OutcomeEmpty.success()
            }
            .onErrorReturn(ThrowableToOutcomeMapper)
    }

    /**
     * Exchanges a sign-in code for a token and user, stores both, and returns the token as read
     * back from the database. An ApiException with code 401 becomes InvalidCredentialsException
     * through TokenErrorMapper.
     */
    fun signInWithCode(code: String): Single<Outcome<Token>> {
        return withRetry(authService.fetchToken(code))
            .map { response ->
                saveAuthResponse(response)
                // Reading the row back, rather than mapping the response, means the caller gets
                // the token as it was stored.
                readCachedToken()
            }.doOnSuccess {
                val token: Token? = it.value
                // Only a successful read is pushed, so an empty token table after saving yields an
                // error result without notifying subscribers.
                if (it.isSuccess && token != null) {
                    tokenUpdatesSerialized.onNext(Outcome.success(token))
                }
            }
            .onErrorReturn(TokenErrorMapper)
    }

    @SuppressWarnings("PMD")
    private fun saveAuthResponse(authResponse: AuthResponse) {
        saveTokenAndUser(
            EntityMapper.toUserEntity(authResponse),
            EntityMapper.toTokenEntity(authResponse)
        )
    }

    private fun saveTokenAndUser(
        userEntity: UserEntity,
        tokenEntity: TokenEntity
    ) {
        // The user is written before the token, and the two writes do not share a transaction.
        saveCachedUser(userEntity)
        saveCachedToken(tokenEntity)
    }

    /**
     * Reads the stored token on an io thread. An empty table yields NoCachedTokenException, and a
     * thrown database error is wrapped as an error Outcome.
     */
    fun getToken(): Single<Outcome<Token>> {
        return Single.just(database)
            .subscribeOn(Schedulers.io())
            .map(CachedTokenMapper)
            .onErrorReturn(ThrowableToTokenOutcomeMapper)
    }

    fun tokenUpdates(): Observable<Outcome<Token>> {
        return tokenUpdatesSubject.serialize()
    }

    /**
     * Same pattern as getToken for the stored user, giving NoCachedUserException when there is no
     * user row.
     */
    fun getUser(): Single<Outcome<User>> {
        return Single.just(database)
            .subscribeOn(Schedulers.io())
            .map(CachedUserMapper)
            .onErrorReturn(ThrowableToUserOutcomeMapper)
    }

    /**
     * Checks the server for a new token when the cached is [Token.needsRefresh].
     * IMPORTANT: This does not actually check whether the cached token was actually provided by the server.
     *
     * In the event that the token is not [Token.needsRefresh], the
     * caller will receive a successful [OutcomeEmpty] indicating that the caller
     * can continue using the cached token.
     *
     * Callers should subscribe to [tokenUpdates] to receive fresh tokens right
     * after this method returns a success.
     */
    fun refreshIfNeeded(): Single<OutcomeEmpty> {
        return Single.just(database)
            .flatMap { db ->
                val cachedTokenEntity = db.tokenDao().token
                // A missing row makes this comparison false, so the null case falls through to the
                // last branch. A stored row whose flag is not true counts as still usable.
                if (cachedTokenEntity?.needsRefresh == true) {
                    // The token outcome from renewSession is reduced to success or error. Anything
                    // thrown in between is also caught here.
                    renewSession()
                        .map(OutcomeToEmptyMapper)
                        .onErrorReturn(ThrowableToEmptyOutcomeMapper)
                } else if (cachedTokenEntity != null) {
                    Single.just(OutcomeEmpty.success())
                } else {
                    Single.just(OutcomeEmpty.error(NoCachedTokenException()))
                }
            }
    }

    /**
     * Sends the stored access and refresh tokens to the server, overwrites the stored token with
     * the response, and pushes the result to tokenUpdates. An ApiException with 400 or 401 becomes
     * ExpiredTokenException.
     */
    fun renewSession(): Single<Outcome<Token>> {
        return Single.just(database)
            .subscribeOn(Schedulers.io())
            .flatMap {
                val cachedTokenEntity = database.tokenDao().token
                if (cachedTokenEntity != null) {
                    val token = cachedTokenEntity.token ?: ""
                    val refreshToken = cachedTokenEntity.refreshToken ?: ""
                    withRetry(authService.refreshToken(token, refreshToken))
                } else {
                    // Without a stored token no request is made, and the error flows straight to
                    // the final onErrorReturn.
                    Single.error<RefreshTokenResponse>(NoCachedTokenException())
                }
            }.map { refreshTokenResponse ->
                val cachedTokenEntity = EntityMapper.toRefreshedTokenEntity(refreshTokenResponse)
                // saveCachedToken keeps the existing row id, so the refreshed token replaces the
                // old row instead of adding a second one.
                saveCachedToken(cachedTokenEntity)
                readCachedToken()
            }.doOnSuccess {
                val token: Token? = it.value
                if (it.isSuccess && token != null) {
                    tokenUpdatesSerialized.onNext(Outcome.success(token))
                }
            }.onErrorReturn(ServiceErrorToTokenOutcomeMapper)
    }

    /**
     * Attempts to fetch fresh user details given our current access token.
     * If the server answers with 401 or 400, this function will return an
     * [AccessTokenExpiredException] error.
     */
    fun verifyToken(): Single<OutcomeEmpty> {
        return Single.just(database)
            .subscribeOn(Schedulers.io())
            .flatMap {
                val cachedTokenEntity = database.tokenDao().token
                if (cachedTokenEntity != null) {
                    // Suppose the subject still holds an error, such as its initial
                    // NoCachedTokenException after start-up, while a token is stored. Subscribers
                    // are then given the stored token before the network check runs.
                    val subjectValue = tokenUpdatesSubject.value
                    if (subjectValue?.isSuccess == false) {
                        tokenUpdatesSerialized.onNext(
                            Outcome.success(EntityMapper.toTokenModel(cachedTokenEntity))
                        )
                    }
                    val token = cachedTokenEntity.token ?: ""
                    withRetry(authService.verifyToken(token))
                } else {
                    Single.error<UserResponse>(NoCachedTokenException())
                }
            }.map { userResponse ->
                val userEntity = EntityMapper.toUserEntityFromResponse(userResponse)
                // The server's flag and expiry are written as single-column updates, leaving the
                // stored access and refresh tokens as they are. refreshIfNeeded later reads this
                // flag to decide whether to renew.
                database.tokenDao().updateNeedsRefresh(userResponse.needsRefresh)
                database.tokenDao().updateExpirationDate(userResponse.expirationDate)
                saveCachedUser(userEntity)
                OutcomeEmpty.success()
            }
            .onErrorReturn(ServiceErrorToEmptyOutcomeMapper)
    }

    /**
     * Maps the stored token row to a model, or to NoCachedTokenException when the table is empty.
     */
    private fun readCachedToken(): Outcome<Token> {
        val cachedTokenEntity = database.tokenDao().token
        return if (cachedTokenEntity != null) {
            Outcome.success(EntityMapper.toTokenModel(cachedTokenEntity))
        } else {
            Outcome.error(NoCachedTokenException())
        }
    }

    private fun saveCachedToken(tokenEntity: TokenEntity) {
        // A blank token is only logged, with a stack trace from NullOrEmptyTokenException, and is
        // still saved below.
        if (tokenEntity.token.isNullOrBlank()) {
            Logger.logError(NullOrEmptyTokenException())
        }
        // The read and the write share one transaction, so concurrent saves cannot both see an
        // empty table and insert two rows.
        database.runInTransaction {
            val cachedTokenEntity = database.tokenDao().token
            if (cachedTokenEntity == null) {
                database.tokenDao().insert(tokenEntity)
            } else {
                // For example, if the stored row has id 1, the incoming entity is copied with id 1
                // whatever its own id is, and update overwrites row 1.
                val tokenEntityWithId = tokenEntity.copy(id = cachedTokenEntity.id)
                database.tokenDao().update(tokenEntityWithId)
            }
        }
    }

    /**
     * When the incoming user has the same id, the row is updated in place. When the id differs,
     * all user rows are deleted before the insert, so the previous account's data does not linger.
     */
    private fun saveCachedUser(userEntity: UserEntity) {
        val cachedUserEntity = database.userDao().user
        if (cachedUserEntity == null) {
            database.userDao().insert(userEntity)
        } else if (cachedUserEntity.id != userEntity.id) {
            // Flush any existing user
            database.userDao().deleteAll()

            // Use new entity
            database.userDao().insert(userEntity)
        } else {
            database.userDao().update(userEntity)
        }
        // Update Logger instance with user id and email
        Logger.setUser(userEntity.id, userEntity.email.orEmpty())
    }

    /**
     * Wraps each network call here. A retry resubscribes to the same Single, so the request is
     * sent again.
     */
    private fun <T> withRetry(single: Single<T>): Single<T> {
        return single.retry(RetryPolicy)
    }

    private companion object {
        @Suppress("VariableNaming")
        private val serverErrorRange = 500..599

        // Retries up to three times, but never on 401/400 or server errors
        private object RetryPolicy : BiPredicate<Int, Throwable> {
            private const val MAX_SERVICE_RETRIES = 3
            /**
             * RxJava passes 1 on the first failure, so failures 1 and 2 resubscribe and the third
             * is passed on, giving at most three attempts. Only HttpException codes are inspected,
             * so any other error is retried.
             */
            override fun test(times: Int, error: Throwable): Boolean {
                val isUnauthorized = error is HttpException &&
                    (
                        error.code() == 401 ||
                            error.code() == 400
                        )
                val isServerError = error is HttpException && error.code() in serverErrorRange
                return times < MAX_SERVICE_RETRIES && !isUnauthorized && !isServerError
            }
        }
    }

    /**
     * Built only so Logger.logError can record where a blank token was saved.
     */
    private class NullOrEmptyTokenException :
        Exception("Null or empty token. Reporting to get stacktrace")

    private object CachedUserMapper : Function<IdentityDatabase, Outcome<User>> {
        override fun apply(db: IdentityDatabase): Outcome<User> {
            val cachedUserEntity = db.userDao().user

            return if (cachedUserEntity != null) {
                Outcome.success(EntityMapper.toUserModel(cachedUserEntity))
            } else {
                Outcome.error(NoCachedUserException())
            }
        }
    }

    /**
     * The read runs inside a transaction. The !! is needed because a var assigned inside the
     * lambda cannot be smart-cast.
     */
    private object CachedTokenMapper : Function<IdentityDatabase, Outcome<Token>> {
        override fun apply(db: IdentityDatabase): Outcome<Token> {
            var cachedTokenEntity: TokenEntity? = null
            db.runInTransaction {
                cachedTokenEntity = db.tokenDao().token
            }

            return if (cachedTokenEntity != null) {
                Outcome.success(EntityMapper.toTokenModel(cachedTokenEntity!!))
            } else {
                Outcome.error(NoCachedTokenException())
            }
        }
    }

    /**
     * Used by signInWithCode. An ApiException with code 401 becomes InvalidCredentialsException.
     * Other codes that carry a non-empty correlation id become IdentityException with the same
     * message. For example, a 400 with a correlation id becomes IdentityException, and every other
     * error passes through unchanged.
     */
    private object TokenErrorMapper : Function<Throwable, Outcome<Token>> {
        override fun apply(throwable: Throwable): Outcome<Token> {
            var realError = throwable
            if (throwable is ApiException) {
                realError = when {
                    throwable.code() == 401 ->
                        InvalidCredentialsException(throwable.correlationId)
                    throwable.correlationId.isNotEmpty() ->
                        IdentityException(throwable.message(), throwable.correlationId)
                    else -> throwable
                }
            }
            return Outcome.error(realError)
        }
    }

    /**
     * Same shape as TokenErrorMapper, but both 400 and 401 become AccessTokenExpiredException.
     * verifyToken uses this mapper.
     */
    private object ServiceErrorToEmptyOutcomeMapper : Function<Throwable, OutcomeEmpty> {
        override fun apply(throwable: Throwable): OutcomeEmpty {
            var realError = throwable
            if (throwable is ApiException) {
                realError = when {
                    throwable.code() == 401 || throwable.code() == 400 ->
                        AccessTokenExpiredException(throwable.correlationId)
                    throwable.correlationId.isNotEmpty() ->
                        IdentityException(throwable.message(), throwable.correlationId)
                    else -> throwable
                }
            }
            return OutcomeEmpty.error(realError)
        }
    }

    /**
     * Used by renewSession. It follows ServiceErrorToEmptyOutcomeMapper, except that 400 and 401
     * become ExpiredTokenException.
     */
    private object ServiceErrorToTokenOutcomeMapper : Function<Throwable, Outcome<Token>> {
        override fun apply(throwable: Throwable): Outcome<Token> {
            var realError = throwable
            if (throwable is ApiException) {
                realError = when {
                    throwable.code() == 401 || throwable.code() == 400 ->
                        ExpiredTokenException(throwable.correlationId)
                    throwable.correlationId.isNotEmpty() ->
                        IdentityException(throwable.message(), throwable.correlationId)
                    else -> throwable
                }
            }
            return Outcome.error(realError)
        }
    }

    /**
     * This mapper and the others like it pass the throwable through unchanged. As a result,
     * getUser, getToken, logout and refreshIfNeeded report errors exactly as thrown.
     */
    private object ThrowableToUserOutcomeMapper : Function<Throwable, Outcome<User>> {
        override fun apply(it: Throwable): Outcome<User> {
            return Outcome.error(it)
        }
    }

    private object ThrowableToTokenOutcomeMapper : Function<Throwable, Outcome<Token>> {
        override fun apply(it: Throwable): Outcome<Token> {
            return Outcome.error(it)
        }
    }

    /**
     * Keeps the outcome's success or error, dropping the token.
     */
    private object OutcomeToEmptyMapper : Function<Outcome<Token>, OutcomeEmpty> {
        override fun apply(it: Outcome<Token>): OutcomeEmpty {
            return it.toStatus()
        }
    }

    /**
     * Has the same body as ThrowableToEmptyOutcomeMapper. logout uses this one.
     */
    private object ThrowableToOutcomeMapper : Function<Throwable, OutcomeEmpty> {
        override fun apply(it: Throwable): OutcomeEmpty {
            return OutcomeEmpty.error(it)
        }
    }

    private object ThrowableToEmptyOutcomeMapper : Function<Throwable, OutcomeEmpty> {
        override fun apply(it: Throwable): OutcomeEmpty {
            return OutcomeEmpty.error(it)
        }
    }
}
