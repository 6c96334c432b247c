/*
 * Returns the build serial, or null when it is blank or equals Build.UNKNOWN.
 */
package com.brarilio.android.core.hardware

import android.annotation.SuppressLint
import android.os.Build

class SerialProvider {
    @SuppressLint("HardwareIds")
    fun getSerial(): String? =
        Build.SERIAL.takeIf { !it.isNullOrBlank() && it != Build.UNKNOWN }
}
