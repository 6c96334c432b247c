package com.brarilio.driverapp.ui.schedule

import android.content.Intent
import android.net.Uri
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.drivescreening.DriveScreeningActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Drive programme's jobs from the program's start: the screening deep link opens the
 * screening page, signed in, on top of the schedule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class, ScheduleJobsTest.WeekdayPatterns::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DriveJobsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    private fun <T : Any> await(probe: () -> T?, what: String): T = StartTest.await({ probe() }, what)!!

    private fun home(launcherIntent: Intent? = null) =
        Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(launcherIntent)).setup().get()

    @Test
    fun theScreeningLinkOpensTheScreeningPageSignedIn() {
        val home = home(Intent(Intent.ACTION_VIEW, Uri.parse("driverapp://open-drive-screening")))
        await({ home.supportFragmentManager.findFragmentById(R.id.fragment) as? ScheduleFragment }, "the schedule tab")
        val started = await({ shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == DriveScreeningActivity::class.java.name } }, "the screening")
        val screening = Robolectric.buildActivity(DriveScreeningActivity::class.java, started).setup().get()
        val page = screening.findViewById<android.webkit.WebView>(R.id.web_view)
        val url = await({ shadowOf(page).lastLoadedUrl }, "the screening page")
        assertEquals(StartTest.server().baseUrl() + "drive/webview/dasher/screening", url)
        assertTrue(shadowOf(page).lastAdditionalHttpHeaders["Authorization"]!!.isNotEmpty())
    }
}
