package com.brarilio.driverapp.chat

import android.os.Looper
import com.brarilio.android.identity.Identity
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.login.LauncherActivity
import localserver.LocalServer
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The program's start for the support and chat jobs' tests (run on StartTest.Device): the seed
 * dasher signs in through the identity service's page, then the launcher runs the launch to the
 * home screen.
 */
object ProgramStart {
    fun signInAndLaunch(server: LocalServer) {
        signIn(server)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        await("the home screen") { shadowOf(launcher.get()).nextStartedActivity?.component?.className?.takeIf { it.endsWith("MainActivity") } }
    }

    /** A seed dasher signs in through the identity service's page: identity holds the dasher's token. */
    fun signIn(server: LocalServer, email: String = "dasher@example.com", password: String = "dash-pass-1") {
        val identity = Identity.getService()!!
        val page = HttpUrl.parse(identity.buildAuthUrl(null, "support-jobs"))!!
        val form = FormBody.Builder().add("email", email).add("password", password)
            .add("redirect_uri", page.queryParameter("redirect_uri")!!).add("state", page.queryParameter("state")!!).build()
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.baseUrl() + "auth").post(form).build()).execute().use { it.header("Location")!! }
        check(identity.loginWithCode(redirect).blockingGet().isSuccess)
    }

    /** Runs the main looper until the probe gives a value; the app works on background threads. */
    fun <T> await(what: String, probe: () -> T?): T {
        val end = System.currentTimeMillis() + StartTest.WAIT_MS
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }
}
