/*
 * Drives the support chat end to end under Robolectric, against one local server for the class.
 * The test signs in, opens the self-help hub, follows the help center into the pre-chat form and
 * then the chat feed, and finally checks what the server stored for the session. Robolectric does
 * not run the activities the app starts, so the test takes each started intent from the shadow
 * application and builds that activity itself. Every wait goes through ProgramStart.await, whose
 * probe returns null until the awaited thing is there.
 */
package com.brarilio.driverapp.ui.selfHelp

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.chat.ProgramStart
import com.brarilio.driverapp.ui.onDash.DashState
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity
import com.salesforce.android.chat.ui.internal.prechat.PreChatActivity
import com.salesforce.android.knowledge.ui.internal.activity.KnowledgeActivity
import localserver.LocalServer
import localserver.SupportChatRoutes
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
 * Support chat from the program's start: the self-help hub's help center shows the chat button,
 * which connects the signed-in dasher to an agent on the chat button that the server configures
 * for the dasher's submarket, with the dasher's details as pre-chat fields; a message is answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier", "com.brarilio.driverapp.ui.selfHelp"])
class SupportChatJobTest {
    /**
     * The Robolectric application; its shadow records the intents the app starts.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Drains the shadow's queue of started intents until one names the wanted class, dropping any
     * for other screens on the way. generateSequence stops at the first null, so with no match the
     * probe gives null and the await keeps waiting.
     */
    private fun started(screen: Class<*>): Intent = ProgramStart.await(screen.simpleName) {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
    }

    @Test
    fun `the hub's chat button connects the dasher to an agent who answers`() {
        ProgramStart.signInAndLaunch(server)
        // The hub is built directly, with the dash state the app passes while the dasher is
        // looking for deliveries.
        val hub = Robolectric.buildActivity(SelfHelpActivity::class.java, Intent(app, SelfHelpActivity::class.java)
            .putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_LOOKING_FOR_DELIVERIES)).setup().get()
        // The help-center row counts as ready only once it has a click listener, so the probe
        // waits for that rather than for the view alone.
        ProgramStart.await("the hub") { hub.findViewById<View>(R.id.help_center_container)?.takeIf { it.hasOnClickListeners() } }.performClick()
        val helpCenter = Robolectric.buildActivity(KnowledgeActivity::class.java, started(KnowledgeActivity::class.java)).setup().get()
        helpCenter.findViewById<View>(R.id.button_salesforceSupport_chat).performClick()

        val preChat = Robolectric.buildActivity(PreChatActivity::class.java, started(PreChatActivity::class.java)).setup().get()
        // The form's fields sit beside the submit button, so the button's parent is the form; only
        // its EditText children are read, in layout order.
        val form = preChat.findViewById<View>(android.R.id.button1).parent as ViewGroup
        val fields = (0 until form.childCount).map { form.getChildAt(it) }.filterIsInstance<EditText>().map { it.text.toString() }
        // Expected: first name, last name, email, dasher id 1001, then an empty field.
        assertEquals(listOf("Dana", "Rivera", "dasher@example.com", "1001", ""), fields)
        preChat.findViewById<View>(android.R.id.button1).performClick()

        val feed = Robolectric.buildActivity(ChatFeedActivity::class.java, started(ChatFeedActivity::class.java)).setup().get()
        // The transcript is the first child of the row that holds the message box; the agent's
        // lines are looked for in this one TextView.
        val lines = (feed.findViewById<View>(android.R.id.edit).parent as ViewGroup).getChildAt(0) as TextView
        // contains gives a Boolean; takeIf { it } turns false into null, so the await keeps
        // waiting instead of returning false at once.
        ProgramStart.await("the agent") { lines.text.contains("Riley Support joined the chat").takeIf { it } }
        feed.findViewById<EditText>(android.R.id.edit).setText("No offers for an hour")
        feed.findViewById<View>(android.R.id.button1).performClick()
        ProgramStart.await("the answer") { lines.text.contains("Riley Support: Thanks, Dana. You wrote: \"No offers for an hour\".").takeIf { it } }

        // single() requires exactly one stored chat session, so a second connect fails the test
        // here.
        val session = server.store().table(SupportChatRoutes.SESSIONS).values.single()
        // The server routed the chat to the button for the dasher's submarket and kept the dasher
        // id among the pre-chat fields.
        assertEquals("button-downtown-dashers", session.get("buttonId").asString)
        assertEquals("1001", session.getAsJsonObject("prechat").get("Dasher Id").asString)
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
