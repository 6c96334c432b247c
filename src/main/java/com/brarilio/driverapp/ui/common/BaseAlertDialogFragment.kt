package com.brarilio.driverapp.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

/**
 * The base of FloatingWidgetRationaleDialog, laid out in its plainest form. The
 * dialog shows the title, message and primary action that setDialogContent put in its arguments; the
 * primary action calls onPrimaryActionClick, which closes the dialog unless a subclass does more.
 */
abstract class BaseAlertDialogFragment : BaseDialogFragment() {

    companion object {
        private const val ARG_TITLE = "ARG_DIALOG_TITLE"
        private const val ARG_MESSAGE = "ARG_DIALOG_MESSAGE"
        private const val ARG_PRIMARY_ACTION = "ARG_DIALOG_PRIMARY_ACTION"

        fun setDialogContent(args: Bundle, title: String, message: String, primaryAction: String) {
            args.putString(ARG_TITLE, title)
            args.putString(ARG_MESSAGE, message)
            args.putString(ARG_PRIMARY_ACTION, primaryAction)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_PRIMARY_ACTION)) { _, _ -> onPrimaryActionClick() }
            .create()
    }

    open fun onPrimaryActionClick() {
        dismiss()
    }
}
