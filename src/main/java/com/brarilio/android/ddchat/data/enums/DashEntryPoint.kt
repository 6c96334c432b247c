/*
 * Maps a dash entry-point string to its enum constant by comparing it with each constant's
 * entryPoint.
 */
package com.brarilio.android.ddchat.data.enums

import com.brarilio.android.logging.Logger
import java.util.InvalidPropertiesFormatException

enum class DashEntryPoint (val entryPoint: String) {
    CURRENT_DASH("current_dash"),
    HOME_TAB("home_tab");

    companion object {
        fun fromString(value: String?): DashEntryPoint {
            return when (value) {
                CURRENT_DASH.entryPoint -> CURRENT_DASH
                HOME_TAB.entryPoint -> HOME_TAB
                else -> {
                    // Null or unmatched input, such as "settings", is logged as an exception and
                    // then falls back to HOME_TAB rather than returning null.
                    Logger.logException(InvalidPropertiesFormatException(value))
                    return HOME_TAB
                }
            }
        }
    }
}
