/*
 * Answers two questions through a Context: whether the system declares a given feature, and
 * whether the calling process or this app holds a given permission.
 */
package com.brarilio.android.core.deviceid

import android.content.Context
import android.content.pm.PackageManager

object CapabilityChecker {

    fun hasSystemFeature(context: Context, feature: String): Boolean =
        context.packageManager.hasSystemFeature(feature)

    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
