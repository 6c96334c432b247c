/*
 * Holds a minute count, already formatted as text, defaulting to "0".
 */
package com.brarilio.driverapp.ui.onDash.pauseLimit

data class TextValue(
    val displayTimeInMinutes: String = "0"
) {
    override fun toString(): String = "PauseOnDeclinesViewState(displayTimeInMinutes=$displayTimeInMinutes)"
}
