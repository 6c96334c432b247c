package com.brarilio.driverapp.ui.onDash.timeline

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.delivery.DeliveryChatManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.ui.chat.holder.CustomDDChatHolderActivity
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.util.DateUtils
import java.time.Instant
import java.util.Date
import javax.inject.Provider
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The timeline of a dash lists the dash's open deliveries (going to each customer) and, while
 * deliveries are open, offers to stop orders after them and to change the end time; its toolbar's
 * Messages shows whether a customer's message waits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class TimelineJobTest {

    @Test
    fun `the timeline lists the dash's deliveries and the options of a dash with open deliveries`() {
        server.store().find(DashRoutes.DELIVERIES, "d-601").addProperty("dasher_confirmed_time", "2026-12-14T18:11:00Z")
        val taskManager = DropOffDash.onDash(server)
        taskManager.setCurrentTask("d-6023") // the return d-602 is current until d-601's row is made current
        // The dash screen's "Your dash" opens the timeline.
        val host = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "TimelineJobTest")).setup().get()
        shadowOf(host).clickMenuItem(R.id.action_timeline)
        val opened = DropOffDash.await({ generateSequence { shadowOf(host).nextStartedActivity }.firstOrNull { it.component?.className == TimelineActivity::class.java.name } }, "the timeline")
        // Chat is on, as the launch turns it on (StartStep.startDeliveryChat).
        val component = DoorDashApp.getInstance().appComponent
        @Suppress("UNCHECKED_CAST")
        val chat = (component.javaClass.getDeclaredField("deliveryChatManagerProvider").apply { isAccessible = true }.get(component) as Provider<DeliveryChatManager>).get()
        assertTrue(chat.initialize().blockingGet().isSuccess)
        freshCache(taskManager)
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java, opened).setup().get()
        // The toolbar shows Messages as a button with its word (not in the overflow), its image the read one until a customer's message waits.
        val colour = { id: Int -> (ContextCompat.getDrawable(timeline, id) as GradientDrawable).color!!.defaultColor }
        val button = { timeline.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.action_chat)?.actionView?.takeIf { it.isShown } as? TextView }
        val messages = { (button()?.compoundDrawablesRelative?.get(0) as? GradientDrawable)?.color?.defaultColor }
        assertEquals(colour(R.drawable.ic_messages_read), DropOffDash.await({ messages() }, "the Messages button"))
        assertEquals(timeline.getString(R.string.chat_inbox), button()!!.text.toString())
        val channel = chat.fetchChatChannel("d-601").blockingGet().value!!.channelUrl
        chat.getPushNotification(timeline, mapOf("sendbird" to """{"message":"Is it close?","channel_unread_count":1,"type":"MESG","message_id":901,
            "channel":{"channel_url":"$channel","name":"Delivery","custom_type":"ddchat"},"sender":{"id":"cx-77","name":"Casey","profile_url":""}}"""))
        DropOffDash.await({ messages()?.takeIf { it == colour(R.drawable.ic_messages_unread) } }, "the unread image")
        val list = timeline.findViewById<RecyclerView>(R.id.timeline_container)
        val texts = DropOffDash.await({
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2400)
            val shown = (0 until list.childCount).flatMap { row -> texts(list.getChildAt(row)) }
            shown.takeIf { it.contains(timeline.getString(R.string.timeline_dash_option_stop_orders_after_dash)) }
        }, "the timeline")!!
        assertTrue(texts.contains(timeline.getString(R.string.dropoff_instructions_deliver_status)))
        assertTrue(texts.contains(timeline.getString(R.string.timeline_adapter_delivery_deliver_by_time, DateUtils.formatTime12(Date.from(Instant.parse("2026-12-14T18:55:00Z"))))))
        assertTrue(texts.contains(timeline.getString(R.string.timeline_dash_option_extend_dash)))
        assertTrue(!texts.contains(timeline.getString(R.string.timeline_no_orders_message_title)))
        // The running pay campaign shows its peak pay; with no minimum hourly pay it has no hourly line.
        val campaigns = timeline.findViewById<RecyclerView>(R.id.active_pay_campaigns_container)
        val campaign = DropOffDash.await({
            campaigns.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            campaigns.layout(0, 0, 1080, 2400)
            campaigns.getChildAt(0)
        }, "the pay campaign")!!
        assertEquals(View.GONE, campaign.findViewById<View>(R.id.minhourly_pay_campaign).visibility)

        // The icons of the store's row (the current task) and a delivery's row, for the check at the end.
        val icons = { list: RecyclerView ->
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2400)
            listOf("Jordan Blake", "Avery Nguyen").map { name -> ((0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) }
                .findViewById<ImageView>(R.id.task_symbol).drawable as GradientDrawable).color!!.defaultColor }
        }
        val before = icons(list)

        // An accepted delivery's row opens its details; making it the current task returns to the dash.
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Avery Nguyen") }.performClick()
        val detail = DropOffDash.await({ (timeline.supportFragmentManager.findFragmentByTag("TaskDetailDialog") as? TaskDetailDialog)?.view
            ?.takeIf { it.findViewById<TextView>(R.id.name_text).text.toString() == "Avery Nguyen" } }, "the task's details")!!
        assertEquals("12 Elm Street, Springfield", detail.findViewById<TextView>(R.id.location_address).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.customer_instructions).text.contains("Leave it by the blue door."))
        detail.findViewById<View>(R.id.make_current_order_button).performClick()
        assertEquals(OnADashActivity::class.java.name, shadowOf(timeline).nextStartedActivity.component?.className)
        assertEquals("d-601", taskManager.currentTask.blockingGet().value?.deliveryId)

        // With orders on the dash, stopping new orders pauses the dash on the server.
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(timeline.getString(R.string.timeline_dash_option_stop_orders_after_dash)) }
            .findViewById<View>(R.id.option_switch).performClick()
        DropOffDash.await({ server.store().find(DashRoutes.DASHES, "9601")["current_manual_assign_interval"] }, "the pause")

        // The timeline opened again marks the delivery's row, and the store's row no longer.
        freshCache(taskManager)
        val again = Robolectric.buildActivity(TimelineActivity::class.java, opened).setup().get()
        val after = DropOffDash.await({ runCatching { icons(again.findViewById(R.id.timeline_container)) }.getOrNull() }, "the timeline again")!!
        assertTrue(after[0] != before[0] && after[1] != before[1])

        // The Messages button opens the inbox, the return d-602 (its drop-off the store, not textable) on the dash too.
        button()!!.performClick()
        DropOffDash.await({ generateSequence { shadowOf(timeline).nextStartedActivity }.firstOrNull { it.component?.className == CustomDDChatHolderActivity::class.java.name } }, "the inbox")
    }

    /** The timeline lists the tasks on resume only while the task cache is fresh; a poll stamps it after its answer, so a slow one can leave a resume just past the period. Refreshed as a poll does. */
    private fun freshCache(taskManager: TaskManager) {
        taskManager.refreshCache()
        DropOffDash.await({ true.takeIf { !taskManager.isCacheExpired() } }, "the task cache")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
