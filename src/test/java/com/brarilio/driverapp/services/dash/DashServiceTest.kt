/*
 * Drives the dash service through the application's own proxy, read by reflection from a private
 * field of the application. Robolectric hands that proxy the binder of a service instance the test
 * built itself, so the test can read this instance's shadow for foreground and stop state. The
 * first test walks the order start, background, foreground, stop, and idles the main looper after
 * the calls whose effects are posted rather than immediate. The second test calls the service
 * directly with no dash started.
 */
package com.brarilio.driverapp.services.dash

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.brarilio.driverapp.DoorDashAppImpl
import com.brarilio.driverapp.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dash service as the application drives it: a started dash tracks in the service, which shows
 * its foreground notification only while the app is in the background, and stops with the dash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DashServiceTest {

    @Test
    fun `a started dash goes to the foreground in the background and stops with the dash`() {
        val app = RuntimeEnvironment.getApplication() as DoorDashAppImpl
        // The service is created before registering its binder, so a later bind to this component
        // returns this instance's binder.
        val service = Robolectric.buildService(DashService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DashService::class.java), service.onBind(Intent()))
        // The cast fails at once if the field's type changes, rather than later with a confusing
        // error.
        val proxy = DoorDashAppImpl::class.java.getDeclaredField("dashServiceProxy")
            .apply { isAccessible = true }.get(app) as DashServiceProxy
        val shadow = shadowOf(service)

        proxy.start("9611")
        // Idling lets the posted bind and start work run; the app is still in the foreground, so
        // no notification has been posted yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadow.lastForegroundNotification)

        // No idle is needed here: entering the background shows the foreground notification during
        // the call.
        proxy.enterBackground()
        assertEquals(2, shadow.lastForegroundNotificationId)
        assertFalse(shadow.isForegroundStopped)
        assertFalse(shadow.isStoppedBySelf)

        proxy.enterForeground()
        assertTrue(shadow.isForegroundStopped)

        // Stopping needs the looper idled before the service reports that it stopped itself.
        proxy.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadow.isStoppedBySelf)
    }

    @Test
    fun `coming back to the app without a dash takes the notification away`() {
        val service = Robolectric.buildService(DashService::class.java).create().get()
        // With no dash, the foreground call still leaves the shadow reporting its foreground as
        // stopped.
        service.onAppForegrounded()
        assertTrue(shadowOf(service).isForegroundStopped)
    }
}
