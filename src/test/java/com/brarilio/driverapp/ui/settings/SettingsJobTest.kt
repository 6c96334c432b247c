/*
 * Runs the settings tab against the local test server, which is started once for the class. Two
 * experiment rows go into the server's store before the signed-in home screen is built. One test
 * then exercises each section in turn on a shared home activity and settings fragment, so each
 * step starts from the state the previous one left. Results are read from the server's store, the
 * map provider controller, the shadowed activity starts and the saved dasher preferences.
 */
package com.brarilio.driverapp.ui.settings

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DoorDashApp.NavigationApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.delivery.DasherPreferences
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.common.WebViewActivity
import com.brarilio.driverapp.ui.floatingwidget.f.FloatingWidgetPermissions
import com.brarilio.driverapp.ui.theme.ThemeMode
import com.brarilio.driverapp.util.PreferenceStore
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * From the program's start, the settings tab: the dasher leaves in-app navigation for Google Maps past its
 * warning, turns promotional notifications off and on, turns the floating widget on (it shows as on once the system lets it draw),
 * opens the manage-account page and picks the dark theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class SettingsJobTest {

    /**
     * Hands the probe and its description to StartTest.await and unwraps the result with !!. A
     * probe therefore returns null while its condition does not hold and a non-null value once it
     * does, which is why callers below use takeIf or if/else null.
     */
    private fun <T : Any> await(probe: () -> T?, what: String): T = StartTest.await({ probe() }, what)!!

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    @Test
    fun promotionalNotificationsTheFloatingWidgetAndTheDarkThemeAreSaved() {
        // The experiments are stored before the activity is built, so the settings screen loads
        // with in-app navigation and manage account switched on.
        StartTest.server().store().put("experiments", JsonParser.parseString("""{"id": "android_dx_in_app_navigation_v1", "analytics_key": "ian_on", "value": true}""").asJsonObject)
        StartTest.server().store().put("experiments", JsonParser.parseString("""{"id": "android_dx_manage_account", "analytics_key": "manage_on", "value": true}""").asJsonObject)
        // setup() takes the activity through create, start and resume. The controller is kept as
        // screen so the widget step can pause and resume it later.
        val screen = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup()
        val home = screen.get()
        home.selectNavigationItem(R.id.nav_settings)
        // as? yields null until the fragment in R.id.fragment is the SettingsFragment, so the wait
        // lasts until the tab switch has taken effect.
        val settings = await({ home.supportFragmentManager.findFragmentById(R.id.fragment) as? SettingsFragment }, "the settings tab")
        // In-app navigation is on, so it is the navigation app: picking Google Maps warns first, turning it off saves the choice.
        val providers = settings.requireView().findViewById<RecyclerView>(R.id.map_providers_list)
        // Returns null while the row at that position has no view holder yet, which the awaits
        // treat as not ready.
        fun provider(position: Int) = providers.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<CheckedTextView>(R.id.mpTextView)
        // Both must hold at once: row 0 is checked and three rows are present, so the row at
        // position 1 exists for the tap below.
        await({ provider(0)?.takeIf { it.isChecked && providers.adapter!!.itemCount == 3 } }, "in-app navigation chosen")
        providers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val warning = await({ settings.childFragmentManager.findFragmentByTag("InAppNavSwitchWarningDialog")?.view }, "the switch warning")
        val navigation = DoorDashApp.getInstance().appComponent.getMapProviderController()
        // The provider is still MP_GOOGLE_NAVIGATION while the warning is open, so the tap alone
        // has not changed the choice.
        assertEquals(NavigationApp.MP_GOOGLE_NAVIGATION, navigation.currentProvider)
        warning.findViewById<View>(R.id.turnOff_button).performClick()
        await({ provider(1)?.takeIf { it.isChecked } }, "Google Maps shown as chosen")
        assertEquals(NavigationApp.MP_GOOGLE_MAPS, navigation.currentProvider)

        // The dasher has promotional notifications on: a tap turns them off, another on again.
        val promotional = settings.requireView().findViewById<Switch>(R.id.promotional_notification_switch)
        // Turns the switch state into a probe value: null while unchecked, true once checked.
        await({ if (promotional.isChecked) true else null }, "promotional notifications shown as on")
        val dasher = StartTest.server().store().find("dashers", "1001")
        // The first pass expects off and the second on. Each tap goes to the label, and the wait
        // lasts until the stored flag on this dasher row matches that pass's value.
        for (on in listOf(false, true)) {
            settings.requireView().findViewById<View>(R.id.promotional_notification_label).performClick()
            await({ dasher.get("enabled_promo_push_notifications").takeIf { it.asBoolean == on } }, "promotional notifications $on")
        }

        val widget = settings.requireView().findViewById<Switch>(R.id.floating_widget_enable)
        // Performs one trip to the overlay permission: tap the row, accept the dialog and check
        // that an ACTION_MANAGE_OVERLAY_PERMISSION start was requested. It then pauses the screen,
        // sets the permission and resumes, so the change happens while the screen is in the
        // background.
        fun turnOnTheWidget(granted: Boolean) {
            settings.requireView().findViewById<View>(R.id.floating_widget_enable_layout).performClick()
            val dialog = await({ home.supportFragmentManager.findFragmentByTag("OverlayPermissionDialog") as? DialogFragment }, "the overlay dialog")
            (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Idling the main looper runs the work posted by the button click before the started
            // activities are read.
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity returns null once drained, which ends the sequence, so the
            // overlay intent may be one among several actions.
            val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.action }.toList()
            assertTrue(started.contains(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
            screen.pause()
            ShadowSettings.setCanDrawOverlays(granted)
            screen.resume()
            shadowOf(Looper.getMainLooper()).idle()
        }
        turnOnTheWidget(false)
        // With the permission refused the switch stays off. Once it is granted, the switch shows
        // on and canShowFloatingWidget agrees.
        assertFalse(widget.isChecked)
        turnOnTheWidget(true)
        assertTrue(widget.isChecked)
        assertTrue(FloatingWidgetPermissions.canShowFloatingWidget(home))

        // Manage account opens the server's page of the signed-in dasher.
        settings.requireView().findViewById<View>(R.id.manage_account_layout).performClick()
        // Drains the started-for-result intents and keeps the one aimed at WebViewActivity.
        // Robolectric records starts without launching them, so the page is built by hand from
        // that intent.
        val opened = await({ generateSequence { shadowOf(home).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == WebViewActivity::class.java.name } }, "the account page")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        // single() fails unless exactly one WebView sits in the page's fragment container.
        val webView = page.findViewById<FrameLayout>(R.id.fragment).children.filterIsInstance<WebView>().single()
        assertEquals(StartTest.server().baseUrl() + "drivers/s/privacy/manage_account", await({ shadowOf(webView).lastLoadedUrl }, "the page"))
        // Replays the URL and extra headers the WebView loaded through OkHttp, so the page text is
        // checked for the very request the WebView made. use closes the response after its body is
        // read.
        val request = Request.Builder().url(shadowOf(webView).lastLoadedUrl).headers(Headers.of(shadowOf(webView).lastAdditionalHttpHeaders)).build()
        assertTrue(OkHttpClient().newCall(request).execute().use { it.body()!!.string() }.contains("Your account, Dana Rivera"))

        // Last: the new theme recreates the screen.
        settings.requireView().findViewById<View>(R.id.dark_mode_text_view).performClick()
        // Reads the theme through a fresh DasherPreferences on the trampoline scheduler, so the
        // value comes from the preference store rather than from the recreated screen.
        await({ if (DasherPreferences(PreferenceStore(), Schedulers.trampoline()).themeType == ThemeMode.DARK_MODE) true else null }, "the dark theme saved")
    }
}
