/*
 * Returns the device IMEI only when the app holds READ_PHONE_STATE and the device has telephony.
 * It returns null when either check fails, when reading throws a SecurityException, or when the
 * result is blank.
 */
package com.brarilio.android.core.hardware

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import com.brarilio.android.core.deviceid.CapabilityChecker

class TelephonyIdProvider(private val context: Context) {

    @SuppressLint("HardwareIds")
    fun getImei(): String? {
        if (CapabilityChecker.hasPermission(context, Manifest.permission.READ_PHONE_STATE) &&
            CapabilityChecker.hasSystemFeature(context, PackageManager.FEATURE_TELEPHONY)
        ) {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // TelephonyManager.getImei() requires API level >= 26
            val imei = try {
                // On API 26 and higher the imei property is read, and older levels fall back to
                // deviceId. A SecurityException from either becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.imei else manager.deviceId
            } catch (e: SecurityException) {
                null
            }
            if (!imei.isNullOrBlank()) {
                return imei
            }
        }

        return null
    }
}
