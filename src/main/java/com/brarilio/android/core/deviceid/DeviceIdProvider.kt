/*
 * Picks a device identifier by trying sources in a fixed order: the Android ID, the build serial,
 * the IMEI, and then a random UUID. The UUID is stored in shared preferences so later calls return
 * the same value. The Android ID and IMEI are skipped when they are null, blank or listed in
 * invalidIds. The serial is checked only by SerialProvider's own test.
 */
package com.brarilio.android.core.deviceid

import android.content.Context
import com.brarilio.android.core.hardware.AndroidIdProvider
import com.brarilio.android.core.hardware.CommonPreferences
import com.brarilio.android.core.hardware.SerialProvider
import com.brarilio.android.core.hardware.TelephonyIdProvider

class DeviceIdProvider(context: Context) {
    private val androidIdProvider = AndroidIdProvider(context)
    private val serialProvider = SerialProvider()
    private val telephonyIdProvider = TelephonyIdProvider(context)
    private val preferences = CommonPreferences(context)
    private val uuidGenerator = UuidGenerator()

    /**
     * Rejects null and blank values and any value found in invalidIds.
     */
    private fun isValidId(id: String?): Boolean =
        !id.isNullOrBlank() && id !in invalidIds

    fun getDeviceId(): String {
        // AndroidId
        androidIdProvider.getAndroidId()
            .takeIf(::isValidId)
            ?.let { return it }

        // Serial
        serialProvider.getSerial()?.let {
            return it
        }

        // IMEI
        telephonyIdProvider.getImei()
            .takeIf(::isValidId)
            ?.let { return it }

        // Reuse the persisted uuid, or generate and persist one if all of the above failed
        var uuid = preferences.getString(PREF_DEVICE_ID, null)
        // Only the first call that reaches this fallback generates an id. Later calls read the
        // stored value.
        if (uuid == null) {
            uuid = uuidGenerator.generate()
            preferences.putString(PREF_DEVICE_ID, uuid)
        }
        return uuid
    }

    companion object {
        private const val PREF_DEVICE_ID = "device_id"

        private val invalidIds = listOf("9774d56d682e549c", "unknown", "000000000000000")
    }
}
