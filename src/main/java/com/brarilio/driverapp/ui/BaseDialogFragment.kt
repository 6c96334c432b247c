/*
 * Shared base for screens that show alerts, error dialogs, progress dialogs, an inline loading
 * overlay, snackbars and toasts. It keeps one handle each for the alert dialog, the progress
 * dialog and the loading view. A new alert replaces any open one, and onDestroyView dismisses both
 * dialogs, clears the touch-blocking window flag and drops the loading view. Every error path ends
 * in showErrorDialog, which fills in a default title and calls showMessage with tracking on, so
 * error alerts reach eventTracker. Most dialog methods first check isAttachedAndActive.
 */
package com.brarilio.driverapp.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

abstract class BaseDialogFragment : BaseFragment() {

    /**
     * Set by injection in onAttach and null until then; every use goes through ?., so calls made
     * earlier skip tracking.
     */
    @JvmField
    @Inject
    var eventTracker: ErrorAlertTelemetry? = null

    /**
     * Reused by showProgress while it is showing and cleared by dismissProgressDialog.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Inflated by the first showLoading call and kept until onDestroyView resets it, so the next
     * view gets a freshly inflated one.
     */
    private var loadingView: View? = null

    /**
     * The single alert this fragment owns; showMessage dismisses it before creating the next.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Dismisses only if the dialog is still showing, then forgets the handle either way.
     */
    private fun dismissAlertDialog() {
        alertDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        alertDialog = null
    }

    /**
     * Hook for subclasses; nothing in this class calls it.
     */
    open fun onLoadingStateChanged(isLoading: Boolean) {
        // no-op
    }

    /**
     * Looks up the snackbar's own message view by id and makes its text white; a missing view or
     * one that is not a TextView is left untouched.
     */
    fun tintSnackbarText(snackbar: Snackbar) {
        val view: View? = snackbar.view.findViewById(R.id.snackbar_text)
        if (view is TextView) {
            view.setTextColor(Color.WHITE)
        }
    }

    fun showSnackbar(message: String) {
        // Does nothing when the fragment has no view, for example after onDestroyView.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).also(::tintSnackbarText).show() }
    }

    fun showErrorWithTitle(
        @StringRes errorMessage: Int,
        @StringRes title: Int = R.string.error_title,
        onClickListener: DialogInterface.OnClickListener? = null,
        isCancelable: Boolean = true
    ) {
        // Strings are resolved only when attached, because getString needs a host.
        if (isAttachedAndActive()) {
            showErrorDialog(getString(errorMessage), getString(title), onClickListener, isCancelable)
        }
    }

    /**
     * Uses the default error title, no listener and a cancelable dialog.
     */
    fun showErrorRes(@StringRes errorMessage: Int) {
        showErrorWithTitle(errorMessage)
    }

    /**
     * Overridable string variant that is always cancelable; a null or blank title becomes the
     * default error title inside showErrorDialog.
     */
    protected open fun showErrorWithTitle(
        errorMessage: String,
        title: String?,
        onClickListener: DialogInterface.OnClickListener?
    ) {
        showErrorDialog(errorMessage, title, onClickListener)
    }

    /**
     * A null title makes the dialog show the default error title.
     */
    protected fun showError(message: String, listener: DialogInterface.OnClickListener? = null) {
        showErrorDialog(message, null, listener, true)
    }

    protected open fun showErrorText(message: String) {
        showErrorDialog(message)
    }

    /**
     * With no dialog this does nothing; otherwise it dismisses a showing dialog and clears the
     * handle, so repeated calls are harmless.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            progressDialog = null
        }
    }

    /**
     * Shorthand that neither blocks touches nor makes the overlay transparent.
     */
    fun showLoading(isLoading: Boolean) {
        showLoading(isLoading, false)
    }

