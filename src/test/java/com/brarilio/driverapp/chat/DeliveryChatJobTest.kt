package com.brarilio.driverapp.chat

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.ddchat.DDChat
import com.brarilio.android.ddchat.data.enums.DashEntryPoint
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.delivery2.DashServer
import com.brarilio.driverapp.mapper.DeliveryMapper2
import com.brarilio.driverapp.core.models.network.response.DeliveryResponse
import com.brarilio.driverapp.ui.chat.holder.CustomDDChatHolderActivity
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sendbird.android.GroupChannel
import com.sendbird.android.UserMessage
import localserver.ChatRoutes
import localserver.DashRoutes
import localserver.LocalServer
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
import javax.inject.Provider

/**
 * The chat job from the program's start: the launch activates the dasher's chat user (named after
 * the dasher), an on-dash screen's controller opens the delivery's channel with the customer, the
 * router opens the chat screen and the dasher's typed message is sent into the channel, unread by the
 * customer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier", "com.brarilio.driverapp.chat"])
class DeliveryChatJobTest {

    @Test
    fun `the launch activates chat, the delivery's channel opens and a message is sent`() {
        ProgramStart.signInAndLaunch(server)
        StartTest.await({ DDChat().isEnabled().takeIf { it } }, "chat, which the launch does not wait for")
        assertEquals("Dana", server.store().find(ChatRoutes.CHAT_USERS, DashServer.DASHER).get("nick_name").asString)

        // the screen's controller, as the component hands it to the on-dash view models
        val component = DoorDashApp.getInstance().appComponent
        val field = component.javaClass.getDeclaredField("deliveryChatControllerProvider").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val controller = (field.get(component) as Provider<DeliveryChatController>).get()
        server.store().find(DashRoutes.DELIVERIES, "d-501").add("consumer", JsonParser.parseString("""{"first_name":"Casey","last_name":"Lee"}"""))
        controller.bindDelivery(DeliveryMapper2.fromResponse(Gson().fromJson(
            """{"delivery_uuid":"d-501","consumer":{"first_name":"Casey","last_name":"Lee"}}""", DeliveryResponse::class.java), "USD"))
        assertTrue(ProgramStart.await("the channel") { controller.openChannel().blockingGet().value?.takeIf { it } })
        val channel = ProgramStart.await("the channel state") { controller.channelState.value?.getContentIfNotHandled() }
        assertEquals("cx-dx-d-501", channel.chatUrl)
        assertEquals("read", controller.chatStatus())
        // another delivery's channel, opened with no message yet (older than the messages below)
        controller.bindDelivery(DeliveryMapper2.fromResponse(Gson().fromJson("""{"delivery_uuid":"d-502"}""", DeliveryResponse::class.java), "USD"))
        assertTrue(ProgramStart.await("the second channel") { controller.openChannel().blockingGet().value?.takeIf { it } })

        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        DeliveryChatRouter(screen).routeToChatChannel(channel.chatUrl, channel.otherPartyUserName)
        val chatScreen = Robolectric.buildActivity(CustomDDChatHolderActivity::class.java,
            shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        ProgramStart.await("the message box") { chatScreen.findViewById<EditText>(R.id.etInputText) }.setText("At the door")
        chatScreen.findViewById<android.view.View>(R.id.ibtnSend).performClick()
        val sent = ProgramStart.await("the sent message") {
            var last: UserMessage? = null
            GroupChannel.getChannel(channel.chatUrl) { found, _ -> last = found?.lastMessage as? UserMessage }
            last
        }
        assertEquals("At the door", sent.message)
        // the customer, the channel's other member, has not read it: it shows as sent
        val status = ProgramStart.await("the message's status") {
            chatScreen.findViewById<TextView>(R.id.message_self_seenat)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertTrue(status, status.startsWith(chatScreen.getString(R.string.chat_message_status_sent, "").trim()))
        chatScreen.findViewById<EditText>(R.id.etInputText).setText("Ringing the bell")
        chatScreen.findViewById<android.view.View>(R.id.ibtnSend).performClick()

        // the inbox's row is titled with the customer's name
        DeliveryChatRouter(screen).routeToInbox(DashEntryPoint.CURRENT_DASH, emptyList())
        val inbox = Robolectric.buildActivity(CustomDDChatHolderActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        // (StartTest's wait: ProgramStart's, in this instrumented package, reads the device's clock and never times out)
        val rows = StartTest.await({ inbox.findViewById<RecyclerView>(R.id.ddchat_inbox_list)?.apply { measure(0, 0); layout(0, 0, 1080, 1920) }?.takeIf { it.childCount > 0 } }, "the inbox")!!
        StartTest.await({ rows.getChildAt(0).findViewById<TextView>(R.id.tvTitle).takeIf { it.text.toString() == "Casey Lee" } }, "the row's title")
        // its last message shows once: the status line holds the order's status, which the channel has none of
        assertEquals(listOf("Ringing the bell", ""), listOf(R.id.tvLastMessage, R.id.tvOrderStatus).map { rows.getChildAt(0).findViewById<TextView>(it).text.toString() })
        // its time shows; the channel with no message yet shows none
        assertEquals(listOf(false, true), (0..1).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvUpdatedAt).text.isEmpty() })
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
