/*
 * Drives AuthClient against a local server started once for the class. Sign-in codes come from a
 * raw OkHttp form post made the way the web page would. The first test checks that a code yields
 * tokens and the user once and then a 401. The second checks refresh and verify, including a
 * refusal after the test edits the stored token's expiry on the server.
 */
package com.brarilio.android.identity.network

import android.content.Context
import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.android.identity.manager.ClientType
import com.brarilio.android.identity.switchmap.UserAgentProvider
import localserver.LocalServer
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The identity client against the local server: sign-in code, token exchange, refresh, verify. */
@RunWith(RobolectricTestRunner::class)
class AuthClientTest {
    companion object {
        private lateinit var server: LocalServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built once per test instance, with its environment read from a private "env" shared
     * preferences file.
     */
    private val client = AuthClient(
        "client-secret", "device-1",
        NetworkEnvironmentPrefs(context.getSharedPreferences("env", Context.MODE_PRIVATE)),
        UserAgentProvider(context), false, ClientType.DASHER
    )

    /** Posts the sign-in form as the web page would; gives the redirect's query, or null on refusal. */
    private fun signIn(email: String, password: String): HttpUrl? {
        val response = OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(server.baseUrl() + "auth").post(
                FormBody.Builder().add("email", email).add("password", password)
                    .add("redirect_uri", "app://login").add("state", "s-1").build()
            ).build()
        ).execute()
        return response.header("Location")?.let { HttpUrl.parse(it.replace("app://", "http://")) }
    }

    /**
     * AssertionError is an Error, not a RuntimeException, so it escapes the catch. blockingGet
     * wraps checked exceptions in a RuntimeException, so the cause is checked first. Anything that
     * is not an ApiException is rethrown.
     */
    private fun apiError(call: () -> Any): ApiException =
        try {
            call()
            throw AssertionError("expected an ApiException")
        } catch (e: RuntimeException) {
            (e.cause ?: e) as? ApiException ?: throw e
        }

    @Test
    fun `a sign-in code is traded once for tokens of the signed-in user`() {
        assertEquals(null, signIn("dasher@example.com", "wrong"))
        // The email with a capital D is still accepted.
        val redirect = signIn("Dasher@example.com", "dash-pass-1")!!
        assertEquals("s-1", redirect.queryParameter("state"))
        val code = redirect.queryParameter("code")!!

        val before = System.currentTimeMillis()
        val auth = client.fetchToken(code).blockingGet()
        assertEquals("1001", auth.user!!.id)
        assertEquals("dasher@example.com", auth.user!!.email)
        // Expiry is measured from before the call: 3,600,000 ms is one hour, with 10 seconds of
        // slack either way.
        val expiresIn = auth.tokenBody!!.expirationDate!!.time - before
        assertTrue(expiresIn in 3_590_000..3_610_000)

        val reused = apiError { client.fetchToken(code).blockingGet() }
        assertEquals(401, reused.code())
        assertTrue(reused.correlationId.isNotEmpty())
    }

    @Test
    fun `a refresh issues new tokens, an unknown refresh token and an expired access token are refused`() {
        val code = signIn("second.dasher@example.com", "dash-pass-2")!!.queryParameter("code")!!
        val first = client.fetchToken(code).blockingGet().tokenBody!!
        assertEquals("Sam", client.verifyToken(first.token!!).blockingGet().firstName)

        // refreshToken takes both the current access token and the refresh token.
        val second = client.refreshToken(first.token!!, first.refreshToken!!).blockingGet().tokenBody!!
        assertNotEquals(first.token, second.token)
        assertEquals("1002", client.verifyToken(second.token!!).blockingGet().id)
        assertEquals(401, apiError { client.refreshToken(second.token!!, "unknown").blockingGet() }.code())

        // an access token past its expiry is refused
        server.store().find("tokens", second.token)!!.addProperty("expires_at", 0L)
        assertEquals(401, apiError { client.verifyToken(second.token!!).blockingGet() }.code())
    }
}
