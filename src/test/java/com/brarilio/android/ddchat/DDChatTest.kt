/*
 * Runs the delivery chat library end to end under Robolectric. setUp starts a local server, points
 * a Retrofit ChatService at it, configures the core, telemetry and DDChat, and waits for a first
 * channel fetch. Tests then activate chat for user 1001, open channels and the inbox through the
 * holder activity, and feed push payloads through parsePushNotification. They check unread counts,
 * list rows and error types. The companion's forwarding service lets signedIn swap the client
 * underneath while DDChat holds the same service object.
 */
package com.brarilio.android.ddchat

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.brarilio.android.core.AppType
import com.brarilio.android.core.CommonCore
import com.brarilio.android.ddchat.api.ChatService
import com.brarilio.android.ddchat.data.enums.ChatEntryPoint
import com.brarilio.android.ddchat.data.enums.DashEntryPoint
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.exceptions.NotActiveException
import com.brarilio.android.ddchat.exceptions.NotInitializedException
import com.brarilio.android.ddchat.exceptions.WrappedChatException
import com.brarilio.android.ddchat.model.request.DDChatChannelRequest
import com.brarilio.android.ddchat.model.request.DDChatUserRequest
import com.brarilio.android.ddchat.ui.holder.DDChatHolderActivity
import com.brarilio.android.ddchat.ui.holder.DDChatHolderArgs
import com.brarilio.android.remoteconfig.RemoteConfig
import com.brarilio.android.telemetry.Telemetry
import com.brarilio.android.telemetry.TelemetryConfig
import com.google.gson.JsonObject
import com.sendbird.android.SendBirdException
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import localserver.IdentityRoutes
import localserver.LocalServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/** The delivery chat as the app drives it, against the local server's chat endpoints. */
@RunWith(RobolectricTestRunner::class)
class DDChatTest {
    /**
     * A new server is started in setUp and stopped in tearDown for every test.
     */
    private lateinit var server: LocalServer
    private val app: Application = RuntimeEnvironment.getApplication()
    private val ddChat = DDChat()

