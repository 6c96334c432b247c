/*
 * Starts the whole application against the local server and checks the home activity's drawer,
 * deep links, toolbar menu and system warnings. Each test signs in again through home(), which
 * builds a fresh home activity from the intent the sign-in returns. Sections load asynchronously,
 * so awaitSection polls the fragment container until the wanted fragment class is there. Network
 * and location changes are faked on the system services' shadows, then announced by broadcast,
 * with the main looper run forward a second so the receivers' UI work happens.
 */
package com.brarilio.driverapp.ui

import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.entities.DeliveryEntity
import com.brarilio.driverapp.core.database.entities.MonetaryFieldsEntity
import com.brarilio.driverapp.debug.DebugPanelActivity
import com.brarilio.driverapp.ui.account.AccountDetailsFragment
import com.brarilio.driverapp.ui.common.WebViewActivity
import com.brarilio.driverapp.ui.dashboardV2.DashboardFragment
import com.brarilio.driverapp.ui.earnings.fragments.EarningsFragment
import com.brarilio.driverapp.ui.login.LauncherActivity
import com.brarilio.driverapp.ui.ratings.DasherRatingFragment
import com.brarilio.driverapp.ui.redCard.MyCardFragment
import com.brarilio.driverapp.ui.referrals.ReferralLandingFragment
import com.brarilio.driverapp.ui.schedule.ScheduleFragment
import com.brarilio.driverapp.ui.settings.SettingsFragment
import com.google.android.material.navigation.NavigationView
import java.net.URL
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/**
 * The home drawer, its deep links, the debug panel and the no-connectivity warning, from the
 * program's start (StartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class MainActivityTest {

    companion object {
        /**
         * One server serves every test in the class; each test's sign-in reuses it, so data a test
         * changes in its store stays for the tests after it.
         */
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /**
     * setup() runs create, start and resume, so the returned controller holds a resumed activity;
     * the optional launcher intent carries a deep link through sign-in.
     */
    private fun home(launcherIntent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(launcherIntent)).setup()

    /**
     * The probe gives null until the container holds an instance of the section, so await keeps
     * waiting; the class's simple name labels what was awaited.
     */
    private fun MainActivity.awaitSection(section: Class<out Fragment>) = StartTest.await({
        supportFragmentManager.findFragmentById(R.id.fragment)?.takeIf { section.isInstance(it) }
    }, section.simpleName)

    /** The device's network changes and the system says so, as the connectivity broadcast does. */
    private fun MainActivity.networkBecomes(info: NetworkInfo?) {
        // Setting the info alone changes nothing on screen; the broadcast is what the activity's
        // receiver reacts to.
        shadowOf(getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
        sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The double bang throws when the drawer has no checked item, which fails the test.
     */
    private fun MainActivity.checkedItem() = findViewById<NavigationView>(R.id.nav_view).checkedItem!!.itemId

    @Test
    fun drawerOpensEachSectionAndLogOutReturnsToTheLauncher() {
        val main = home().get()
        main.awaitSection(DashboardFragment::class.java)
        // The list ends on the dashboard, so after the loop the home is back where it started for
        // the back-button checks.
        listOf(
            R.id.nav_me to AccountDetailsFragment::class.java,
            R.id.nav_my_pay to EarningsFragment::class.java,
            R.id.nav_my_rating to DasherRatingFragment::class.java, R.id.nav_referral to ReferralLandingFragment::class.java,
            R.id.nav_my_card to MyCardFragment::class.java, R.id.nav_schedule to ScheduleFragment::class.java,
            R.id.nav_settings to SettingsFragment::class.java, R.id.nav_dashboard to DashboardFragment::class.java
        ).forEach { (item, section) ->
            main.onNavigationItemSelected(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(item))
            // Each selection is waited for, then the drawer's checked item must match the entry
            // just picked.
            main.awaitSection(section)
            assertEquals(item, main.checkedItem())
        }
        // back from a section goes to the dashboard; from the dashboard it leaves
        main.selectNavigationItem(R.id.nav_my_pay)
        main.awaitSection(EarningsFragment::class.java)
        // Back from a section other than the dashboard returns to the dashboard rather than
        // closing the activity.
        main.onBackPressed()
        main.awaitSection(DashboardFragment::class.java)
        main.selectNavigationItem(R.id.nav_join_beta)
        // nextStartedActivity takes the intent off the shadow's queue, so a later read gets the
        // next one.
        val beta = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, beta.component!!.className)
        // the beta group's page is the local server's
        val betaPage = beta.getStringExtra("EXTRA_URL_STRING")!!
        // The URL must point at the local server, and the read is a real HTTP fetch from it.
        assertTrue(betaPage.startsWith(StartTest.server().baseUrl()))
        assertTrue(URL(betaPage).readText().contains("<h1>Join the beta</h1>"))

        main.selectNavigationItem(R.id.nav_log_out)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The confirmation's positive button posts the log-out; idling runs it before the launcher
        // intent is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LauncherActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** A link as another app sends it: the system finds the activity by the manifest's intent filters. */
    private fun link(uri: String): Intent {
        // The browsable category is what the manifest's link filters match, so resolution behaves
        // as for a link from another app.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(LauncherActivity::class.java.name, target.name)
        // The resolved class is set explicitly so the launcher intent names its target when passed
        // through sign-in.
        return intent.setClassName(target.packageName, target.name)
    }

    @Test
    fun deepLinkOpensItsSectionOnceAndAReferralLinkNeedsItsSource() {
        // Each home() signs in afresh and builds a new activity, so the three links do not share
        // state.
        home(link("driverapp://schedule-available")).get().awaitSection(ScheduleFragment::class.java)
        // a link the app does not know stays on the dashboard
        home(link("driverapp://links/unknown-place")).get().awaitSection(DashboardFragment::class.java)
        // The controller is kept so the test can drive this activity's lifecycle after it has
        // started.
        val controller = home(link("driverapp://earnings"))
        val main = controller.get()
        main.awaitSection(EarningsFragment::class.java)

        val links = DoorDashApp.getInstance().appComponent.deepLinkHandler
        // A handled link is acted on only when the activity comes back, so the lifecycle is cycled
        // after each one.
        links.handle(Uri.parse("driverapp://referral"))
        controller.pause().stop().restart().start().resume()
        main.awaitSection(EarningsFragment::class.java)
        // The plain-scheme referral link is dropped: the section stays on earnings and the handler
        // keeps no bundle.
        assertNull(links.bundle)

        // The web form of the referral link carries a medium parameter as its source, and that is
        // enough to open the referral section.
        links.handle(Uri.parse("https://links.example/open/referral?utm_medium=sms"))
        controller.pause().stop().restart().start().resume()
        main.awaitSection(ReferralLandingFragment::class.java)
        assertEquals(R.id.nav_referral, main.checkedItem())
    }

    @Test
    fun softwareLicencesOpenTheLicenceListFromTheToolbarMenu() {
        val main = home().get()
        shadowOf(main).clickMenuItem(R.id.action_software_licenses)
        // The menu click may start the licence list after a delay, so the started intent is
        // awaited rather than read at once.
        val intent = StartTest.await({ shadowOf(main).nextStartedActivity }, "the licence list")
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // single() fails unless the container holds exactly one web view.
        val page = list.findViewById<FrameLayout>(R.id.fragment).children.filterIsInstance<WebView>().single()
        // the page the web view loads is a raw resource (file:///android_res/TYPE/NAME.EXT) that names the libraries
        val (root, type, file) = Uri.parse(shadowOf(page).lastLoadedUrl).pathSegments
        assertEquals("android_res", root)
        // getIdentifier takes the name without its extension, for example a file "notices.html"
        // under type "raw" is looked up as raw/notices.
        val raw = list.resources.getIdentifier(file.substringBefore('.'), type, list.packageName)
        assertTrue(list.resources.openRawResource(raw).reader().readText().contains("io.reactivex.rxjava2:rxjava 2.2.21"))
    }

    @Test
    fun debugPanelOpensFromTheToolbarMenuAndDeletesDeliveries() {
        val main = home().get()
        shadowOf(main).clickMenuItem(R.id.action_debug_settings)
        val panelIntent = shadowOf(main).nextStartedActivity
        assertEquals(DebugPanelActivity::class.java.name, panelIntent.component!!.className)

        // A delivery is inserted first, so the delete button has a row to remove and the empty
        // check below means something.
        val deliveries = DasherDatabase.getInstance(main).deliveryDao
        val money = MonetaryFieldsEntity(1, "USD", "$1", 2, "$")
        deliveries.insert(DeliveryEntity(
            id = "d1", restaurantId = "r1", cashOnDeliveryCents = 0, pickupAddress = DeliveryEntity.Address(establishmentName = "Store"),
            subtotalMonetaryFields = money, cashOnDeliveryMonetaryFields = money, actualPayMonetaryFields = money,
            dasherConfirmAtConsumerOnTimeBonusMonetaryFields = money, dasherPreferredByStoreBonusMonetaryFields = money,
            guaranteedPayForDriveDeliveryMonetaryFields = money, basePayMonetaryFields = money,
            eligibleCateringSetupPayMonetaryFields = money, assignmentGuaranteedPayMonetaryFields = money,
            cashWithdrawalFromMxMonetaryFields = money, dasherOfferedPayMonetaryFields = money, quotedPPAH = money,
            packageActualPayMonetaryFields = money, packageOfferedPayMonetaryFields = money
        ))

        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java, panelIntent).setup().get()
        // Idling lets the panel finish its posted start-up work before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        // A home of an earlier test may still toast (its late announcement, looked up in this test's app): the toast after the tap.
        val toasts = ShadowToast.shownToastCount()
        panel.findViewById<Button>(R.id.deleteDeliveriesButton).performClick()
        // The probe gives null until the toast count passes the one taken before the tap, so an
        // older toast cannot satisfy it.
        StartTest.await({ ShadowToast.getTextOfLatestToast().takeIf { ShadowToast.shownToastCount() > toasts } }, "the deleted toast")
        assertEquals("Deliveries Deleted", ShadowToast.getTextOfLatestToast())
        // The table is read after the toast, so the delete has finished by the time it is checked.
        assertTrue(deliveries.getAll().isEmpty())
    }

    @Test
    fun losingTheNetworkShowsTheNoConnectivityWarningUntilItComesBack() {
        val main = home().get()
        // The snackbar exists before any network change, so its text can be checked while it is
        // still hidden.
        val warning = main.noConnectivitySnackbar.view
        assertEquals(main.getString(R.string.system_warning_device_no_connectivity), warning.findViewById<TextView>(R.id.snackbar_text).text.toString())
        // The connected state is saved first so it can be restored to end the test.
        val connected = main.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        main.networkBecomes(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        assertTrue(warning.isShown)
        main.networkBecomes(connected)
        assertFalse(warning.isShown)
    }

    @Test
    fun turningLocationOffShowsTheNoGpsWarningUntilItIsOnAgain() {
        val main = home().get()
        val warning = main.noGpsSnackbar.view
        // Off comes before on, so the second pass checks that the warning goes away and not merely
        // that it was never shown.
        for (on in listOf(false, true)) {
            shadowOf(main.getSystemService(LocationManager::class.java)).setLocationEnabled(on)
            main.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(!on, warning.isShown)
        }
    }
}
