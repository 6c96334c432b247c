/*
 * Dialog button handler that, when clicked, opens a store search for phone apps from the given
 * activity.
 */
package com.brarilio.driverapp.ui.chat.holder

import android.app.Activity
import android.content.DialogInterface

class CallPermissionDialogListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        DeliveryChatResultHandler.openPlayStoreSearch(activity, "phone")
    }
}
