/*
 * Lists the three theme choices and maps each one to and from a lowercase string.
 */
package com.brarilio.driverapp.ui.theme

import java.util.Locale

enum class ThemeMode {
    LIGHT_MODE,
    DARK_MODE,
    SYSTEM_MODE;

    val typeName
        get() = name.lowercase(Locale.ROOT)

    companion object {
        @JvmStatic
        fun stringToThemeType(themeString: String): ThemeMode = when (themeString) {
            LIGHT_MODE.typeName -> LIGHT_MODE
            DARK_MODE.typeName -> DARK_MODE
            else -> SYSTEM_MODE
        }
    }
}
