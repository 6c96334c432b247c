/*
 * Tests the referral milestone celebration for dasher 1002, with the referral visibility remote
 * config switched on. In the first case the referral status is given 50 deliveries, and dropping
 * off d-601 makes the dash screen start MilestoneCompletionActivity. Its congratulation shows the
 * bonus and 50/50 progress, and "got it" ends it and marks the status shown. The second case opens
 * the celebration directly and delays the acknowledgement's io subscription so the activity is
 * destroyed first, checking the server is still told. Both cases share one server and its store
 * objects.
 */
package com.brarilio.driverapp.ui.common.milestone

import android.view.View
import android.widget.TextView
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.referrals.celebrations.CongratsFragment
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import localserver.LaunchRoutes
import localserver.LocalServer
import localserver.RatingsReferralsRoutes
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A referred dasher (DropOffDash: dasher 1002) whose drop-off reaches the referral's delivery target
 * sees the milestone celebration: the referral's bonus and progress; "got it" tells the server the
 * congratulation was shown and ends the celebration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class MilestoneCelebrationJobTest {

    @Test
    fun `the drop-off that meets the referral target celebrates it until the dasher has seen it`() {
        // The status object is read again at the end for shown_congratulation, so it must be the
        // store's own record, not a copy; the 50 deliveries set here are what the 50/50 progress
        // below shows.
        val status = server.store().find(RatingsReferralsRoutes.REFERRAL_STATUSES, "1002").apply { addProperty("updated_num_deliveries", 50) }
        // onDash returns the task manager used below to drop off the delivery.
        val taskManager = DropOffDash.onDash(server)
        val app = RuntimeEnvironment.getApplication()
        val dash = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(app, "MilestoneCelebrationJobTest")).setup().get()

        // blockingGet waits for the drop-off to finish before the test looks for started
        // activities.
        taskManager.dropOffDelivery("d-601").blockingGet()
        // generateSequence drains started activities until the celebration appears. A null from
        // the shadow ends the sequence, and await then polls again.
        val intent = DropOffDash.await({
            generateSequence { shadowOf(dash).nextStartedActivity }.firstOrNull { it.component?.className == MilestoneCompletionActivity::class.java.name }
        }, "the celebration")!!
        val celebration = Robolectric.buildActivity(MilestoneCompletionActivity::class.java, intent).setup().get()
        val congrats = DropOffDash.await({
            celebration.supportFragmentManager.fragments.filterIsInstance<CongratsFragment>().firstOrNull()?.view
                ?.takeIf { it.findViewById<TextView>(R.id.referral_body).text.isNotEmpty() }
        }, "the referral's congratulation")!!
        // The bonus line is the description resource formatted with the amount the server returns
        // for the referral.
        assertEquals(app.getString(R.string.referral_congrats_description, "$100.00"), congrats.findViewById<TextView>(R.id.referral_body).text.toString())
        // 50 of 50 shows the updated delivery count has met the referral's target.
        assertEquals("50/50", congrats.findViewById<TextView>(R.id.referral_delivery_progress_text).text.toString())

        congrats.findViewById<View>(R.id.referral_congrats_action_button).performClick()
        DropOffDash.await({ celebration.isFinishing.takeIf { it } }, "the celebration to end")
        // Polling the status object waits for the acknowledgement request to reach the store.
        DropOffDash.await({ status.get("shown_congratulation").asBoolean.takeIf { it } }, "the congratulation marked shown")
    }

    @Test
    fun `got it is told to the server though the celebration closes before the request goes out`() {
        // Seeded false here so the final wait proves this case's click set it, whichever case ran
        // first.
        val status = server.store().find(RatingsReferralsRoutes.REFERRAL_STATUSES, "1002").apply { addProperty("shown_congratulation", false) }
        DropOffDash.onDash(server)
        val app = RuntimeEnvironment.getApplication()
        val celebration = Robolectric.buildActivity(MilestoneCompletionActivity::class.java,
            MilestoneCompletionActivity.createIntent(app, arrayListOf<MilestoneItem>(MilestoneItem.ReferralCelebrationMilestone))).setup()
        val congrats = DropOffDash.await({
            celebration.get().supportFragmentManager.fragments.filterIsInstance<CongratsFragment>().firstOrNull()?.view
                ?.takeIf { it.findViewById<TextView>(R.id.referral_body).text.isNotEmpty() }
        }, "the referral's congratulation")!!

        // The acknowledgement's io thread is held, as on a slow network, while the celebration ends and is destroyed.
        RxJavaPlugins.setOnCompletableSubscribe { _, observer -> observer.also { if (Thread.currentThread().name.startsWith("RxCached")) Thread.sleep(300) } }
        // The hook above sleeps 300 ms on subscriptions made on threads named RxCached, the io
        // pool, so the request is still held back while the activity finishes.
        congrats.findViewById<View>(R.id.referral_congrats_action_button).performClick()
        DropOffDash.await({ celebration.get().isFinishing.takeIf { it } }, "the celebration to end")
        // Driving the lifecycle through destroy means the request must outlive the activity's
        // teardown.
        celebration.pause().stop().destroy()
        // The hook is removed before waiting, so later subscriptions, in this test and in others,
        // run without the delay.
        RxJavaPlugins.reset()
        DropOffDash.await({ status.get("shown_congratulation").asBoolean.takeIf { it } }, "the congratulation marked shown")
        status.addProperty("shown_congratulation", false) // as seeded, for the other case
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start().pointAppHere()
            // The remote config entry is stored once for the class, before any screen reads it.
            server.store().put(LaunchRoutes.REMOTE_CONFIG, JsonObject().apply {
                addProperty("id", "enable_referral_visibility")
                addProperty("value", "true")
            })
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
