/*
 * Two tests share one server started by StartTest, with dasher 1001 flagged as selected for Drive
 * in the class setup. Each test builds the home activity through signInToHome, with or without a
 * launcher intent. The first test passes the screening deep link and follows the started activity
 * to its WebView. The second opens the schedule tab, lays out the slot list to reach the intro
 * row, and goes from the intro to the office finder. The config adds ScheduleJobsTest's weekday
 * shadow to the usual ones.
 */
package com.brarilio.driverapp.ui.schedule

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.drivescreening.DriveScreeningActivity
import com.brarilio.driverapp.ui.schedule.driveIntroPage.DriveIntroActivity
import com.brarilio.driverapp.ui.schedule.driveIntroPage.di.FindLocalOfficeDialog
import localserver.AccountRoutes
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
 * screening page, signed in, on top of the schedule; a dasher selected for Drive finds the
 * nearest local office from the intro.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class, ScheduleJobsTest.WeekdayPatterns::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DriveJobsTest {

    companion object {
        // Selected for Drive before either test signs in: the app keeps the dasher it loads at sign-in.
        @BeforeClass @JvmStatic fun startServer() {
            StartTest.startServer()
            StartTest.server().store().find(AccountRoutes.DASHERS, "1001").addProperty("is_selected_for_drive_orders", true)
        }
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /**
     * Same as StartTest.await but non-null: a timeout fails the test at !!.
     */
    private fun <T : Any> await(probe: () -> T?, what: String): T = StartTest.await({ probe() }, what)!!

    /**
     * A null launcherIntent builds the plain home; otherwise the intent carries the link into
     * sign-in.
     */
    private fun home(launcherIntent: Intent? = null) =
        Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(launcherIntent)).setup().get()

    @Test
    fun theScreeningLinkOpensTheScreeningPageSignedIn() {
        // A VIEW intent with the driverapp scheme and the open-drive-screening host.
        val home = home(Intent(Intent.ACTION_VIEW, Uri.parse("driverapp://open-drive-screening")))
        // The schedule tab is awaited first, since the screening opens on top of it.
        await({ home.supportFragmentManager.findFragmentById(R.id.fragment) as? ScheduleFragment }, "the schedule tab")
        // Each poll takes only the next started intent, so an earlier unrelated one is consumed
        // and skipped.
        val started = await({ shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == DriveScreeningActivity::class.java.name } }, "the screening")
        val screening = Robolectric.buildActivity(DriveScreeningActivity::class.java, started).setup().get()
        val page = screening.findViewById<android.webkit.WebView>(R.id.web_view)
        // The WebView loads asynchronously, so the last loaded URL is awaited.
        val url = await({ shadowOf(page).lastLoadedUrl }, "the screening page")
        // The expected URL is the base URL joined directly with the path, with no separator added.
        assertEquals(StartTest.server().baseUrl() + "drive/webview/dasher/screening", url)
        // A non-empty Authorization header shows the page was requested signed in.
        assertTrue(shadowOf(page).lastAdditionalHttpHeaders["Authorization"]!!.isNotEmpty())
    }

    @Test
    fun theDriveIntroFindsTheNearestLocalOffice() {
        val home = home()
        // This test opens the tab itself, since no deep link selects it.
        home.selectNavigationItem(R.id.nav_schedule)
        val list = await({ (home.supportFragmentManager.findFragmentById(R.id.fragment) as? ScheduleFragment)?.view }, "the schedule tab")
            .findViewById<RecyclerView>(R.id.time_slot_recycler)
        await({
            // measure(0, 0) is unspecified in both directions, and the 4000-pixel layout gives the
            // list room to bind rows down to the intro.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.drive_intro_layout) }.firstOrNull { it?.visibility == View.VISIBLE }
        }, "the Drive intro row").performClick()
        val intro = Robolectric.buildActivity(DriveIntroActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The location is reported before the tap, so the office finder has a position to search
        // from.
        DasherSession.reportLocation(37.78, -122.41)
        intro.findViewById<View>(R.id.get_supplied_button).performClick()
        val office = await({ (intro.supportFragmentManager.findFragmentByTag("FindLocalOfficeDialog") as? FindLocalOfficeDialog)?.view }, "the office finder")
        // The address starts empty; ifEmpty maps it to null so await polls until the nearest
        // office is shown.
        assertEquals("77 Mission Street, Springfield", await({ office.findViewById<TextView>(R.id.address).text.toString().ifEmpty { null } }, "the nearest office"))
        assertEquals("Ring the bell at the loading dock.", office.findViewById<TextView>(R.id.instructions).text.toString())
    }
}
