/*
 * Holds the three strings the support dialog shows: title, message and button text.
 */
package com.brarilio.driverapp.ui.actions

data class CommandoModeInfoViewState(
    val title: String,
    val message: String,
    val buttonText: String
)
