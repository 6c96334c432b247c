package com.brarilio.driverapp.ui.settings

import android.view.View
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.delivery.DasherPreferences
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.theme.ThemeMode
import com.brarilio.driverapp.util.PreferenceStore
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the program's start, the settings tab: the dasher picks the dark theme and turns promotional notifications on. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class SettingsJobTest {

    private fun <T : Any> await(probe: () -> T?, what: String): T = StartTest.await({ probe() }, what)!!

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    @Test
    fun theDarkThemeAndPromotionalNotificationsAreSaved() {
        val home = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        home.selectNavigationItem(R.id.nav_settings)
        val settings = await({ home.supportFragmentManager.findFragmentById(R.id.fragment) as? SettingsFragment }, "the settings tab")
        settings.requireView().findViewById<View>(R.id.dark_mode_text_view).performClick()
        await({ if (DasherPreferences(PreferenceStore(), Schedulers.trampoline()).themeType == ThemeMode.DARK_MODE) true else null }, "the dark theme saved")

        settings.requireView().findViewById<View>(R.id.promotional_notification_label).performClick()
        val dasher = StartTest.server().store().find("dashers", "1001")
        await({ dasher.get("enabled_promo_push_notifications")?.takeIf { it.asBoolean } }, "promotional notifications on")
        assertEquals(true, dasher.get("enabled_promo_push_notifications").asBoolean)
    }
}
