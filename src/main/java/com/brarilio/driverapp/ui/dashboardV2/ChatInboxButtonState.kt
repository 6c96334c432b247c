/*
 * Selects DashboardTopButtons' visible group and the chat badge count.
 */
package com.brarilio.driverapp.ui.dashboardV2

data class ChatInboxButtonState(
    val doShowChatInboxButton: Boolean,
    val unreadMessagesCount: Int = 0
)
