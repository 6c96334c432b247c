package com.salesforce.android.chat.ui.i.b

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.salesforce.android.chat.ui.R

/**
 * Provides the confirmation dialog for ending the session, as well as the action that occurs
 * upon confirmation.
 */
internal open class a {
    /* Called when the dialog is confirmed. */
    private var onConfirm: () -> Unit = {
        // NoOp
    }

    /**
     * Replaces any earlier callback; until this is called, confirming does nothing.
     */
    open fun a(accept: () -> Unit) {
        onConfirm = accept
    }

    /**
     * Only the positive button runs the callback; the negative button or cancelling the dialog
     * closes it without calling it.
     */
    internal open fun c(context: Context) {
        AlertDialog.Builder(context, R.style.Widget_ServiceChat_Dialog)
            .setTitle(R.string.chat_dialog_end_session_title)
            .setMessage(R.string.chat_dialog_end_session_message)
            .setPositiveButton(R.string.chat_dialog_end_session_positive,
                { dialogInterface: DialogInterface, i: Int ->
                    onConfirm()
                })
            .setNegativeButton(R.string.chat_dialog_negative,
                { dialogInterface: DialogInterface, i: Int ->
                    // Closes the dialog upon click
                    dialogInterface.dismiss()
                })
            .setCancelable(true)
            .show()
    }
}