    @Before
    fun setUp() {
        server = LocalServer.start()
        signedIn(TOKEN)
        // runCatching swallows whatever configure throws, so a failing configure does not stop
        // setUp.
        runCatching { CommonCore.configure(app, AppType.DASHER) }
        Telemetry.initialize(TelemetryConfig(AppType.DASHER, "device-1"))
        // The service passed here is the companion's forwarder, not the Retrofit client itself.
        DDChat.configure(app, UserType.DX, "chat-app", chatService, RemoteConfig(), DDChatHolderActivity::class.java) { false }
        // Blocks until the first channel fetch completes, so no test starts while it is in flight.
        ddChat.observeChannels().blockingGet()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Stores a token record for TOKEN and user 1001 whose expiry is Long.MAX_VALUE, then builds a
     * client that sends "JWT <headerToken>" on every request. Passing any other header token, as
     * with "revoked-token", sends a token other than the one stored here.
     */
    private fun signedIn(headerToken: String) {
        val issued = JsonObject()
        issued.addProperty("id", TOKEN)
        issued.addProperty("user_id", "1001")
        issued.addProperty("expires_at", Long.MAX_VALUE)
        server.store().put(IdentityRoutes.TOKENS, issued)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "JWT $headerToken").build())
        }.build()
        // Replaces the companion's target, so every later ChatService call made by DDChat goes
        // through this client.
        target = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ChatService::class.java)
    }

    /**
     * Creates the support channel for user 1001, the user_id stored by signedIn. The tests call
     * this before any channel lookup; without it the lookup fails with NotActiveException, as the
     * error test shows.
     */
    private fun activate() = assertTrue(ddChat.createSupportChannel("1001", "Dana", "11").blockingGet().isSuccess)

    /**
     * Runs the main looper's queued work, so posted UI updates and callbacks land before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds and fully sets up the holder activity from the given intent, then drains the main
     * looper so its screen has loaded.
     */
    private fun openHolder(intent: android.content.Intent): DDChatHolderActivity {
        val holder = Robolectric.buildActivity(DDChatHolderActivity::class.java, intent).setup().get()
        idle()
        return holder
    }

    /**
     * Builds the map a push message arrives as: its "sendbird" entry holds JSON from customer
     * cx-77 named Casey to dx-1001. The values are inserted without escaping, so text must hold no
     * quote or backslash.
     */
    private fun pushFromCustomer(channelUrl: String, messageId: Long, text: String) = mapOf(
        "sendbird" to """{"message":"$text","channel_unread_count":1,"type":"MESG","message_id":$messageId,
            "channel":{"channel_url":"$channelUrl","name":"Delivery","custom_type":"ddchat"},
            "sender":{"id":"cx-77","name":"Casey","profile_url":""},"recipient":{"id":"dx-1001","name":"Dana"}}"""
    )

    @Test
    fun `a delivery's channel opens and a message sent in it reads back in the list`() {
        activate()
        assertTrue(ddChat.isEnabled())
        // A delivery id maps to a channel URL with the "cx-dx-" prefix; here that gives
        // "cx-dx-delivery-1".
        val channel = ddChat.getDeliveryChannel("delivery-1").blockingGet().value!!
        assertEquals("cx-dx-delivery-1", channel.channelUrl)
        assertTrue(channel.dasherChatActive)

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // openChannel starts the holder for result with request code 7501. The test takes that
        // intent from the shadow and launches the holder itself.
        ddChat.openChannel(caller, 7501, true, channel.channelUrl, UserType.CX, "Casey")
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(7501, started.requestCode)
        val holder = openHolder(started.intent)

        holder.findViewById<EditText>(com.sendbird.uikit.R.id.etInputText).setText("At the store now")
        // Typing into the Sendbird input and clicking send adds the message as the list's last
        // item once the looper drains.
        holder.findViewById<View>(com.sendbird.uikit.R.id.ibtnSend).performClick()
        idle()
        val list = holder.findViewById<RecyclerView>(com.sendbird.uikit.R.id.mrvMessageList)
        val adapter = list.adapter as com.sendbird.uikit.activities.adapter.MessageListAdapter
        val sent = adapter.getItem(adapter.itemCount - 1)
        assertEquals("At the store now", sent.message)
        // The custom type ends in "dx", matching the UserType.DX given to configure.
        assertEquals("ddchat_message_dx", sent.customType)
        // Creating and binding a row for that item checks that the text reaches the self-message
        // view.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(adapter.itemCount - 1)) as MessageViewHolder
        adapter.bindViewHolder(row, adapter.itemCount - 1)
        assertEquals("At the store now", row.itemView.findViewById<android.widget.TextView>(R.id.message_self_message).text)
    }

    @Test
    fun `a pushed message counts as unread until its channel is on screen`() {
        activate()
        val channelUrl = ddChat.getDeliveryChannel("delivery-2").blockingGet().value!!.channelUrl
        // Subscribing before the push lets total and inApp record every emission the push causes.
        val total = ddChat.observeUnreadCount().test()
        val inApp = ddChat.getChatState()!!.newMessages.test()

        // The title uses the sender's name. The intent carries DDChatHolderArgs with entry point
        // PUSH and CX as the other party, the sender being cx-77.
        val notification = ddChat.parsePushNotification(app, pushFromCustomer(channelUrl, 501, "Is it close?"), UserType.DX)!!
        assertEquals("Message from Casey", notification.title)
        assertEquals(channelUrl, notification.channelUrl)
        val args = notification.intent.getParcelableExtra<DDChatHolderArgs>("dd_chat_holder_params")!!
        assertEquals(channelUrl, args.channelUrl)
        assertEquals(ChatEntryPoint.PUSH, args.channelEntryPoint)
        assertEquals(UserType.CX, args.otherPartyUserType)
        // One pushed message raises both the total and the channel's own unread count from zero to
        // one, and it reaches inApp once.
        assertEquals(1, total.values().last().value)
        assertEquals(1, ddChat.getChannelSession(channelUrl)!!.getUnreadCount().blockingFirst().value)
        assertEquals("Is it close?", inApp.values().single().value!!.message)
        // A map without a "sendbird" entry, or with one that is not JSON, yields null rather than
        // throwing.
        assertNull(ddChat.parsePushNotification(app, mapOf("other" to "{}"), UserType.DX))
        assertNull(ddChat.parsePushNotification(app, mapOf("sendbird" to "not json"), UserType.DX))

        // Opening the holder from the notification's intent puts the channel on screen, which
        // brings both counts to zero.
        val holder = openHolder(notification.intent)
        assertEquals(0, total.values().last().value)
        assertEquals(0, ddChat.getChannelSession(channelUrl)!!.getUnreadCount().blockingFirst().value)
        // while the channel is on screen a new message is read there and makes no notification
        ddChat.parsePushNotification(app, pushFromCustomer(channelUrl, 502, "I'm outside"), UserType.DX)
        idle()
        assertEquals(0, total.values().last().value)
        // inApp still holds one value, so the second message on the open channel produced no
        // in-app notice.
        assertEquals(1, inApp.values().size)
        assertFalse(holder.isFinishing)
    }

    @Test
    fun `errors come back as the chat exceptions`() {
        // Before activate, sending fails with NotInitializedException and a channel lookup fails
        // with NotActiveException.
        assertTrue(ddChat.sendFileMessage("cx-dx-x", File("none"), "image/jpeg", "").blockingGet().throwable is NotInitializedException)
        assertTrue(ddChat.getDeliveryChannel("delivery-3").blockingGet().error is NotActiveException)

        // The client now sends "revoked-token" instead of the stored TOKEN. Creating the channel
        // then fails with HTTP 401, and chat stays disabled.
        signedIn("revoked-token")
        val refused = ddChat.createSupportChannel("1001", "Dana", "11").blockingGet()
        assertEquals(401, (refused.throwable as HttpException).code())
        assertFalse(ddChat.isEnabled())

        signedIn(TOKEN)
        activate()
        // The Sendbird wrapper is reached through DDChat's static reference so its errors can be
        // checked directly.
        val sendBirdWrapper = DDChat.sendBirdWrapperReference.get()
        val blank = sendBirdWrapper.getGroupChannel("").blockingGet()
        // A blank channel URL fails with a WrappedChatException whose cause is the
        // SendBirdException.
        assertTrue(blank.error is WrappedChatException)
        assertTrue(blank.error.cause is SendBirdException)
        // Sending a file that does not exist also fails with the wrapped exception rather than a
        // raw error.
        val file = sendBirdWrapper.sendFileMessage(sendBirdWrapper.getGroupChannel("cx-dx-delivery-3").blockingGet().value!!,
            File("missing.jpg"), "image/jpeg").blockingGet()
        assertTrue(file.throwable is WrappedChatException)
        // After a successful channel refresh, the same URL that was found just above now fails to
        // load, and that failure is wrapped too.
        assertTrue(ddChat.observeChannels().blockingGet().isSuccess)
        assertTrue(sendBirdWrapper.getGroupChannel("cx-dx-delivery-3").blockingGet().error is WrappedChatException)
    }

    @Test
    fun `a message in a channel that the open inbox has not listed yet adds its row`() {
        activate()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opens the inbox with request code 7502 and no deliveries. The row count is taken once
        // the holder has loaded.
        ddChat.openDeliveryHistory(caller, 7502, DashEntryPoint.CURRENT_DASH, emptyList())
        val rows = openHolder(shadowOf(caller).nextStartedActivityForResult.intent).findViewById<RecyclerView>(R.id.ddchat_inbox_list)
        val listed = rows.adapter!!.itemCount

        // The push names a channel the inbox had not listed, so once the looper drains exactly one
        // row has been added.
        ddChat.parsePushNotification(app, pushFromCustomer("cx-dx-delivery-4", 601, "Which door?"), UserType.DX)
        idle()
        assertEquals(listed + 1, rows.adapter!!.itemCount)
    }

    companion object {
        private const val TOKEN = "chat-test-token"
        /**
         * Set by each signedIn call; the forwarding calls throw if it is still null.
         */
        private var target: ChatService? = null

        /** Each test's server answers; the library keeps the ChatService it was configured with. */
        private val chatService = object : ChatService {
            override fun createUser(request: DDChatUserRequest) = target!!.createUser(request)
            override fun createChannel(request: DDChatChannelRequest) = target!!.createChannel(request)
        }
    }
}
