/*
 * Checks the about dialog for the seeded dasher. Sign-in yields the intent for MainActivity, and
 * the about menu item is clicked through the shadow. The latest dialog must show dasher id 1001,
 * the not-available text for the shift because no dash exists, and the formatted app version.
 */
package com.brarilio.driverapp.ui.common

import android.widget.TextView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The about dialog (the toolbar's about item) once the seed dasher has signed in at the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DebugInfoDialogFragmentTest {

    companion object {
        /**
         * One local server serves the class, started before its tests and stopped after them.
         */
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    @Test
    fun aboutShowsTheSignedInDasherAndNotAvailableForADashThatIsNotThere() {
        val screen = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        shadowOf(screen).clickMenuItem(R.id.action_about)

        val dialog = StartTest.await({ ShadowDialog.getLatestDialog() }, "the about dialog")
        // The fields are filled asynchronously, so each probe returns the text only once it equals
        // the expected value, and null otherwise.
        StartTest.await({ dialog.findViewById<TextView>(R.id.dasherId).text.toString().takeIf { it == "1001" } }, "the dasher id")
        val notAvailable = screen.getString(R.string.debug_value_na)
        // With no dash on the server, the shift id field falls back to the debug not-available
        // string.
        StartTest.await({ dialog.findViewById<TextView>(R.id.shiftId).text.toString().takeIf { it == notAvailable } }, "no dash")
        // The version line is the format resource applied to the version name, so wording and
        // number are checked together.
        assertEquals(screen.getString(R.string.debug_app_version_number, "6.37.8"),
            dialog.findViewById<TextView>(R.id.versionNumber).text.toString())
    }
}
