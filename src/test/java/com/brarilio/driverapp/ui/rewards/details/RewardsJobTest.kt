/*
 * Starts from the app's launch path via StartTest, seeding the server once in the class setup. A
 * remote config row enables rewards, and dasher 1001 is set to the top tier with a tier update
 * pending. The test clears the dashboard's prompts in order, then goes through the account tab to
 * the tier row. It builds the details activity from the intent that row starts and checks the
 * details' contents and layout. Last, it polls the server's tier status for the viewed stamp.
 */
package com.brarilio.driverapp.ui.rewards.details

import android.app.AlertDialog
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.account.AccountDetailsFragment
import com.brarilio.driverapp.ui.dashboardV2.DashboardFragment
import com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDialog
import com.google.gson.JsonObject
import localserver.AccountRoutes
import localserver.LaunchRoutes
import localserver.RewardsRoutes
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
 * From the program's start (StartTest), with the rewards programme switched on by the remote
 * config: the dashboard prompts the tier's update once the dasher has read the announcement it
 * prompts first; a top-tier dasher's account shows the tier line, which opens the tier's details;
 * the server learns that the dasher has seen the tier's update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class RewardsJobTest {

    companion object {
        /**
         * The server starts before the rows are seeded, and both happen before any activity signs
         * in, so the launch reads the seeded values.
         */
        @BeforeClass @JvmStatic fun startServer() {
            StartTest.startServer()
            val store = StartTest.server().store()
            store.put(LaunchRoutes.REMOTE_CONFIG, JsonObject().apply {
                addProperty("id", "enable_dasher_rewards_v1")
                // The flag is stored as the string true, as given.
                addProperty("value", "true")
            })
            store.find(AccountRoutes.DASHERS, "1001").apply {
                addProperty("rewards_tier", "top")
                addProperty("needs_to_view_reward_tier_update", true)
            }
        }

        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    @Test
    fun aTopTierDasherOpensTheTierDetailsFromTheAccount() {
        // signInToHome with null gives the plain home intent, with no launcher link. setup carries
        // the activity through create, start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup()
        val home = controller.get()
        // The seed's urgent announcement is prompted first; once read ("Done"), the tier update is.
        val dashboard = StartTest.await({ home.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().singleOrNull() }, "the dashboard")!!
        val announcement = StartTest.await({ dashboard.childFragmentManager.findFragmentByTag(AnnouncementDialog.TAG) as AnnouncementDialog? }, "the announcement")!!
        (announcement.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The announcement counts as read once its fragment is no longer added.
        StartTest.await({ if (announcement.isAdded) null else true }, "the announcement read")
        // Pausing and resuming gives the dashboard a fresh resume, after which the rewards prompt
        // is awaited.
        controller.pause().resume()
        // The prompt is only checked to exist, then dismissed.
        StartTest.await({ dashboard.childFragmentManager.findFragmentByTag("RewardsUpdateDialogFragment") as DialogFragment? }, "the rewards update prompt")!!.dismiss()
        home.selectNavigationItem(R.id.nav_me)
        // as? keeps await polling while another tab's fragment still fills the container.
        val account = StartTest.await({ home.supportFragmentManager.findFragmentById(R.id.fragment) as? AccountDetailsFragment }, "the account")!!
        val rows = account.requireView().findViewById<RecyclerView>(R.id.account_details_list)
        // The first row counts as the tier line once it holds the summary view, and that row is
        // then clicked.
        StartTest.await({ rows.getChildAt(0)?.findViewById<TextView>(R.id.rewards_tier_summary) }, "the rewards tier line")
        rows.getChildAt(0).performClick()

        // The click's intent is taken from the home shadow and built here, so the details run
        // their lifecycle.
        val details = Robolectric.buildActivity(RewardsDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val month = details.findViewById<TextView>(R.id.rewards_month)
        StartTest.await({ month.text.takeIf { it.isNotEmpty() } }, "the tier's details")
        // The header must be the month format filled with December.
        assertEquals(details.getString(R.string.rewards_details_header_month_format, "December"), month.text.toString())
        // Expects two available rewards and two qualifications.
        assertEquals(2, details.findViewById<RecyclerView>(R.id.available_rewards_list).adapter!!.itemCount)
        assertEquals(2, details.findViewById<RecyclerView>(R.id.qualifications_list).adapter!!.itemCount)
        // each reward is a card whose name runs across it, not a narrow column beside the icon
        val card = StartTest.await({ details.findViewById<RecyclerView>(R.id.available_rewards_list).getChildAt(0)?.takeIf { it.width > 0 } }, "the first reward's card")!!
        // A name wider than half the card means it runs across the card.
        assertTrue(card.findViewById<TextView>(R.id.reward_name).width > card.width / 2)
        // The status row is fetched once and then polled for tier_update_viewed_at. This works
        // only if the store updates this same object.
        val status = StartTest.server().store().find(RewardsRoutes.REWARD_TIER_STATUSES, "1001")
        StartTest.await({ status.get("tier_update_viewed_at") }, "the tier's update seen")
    }
}
