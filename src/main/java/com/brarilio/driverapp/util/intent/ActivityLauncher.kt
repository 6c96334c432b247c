/*
 * Starts an activity from a fragment or context only when the package manager resolves the intent,
 * returning whether it was started; Java callers see these top-level functions on the class
 * ActivityLauncher.
 */
@file:JvmName("ActivityLauncher")

package com.brarilio.driverapp.util.intent

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

// Utility for launching activities safely

fun startActivityForResultIfAvailable(intent: Intent?, fragment: Fragment?, requestCode: Int): Boolean {
    val packageManager = fragment?.context?.packageManager
    // A null fragment, context, package manager or intent returns false without starting anything.
    return if (fragment != null && packageManager != null && intent != null) {
        // A null result means no installed activity handles the intent, so nothing is launched.
        if (intent.resolveActivity(packageManager) != null) {
            fragment.startActivityForResult(intent, requestCode)
            true
        } else {
            false
        }
    } else false
}

fun startActivityIfAvailable(intent: Intent?, context: Context?): Boolean {
    val packageManager = context?.packageManager
    return if (context != null && packageManager != null && intent != null) {
        if (intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    } else false
}
