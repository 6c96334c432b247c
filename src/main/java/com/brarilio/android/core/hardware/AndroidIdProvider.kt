/*
 * Reads the Android ID from secure settings through the context's content resolver, and gives an
 * empty string when the setting returns null.
 */
package com.brarilio.android.core.hardware

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class AndroidIdProvider(private val context: Context) {

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
