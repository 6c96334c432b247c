/*
 * Gives the app one shared entry point to an IdentityManager. The companion's initialize checks an
 * IdentityConfig, builds the client, database, repository, refresh scheduler and calendar helper,
 * then stores the manager in a static field and starts it. Each instance method gets that manager
 * through requireService and delegates to it, so initialize must run first or the call throws
 * NotInitializedException. Setup and lookup both lock on the Identity class, so a lookup waits
 * until a concurrent initialization has finished.
 */
package com.brarilio.android.identity

import android.content.Context
import android.content.Intent
import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.identity.auth.AuthRepository
import com.brarilio.android.identity.auth.Token
import com.brarilio.android.identity.auth.User
import com.brarilio.android.identity.backgroundworkers.IdentityRefreshScheduler
import com.brarilio.android.identity.database.IdentityDatabase
import com.brarilio.android.identity.error.MessageException
import com.brarilio.android.identity.error.NotInitializedException
import com.brarilio.android.identity.manager.AuthStatus
import com.brarilio.android.identity.manager.ClientType
import com.brarilio.android.identity.manager.IdentityManager
import com.brarilio.android.identity.network.AuthClient
import com.brarilio.android.identity.switchmap.CalendarHelper
import com.brarilio.android.identity.switchmap.UserAgentProvider
import com.brarilio.android.identity.ui.LoginActivity
import io.reactivex.Single
import io.reactivex.Observable
import java.util.Calendar

class Identity {

    fun observeUserState(): Single<Outcome<AuthStatus>> =
        requireService().awaitAuthState()

    fun observeAuthState(): Single<Outcome<Token>> =
        requireService().getTokenOutcome()

    fun observeLatestToken(): Observable<Token> =
        requireService().observeAuthorizedToken()

    fun observeSessionState(): Single<Outcome<User>> =
        requireService().getUser()

    fun observeErrors(): Single<OutcomeEmpty> =
        requireService().logout()

    /**
     * Delegates to the manager's refreshToken; the background worker reaches this through a new
     * Identity instance, which works because the manager is held in the companion, not in the
     * instance.
     */
    fun observeUserProfile(): Single<Outcome<Token>> =
        requireService().refreshToken()

    fun setDebugMode(authorized: Boolean) {
        requireService().isAuthorized = authorized
    }

    fun setTokenRefreshInterval(interval: Long) {
        // Values below 2 are raised, so 0 becomes 2 while 15 passes through unchanged.
        requireService().setVerificationIntervalMins(interval.coerceMinimum())
    }

    fun createDefaultLoginIntent(context: Context): Intent {
        // Uses the null default for clientType.
        return createLoginIntent(context)
    }

    fun createLoginIntent(context: Context, clientType: ClientType? = null): Intent {
        return LoginActivity.createIntent(context, clientType)
    }

    internal fun requireService(): IdentityManager {
        synchronized(Identity::class.java) {
            return getService() ?: throw NotInitializedException()
        }
    }

    companion object {
        /**
         * Shared by every Identity instance; it stays null until the first initialize, and nothing
         * shown here clears it afterwards.
         */
        private var identityService: IdentityManager? = null

        private fun validateConfig(config: IdentityConfig) {
            // The checks run in this order, so only the first empty value is reported; deviceId is
            // not checked at all.
            if (config.clientId.isEmpty()) {
                throw MessageException("clientId is missing from config values!")
            }
            if (config.clientSecret.isEmpty()) {
                throw MessageException("clientSecret is missing from config values!")
            }
            if (config.redirectUrl.isEmpty()) {
                throw MessageException("redirectUrl is missing from config values!")
            }
        }

        fun initialize(config: IdentityConfig) {
            // Validation runs outside the lock on every call, so a later call with an empty field
            // still throws even when a manager already exists.
            validateConfig(config)
            // Refresh hours are clamped to at least 2, so the default 120 passes unchanged and 1
            // becomes 2.
            val maintenance = config.tokenRefreshInHours.coerceAtLeast(2L)
            val verification = config.tokenVerificationInMinutes.coerceMinimum()
            val localeString = config.localeString
            synchronized(Identity::class.java) {
                // Only the first call builds a manager; later calls return after validation and
                // their config is ignored.
                if (getService() == null) {
                    val acUsUserAgent = UserAgentProvider(config.applicationContext)
                    // This one prefs instance is handed to both AuthClient and IdentityManager.
                    val networkEnvironmentPrefs = NetworkEnvironmentPrefs()
                    val authentication = AuthClient(config.clientSecret, config.deviceId,
                            networkEnvironmentPrefs, acUsUserAgent, config.debugMode, config.layout)
                    val database = IdentityDatabase.getDatabase(config.applicationContext)
                    val repository = AuthRepository(database, authentication)
                    val refreshScheduler = IdentityRefreshScheduler(config.applicationContext)
                    val roundUpToDay = 8
                    val calendar = Calendar.getInstance()
                    val calendarHelper = CalendarHelper(calendar)
                    storeService(IdentityManager(config.clientId, config.redirectUrl, config.deviceId,
                            config.layout, maintenance, roundUpToDay.toLong(), verification,
                            localeString, repository, refreshScheduler, calendarHelper,
                            networkEnvironmentPrefs))
                    // The manager is stored before its initialize runs, but still inside the lock,
                    // so requireService cannot return it until initialization has finished.
                    getService()?.initialize()
                }
            }
        }

        // Intervals are never shorter than 2.
        private fun Long.coerceMinimum() = this.coerceAtLeast(2L)

        private fun storeService(manager: IdentityManager) {
            Identity.identityService = manager
        }

        internal fun getService() : IdentityManager? {
            return Identity.identityService
        }
    }
}
