package com.brarilio.android.telemetry.common

import android.os.Build

/**
 * Provides information about the system build version.
 */
class ApiLevelProvider {
    val apiLevel: Int
        get() = Build.VERSION.SDK_INT
}
