package com.brarilio.driverapp.services

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.brarilio.driverapp.R
import com.brarilio.driverapp.RestaurantDash
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.floatingwidget.f.FloatingWidgetPermissions
import com.brarilio.driverapp.ui.onDash.OnADashActivity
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/**
 * On a dash (RestaurantDash: order d-701 from Green Bowl) with the floating widget turned on and the
 * overlay allowed, the app going to the background starts the widget, which shows the order (its
 * notification opens the panel); the app coming back stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class FloatingWidgetJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    @Test
    fun `on a dash the widget shows the order while the app is away and goes when it comes back`() {
        RestaurantDash.onDash(StartTest.server())
        FloatingWidgetPermissions.setFloatingWidgetEnabled(true)
        ShadowSettings.setCanDrawOverlays(true)
        val app = RuntimeEnvironment.getApplication()
        // The process lifecycle's initializer (the manifest's provider; Robolectric installs none) tells the app when it returns.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val screen = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(app, "FloatingWidgetJobTest")).setup()
        generateSequence { shadowOf(app).nextStartedService }.count() // the services the dash started

        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val start = widgetCommand("the widget's start")
        val widget = Robolectric.buildService(FloatingWidgetService::class.java, start).create().startCommand(0, 1)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val panel = StartTest.await({ windows.views.firstOrNull { it.findViewById<TextView>(R.id.restaurant_name)?.text?.isNotEmpty() == true } }, "the order on the widget")!!
        assertEquals("Green Bowl", panel.findViewById<TextView>(R.id.restaurant_name).text.toString())
        // The widget's notification opens the panel; tapped again, it leaves the panel open.
        val open = shadowOf(shadowOf(widget.get()).lastForegroundNotification.contentIntent).savedIntent
        widget.withIntent(open).startCommand(0, 2)
        assertEquals(View.VISIBLE, panel.visibility)
        widget.withIntent(open).startCommand(0, 3)
        assertEquals(View.VISIBLE, panel.visibility)

        screen.start().resume()
        val stop = widgetCommand("the widget's stop")
        widget.withIntent(stop).startCommand(0, 4)
        assertTrue(shadowOf(widget.get()).isStoppedBySelf)
        widget.destroy()
        assertTrue(windows.views.none { it.findViewById<TextView>(R.id.restaurant_name) != null })
    }

    /** The next command the app sends the widget's service (the app starts other services too). */
    private fun widgetCommand(what: String): Intent = StartTest.await({
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .firstOrNull { it.component?.className == FloatingWidgetService::class.java.name }
    }, what)!!
}
