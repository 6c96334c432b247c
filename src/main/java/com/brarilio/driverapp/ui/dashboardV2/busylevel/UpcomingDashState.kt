package com.brarilio.driverapp.ui.dashboardV2.busylevel

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan

import com.brarilio.driverapp.R

/**
 * Formats the text that offers to change the dashing location
 */
class UpcomingDashState(private val context: Context) {

    /**
     * Builds the sentence from the old and new starting point names and the button label, then
     * styles the label so it reads as the action.
     */
    fun formatChangeLocationText(oldStartingPointName: String, newStartingPointName: String): CharSequence {

        val changeString = context.getString(R.string.button_change)

        val formattedString = context.getString(
                R.string.dashboard_change_dashing_location_format,
                oldStartingPointName,
                newStartingPointName, changeString)

        // The span covers the label at the place where the format inserts it in the sentence.
        val labelStart = formattedString.commonPrefixWith(context.getString(
                R.string.dashboard_change_dashing_location_format,
                oldStartingPointName,
                newStartingPointName, "")).length
        return SpannableStringBuilder(formattedString).apply {
            setSpan(
                    TextAppearanceSpan(context, R.style.ChangeScheduleActionText),
                    labelStart,
                    labelStart + changeString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
