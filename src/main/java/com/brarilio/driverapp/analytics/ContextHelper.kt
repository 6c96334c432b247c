/*
 * Wraps a Context so callers can check permissions, read audio stream volumes and fetch this app's
 * own package info through one injectable object, with each call going straight to the wrapped
 * context.
 */
package com.brarilio.driverapp.analytics

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import androidx.core.content.ContextCompat

class ContextHelper(private val wrappedContext: Context) {

    val context: Context
        get() = wrappedContext

    val contentResolver: ContentResolver
        get() = context.contentResolver

    fun checkPermission(permission: String): Int {
        return ContextCompat.checkSelfPermission(context, permission)
    }

    /**
     * Returns -1 when the audio service is missing or is not an AudioManager, so callers must
     * treat a negative value as unknown.
     */
    fun getMaxVolume(streamType: Int): Int {
        return context.getSystemService(Context.AUDIO_SERVICE).let { service ->
            (service as? AudioManager)?.getStreamMaxVolume(streamType) ?: -1
        }
    }

    fun getVolume(streamType: Int): Int {
        return context.getSystemService(Context.AUDIO_SERVICE).let { service ->
            (service as? AudioManager)?.getStreamVolume(streamType) ?: -1
        }
    }

    /**
     * Looks up this app's own package, and the exception is declared for Java callers.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
}
