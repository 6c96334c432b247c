/*
 * Builds display strings for a PayCampaignLite from string resources. One function produces a
 * bulleted rule list. The name and description texts share the same two arguments, a currency
 * amount and a start-until-end time range, and differ only in their format resource.
 */
package com.brarilio.driverapp.ui.dashboardV2.busylevel

import android.content.Context
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.CurrencyFormatter
import com.brarilio.driverapp.core.models.domain.PayCampaignLite
import com.brarilio.driverapp.util.DateHelper

object PayCampaignFormatter {
    fun getCriteriaText(payCampaignLite: PayCampaignLite, context: Context): String {
        val separator = context.getString(R.string.separator_section_lf)
        // Each rule is wrapped in the bullet format, and the results are joined with the separator
        // resource. A campaign with no rules gives an empty string.
        return payCampaignLite.rules.joinToString(separator = separator) {
            context.getString(R.string.dashboard_pay_campaign_criteria_bullet_format, it)
        }
    }

    fun getDescriptionText(payCampaignLite: PayCampaignLite, context: Context): String {
        // Dividing by 100.0 makes the amount a Double in whole currency units; for example, 250
        // cents becomes 2.5 before it is formatted.
        return context.getString(
            R.string.dashboard_pay_campaign_description_format,
            CurrencyFormatter.formatCurrency(
                context,
                payCampaignLite.amountCents / 100.0
            ),

            DateHelper.getFormattedStartUntilEndString(
                context,
                payCampaignLite.activationTime,
                payCampaignLite.activeUntilTime,
                false
            )
        )
    }

    /**
     * Takes the same arguments as getDescriptionText, so any change to the amount or time range
     * must be made in both functions.
     */
    fun getNameText(payCampaignLite: PayCampaignLite, context: Context): String {
        return context.getString(
            R.string.dashboard_pay_campaign_name_format,
            CurrencyFormatter.formatCurrency(
                context,
                payCampaignLite.amountCents / 100.0
            ),

            DateHelper.getFormattedStartUntilEndString(
                context,
                payCampaignLite.activationTime,
                payCampaignLite.activeUntilTime,
                false
            )
        )
    }
}
