/*
 * Checks the theme mapping both ways. applyThemeMode sets AppCompat's process-wide default night
 * mode for each choice, stringToThemeType parses a stored name, and isDarkTheme combines a choice
 * with the night qualifier of the current resources.
 */
package com.brarilio.driverapp.ui.theme

import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeModeHelperTest {

    @Test
    fun `the settings' theme choice sets the night mode, and the system choice follows the device`() {
        // The default night mode is global, so each assertion reads it right after its own call.
        applyThemeMode(ThemeMode.DARK_MODE)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        applyThemeMode(ThemeMode.LIGHT_MODE)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        applyThemeMode(ThemeMode.SYSTEM_MODE)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        // the stored choice reads back; anything unknown follows the system
        assertEquals(ThemeMode.DARK_MODE, ThemeMode.stringToThemeType(ThemeMode.DARK_MODE.typeName))
        assertEquals(ThemeMode.SYSTEM_MODE, ThemeMode.stringToThemeType("sepia"))

        // setQualifiers changes the application's resource configuration. SYSTEM_MODE follows that
        // change, while DARK_MODE and LIGHT_MODE ignore it.
        RuntimeEnvironment.setQualifiers("notnight")
        assertFalse(isDarkTheme(ThemeMode.SYSTEM_MODE, RuntimeEnvironment.getApplication().resources))
        assertTrue(isDarkTheme(ThemeMode.DARK_MODE, RuntimeEnvironment.getApplication().resources))
        RuntimeEnvironment.setQualifiers("night")
        assertTrue(isDarkTheme(ThemeMode.SYSTEM_MODE, RuntimeEnvironment.getApplication().resources))
        assertFalse(isDarkTheme(ThemeMode.LIGHT_MODE, RuntimeEnvironment.getApplication().resources))
    }
}
