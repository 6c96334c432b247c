/*
 * Holds labels and display flags; by default all are blank or hidden except doShowUserActionsUi,
 * which starts true.
 */
package com.brarilio.driverapp.ui.onDash.common.o

data class UserActionsUiModel(
    val doShowTopDivider: Boolean = false,
    val nameLabel: String = "",
    val userName: String = "",
    val doShowTextButton: Boolean = false,
    val doShowCallButton: Boolean = false,
    val doShowUserActionsUi: Boolean = true
)
