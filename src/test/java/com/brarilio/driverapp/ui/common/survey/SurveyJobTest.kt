/*
 * Follows self-help's incorrect-store-address option into the survey while a restaurant dash is
 * picking up. Self-help opens in the picking-up state, and the option on its section fragment
 * starts SurveyActivity. The survey's first question must show the server's wording and the
 * store's address. Submitting without a choice stores no answer. Once the first row is checked,
 * the answer holds the survey, delivery and choice ids, the chat-with-support step replaces the
 * survey fragment, and its done button finishes the activity.
 */
package com.brarilio.driverapp.ui.common.survey

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.RestaurantDash
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.DashState
import com.brarilio.driverapp.ui.selfHelp.SectionSelfHelpFragment
import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity
import localserver.LocalServer
import localserver.SurveyRoutes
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
 * The address survey that self-help opens at the store ("incorrect store address"): the survey of
 * that type comes from the server with the store's address; an answer needs a choice, goes to the
 * server with the survey and the order, and the chat-with-support step that follows closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class SurveyJobTest {

    /**
     * Puts the description first so a trailing lambda reads naturally; the !! turns await's
     * nullable result into T for callers.
     */
    private fun <T : Any> await(what: String, probe: () -> T?): T = StartTest.await({ probe() }, what)!!

    @Test
    fun `the store address survey from self-help sends the chosen answer`() {
        RestaurantDash.onDash(server)
        // The picking-up state is passed so the hub shows the pickup options awaited below.
        val selfHelp = Robolectric.buildActivity(SelfHelpActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SelfHelpActivity::class.java)
                .putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_PICKING_UP)).setup().get()
        val hub = await("the hub") { selfHelp.supportFragmentManager.findFragmentById(R.id.fragment) as? SectionSelfHelpFragment }
        // The option is awaited until it has a click listener, since a click before the listener
        // is bound would do nothing.
        await("the pickup options") { hub.view?.findViewById<View>(R.id.incorrect_address_at_mx)?.takeIf { it.hasOnClickListeners() } }
            .performClick()

        val intent = await("the survey") { shadowOf(selfHelp).nextStartedActivity }
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
        // The list counts as ready once its adapter has at least one item.
        val questions = await("the questions") {
            (survey.supportFragmentManager.findFragmentById(R.id.fragment) as? SurveyFragment)?.view
                ?.findViewById<RecyclerView>(R.id.survey_list)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // requireView would throw without a view; the wait above has already shown that the survey
        // fragment has one.
        val page = survey.supportFragmentManager.findFragmentById(R.id.fragment)!!.requireView()
        assertEquals("What was wrong with the store's address?", page.findViewById<TextView>(R.id.survey_question_title).text.toString())
        assertEquals(true, page.findViewById<TextView>(R.id.location_address).text.contains("480 Market Street"))

        page.findViewById<View>(R.id.btn_submit_survey).performClick()
        // Idling the main looper runs the submit's queued work before the store is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A submit with no choice made must not reach the server, so the answers table stays
        // empty.
        assertEquals(0, server.store().table(SurveyRoutes.ANSWERS).size)

        // The list is not laid out on its own here; measuring it and laying it out at 1080 by 1920
        // creates the view holder for position 0.
        questions.measure(0, 0)
        questions.layout(0, 0, 1080, 1920)
        // Clicking the first row's checkbox selects that choice for the question.
        questions.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.checkbox_row).performClick()
        page.findViewById<View>(R.id.btn_submit_survey).performClick()
        val done = await("the chat with support step") {
            (survey.supportFragmentManager.findFragmentById(R.id.fragment) as? ChatWithSupportFragment)?.view?.findViewById<View>(R.id.done_button)
        }
        // single fails unless exactly one answer was stored, so the empty submit added nothing and
        // this one added exactly one.
        val answer = server.store().table(SurveyRoutes.ANSWERS).values.single()
        assertEquals("sv-mx-1", answer.get("survey_id").asString)
        assertEquals("d-701", answer.get("delivery_id").asString)
        // The checked row's id travels as the choice id of the first question response.
        assertEquals("c-entrance", answer.getAsJsonArray("question_response")[0].asJsonObject.get("question_choice_id").asString)

        done.performClick()
        // Done on the chat-with-support step closes the whole survey activity.
        await("the survey closed") { survey.isFinishing.takeIf { it } }
    }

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
