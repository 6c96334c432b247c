/*
 * Produces shift summary sentences for the dashboard in which one action word is styled
 * differently from the rest. getScheduledChangeText builds its sentence through
 * generateScheduleChangeText and styles the change action. getDashingSinceText builds a
 * since-start sentence and styles the end-dash label. Both return null for a null shift and wrap
 * the text in a SpannableStringBuilder with a TextAppearanceSpan.
 */
package com.brarilio.driverapp.ui.dashboardV2.busylevel

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.util.DateHelper

object ScheduledShiftTextFormatter {

    fun getScheduledChangeText(shift: ScheduledDelivery?, context: Context): CharSequence? {
        if (shift == null) return null
        // The action string goes into the sentence as a format argument so it can be found again
        // afterwards and styled.
        val scheduledAreaWithChangeAction = generateScheduleChangeText(shift, context, context.getString(R.string.dashboard_dash_scheduled_change_action))
        return SpannableStringBuilder(scheduledAreaWithChangeAction)
            .apply {
                // The span starts at the first index of the action text and ends at that index
                // plus the text's length. The format resources must therefore contain the action
                // argument, and the span lands on the earliest match, even if that match is part
                // of the starting point name.
                setSpan(
                    TextAppearanceSpan(context, R.style.ChangeScheduleActionText),
                    scheduledAreaWithChangeAction.indexOf(context.getString(R.string.dashboard_dash_scheduled_change_action)),
                    scheduledAreaWithChangeAction.indexOf(context.getString(R.string.dashboard_dash_scheduled_change_action)) + context.getString(R.string.dashboard_dash_scheduled_change_action).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    fun getDashingSinceText(shift: ScheduledDelivery?, context: Context): CharSequence? {
        if (shift == null) return null

        // The arguments are the starting point name, the start time as a time string, and the
        // end-dash label, which is styled next.
        val scheduledAreaWithChangeAction = context.getString(
            R.string.dashboard_dashing_since_format,
            shift.startingPointName,
            DateHelper.timeString(shift.scheduledStartTime),
            context.getString(R.string.button_end_dash)
        )

        return SpannableStringBuilder(scheduledAreaWithChangeAction)
            .apply {
                // The end-dash label is located the same way as the change action: from its first
                // occurrence, for its length.
                setSpan(
                    TextAppearanceSpan(context, R.style.ChangeScheduleActionText),
                    scheduledAreaWithChangeAction.indexOf(context.getString(R.string.button_end_dash)),
                    scheduledAreaWithChangeAction.indexOf(context.getString(R.string.button_end_dash)) + context.getString(
                        R.string.button_end_dash
                    ).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    private fun generateScheduleChangeText(
        scheduledDelivery: ScheduledDelivery,
        context: Context,
        actionString: String
    ): String {
        // A null end time selects the formats that show only a start time.
        val scheduledEndTime = scheduledDelivery.scheduledEndTime
        // Shifts that don't start today get the day spelled out
        val dayString: CharSequence = if (!DateHelper.isToday(scheduledDelivery.scheduledStartTime)) {
            // A non-empty day string selects the on-day formats below; for a shift starting today
            // it stays empty.
            DateHelper.formatWeekdayMonthDay(scheduledDelivery.scheduledStartTime)
        } else {
            ""
        }
        // Four format resources cover the combinations of having an end time or not and starting
        // today or not. For example, a shift that starts tomorrow and has an end time uses the
        // on-day-between format with name, day, range and action.
        return when {
            scheduledEndTime != null -> {
                val timeRange = DateHelper.getFormattedStartUntilEndString(
                    context,
                    scheduledDelivery.scheduledStartTime,
                    scheduledEndTime,
                    false
                )

                if (dayString.isNotEmpty()) {
                    context.getString(
                        R.string.dashboard_dash_scheduled_on_day_between_format,
                        scheduledDelivery.startingPointName,
                        dayString,
                        timeRange,
                        actionString
                    )
                } else {
                    context.getString(
                        R.string.dashboard_dash_scheduled_between_format,
                        scheduledDelivery.startingPointName,
                        timeRange,
                        actionString
                    )
                }
            }
            else -> {
                // Without an end time, only the start time is shown, through the at formats.
                val timeRange = DateHelper.timeString(scheduledDelivery.scheduledStartTime)

                if (dayString.isNotEmpty()) {
                    context.getString(
                        R.string.dashboard_dash_scheduled_on_day_at_format,
                        scheduledDelivery.startingPointName,
                        dayString,
                        timeRange,
                        actionString
                    )
                } else {
                    context.getString(
                        R.string.dashboard_dash_scheduled_at_format,
                        scheduledDelivery.startingPointName,
                        timeRange,
                        actionString
                    )
                }
            }
        }
    }
}
