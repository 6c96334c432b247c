package com.brarilio.driverapp.ui.floatingwidget.f

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brarilio.driverapp.R

/**
 * Asks to turn on the floating widget, which draws over other apps. Accepting enables the widget
 * and, without the overlay permission, opens the system screen that grants it. The listener hears
 * the outcome as its callers name it, granted (positive) or denied (negative): at once when the
 * permission is held, else when the app comes back from that screen; declining or backing out is a
 * denial.
 */
class OverlayPermissionDialog : DialogFragment() {

    private var listener: FloatingWidgetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val granted = FloatingWidgetPermissions.hasOverlayPermission(requireContext())
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.floating_widget_dlg_permissions_rationale_title)
            .setMessage(
                if (granted) R.string.floating_widget_dlg_permissions_rationale_message_granted
                else R.string.floating_widget_dlg_permissions_rationale_message_not_granted
            )
            .setPositiveButton(
                if (granted) R.string.floating_widget_dlg_permissions_action_enable
                else R.string.floating_widget_dlg_permissions_action_settings
            ) { _, _ ->
                FloatingWidgetPermissions.setFloatingWidgetEnabled(true)
                if (granted) {
                    listener?.onPositiveClick()
                } else {
                    FloatingWidgetPermissions.requestOverlayPermission(this, REQUEST_CODE)
                    reportOnReturn(requireActivity(), listener)
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onNegativeClick() }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onNegativeClick()
    }

    /** The system screen leaves the app: when the app resumes, the listener hears whether the permission was granted. */
    private fun reportOnReturn(activity: FragmentActivity, listener: FloatingWidgetListener?) {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            private var left = false

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) left = true
                if (event != Lifecycle.Event.ON_RESUME || !left) return
                activity.lifecycle.removeObserver(this)
                if (FloatingWidgetPermissions.hasOverlayPermission(activity)) listener?.onPositiveClick() else listener?.onNegativeClick()
            }
        })
    }

    companion object {
        private const val TAG = "OverlayPermissionDialog"
        private const val REQUEST_CODE = 5469

        /** Shows the dialog unless the overlay permission is held; true when it was shown. */
        @JvmStatic
        fun show(context: Context, fragmentManager: FragmentManager, listener: FloatingWidgetListener): Boolean {
            if (FloatingWidgetPermissions.hasOverlayPermission(context)) return false
            open(fragmentManager, listener)
            return true
        }

        /**
         * Shows the dialog while the widget is off or lacks the permission, at most as often as the
         * rationale count allows; true when it was shown (the listener then hears the choice).
         */
        @JvmStatic
        fun showIfNeeded(context: Context, fragmentManager: FragmentManager, listener: FloatingWidgetListener): Boolean {
            if (!FloatingWidgetPermissions.shouldShowRationale(context)) return false
            FloatingWidgetPermissions.incrementRationaleShownCount()
            open(fragmentManager, listener)
            return true
        }

        @JvmStatic
        fun checkOverlayPermission(context: Context, fragmentManager: FragmentManager, listener: FloatingWidgetListener): Boolean =
            showIfNeeded(context, fragmentManager, listener)

        private fun open(fragmentManager: FragmentManager, listener: FloatingWidgetListener) {
            val dialog = OverlayPermissionDialog()
            dialog.listener = listener
            dialog.show(fragmentManager, TAG)
        }
    }
}
