/*
 * Runs the delivery chat against one local server shared by the class, with one experiments helper
 * whose server-side experiment turns the chat on. The first test moves a chat from off to on. It
 * binds a delivery to the on-dash controller, waits for the channel lookup, feeds in a customer
 * push and checks the unread counts. It then opens the holder activity and closes the chat. The
 * second test drives ChatHolderViewModel's actions and collects what it posts to contactResult and
 * callPermissionResultLive. The database, looper idling and push payload helper are shared by both
 * tests.
 */
package com.brarilio.driverapp.delivery

import android.app.Activity
import android.os.Looper
import androidx.room.Room
import com.brarilio.android.ddchat.DDChat
import com.brarilio.android.ddchat.api.ChatService
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.brarilio.android.ddchat.ui.holder.DDChatHolderActivity
import com.brarilio.android.ddchat.ui.holder.DDChatHolderArgs
import com.brarilio.android.remoteconfig.RemoteConfig
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.ContextHelper
import com.brarilio.driverapp.api.DasherApi
import com.brarilio.driverapp.api.DasherService
import com.brarilio.driverapp.api.DeliveryApiService
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.models.network.response.DeliveryResponse
import com.brarilio.driverapp.core.telemetry.DasherExperimentHelperTelemetry
import com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry
import com.brarilio.driverapp.delivery2.DashServer
import com.brarilio.driverapp.delivery2.DasherStateRepository
import com.brarilio.driverapp.delivery2.MaskedNumberRepository
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.di.DdChatFeatureGate
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import com.brarilio.driverapp.mapper.DeliveryMapper2
import com.brarilio.driverapp.ui.chat.holder.ChatHolderViewModel
import com.brarilio.driverapp.ui.chat.holder.ChatRequest
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController
import com.brarilio.driverapp.util.DateProvider
import com.brarilio.driverapp.util.NetworkErrorChecker
import com.brarilio.driverapp.util.PreferenceStore
import com.brarilio.driverapp.util.ResourceProvider
import com.google.gson.Gson
import com.brarilio.android.core.AppType
import com.brarilio.android.core.CommonCore
import com.brarilio.android.core.NetworkEnvironmentPrefs
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.schedulers.Schedulers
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
 * The app's side of the delivery chat against the local server (whose experiments turn the chat on):
 * the on-dash screens' channel of a delivery, its unread count and the push that opens it, and the
 * chat holder's call and text actions.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the experiments library takes one set-up per process.
