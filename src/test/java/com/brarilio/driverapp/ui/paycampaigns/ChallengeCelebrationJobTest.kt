/*
 * Drives one challenge from completion to its screens against the local server. The seeded
 * challenge 702 is assigned to the dash's dasher before the dash starts, and the drop-off that
 * completes it launches the celebration. The test then builds that activity, and the congrats and
 * earnings activities, from their intents. The helper celebrate checks the reward and taps
 * continue on any activity that hosts a CelebrationsFragment, so the celebration and congrats
 * screens share it. Every step polls with DropOffDash.await, because the screens fill in
 * asynchronously after their requests.
 */
package com.brarilio.driverapp.ui.paycampaigns

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.common.milestone.MilestoneCompletionActivity
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.CelebrationsFragment
import com.brarilio.driverapp.ui.paycampaigns.challenges.details.congrats.ChallengeCompletionCongratsActivity
import com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings.ChallengeEarningsActivity
import localserver.LocalServer
import localserver.PayRoutes
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * A dasher's challenge at the dash's starting point (DropOffDash: dasher 1002 at Downtown) is met:
 * the drop-off that completes it brings up its celebration, which marks it shown; its congrats screen
 * and its earnings (the weekly pay's challenge row), fetched anew, show it too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class ChallengeCelebrationJobTest {

    @Test
    fun `the drop-off that completes a challenge celebrates it, and its earnings and congrats show it`() {
        // Stores a deep copy of row 702 with dasher_id set to 1002, so the seeded row itself is
        // not edited. Later finds of 702, such as the completion_shown_at check, read this stored
        // copy.
        server.store().put(PayRoutes.CHALLENGES, server.store().find(PayRoutes.CHALLENGES, "702").deepCopy().apply { addProperty("dasher_id", "1002") })
        // Comes after the challenge is seeded, so the dash it starts already holds the reassigned
        // challenge.
        val taskManager = DropOffDash.onDash(server)
        val app = RuntimeEnvironment.getApplication()
        val dash = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(app, "ChallengeCelebrationJobTest")).setup().get()

        // Blocking on the drop-off's result keeps the order: the celebration is looked for only
        // after d-601 counts toward the goal.
        assertTrue(taskManager.dropOffDelivery("d-601").blockingGet().isSuccess)
        // Started intents are taken one by one from the dash's shadow until one targets
        // MilestoneCompletionActivity, and any other launches are skipped. While none has
        // appeared, the probe yields null and await tries again.
        val celebrations = DropOffDash.await({
            generateSequence { shadowOf(dash).nextStartedActivity }.firstOrNull { it.component?.className == MilestoneCompletionActivity::class.java.name }
        }, "the celebration")!!
        // Robolectric only records a started intent, so the celebration activity is built from it
        // here to run its lifecycle.
        val celebration = Robolectric.buildActivity(MilestoneCompletionActivity::class.java, celebrations).setup().get()
        // The expected title comes from the app's own format string with $10.00, so the check does
        // not depend on the resource's wording.
        val reward = app.getString(R.string.challenge_details_celebration_reward_text, "$10.00")
        celebrate(celebration, reward)
        // The seed row holds "completion_shown_at": null; the celebration fills it in.
        DropOffDash.await({ server.store().find(PayRoutes.CHALLENGES, "702")["completion_shown_at"].takeUnless { it.isJsonNull } }, "the challenge marked shown")

        // Opens the congrats screen directly for challenge 702, passing the string argument as
        // given.
        val congrats = Robolectric.buildActivity(ChallengeCompletionCongratsActivity::class.java,
            ChallengeCompletionCongratsActivity.createIntent(app, 702, "m_challenge_congrats")).setup().get()
        celebrate(congrats, reward)

        // The earnings screen for 702 is a new activity, so its amount is fetched again rather
        // than reused.
        val earnings = Robolectric.buildActivity(ChallengeEarningsActivity::class.java, ChallengeEarningsActivity.newIntent(app, 702)).setup().get()
        // An empty amount text is mapped to null, so await keeps polling until the value has been
        // bound.
        val amount = DropOffDash.await({ earnings.findViewById<TextView>(R.id.challenge_details_amount)?.text?.toString()?.ifEmpty { null } }, "the challenge's earnings")
        assertEquals("$10.00", amount)
        // Expects the first rule line to be the no-deliveries rule text formatted with 5.
        assertEquals(app.getString(R.string.challenge_details_rules_no_deliveries_text, 5),
            earnings.findViewById<TextView>(R.id.challenge_details_rule_one).text.toString())
        // Close must finish the activity; isFinishing is polled because it may not be set by the
        // time the click returns.
        earnings.findViewById<View>(R.id.close_button).performClick()
        DropOffDash.await({ earnings.isFinishing.takeIf { it } }, "the earnings to close")
    }

    /** The screen's celebration shows the challenge's reward; continue ends the screen. */
    private fun celebrate(screen: FragmentActivity, reward: String) {
        // The fragment is found by type rather than by tag, so the same helper works for both host
        // activities.
        val celebration = DropOffDash.await({
            // A view whose title is still empty is rejected, so the assertion below compares the
            // bound reward and not a blank field.
            screen.supportFragmentManager.fragments.filterIsInstance<CelebrationsFragment>().firstOrNull()?.view
                ?.takeIf { it.findViewById<TextView>(R.id.challenge_title).text.isNotEmpty() }
        }, "the reward")!!
        assertEquals(reward, celebration.findViewById<TextView>(R.id.challenge_title).text.toString())
        // The call-to-action button is the continue step, and clicking it must end the hosting
        // screen.
        celebration.findViewById<View>(R.id.call_to_action_button).performClick()
        DropOffDash.await({ screen.isFinishing.takeIf { it } }, "the celebration to end")
    }

    /**
     * One server serves the class's single test. pointAppHere directs the app's requests to it, so
     * it must run before any activity is built.
     */
    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
