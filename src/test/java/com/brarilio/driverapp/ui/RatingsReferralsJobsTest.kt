/*
 * Opens the ratings and referrals screens from the signed-in home, or in a bare host activity,
 * against the local server. Tests change the server's store before signing in or opening a screen
 * so the app reads the changed data, and they check results both on screen and back in the store.
 * Screens load asynchronously, so await wraps StartTest.await and fails on null, with idle() used
 * to commit dialogs. A fake contacts provider supplies the one friend the e-mail invite picks.
 */
package com.brarilio.driverapp.ui

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesActivity
import com.brarilio.driverapp.ui.ratings.CustomerQuotesFragment
import com.brarilio.driverapp.ui.ratings.CustomerRatingDetailsActivity
import com.brarilio.driverapp.ui.ratings.DasherRatingFragment
import com.brarilio.driverapp.ui.ratings.RatingExplanationActivity
import com.brarilio.driverapp.ui.referrals.EmailReferralActivity
import com.brarilio.driverapp.ui.referrals.ReferralStatusDetailsFragment
import com.brarilio.driverapp.ui.referrals.celebrations.CongratsFragment
import localserver.RatingsReferralsRoutes
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The ratings' and referrals' screens from the program's start (StartTest): a rating row's
 * explanation, the customer rating's details, a referred dasher's progress and the celebration
 * once it is complete, friends from the contacts invited by e-mail.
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

    /**
     * The double bang turns a null result into a failure and gives callers a non-null type.
     */
    private fun <T : Any> await(probe: () -> T?, what: String): T = StartTest.await({ probe() }, what)!!

    /**
     * Runs the main looper's pending work, such as committing dialog fragments shown by a click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aRatingRowOpensItsExplanation() {
        // The experiment flag is set before sign-in, so the app reads it on and enables the
        // delivery issues row.
        StartTest.server().store().find("experiments", "m_android_show_nd_feedback").addProperty("value", true)
        val home = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        home.selectNavigationItem(R.id.nav_my_rating)
        val ratings = await({ home.supportFragmentManager.findFragmentById(R.id.fragment) as? DasherRatingFragment }, "the ratings")
        val acceptance = ratings.requireView().findViewById<View>(R.id.acceptance_rate)
        // The row gets its click listener only once the rates have loaded; takeIf turns false into
        // null so the wait goes on.
        await({ acceptance.hasOnClickListeners().takeIf { it } }, "the rates")
        acceptance.performClick()
        // The explanation activity is built from the intent the click started, so its extras carry
        // the rate that was tapped.
        val explanation = Robolectric.buildActivity(RatingExplanationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("82%", explanation.findViewById<TextView>(R.id.rating_value).text.toString())

        // With delivery feedback on, the delivery issues row opens the dasher's issues.
        ratings.requireView().findViewById<View>(R.id.delivery_issues_rate).performClick()
        // The queue was emptied by the read above, so this intent is the one the delivery issues
        // row started.
        assertEquals(DeliveryIssuesActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCustomerRatingOpensItsDetailsTheUnfairRatingsInfoAndTheComments() {
        val home = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        home.selectNavigationItem(R.id.nav_my_rating)
        val ratings = await({ home.supportFragmentManager.findFragmentById(R.id.fragment) as? DasherRatingFragment }, "the ratings")
        val customer = ratings.requireView().findViewById<View>(R.id.customer_rating)
        // As with the acceptance rate, the customer row is clickable only after the rates load.
        await({ customer.hasOnClickListeners().takeIf { it } }, "the rates")
        customer.performClick()
        val details = Robolectric.buildActivity(CustomerRatingDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val stars = details.findViewById<TextView>(R.id.star_rating)
        // The rating is fetched after the activity starts, so the text stays empty until it
        // arrives.
        await({ stars.text.takeIf { it.isNotEmpty() } }, "the customer rating")
        assertEquals("4.9", stars.text.toString())
        assertEquals("2", details.findViewById<TextView>(R.id.unfair_ratings).text.toString())

        val screen = details.supportFragmentManager.findFragmentById(R.id.fragment)!!
        assertEquals("More info", details.findViewById<TextView>(R.id.unfair_ratings_more_info).text.toString())
        details.findViewById<View>(R.id.unfair_ratings_more_info).performClick()
        idle()
        // The info dialog lives in the details fragment's child fragment manager, not the
        // activity's.
        val info = screen.childFragmentManager.findFragmentByTag("UnfairRatingInfoDialogFragment") as DialogFragment
        info.requireDialog().findViewById<View>(R.id.unfair_ratings_dismiss).performClick()
        idle()
        // Dismissing removes the dialog fragment, so the tag no longer finds it.
        assertNull(screen.childFragmentManager.findFragmentByTag("UnfairRatingInfoDialogFragment"))

        // A customer's quote opens all the customers' comments.
        val quotes = details.findViewById<RecyclerView>(R.id.quotes_recycler)
        // The first quote row is awaited, then its compliment is tapped, which replaces the
        // details fragment with the comments list.
        await({ quotes.getChildAt(0) }, "the quotes").findViewById<View>(R.id.compliment).performClick()
        val comments = await({ details.supportFragmentManager.findFragmentById(R.id.fragment) as? CustomerQuotesFragment }, "the comments")
        val list = comments.requireView().findViewById<RecyclerView>(R.id.customer_quotes_list)
        await({ list.adapter?.itemCount?.takeIf { it == 2 } }, "the customers' comments")
    }

    @Test
    fun friendsPickedFromTheContactsAreInvitedByEmail() {
        // A friend's referral is done, so the programme shows its stats row.
        StartTest.server().store().find(RatingsReferralsRoutes.REFERRALS, "1001").getAsJsonArray("items")[0].asJsonObject.addProperty("completed_at", "2026-12-10T10:00:00Z")
        val home = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        home.selectNavigationItem(R.id.nav_referral)
        val email = await({ home.findViewById<View>(R.id.email_container) }, "the referral programme")
        // apply clicks the button and still returns the view, so its label can be checked after
        // the click.
        assertEquals("More info", await({ home.findViewById<TextView>(R.id.info_icon) }, "the stats row's info button").apply { performClick() }.text.toString())
        idle() // "How referrals work" is laid out at the screen's width
        val info = home.supportFragmentManager.findFragmentByTag("ReferralInviteAdapter") as DialogFragment
        // The dialog's window must span the activity's full width.
        assertEquals(home.window.decorView.width, info.requireDialog().window!!.decorView.width)
        // Clearing the queue means the next read gets only what the e-mail tap starts.
        shadowOf(home).clearNextStartedActivities() // what the start opened
        email.performClick()
        // Permission and providers are set up before the invite activity is built, because that
        // screen reads contacts as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        // Picasso takes its context from this provider, so it must be registered before the screen
        // loads images.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(EmailReferralActivity::class.java.name, opened.component!!.className)
        val invite = Robolectric.buildActivity(EmailReferralActivity::class.java, opened).setup().get()
        assertEquals(invite.getString(R.string.referral_email_screen_title), invite.supportActionBar!!.title)
        // With no friend picked, the invite button does nothing.
        assertFalse(invite.findViewById<View>(R.id.invite_action_button).isClickable)

        val contacts = invite.findViewById<RecyclerView>(R.id.contacts)
        await({ contacts.getChildAt(0) }, "the contacts").findViewById<View>(R.id.checkbox).performClick()
        invite.findViewById<View>(R.id.invite_action_button).performClick()
        // Sending the invite starts an activity whose intent asks for the confirmation to be
        // shown.
        val confirmation = await({ shadowOf(invite).nextStartedActivity }, "the invite sent")
        assertTrue(confirmation.getBooleanExtra("show_invite_confirmation", false))
        val sent = StartTest.server().store().find(RatingsReferralsRoutes.REFERRALS, "1001").getAsJsonArray("items")
        // The new referral is appended, so the last item in the store is the one just sent.
        assertEquals("sam.lee@example.com", sent.last().asJsonObject.get("email").asString)
    }

    /** The device's contacts: one friend with an e-mail address. */
    class Contacts : ContentProvider() {
        /**
         * Returns one row whatever the URI, selection or order; the four values fill the first
         * four columns of the requested projection in order.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf<Any?>(1, "Sam Lee", null, "sam.lee@example.com")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        /**
         * Writes are refused: delete and update report no rows changed.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun referralProgressShowsAndTheCompletedReferralIsCelebratedOnce() {
        // Sign-in runs without building a home, so the bare host activity below opens as a
        // signed-in user.
        StartTest.signInToHome(null)
        val store = StartTest.server().store()
        // The status stored under another id is copied and given the signed-in dasher's id; the
        // copy keeps the other record unchanged.
        val status = store.find(RatingsReferralsRoutes.REFERRAL_STATUSES, "1002").deepCopy().apply { addProperty("id", "1001") }
        store.put(RatingsReferralsRoutes.REFERRAL_STATUSES, status)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        ReferralStatusDetailsFragment.showReferralDetails(host.supportFragmentManager)
        // Idling commits the sheet so it can be found by its tag.
        idle()
        val sheet = host.supportFragmentManager.findFragmentByTag("ReferralStatusDetailsFragment") as DialogFragment
        val referrer = sheet.requireDialog().findViewById<TextView>(R.id.referral_details_referrer)
        await({ referrer.text.takeIf { it.isNotEmpty() } }, "the referral status")
        assertTrue(referrer.text.contains("Dana Rivera"))
        assertTrue(sheet.requireDialog().findViewById<TextView>(R.id.referral_status_title).text.contains("\$100"))
        assertFalse(sheet.requireDialog().findViewById<TextView>(R.id.referral_details_title).text.contains("%"))
        // The progress bar's value comes from the copied status.
        assertEquals(3, sheet.requireDialog().findViewById<android.widget.ProgressBar>(R.id.referral_progress_bar).progress)

        val congrats = CongratsFragment.newInstance()
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, congrats).commitNow()
        val progress = congrats.requireView().findViewById<TextView>(R.id.referral_delivery_progress_text)
        await({ progress.text.takeIf { it.isNotEmpty() } }, "the celebration")
        congrats.requireView().findViewById<View>(R.id.referral_congrats_action_button).performClick()
        // The same status object put into the store is polled until the server marks the
        // celebration as shown.
        await({ status.get("shown_congratulation").asBoolean.takeIf { it } }, "the celebration acknowledged")
    }
}
