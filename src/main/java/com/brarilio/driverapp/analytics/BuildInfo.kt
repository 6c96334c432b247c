/*
 * Reports the device's API level and whether it is exactly Marshmallow, not later.
 */
package com.brarilio.driverapp.analytics

import android.os.Build

class BuildInfo {
    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    val isMarshmallow: Boolean
        get() = Build.VERSION.SDK_INT == Build.VERSION_CODES.M
}