    /**
     * The not-touchable window flag is added only when showing with preventInteraction; every
     * other call clears it, so hiding always restores touch.
     */
    fun showLoading(show: Boolean, preventInteraction: Boolean = false, transparent: Boolean = false) {
        activity?.let { activity ->
            activity.layoutInflater?.let { layoutInflater ->
                this@BaseDialogFragment.activity?.window?.apply {
                    if (show && preventInteraction) {
                        addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    } else {
                        clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                }
                if (loadingView == null) {
                    // Inflating with the root view as parent attaches the layout to it and returns
                    // that root, so findViewById then finds the progress view inside it.
                    loadingView = layoutInflater.inflate(R.layout.progress_bar, view as? ViewGroup)
                        ?.findViewById(R.id.load_progress)
                }
                loadingView?.apply {
                    visibility = if (show) View.VISIBLE else View.GONE
                    // A transparent overlay leaves the content beneath visible; otherwise the
                    // overlay is filled with the theme's window background colour, which is
                    // skipped when there is no context.
                    if (transparent) {
                        background = ColorDrawable(Color.TRANSPARENT)
                    } else {
                        this@BaseDialogFragment.context?.let { context ->
                            background = ColorDrawable(context.getColorFromAttr(android.R.attr.windowBackground))
                        }
                    }
                }
            }
        }
    }

    fun showMessage(
        message: String,
        title: String,
        onClickListener: DialogInterface.OnClickListener?
    ) {
        showMessage(message, title, onClickListener, true)
    }

    fun showMessage(
        message: String,
        title: String,
        onClickListener: DialogInterface.OnClickListener?,
        isCancelable: Boolean,
        isTracked: Boolean = false
    ) {
        if (isAttachedAndActive()) {
            // An empty message or title is logged as an exception, but the dialog is still shown.
            if (message.isEmpty()) {
                Logger.logException(IllegalStateException("showMessage is called with an empty message"))
            }
            if (title.isEmpty()) {
                Logger.logException(IllegalStateException("showMessage is called with an empty title"))
            }
            // Closing the old alert first keeps at most one alert owned here.
            dismissAlertDialog()
            val alert = AlertDialog.Builder(requireContext(), R.style.AppTheme_Dialog)
            alert.setTitle(title)
            // The message is treated as HTML, and the LinkMovementMethod set below makes its links
            // tappable.
            alert.setMessage(FormatUtils.formatHtml(message))
            alert.setPositiveButton(R.string.button_ok, onClickListener)
            alert.setCancelable(isCancelable)
            alertDialog = alert.show()
            val messageTextView: TextView? = alertDialog?.findViewById(android.R.id.message)
            if (messageTextView != null) {
                messageTextView.movementMethod = LinkMovementMethod.getInstance()
            }
            // Only showErrorDialog passes isTracked = true; the shorter showMessage overload
            // leaves it false.
            if (isTracked) {
                eventTracker?.trackAlert(title, message)
            }
        }
    }

    fun showProgress(@StringRes messageId: Int) {
        showProgress(messageId, true)
    }

    fun showProgress(@StringRes messageId: Int, isCancelable: Boolean) {
        // Resolves the string only when attached; the String overload then checks again.
        if (isAttachedAndActive()) {
            showProgress(getString(messageId), isCancelable)
        }
    }

    fun showProgress(message: String) {
        showProgress(message, true)
    }

    fun showProgress(message: String?, isCancelable: Boolean) {
        if (isAttachedAndActive()) {
            // A showing dialog only gets the new message; otherwise a new indeterminate dialog
            // with an empty title replaces the handle.
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.setMessage(message)
            } else {
                progressDialog = ProgressDialog.show(context, "", message, true, isCancelable)
            }
        }
    }

    fun setActivityTitle(title: String?) {
        activity?.title = title
    }

    fun showToastText(message: String) {
        displayToast(message, Toast.LENGTH_SHORT)
    }

    fun showToastRes(@StringRes toastMessage: Int) {
        showFormattedToastRes(toastMessage)
    }

    fun showFormattedToastRes(
        @StringRes messageId: Int,
        objectId: Int = 0
    ) {
        if (isAttachedAndActive()) {
            // objectId fills the first format argument, so "Order %d" with 7 reads "Order 7"; a
            // string without placeholders ignores it.
            val message: String = getString(messageId, objectId)
            displayToast(message, Toast.LENGTH_SHORT)
        }
    }

    protected open fun showErrorDialog(
        message: String,
        title: String? = null,
        listener: DialogInterface.OnClickListener? = null,
        isCancelable: Boolean = true
    ) {
        // Returns before getString, which needs an attached host.
        if (!isAttachedAndActive()) return

        // A null, empty or blank title such as "  " falls back to the default error title.
        val dialogTitle = if (!title.isNullOrBlank()) {
            title
        } else {
            getString(R.string.error_title)
        }

        showMessage(
            message = message,
            title = dialogTitle,
            onClickListener = listener,
            isCancelable = isCancelable,
            isTracked = true
        )
    }

    /**
     * Shown with the application context and guarded only by a non-null activity; the message is
     * tracked after the toast is shown.
     */
    fun displayToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
        activity?.let { activity ->
            activity.applicationContext?.let {
                Toast.makeText(it, message, duration).show()
                eventTracker?.trackAlertMessage(message)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach, so eventTracker is null in any code that runs
        // earlier.
        DoorDashApp.getInstance().appComponent.inject(this)
    }

    override fun onDestroyView() {
        // Both dialogs are dismissed and the touch block cleared before super, so neither dialog
        // stays on screen and the activity accepts touches again once the view is gone.
        dismissAlertDialog()
        dismissProgressDialog()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        loadingView = null
        super.onDestroyView()
    }
}
