/*
 * Runs the card-declined troubleshooting against the server shared through StartTest. Each test
 * puts the dasher on a dash, opens the self-help hub in the picking-up state at the pickup's
 * location, and taps card declined. That starts either RedCardDeclineActivity or, with the
 * workflow experiment on, WorkflowActivity. The caught intent is then built into that activity by
 * hand and driven screen by screen, each step awaited by fragment type, and the test finishes by
 * reading what the server stored. The methods run in name order, so the workflow test comes last.
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.experiment.Experiments
import com.brarilio.android.experiment.isEnabled
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.RestaurantDash
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.DashState
import com.brarilio.driverapp.ui.selfHelp.SectionSelfHelpFragment
import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity
import com.brarilio.selfhelp.WorkflowActivity
import com.google.gson.JsonObject
import localserver.AccountRoutes
import localserver.DashRoutes
import localserver.SelfHelpRoutes
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The payment card declined at the store, from the dash: self-help at the pickup opens the
 * troubleshooting. A wrong card on the account is replaced by the one in hand; at the store with the
 * right card, the order's amount is put onto the card and the dasher tries the card again. With the
 * experiment on, the server's workflow leads the dasher instead, step by step, to its end.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the workflow's test signs in through identity, which outlives a test
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class RedCardDeclineJobTest {

    /**
     * A getter, so every use reads StartTest's current server rather than one captured when the
     * test object was made.
     */
    private val server get() = StartTest.server()

    /**
     * Fails the test through !! if DropOffDash.await ends with null.
     */
    private fun <T : Any> await(what: String, probe: () -> T?): T = DropOffDash.await({ probe() }, what)!!

    /**
     * A step is the first fragment of type T that is resumed, so a screen still kept behind its
     * replacement is not matched; the helper returns that fragment's view.
     */
    private inline fun <reified T : Fragment> step(host: RedCardDeclineActivity): View =
        await(T::class.java.simpleName) { host.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }?.view }

    /** Self-help at the pickup, where the dasher is: "card declined"; gives the screen it starts. */
    private fun cardDeclinedHelp(): Intent {
        // Places the dasher at the pickup before the hub is built.
        DasherSession.reportLocation(37.7901, -122.4005)
        val intent = Intent(RuntimeEnvironment.getApplication(), SelfHelpActivity::class.java)
            .putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_PICKING_UP)
        val help = Robolectric.buildActivity(SelfHelpActivity::class.java, intent).setup().get()
        val hub = await("the hub") { help.supportFragmentManager.findFragmentById(R.id.fragment) as? SectionSelfHelpFragment }
        // The row is tapped only once it has a click listener.
        await("the pickup options") { hub.view?.findViewById<View>(R.id.red_card_declined)?.takeIf { it.hasOnClickListeners() } }.performClick()
        // Robolectric only records the activity the hub starts, so the intent is returned for the
        // caller to build the activity from.
        return await("the card troubleshooting") { shadowOf(help).nextStartedActivity }
    }

    @Test
    fun `a card declined at the store is funded for the order and tried again`() {
        // Marks the seed order as needing the payment card before the dash starts; the same object
        // is read back for card_funded at the end.
        val order = server.store().find(DashRoutes.DELIVERIES, "d-701")
        order.addProperty("requires_payment_card", true)
        RestaurantDash.onDash(server)
        val troubleshooting = cardDeclinedHelp()

        // A var, because the same intent later builds a second run for the right-card path.
        var declined = Robolectric.buildActivity(RedCardDeclineActivity::class.java, troubleshooting).setup().get()
        step<ConfirmCardDetailsFragment>(declined).apply {
            assertEquals(declined.getString(R.string.self_help_red_card_declined), declined.supportActionBar!!.title)
            // The card's digits arrive from the server, so the body is empty at first; ifEmpty
            // turns that into null, which keeps the await waiting.
            assertEquals("Is the card you used the one ending in 8842?", await("the card's digits") { findViewById<TextView>(R.id.body).text.toString().ifEmpty { null } })
            // Wrong card: the next step asks for the numbers of the card in hand.
            findViewById<RadioGroup>(R.id.radio_group).check(R.id.wrong_card)
            findViewById<View>(R.id.btn_done).performClick()
        }
        step<UpdateRedCardFragment>(declined).apply {
            findViewById<EditText>(R.id.delight_number).setText("55501")
            findViewById<EditText>(R.id.last_four_number).setText("4321")
            findViewById<View>(R.id.btn_done).performClick()
        }
        step<TryRedCardAgainFragment>(declined).findViewById<View>(R.id.live_fullscreen_button).performClick()
        // After the card is updated, trying again finishes the activity at once.
        assertTrue(declined.isFinishing)
        val card = server.store().find(AccountRoutes.DASHERS, "1004").getAsJsonObject("purchase_card")
        // The account's purchase card now holds the typed numbers, joined as number/last four:
        // "55501/4321".
        assertEquals("55501/4321", card.get("delight_number").asString + "/" + card.get("last4").asString)

        // A second run from the same intent, now with the right card; it goes through swiping as
        // credit to the card-funded screen.
        declined = Robolectric.buildActivity(RedCardDeclineActivity::class.java, troubleshooting).setup().get()
        val confirm = step<ConfirmCardDetailsFragment>(declined)
        confirm.findViewById<RadioGroup>(R.id.radio_group).check(R.id.correct_card)
        confirm.findViewById<View>(R.id.btn_done).performClick()
        step<SwipeAsCreditCardFragment>(declined).findViewById<View>(R.id.live_fullscreen_button).performClick()
        step<RedCardFilledFragment>(declined).findViewById<View>(R.id.positive_button).performClick()
        // Finishing comes later here, so it is awaited rather than asserted.
        await("the screen closed") { declined.isFinishing.takeIf { it } }
        assertTrue(order.get("card_funded").asBoolean)
    }

    @Test
    fun `a card on file that cannot be loaded is not offered to confirm`() {
        server.store().find(DashRoutes.DELIVERIES, "d-701").addProperty("requires_payment_card", true)
        RestaurantDash.onDash(server)
        val troubleshooting = cardDeclinedHelp()
        // Removing the dasher makes the card on file fail to load; the removed record is kept so
        // it can be put back.
        val dasher = server.store().remove(AccountRoutes.DASHERS, "1004") // the card on file can't be loaded
        try {
            val declined = Robolectric.buildActivity(RedCardDeclineActivity::class.java, troubleshooting).setup().get()
            val confirm = step<ConfirmCardDetailsFragment>(declined)
            // With no card on file to confirm, the right-card option is hidden.
            await("the card on file left out") { confirm.findViewById<View>(R.id.correct_card).takeIf { it.visibility == View.GONE } }
            assertFalse(confirm.findViewById<TextView>(R.id.body).text.contains("000000"))
            // checkedPerformClick requires the view to be shown and enabled before it clicks, so
            // the wrong-card option must still be usable.
            shadowOf(confirm.findViewById<View>(R.id.wrong_card)).checkedPerformClick()
            confirm.findViewById<View>(R.id.btn_done).performClick()
            step<UpdateRedCardFragment>(declined)
        } finally {
            // Puts the dasher back even when the test fails, because the server outlives this
            // test.
            server.store().put(AccountRoutes.DASHERS, dasher)
        }
    }

    @Test
    fun `the server's workflow takes the dasher through a declined card to its end`() {
        // Turns on the workflow experiment in the server's data before signing in.
        server.store().put("experiments", JsonObject().apply {
            addProperty("id", "m_dx_android_help_rcd_workflow_v2")
            addProperty("analytics_key", "rcd_workflow_on")
            addProperty("value", true)
        })
        // This sign-in outlasts the test; in name order this test runs after both "a card …"
        // tests.
        StartTest.signInToHome(null)
        // Adds a copy of d-701 as order 702; every other field of the copy stays as in d-701.
        server.store().put(DashRoutes.DELIVERIES, server.store().find(DashRoutes.DELIVERIES, "d-701").deepCopy().apply {
            addProperty("id", "702") // a numbered order: the hub hands the workflow its task id as a number
            addProperty("delivery_uuid", "702")
        })
        val taskManager = RestaurantDash.onDash(server)
        // Waits until the task manager can load order 702.
        await("the numbered order") { taskManager.getDeliveryOnce("702").blockingGet().isSuccess.takeIf { it } }
        taskManager.setCurrentTask("7021")
        await("the experiment") { Experiments().getExperiment("m_dx_android_help_rcd_workflow_v2").value?.takeIf { it.isEnabled() } }

        val started = cardDeclinedHelp()
        // With the experiment on, the hub starts WorkflowActivity instead of the troubleshooting
        // screens.
        assertEquals(WorkflowActivity::class.java.name, started.component!!.className)
        val workflow = Robolectric.buildActivity(WorkflowActivity::class.java, started).setup().get()
        val title = workflow.findViewById<TextView>(R.id.red_card_declined_title)
        val submit = workflow.findViewById<View>(R.id.red_card_declined_submit)
        // The workflow's steps come from the server, so each title is awaited before submit is
        // tapped.
        await("the first step") { title.text.takeIf { it == "Your card was declined" } }
        submit.performClick() // at the store, the option picked first
        await("the order's total") { title.text.takeIf { it == "What does the order cost?" } }
        val options = workflow.findViewById<RecyclerView>(R.id.red_card_declined_options)
        // The total's field sits in the second row of the options list; the row may not be laid
        // out yet, so it is awaited.
        await("the total's field") { options.getChildAt(1)?.findViewById<EditText>(R.id.value) }.setText("24.50")
        submit.performClick()
        await("the end") { title.text.takeIf { it == "Try the card again" } }
        submit.performClick()
        // The last submit ends the workflow with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(workflow).resultCode)
        // Of the stored answers, the one whose id ends in /order_total holds the typed total;
        // single fails if there is none or more than one.
        val answer = server.store().table(SelfHelpRoutes.WORKFLOW_ANSWERS).values.single { it.get("id").asString.endsWith("/order_total") }
        assertEquals("24.50", answer.getAsJsonObject("inputs").get("order_total").asString)
    }

    companion object {
        /**
         * The shared server is started once before the class and stopped after it, through
         * StartTest.
         */
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()

        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }
}
