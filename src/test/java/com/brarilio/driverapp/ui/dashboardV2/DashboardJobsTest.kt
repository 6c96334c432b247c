package com.brarilio.driverapp.ui.dashboardV2

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.experiment.Experiments
import com.brarilio.android.experiment.isEnabled
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.delivery.DeliveryChatManager
import com.brarilio.driverapp.services.dash.DashService
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementActivity
import com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDialog
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity
import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignsActivity
import com.brarilio.driverapp.util.DateUtils
import androidx.fragment.app.DialogFragment
import com.brarilio.driverapp.ui.paycampaigns.challengeprogress.ChallengeProgressFragment
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Provider
import localserver.AccountRoutes
import localserver.DashRoutes
import localserver.DashboardRoutes
import localserver.LaunchRoutes
import localserver.PayRoutes
import localserver.RatingsReferralsRoutes
import localserver.LocalServer
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dashboard area's jobs from the program's start, with a signed-in dasher at Downtown: the home
 * screen's dashboard shows the busy map and offers dash now, dash now picks an end time and goes
 * online, announcements are read, pay campaigns are listed, and the welcome screen offers dash now
 * or scheduling for later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DashboardJobsTest {

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start().pointAppHere()
            // A top dasher who has not seen the tier update, referred by another dasher, with
            // Downtown's pay campaign running now.
            val store = server.store()
            for (flag in listOf("enable_dasher_rewards_v1", "enable_referral_visibility")) {
                store.put(LaunchRoutes.REMOTE_CONFIG, JsonObject().apply { addProperty("id", flag); addProperty("value", "true") })
            }
            // Downtown registers vehicles (once the registration experiment is on).
            store.put(LaunchRoutes.REMOTE_CONFIG, JsonObject().apply { addProperty("id", "vehicle_registration_starting_points"); addProperty("value", "[21]") })
            store.find(AccountRoutes.DASHERS, "1001").apply {
                addProperty("rewards_tier", "top")
                addProperty("needs_to_view_reward_tier_update", true)
            }
            store.put(RatingsReferralsRoutes.REFERRAL_STATUSES,
                store.find(RatingsReferralsRoutes.REFERRAL_STATUSES, "1002").deepCopy().apply { addProperty("id", "1001") })
            store.find(PayRoutes.CAMPAIGN_STARTING_POINTS, "21").getAsJsonArray("pay_campaigns")[0].asJsonObject.apply {
                addProperty("activation_time", Instant.now().minusSeconds(3600).truncatedTo(ChronoUnit.SECONDS).toString())
                addProperty("active_until_time", Instant.now().plusSeconds(7200).truncatedTo(ChronoUnit.SECONDS).toString())
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private fun <T> await(what: String, probe: () -> T?): T {
        val end = System.currentTimeMillis() + StartTest.WAIT_MS
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    private fun signedIn() {
        DasherSession.signIn(server, "1001")
        DasherSession.reportLocation(37.78, -122.41)
        // Going online binds the dash service; Robolectric names no service unless told.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), DashService::class.java), null)
    }

    /** The app starts once per test JVM, so the area's jobs run one after the other. */
    @Test
    fun dashboardAreaJobs() {
        signedIn()
        homeShowsItsPartsAndRunsThem()
        dashNowRegistersACarWithoutItsPlate()
        dashboardShowsTheBusyMapAndDashNowGoesOnline()
        announcementsAreListedAndReadOne()
        payCampaignsAreListed()
    }

    /**
     * The rewards update prompt shows once; the active boost, the referral, the promos count and the
     * challenge show, and the challenge opens its progress sheet; the announcements word opens the
     * announcements and the chat inbox button the inbox.
     */
    private fun homeShowsItsPartsAndRunsThem() {
        // An announcement would be prompted first, in place of the rewards update.
        val announcements = server.store().table(DashboardRoutes.ANNOUNCEMENTS).values.map { it.deepCopy() }
        announcements.forEach { server.store().remove(DashboardRoutes.ANNOUNCEMENTS, it.get("id").asString) }
        // Chat is on before the home opens, as the launch turns it on (StartStep.startDeliveryChat): the home reads it on resume.
        val component = DoorDashApp.getInstance().appComponent
        @Suppress("UNCHECKED_CAST")
        val chat = (component.javaClass.getDeclaredField("deliveryChatManagerProvider").apply { isAccessible = true }.get(component) as Provider<DeliveryChatManager>).get()
        chat.initialize().subscribe()
        await("the chat") { chat.takeIf { it.isChatAvailable() } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        val dashboard = await("the dashboard") { home.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().singleOrNull() }
        await("the rewards update prompt") {
            dashboard.childFragmentManager.findFragmentByTag("RewardsUpdateDialogFragment") as DialogFragment?
        }.dismiss()
        fun shown(id: Int, what: String) = await(what) { home.findViewById<TextView>(id).takeIf { it.isShown && it.text.isNotEmpty() } }
        assertEquals(home.getString(R.string.dashboard_peak_pay_text, "$3.00"), shown(R.id.active_boost_title, "the active boost").text.toString())
        assertTrue(shown(R.id.referral_title, "the referral").text.contains("$100"))
        assertTrue(shown(R.id.incentives_count, "the promos count").text.any(Char::isDigit))
        // the promotions' expand button reads its word, upright, open and closed
        val promos = shown(R.id.dash_panel_chevron, "the promotions button")
        listOf("Less", "More", "Less").forEachIndexed { clicks, word ->
            if (clicks > 0) promos.performClick().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
            assertEquals(word to 0f, promos.text.toString() to promos.rotation)
        }
        assertEquals("Complete 20 deliveries", shown(R.id.challenge_title, "the challenge").text.toString())
        // the promos label reads (laid out once the unread count shows the chat set), and the my-location button keeps clear of the top buttons
        await("the promos label") { home.findViewById<View>(R.id.experimental_proactive_incentives_button).findViewById<TextView>(R.id.action_text).takeIf { it.height > 0 } }
        fun bounds(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        assertFalse(Rect.intersects(bounds(home.findViewById(R.id.my_location_button)), bounds(home.findViewById(R.id.top_buttons))))
        // the announcements and my-location buttons read their words, and my location still answers a tap
        assertEquals(listOf("Announcements", "My location"), listOf(R.id.experimental_notifications_label, R.id.my_location_button).map { home.findViewById<TextView>(it).text.toString() })
        assertTrue(home.findViewById<View>(R.id.my_location_button).performClick())
        home.findViewById<View>(R.id.experimental_notifications_label).performClick() // the word opens the announcements as the image does
        assertEquals(AnnouncementActivity::class.java.name, await("the announcements") { shadowOf(home).nextStartedActivity }.component!!.className)
        home.findViewById<View>(R.id.challenge_summary_banner).performClick()
        await("the challenge's progress sheet") { dashboard.childFragmentManager.findFragmentByTag("ChallengeProgressFragment") as ChallengeProgressFragment? }
        home.findViewById<View>(R.id.experimental_chat_inbox_button).performClick()
        assertNotNull("the chat inbox", await("the chat inbox") { shadowOf(home).nextStartedActivity })
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, dashboard.childFragmentManager.findFragmentByTag("RewardsUpdateDialogFragment"))
        controller.pause().stop().destroy()
        announcements.forEach { server.store().put(DashboardRoutes.ANNOUNCEMENTS, it) }
    }

    /** Dash now for a car the server knows no licence plate of opens vehicle registration first. */
    private fun dashNowRegistersACarWithoutItsPlate() {
        server.store().put("experiments", JsonObject().apply {
            addProperty("id", "android_dx_vehicle_registration_v2"); addProperty("analytics_key", "on"); addProperty("value", true)
        })
        Experiments().start().subscribe() // the app's refresh of the experiments, now
        await("the registration experiment") { Experiments().getExperiment("android_dx_vehicle_registration_v2").value?.takeIf { it.isEnabled() } }
        val car = server.store().find(DashRoutes.VEHICLES, "7")
        val plate = car.remove("license_plate")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        val dashboard = await("the dashboard") { home.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().singleOrNull() }
        await("the vehicles") { dashboard.viewModel.vehicleSelectionLiveData.value }
        // The unread urgent announcement shows in one dialog, however often the home resumes while it is open.
        await("the announcement") { dashboard.childFragmentManager.findFragmentByTag(AnnouncementDialog.TAG) }
        for (resume in 1..2) {
            val asked = dashboard.viewModel.announcementLiveData.value
            controller.pause().resume()
            await("the announcement asked again") { dashboard.viewModel.announcementLiveData.value.takeIf { it !== asked } }
        }
        assertEquals(1, dashboard.childFragmentManager.fragments.count { it is AnnouncementDialog })
        await("dash now on the dashboard") {
            home.findViewById<View>(R.id.dash_now_button)?.takeIf { it.visibility == View.VISIBLE }
        }.performClick()
        val registration = await("vehicle registration") { shadowOf(home).nextStartedActivity }
        assertEquals(VehicleSelectionActivity::class.java.name, registration.component!!.className)
        car.add("license_plate", plate)
    }

    private fun dashboardShowsTheBusyMapAndDashNowGoesOnline() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dashNowButton = await("dash now on the dashboard") {
            home.findViewById<View>(R.id.dash_now_button)?.takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals("Downtown", home.findViewById<TextView>(R.id.starting_point_name_text).text.toString())
        dashNowButton.performClick()
        val dashNow = await("the dash-now screen") { shadowOf(home).nextStartedActivity }
        assertEquals(DashNowActivity::class.java.name, dashNow.component!!.className)
        assertEquals(21, dashNow.getIntExtra("extra_starting_point_id", -1))

        val screen = Robolectric.buildActivity(DashNowActivity::class.java, dashNow).setup().get()
        val endTimes = await("the end times") {
            screen.findViewById<RecyclerView>(R.id.timeslots_container)?.takeIf { it.layoutManager?.findViewByPosition(2) != null }
        }
        val endTime = endTimes.layoutManager!!.findViewByPosition(2)!!.apply { performClick() }.findViewById<TextView>(R.id.end_time_text).text.toString()
        assertTrue(screen.findViewById<View>(R.id.start_dash_button).height > 0) // below the end times, however many
        screen.findViewById<View>(R.id.start_dash_button).performClick()
        val onDash = await("the on-dash screen") { shadowOf(screen).nextStartedActivity }
        assertEquals(OnADashActivity::class.java.name, onDash.component!!.className)
        assertNotNull("the on-dash screen is declared", screen.packageManager.resolveActivity(onDash, 0))
        val dash = server.store().table(DashRoutes.DASHES).values.single { it.get("dasher").asString == "1001" }
        assertTrue(dash.has("check_in_time"))
        assertEquals(endTime, DateUtils.formatTime12(DateTime.parse(dash.get("scheduled_end_time").asString).toDate()))
    }

    private fun announcementsAreListedAndReadOne() {
        val screen = Robolectric.buildActivity(AnnouncementActivity::class.java).setup().get()
        val list = await("the announcements") {
            screen.findViewById<RecyclerView>(R.id.fragment_container)?.takeIf { (it.adapter?.itemCount ?: 0) >= 2 }
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.announcement_title)?.text == "Peak pay this weekend" }
        row.findViewById<View>(R.id.announcement_container).performClick()
        val dialog = await("the announcement") {
            screen.supportFragmentManager.findFragmentByTag(AnnouncementDialog.TAG) as AnnouncementDialog?
        }
        await("its body") { dialog.dialog?.findViewById<TextView>(R.id.announcement_body)?.text?.takeIf { it.isNotEmpty() } }
        (dialog.dialog as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        await("the dialog closed after marking it read") { if (dialog.isAdded) null else true }
        assertTrue(DasherDatabase.getInstance(screen).announcementDao().isAnnouncementRead("an-1"))
    }

    private fun payCampaignsAreListed() {
        val screen = Robolectric.buildActivity(PayCampaignsActivity::class.java).setup().get()
        val list = await("the campaigns") {
            screen.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 2 }
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // The seed's Downtown campaign pays $2.00 more a delivery.
        assertTrue((0 until list.childCount).any {
            list.getChildAt(it).findViewById<TextView>(R.id.peak_pay_description)?.text == screen.getString(R.string.pay_campaign_peak_pay_format, "$2.00")
        })
        assertEquals(screen.getString(R.string.pay_campaigns_title), screen.supportActionBar!!.title)
        // The toolbar's Close leaves the promotions for the screen the dasher came from.
        val toolbar = screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { (it as? android.widget.ImageButton)?.drawable === toolbar.navigationIcon }.performClick()
        assertTrue(screen.isFinishing)
    }
}
