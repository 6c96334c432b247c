/*
 * Shows long toasts from any thread by posting them to the main looper.
 */
package com.brarilio.driverapp.analytics

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.brarilio.driverapp.DoorDashApp

class ToastHelper(private val application: DoorDashApp) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun showToast(messageResId: Int, foregroundOnly: Boolean = true) {
        // Checked at call time. While backgrounded, toasts appear only if foregroundOnly is false.
        if (foregroundOnly && application.isAppBackgrounded()) return
        mainHandler.post { Toast.makeText(application.applicationContext, messageResId, Toast.LENGTH_LONG).show() }
    }
}
