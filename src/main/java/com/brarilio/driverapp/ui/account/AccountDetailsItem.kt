/*
 * Row types for the account details list: a label with its value, or a rewards summary text.
 */
package com.brarilio.driverapp.ui.account

sealed class AccountDetailsItem {
    data class DasherPersonalInfoItem(val propertyKey: String, val propertyValue: String) : AccountDetailsItem()
    data class RewardsTierSummaryItem(val rewardsTierSummary: String) : AccountDetailsItem()
}
