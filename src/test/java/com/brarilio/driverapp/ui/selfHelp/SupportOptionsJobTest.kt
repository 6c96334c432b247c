/*
 * Exercises the self-help hub while picking up, against one local server for the class. Each test
 * puts the dasher on a dash, builds the hub with the picking-up state, taps options, and then
 * reads the dial intents that were started or the fragments that appeared. The helpers share one
 * pattern: a probe returns null until the wanted fragment, view or intent is ready, and await
 * fails the test if it ends with null. The can't-find-the-store path needs three things before the
 * hub is built: the experiment written into the server's store, an experiments refresh, and a
 * reported location.
 */
package com.brarilio.driverapp.ui.selfHelp

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.brarilio.android.dls.button.Button
import com.brarilio.android.experiment.Experiments
import com.brarilio.android.experiment.isEnabled
import com.brarilio.driverapp.AppComponentImpl
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.R
import com.brarilio.driverapp.RestaurantDash
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.ui.onDash.DashState
import com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialog
import com.brarilio.driverapp.ui.selfHelp.cantFindStore.CallTheStoreDialogFragment
import com.brarilio.driverapp.ui.selfHelp.cantFindStore.CantFindTheStoreFragment
import com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedFragment
import com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment
import com.google.gson.JsonParser
import localserver.DashRoutes
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The self-help hub at the store (SelfHelpActivity, picking up the seed's order d-701): with "can't
 * find the store" off, a closed store is left to support (call support dials the support line);
 * questions about the order call the customer's masked number; with the experiment on, a dasher
 * far from the store gets the can't-find-the-store screen and from it the call-the-store sheet, which
 * calls the store's masked number; a store reported closed that the server has open goes on to the photo step.
 * An unassign from the call-the-store sheet that the server refuses shows an error and keeps the unassign screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class SupportOptionsJobTest {

    /**
     * Wraps StartTest.await so callers get a non-null T; the !! turns a null result into a test
     * failure.
     */
    private fun <T : Any> await(what: String, probe: () -> T?): T = StartTest.await({ probe() }, what)!!

    /**
     * Builds a fresh hub and returns it only once the unassign row has its click listener, so the
     * taps that follow land on a screen that is set up.
     */
    private fun hub(): Pair<SelfHelpActivity, View> {
        val intent = Intent(RuntimeEnvironment.getApplication(), SelfHelpActivity::class.java)
            .putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_PICKING_UP)
        val activity = Robolectric.buildActivity(SelfHelpActivity::class.java, intent).setup().get()
        // The hub fragment is awaited in the activity's R.id.fragment container, since it may not
        // be attached right after setup.
        val hub = await("the hub") { activity.supportFragmentManager.findFragmentById(R.id.fragment) as? SectionSelfHelpFragment }
        await("the pickup options") { hub.view?.findViewById<View>(R.id.unassign_delivery)?.takeIf { it.hasOnClickListeners() } }
        return activity to hub.requireView()
    }

    /**
     * Takes the next activity the hub started, requires it to be ACTION_DIAL, and returns its tel:
     * URI as text for the caller to compare.
     */
    private fun dialed(activity: SelfHelpActivity): String {
        val intent = await("the dialer") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL, intent.action)
        return intent.data.toString()
    }

    /**
     * Returns the first fragment of type T among those the lambda lists, but only once its view
     * exists. The lambda runs again on every probe, so fragments added later are found. Reified,
     * so the type's simple name labels the wait.
     */
    private inline fun <reified T : Fragment> shown(crossinline fragments: () -> List<Fragment>): T =
        await(T::class.java.simpleName) { fragments().filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }

    @Test
    fun `at the store self-help calls support, the customer or the store`() {
        RestaurantDash.onDash(server)
        // Registers a dialer activity that answers ACTION_DIAL with the tel scheme, so the dial
        // intents the app starts have an activity to resolve to.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.DialActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        val (activity, hub) = hub()
        // With the experiment still off, the can't-find-the-store row is hidden.
        assertEquals(View.GONE, hub.findViewById<View>(R.id.cant_find_the_store).visibility)

        // With the experiment off, "store closed" opens the call-support dialog as a child of the
        // hub fragment, so it is looked up in the child manager.
        hub.findViewById<View>(R.id.merchant_closed).performClick()
        val hubFragment = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val callSupport = shown<CallSupportDialog> { hubFragment.childFragmentManager.fragments }
        callSupport.requireView().findViewById<View>(R.id.btn_call_support).performClick()
        assertEquals("tel:15555550102", dialed(activity))

        hub.findViewById<View>(R.id.questions_about_order).performClick()
        // Unlike call support, the questions dialog is added to the activity's fragment manager.
        val questions = shown<QuestionsAboutOrderDialog> { activity.supportFragmentManager.fragments }
        // The call button stays disabled until the customer's number arrives, so the tap waits for
        // it to be enabled.
        await("the customer's number") {
            questions.requireView().findViewById<View>(R.id.call_customer_button).takeIf { it.isEnabled }
        }.performClick()
        assertEquals("tel:+15555550190", dialed(activity))

        // Turns the experiment on in the server's data; the app sees it only after the experiments
        // are fetched again on the next line.
        server.store().put("experiments", JsonParser.parseString(
            """{"id": "android_dx_cant_find_store", "analytics_key": "cant_find_store_on", "value": true}""").asJsonObject)
        Experiments().start().subscribe() // the app's refresh of the experiments, now
        // The hub built next must see the new value, so this waits before building it.
        await("the experiment") { Experiments().getExperiment("android_dx_cant_find_store").value?.takeIf { it.isEnabled() } }
        // A location away from the store, so the can't-find screen shows its out-of-range message.
        DasherSession.reportLocation(37.70, -122.50)
        // A new hub is built so that it reads the experiment and location now in effect.
        val (again, hubAgain) = hub()
        hubAgain.findViewById<View>(R.id.cant_find_the_store).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        val cantFind = shown<CantFindTheStoreFragment> { again.supportFragmentManager.fragments }
        // The message is filled in after the screen shows; the wait skips the empty text before
        // comparing it with the string that has no distance.
        assertEquals(again.getString(R.string.out_of_range_message_no_distance), await("the screen's words") {
            cantFind.requireView().findViewById<TextView>(R.id.textView_message).text.takeIf { it.isNotEmpty() } }.toString())
        cantFind.requireView().findViewById<View>(R.id.btn_cantNavigateToStore).performClick()
        // The call-the-store sheet is a child of the can't-find fragment.
        val callStore = shown<CallTheStoreDialogFragment> { cantFind.childFragmentManager.fragments }
        // The sheet's message gets the store's name only once the store is loaded, so the call
        // waits for it.
        await("the store's name") {
            callStore.requireView().findViewById<TextView>(R.id.textView_message).text.takeIf { it.contains("Green Bowl") }
        }
        callStore.requireView().findViewById<View>(R.id.btn_callStore).performClick()
        assertEquals("tel:+15555550191", dialed(again))

        // A third hub, still with the experiment on: "store closed" now leads to the photo step
        // instead of call support.
        val (third, hubThird) = hub()
        hubThird.findViewById<View>(R.id.merchant_closed).performClick()
        val photoStep = shown<VerifyStoreClosedFragment> { third.supportFragmentManager.fragments }
        assertEquals(third.getString(R.string.take_photo_action_button_text),
            photoStep.requireView().findViewById<Button>(R.id.btn_takePhoto).titleText.toString())
        // The navigation icon must be a WordDrawable; any other drawable makes the cast give null,
        // and the assertion fails.
        assertEquals("Back", (third.findViewById<Toolbar>(R.id.toolbar).navigationIcon as? WordDrawable)?.text) // the back button's word
    }

    @Test
    fun `an unassign the server refuses after can't find the store shows an error and keeps the screen`() {
        RestaurantDash.onDash(server)
        // The dasher that the app's start fetches: the new rate is kept under its id.
        (DasherSession.app.appComponent as AppComponentImpl).dasherStateManager.dasherStateOrError.blockingGet()
        // The same experiment setup as in the first test, since this test builds its own hub
        // afterwards.
        server.store().put("experiments", JsonParser.parseString(
            """{"id": "android_dx_cant_find_store", "analytics_key": "cant_find_store_on", "value": true}""").asJsonObject)
        Experiments().start().subscribe()
        await("the experiment") { Experiments().getExperiment("android_dx_cant_find_store").value?.takeIf { it.isEnabled() } }
        DasherSession.reportLocation(37.70, -122.50)
        val (activity, hub) = hub()
        hub.findViewById<View>(R.id.cant_find_the_store).performClick()
        val cantFind = shown<CantFindTheStoreFragment> { activity.supportFragmentManager.fragments }
        cantFind.requireView().findViewById<View>(R.id.btn_cantNavigateToStore).performClick()
        val callStore = shown<CallTheStoreDialogFragment> { cantFind.childFragmentManager.fragments }
        // Unassign from the sheet opens the unassign screen in the activity's fragment manager.
        callStore.requireView().findViewById<View>(R.id.btn_unassign).performClick()
        val unassign = shown<UnassignFragment> { activity.supportFragmentManager.fragments }
        // The new rate is awaited so the unassign screen has its data before the server is made to
        // refuse.
        await("the new rate") { unassign.requireView().findViewById<TextView>(R.id.textView_newRate).text.takeIf { it.isNotEmpty() } }
        // The order was picked up meanwhile, so the server refuses to unassign it.
        server.store().find(DashRoutes.DELIVERIES, "d-701").addProperty("actual_pickup_time", "2026-01-01T00:00:00Z")
        // With the order now marked picked up, this tap should end in an error dialog.
        unassign.requireView().findViewById<View>(R.id.btn_unassign).performClick()
        // ShadowDialog gives the latest dialog shown; the cast yields null for anything but an
        // AlertDialog, so the wait lasts until the error appears.
        val error = await("the error") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals(activity.getString(R.string.error_generic), error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The screen is kept: its activity is not finishing after the refusal.
        assertFalse(activity.isFinishing)
    }

    /**
     * One server for the class: started and pointed at by the app before any test, stopped after
     * all of them.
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
