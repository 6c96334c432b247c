/*
 * Runs the offer flow end to end under Robolectric. After the shared sign-in, the test puts an
 * in-progress dash into the server's store, assigns a delivery to it, and opens the accept-decline
 * activity from the intent that the notification's pending intent wraps. The accepted offer must
 * gain a confirmed time. The declined one must show the acceptance-rate warning, take a reason and
 * lose its shift. StartTest starts and stops the server once for the class, and the local await
 * runs the main looper between probes.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.services.dash.DashService
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.engagement.appinfo.extras.NotificationExtras
import com.brarilio.driverapp.notification.NotificationAction
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * From the program's start: the dasher signs in, a dash goes on, and offers come in through their
 * notification: one is accepted, another declined with a reason after the decline warning.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class AcceptDeclineActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    @Test
    fun offersFromTheirNotificationAreAcceptedAndDeclinedWithAReason() {
        StartTest().launcherSignsInWithTheSeedAccountAndOpensHome()
        // Accepting on a dash binds the dash service; Robolectric names no service unless told.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), DashService::class.java), null)
        val store = StartTest.server().store()
        // The dash id the store assigned; offer binds each delivery to this dash.
        val dashId = startDash()

        val accepted = offer("d-501", dashId, NotificationAction.VIEW_DELIVERY).setup()
        await { accepted.get().findViewById<TextView>(R.id.accept_button) }.performClick()
        // The probe gives true once the activity is finishing and null before that, so the wait
        // ends when the accept has closed the screen.
        await { if (accepted.get().isFinishing) true else null }
        assertTrue(store.find("deliveries", "d-501").has("dasher_confirmed_time"))

        val declined = offer("d-502", dashId, NotificationAction.DECLINE_DELIVERY).setup()
        // The warning is only taken once its text contains a percent sign, that is, once the rate
        // has been filled in.
        val warning = await { declined.get().findViewById<TextView>(R.id.decline_dasher_info)?.takeIf { it.text.contains("%") } }
        assertEquals("Your acceptance rate would be 50%.", warning.text.toString())
        // the rate's circle leaves room for the buttons
        assertTrue(listOf(R.id.decline_button, R.id.go_back_button).all { declined.get().findViewById<TextView>(it).height > 0 })
        declined.get().findViewById<TextView>(R.id.decline_button).performClick()
        // Waits for the reason list to fill. Each entry is then cast to TextView, and first throws
        // unless one entry reads The store is too far.
        val reasons = await { declined.get().findViewById<ViewGroup>(R.id.unassign_reason_list)?.takeIf { it.childCount > 0 } }
        (0 until reasons.childCount).map { reasons.getChildAt(it) as TextView }
            .first { it.text == "The store is too far" }.performClick()
        await { if (declined.get().isFinishing) true else null }
        val delivery = store.find("deliveries", "d-502")
        // The tapped reason is stored on the delivery under its code, too_far.
        assertEquals("too_far", delivery.get("decline_reason").asString)
        // offer gave d-502 a shift_id; the decline must have removed it.
        assertFalse(delivery.has("shift_id"))
    }

    /** The dasher's dash now in progress (checked in), as the server keeps it. */
    private fun startDash(): String {
        val store = StartTest.server().store()
        // A check_in_time equal to the scheduled start marks the dash as checked in. The starting
        // point and vehicle are the seed records 21 and 7.
        val dash = com.google.gson.JsonObject().apply {
            addProperty("dasher", "1001")
            addProperty("scheduled_start_time", "2030-01-01T17:00:00Z")
            addProperty("scheduled_end_time", "2030-01-01T21:00:00Z")
            add("starting_point", store.find("starting_points", "21"))
            add("vehicle", store.find("vehicles", "7"))
            addProperty("check_in_time", "2030-01-01T17:00:00Z")
        }
        // put returns the stored record, and its id is the one the store assigned, since the dash
        // was built without one.
        return store.put("dashes", dash).get("id").asString
    }

    /** The dispatcher offers the delivery to the dash; the dasher taps its notification. */
    private fun offer(deliveryId: String, dashId: String, action: NotificationAction) =
        StartTest.server().store().let { store ->
            val dasher = store.find("dashes", dashId).get("dasher").asString
            // Assigns the delivery to the dash and to the dash's dasher in the store before the
            // notification opens the screen.
            store.find("deliveries", deliveryId).apply {
                addProperty("shift_id", dashId)
                addProperty("shift", dashId)
                addProperty("dasher", dasher)
                addProperty("dasher_assigned_time", "2030-01-01T17:05:00Z")
            }
            val extras = Bundle()
            NotificationExtras.deliveryIdKey.putValue(extras, deliveryId)
            NotificationExtras.shiftIdKey.putValue(extras, dashId)
            NotificationExtras.dasherIdKey.putValue(extras, dasher)
            NotificationExtras.notificationActionKey.putValue(extras, action)
            // Every offer uses request code 1. Robolectric's ShadowPendingIntent keeps the wrapped
            // intent, and the activity is built from it but not started; the caller runs setup.
            val pending = NotificationAction.pendingIntent(RuntimeEnvironment.getApplication(), extras, 1)
            Robolectric.buildActivity(AcceptDeclineActivity::class.java, (shadowOf(pending) as ShadowPendingIntent).savedIntent)
        }

    /**
     * Each pass idles the main looper, then probes, and the first non-null result is returned. The
     * test fails once StartTest.WAIT_MS has passed since the call. The deadline is checked after
     * the probe, so at least one probe runs, and the 50 ms sleep lets work on other threads
     * advance.
     */
    private fun <T> await(probe: () -> T?): T {
        val end = System.currentTimeMillis() + StartTest.WAIT_MS
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(50)
        }
    }
}
