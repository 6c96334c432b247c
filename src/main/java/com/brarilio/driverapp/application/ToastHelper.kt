/*
 * Shows short toasts from string resources, building them on the caller's application context
 * rather than on the passed context itself.
 */
package com.brarilio.driverapp.application

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastHelper {
    private fun makeToast(@StringRes messageRes: Int, context: Context, toastLength: Int): Toast {
        return Toast.makeText(context.applicationContext, messageRes, toastLength)
    }

    @JvmStatic
    fun showToast(@StringRes message: Int, context: Context) {
        makeToast(message, context, Toast.LENGTH_SHORT).show()
    }
}
