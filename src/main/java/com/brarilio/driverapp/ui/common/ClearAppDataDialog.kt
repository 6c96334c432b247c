/*
 * Shows a confirmation dialog whose destructive button must be pressed several times before the
 * app's user data is wiped through ActivityManager. show builds the dialog, then its show listener
 * restyles the negative-slot button, relabels it and stores the remaining press count in that
 * button's tag. Each press lowers the tag by one and rebuilds the message and the label with
 * buildMessage and buildPositiveLabel, until the count reaches zero and clearUserData runs.
 */
package com.brarilio.driverapp.ui.common

import android.app.ActivityManager
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.analytics.theme.getColorFromAttr

object ClearAppDataDialog {

    /**
     * The clear app data dialog is always turned off.
     */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = false

    /**
     * Clears the app's user data through the [ActivityManager].
     */
    private fun clearUserData(context: Context) {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.clearApplicationUserData()
    }

    /**
     * Joins the base message and an extra line with <br /> breaks before passing them to
     * FormatUtils.formatHtml. A count of exactly 1 picks the final-warning text, and any other
     * count picks the text with the number filled in.
     */
    private fun buildMessage(context: Context, remainingClickCount: Int): CharSequence {
        val ltsMessage = context.getString(R.string.settings_app_control_clear_dlg_message)
        val extraMessage: String

        extraMessage = if (remainingClickCount == 1) {
            val extraMessageFinalText = context.getString(R.string.settings_app_control_clear_dlg_message_extra_final)
            "$ltsMessage<br /><br />$extraMessageFinalText"
        } else {
            val extraMessageText = context.getString(
                R.string.settings_app_control_clear_dlg_message_extra, remainingClickCount
            )
            "$ltsMessage<br /><br />$extraMessageText"
        }

        return FormatUtils.formatHtml(extraMessage)
    }

    /**
     * A count of 1 gives the plain label, and any other count, such as 3, gives the label with
     * that number in it.
     */
    private fun buildPositiveLabel(context: Context, remainingClickCount: Int): String {
        return if (remainingClickCount == 1) {
            context.getString(R.string.settings_app_control_clear_dlg_positive)
        } else {
            context.getString(R.string.settings_app_control_clear_dlg_positive_with_count, remainingClickCount)
        }
    }

    /**
     * Shows an [AlertDialog] asking the user to confirm clearing the app's user data. The proceed button has to be
     * pressed several times before the data is cleared.
     */
    @JvmStatic
    fun show(
        context: Context
    ) {
        // With 5, the tag goes 5, 4, 3, 2, 1 across the presses, and the final texts appear at 1.
        // The fifth press brings it to 0 and clears the data.
        val clickToClearRequiredCount = 5
        val message = buildMessage(context, clickToClearRequiredCount)
        val builder = AlertDialog.Builder(context)

        builder.apply {
            setTitle(R.string.settings_app_control_clear_dlg_title)
            setMessage(message)
            setPositiveButton(R.string.settings_app_control_clear_dlg_negative, null)
            setNegativeButton(R.string.settings_app_control_clear_dlg_positive, null)
        }

        val dialog = builder.create()

        // getButton only returns the button once the dialog is shown, so the button is fetched and
        // styled here and not right after create.
        dialog.setOnShowListener {
            val audibleDeleteButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            val overrideColor = context.getColorFromAttr(R.attr.colorAccentedPrimary)
            audibleDeleteButton.setTextColor(overrideColor)

            val defaultButtonTitle = buildPositiveLabel(context, clickToClearRequiredCount)
            audibleDeleteButton.text = defaultButtonTitle
            audibleDeleteButton.tag = clickToClearRequiredCount
            // Setting the listener directly on the button replaces the dialog's own handler, so
            // the dialog stays open between presses instead of dismissing.
            audibleDeleteButton.setOnClickListener {
                // The button's tag counts down the presses still needed before clearing
                val currentClickCount = (it.tag as Int) - 1
                it.tag = currentClickCount

                if (currentClickCount == 0) {
                    clearUserData(context)
                } else {
                    val newMessage = buildMessage(context, currentClickCount)
                    dialog.setMessage(newMessage)

                    val newTitle = buildPositiveLabel(context, currentClickCount)
                    audibleDeleteButton.text = newTitle
                }
            }
        }

        dialog.show()
    }
}
