/*
 * Wraps one private SharedPreferences file for reading and writing string values by key.
 * DeviceIdProvider uses it to keep the id it generates.
 */
package com.brarilio.android.core.hardware

import android.content.Context
import androidx.core.content.edit

class CommonPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(DEVICE_ID_PREFERENCES, Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String?): String? =
        prefs.getString(key, defaultValue)

    fun putString(key: String, value: String?) {
        // The KTX edit block applies the change asynchronously instead of committing it.
        prefs.edit { putString(key, value) }
    }

    companion object {
        private const val DEVICE_ID_PREFERENCES = "DD-Common-Core-Preferences"
    }
}
