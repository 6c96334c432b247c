/*
 * Checks whether a fragment's activity holds every permission in a list.
 */
package com.brarilio.driverapp.analytics.theme

import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.hasPermissions(permissions: List<String>): Boolean {
    // Returns false when no activity is attached; an empty list returns true.
    val context = activity ?: return false
    return !permissions.any {
        ContextCompat.checkSelfPermission(context, it) != PERMISSION_GRANTED
    }
}