@Config(instrumentedPackages = ["com.brarilio.driverapp.chat"])
class DeliveryChatTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The database is in memory and allows main-thread queries, so repositories can be called and
     * blocked on from the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, DasherDatabase::class.java).allowMainThreadQueries().build()

    /**
     * Runs the tasks queued on the main looper. LiveData posts and started activities only take
     * effect after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the push data as one JSON string: channel cx-dx-delivery-7, sender cx-77, recipient
     * dx-1001, and unread count 1. The message text is placed into it.
     */
    private fun pushFromCustomer(text: String) = mapOf(
        "sendbird" to """{"message":"$text","channel_unread_count":1,"type":"MESG","message_id":901,
            "channel":{"channel_url":"cx-dx-delivery-7","name":"Delivery","custom_type":"ddchat"},
            "sender":{"id":"cx-77","name":"Casey","profile_url":""},"recipient":{"id":"dx-1001","name":"Dana"}}"""
    )

    @Test
    fun `a delivery's channel opens from the on-dash screen, counts unread messages and opens from a push`() {
        // Wrapped in runCatching, as in DashServer's init, so a throw from configure does not stop
        // the test.
        runCatching { CommonCore.configure(app, AppType.DASHER) }
        AnalyticsEvents.initBiLogger(app, false)
        val retrofit = dash.retrofit
        // The chat library talks to the local server through its ChatService and uses
        // DDChatHolderActivity as its holder screen.
        DDChat.configure(app, UserType.DX, "chat-app", retrofit.create(ChatService::class.java), RemoteConfig(),
            DDChatHolderActivity::class.java) { false }
        // The dasher state comes from the same server and in-memory database, and uses the shared
        // experiments helper.
        val dasherState = DasherStateRepository(NetworkErrorChecker(), database, DasherService(retrofit, dash.results),
            DasherApi(dash.client, GsonConverterFactory.create(), NetworkEnvironmentPrefs(), dash.results), DateProvider(), experiments)
        // With a trampoline scheduler the chat's Rx work runs on the calling thread, so each
        // blockingGet below sees settled results.
        val chat = ChatFactory.newInstance(DDChat(), dasherState, PreferenceStore(), DdChatFeatureGate(experiments), Schedulers.trampoline())
        val controller = DeliveryChatController(chat, DeliveryChatTelemetry(), Schedulers.trampoline())
        // The delivery response is reduced to its uuid and the customer's name. That name comes
        // back later as the other party's display name.
        val delivery = DeliveryMapper2.fromResponse(Gson().fromJson(
            """{"delivery_uuid":"delivery-7","consumer":{"first_name":"Casey","last_name":"Lee"}}""", DeliveryResponse::class.java), "USD")

        // until the chat starts the screen has no channel and falls back to a text message
        controller.bindDelivery(delivery)
        assertFalse(controller.openChannel().blockingGet().value!!)
        assertTrue(controller.checkChatAvailable(true).blockingGet().value!!)
        assertNull(chat.getPushNotification(app, pushFromCustomer("Hi")))
        // While the chat is off, the channel lookup succeeds but returns an empty URL.
        assertEquals("", chat.fetchChatChannel("delivery-7").blockingGet().value!!.channelUrl)

        // the server's experiment turns the chat on; the dasher's chat user is activated as initialize() does
        assertTrue(DdChatFeatureGate(experiments).isDdChatEnabled().blockingGet())
        assertTrue(DDChat().createSupportChannel(DashServer.DASHER, "Dana", "11").blockingGet().isSuccess)
        // Sets the flag by hand, then binds again. The controller looks up the channel
        // asynchronously, which is why the next line waits.
        chat.getChatExperimentEnabled().set(true)
        controller.bindDelivery(delivery)
        // StartTest.await polls the lambda until it returns non-null. The string labels the wait.
        StartTest.await({ controller.channelUrl }, "the delivery's channel")
        assertEquals("cx-dx-delivery-7", controller.channelUrl)
        assertTrue(controller.checkChatAvailable(false).blockingGet().value!!)

        // a customer's message counts on the screen; its push opens the channel
        val push = chat.getPushNotification(app, pushFromCustomer("Is it close?"))!!
        // The lambda returns null while the count is zero, so await keeps polling until the push
        // has been counted.
        StartTest.await({ if (controller.currentUnreadCount == 0) null else true }, "the unread count")
        assertEquals(1, controller.currentUnreadCount)
        // The controller's count and the chat's observed count agree on the push's
        // channel_unread_count of 1.
        assertEquals(1, chat.observeUnreadCount().blockingFirst().value)
        // The push's intent carries DDChatHolderArgs under dd_chat_holder_params, and those args
        // point at the same channel.
        val args = push.intent.getParcelableExtra<DDChatHolderArgs>("dd_chat_holder_params")!!
        assertEquals("cx-dx-delivery-7", args.channelUrl)

        // the text button posts the channel to open, as the router opens it; on screen it is read
        assertTrue(controller.openChannel().blockingGet().value!!)
        // openChannel posts to the channelState LiveData, and idling delivers it before the event
        // is read.
        idle()
        val event = controller.channelState.value!!.getContentIfNotHandled()!!
        assertEquals("Casey Lee", event.otherPartyUserName)
        // A plain activity acts as the launcher. openChannel starts the holder for a result, and
        // the recorded intent is used to build the holder. Once the holder runs, the unread count
        // drops to zero.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        DDChat().openChannel(screen, 7501, true, event.chatUrl, UserType.CX, event.otherPartyUserName)
        Robolectric.buildActivity(DDChatHolderActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup()
        idle()
        assertEquals(0, controller.currentUnreadCount)
        // After closeChat succeeds, the chat reports itself unavailable.
        assertTrue(chat.closeChat().blockingGet().isSuccess)
        assertFalse(chat.isChatAvailable())
    }

    @Test
    fun `the holder's text and call actions look up the masked number or ask for the call permission`() {
        AnalyticsEvents.initBiLogger(app, false)
        val resources = ResourceProvider(app)
        // The masked-number path goes through the same server, the same database and the shared
        // experiments helper.
        val holder = ChatHolderViewModel(
            MaskedPhoneManager(MaskedNumberRepository(DeliveryApiService(dash.retrofit, dash.results), database, experiments)),
            resources, ErrorMessageProvider(resources))
        val results = mutableListOf<ChatRequest>()
        // Each value posted to contactResult is appended in order, so the assertions below can
        // index the requests by position.
        holder.contactResult.observeForever { results += it.peekValue()!! }
        val metadata = DDChatChannelMetadata(deliveryUuid = "delivery-8")

        // Action codes are passed as plain numbers. From the results: 275 with metadata gives
        // EmptyRequest, 273 with no metadata gives the missing-delivery-id error, and 274 with
        // false sets the call permission result.
        holder.handleAction(275, metadata, false)
        idle()
        holder.handleAction(273, null, true)
        idle()
        holder.handleAction(274, metadata, false)
        idle()
        assertTrue(results[0] is ChatRequest.EmptyRequest)
        assertEquals(app.getString(com.brarilio.driverapp.R.string.error_missing_delivery_id), (results[1] as ChatRequest.ErrorRequest).errorMessage)
        // Only two requests arrive. The third call shows up only in callPermissionResultLive,
        // whose value is not yet consumed.
        assertEquals(2, results.size)
        assertFalse(holder.callPermissionResultLive.value!!.wasConsumed)

        // the server has no masked number for this delivery: the dasher sees why
        holder.handleAction(274, metadata, true)
        StartTest.await({ if (results.size > 2) true else null }, "the masked number's answer")
        assertTrue(results.last() is ChatRequest.ErrorRequest)
        // Progress is turned off again after the error is posted.
        assertEquals(false, holder.progress.value)
    }

    /**
     * The server and the experiments helper belong to the class, not to each test, so both tests
     * share the single set-up that the experiments library allows.
     */
    companion object {
        private lateinit var dash: DashServer
        /**
         * The helper is lazy because dash is lateinit. dash is only set in startServer, which must
         * run before the first use.
         */
        private val experiments by lazy {
            DasherExperimentHelper(ContextHelper(RuntimeEnvironment.getApplication()), dash.retrofit, DasherExperimentHelperTelemetry())
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            dash = DashServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = dash.server.stop()
    }
}
