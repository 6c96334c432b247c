/*
 * Turns a theme choice into AppCompat's app-wide night-mode setting and tells whether that choice
 * currently means a dark theme. System mode defers to the device.
 */
@file:JvmName("ThemeModeHelper")

package com.brarilio.driverapp.ui.theme

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.brarilio.driverapp.ui.theme.ThemeMode.DARK_MODE
import com.brarilio.driverapp.ui.theme.ThemeMode.LIGHT_MODE
import com.brarilio.driverapp.ui.theme.ThemeMode.SYSTEM_MODE

fun applyThemeMode(themeType: ThemeMode) = when (themeType) {
    LIGHT_MODE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    DARK_MODE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    SYSTEM_MODE -> {
        // Android Q added the system dark theme. On older versions, system mode falls back to the
        // battery-saver-driven mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
        }
    }
}

fun isDarkTheme(themeType: ThemeMode, resources: Resources) = when (themeType) {
    LIGHT_MODE -> false
    DARK_MODE -> true
    // Only the night bits of uiMode are compared, and other bits such as the UI type are masked
    // off.
    SYSTEM_MODE -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
