/*
 * Every test signs in through StartTest against one local server that serves the whole class. Each
 * test then polls with StartTest.await, because the app's reactions happen asynchronously. The
 * server's store is shared and changed in place. Any test that turns a flag on or starts a dash
 * undoes it in a finally block, so the next test starts from a known state. dashing() registers
 * the dash service for binding before sign-in, so the app's bind resolves to that instance.
 */
package com.brarilio.driverapp.services

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import com.brarilio.android.experiment.Experiments
import com.brarilio.android.experiment.isEnabled
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.RestaurantDash
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.framework.realtime.RealTimeSyncWorker
import com.brarilio.driverapp.receivers.MotionReceiver
import com.brarilio.driverapp.services.dash.DashService
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.earnings.fragments.EarningsFragment
import com.brarilio.driverapp.ui.fraud.FraudReactionActivity
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import localserver.AccountRoutes
import localserver.DashRoutes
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
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Jobs that run behind the screens, from the program's start: the push token registered with the
 * server, motion reported with the locations, the fraud reaction to a mock location, a notification
 * tap that opens its section, and the token refresh work scheduled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class, DeviceMessaging::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier", "com.google.firebase.iid"]
)
class BackgroundJobsTest {

    companion object {
        /**
         * The store outlives each test, so any change one test makes is seen by the tests that
         * follow.
         */
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /**
     * This is a getter, so each use reads the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `the push token is registered with the server at start and again when it is renewed`() {
        // The shadow's getToken returns this static, so it has to be set before sign-in triggers
        // the registration.
        DeviceMessaging.token = "fcm-token-1"
        StartTest.signInToHome(null)
        val dasher = StartTest.server().store().find(AccountRoutes.DASHERS, "1001")!!
        // The await rereads fcm_id on the stored dasher until it equals the expected token.
        StartTest.await({ dasher["fcm_id"]?.asString?.takeIf { it == "fcm-token-1" } }, "the registered token")
        assertEquals("android", dasher["phone_os"].asString)

        // The shadow is updated before onNewToken, so any read the app makes afterwards also gives
        // the new token.
        DeviceMessaging.token = "fcm-token-2"
        Robolectric.setupService(FCMMessagingService::class.java).onNewToken("fcm-token-2")
        StartTest.await({ dasher["fcm_id"]?.asString?.takeIf { it == "fcm-token-2" } }, "the renewed token")
    }

    /** The signed-in dasher's dash is under way, with the dash service bound; gives the dash's id. */
    private fun dashing(): String {
        val service = Robolectric.buildService(DashService::class.java).create().get()
        // Registering the bound service before sign-in makes the app's bindService get this
        // instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DashService::class.java), service.onBind(Intent()))
        StartTest.signInToHome(null)
        val store = StartTest.server().store()
        // The dash has a check-in and no check-out, so the app sees it as in progress.
        val dashId = store.put(DashRoutes.DASHES, JsonObject().apply {
            addProperty("dasher", "1001")
            addProperty("scheduled_start_time", "2030-01-01T17:00:00Z")
            addProperty("scheduled_end_time", "2030-01-01T21:00:00Z")
            add("starting_point", store.find("starting_points", "21"))
            add("vehicle", store.find("vehicles", "7"))
            addProperty("check_in_time", "2030-01-01T17:00:00Z")
        }).get("id").asString
        // Forces the app to fetch shifts now, so it learns of the new dash without waiting for its
        // own refresh.
        DoorDashApp.getInstance().appComponent.dashManager.refreshShiftsOnline()
        return dashId
    }

    @Test
    fun `the motion the device detects goes with the locations sent while dashing`() {
        val dashId = dashing()
        val store = StartTest.server().store()
        // IN_VEHICLE at confidence 90 is expected to arrive as motion_type "automotive" and a
        // confidence of "90".
        val driving = ActivityRecognitionResult(DetectedActivity(DetectedActivity.IN_VEHICLE, 90),
            System.currentTimeMillis(), SystemClock.elapsedRealtime())
        val sent = StartTest.await({
            // Motion and a location are sent again on every poll, so a report made before the app
            // knew of the dash is simply retried.
            MotionReceiver().onReceive(app, Intent(app, MotionReceiver::class.java)
                .putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", driving))
            DasherSession.reportLocation(37.7793, -122.4193)
            // Filtering on source and on this dash's id keeps locations from other sources or
            // other tests from matching.
            store.table(DashRoutes.LOCATIONS).values.firstOrNull { it["source"].asString == "collector" && it["shift_id"]?.asString == dashId }
        }, "a location with its motion")!!
        assertEquals("automotive", sent["motion_type"].asString)
        assertEquals("90", sent["motion_type_confidence"].asString)
    }

    @Test
    fun `a dash with its flag on keeps the time in sync with the time server`() {
        val flag = JsonObject().apply {
            addProperty("id", "android_dx_enable_real_time_sync_for_location_v1")
            addProperty("analytics_key", "real_time_sync_on")
            addProperty("value", true)
        }
        StartTest.server().store().put("experiments", flag)
        Experiments().start().subscribe() // the app's refresh of the experiments, now
        // The flag must read as enabled in the app before the dash starts, so that the dash's sync
        // decision sees it on.
        StartTest.await({ Experiments().getExperiment(flag["id"].asString).value?.takeIf { it.isEnabled() } }, "the flag")
        val dash = StartTest.server().store().find(DashRoutes.DASHES, dashing())!!
        try {
            val sync = StartTest.await({
                // The unique work is named after the worker's class name.
                WorkManager.getInstance(app).getWorkInfosForUniqueWork(RealTimeSyncWorker::class.java.name).get().firstOrNull()
            }, "the time sync")!!
            assertEquals(WorkInfo.State.ENQUEUED, sync.state)
        } finally {
            // This runs in finally, so a failed await still ends the dash.
            dash.addProperty("check_out_time", "2030-01-01T18:00:00Z") // the next test's dasher starts off a dash
        }
    }

    @Test
    fun `a mock location while dashing shows the fraud reaction screen`() {
        val flag = StartTest.server().store().find("experiments", "m_dx_android_geo_spoofing_prevention")!!
        // The stored experiment is changed in place, so it is switched back off in finally for the
        // tests that follow.
        flag.addProperty("value", true)
        try {
            RestaurantDash.onDash(StartTest.server())
            // isMock is what marks this fix as a mock location.
            val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.7793; longitude = -122.4193; isMock = true }
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(gps)
            Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(app, "test")).setup()

            val reaction = StartTest.await({
                // Drains the started activities until it finds the fraud screen's intent.
                // generateSequence stops at the first null, and the await then tries again.
                generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.component?.className == FraudReactionActivity::class.java.name }
            }, "the fraud reaction screen")
            // Launches the captured intent to check that the screen shows the spoofing message.
            val screen = Robolectric.buildActivity(FraudReactionActivity::class.java, reaction).setup().get()
            assertEquals(app.getString(R.string.fraud_location_spoofing_detected),
                screen.findViewById<TextView>(R.id.fraud_message).text.toString())
        } finally {
            flag.addProperty("value", false)
        }
    }

    @Test
    fun `a payout issue notifies on the messages channel and its tap opens my pay`() {
        StartTest.signInToHome(null)
        val notifications = app.getSystemService(NotificationManager::class.java)
        Robolectric.setupService(FCMMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com")
            .setData(mapOf("type" to "payout_issue", "msg" to "Add a bank account", "content_id" to "stripe_payout_acct_missing")).build())
        val posted = StartTest.await({ shadowOf(notifications).allNotifications.firstOrNull() }, "the notification")!!
        assertEquals(app.getString(R.string.banking_issue_stripe_payout_account_missing_title), posted.extras.getString(Notification.EXTRA_TITLE))
        val channel = notifications.getNotificationChannel(posted.channelId)
        assertEquals("dasher-notification-messages", channel.id)
        // The messages channel must exist with high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)

        // The tap's saved intent goes through sign-in, which gives the intent that MainActivity
        // starts with.
        val home = StartTest.signInToHome((shadowOf(posted.contentIntent) as ShadowPendingIntent).savedIntent)
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        // Waits until the main fragment container holds the earnings screen.
        StartTest.await({ main.supportFragmentManager.findFragmentById(R.id.fragment) as? EarningsFragment }, "my pay")
    }

    @Test
    fun `the token refresh is one periodic work scheduled at start`() {
        StartTest.signInToHome(null)
        // single() fails on zero or on several works, so it proves exactly one is scheduled.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("IdentityRefresh").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The DAO is queried on another thread, because Room rejects main-thread queries by
        // default.
        val spec = Executors.newSingleThreadExecutor().submit<WorkSpec> {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())
        }.get()
        // A 120-hour interval with a 60-hour flex lets each run happen in the last 60 hours of
        // every period.
        assertEquals(TimeUnit.HOURS.toMillis(120), spec.intervalDuration)
        assertEquals(TimeUnit.HOURS.toMillis(60), spec.flexDuration)
    }
}
