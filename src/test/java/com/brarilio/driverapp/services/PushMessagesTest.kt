package com.brarilio.driverapp.services

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import androidx.core.app.NotificationCompat
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.engagement.appinfo.extras.NotificationExtras
import com.brarilio.driverapp.notification.NotificationAction
import com.brarilio.driverapp.services.dash.DashService
import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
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
import org.robolectric.shadows.ShadowPendingIntent

/**
 * From the program's start, push messages handed to the messaging service: an offer and a pay
 * promotion post notifications whose tap opens the offer screen and the pay promotions screen, and
 * the offer's Accept button accepts it; the routing rules (which types notify, which only sync,
 * silent and unknown types).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class PushMessagesTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    private val notificationManager get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun anOfferAndAPayPromotionNotifyAndTheirTapOpensTheirScreen() {
        // The dasher may be on a dash already (the other test): the launch binds the dash service,
        // which Robolectric resolves only when told.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DashService::class.java), null)
        StartTest.signInToHome(null)
        val dashId = startDash()
        StartTest.server().store().find("deliveries", "d-501").apply {
            addProperty("shift_id", dashId)
            addProperty("shift", dashId)
            addProperty("dasher", "1001")
            addProperty("dasher_assigned_time", "2030-01-01T17:05:00Z")
        }

        val offer = push("type" to "delivery_assigned", "msg" to "New order from Noodle House",
            "content_uuid" to "d-501", "dasher_id" to "1001", "shift_id" to dashId).single()
        assertEquals("New order", offer.extras.getString(Notification.EXTRA_TITLE))
        val offerScreen = (shadowOf(offer.contentIntent) as ShadowPendingIntent).savedIntent
        assertEquals("com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity", offerScreen.component!!.className)
        assertEquals("d-501", NotificationExtras.deliveryIdKey.getValue(offerScreen.extras))
        assertEquals(NotificationAction.VIEW_DELIVERY, NotificationExtras.notificationActionKey.getValue(offerScreen.extras))
        assertEquals(listOf("Accept", "Decline"), offer.actions.map { it.title.toString() })
        // Its Accept button accepts the offer without showing it.
        Robolectric.buildActivity(AcceptDeclineActivity::class.java, (shadowOf(offer.actions[0].actionIntent) as ShadowPendingIntent).savedIntent).setup()
        StartTest.await({ StartTest.server().store().find("deliveries", "d-501").takeIf { it.has("dasher_confirmed_time") } }, "the accepted offer")

        val promotion = push("type" to "proactive_incentives_update", "msg" to "Earn more tonight").single()
        assertEquals("New pay promotions", promotion.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("com.brarilio.driverapp.ui.paycampaigns.PayCampaignsActivity",
            (shadowOf(promotion.contentIntent) as ShadowPendingIntent).savedIntent.component!!.className)
    }

    @Test
    fun pushTypesNotifyOrOnlySync() {
        DasherSession.signIn(StartTest.server(), "1001")
        val dashId = startDash()
        val upcomingDash = DoorDashApp.getInstance().appComponent.dashManager.upcomingDashSubject.test()

        // A silent dash update only fetches the upcoming dash; a visible one notifies as well.
        assertEquals(emptyList<String>(), titles(push("type" to "shift_updated", "msg" to "Dash moved", "silent" to "true") {
            upcomingDash.values().lastOrNull()?.value?.id }))
        assertEquals(dashId, upcomingDash.values().last().value!!.id)
        assertEquals(listOf("Dash update"), titles(push("type" to "shift_updated", "msg" to "Dash moved")))
        // A silent offer and a scheduled-dash check-in post nothing; a message without a type is dropped
        // (the service is done with each when it returns).
        assertEquals(emptyList<String>(), titles(push("type" to "delivery_assigned", "msg" to "Offer", "content_uuid" to "d-502",
            "dasher_id" to "1001", "shift_id" to dashId, "silent" to "true") { Unit }))
        assertEquals(emptyList<String>(), titles(push("type" to "preassign_checkin", "content_id" to "Check in") { Unit }))
        assertEquals(emptyList<String>(), titles(push("msg" to "No type") { Unit }))
        // An unknown type still notifies as a generic update, even when silent.
        assertEquals(listOf("Update"), titles(push("type" to "brand_new_type", "msg" to "Hello", "silent" to "true")))
        val earnings = push("type" to "weekly_earnings_adjustment", "msg" to "Your pay was adjusted").single()
        assertEquals("Earnings adjustment", earnings.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("com.brarilio.driverapp.ui.earnings.week.WeeklyPayActivity",
            (shadowOf(earnings.contentIntent) as ShadowPendingIntent).savedIntent.component!!.className)
    }

    /**
     * The service gets the message as from the messaging library; gives the notifications it posted
     * once [handled] gives a value (by default, once it posted one).
     */
    private fun push(vararg data: Pair<String, String>, handled: (() -> Any?)? = null): List<Notification> {
        notificationManager.cancelAll()
        val notifications = shadowOf(notificationManager)
        val service = Robolectric.setupService(FCMMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com").setData(mapOf(*data)).build())
        StartTest.await(handled ?: { notifications.allNotifications.ifEmpty { null } }, "the push handled")
        return notifications.allNotifications
    }

    private fun titles(posted: List<Notification>) = posted.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) }

    /** The dasher's dash in progress, as the server keeps it. */
    private fun startDash(): String {
        val store = StartTest.server().store()
        return store.put("dashes", JsonObject().apply {
            addProperty("dasher", "1001")
            addProperty("scheduled_start_time", "2030-01-01T17:00:00Z")
            addProperty("scheduled_end_time", "2030-01-01T21:00:00Z")
            add("starting_point", store.find("starting_points", "21"))
            add("vehicle", store.find("vehicles", "7"))
            addProperty("check_in_time", "2030-01-01T17:00:00Z")
        }).get("id").asString
    }
}
