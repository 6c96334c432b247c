/*
 * Receives banner button clicks, each with the PayoutAlertType the banner was showing.
 */
package com.brarilio.driverapp.ui.earnings.common.view

import com.brarilio.driverapp.ui.earnings.PayoutAlertType

interface PayoutIssueCallback {
    fun onPrimaryButtonClicked(payoutIssueType: PayoutAlertType)
    fun onSecondaryButtonClicked(payoutIssueType: PayoutAlertType)
}
