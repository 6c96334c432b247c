/*
 * Exercises AuthRepository and IdentityManager against a local server shared by the whole class. A
 * real sign-in form post produces a redirect whose code is traded for tokens, then refreshed, then
 * refused on reuse. The other tests seed the token and user tables directly to check cached reads,
 * logout and a refused refresh. Each test builds its repository through repository() and calls
 * logout before it finishes, so the token store is emptied.
 */
package com.brarilio.android.identity.auth

import com.brarilio.android.core.AppType
import com.brarilio.android.core.CommonCore
import com.brarilio.android.core.NetworkEnvironmentPrefs
import androidx.work.Configuration
import androidx.work.WorkManager
import com.brarilio.android.identity.backgroundworkers.IdentityRefreshScheduler
import com.brarilio.android.identity.database.IdentityDatabase
import com.brarilio.android.identity.database.TokenEntity
import com.brarilio.android.identity.database.UserEntity
import com.brarilio.android.identity.error.ExpiredTokenException
import com.brarilio.android.identity.error.InvalidCredentialsException
import com.brarilio.android.identity.error.NoCachedTokenException
import com.brarilio.android.identity.manager.AuthStatus
import com.brarilio.android.identity.manager.ClientType
import com.brarilio.android.identity.manager.IdentityManager
import com.brarilio.android.identity.network.AuthClient
import com.brarilio.android.identity.switchmap.CalendarHelper
import com.brarilio.android.identity.switchmap.UserAgentProvider
import localserver.LocalServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    companion object {
        /**
         * Started once before the class and stopped after it, so all three tests talk to one
         * server.
         */
        private lateinit var server: LocalServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val context = RuntimeEnvironment.getApplication()

    private fun repository(): AuthRepository {
        // Any exception from configure is swallowed, so the repository is still built.
        runCatching { CommonCore.configure(context, AppType.DASHER) }
        val client = AuthClient("secret", "device", NetworkEnvironmentPrefs(), UserAgentProvider(context), false, ClientType.DASHER)
        // The repository sits on IdentityDatabase.getDatabase, the same call the tests use to seed
        // and inspect the tables.
        return AuthRepository(IdentityDatabase.getDatabase(context), client)
    }

    /** Posts the sign-in page's form as a user would; gives the redirect it answers with. */
    private fun signIn(state: String): String =
        OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(server.baseUrl() + "auth").post(
                FormBody.Builder().add("email", "dasher@example.com").add("password", "dash-pass-1")
                    .add("redirect_uri", "app://login").add("state", state).build()
            ).build()
        ).execute().header("Location")!!

    @Test
    fun `signing in trades the page's code for stored tokens, a refresh replaces them, a used code is refused`() {
        val repository = repository()
        // Any exception from initialize is ignored, so the test goes on to build the manager.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val manager = IdentityManager(
            "driver", "app://login", "device", ClientType.DASHER, 120, 8, 10, "", repository,
            IdentityRefreshScheduler(context), CalendarHelper(Calendar.getInstance()), NetworkEnvironmentPrefs()
        )
        manager.initialize()
        assertEquals(AuthStatus.UNAUTHORIZED, manager.awaitAuthState().blockingGet().value)

        // The auth URL starts at the server's auth path, with the manager's first argument as
        // client_id.
        assertTrue(manager.buildAuthUrl(null, "state-1").startsWith(server.baseUrl() + "auth?client_id=driver"))
        val redirect = signIn("state-1")
        // loginWithCode is handed the whole redirect URL, not just the code.
        val signedIn = manager.loginWithCode(redirect).blockingGet()
        assertTrue(signedIn.isSuccess)
        assertEquals(AuthStatus.AUTHORIZED, manager.awaitAuthState().blockingGet().value)
        // The returned token equals the repository's stored token, and the stored user holds the
        // email posted in the form.
        assertEquals(signedIn.value, repository.getToken().blockingGet().value)
        assertEquals("dasher@example.com", repository.getUser().blockingGet().value!!.email)

        // A refresh yields a different access token, which overwrites the stored one.
        val refreshed = manager.refreshToken().blockingGet()
        assertTrue(refreshed.isSuccess)
        assertNotEquals(signedIn.value!!.accessToken, refreshed.value!!.accessToken)
        assertEquals(refreshed.value, repository.getToken().blockingGet().value)

        // Trading the same redirect again fails with InvalidCredentialsException and drops the
        // state back to UNAUTHORIZED.
        assertTrue(manager.loginWithCode(redirect).blockingGet().error is InvalidCredentialsException)
        assertEquals(AuthStatus.UNAUTHORIZED, manager.awaitAuthState().blockingGet().value)
        // A fresh code whose state is "another-state" rather than "state-1" is not accepted
        // either.
        assertFalse(manager.loginWithCode(signIn("another-state")).blockingGet().isSuccess)
        repository.logout().blockingGet()
    }

    @Test
    fun `the token store answers without the network until a refresh is needed, and sign-out empties it`() {
        val repository = repository()
        val database = IdentityDatabase.getDatabase(context)

        // With no stored token, both the refresh check and the read fail with
        // NoCachedTokenException.
        assertTrue(repository.refreshIfNeeded().blockingGet().error is NoCachedTokenException)
        assertTrue(repository.getToken().blockingGet().error is NoCachedTokenException)

        // Expiry is 3,600,000 ms, one hour ahead. With the last TokenEntity field false, the token
        // reads back with needsRefresh false and the refresh check succeeds.
        val expiry = Date(System.currentTimeMillis() + 3_600_000)
        database.tokenDao().insert(TokenEntity(0, "access", "refresh", expiry, false))
        database.userDao().insert(UserEntity("7", "Ada", "L", "ada@example.com", "", false))
        assertTrue(repository.refreshIfNeeded().blockingGet().isSuccess)
        val token = repository.getToken().blockingGet().value!!
        assertEquals("access", token.accessToken)
        assertEquals(expiry, token.expirationDate)
        assertFalse(token.needsRefresh)
        assertEquals("Ada", repository.getUser().blockingGet().value!!.firstName)

        // Logout empties both tables, and the token stream's first emission is
        // NoCachedTokenException.
        assertTrue(repository.logout().blockingGet().isSuccess)
        assertNull(database.tokenDao().token)
        assertNull(database.userDao().user)
        assertTrue(repository.tokenUpdates().blockingFirst().error is NoCachedTokenException)
    }

    @Test
    fun `a refresh that the server refuses is reported as a failure`() {
        val repository = repository()
        val expiry = Date(System.currentTimeMillis() + 3_600_000)
        // Same one-hour expiry, but the last field is true and the refresh token is
        // "unknown-refresh".
        IdentityDatabase.getDatabase(context).tokenDao().insert(TokenEntity(0, "access", "unknown-refresh", expiry, true))
        val refreshed = repository.refreshIfNeeded().blockingGet()
        // Logout runs before the assertion, so the stored token is removed even when the assertion
        // fails.
        repository.logout().blockingGet()
        assertTrue(refreshed.error is ExpiredTokenException)
    }
}
