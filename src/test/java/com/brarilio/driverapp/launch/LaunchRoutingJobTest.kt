package com.brarilio.driverapp.launch

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brarilio.android.identity.Identity
import com.brarilio.android.identity.manager.AuthStatus
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.StartTest.await
import com.brarilio.driverapp.services.dash.DashService
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity
import com.brarilio.driverapp.ui.login.LauncherActivity
import com.brarilio.driverapp.ui.onboarding.OnboardingActivity
import com.brarilio.driverapp.ui.welcome.WelcomeActivity
import com.google.gson.JsonObject
import localserver.AccountRoutes
import localserver.LaunchRoutes
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Where the launch goes after sign-in, from the program's start (StartTest), by what the server
 * answers: onboarding for a dasher still to be onboarded, the welcome for one with no delivery yet
 *, a stop at the launcher for an app below the minimum
 * version; log out returns to the launcher's sign-in, where the next dasher is routed by their own state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = LaunchRoutingJobTest.SignedOutDevice::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class LaunchRoutingJobTest {

    /** A device on which nobody is signed in: the identity service, a static, outlives an earlier application. */
    open class SignedOutDevice : StartTest.Device() {
        override fun onCreate() {
            Identity.getService()?.logout()?.blockingGet()
            super.onCreate()
        }
    }

    /** The server names a minimum version above the app's before the application starts, whose launch fetches remote config. */
    class OutdatedDevice : SignedOutDevice() {
        override fun onCreate() {
            val minimum = JsonObject().apply { addProperty("id", "min_version_code"); addProperty("value", "401") }
            StartTest.server().store().put(LaunchRoutes.REMOTE_CONFIG, minimum)
            super.onCreate()
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    private val server get() = StartTest.server()

    /** Going online binds the dash service; Robolectric names no service unless told. */
    @Before
    fun dashService() = shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        ComponentName(RuntimeEnvironment.getApplication(), DashService::class.java), null)

    /** The launcher asks for sign-in, the account signs in on the identity page; gives the launcher. */
    private fun signIn(launcher: LauncherActivity, email: String, password: String): LauncherActivity {
        val signIn = await({ shadowOf(launcher).nextStartedActivityForResult }, "the sign-in screen").intent
        shadowOf(launcher).nextStartedActivity
        val identity = Identity.getService()!!
        val page = HttpUrl.parse(identity.buildAuthUrl(null, "launch-routing"))!!
        val form = FormBody.Builder().add("email", email).add("password", password)
            .add("redirect_uri", page.queryParameter("redirect_uri")!!).add("state", page.queryParameter("state")!!).build()
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.baseUrl() + "auth").post(form).build()).execute().use { it.header("Location")!! }
        assertTrue(identity.loginWithCode(redirect).blockingGet().isSuccess)
        shadowOf(launcher).receiveResult(signIn, Activity.RESULT_OK, null)
        return launcher
    }

    private fun openedBy(activity: Activity): Intent = await({ shadowOf(activity).nextStartedActivity }, "the next screen")

    @Test
    fun aDasherStillToBeOnboardedFinishesOnTheOnboardingPageAndGoesHome() {
        server.store().find("experiments", "m_android_show_nd_feedback").addProperty("value", true)
        val launcher = signIn(Robolectric.buildActivity(LauncherActivity::class.java).setup().get(), "new.dasher@example.com", "dash-pass-3")
        val onboardingIntent = openedBy(launcher)
        assertEquals(OnboardingActivity::class.java.name, onboardingIntent.component!!.className)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, onboardingIntent).setup().get()
        val webView = onboarding.findViewById<WebView>(R.id.web_view)
        val page = await({ shadowOf(webView).lastLoadedUrl }, "the onboarding page")
        assertEquals(server.baseUrl() + "courier/webview", page)
        val cookies = shadowOf(webView).lastAdditionalHttpHeaders["Cookie"]!!
        assertTrue(cookies, cookies.contains("DasherId=1201") && cookies.contains("applicantUniqueLink=applicant-1201"))

        // The page's form is done: the server sends the page to the app's completion link.
        val done = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page)
            .header("Cookie", cookies).post(FormBody.Builder().build()).build()).execute().use { it.header("Location")!! }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, done))
        assertEquals(MainActivity::class.java.name, openedBy(onboarding).component!!.className)
        assertEquals(false, server.store().find(AccountRoutes.DASHERS, "1201")
            .get("needs_supplemental_onboarding_user_experience").asBoolean)
    }

    @Test
    @Config(application = LaunchRoutingJobTest.OutdatedDevice::class)
    fun anAppBelowTheMinimumVersionStopsAtTheLauncher() {
        try {
            val launcher = signIn(Robolectric.buildActivity(LauncherActivity::class.java).setup().get(), "dasher@example.com", "dash-pass-1")
            val unsupported = launcher.getString(R.string.launch_error_unsupported)
            await({ launcher.findViewById<TextView>(R.id.progress_message).text.toString().takeIf { it == unsupported } }, "the update stop")
            assertNull(shadowOf(launcher).nextStartedActivity)
            assertEquals(View.GONE, launcher.findViewById<View>(R.id.progress_button).visibility)
        } finally {
            server.store().remove(LaunchRoutes.REMOTE_CONFIG, "min_version_code")
        }
    }

    @Test
    fun theLaunchTurnsOnCorrelationIdsOnTheAppsRequests() {
        StartTest.signInToHome(null)
        val client = DasherSession.retrofit.callFactory() as OkHttpClient
        val me = Request.Builder().url(server.baseUrl() + "v1/dashers/me/").build()
        val sent = await({ client.newCall(me).execute().use { it.request() }.takeIf { it.header("x-correlation-id") != null } }, "a correlation id")!!
        assertTrue(sent.header("x-correlation-id")!!.endsWith("-dx-and"))
        assertTrue(sent.header("x-client-request-id")!!.endsWith("-dx-and"))
    }

    /** The seed dasher, signed in, logs out from the drawer; gives the launcher's intent. */
    private fun logOut(): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        main.selectNavigationItem(R.id.nav_log_out)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await({ Identity().observeUserState().blockingGet().value?.takeIf { it == AuthStatus.UNAUTHORIZED } }, "signed out")
        return openedBy(main).also { assertEquals(LauncherActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun logOutThenADasherStillToBeOnboardedIsRoutedByTheirOwnState() {
        val launcherIntent = logOut()
        // The next dasher is still to be onboarded (an earlier test may have finished it) and in the feedback experiment.
        server.store().find(AccountRoutes.DASHERS, "1201").addProperty("needs_supplemental_onboarding_user_experience", true)
        server.store().find("experiments", "m_android_show_nd_feedback").addProperty("value", true)
        val launcher = signIn(Robolectric.buildActivity(LauncherActivity::class.java, launcherIntent).setup().get(), "new.dasher@example.com", "dash-pass-3")
        val onboardingIntent = openedBy(launcher)
        assertEquals(OnboardingActivity::class.java.name, onboardingIntent.component!!.className)

        // Log out asks once: the screen made anew (as on a rotation) does not ask again.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, onboardingIntent).setup()
        shadowOf(onboarding.get()).clickMenuItem(R.id.action_log_out)
        val ask = await({ ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }, "the log-out question")!!
        ask.dismiss()
        onboarding.recreate()
        await({ onboarding.get().takeIf { it.isDestroyed.not() } }, "the screen made anew")
        assertTrue(ShadowDialog.getLatestDialog() === ask)
    }

    @Test
    fun logOutThenAFirstTimeDasherIsWelcomedAndDashesNow() {
        val launcherIntent = logOut()

        // Another dasher signs in on the launcher: no delivery yet, so the welcome.
        val launcher = signIn(Robolectric.buildActivity(LauncherActivity::class.java, launcherIntent).setup().get(), "first.dash@example.com", "dash-pass-4")
        val welcomeIntent = openedBy(launcher)
        assertEquals(WelcomeActivity::class.java.name, welcomeIntent.component!!.className)
        DasherSession.reportLocation(37.78, -122.41)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, welcomeIntent).setup().get()
        welcome.findViewById<View>(R.id.button_dash_now).performClick()
        val dashNowIntent = await({ shadowOf(welcome).nextStartedActivity?.takeIf { it.component!!.className == DashNowActivity::class.java.name } }, "dash now")
        assertEquals(21, dashNowIntent!!.getIntExtra("extra_starting_point_id", -1))
    }
}
