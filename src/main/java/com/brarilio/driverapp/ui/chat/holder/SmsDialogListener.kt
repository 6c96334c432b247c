/*
 * Dialog button handler that opens a store search for messaging apps from the given context.
 */
package com.brarilio.driverapp.ui.chat.holder

import android.content.Context
import android.content.DialogInterface

class SmsDialogListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        DeliveryChatResultHandler.openPlayStoreSearch(context, "messaging")
    }
}
