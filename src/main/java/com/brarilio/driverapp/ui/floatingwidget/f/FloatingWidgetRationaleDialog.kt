/*
 * Bottom-level dialog that explains why the floating widget needs overlay access and, when tapped,
 * sends the user to the system overlay settings. show creates the dialog, targets the calling
 * fragment, and shows it through that fragment's manager. The request code is stored in the
 * arguments so the action handler can forward it to
 * FloatingWidgetPermissions.requestOverlayPermission. The permission result then reaches the
 * target fragment rather than this dialog.
 */
package com.brarilio.driverapp.ui.floatingwidget.f

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.BaseAlertDialogFragment

class FloatingWidgetRationaleDialog : BaseAlertDialogFragment() {

    companion object {

        /**
         * The fragment must be attached when this is called, because its context and
         * fragmentManager are dereferenced with !! and throw if null.
         */
        fun show(fragment: Fragment, requestCode: Int, granted: Boolean): FloatingWidgetRationaleDialog {
            val floatingWidgetRationaleDialog = FloatingWidgetRationaleDialog()
            floatingWidgetRationaleDialog.setTargetFragment(fragment, requestCode)
            createDialog(
                fragment.context!!,
                floatingWidgetRationaleDialog,
                fragment.fragmentManager!!,
                requestCode,
                granted
            )
            return floatingWidgetRationaleDialog
        }

        private fun createDialog(
            context: Context,
            floatingWidgetRationaleDialog: FloatingWidgetRationaleDialog,
            fragmentManager: FragmentManager,
            requestCode: Int,
            granted: Boolean
        ): FloatingWidgetRationaleDialog {

            // When granted is true, the text offers to enable the widget; otherwise it points to
            // the settings screen.
            val messageResId =
                if (granted) R.string.floating_widget_dlg_permissions_rationale_message_granted
                else R.string.floating_widget_dlg_permissions_rationale_message_not_granted
            val actionResId =
                if (granted) R.string.floating_widget_dlg_permissions_action_enable
                else R.string.floating_widget_dlg_permissions_action_settings

            val dialogArgs = Bundle()
            setDialogContent(
                dialogArgs,
                context.getString(R.string.floating_widget_dlg_permissions_rationale_title),
                context.getString(messageResId),
                context.getString(actionResId)
            )
            // Arguments persist when the fragment is recreated, so the request code is still there
            // when the button is tapped later.
            dialogArgs.putInt("ARG_REQUEST_CODE", requestCode)
            floatingWidgetRationaleDialog.arguments = dialogArgs
            floatingWidgetRationaleDialog.show(fragmentManager, "FloatingWidgetRationaleDialog")
            return floatingWidgetRationaleDialog
        }
    }

    override fun onPrimaryActionClick() {
        val activity = activity
        if (activity == null) {
            val throwable = IllegalStateException("onActionClick() on not attached FloatingWidgetRationaleDialog")
            Logger.logException(throwable)
        }
        // Logged but not fatal; the request below falls back to this dialog as the target.
        if (targetFragment == null) {
            val throwable = IllegalStateException("onActionClick() targetFragment == null")
            Logger.logException(throwable)
        }
        // With no activity, or with permission already held, there is nothing to request, so the
        // base class handles the click.
        if (activity == null || FloatingWidgetPermissions.hasOverlayPermission(activity)) {
            super.onPrimaryActionClick()
            return
        }

        // Falls back to 0 when the arguments are absent.
        val requestCode = arguments?.getInt("ARG_REQUEST_CODE") ?: 0
        FloatingWidgetPermissions.requestOverlayPermission(targetFragment ?: this, requestCode)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
