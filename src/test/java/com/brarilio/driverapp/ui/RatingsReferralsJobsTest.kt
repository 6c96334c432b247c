package com.brarilio.driverapp.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.ratings.DasherRatingFragment
import com.brarilio.driverapp.ui.ratings.RatingExplanationActivity
import com.brarilio.driverapp.ui.referrals.ReferralStatusDetailsFragment
import com.brarilio.driverapp.ui.referrals.celebrations.CongratsFragment
import localserver.RatingsReferralsRoutes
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
 * The ratings' and referrals' screens from the program's start (StartTest): a rating row's
 * explanation, a referred dasher's progress and the celebration once it is complete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class RatingsReferralsJobsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    private fun <T : Any> await(probe: () -> T?, what: String): T = StartTest.await({ probe() }, what)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aRatingRowOpensItsExplanation() {
        val home = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        home.selectNavigationItem(R.id.nav_my_rating)
        val ratings = await({ home.supportFragmentManager.findFragmentById(R.id.fragment) as? DasherRatingFragment }, "the ratings")
        val acceptance = ratings.requireView().findViewById<View>(R.id.acceptance_rate)
        await({ acceptance.hasOnClickListeners().takeIf { it } }, "the rates")
        acceptance.performClick()
        val explanation = Robolectric.buildActivity(RatingExplanationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("82%", explanation.findViewById<TextView>(R.id.rating_value).text.toString())
    }

    @Test
    fun referralProgressShowsAndTheCompletedReferralIsCelebratedOnce() {
        StartTest.signInToHome(null)
        val store = StartTest.server().store()
        val status = store.find(RatingsReferralsRoutes.REFERRAL_STATUSES, "1002").deepCopy().apply { addProperty("id", "1001") }
        store.put(RatingsReferralsRoutes.REFERRAL_STATUSES, status)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        ReferralStatusDetailsFragment.showReferralDetails(host.supportFragmentManager)
        idle()
        val sheet = host.supportFragmentManager.findFragmentByTag("ReferralStatusDetailsFragment") as DialogFragment
        val referrer = sheet.requireDialog().findViewById<TextView>(R.id.referral_details_referrer)
        await({ referrer.text.takeIf { it.isNotEmpty() } }, "the referral status")
        assertTrue(referrer.text.contains("Dana Rivera"))
        assertEquals(3, sheet.requireDialog().findViewById<android.widget.ProgressBar>(R.id.referral_progress_bar).progress)

        val congrats = CongratsFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, congrats).commitNow()
        val progress = congrats.requireView().findViewById<TextView>(R.id.referral_delivery_progress_text)
        await({ progress.text.takeIf { it.isNotEmpty() } }, "the celebration")
        congrats.requireView().findViewById<View>(R.id.referral_congrats_action_button).performClick()
        await({ status.get("shown_congratulation").asBoolean.takeIf { it } }, "the celebration acknowledged")
    }
}
