/*
 * Drives the debug panel from a signed-in home screen. It opens each tool from its button, waits
 * for the activity that the click starts, and builds that activity from the captured intent. The
 * experiment test flips one flag through the override list and polls the experiment provider until
 * the applied value shows. The fraud-check test reopens the panel to read the ticked boxes back.
 */
package com.brarilio.driverapp.debug

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.experiment.Experiments
import com.brarilio.android.experiment.isEnabled
import com.brarilio.android.experiment.override.OverrideExperimentActivity
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.debug.apptheme.AppThemeAttrDisplayActivity
import com.brarilio.driverapp.debug.apptheme.AppThemeTypographyDialog
import com.brarilio.driverapp.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The debug panel's tools from the program's start: the sample screen, the theme samples with their
 * typography dialog, and the experiment overrides, where a tapped experiment is flipped on apply.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DebugToolsJobTest {

    /**
     * One local server is started for the whole class and stopped after its last test.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    @Test
    fun `the debug panel opens the samples, the theme and the experiment overrides`() {
        // StartTest.signInToHome returns the intent that launches MainActivity; the menu click
        // then starts the panel, whose intent is taken from the shadow.
        val main = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        shadowOf(main).clickMenuItem(R.id.action_debug_settings)
        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(panel.getString(R.string.menu_debug_settings), panel.supportActionBar!!.title)
        // Waits for the button, clicks it, then polls until the click has started an activity and
        // returns that activity's intent.
        fun open(button: Int) = StartTest.await({ panel.findViewById<View>(button) }, "the panel").performClick()
            .let { StartTest.await({ shadowOf(panel).nextStartedActivity }, "the screen") }

        assertEquals(SampleHostActivity::class.java.name, open(R.id.show_sample_activity_button).component!!.className)
        // The sample host is built without the captured intent, so only its setup is checked.
        Robolectric.buildActivity(SampleHostActivity::class.java).setup()

        val theme = Robolectric.buildActivity(AppThemeAttrDisplayActivity::class.java, open(R.id.show_app_theme_samples)).setup().get()
        theme.findViewById<View>(R.id.show_typography_button).performClick()
        val typography = StartTest.await({ theme.supportFragmentManager.fragments.filterIsInstance<AppThemeTypographyDialog>().firstOrNull()?.view }, "the typography")!!
        typography.findViewById<View>(R.id.close_button).performClick()
        // takeIf turns false into null, so await keeps polling until no typography dialog remains.
        StartTest.await({ theme.supportFragmentManager.fragments.none { it is AppThemeTypographyDialog }.takeIf { it } }, "the closed dialog")

        val overrides = Robolectric.buildActivity(OverrideExperimentActivity::class.java, open(R.id.show_override_experiments_button)).setup().get()
        val list = overrides.findViewById<RecyclerView>(R.id.override_experiment_list)
        // The list is measured and laid out on every poll so its rows exist as children under
        // Robolectric. The 20000-pixel height lets many rows be laid out at once. The row has to
        // show the experiment's name and the value expected as current.
        fun row(shown: Boolean) = StartTest.await({
            list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull {
                it.findViewById<android.widget.TextView>(android.R.id.text1).text == "android_fast_pay_rollout" &&
                    it.findViewById<android.widget.TextView>(android.R.id.text2).text == "$shown"
            }
        }, "the experiment")!!
        // The flag (true) is switched off, then on again: the newer override is the one applied. Each tap waits
        // for the list to show the value last applied, as a tap on a row still pending un-flips it.
        assertTrue(Experiments().provider.getExperiments().blockingGet().value!!.getValue("android_fast_pay_rollout").isEnabled())
        // The first pass clicks the row showing true and waits for "false" with the flag disabled.
        // The second pass clicks the row showing false and waits for "true" with the flag enabled.
        for (on in listOf(false, true)) {
            row(!on).performClick()
            overrides.findViewById<View>(R.id.override_experiment_apply).performClick()
            StartTest.await({
                Experiments().provider.getExperiments().blockingGet().value!!.getValue("android_fast_pay_rollout").takeIf { it.value == "$on" && it.isEnabled() == on }
            }, "the override")
        }
    }

    @Test
    fun `the debug panel shows each fraud-check override on its own box`() {
        val main = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        // Each call opens a new panel from the same home screen, so the second panel reads back
        // what the first one stored.
        fun panel(): DebugPanelActivity {
            shadowOf(main).clickMenuItem(R.id.action_debug_settings)
            return Robolectric.buildActivity(DebugPanelActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        }
        // Waits for each checkbox in order: emulation first, then restore-normal-flow.
        fun boxes(panel: DebugPanelActivity) = listOf(R.id.cb_override_emulation, R.id.cb_restore_normal_flow)
            .map { StartTest.await({ panel.findViewById<CheckBox>(it) }, "the box")!! }
        // The emulation override, ticked, is the only one ticked when the panel opens again.
        boxes(panel())[0].performClick()
        assertEquals(listOf(true, false), boxes(panel()).map { it.isChecked })
    }
}
